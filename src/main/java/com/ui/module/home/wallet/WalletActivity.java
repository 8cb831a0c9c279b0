/*
 * Shows the free and reserved wallet balances for the logged-in user's token address and links to
 * five further wallet screens. GetBalance runs from onResume and from pull-to-refresh. Its
 * callback stops the refresh animation and writes the parsed values into the two views bound by
 * ButterKnife. Every navigation button lands in onButterKnifeBtnClick, which branches on view id.
 */
package com.ui.module.home.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.App;
import com.bean.WalletOpenBean;
import com.http.HttpUtils;
import com.http.XCallBack;
import com.quaneza.assetapp.R;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ui.module.BaseActivity;
import com.ui.util.ToathUtil;
import com.utils.FastJsonUtil;

import java.util.HashMap;
import java.util.Map;

public class WalletActivity extends BaseActivity {
	@Bind(R.id.Free)
	TextView Free;
	@Bind(R.id.Reserved)
	TextView Reserved;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initBar();
		setContentView(R.layout.activity_wallet);
		// Binding must follow setContentView because the binder looks views up in the inflated
		// layout.
		ButterKnife.bind(this);
		mRefreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
		materialHeader = (MaterialHeader) mRefreshLayout.getRefreshHeader();
		materialHeader.setColorSchemeColors(getResources().getColor(R.color.walletmainbtncolor));
		mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(@NonNull RefreshLayout refreshlayout) {
				GetBalance();
			}
		});
		// Load-more is finished immediately, so pulling up never leaves its indicator running.
		mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
				refreshlayout.finishLoadMore();
			}
		});
	}

	RefreshLayout mRefreshLayout;
	MaterialHeader materialHeader;

	@Override
	protected void onResume() {
		super.onResume();
		// Reloading on every resume keeps the figures current after returning from the screens
		// this activity opens.
		GetBalance();
	}

	public void GetBalance(){
		Map<String, String> map = new HashMap<>();
		// The Account query parameter carries the current user's token address; the chained
		// getters are not null-checked, so a user bean with data must already exist.
		map.put("Account", App.instance.getUserBean().getData().getTokenAddress());
		HttpUtils.getInstance().get("https://api.wallet-app.example/Mono/GetBalance", map,new XCallBack() {
			@Override
			public void onResponse(String response) {
				// Refresh is finished before parsing, so the spinner stops even when the body is
				// empty or fails to parse.
				mRefreshLayout.finishRefresh();
				// Any parse or null-data exception is swallowed and the previous balances stay on
				// screen; for example, a body whose data is null throws at getFree and nothing
				// changes.
				try{
					if (!TextUtils.isEmpty(response)) {
						WalletOpenBean walletOpenBean = FastJsonUtil.getObject(response, WalletOpenBean.class);
						if (walletOpenBean!=null){
							Free.setText(walletOpenBean.getData().getFree());
							Reserved.setText(walletOpenBean.getData().getReserved());
						}
					}
				}catch (Exception e){
				}
			}

			@Override
			public void onFail(String error) {
				mRefreshLayout.finishRefresh();
				ToathUtil.ToathShow(WalletActivity.this,"您的网络不给力，请稍后再试");
			}
		});
	}
	@OnClick({R.id.PledgeDividendBn,R.id.WAkuangBn,R.id.back,R.id.walletOutBn,R.id.recordBn,R.id.walletInBn})
	public void onButterKnifeBtnClick(View v){
		// Ids not listed in the switch do nothing; back hides the keyboard before closing the
		// screen.
		switch (v.getId()){
			case R.id.back:
				hideKeyboard();
				finish();
				break;
			case R.id.walletInBn:
				startActivity(new Intent(WalletActivity.this, WalletInActivity.class));
				break;
			case R.id.walletOutBn:
				startActivity(new Intent(WalletActivity.this, WalletOutActivity.class));
				break;
			case R.id.PledgeDividendBn:
				startActivity(new Intent(WalletActivity.this,WalletPledgeDividendActivity.class));
				break;
			case R.id.WAkuangBn:
				startActivity(new Intent(WalletActivity.this,WalletMiningActivity.class));
				break;
			case R.id.recordBn:
				startActivity(new Intent(WalletActivity.this, WalletOutAndInDetailActivity.class));
				break;
		}
	}
}
