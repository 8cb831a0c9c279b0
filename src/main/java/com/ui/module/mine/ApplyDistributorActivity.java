/*
 * Shows a paged capital-account list for one month, with the balance, inside a pull-to-refresh
 * layout. Pull-down, onResume and the month buttons reset to page 1 with flag "0". Pull-up moves
 * to the next page with flag "1". getData sends Page and BeginDate, then either replaces mlist or
 * appends to it, and the adapter is built on mlist. beginDate and dayIndex hold the chosen month;
 * leftBn and rightBn move it by one and start a refresh. A failed or empty load-more sets
 * currentPage back so the same page is asked for again.
 */
package com.ui.module.mine;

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
import com.ui.module.home.wallet.RechargeActivity;
import com.ui.module.home.wallet.WithdrawActivity;
import com.ui.util.CustomProgressDialog;
import com.ui.util.DateUtils;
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

public class ApplyDistributorActivity extends BaseActivity {

    @Bind(R.id.rv)
    ListView mRv;

    UserAccountListAdapter mAdapter;

    /**
     * The adapter is built on this list object. The code changes it only in place and calls
     * notifyDataSetChanged afterwards.
     */
    List<CapitalAccountBean.DataBean.ListBean> mlist = new ArrayList<>();

    @Bind(R.id.nodataImg)
    LinearLayout nodataImg;
    @Bind(R.id.TopName)
    TextView TopName;

    @Bind(R.id.Time)
    TextView Time;

    @Bind(R.id.CapitalAmt)
    TextView CapitalAmt;

    /**
     * flag is "0" for a reload from page 1 and "1" for appending the next page. currentPage is the
     * page requested last.
     */
    int currentPage = 1;
    String flag = "0";
    String status = "1";
    String beginDate = "";
    String endDate = "";

    /**
     * dayIndex is an offset from the starting month. leftBn subtracts 1 and rightBn adds 1, and
     * each change is passed to DateUtils.getMonthbyNum.
     */
    int dayIndex=0;

    RefreshLayout mRefreshLayout;
    ClassicsHeader mClassicsHeader;
    Drawable mDrawableProgress;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBar();
        setContentView(R.layout.activity_fxs);
        ButterKnife.bind(this);

        mRefreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        // The header's last-update time is set to now minus a random offset in [0, 604800000)
        // milliseconds.
        int time = new Random().nextInt(604800000);
        mClassicsHeader = (ClassicsHeader) mRefreshLayout.getRefreshHeader();
        mClassicsHeader.setLastUpdateTime(new Date(System.currentTimeMillis() - time));
        mClassicsHeader.setTimeFormat(new SimpleDateFormat("更新于 MM-dd HH:mm", Locale.CHINA));

        mClassicsHeader.setTimeFormat(new DynamicTimeFormat("更新于 %s"));
        mDrawableProgress = ((ImageView) mClassicsHeader.findViewById(3)).getDrawable();
        // When the header image's drawable is a LayerDrawable, only its first layer is kept.
        if (mDrawableProgress instanceof LayerDrawable) {
            mDrawableProgress = ((LayerDrawable) mDrawableProgress).getDrawable(0);
        }
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull-down always starts over from page 1.
                currentPage = 1;
                flag = "0";
                getData(flag);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // currentPage goes up before the request, and getData's failure paths take it back
                // down.
                currentPage++;
                flag = "1";
                getData(flag);
            }
        });

        mAdapter = new UserAccountListAdapter(this, mlist);
        mRv.setAdapter(mAdapter);

        mRv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });

        // The label text comes from DateUtils.getMonthbyNum(dayIndex). getData sends it as BeginDate,
        // and changing the month reloads the list.
        beginDate= DateUtils.getMonthbyNum(dayIndex);
        Time.setText(beginDate);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // This runs on first show and on every return, for example from RechargeActivity or
        // WithdrawActivity, so the list and balance are reloaded each time.
        currentPage = 1;
        flag = "0";
        getData(flag);
    }


    public void getUserHome(){
        HashMap<String, String> parrms = new HashMap<String, String>();
        HttpUtils.getInstance().get("https://api.shop.example/UserHome", parrms, new XCallBack() {
            @Override
            public void onFail(String message) {
                mRefreshLayout.finishRefresh();
                ToathUtil.ToathShow(ApplyDistributorActivity.this, "您的网络不给力，请稍后再试");
            }
            @Override
            public void onResponse(String result) {
                // The refresh indicator is finished on both paths. The balance is written only
                // when the result, the bean and its data are all non-null.
                mRefreshLayout.finishRefresh();

                if (!TextUtils.isEmpty(result)) {
                    UserHomeBean userHomeBean = FastJsonUtil.getObject(result, UserHomeBean.class);
                    if (userHomeBean != null) {
                        if (userHomeBean.getData() != null) {

                            CapitalAmt.setText("¥" + userHomeBean.getData().getCapitalAmt());
                        }

                    }
                }
            }
        });

    }




    /**
     * 获取列表数据
     */
    public void getData(final String flag) {
        Map<String, String> params = new HashMap<String, String>();
        // Page is sent as text, for example "3". BeginDate is the month string from
        // DateUtils.getMonthbyNum.
        params.put("Page", currentPage + "");
        params.put("BeginDate", beginDate);
        HttpUtils.getInstance().get("https://api.shop.example/CapitalAccount", params, new XCallBack() {

            @Override
            public void onFail(String message) {
                // The callback checks the flag passed to this call, not the field, so a newer
                // refresh or load-more cannot change which branch an earlier reply takes.
                if (flag.equals("0")) {
                    mRefreshLayout.finishRefresh();
                } else {
                    // Undoing the increment makes the next pull-up ask for the same page. For
                    // example, page 3 fails, currentPage goes back to 2, and the next pull-up
                    // requests 3 again.
                    currentPage--;
                    mRefreshLayout.finishLoadMore();
                }
                ToathUtil.ToathShow(ApplyDistributorActivity.this, "您的网络不给力，请稍后再试");
            }

            @Override
            public void onResponse(String result) {
                if (flag.equals("0")) {
                    // On refresh the old rows are cleared before parsing. If the reply is empty or
                    // parses to null, the list stays empty and nodataImg stays hidden.
                    mlist.clear();
                    mAdapter.notifyDataSetChanged();
                    nodataImg.setVisibility(View.GONE);
                    mRefreshLayout.finishRefresh();
                } else {
                    mRefreshLayout.finishLoadMore();
                }
                if (!TextUtils.isEmpty(result)) {
                    CapitalAccountBean capitalAccountBean = FastJsonUtil.getObject(result, CapitalAccountBean.class);
                    if (capitalAccountBean != null) {
                        // If getData() or getList() returns null, a message is shown. On refresh
                        // the list then stays empty with nodataImg shown.
                        try {
                            // The balance is written before the list branch, so it updates on both
                            // refresh and load-more.
                            CapitalAmt.setText("¥" + capitalAccountBean.getData().getBalance());
                            if (flag.equals("0")) {

                                mlist.clear();

                                List<CapitalAccountBean.DataBean.ListBean> moreList = capitalAccountBean.getData().getList();

                                // On refresh, an empty page shows nodataImg instead of the list.
                                if (moreList.size() > 0) {
                                    nodataImg.setVisibility(View.GONE);
                                    mlist.addAll(moreList);
                                    mAdapter.notifyDataSetChanged();

                                } else {
                                    nodataImg.setVisibility(View.VISIBLE);
                                    mAdapter.notifyDataSetChanged();

                                }
                                // This runs after every refresh, whether the list is empty or not.
                                CustomProgressDialog.setListViewHeightBasedOnChildren(mRv);
                            } else {
                                List<CapitalAccountBean.DataBean.ListBean> moreList = capitalAccountBean.getData().getList();
                                if (moreList.size() > 0) {
                                    mlist.addAll(moreList);
                                    mAdapter.notifyDataSetChanged();
                                    CustomProgressDialog.setListViewHeightBasedOnChildren(mRv);
                                } else {
                                    // An empty page means there is nothing beyond it, so
                                    // currentPage goes back. For example, if page 4 comes back
                                    // empty, currentPage returns to 3 and the next pull-up asks
                                    // for page 4 again.
                                    currentPage--;
                                }
                            }

                        } catch (Exception netEx) {
                            // A refresh failure shows the empty state. A load-more failure undoes
                            // the page increment, as in onFail.
                            if (flag.equals("0")) {
                                nodataImg.setVisibility(View.VISIBLE);
                            } else {
                                currentPage--;
                            }
                            ToathUtil.ToathShow(ApplyDistributorActivity.this, "您的网络不给力，请稍后再试");
                        }
                    }
                }
            }
        });

    }


    @OnClick({R.id.leftBn, R.id.rightBn, R.id.rechargeBn, R.id.withdrawBn, R.id.back})
    public void onButterKnifeBtnClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                // The keyboard is hidden before finish().
                hideKeyboard();
                finish();
                break;

            case R.id.withdrawBn:
                startActivity(new Intent(this, WithdrawActivity.class));
                break;
            case R.id.rechargeBn:
                startActivity(new Intent(this, RechargeActivity.class));
                break;
            case R.id.leftBn:
                // The month label and beginDate change first, so the refresh that follows sends
                // the new BeginDate.
                dayIndex--;
                beginDate= DateUtils.getMonthbyNum(dayIndex);
                Time.setText(beginDate);
                // autoRefresh runs the OnRefreshListener set in onCreate, which resets to page 1
                // and calls getData("0").
                mRefreshLayout.autoRefresh();
                break;

            case R.id.rightBn:
                // rightBn is the same as leftBn but moves one month the other way.
                dayIndex++;
                beginDate= DateUtils.getMonthbyNum(dayIndex);
                Time.setText(beginDate);
                mRefreshLayout.autoRefresh();
                break;
        }
    }


}
