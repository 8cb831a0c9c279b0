/*
 * Shows the user's mining summary and a paged list of reward records for a selected month, with
 * pull-to-refresh and load-more. onResume calls PocConstributions, which fills the three summary
 * texts and then starts a first-page load through getData; refresh, load-more and the month arrows
 * also end in getData. The methods share currentPage, beginDate (from dayIndex) and mlist, the
 * list handed to the adapter. getData replaces mlist's contents for a flag of "0" and appends for
 * "1", moving currentPage back when a later page brings nothing.
 */
package com.ui.module.home.wallet;

import android.content.Intent;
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
import com.bean.MLYRecordBean;
import com.bean.WalletBean;
import com.http.HttpUtils;
import com.http.XCallBack;
import com.quaneza.assetapp.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ui.adapter.WalletOutInDetailListAdapter;
import com.ui.module.BaseActivity;
import com.ui.util.CustomProgressDialog;
import com.ui.util.DateUtils;
import com.ui.util.DynamicTimeFormat;
import com.ui.util.ToathUtil;
import com.ui.view.VerticalScrollView;
import com.utils.FastJsonUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

public class WalletMiningActivity extends BaseActivity {

    @Bind(R.id.rv)
    ListView mRv;
    @Bind(R.id.nodataImg)
    LinearLayout nodataImg;
    @Bind(R.id.TopName)
    TextView TopName;
    @Bind(R.id.Time)
    TextView Time;
    @Bind(R.id.scroll_view_banner)
    VerticalScrollView scrollView;
    @Bind(R.id.MySales)
    TextView MySales;
    @Bind(R.id.TotalSales)
    TextView TotalSales;
    @Bind(R.id.Ratio)
    TextView Ratio;

    WalletOutInDetailListAdapter mAdapter;
    /**
     * getData changes this list in place and then calls notifyDataSetChanged on the adapter built
     * with it, so the ListView redraws.
     */
    List<MLYRecordBean.DataBean.ListBean> mlist = new ArrayList<>();
    /**
     * One-based page number sent as Page; reset to 1 for a refresh and raised by one for each
     * load-more.
     */
    int currentPage = 1;
    Drawable mDrawableProgress;
    RefreshLayout mRefreshLayout;
    ClassicsHeader mClassicsHeader;

    /**
     * "0" marks a refresh or first load that replaces the list, "1" a load-more that appends;
     * getData reads its own parameter, so this field only records the last request kind.
     */
    String flag = "0";
    String Type;
    String status = "1";
    String beginDate = "";
    String endDate = "";
    /**
     * Month offset passed to DateUtils.getMonthbyNum; 0 at start, lowered by leftBn and raised by
     * rightBn.
     */
    int dayIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBar();
        setContentView(R.layout.activity_mining);
        ButterKnife.bind(this);
        mRefreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        // Random offset in [0, 604,800,000) ms, one week, which fits in an int; e.g. 3,600,000
        // makes the header show a last update one hour ago.
        int ss = new Random().nextInt(7 * 24 * 60 * 60 * 1000);
        mClassicsHeader = (ClassicsHeader) mRefreshLayout.getRefreshHeader();
        mClassicsHeader.setLastUpdateTime(new Date(System.currentTimeMillis() - ss));
        //设置时间的格式
        mClassicsHeader.setTimeFormat(new SimpleDateFormat("更新于 MM-dd HH:mm", Locale.CHINA));
        //中文显示
        mClassicsHeader.setTimeFormat(new DynamicTimeFormat("更新于 %s"));
        //取头部进度图标的 drawable（LayerDrawable 时取第一层）
        ImageView progressView = ((ImageView) (mClassicsHeader.findViewById(3)));
        mDrawableProgress = progressView.getDrawable();
        if (mDrawableProgress instanceof LayerDrawable) {
            mDrawableProgress = ((LayerDrawable) mDrawableProgress).getDrawable(0);
        }
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                //刷新操作
                currentPage = 1;
                flag = "0";
                getData(flag);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                //加载更多操作
                currentPage++;
                // currentPage was already raised; if the request fails or returns no records,
                // getData lowers it again so the next load-more asks for the same page.
                flag = "1";
                getData(flag);
            }
        });

        mAdapter = new WalletOutInDetailListAdapter(this, mlist);
        mRv.setAdapter(mAdapter);
        mRv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


            }
        });

        // The first month label and beginDate come from offset 0 before any request; onResume then
        // loads data for this month.
        beginDate = DateUtils.getMonthbyNum(dayIndex);
        Time.setText(beginDate);

    }


    @OnClick({R.id.back, R.id.leftBn, R.id.rightBn,R.id.PledgeBn,R.id.RedeemBn})
    public void onButterKnifeBtnClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                hideKeyboard();
                this.finish();
                break;

            case R.id.leftBn:
                dayIndex = dayIndex - 1;
                beginDate = DateUtils.getMonthbyNum(dayIndex);
                Time.setText(beginDate);
                // autoRefresh runs the refresh listener set in onCreate, so the new month is
                // fetched from page 1 and replaces the list.
                mRefreshLayout.autoRefresh();
                break;

            case R.id.rightBn:
                dayIndex = dayIndex + 1;
                beginDate = DateUtils.getMonthbyNum(dayIndex);
                Time.setText(beginDate);
                mRefreshLayout.autoRefresh();
                break;
            case R.id.PledgeBn:
                //质押
                startActivity(new Intent(this, WalletPledgeActivity.class));
                break;
            case R.id.RedeemBn:
                //赎回
                startActivity(new Intent(this, WalletRedeemActivity.class));
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, so coming back from the pledge or redeem screens
        // reloads both the summary and the first page.
        PocConstributions();
    }

    public void PocConstributions() {
        //首先查询挖矿情况
        Map<String, String> map = new HashMap<>();
        map.put("Account", "" + App.instance.getUserBean().getData().getTokenAddress());
        HttpUtils.getInstance().get("https://api.wallet-app.example/Mono/PocConstributions", map, new XCallBack() {
            @Override
            public void onResponse(String info) {
                try {
                    if (!TextUtils.isEmpty(info)) {
                        WalletBean walletBean = FastJsonUtil.getObject(info, WalletBean.class);
                        if (walletBean != null) {
                            MySales.setText(walletBean.getData().getMySales());
                            TotalSales.setText(walletBean.getData().getTotalSales());
                            Ratio.setText(walletBean.getData().getRatio());
                        }
                    }
                } catch (Exception ex) {
                }
                // Reached whether or not the summary parsed, since any exception above is caught;
                // the record list loads only after the summary request answers, and not at all
                // when it fails.
                currentPage = 1;
                //第一个为进入加载
                flag = "0";
                getData(flag);
            }

            @Override
            public void onFail(String msg) {
                ToathUtil.ToathShow(WalletMiningActivity.this, "您的网络不给力，请稍后再试");
            }
        });
    }


    /**
     * Fetches one page of reward records for beginDate and currentPage. The callback uses the flag
     * argument captured at call time, not the flag field, so a later request cannot change how
     * this response is handled.
     */
    public void getData(String flag) {
        Map<String, String> map = new HashMap<>();
        map.put("Account", "" + App.instance.getUserBean().getData().getTokenAddress());
        map.put("Page", "" + currentPage);
        map.put("BeginDate", beginDate);
        HttpUtils.getInstance().get("https://api.wallet-app.example/Mono/PocRewardEvents", map, new XCallBack() {
            @Override
            public void onResponse(String info) {
                // For a refresh the list is cleared and the refresh animation ended before the
                // body is parsed, so an empty or unreadable reply leaves an empty list; for
                // load-more only the load-more animation is ended.
                if (flag.equals("0")) {
                    mlist.clear();
                    mAdapter.notifyDataSetChanged();
                    nodataImg.setVisibility(View.GONE);
                    mRefreshLayout.finishRefresh();
                } else {
                    mRefreshLayout.finishLoadMore();
                }
                if (!TextUtils.isEmpty(info)) {
                    MLYRecordBean recordBean = FastJsonUtil.getObject(info, MLYRecordBean.class);
                    if (recordBean != null) {
                        try {
                            if (flag.equals("0")) {
                                mlist.clear();
                                List<MLYRecordBean.DataBean.ListBean> list = recordBean.getData() == null ? null : recordBean.getData().getList();
                                if (list != null && list.size() > 0) {
                                    nodataImg.setVisibility(View.GONE);
                                    mlist.addAll(list);
                                    mAdapter.notifyDataSetChanged();
                                } else {
                                    // A first page with no records shows the empty-state view in
                                    // place of rows.
                                    nodataImg.setVisibility(View.VISIBLE);
                                    mAdapter.notifyDataSetChanged();
                                }
                                CustomProgressDialog.setListViewHeightBasedOnChildren(mRv);
                            } else {
                                List<MLYRecordBean.DataBean.ListBean> list = recordBean.getData() == null ? null : recordBean.getData().getList();
                                if (list != null && list.size() > 0) {
                                    mlist.addAll(list);
                                    mAdapter.notifyDataSetChanged();
                                    CustomProgressDialog.setListViewHeightBasedOnChildren(mRv);
                                }else {
                                    // Example: a load-more asks for page 3 and gets no records, so
                                    // currentPage goes back to 2 and the next load-more asks for
                                    // page 3 again.
                                    currentPage--;
                                }
                            }
                        } catch (Exception ex) {
                        }
                    }
                } else if (flag.equals("1")) {
                    // An empty reply to a load-more also rolls the page back; an empty reply to a
                    // refresh keeps page 1 and the list cleared above.
                    currentPage--;
                }
            }

            @Override
            public void onFail(String msg) {
                if (flag.equals("0")) {
                    mRefreshLayout.finishRefresh();
                } else {
                    // A failed load-more undoes the increment from onLoadMore; a failed refresh
                    // leaves the current list untouched.
                    currentPage--;
                    mRefreshLayout.finishLoadMore();
                }
                ToathUtil.ToathShow(WalletMiningActivity.this, "您的网络不给力，请稍后再试");
            }
        });
    }
}
