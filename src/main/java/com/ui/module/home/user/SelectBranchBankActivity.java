/*
 * Shows a paged, pull-to-refresh list of bank branches fetched over HTTP for the bank and city
 * codes handed to show, and returns the tapped row to the caller. show starts the screen and
 * stores the codes and a selection listener in static fields that later requests and taps read.
 * The first automatic refresh, each pull-to-refresh and each edit of the search box reload from
 * page 1, while load-more advances the page and appends. The shared flag and currentPage fields
 * tell the single response callback in getBankData which spinner to stop and whether to replace or
 * extend mlist.
 */
package com.ui.module.home.user;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.ui.adapter.NewSelectBranckBankAdapter;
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

public class SelectBranchBankActivity extends BaseActivity {

    /**
     * The adapter is built over mlist itself, so rows added to or cleared from mlist appear once
     * notifyDataSetChanged is called.
     */
    NewSelectBranckBankAdapter mAdapter;
    @Bind(R.id.rv)
    ListView mRv;

    /**
     * Item clicks index this list by row position, so it must stay in step with what the adapter
     * shows.
     */
    List<BankListBean.DataBean.RowsBean> mlist = new ArrayList<>();
    /**
     * These are static so show can fill them before the new instance exists; getBankData reads
     * them on every request.
     */
    static String bankId;
    static String cityId;
    static String provinceId;
    private static boolean isFirstEnter = true;
    private RefreshLayout mRefreshLayout;
    private Drawable mDrawableProgress;
    private ClassicsHeader mClassicsHeader;
    /**
     * Set by the refresh and load-more listeners just before a request and read in its callback.
     */
    String flag = "0";//0刷新 1 加载
    /**
     * 1-based page number sent with each request.
     */
    int currentPage = 1;
    public interface BankSelectedListener {
        void selected(BankListBean.DataBean.RowsBean data);
    }
    /**
     * Static and set by show; while it is null, tapping a row does nothing.
     */
    static BankSelectedListener selectedListener;


    @Bind(R.id.search_result)
    ListView searchListView;

    @Bind(R.id.EditCity)
    EditText EditCity;

    @Bind(R.id.mainlayout)
    LinearLayout mainlayout;
    @Bind(R.id.nodataImg)
    LinearLayout nodataImg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.selectbranchbankactivity);
        ButterKnife.bind(this);
        mRefreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);

        Random random = new Random();
        // The bound is 24*60*60*7*1000 = 604,800,000 ms, which is one week, so the header shows a
        // last-update time at a random moment in the past week.
        int time = random.nextInt(24 * 60 * 60 * 7 * 1000);
        mClassicsHeader = (ClassicsHeader) mRefreshLayout.getRefreshHeader();
        mClassicsHeader.setLastUpdateTime(new Date(System.currentTimeMillis() - time));
        mClassicsHeader.setTimeFormat(new SimpleDateFormat("更新于 MM-dd HH:mm", Locale.CHINA));
        mClassicsHeader.setTimeFormat(new DynamicTimeFormat("更新于 %s"));

        // 3 is the id ClassicsHeader gives its progress image
        mDrawableProgress = ((ImageView) mClassicsHeader.findViewById(3)).getDrawable();
        // When the image is a layer stack, only its first layer is kept.
        if (mDrawableProgress instanceof LayerDrawable) {
            mDrawableProgress = ((LayerDrawable) mDrawableProgress).getDrawable(0);
        }

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh always restarts at page 1, and its callback replaces the list instead
                // of appending.
                flag = "0";
                currentPage = 1;
                getBankData();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                flag = "1";
                // The page advances before the request; an empty or failed response steps it back.
                currentPage++;
                getBankData();

            }
        });


        mAdapter = new NewSelectBranckBankAdapter(SelectBranchBankActivity.this,mlist);
        mRv.setAdapter(mAdapter);


        mRv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // With a listener, the chosen row is passed back and the screen closes; without
                // one, the tap is ignored and the screen stays open.
                if(selectedListener != null){
                    selectedListener.selected(mlist.get(position));
                    finish();
                }
            }
        });
        // This fires the refresh listener, so page 1 loads as soon as the screen opens.
        mRefreshLayout.autoRefresh();


        EditCity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                String name = s.toString();
                // Every change, including clearing the box, reloads from page 1 with the new text
                // as the filter.
                searchListData(name);
            }
        });


    }

    @OnClick({R.id.back})
    public void onButterKnifeBtnClick(View v) {//返回按钮
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }



    /**
     * Filter text sent as subName with every request, kept up to date by the search box.
     */
    String subName = "";
    public void searchListData(String name) {
        // Stored before autoRefresh so that the request the refresh triggers carries the new text.
        subName = name;
        mRefreshLayout.autoRefresh();
    }




    /**
     * Sends a GET with the static bank and city codes, the current page, a fixed page size of 200
     * and the filter. The same call serves refresh and load-more; for example, a second load-more
     * after the first page sends currentPage "3".
     */
    public void getBankData(){
        Map<String, String> map = new HashMap<>();
        map.put("bankCode",bankId);
        map.put("cityCode",cityId);
        map.put("currentPage",""+currentPage);
        map.put("pageSize","200");
        map.put("subName",subName);
        HttpUtils.getInstance().get("https://api.sample.example/account/bankSub", map, new XCallBack() {
            @Override
            public void onResponse(String result) {
                // The spinner stops before parsing, so it ends even when parsing throws.
                if(flag.equals("0")){
                    mRefreshLayout.finishRefresh();
                } else{
                    mRefreshLayout.finishLoadMore();
                }
                try {
                    BankListBean bankListBean = FastJsonUtil.getObject(result, BankListBean.class);
                    if (bankListBean != null) {
                        // Only a refresh clears the list; a load-more appends its page.
                        if(flag.equals("0")){
                            mlist.clear();
                        }
                        List<BankListBean.DataBean.RowsBean> data = bankListBean.getData().getRows();
                        if (data.size() > 0) {
                            nodataImg.setVisibility(View.GONE);
                            mlist.addAll(data);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            // On an empty page the counter steps back; if load-more moved it from
                            // 2 to 3 and got nothing, it returns to 2, so the next load-more asks
                            // for 3 again.
                            currentPage--;
                            if(currentPage < 0){
                                currentPage = 1;
                            }
                            mAdapter.notifyDataSetChanged();
                            // The placeholder appears only when nothing is listed, so an empty
                            // load-more after earlier pages keeps the existing rows visible.
                            nodataImg.setVisibility(mlist.isEmpty() ? View.VISIBLE : View.GONE);
                        }
                    }
                } catch (Exception e) {
                    // After a parse failure the list keeps its rows; a load-more gives back its
                    // page, while a refresh stays at page 1.
                    mAdapter.notifyDataSetChanged();
                    if(flag.equals("1")){
                        currentPage--;
                    }
                }
            }
            @Override
            public void onFail(String msg) {
                // On a failed request the matching spinner stops and the message is shown through
                // ToathUtil.
                if(flag.equals("0")){
                    mRefreshLayout.finishRefresh();
                } else{
                    currentPage--;
                    mRefreshLayout.finishLoadMore();
                }
                ToathUtil.ToathShow(SelectBranchBankActivity.this, msg);
            }
        });
    }



    /**
     * Starts the screen and stores the codes and listener in the static fields. They are read
     * later, when getBankData runs and when a row is tapped, not while the activity is being
     * launched.
     */
    public static void show(Context context,String bankid,String provinceid,String cityid, BankSelectedListener listener) {
        context.startActivity(new Intent(context, SelectBranchBankActivity.class));
        selectedListener = listener;
        bankId = bankid;
        provinceId = provinceid;
        cityId = cityid;
    }





}
