/*
 * Shows a paged list of the logged-in salesperson's devices with active and inactive counts, which
 * the user can filter by activation status and device type chosen from popups. The first load in
 * onCreate, pull-to-refresh and both filter popups reset to page 1 and call getData in replace
 * mode ("0"). Scrolling to the end advances the page and calls getData in append mode ("1").
 * getData posts the filters and page number; its callback closes the matching indicator, updates
 * the counts, and then either replaces or extends mlist, which the adapter renders. The fields
 * currentPage, activeStatus, deviceType and listVersion carry state from one request to the next.
 */
package com.ui.module.home.mapai;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.App;
import com.bean.DeviceListBean;
import com.bean.PopBean;
import com.http.HttpUtils;
import com.http.XCallBack;
import com.quaneza.assetapp.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ui.adapter.DeviceManagerListAdapter;
import com.ui.module.BaseActivity;
import com.ui.util.DynamicTimeFormat;
import com.ui.util.PopupWindowUtils;
import com.ui.util.ToathUtil;
import com.utils.FastJsonUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

public class MPManagerListActivity extends BaseActivity {
	@Bind(R.id.rv)
	ListView mRv;
	DeviceManagerListAdapter mAdapter;
	/**
	 * Handed to the adapter at construction; getData only clears and appends to this list and then
	 * calls notifyDataSetChanged.
	 */
	List<DeviceListBean.DataBean.DevicesBean> mlist = new ArrayList<>();
	@Bind(R.id.nodataImg)
	LinearLayout nodataImg;
	@Bind(R.id.TopName)
	TextView TopName;
	private RefreshLayout mRefreshLayout;
	@Bind(R.id.actCount)
	TextView actCount;
	@Bind(R.id.unActCount)
	TextView unActCount;
	@Bind(R.id.statusTxt)
	TextView statusTxt;
	@Bind(R.id.TypeTxt)
	TextView TypeTxt;
	private ClassicsHeader mClassicsHeader;
	private Drawable mDrawableProgress;


	/**
	 * 1-based page number sent as pageNo; replace-mode requests reset it to 1, and load-more
	 * increments it before sending.
	 */
	int currentPage = 1;
	/**
	 * "0" means replace the list and "1" means append a page; getData gets the mode as a
	 * parameter, and its callbacks use that captured copy, not this field.
	 */
	String flag = "0";
	String Type;
	/**
	 * These filters are sent exactly as stored; each popup's first entry has an empty code, and
	 * choosing it stores an empty string here.
	 */
	String activeStatus ="";
	String deviceType ="";
	// Bumped by every replace-mode request; a load-more response from an older list is dropped.
	int listVersion = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mpmanager);
		ButterKnife.bind(this);
		mRefreshLayout = findViewById(R.id.refreshLayout);
		// Sets the header's last-update time to a random point up to seven days back;
		// 7*24*60*60*1000 = 604,800,000 ms, which still fits in an int.
		final int random = new Random().nextInt(7 * 24 * 60 * 60 * 1000);
		mClassicsHeader = (ClassicsHeader) mRefreshLayout.getRefreshHeader();
		mClassicsHeader.setLastUpdateTime(new Date(System.currentTimeMillis() - random));
		mClassicsHeader.setTimeFormat(new SimpleDateFormat("更新于 MM-dd HH:mm", Locale.CHINA));
		mClassicsHeader.setTimeFormat(new DynamicTimeFormat("更新于 %s"));
		// id 3 is the progress image inside the refresh header
		mDrawableProgress = ((ImageView) mClassicsHeader.findViewById(3)).getDrawable();
		// When the progress image is a layered drawable, only its first layer is kept.
		if (mDrawableProgress instanceof LayerDrawable) {
			mDrawableProgress = ((LayerDrawable) mDrawableProgress).getDrawable(0);
		}
		mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(@NonNull RefreshLayout refreshLayout) {
				currentPage =1;
				flag ="0";
				getData(flag);
			}
		});
		mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
				// The page is advanced before the request, and the callbacks step it back if that
				// page is empty or fails, so the next load-more asks for the same page again.
				// Example: page 2 is shown, load-more requests 3, no devices come back, and
				// currentPage returns to 2.
				currentPage++;
				flag="1";
				getData(flag);
			}
		});
		mAdapter = new DeviceManagerListAdapter(this, mlist);
		mRv.setAdapter(mAdapter);
		mRv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

			}
		});
		currentPage =1;
		flag ="0";
		getData(flag);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	public void getData(final String flag) {
		Map<String, String> map = new HashMap<>();
		// Example: a load-more starts while listVersion is 3, and then a refresh raises it to 4.
		// When the load-more answer arrives, 3 != 4, so its rows and its page rollback are both
		// skipped.
		final int version = flag.equals("0") ? ++listVersion : listVersion;
		// Assumes App.instance already holds a logged-in user; the id is turned into text by
		// string concatenation.
		map.put("salesManId",""+ App.instance.getUserInfo().getData().getUserId());
		map.put("activeStatus",activeStatus);
		map.put("deviceType",deviceType);
		map.put("pageNo", ""+ currentPage);
		HttpUtils.getInstance().post("https://api.shop.example/epayCode/numberOfDevicesOwned", map, new XCallBack() {
			@Override
			public void onResponse(String response) {
				// The indicator is closed before any parsing, so it stops even when the body is
				// empty or cannot be parsed.
				if(flag.equals("0")){
					mRefreshLayout.finishRefresh();
				}else{
					mRefreshLayout.finishLoadMore();
				}

				if (!TextUtils.isEmpty(response)) {
					DeviceListBean bean = FastJsonUtil.getObject(response, DeviceListBean.class);
					if (bean != null) {
						try {
							// The counts are updated from every response that parses, including a
							// load-more that is later skipped as stale.
							actCount.setText("" + bean.getData().getActCount());
							unActCount.setText("" + bean.getData().getUnActCount());

							if(flag.equals("0")){
								// Replace mode clears the list first, so an empty result leaves an
								// empty list and shows the no-data view.
								mlist.clear();
								List<DeviceListBean.DataBean.DevicesBean> list = bean.getData().getDevices();
								if(list.size() > 0){
									nodataImg.setVisibility(View.GONE);
									mlist.addAll(list);
									mAdapter.notifyDataSetChanged();
								}else{
									nodataImg.setVisibility(View.VISIBLE);
									mAdapter.notifyDataSetChanged();
								}

							}else if(version == listVersion){
								List<DeviceListBean.DataBean.DevicesBean> list = bean.getData().getDevices();
								if(list.size() > 0){
									mlist.addAll(list);
									mAdapter.notifyDataSetChanged();
								}else{
									currentPage--;
								}
							}
						}catch (Exception e){
							// A missing data object or device list throws inside the try; replace
							// mode then falls back to the empty state, and a current append undoes
							// its page step.
							if(flag.equals("0")){
								mlist.clear();
								nodataImg.setVisibility(View.VISIBLE);
								mAdapter.notifyDataSetChanged();
							}else if(version == listVersion){
								currentPage--;
							}

						}
					}
				}
			}

			@Override
			public void onFail(String error) {

				// On failure only append mode rolls back the page, and only if no replace request
				// has started since.
				if(flag.equals("0")){
					mRefreshLayout.finishRefresh();
				}else{
					if(version == listVersion){
						currentPage--;
					}
					mRefreshLayout.finishLoadMore();
				}
				ToathUtil.ToathShow(MPManagerListActivity.this, "您的网络不给力，请稍后再试");
			}
		});
	}

	@OnClick({R.id.back,R.id.statusBn,R.id.TypeBn})
	public void onButterKnifeBtnClick(View view) {
		// One handler serves all three bound views and tells them apart by view id.
		switch (view.getId()) {
			case R.id.back:
				hideKeyboard();
				finish();
				break;
			case R.id.TypeBn:
				// The third PopBean argument is the code returned as Type in finishResult; the
				// chosen code becomes deviceType and the list reloads from page 1.
				List<PopBean> TypeList = new ArrayList<>();
				TypeList.add(new PopBean("","码牌类型",""));
				TypeList.add(new PopBean("","码牌","1"));
				TypeList.add(new PopBean("","码贴","2"));
				new PopupWindowUtils().showPopupWindow(this, statusTxt, TypeList, "", new PopupWindowUtils.PopCallback() {
					@Override
					public void finishResult(String num, String valute, String Type) {
						TypeTxt.setText(valute);
						deviceType =Type;
						currentPage =1;
						flag ="0";
						getData(flag);
					}
				});
				break;
			case R.id.statusBn:

				// Works like the type popup, except that the chosen code goes into activeStatus
				// and the label into statusTxt.
				List<PopBean> list = new ArrayList<>();
				list.add(new PopBean("","激活状态",""));
				list.add(new PopBean("","未激活","1"));
				list.add(new PopBean("","已激活","2"));
				new PopupWindowUtils().showPopupWindow(this, statusTxt, list, "", new PopupWindowUtils.PopCallback() {
					@Override
					public void finishResult(String num, String valute, String Type) {
						statusTxt.setText(valute);
						activeStatus = Type;
						currentPage =1;
						flag="0";
						getData(flag);
					}
				});

				break;
		}
	}
}
