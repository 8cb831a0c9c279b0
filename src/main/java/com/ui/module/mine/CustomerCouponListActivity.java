/*
 * Shows the customer's coupons in a pull-to-refresh list with three status tabs. Pull-down, the
 * adapter's refresh callback, onResume (through autoRefresh) and every tab click set currentPage
 * to 1 and call getData with flag "0", which replaces mlist. Pull-up raises currentPage and calls
 * getData with "1", which appends. mlist is shared with CustomerCouponListAdapter, so each change
 * is followed by notifyDataSetChanged. The status field picks which tab's coupons are requested,
 * and getData drops any reply whose status no longer matches, so a slow reply for an old tab
 * cannot overwrite the current one.
 */
package com.ui.module.mine;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bean.MerchantCouponBean;
import com.http.HttpUtils;
import com.http.XCallBack;
import com.quaneza.assetapp.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ui.adapter.CustomerCouponListAdapter;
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

/**
 * Implements the adapter's DoRefresh so the adapter can ask for a page-1 reload through refresh().
 */
public class CustomerCouponListActivity extends BaseActivity implements CustomerCouponListAdapter.DoRefresh {
    @Bind(R.id.rv)
    ListView mRv;
    private RefreshLayout mRefreshLayout;
    private ClassicsHeader mClassicsHeader;
    private Drawable mDrawableProgress;
    @Bind(R.id.nodataImg)
    LinearLayout nodataImg;
    CustomerCouponListAdapter mAdapter;
    /**
     * Backing list handed to the adapter; getData only clears or appends to it and never reassigns
     * it, so the adapter keeps seeing the same object.
     */
    List<MerchantCouponBean.DataBean.RowsBean> mlist = new ArrayList<>();
    int total = 0;
    /**
     * 1-based page. Load-more raises it before the request, and getData lowers it again when that
     * page is empty or fails, so the next pull-up asks for the same page.
     */
    int currentPage = 1;
    /**
     * "0" means a refresh that replaces the list, "1" a load-more that appends.
     */
    String flag = "0";
    /**
     * Status sent to the server for the selected tab: "1", "2" or "3" for tag1, tag2 and tag3.
     */
    String status = "1";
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

    @Bind(R.id.gotoTopBn)
    ImageView gotoTopBn;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBar();
        setContentView(R.layout.customercouponlistactivity);
        ButterKnife.bind(this);
        mRefreshLayout = (RefreshLayout) super.findViewById(R.id.refreshLayout);
        Random mRandom = new Random();
        // Random offset of up to one week in milliseconds: 1000*60*60*24*7 = 604800000, which
        // still fits in an int. The header therefore shows a last-update time somewhere in the
        // past seven days.
        int time = mRandom.nextInt(1000*60*60*24*7);
        mClassicsHeader = (ClassicsHeader)mRefreshLayout.getRefreshHeader();//获取头部
        mClassicsHeader.setLastUpdateTime(new Date(System.currentTimeMillis()-time));//设置显示上次刷新的时间
        mClassicsHeader.setTimeFormat(new SimpleDateFormat("更新于 MM-dd HH:mm", Locale.CHINA));
        mClassicsHeader.setTimeFormat(new DynamicTimeFormat("更新于 %s"));
        // 3 is the header's progress image view id
        mDrawableProgress = ((ImageView)mClassicsHeader.findViewById(3)).getDrawable();

        // When the drawable is layered, only its first layer is kept.
        if (mDrawableProgress instanceof LayerDrawable) {
            mDrawableProgress = ((LayerDrawable) mDrawableProgress).getDrawable(0);
        }
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-down always restarts from page 1.
                currentPage = 1;
                flag = "0";
                getData(flag);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                currentPage++;
                flag = "1";
                getData(flag);
            }
        });
        mRv.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {
            }
            // i is the first visible item index, so the go-to-top button shows once index 5 or
            // later is at the top and hides again at 4 or less.
            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {
                // 修改这个判断的偏移量可以设置滑动到什么位置时显示按钮
                if (i > 4) {
                    gotoTopBn.setVisibility(View.VISIBLE);
                } else{
                    gotoTopBn.setVisibility(View.GONE);
                }
            }
        });
        // The adapter gets this activity twice, once as context and once as its DoRefresh
        // callback.
        mAdapter = new CustomerCouponListAdapter(this, mlist, this);
        mRv.setAdapter(mAdapter);
        mRv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            }
        });
    }

    @Override
    public void refresh() {
        // Resets paging the same way a pull-down does, but calls getData directly instead of going
        // through the header.
        currentPage = 1;
        flag = "0";
        getData(flag);
    }

    @Override
    protected void onResume() {
        super.onResume();
         // autoRefresh starts the header animation and fires the OnRefreshListener above, so the
         // list reloads from page 1 each time the screen returns to the front, including the first
         // time after onCreate.
         mRefreshLayout.autoRefresh();
    }

    /**
     * flag is the parameter, not the field. The callback reads the value captured when the request
     * was sent, so a later pull or tab click cannot change how this reply is handled.
     */
    public void getData(String flag) {
        Map<String, String> params = new HashMap();
        params.put("currentPage",   currentPage + "");
        // Pages hold 10 rows each.
        params.put("pageSize",  10 + "");
        params.put("status", status);
        // Snapshot of the tab at send time, used by the stale-reply check below.
        final String reqStatus = status;
        HttpUtils.getInstance().get("https://api.shop.example/customer/coupon/coupons", params, new XCallBack() {
            @Override
            public void onResponse(String response) {
                // The indicator is stopped before the stale check, so it does not keep spinning
                // when the reply is dropped.
                if (flag.equals("0")){
                    mRefreshLayout.finishRefresh();
                }else{
                    mRefreshLayout.finishLoadMore();
                }
                // The tab changed while this request was in flight, so its rows belong to another
                // status and are discarded.
                if (!reqStatus.equals(status)){
                    return;
                }
                if (!TextUtils.isEmpty(response)){
                    MerchantCouponBean info =  FastJsonUtil.getObject(response,MerchantCouponBean.class);
                    if (info != null){
                        try {
                            if (flag.equals("0")){
                                // The list is cleared before the rows are read, so if getData() or
                                // getRows() throws, the catch still notifies and an empty list is
                                // shown.
                                mlist.clear();
                                List<MerchantCouponBean.DataBean.RowsBean> mItems = info.getData().getRows();
                                // An empty first page shows the no-data view instead of rows.
                                if (mItems.size() > 0){
                                    nodataImg.setVisibility(View.GONE);
                                    mlist.addAll(mItems);
                                    mAdapter.notifyDataSetChanged();
                                }else{
                                    nodataImg.setVisibility(View.VISIBLE);
                                    mAdapter.notifyDataSetChanged();
                                }
                            }else{
                                List<MerchantCouponBean.DataBean.RowsBean> mItems = info.getData().getRows();
                                if (mItems.size() > 0){
                                    mlist.addAll(mItems);
                                    mAdapter.notifyDataSetChanged();
                                }else{
                                    // No more rows: this undoes onLoadMore's increment. For
                                    // example, with pages 1 and 2 loaded, a pull-up asks for 3,
                                    // nothing comes back, and currentPage returns to 2.
                                    currentPage--;
                                }
                            }

                        }catch (Exception e){
                            if (flag.equals("0")){
                                mAdapter.notifyDataSetChanged();
                            }else{
                                currentPage--;
                            }
                        }
                    }else if (flag.equals("1")){
                        // An empty or unparsable body on load-more also rolls the page back; on
                        // refresh only the indicator is stopped.
                        currentPage--;
                    }
                }else if (flag.equals("1")){
                    currentPage--;
                }
            }

            @Override
            public void onFail(String errMsg) {
                if (flag.equals("0")){
                    mRefreshLayout.finishRefresh();
                }else{
                    // The page is rolled back only if the tab is unchanged, because a tab click
                    // has already reset currentPage to 1 for the new status.
                    if (reqStatus.equals(status)){
                        currentPage--;
                    }
                    mRefreshLayout.finishLoadMore();
                }
               // Every failure, refresh or load-more, shows the same network-error toast.
               ToathUtil.ToathShow(CustomerCouponListActivity.this, "您的网络不给力，请稍后再试");
            }
        });
    }
    /**
     * Handles all five bound clicks by switching on the view id.
     */
    @OnClick({R.id.back, R.id.tag1Layout, R.id.tag2Layout, R.id.tag3Layout, R.id.gotoTopBn})
    public void onButterKnifeBtnClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.gotoTopBn:
                // Jumps the list to its first row, after which the scroll listener hides this
                // button.
                mRv.setSelection(0);
                break;
            case R.id.tag1Layout:
                // Each tab case colours its own label mainbtncolor, greys the other two and shows
                // only its own underline. It then sets status and the adapter's 0-based index
                // (tag1 gives "1" and 0, tag2 "2" and 1, tag3 "3" and 2) and reloads page 1.
                tag1.setTextColor(getResources().getColor(R.color.mainbtncolor));
                tag2.setTextColor(Color.parseColor("#555555"));
                tag3.setTextColor(Color.parseColor("#555555"));

                line1.setVisibility(View.VISIBLE);
                line2.setVisibility(View.INVISIBLE);
                line3.setVisibility(View.INVISIBLE);
                // status must change before getData so that the new request and its reqStatus
                // carry the new tab.
                status = "1";
                currentPage = 1;
                flag = "0";
                mAdapter.setStatus(0);
                getData(flag);

                break;
            case R.id.tag2Layout:
                tag1.setTextColor(Color.parseColor("#555555"));
                tag2.setTextColor(getResources().getColor(R.color.mainbtncolor));
                tag3.setTextColor(Color.parseColor("#555555"));

                line1.setVisibility(View.INVISIBLE);
                line2.setVisibility(View.VISIBLE);
                line3.setVisibility(View.INVISIBLE);
                status = "2";
                currentPage = 1;
                flag = "0";
                mAdapter.setStatus(1);
                getData(flag);
                break;
            case R.id.tag3Layout:
                tag1.setTextColor(Color.parseColor("#555555"));
                tag2.setTextColor(Color.parseColor("#555555"));
                tag3.setTextColor(getResources().getColor(R.color.mainbtncolor));

                line1.setVisibility(View.INVISIBLE);
                line2.setVisibility(View.INVISIBLE);
                line3.setVisibility(View.VISIBLE);
                status = "3";
                currentPage = 1;
                flag = "0";
                mAdapter.setStatus(2);
                getData(flag);
                break;
            default:
                break;
        }
    }
}
