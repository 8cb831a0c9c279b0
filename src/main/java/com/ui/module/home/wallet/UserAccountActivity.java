/*
 * Shows the balance and a paged list of account records for one period, where pull-to-refresh
 * reloads page 1 and load-more appends the next page. dayIndex selects the period through
 * DateUtils.getMonthbyNum; the result is kept in beginDate, shown in Time and sent as BeginDate,
 * and leftBn and rightBn shift it and trigger a refresh. getData's flag argument selects the mode:
 * "0" replaces mlist and "1" appends to it, with currentPage rolled back whenever an appended page
 * fails or comes back empty.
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

import com.bean.CapitalAccountBean;
import com.bean.UserHomeBean;
import com.http.HttpUtils;
import com.http.XCallBack;
import com.quaneza.assetapp.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ui.adapter.UserAccountListAdapter;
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

public class UserAccountActivity extends BaseActivity {


    @Bind(R.id.rv)
    ListView mRv;
    @Bind(R.id.nodataImg)
    LinearLayout nodataImg;
    @Bind(R.id.TopName)
    TextView TopName;
    @Bind(R.id.Time)
    TextView Time;
    @Bind(R.id.CapitalAmt)
    TextView CapitalAmt;
    @Bind(R.id.scroll_view_banner)
    VerticalScrollView scrollView;

    Drawable mDrawableProgress;
    RefreshLayout mRefreshLayout;
    ClassicsHeader mClassicsHeader;

    UserAccountListAdapter mAdapter;
    /**
     * Backing list shared with mAdapter; it is changed in place and the adapter is notified after
     * each change.
     */
    List<CapitalAccountBean.DataBean.ListBean> mlist = new ArrayList<>();
    String Type;
    /**
     * One-based page sent as Page; refresh resets it to 1, load-more raises it before the request
     * and the failure paths lower it again.
     */
    int currentPage = 1;
    /**
     * flag records the last mode, but getData reads its own flag argument, which the callbacks
     * capture, so changing the field later does not affect a request already in flight.
     */
    String flag = "0", status = "1";
    String beginDate = "", endDate = "";

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        initBar();
        setContentView(R.layout.activity_useraccount);
        ButterKnife.bind(this);

        mRefreshLayout = findViewById(R.id.refreshLayout);
        // A random offset below 7 × 24 × 3600 × 1000 = 604,800,000 ms, one week, which still fits
        // in an int; the header's last-update time is set that far before now.
        final int members = new Random().nextInt(7 * 24 * 3600 * 1000);
        mClassicsHeader = (ClassicsHeader) mRefreshLayout.getRefreshHeader();
        mClassicsHeader.setLastUpdateTime(new Date(System.currentTimeMillis() - members));
        //设置 加载中/刷新中/刷新完成 时显示的时间的格式
        mClassicsHeader.setTimeFormat(new SimpleDateFormat("更新于 MM-dd HH:mm", Locale.CHINA));
        //设置 上次刷新 文本信息
        mClassicsHeader.setTimeFormat(new DynamicTimeFormat("更新于 %s"));
        //加载图片 (view id 3 is the header's progress image)
        mDrawableProgress = ((ImageView) mClassicsHeader.findViewById(3)).getDrawable();
        if (mDrawableProgress instanceof LayerDrawable) {
            mDrawableProgress = ((LayerDrawable) mDrawableProgress).getDrawable(0);
        }
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh always restarts from page 1 in mode "0", so the list is rebuilt rather
                // than extended.
                currentPage = 1;
                flag = "0";
                getData(flag);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request; getData's failure and empty-page paths
                // undo it, so a failed page 3 is requested again on the next pull.
                currentPage++;
                flag = "1";
                getData(flag);
            }
        });

        mAdapter = new UserAccountListAdapter(UserAccountActivity.this, mlist);
        mRv.setAdapter(mAdapter);
        mRv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int posi, long l) {
            }
        });
        beginDate = DateUtils.getMonthbyNum(dayIndex);
        Time.setText(beginDate);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Every return to this screen, for example after RechargeActivity or WithdrawActivity
        // closes, reloads page 1 of the current period.
        currentPage = 1;
        flag = "0";
        getData(flag);

    }

    /**
     * Loads home data to update CapitalAmt and ends the refresh animation in both callbacks, so a
     * pending pull-to-refresh stops either way.
     */
    public void getUserHome() {
        HashMap<String, String> param = new HashMap<>();
        HttpUtils.getInstance().get("https://api.wallet.example/UserHome", param, new XCallBack() {
            @Override
            public void onResponse(String result) {
                mRefreshLayout.finishRefresh();
                if (!TextUtils.isEmpty(result)) {
                    UserHomeBean ResultJson = FastJsonUtil.getObject(result, UserHomeBean.class);
                    if (ResultJson != null && ResultJson.getData() != null) {

                        CapitalAmt.setText("¥" + ResultJson.getData().getCapitalAmt());

                    }
                }
            }

            @Override
            public void onFail(String strMsg) {
                mRefreshLayout.finishRefresh();
                ToathUtil.ToathShow(UserAccountActivity.this, "您的网络不给力，请稍后再试");
            }
        });
    }

    /**
     * Requests page currentPage for beginDate. The refresh or load-more animation is finished
     * before any parsing, so it stops even when the body cannot be read.
     */
    public void getData(String flag) {
        Map<String, String> param = new HashMap<>();
        param.put("Page", currentPage + "");
        param.put("BeginDate", beginDate);
        HttpUtils.getInstance().get("https://api.wallet.example/CapitalAccount", param, new XCallBack() {
            @Override
            public void onResponse(String result) {
                if (flag.equals("0")) {
                    // In refresh mode the old rows are dropped before parsing, so a blank or
                    // unreadable response leaves an empty list rather than the previous period's
                    // rows.
                    mlist.clear();
                    mAdapter.notifyDataSetChanged();
                    nodataImg.setVisibility(View.GONE);
                    mRefreshLayout.finishRefresh();
                } else {
                    mRefreshLayout.finishLoadMore();
                }
                if (!TextUtils.isEmpty(result)) {
                    CapitalAccountBean ResultJson = FastJsonUtil.getObject(result, CapitalAccountBean.class);
                    if (ResultJson != null) {
                        try {
                            // A response without data makes this line throw, which sends control
                            // to the catch below before any row is added.
                            CapitalAmt.setText("¥" + ResultJson.getData().getBalance());
                            if (flag.equals("0")) {//刷新
                                mlist.clear();
                                List<CapitalAccountBean.DataBean.ListBean> list = ResultJson.getData().getList();
                                if (list.size() > 0) {
                                    nodataImg.setVisibility(View.GONE);
                                    mlist.addAll(list);
                                    mAdapter.notifyDataSetChanged();
                                } else {
                                    nodataImg.setVisibility(View.VISIBLE);
                                    mAdapter.notifyDataSetChanged();
                                }
                                // The row count has changed, so mRv's height is recalculated
                                // through this helper in both the filled and the empty case.
                                CustomProgressDialog.setListViewHeightBasedOnChildren(mRv);
                            } else {
                                List<CapitalAccountBean.DataBean.ListBean> list = ResultJson.getData().getList();
                                if (list.size() > 0) {
                                    mlist.addAll(list);
                                    mAdapter.notifyDataSetChanged();
                                    CustomProgressDialog.setListViewHeightBasedOnChildren(mRv);
                                } else {
                                    // An empty appended page means no more rows; stepping back
                                    // makes the next load-more ask for the same page again, e.g.
                                    // an empty page 4 leaves currentPage at 3.
                                    currentPage--;
                                }
                            }
                        } catch (Exception e) {
                            // On a parse error, a refresh shows the empty view only if mlist has
                            // no rows, and a load-more undoes its page increment.
                            if (flag.equals("0")) {
                                if (mlist.isEmpty()) {
                                    nodataImg.setVisibility(View.VISIBLE);
                                }
                            } else {
                                currentPage--;
                            }
                        }
                    } else if (flag.equals("1")) {
                        currentPage--;
                    }
                } else if (flag.equals("1")) {
                    currentPage--;
                }
            }

            @Override
            public void onFail(String strMsg) {
                // A failed refresh keeps currentPage at 1; a failed load-more undoes its increment
                // so the same page is retried.
                if (flag.equals("0")) {
                    mRefreshLayout.finishRefresh();
                } else {
                    currentPage--;
                    mRefreshLayout.finishLoadMore();
                }
                ToathUtil.ToathShow(UserAccountActivity.this, "您的网络不给力，请稍后再试");
            }
        });
    }



    int dayIndex=0;



    @OnClick({R.id.back, R.id.rechargeBn, R.id.withdrawBn, R.id.leftBn, R.id.rightBn})
    public void onButterKnifeBtnClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                hideKeyboard();
                finish();
                break;
            case R.id.rechargeBn:
                Intent rechargeIntent=new Intent(UserAccountActivity.this,RechargeActivity.class);
                startActivity(rechargeIntent);
                break;
            case R.id.withdrawBn:
                Intent withdrawIntent=new Intent(UserAccountActivity.this,WithdrawActivity.class);
                startActivity(withdrawIntent);
                break;
            case R.id.leftBn:
                // leftBn and rightBn move dayIndex down or up by one, recompute beginDate and its
                // label, then autoRefresh fires onRefresh, which resets the page to 1 and fetches
                // the new period.
                dayIndex--;
                beginDate = DateUtils.getMonthbyNum(dayIndex);
                Time.setText(beginDate);
                mRefreshLayout.autoRefresh();
                break;
            case R.id.rightBn:
                dayIndex++;
                beginDate = DateUtils.getMonthbyNum(dayIndex);
                Time.setText(beginDate);
                mRefreshLayout.autoRefresh();
                break;

        }
    }

}
