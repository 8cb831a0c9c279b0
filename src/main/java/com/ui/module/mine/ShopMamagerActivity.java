/*
 * Shows a balance and a paged list of capital account entries for the period held in beginDate.
 * onResume and pull-to-refresh request page 1 and replace mlist, while load-more requests the next
 * page and appends to it. The left and right buttons move dayIndex, recompute beginDate and
 * trigger a refresh. getData's callback updates the balance text, mlist, the empty-state view and
 * the refresh indicators; currentPage, beginDate and mlist are shared by the listeners, the
 * callback and the adapter.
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

/**
 * 类功能说明：
 * 商户后台
 */
public class ShopMamagerActivity extends BaseActivity {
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

    /**
     * mlist is the adapter's backing list, so callbacks change it in place and then call
     * notifyDataSetChanged.
     */
    UserAccountListAdapter mAdapter;
    List<CapitalAccountBean.DataBean.ListBean> mlist = new ArrayList<>();
    /**
     * currentPage is the last page requested; flag is "0" for a replacing refresh and "1" for an
     * appending load.
     */
    int currentPage = 1;
    String flag = "0";
    String status = "1";
    String beginDate = "";
    String endDate = "";
    /**
     * dayIndex is the offset passed to DateUtils.getMonthbyNum; it starts at 0 and moves by one
     * per left or right tap, with no bound.
     */
    int dayIndex = 0;
    RefreshLayout mRefreshLayout;
    ClassicsHeader mClassicsHeader;
    Drawable mDrawableProgress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBar();
        setContentView(R.layout.activity_shopmanager);
        ButterKnife.bind(this);
        mRefreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        Random mRandom = new Random();
        mClassicsHeader = (ClassicsHeader) mRefreshLayout.getRefreshHeader();
        // The header starts with a random last-update time up to 7 days back: 7*24*60*60*1000 =
        // 604800000 ms, which fits in an int.
        mClassicsHeader.setLastUpdateTime(new Date(System.currentTimeMillis() - mRandom.nextInt(7 * 24 * 60 * 60 * 1000)));
        mClassicsHeader.setTimeFormat(new SimpleDateFormat("更新于 MM-dd HH:mm", Locale.CHINA));
        mClassicsHeader.setTimeFormat(new DynamicTimeFormat("更新于 %s"));
        // 3 是 ClassicsHeader 中进度图标的 id
        mDrawableProgress = ((ImageView) mClassicsHeader.findViewById(3)).getDrawable();
        if (mDrawableProgress instanceof LayerDrawable) {//取第一层
            mDrawableProgress = ((LayerDrawable) mDrawableProgress).getDrawable(0);
        }

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                currentPage = 1;
                flag = "0";
                getData(flag);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more advances the page before the request; if that page fails or comes back
                // empty, the callback steps currentPage back, so a failed page 3 leaves it at 2
                // and the next pull retries 3.
                currentPage = currentPage + 1;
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
        // The first request comes from onResume, which runs after onCreate, so beginDate must be
        // set here before then.
        beginDate = DateUtils.getMonthbyNum(dayIndex);
        Time.setText(beginDate);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes balance and list after returning from recharge,
        // withdraw or settings.
        currentPage = 1;
        flag = "0";
        getData(flag);
    }

    public void getUserHome() {
        Map<String, String> params = new HashMap<>();
        HttpUtils.getInstance().get("https://api.shop-backend.example/UserHome", params, new XCallBack() {
            @Override
            public void onResponse(String result) {
                // The refresh indicator is finished before the body is checked, so any response
                // stops it.
                mRefreshLayout.finishRefresh();
                if (!TextUtils.isEmpty(result)) {
                    UserHomeBean userHomeBean = FastJsonUtil.getObject(result, UserHomeBean.class);
                    if (userHomeBean != null && userHomeBean.getData() != null) {
                        CapitalAmt.setText("¥"+userHomeBean.getData().getCapitalAmt());
                    }

                }
            }

            @Override
            public void onFail(String error) {
                mRefreshLayout.finishRefresh();
                ToathUtil.ToathShow(ShopMamagerActivity.this, "您的网络不给力，请稍后再试");
            }
        });
    }

    /**
     * The final flag parameter is what the callback reads, so a later change to the field by
     * another listener does not change how this response is applied.
     */
    public void getData(final String flag) {
        Map<String, String> params = new HashMap<>();
        // Page is sent as text, so currentPage 2 becomes "2"; BeginDate carries the period shown
        // in Time.
        params.put("Page", currentPage + "");
        params.put("BeginDate", beginDate);
        HttpUtils.getInstance().get("https://api.shop-backend.example/CapitalAccount", params, new XCallBack() {
            @Override
            public void onResponse(String result) {
                // Refresh mode clears the list and hides the empty view before parsing, so an
                // empty or unparsable body leaves an empty list with no empty-state view; both
                // modes stop their indicator first.
                if (flag.equals("0")) {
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
                        // Any exception here, such as null data or a null list, is handled like an
                        // empty page.
                        try {
                            CapitalAmt.setText("¥"+capitalAccountBean.getData().getBalance());
                            if (flag.equals("0")) {
                                mlist.clear();
                                List<CapitalAccountBean.DataBean.ListBean> temlist = capitalAccountBean.getData().getList();
                                if (temlist.size() > 0) {//有数据
                                    nodataImg.setVisibility(View.GONE);
                                    mlist.addAll(temlist);
                                    mAdapter.notifyDataSetChanged();
                                } else {//没有数据
                                    nodataImg.setVisibility(View.VISIBLE);
                                    mAdapter.notifyDataSetChanged();
                                }
                                // The list height is recomputed after each refresh and after each
                                // non-empty load-more page.
                                CustomProgressDialog.setListViewHeightBasedOnChildren(mRv);

                            } else {
                                List<CapitalAccountBean.DataBean.ListBean> temlist = capitalAccountBean.getData().getList();
                                if (temlist.size() > 0) {//有数据
                                    mlist.addAll(temlist);
                                    mAdapter.notifyDataSetChanged();
                                    CustomProgressDialog.setListViewHeightBasedOnChildren(mRv);
                                } else {
                                    // An empty page means no more rows, so the page number goes
                                    // back to the last one that had rows.
                                    currentPage--;
                                }
                            }

                        } catch (Exception e) {
                            if (flag.equals("0")) {
                                // On refresh the list was already cleared, so the empty-state view
                                // appears unless rows were added before the exception; on
                                // load-more the page is stepped back.
                                nodataImg.setVisibility(mlist.isEmpty() ? View.VISIBLE : View.GONE);
                            } else {
                                currentPage--;
                            }
                        }

                    }

                }
            }

            @Override
            public void onFail(String error) {
                // A failed refresh keeps the previous rows, since clearing happens only in
                // onResponse.
                if (flag.equals("0")) {
                    mRefreshLayout.finishRefresh();
                } else {
                    currentPage--;
                    mRefreshLayout.finishLoadMore();
                }
                ToathUtil.ToathShow(ShopMamagerActivity.this, "您的网络不给力，请稍后再试");
            }
        });
    }

    @OnClick({R.id.back, R.id.rechargeBn, R.id.withdrawBn, R.id.leftBn, R.id.rightBn, R.id.dpszBn})
    public void onButterKnifeBtnClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                hideKeyboard();
                finish();
                break;
            case R.id.rechargeBn:
                startActivity(new Intent(this, RechargeActivity.class));
                break;
            case R.id.withdrawBn:
                startActivity(new Intent(this, WithdrawActivity.class));
                break;
            case R.id.leftBn:
                // leftBn and rightBn shift dayIndex by one, for example 0 to -1, recompute
                // beginDate and show it; autoRefresh then runs the refresh listener, which
                // requests page 1 for the new date.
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
            case R.id.dpszBn:
                startActivity(new Intent(this, ShopSettingActivity.class));
                break;
        }
    }
}
