/*
 * Shows the account's active and withdrawing staked balances above a paged list of records. The
 * list is filtered by a month offset and by a record Type chosen from three tabs. Every resume
 * fetches the balances and, once that reply arrives, reloads page 1 of the list. Pull-to-refresh,
 * the month arrows and the tabs also restart from page 1, while load more appends the next page.
 * These paths share currentPage, flag, Type, beginDate and mlist, and requestSeq lets only the
 * newest list request change the screen.
 */
package com.ui.module.home.wallet;

import android.content.Intent;
import android.graphics.Color;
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
import com.bean.WalletOpenBean;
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

//质押分红
public class WalletPledgeDividendActivity extends BaseActivity {
    @Bind(R.id.rv)
    ListView mRv;
    @Bind(R.id.nodataImg)
    LinearLayout nodataImg;
    @Bind(R.id.TopName)
    TextView TopName;
    @Bind(R.id.Time)
    TextView Time;
    @Bind(R.id.tag1)
    TextView tag1;
    @Bind(R.id.tag2)
    TextView tag2;
    @Bind(R.id.tag3)
    TextView tag3;
    @Bind(R.id.line1)
    View line1;
    @Bind(R.id.line2)
    View line2;
    @Bind(R.id.line3)
    View line3;
    @Bind(R.id.scroll_view_banner)
    VerticalScrollView scrollView;

    @Bind(R.id.Free)
    TextView Free;
    @Bind(R.id.Withdrawing)
    TextView Withdrawing;
    @Bind(R.id.tiptxt)
    TextView tiptxt;
    RefreshLayout mRefreshLayout;
    ClassicsHeader mClassicsHeader;
    Drawable mDrawableProgress;
    WalletOutInDetailListAdapter mAdapter;
    /**
     * This list is given to the adapter in onCreate, so it is only cleared and appended to in
     * place. Replacing it would leave the adapter showing the old list.
     */
    List<MLYRecordBean.DataBean.ListBean> mlist = new ArrayList<>();
    /**
     * 1-based page index. Load more raises it before requesting, and a failed or empty load-more
     * reply lowers it back.
     */
    int currentPage = 1;
    /**
     * "0" marks a refresh that replaces the list; "1" marks a load more that appends to it.
     */
    String flag = "0";
    /**
     * Record Type sent with each list request. "5" is the same value the tag1 tab sets.
     */
    String Type="5";
    String beginDate="";
    String endDate="";
    /**
     * Month offset passed to DateUtils.getMonthbyNum. It starts at 0; leftBn lowers it by one and
     * rightBn raises it by one.
     */
    int dayIndex = 0;
    /**
     * Every getData call increments this. A reply compares its captured copy with this value to
     * find out whether a newer request has been sent.
     */
    int requestSeq = 0;

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBar();
        this.setContentView(R.layout.activity_pledgedividend);
        ButterKnife.bind(this);
        mRefreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        //设置刷新时间
        Random mRandom = new Random();
        // The bound is 7 * 24 * 60 * 60 * 1000 = 604,800,000 ms, one week, which fits in an int.
        // The header then shows its last update as that long before now.
        int time = mRandom.nextInt(7 * 24 * 60 * 60 * 1000);
        mClassicsHeader = ((ClassicsHeader) mRefreshLayout.getRefreshHeader());
        mClassicsHeader.setLastUpdateTime(new Date(System.currentTimeMillis() - time));
        mClassicsHeader.setTimeFormat(new SimpleDateFormat("更新于 MM-dd HH:mm", Locale.CHINA));
        mClassicsHeader.setTimeFormat(new DynamicTimeFormat("更新于 %s"));
        // progress indicator image of the header
        mDrawableProgress = ((ImageView) mClassicsHeader.findViewById(3)).getDrawable();
        if (mDrawableProgress instanceof LayerDrawable) {
            mDrawableProgress = ((LayerDrawable) mDrawableProgress).getDrawable(0);
        }
            mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // A pull resets to page 1 and replaces the list.
                currentPage = 1;
                flag = "0";
                getData(flag);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The page is raised before the request is sent. getData lowers it again when that
                // page fails or comes back empty, so the next pull-up asks for the same page. For
                // example, if page 3 is empty, currentPage returns to 2 and the next load more
                // requests page 3 again.
                currentPage++;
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

        // Only the month label is set here. The first list request comes from onResume, through
        // GetBalance.
        beginDate = DateUtils.getMonthbyNum(dayIndex);
        Time.setText(beginDate);

    }

    @Override
    protected void onResume() {
        super.onResume();
        GetBalance();
    }
    public void GetBalance() {
        Map<String, String> params = new HashMap<>();
        params.put("Account", App.instance.getUserBean().getData().getTokenAddress());
        HttpUtils.getInstance().get("https://api.pledge-wallet.example/mono/StakingLedger", params, new XCallBack() {
            @Override
            public void onResponse(String result) {
                try {
                    if (!TextUtils.isEmpty(result)) {
                        WalletOpenBean bean = FastJsonUtil.getObject(result, WalletOpenBean.class);
                        if (bean != null) {
                            Free.setText(bean.getData().getActive()+"MLY");
                            Withdrawing.setText(bean.getData().getWithdrawing()+"MLY");
                        }
                    }
                } catch (Exception ex) {

                }
                // The list reloads after every balance reply, even one that failed to parse. It
                // does not reload after onFail, where the list keeps what it already showed.
                currentPage = 1;
                flag = "0";
                getData(flag);
            }

            @Override
            public void onFail(String err) {
                ToathUtil.ToathShow(WalletPledgeDividendActivity.this, "您的网络不给力，请稍后再试");
            }
        });
    }

    /**
     * The parameter flag hides the field, so both callbacks use the value passed to this call even
     * if the field changes before the reply arrives.
     */
    public void getData(final String flag) {
        Map<String, String> param = new HashMap<String, String>();
        param.put("Account", ""+App.instance.getUserBean().getData().getTokenAddress());
        param.put("Type", Type);
        param.put("Page", ""+currentPage);
        param.put("BeginDate", beginDate);
        // seq records this request's number. After a quick run of tab switches, month changes and
        // refreshes, only the reply to the latest getData passes the checks below.
        final int seq = ++requestSeq;
        HttpUtils.getInstance().get("https://api.pledge-wallet.example/Mono/MlyRecord", param, new XCallBack() {
            @Override
            public void onResponse(String response) {
                // A superseded reply changes nothing, except that a load-more footer is closed so
                // it does not keep spinning.
                if (seq != requestSeq) {
                    if (flag.equals("1")) {
                        mRefreshLayout.finishLoadMore();
                    }
                    return;
                }
                // For a refresh, the list is emptied and the header closed before parsing. A reply
                // that then fails to parse leaves an empty list, not the previous one.
                if (flag.equals("0")) {
                    mlist.clear();
                    mAdapter.notifyDataSetChanged();
                    nodataImg.setVisibility(View.GONE);
                    mRefreshLayout.finishRefresh();
                } else {
                    mRefreshLayout.finishLoadMore();
                }
                if (!TextUtils.isEmpty(response)) {
                    MLYRecordBean bean = FastJsonUtil.getObject(response, MLYRecordBean.class);
                    if (bean != null) {
                        // A reply whose data or list is null throws inside this try. The catch
                        // rolls back a load-more page and shows the network toast.
                        try {
                            if (flag.equals("0")) {
                                mlist.clear();
                                List<MLYRecordBean.DataBean.ListBean> recordList = bean.getData().getList();
                                if (recordList.size() > 0) {
                                    nodataImg.setVisibility(View.GONE);
                                    mlist.addAll(recordList);
                                    mAdapter.notifyDataSetChanged();
                                } else {
                                    nodataImg.setVisibility(View.VISIBLE);
                                    mAdapter.notifyDataSetChanged();
                                }
                                // This is called after each change to the list's rows, on both
                                // paths that add rows.
                                CustomProgressDialog.setListViewHeightBasedOnChildren(mRv);
                            } else {
                                List<MLYRecordBean.DataBean.ListBean> recordListOne = bean.getData().getList();
                                if (recordListOne.size() > 0) {
                                    mlist.addAll(recordListOne);
                                    mAdapter.notifyDataSetChanged();
                                    CustomProgressDialog.setListViewHeightBasedOnChildren(mRv);
                                } else {
                                    // An empty page lowers currentPage, so the next load more asks
                                    // for the same page number again.
                                    currentPage--;
                                }
                            }
                        } catch (Exception ex) {
                            if (flag.equals("1")) {
                                currentPage--;
                            }
                            ToathUtil.ToathShow(WalletPledgeDividendActivity.this, "您的网络不给力，请稍后再试");
                        }
                    }
                } else {
                    // An empty body shows the no-data view for a refresh; on load more the page
                    // number rolls back.
                    if (flag.equals("1")) {
                        currentPage--;
                    } else {
                        nodataImg.setVisibility(View.VISIBLE);
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }
            @Override
            public void onFail(String err) {
                // onFail runs the same staleness check as onResponse.
                if (seq != requestSeq) {
                    if (flag.equals("1")) {
                        mRefreshLayout.finishLoadMore();
                    }
                    return;
                }
                if (flag.equals("0")) {
                    mRefreshLayout.finishRefresh();
                } else {
                    // The page whose load failed is given back.
                    currentPage--;
                    mRefreshLayout.finishLoadMore();
                }
                ToathUtil.ToathShow(WalletPledgeDividendActivity.this, "您的网络不给力，请稍后再试");
            }
        });
    }

    @OnClick({R.id.back, R.id.leftBn, R.id.rightBn, R.id.RedeemBn, R.id.PledgeBn,
            R.id.tag1Layout, R.id.tag2Layout,R.id.tag3Layout})
    public void onButterKnifeBtnClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                hideKeyboard();
                finish();
                break;
            // autoRefresh starts the header refresh, which runs the OnRefreshListener set in
            // onCreate. The page therefore resets to 1 and the list reloads for the new beginDate.
            case R.id.leftBn:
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
            // Coming back from the redeem or pledge screen resumes this activity, so onResume
            // fetches the balances and the list again.
            case R.id.RedeemBn:
                Intent intent = new Intent(this, WalletRedeemActivity.class);
                startActivity(intent);
                break;
            case R.id.PledgeBn:
                Intent intent2 = new Intent(this, WalletPledgeActivity.class);
                startActivity(intent2);
                break;
            // Each tab colors its own label black and the other two #555555, and shows only its
            // own line. It then sets Type ("5", "4" or "6") and reloads page 1 directly through
            // getData, without the header animation.
            case R.id.tag1Layout:
                tag1.setTextColor(this.getResources().getColor(R.color.black));
                tag2.setTextColor(Color.parseColor("#555555"));
                tag3.setTextColor(Color.parseColor("#555555"));
                line1.setVisibility(View.VISIBLE);
                line2.setVisibility(View.INVISIBLE);
                line3.setVisibility(View.INVISIBLE);
                Type="5";
                currentPage = 1;
                flag = "0";
                getData(flag);
                break;
            case R.id.tag2Layout:
                tag1.setTextColor(Color.parseColor("#555555"));
                tag2.setTextColor(this.getResources().getColor(R.color.black));
                tag3.setTextColor(Color.parseColor("#555555"));
                line1.setVisibility(View.INVISIBLE);
                line2.setVisibility(View.VISIBLE);
                line3.setVisibility(View.INVISIBLE);
                Type="4";
                currentPage = 1;
                flag = "0";
                getData(flag);
                break;
            case R.id.tag3Layout:
                tag1.setTextColor(Color.parseColor("#555555"));
                tag2.setTextColor(Color.parseColor("#555555"));
                tag3.setTextColor(this.getResources().getColor(R.color.black));
                line1.setVisibility(View.INVISIBLE);
                line2.setVisibility(View.INVISIBLE);
                line3.setVisibility(View.VISIBLE);
                Type="6";
                currentPage = 1;
                flag = "0";
                getData(flag);
                break;
        }
    }
}
