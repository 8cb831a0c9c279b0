/*
 * Shows a paged list of the intent user's coupons, loaded ten per page over HTTP into mlist, which
 * CouponListAdapter renders. onResume and pull-to-refresh reset to page 1 and replace the list.
 * Load-more advances currentPage before requesting and rolls it back when the page is empty or the
 * request fails. processStatus from the intent decides whether the add button is shown and whether
 * tapping a row opens CouponAddActivity. The first empty first-page result in the activity's life
 * sends the user on to CouponMainActivity.
 */
package com.ui.module.home.businessinfo.coupon;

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

import com.bean.CouponBean;
import com.http.HttpUtils;
import com.http.XCallBack;
import com.quaneza.assetapp.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ui.adapter.CouponListAdapter;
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

public class CouponListActivity extends BaseActivity {
    @Bind(R.id.rv)
    ListView mRv;
    /**
     * Read from the intent. Concatenating it with "" in requests and extras turns a missing extra
     * into the text "null" rather than throwing.
     */
    String userId;
    /**
     * The adapter is built on this same list instance, so getData changes it in place and then
     * calls notifyDataSetChanged.
     */
    List<CouponBean.DataBean.RowsBean> mlist = new ArrayList<CouponBean.DataBean.RowsBean>();
    /**
     * 1-based page of the last request. Load-more raises it before the request, so an empty or
     * failed page must lower it again.
     */
    int currentPage=1;
    CouponListAdapter mAdapter;
    private RefreshLayout mRefreshLayout;
    private ClassicsHeader mClassicsHeader;
    private Drawable mDrawableProgress;
    /**
     * Cleared the first time a reload returns no rows, so the jump to CouponMainActivity happens
     * at most once per activity instance even though onResume reloads on every return.
     */
    boolean isFirst=true;
    @Bind(R.id.TopName)
    TextView TopName;
    @Bind(R.id.nodataImg)
    LinearLayout nodataImg;
    String processStatus;
    /**
     * flag is "0" to reload from page 1 and "1" to append. getData takes it as a final parameter,
     * so each callback keeps the mode of its own request even if the field changes meanwhile.
     */
    String flag="0",status="1";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_couponlist);
        ButterKnife.bind(this);
        userId=getIntent().getStringExtra("userId");
        processStatus=getIntent().getStringExtra("processStatus");
        if(!TextUtils.isEmpty(processStatus)){
            // For these processStatus values the add button is hidden. A missing or empty
            // processStatus leaves it visible.
            if(processStatus.equals("-1")||processStatus.equals("2")||processStatus.equals("0")||processStatus.equals("1")||processStatus.equals("4")){
                findViewById(R.id.addBn).setVisibility(View.GONE);
            }
        }
        mRefreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        // Random offset below one week in milliseconds (7*24*60*60*1000 = 604,800,000), subtracted
        // from now so the header's last-update time starts somewhere in the past week.
        int delta = new Random().nextInt(7 * 24 * 60 * 60 * 1000);
        mClassicsHeader = (ClassicsHeader) mRefreshLayout.getRefreshHeader();
        mClassicsHeader.setLastUpdateTime(new Date(System.currentTimeMillis() - delta));
        mClassicsHeader.setTimeFormat(new SimpleDateFormat("更新于 MM-dd HH:mm", Locale.CHINA));
        mClassicsHeader.setTimeFormat(new DynamicTimeFormat("更新于 %s"));//自定义显示的文字
        // progress image inside the classics header
        ImageView progressView = (ImageView) mClassicsHeader.findViewById(3);
        mDrawableProgress = progressView.getDrawable();
        if (mDrawableProgress instanceof LayerDrawable) {
            mDrawableProgress = ((LayerDrawable) mDrawableProgress).getDrawable(0);
        }
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    currentPage=1;
                    flag="0";
                    getData(flag);

            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page advances before the request, and the callbacks undo this when nothing
                // new arrives. For example, page 2 becomes 3, and an empty page 3 sets it back to
                // 2.
                currentPage=currentPage+1;
                flag="1";
                getData(flag);
            }
        });
        mAdapter=new CouponListAdapter(CouponListActivity.this,mlist);
        mRv.setAdapter(mAdapter);
        mRv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rows open for editing only when processStatus is "-2" or "3", or when none was
                // passed. For any other status, taps do nothing.
                if(!TextUtils.isEmpty(processStatus)){
                    if(processStatus.equals("-2")||processStatus.equals("3")){
                        Intent intent=new Intent(CouponListActivity.this,CouponAddActivity.class);
                        intent.putExtra("id",""+mlist.get(position).getId());
                        intent.putExtra("userId",""+userId);
                        startActivity(intent);
                    }
                }else{
                    Intent intent=new Intent(CouponListActivity.this,CouponAddActivity.class);
                    intent.putExtra("id",""+mlist.get(position).getId());
                    intent.putExtra("userId",""+userId);
                    startActivity(intent);
                }

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page 1 in replace mode each time the activity comes to the foreground, including
        // the first time after onCreate.
        currentPage=1;
        flag="0";
        getData(flag);
    }

    /**
     * Requests page currentPage of the user's coupons, ten per page, and clears-and-fills or
     * appends to mlist according to flag.
     */
    public void getData(final String flag){
        Map<String,String> params=new HashMap<String, String>();
        params.put("appUserId",""+userId);
        params.put("currentPage",""+currentPage);
        params.put("pageSize","10");
        HttpUtils.getInstance().get("https://api.coupon-service.example/fzCouponTmp/couponTmp", params, new XCallBack() {
            @Override
            public void onResponse(String response) {
                // The indicator for this request's mode is stopped before any parsing, so it also
                // stops when the body is empty or no bean results.
                if(flag.equals("0")) {
                    mRefreshLayout.finishRefresh();
                }else{
                    mRefreshLayout.finishLoadMore();
                }
                    // An empty body or a null bean is ignored without a message, which leaves the
                    // list and currentPage as they were.
                    if(!TextUtils.isEmpty(response)){
                        CouponBean bean= FastJsonUtil.getObject(response,CouponBean.class);
                        if(bean!=null){
                            // A null data or rows throws inside this block and is caught below,
                            // where the list view is resynced and a message is shown.
                            try {
                                // The list is cleared before the size check, so an empty first
                                // page leaves the view empty and shows the no-data container.
                                if(flag.equals("0")){
                                    mlist.clear();
                                    List<CouponBean.DataBean.RowsBean> list=bean.getData().getRows();
                                    if(list.size()>0){
                                        nodataImg.setVisibility(View.GONE);
                                        mlist.addAll(list);
                                        mAdapter.notifyDataSetChanged();
                                    }else{
                                        nodataImg.setVisibility(View.VISIBLE);
                                        mAdapter.notifyDataSetChanged();
                                        if(isFirst){
                                            isFirst=false;
                                            Intent intent=new Intent(CouponListActivity.this,CouponMainActivity.class);
                                            intent.putExtra("userId",""+userId);
                                            startActivity(intent);
                                        }
                                    }
                                }else{
                                    List<CouponBean.DataBean.RowsBean> list=bean.getData().getRows();
                                    if(list.size()>0){
                                        mlist.addAll(list);
                                        mAdapter.notifyDataSetChanged();
                                    }else{
                                        // An empty next page means there is nothing more, so
                                        // currentPage returns to the last page that had rows and
                                        // the next load-more asks for the same number again.
                                        currentPage=currentPage-1;
                                    }
                                }

                            }catch (Exception e){
                                mAdapter.notifyDataSetChanged();
                                // Only load-more rolls the page back. A failed reload keeps
                                // currentPage at 1.
                                if(!flag.equals("0")){
                                    currentPage=currentPage-1;
                                }
                                ToathUtil.ToathShow(CouponListActivity.this,"数据加载失败，请稍后再试");

                            }


                        }
                    }
            }

            @Override
            public void onFail(String message) {
                if(flag.equals("0")){
                    mRefreshLayout.finishRefresh();
                }else{
                    // A network failure undoes the load-more page advance. In reload mode it only
                    // stops the header.
                    currentPage=currentPage-1;
                    mRefreshLayout.finishLoadMore();
                }
                ToathUtil.ToathShow(CouponListActivity.this,"您的网络不给力，请稍后再试");
            }
        });
    }

    /**
     * Back hides the keyboard and closes the screen. Add opens the coupon type chooser with the
     * user id.
     */
    @OnClick({R.id.back, R.id.addBn})
    public void onButterKnifeBtnClick(View view) {
        switch(view.getId()){
            case R.id.back:
                hideKeyboard();
                finish();
                break;
            case R.id.addBn:
                Intent intent=new Intent(CouponListActivity.this,CouponMainActivity.class);
                intent.putExtra("userId",""+userId);
                startActivity(intent);
                break;
        }
    }
}
