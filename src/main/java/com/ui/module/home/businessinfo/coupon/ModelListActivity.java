/*
 * Lets the user pick a template from a paged list fetched for the key "yhq_" and hands the chosen
 * row to a caller. show starts the activity and stores the caller's SelectedListener in a static
 * field. Tapping a row passes that row to the listener and closes the screen. Loading follows the
 * same reload and load-more paging as the coupon list, except that an empty list never navigates
 * elsewhere and parse errors show no message.
 */
package com.ui.module.home.businessinfo.coupon;

import android.content.Context;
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

import com.bean.ModelBean;
import com.http.HttpUtils;
import com.http.XCallBack;
import com.quaneza.assetapp.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ui.adapter.ModelListAdapter;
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

public class ModelListActivity extends BaseActivity {
    @Bind(R.id.rv)
    ListView mRv;
    String userId;
    /**
     * getData edits this same instance that ModelListAdapter holds, then notifies the adapter.
     */
    List<ModelBean.DataBean> mlist = new ArrayList<ModelBean.DataBean>();
    /**
     * Page of the last request. Load-more increments it first, and the callbacks decrement it on
     * an empty or failed page, keeping it at the last page that returned rows.
     */
    int currentPage=1;
    ModelListAdapter mAdapter;
    private RefreshLayout mRefreshLayout;
    private ClassicsHeader mClassicsHeader;
    private Drawable mDrawableProgress;
    @Bind(R.id.TopName)
    TextView TopName;
    @Bind(R.id.nodataImg)
    LinearLayout nodataImg;
    String flag="0",status="1";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modellist);
        ButterKnife.bind(this);
        // Used only when the add button opens CouponMainActivity. The template request does not
        // send it.
        userId=getIntent().getStringExtra("userId");
        mRefreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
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
                currentPage=currentPage+1;
                flag="1";
                getData(flag);
            }
        });
        mAdapter=new ModelListAdapter(ModelListActivity.this,mlist);
        mRv.setAdapter(mAdapter);
        mRv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The listener comes from the static field set by show. When it is set, the row is
                // delivered and the screen finishes. When it is not, taps are ignored.
                if (selectedListener!=null){
                    selectedListener.selected(mlist.get(position));
                    finish();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to the foreground reloads page 1 and replaces the list.
        currentPage=1;
        flag="0";
        getData(flag);
    }

    /**
     * Requests templates for key "yhq_" and type "1", ten per page at currentPage. Here the
     * response's data is the row list itself, with no rows wrapper.
     */
    public void getData(final String flag){
        Map<String,String> params=new HashMap<String, String>();
        params.put("key","yhq_");
        params.put("type","1");
        params.put("currentPage",""+currentPage);
        params.put("pageSize","10");
        HttpUtils.getInstance().get("https://api.coupon-service.example/system/document/likeKey/yhq_", params, new XCallBack() {
            @Override
            public void onResponse(String response) {
                // Stops the indicator this request's mode started before any parsing, so it does
                // not keep spinning on an empty or unparsable response.
                if(flag.equals("0")) {
                    mRefreshLayout.finishRefresh();
                }else{
                    mRefreshLayout.finishLoadMore();
                }
                    if(!TextUtils.isEmpty(response)){
                        ModelBean bean= FastJsonUtil.getObject(response,ModelBean.class);
                        if(bean!=null){
                            try {
                                if(flag.equals("0")){
                                    mlist.clear();
                                    List<ModelBean.DataBean> list=bean.getData();
                                    if(list.size()>0){
                                        nodataImg.setVisibility(View.GONE);
                                        mlist.addAll(list);
                                        mAdapter.notifyDataSetChanged();
                                    }else{
                                        nodataImg.setVisibility(View.VISIBLE);
                                        mAdapter.notifyDataSetChanged();

                                    }
                                }else{
                                    List<ModelBean.DataBean> list=bean.getData();
                                    if(list.size()>0){
                                        mlist.addAll(list);
                                        mAdapter.notifyDataSetChanged();
                                    }else{
                                        // An empty next page rolls the page back, so the next
                                        // load-more retries this number.
                                        currentPage=currentPage-1;
                                    }
                                }

                            }catch (Exception e){
                                mAdapter.notifyDataSetChanged();
                                if(!flag.equals("0")){
                                    currentPage=currentPage-1;
                                }
                            }


                        }
                    }
            }

            @Override
            public void onFail(String message) {
                if(flag.equals("0")){
                    mRefreshLayout.finishRefresh();
                }else{
                    // A network failure on load-more undoes the increment, for example 3 back to
                    // 2.
                    currentPage=currentPage-1;
                    mRefreshLayout.finishLoadMore();
                }
                ToathUtil.ToathShow(ModelListActivity.this,"您的网络不给力，请稍后再试");
            }
        });
    }

    @OnClick({R.id.back, R.id.addBn})
    public void onButterKnifeBtnClick(View view) {
        switch(view.getId()){
            case R.id.back:
                hideKeyboard();
                finish();
                break;
            case R.id.addBn:
                Intent intent=new Intent(ModelListActivity.this,CouponMainActivity.class);
                intent.putExtra("userId",""+userId);
                startActivity(intent);
                break;
        }
    }


    /**
     * startActivity returns before the new screen exists, so assigning the listener right after it
     * still happens before any row can be tapped. Each call replaces the previous listener.
     */
    public static  void show(Context context, String userId, SelectedListener listener){
        Intent intent = new Intent(context,ModelListActivity.class);
        intent.putExtra("userId",userId);
        context.startActivity(intent);
        selectedListener=listener;
    }

    /**
     * Set only by show and shared by all instances. It is not cleared when the screen finishes, so
     * it stays until the next show call.
     */
    static SelectedListener selectedListener;

    /**
     * Receives the tapped template row before the screen closes.
     */
    public interface SelectedListener{
        void selected(ModelBean.DataBean bean);
    }
}
