/*
 * Shows a pull-to-refresh list of banks loaded by HTTP GET and hands the tapped bank back to a
 * caller. Callers open the screen through show or show2, which store the listener in a static
 * field. onCreate sets up the refresh header, the adapter over mlist and the item-click handler,
 * then starts a refresh. Both refresh and load-more call getBankData, whose response replaces
 * mlist and redraws the list. A tap passes the row to the listener and closes the screen.
 */
package com.ui.module.home.user;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.annotation.NonNull;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bean.BankListBean;
import com.http.HttpUtils;
import com.http.XCallBack;
import com.quaneza.assetapp.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ui.adapter.SelectBankAdapter;
import com.ui.module.BaseActivity;
import com.ui.util.DynamicTimeFormat;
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

public class SelectBankActivity extends BaseActivity {
    /**
     * tag is static and shared by every instance: show clears it and show2 sets it to the caller's
     * value.
     */
    public static String tag;
    @Bind(R.id.rv)
    ListView mRv;
    SelectBankAdapter mAdapter;
    List<BankListBean.DataBean.RowsBean> mlist = new ArrayList<>();
    String flag = "0";
    int currentPage = 1;
    private ClassicsHeader mClassicsHeader;
    private Drawable mDrawableProgress;
    private RefreshLayout mRefreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.selectbankactivity);
        ButterKnife.bind(this);

        mRefreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        Random rand = new Random();
        // The bound is 7 * 24 * 60 * 60 * 1000 = 604,800,000 ms, one week, so the header's
        // last-update time starts at a random moment within the past week.
        int randomNum = rand.nextInt((7 * 24 * 60 * 60 * 1000));
        mClassicsHeader = (ClassicsHeader) mRefreshLayout.getRefreshHeader();
        mClassicsHeader.setLastUpdateTime(new Date(System.currentTimeMillis() - randomNum));
        mClassicsHeader.setTimeFormat(new SimpleDateFormat("更新于 MM-dd HH:mm", Locale.CHINA));
        // This second setTimeFormat call replaces the first, so DynamicTimeFormat is the format in
        // use.
        mClassicsHeader.setTimeFormat(new DynamicTimeFormat("更新于 %s"));
        ImageView progressView = mClassicsHeader.findViewById(3);
        mDrawableProgress = progressView.getDrawable();
        // If the header's progress image is a layer drawable, only its first layer is kept.
        if (mDrawableProgress instanceof LayerDrawable) {
            mDrawableProgress = ((LayerDrawable) mDrawableProgress).getDrawable(0);
        }

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getBankData();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getBankData();
            }
        });
        mAdapter = new SelectBankAdapter(this, mlist);
        mRv.setAdapter(mAdapter);
        mRv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // With no listener set, a tap neither returns a bank nor closes the screen.
                if (selectedListener != null) {
                    selectedListener.selected(mlist.get(position));
                    finish();
                }
            }
        });
        // autoRefresh starts the refresh animation, which calls onRefresh and so loads the list.
        mRefreshLayout.autoRefresh();
    }

    public void getBankData() {

        Map<String, String> params = new HashMap<>();
        // currentPage stays at 1 in this class, so each request asks for the first 100 rows.
        params.put("currentPage", currentPage + "");
        params.put("pageSize", 100 + "");
        params.put("type", 1 + "");
        HttpUtils.getInstance().get("https://api.bankapp.example/account/bankInfo", params, new XCallBack() {
            @Override
            public void onResponse(String strO) {
                // Both refresh and load-more are finished on every response, since either one may
                // have started this request.
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                try {
                    BankListBean bankListBean = FastJsonUtil.getObject(strO, BankListBean.class);
                    if (bankListBean != null) {
                        // Each response replaces the list instead of appending to it. A null bean
                        // leaves the previous rows in place.
                        mlist.clear();
                        List<BankListBean.DataBean.RowsBean> rows = bankListBean.getData().getRows();
                        mlist.addAll(rows);
                        mAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    // If parsing or getData throws, the list is redrawn with whatever mlist holds,
                    // which is empty if the throw came after clear.
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFail(String msg) {
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                ToathUtil.ToathShow(SelectBankActivity.this, msg);
            }
        });
    }

    @OnClick(R.id.back)
    public void onbackBnClick(View view) {
        finish();
    }

    public interface BankSelectedListener {
        void selected(BankListBean.DataBean.RowsBean bean);
    }

    /**
     * The listener is static, so the most recent show or show2 call decides who receives the
     * selection.
     */
    static BankSelectedListener selectedListener;

    private static boolean isFirstEnter = true;

    public static void show(Context context, BankSelectedListener listener) {
        tag = null;
        // On the main thread, the new screen's onCreate cannot run before this method returns, so
        // setting the listener after startActivity still takes effect.
        context.startActivity(new Intent(context, SelectBankActivity.class));
        selectedListener = listener;
    }

    public static void show2(Context context, String tag2, BankSelectedListener listener) {
        tag = null;
        tag = tag2;
        context.startActivity(new Intent(context, SelectBankActivity.class));
        selectedListener = listener;
    }
}
