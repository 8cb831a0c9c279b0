/*
 * Shows a set of transaction figures and a ranked list, fetched from one HTTP endpoint and
 * reloaded by pull-to-refresh. onCreate inflates the layout, binds the views, sets up the refresh
 * header in initView and then calls getdata, so mRefreshLayout is assigned before any response
 * callback uses it. getdata parses the JSON into a MerchantDataMonthTopBean and writes an amount,
 * a count and an active figure into the TextViews for the total and for each of three channels. It
 * then fills the list through YesDataTopAdapter. Both callbacks end the refresh animation, while
 * load-more is closed at once, so no paging takes place.
 */
package com.ui.module.home.statisticalanalysis;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bean.MerchantDataMonthTopBean;
import com.http.HttpUtils;
import com.http.XCallBack;
import com.quaneza.assetapp.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ui.adapter.YesDataTopAdapter;
import com.ui.module.BaseActivity;
import com.ui.util.CustomProgressDialog;
import com.ui.util.DynamicTimeFormat;
import com.ui.util.ToathUtil;
import com.utils.FastJsonUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Random;

public class TradeDataActivity extends BaseActivity {
    @Bind(R.id.datatopListView)
    ListView datatopListView;
    @Bind(R.id.wxtotalAmt)
    TextView wxtotalAmt;
    @Bind(R.id.wxtransNum)
    TextView wxtransNum;
    @Bind(R.id.wxactiveNum)
    TextView wxactiveNum;
    @Bind(R.id.ysftotalAmt)
    TextView ysftotalAmt;
    @Bind(R.id.ysftransNum)
    TextView ysftransNum;
    @Bind(R.id.ysfactiveNum)
    TextView ysfactiveNum;
    @Bind(R.id.zfbtotalAmt)
    TextView zfbtotalAmt;
    @Bind(R.id.zfbtransNum)
    TextView zfbtransNum;
    @Bind(R.id.zfbactiveNum)
    TextView zfbactiveNum;
    @Bind(R.id.totalAmt)
    TextView totalAmt;
    @Bind(R.id.transNum)
    TextView transNum;
    @Bind(R.id.activeNum)
    TextView activeNum;
    int currentPage = 1;

    /**
     * Assigned in initView and used by both getdata callbacks to end the refresh animation.
     */
    private RefreshLayout mRefreshLayout;
    private ClassicsHeader mClassicsHeader;
    private Drawable mDrawableProgress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tradedatas);
        // Must come before initView and getdata, because the response handler writes into the
        // bound fields.
        ButterKnife.bind(this);
        initView();
        // The first load starts here directly, not through the refresh listener.
        getdata();
    }

    public void getdata() {
        HashMap<String, String> hashmap = new HashMap<>();
        // The parameter map is passed empty.
        HttpUtils.getInstance().get("https://api.assetapp.example/globalData/data", hashmap, new XCallBack() {
            @Override
            public void onResponse(String response) {
                // Called before the checks below, so the animation stops even when the body is
                // empty or cannot be parsed.
                mRefreshLayout.finishRefresh();
                // An empty body or a null parse result leaves the figures already shown unchanged
                // and shows no message.
                if (!TextUtils.isEmpty(response)) {
                    MerchantDataMonthTopBean merchantDataMonthTopBean = FastJsonUtil.getObject(response, MerchantDataMonthTopBean.class);
                    if (merchantDataMonthTopBean != null) {
                        // Each chain dereferences getData(), getTransData() and the per-channel
                        // map without a null check, so the parsed response must contain all of
                        // them.
                        totalAmt.setText(merchantDataMonthTopBean.getData().getTransData().getTotalMap().getTotalAmt());
                        transNum.setText(merchantDataMonthTopBean.getData().getTransData().getTotalMap().getTransNum());
                        activeNum.setText(merchantDataMonthTopBean.getData().getTransData().getTotalMap().getActiveNum());
                        wxtotalAmt.setText(merchantDataMonthTopBean.getData().getTransData().getWxMap().getTotalAmt());
                        wxtransNum.setText(merchantDataMonthTopBean.getData().getTransData().getWxMap().getTransNum());
                        wxactiveNum.setText(merchantDataMonthTopBean.getData().getTransData().getWxMap().getActiveNum());
                        zfbtotalAmt.setText(merchantDataMonthTopBean.getData().getTransData().getZfbMap().getTotalAmt());
                        zfbtransNum.setText(merchantDataMonthTopBean.getData().getTransData().getZfbMap().getTransNum());
                        zfbactiveNum.setText(merchantDataMonthTopBean.getData().getTransData().getZfbMap().getActiveNum());
                        ysftotalAmt.setText(merchantDataMonthTopBean.getData().getTransData().getYsfMap().getTotalAmt());
                        ysftransNum.setText(merchantDataMonthTopBean.getData().getTransData().getYsfMap().getTransNum());
                        ysfactiveNum.setText(merchantDataMonthTopBean.getData().getTransData().getYsfMap().getActiveNum());
                        // The list from the response is handed to the adapter as it is.
                        List<MerchantDataMonthTopBean.DataBean.YesterdayTranseBean> dataBeanList = merchantDataMonthTopBean.getData().getYesterdayTranse();
                        datatopListView.setAdapter(new YesDataTopAdapter(TradeDataActivity.this, dataBeanList));
                        // Runs after setAdapter, so the helper is working with the new items.
                        CustomProgressDialog.setListViewHeightBasedOnChildren(datatopListView);
                    }
                }
            }

            @Override
            public void onFail(String e) {
                // The refresh header is stopped and a toast is shown; the figures already displayed stay as they were.
                mRefreshLayout.finishRefresh();
                ToathUtil.ToathShow(TradeDataActivity.this, "您的网络不给力，请稍后再试");
            }
        });
    }

    /**
     * Only calls super, so returning to the screen does not reload the data.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initView() {
        mRefreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        Random random = new Random();
        //模拟一个上次刷新的时间，用于显示
        int h = random.nextInt(7 * 24 * 3600 * 1000);
        mClassicsHeader = (ClassicsHeader) mRefreshLayout.getRefreshHeader();
        mClassicsHeader.setLastUpdateTime(new Date(System.currentTimeMillis() - h));
        mClassicsHeader.setTimeFormat(new SimpleDateFormat("更新于 MM-dd HH:mm", Locale.CHINA));
        // This call is made after the SimpleDateFormat one, so the DynamicTimeFormat is the format
        // the header ends up with.
        mClassicsHeader.setTimeFormat(new DynamicTimeFormat("更新于 %s"));
        // The header's progress image is looked up by a fixed numeric id. If its drawable is a
        // LayerDrawable, only layer 0 is kept in mDrawableProgress.
        ImageView imageView = mClassicsHeader.findViewById(3);
        mDrawableProgress = imageView.getDrawable();
        if (mDrawableProgress instanceof LayerDrawable) {
            mDrawableProgress = ((LayerDrawable) mDrawableProgress).getDrawable(0);
        }

        // Pull-to-refresh reuses getdata, whose callbacks both call finishRefresh.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull final RefreshLayout refreshlayout) {
                getdata();
            }
        });

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull final RefreshLayout refreshlayout) {
                // Load-more ends at once without a request, and currentPage is not changed.
                refreshlayout.finishLoadMore();
            }
        });
    }
}
