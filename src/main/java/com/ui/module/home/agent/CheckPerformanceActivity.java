/*
 * Shows one user's overall performance totals and a date-filtered breakdown, loaded from two HTTP
 * endpoints. onCreate reads the Intent extras, builds the level breadcrumb, sets today as the
 * default range, and asks OtherController for the account's permission. That callback decides
 * whether the agent-level section shows, then calls getachievementDayCountAll. When its response
 * parses, that method fills the totals and starts getData, which fetches a page of the breakdown
 * and draws its first row into four expandable lists. Date buttons, the date picker,
 * pull-to-refresh and load-more set currentPage and flag before calling getData.
 */
package com.ui.module.home.agent;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.App;
import com.bean.AccountBean;
import com.bean.AchievementMonthBean;
import com.bean.PerformanceBean;
import com.http.HttpUtils;
import com.http.XCallBack;
import com.http.controller.OtherController;
import com.quaneza.assetapp.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ui.adapter.PerformanceItemInvestRefundVosAdapter;
import com.ui.adapter.PerformanceIteminvestVosAdapter;
import com.ui.adapter.PerformanceItemsettledRefundVosAdapter;
import com.ui.adapter.PerformanceItemsettledVosAdapter;
import com.ui.module.BaseActivity;
import com.ui.util.CustomProgressDialog;
import com.ui.util.DateUtils;
import com.ui.util.DynamicTimeFormat;
import com.ui.util.PayUtils;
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

public class CheckPerformanceActivity extends BaseActivity {
    /**
     * Base URL prefixed to both request paths.
     */
    private static final String API_HOST = "https://api.host.example/";
    @Bind(R.id.LevelName)
    TextView LevelName;
    @Bind(R.id.parentName)
    TextView parentName;
    @Bind(R.id.ComName)
    TextView ComName;
    @Bind(R.id.registerNum)
    TextView registerNum;
    @Bind(R.id.rechargeRefundTotal)
    TextView rechargeRefundTotal;
    @Bind(R.id.transactionTmount)
    TextView transactionTmount;
    @Bind(R.id.transactionRefundTmount)
    TextView transactionRefundTmount;
    @Bind(R.id.tradeTotal)
    TextView tradeTotal;
    @Bind(R.id.cardNum)
    TextView cardNum;
    @Bind(R.id.yesTxt)
    TextView yesTxt;
    @Bind(R.id.yesBn)
    LinearLayout yesBn;
    @Bind(R.id.todayTxt)
    TextView todayTxt;
    @Bind(R.id.todayBn)
    LinearLayout todayBn;
    @Bind(R.id.nodataImg)
    LinearLayout nodataImg;
    @Bind(R.id.rechargeTotal2)
    TextView rechargeTotal2;
    @Bind(R.id.settledVosListView)
    ListView settledVosListView;
    @Bind(R.id.settledVosLayout)
    LinearLayout settledVosLayout;
    @Bind(R.id.rechargeRefundTotal2)
    TextView rechargeRefundTotal2;
    @Bind(R.id.settledRefundVosListview)
    ListView settledRefundVosListview;
    @Bind(R.id.settledRefundVosLayout)
    LinearLayout settledRefundVosLayout;
    @Bind(R.id.transactionTmount2)
    TextView transactionTmount2;
    @Bind(R.id.investVosListView)
    ListView investVosListView;
    @Bind(R.id.investVosLayout)
    LinearLayout investVosLayout;
    @Bind(R.id.transactionRefundTmount2)
    TextView transactionRefundTmount2;
    @Bind(R.id.investRefundVosListview)
    ListView investRefundVosListview;
    @Bind(R.id.investRefundVosLayout)
    LinearLayout investRefundVosLayout;
    @Bind(R.id.agentLevelLayout)
    LinearLayout agentLevelLayout;
    @Bind(R.id.tradeTotal2)
    TextView tradeTotal2;
    @Bind(R.id.tradeTotalWx)
    TextView tradeTotalWx;
    @Bind(R.id.tradeTotalZfb)
    TextView tradeTotalZfb;
    @Bind(R.id.tradeTotalYsf)
    TextView tradeTotalYsf;
    @Bind(R.id.TradeLayout)
    LinearLayout TradeLayout;
    @Bind(R.id.cardNum2)
    TextView cardNum2;
    @Bind(R.id.timeshow)
    TextView timeshow;
    /**
     * Date range sent to the month endpoint. Both ends start as today; the yesterday and today
     * buttons or the date picker change them.
     */
    String beginDay;
    String endDay;
    @Bind(R.id.nodata1)
    TextView nodata1;
    @Bind(R.id.nodata2)
    TextView nodata2;
    @Bind(R.id.nodata3)
    TextView nodata3;
    @Bind(R.id.nodata4)
    TextView nodata4;
    @Bind(R.id.imgarrow1)
    ImageView imgarrow1;
    @Bind(R.id.imgarrow2)
    ImageView imgarrow2;
    @Bind(R.id.imgarrow3)
    ImageView imgarrow3;
    @Bind(R.id.imgarrow4)
    ImageView imgarrow4;
    @Bind(R.id.imgarrow5)
    ImageView imgarrow5;
    /**
     * Open state of the five expandable sections. All start false, so the first click on an
     * ...OpenBn shows its section and turns its arrow up.
     */
    boolean opentag1;
    boolean opentag2;
    boolean opentag3;
    boolean opentag4;
    boolean opentag5;
    /**
     * Filled from the Intent in onCreate. userId keys both requests, Type picks the initial
     * agentLevelLayout visibility, and name and realname fill the labels.
     */
    String Type;
    String userId;
    String name;
    String level;
    String realname;
    private ClassicsHeader mClassicsHeader;
    private RefreshLayout mRefreshLayout;
    private Drawable mDrawableProgress;
    /**
     * Rows from the month endpoint. A fresh load (flag "0") clears and refills the list, and a
     * load-more appends to it. Only the element at index 0 is drawn.
     */
    List<AchievementMonthBean.DataBean.RowsBean> mlist=new ArrayList<>();
    /**
     * One-based page number sent as currentPage. Load-more advances it before the request and
     * steps back when that page fails or is empty. For example, a load-more from 2 requests 3; if
     * 3 has no rows, the value returns to 2 for the next attempt.
     */
    int currentPage=1;
    /**
     * "0" marks a fresh load that replaces the list and ends a refresh. "1" marks an append that
     * ends a load-more.
     */
    String flag="0";

    @OnClick({R.id.back, R.id.selectBn,R.id.rechargeTotalOpenBn, R.id.rechargeRefundTotalOpenBn
            , R.id.transactionTmountOpenBn, R.id.transactionRefundTmountOpenBn,R.id.tradeTotalOpenBn, R.id.yesBn, R.id.todayBn})
    public void onButterKnifeBtnClick(View v) {
        // One handler serves all nine bound ids and branches on the clicked view's id. Any other
        // id falls through to the default branch and does nothing.
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.rechargeTotalOpenBn://充值，展开还是关闭
                // The flag is flipped first, so its new value picks the arrow and visibility. The
                // five toggle cases differ only in which flag, arrow and container they use.
                opentag1 = !opentag1;
                if (opentag1) {
                    imgarrow1.setImageResource(R.drawable.up_arrow);
                    settledVosLayout.setVisibility(View.VISIBLE);
                } else {
                    imgarrow1.setImageResource(R.drawable.down_arrow);
                    settledVosLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.rechargeRefundTotalOpenBn://退款，展开还是关闭
                opentag2 = !opentag2;
                if (opentag2) {
                    imgarrow2.setImageResource(R.drawable.up_arrow);
                    settledRefundVosLayout.setVisibility(View.VISIBLE);
                } else {
                    imgarrow2.setImageResource(R.drawable.down_arrow);
                    settledRefundVosLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.transactionTmountOpenBn://交易，展开还是关闭
                opentag3 = !opentag3;
                if (opentag3) {
                    imgarrow3.setImageResource(R.drawable.up_arrow);
                    investVosLayout.setVisibility(View.VISIBLE);
                } else {
                    imgarrow3.setImageResource(R.drawable.down_arrow);
                    investVosLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.transactionRefundTmountOpenBn://交易退款，展开还是关闭
                opentag4 = !opentag4;
                if (opentag4) {
                    imgarrow4.setImageResource(R.drawable.up_arrow);
                    investRefundVosLayout.setVisibility(View.VISIBLE);
                } else {
                    imgarrow4.setImageResource(R.drawable.down_arrow);
                    investRefundVosLayout.setVisibility(View.GONE);
                }
                break;

            case R.id.tradeTotalOpenBn://交易总额，展开还是关闭
                opentag5 = !opentag5;
                if (opentag5) {
                    imgarrow5.setImageResource(R.drawable.up_arrow);
                    TradeLayout.setVisibility(View.VISIBLE);
                } else {
                    imgarrow5.setImageResource(R.drawable.down_arrow);
                    TradeLayout.setVisibility(View.GONE);
                }
                break;
            // Sets both ends of the range to the same day and highlights this button against the
            // other. It resets timeshow to its placeholder, then reloads from page 1 as a fresh
            // load.
            case R.id.yesBn://昨天
                yesBn.setBackgroundResource(R.drawable.bord_line_all_orange_white);
                yesTxt.setTextColor(Color.parseColor("#FF5900"));
                todayBn.setBackgroundResource(R.drawable.bord_line_all_black_white);
                todayTxt.setTextColor(Color.parseColor("#333333"));
                timeshow.setText("按日选择");
                beginDay=DateUtils.getYesterday();
                endDay=DateUtils.getYesterday();
                currentPage=1;
                flag="0";
                getData(flag);
                break;
            case R.id.todayBn:
                yesBn.setBackgroundResource(R.drawable.bord_line_all_black_white);
                yesTxt.setTextColor(Color.parseColor("#333333"));
                todayBn.setBackgroundResource(R.drawable.bord_line_all_orange_white);
                todayTxt.setTextColor(Color.parseColor("#FF5900"));
                timeshow.setText("按日选择");
                beginDay=DateUtils.getCurrentDate();
                endDay=DateUtils.getCurrentDate();
                currentPage=1;
                flag="0";
                getData(flag);
                break;
            case R.id.selectBn:
                // The picker's callback marks both day buttons unselected, shows the range as
                // "begin~end", and reloads from page 1 as a fresh load.
                CustomProgressDialog.showTwoPopupWindowDateSelect(CheckPerformanceActivity.this, "", v, new CustomProgressDialog.ContentTimeCallback() {
                    @Override
                    public void callback(boolean bl,String beginTime, String endTime) {
                        yesBn.setBackgroundResource(R.drawable.bord_line_all_black_white);
                        yesTxt.setTextColor(Color.parseColor("#333333"));
                        todayBn.setBackgroundResource(R.drawable.bord_line_all_black_white);
                        todayTxt.setTextColor(Color.parseColor("#333333"));
                        beginDay=beginTime;
                        endDay=endTime;
                        timeshow.setText(beginDay+"~"+ endDay);
                        currentPage=1;
                        flag="0";
                        getData(flag);
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.checkperformance);
        ButterKnife.bind(this);
        Type=getIntent().getStringExtra("Type");
        userId=getIntent().getStringExtra("userId");
        name=getIntent().getStringExtra("name");
        realname=getIntent().getStringExtra("realname");
        level=getIntent().getStringExtra("level");

        // "2" shows the agent-level section and "3" hides it; any other value leaves the layout's
        // default. The permission callback below can override either choice.
        if(Type.equals("2")){
            agentLevelLayout.setVisibility(View.VISIBLE);
        }else if(Type.equals("3")){
            agentLevelLayout.setVisibility(View.GONE);
        }
        // Level 1 shows a plain "本级：" label with the name. Deeper levels build a breadcrumb of
        // agentIndex-1 segments: agentIndex 3 gives "本级>1级>". At agentIndex 5 the text
        // "本级>1级>2级>3级>" contains "3级", so the shorter "本级 >...>" replaces it, and the same holds
        // for every deeper index.
        int agentIndex= App.instance.getAgentIndex();
        if(agentIndex==1){
            LevelName.setTextColor(Color.parseColor("#333333"));
            LevelName.setText("本级：");
            parentName.setText(""+name);
        }else{
            LevelName.setTextColor(Color.parseColor("#999999"));
            StringBuffer sb=new StringBuffer();
            for (int i=0;i<(agentIndex-1);i++){
                if(i==0){
                    sb.append("本级>");
                }else{
                    sb.append((i)+"级>");
                }
            }
            if(sb.toString().contains("3级")){
                LevelName.setText("本级 >...>");
            }else{
                LevelName.setText(sb.toString());
            }
            // In this branch the parent label is set only for a non-empty name, and it is prefixed
            // with level agentIndex-1; for example, agentIndex 3 gives "2级：".
            if(!TextUtils.isEmpty(name)){
                parentName.setText((agentIndex-1)+"级："+name);
            }
        }
        // Falls back to name when realname is empty.
        if(!TextUtils.isEmpty(realname)){
            ComName.setText(realname+"的总业绩");
        }else{
            ComName.setText(name+"的总业绩");
        }
        initView();
        // Highlights the today button to match the default range. No data is requested here; the
        // first load waits for the permission callback.
        todayBn.setBackgroundResource(R.drawable.bord_line_all_orange_white);
        todayTxt.setTextColor(Color.parseColor("#FF5900"));
        beginDay=DateUtils.getCurrentDate();
        endDay=DateUtils.getCurrentDate();

        OtherController.getUserPermission(this, new OtherController.UserPermissionCallBack() {
            @Override
            public void Success(boolean detect, AccountBean user) {
                // publicAgent decides visibility only when detect is true: 2 hides the section and
                // any other value shows it. getachievementDayCountAll runs in either case.
                if(detect){
                    if(user.getData().getPublicAgent()==2){
                        agentLevelLayout.setVisibility(View.GONE);
                    }else{
                        agentLevelLayout.setVisibility(View.VISIBLE);
                    }
                }
                getachievementDayCountAll();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public void getachievementDayCountAll(){
        // Sends userId both in the path and as a query parameter. The amounts go through
        // PayUtils.getNoZeroValue before "元" is appended, and the counts are appended as returned.
        Map<String, String> params = new HashMap<>();
        params.put("userId",userId+"");
        HttpUtils.getInstance().get(API_HOST + "wxPlatform/achievementDayCount/all/" + userId, params, new XCallBack() {
            @Override
            public void onResponse(String response) {
                // getData is reached only through a non-empty response that parses to a non-null
                // bean. Otherwise neither the totals nor the breakdown change.
                if (!TextUtils.isEmpty(response)) {
                    PerformanceBean bean = FastJsonUtil.getObject(response, PerformanceBean.class);
                    if (bean != null) {
                        registerNum.setText(PayUtils.getNoZeroValue(bean.getData().getRechargeTotal() + "") + "元(" + bean.getData().getRegisterNum() + "个)");
                        rechargeRefundTotal.setText("退款：" + PayUtils.getNoZeroValue(bean.getData().getRechargeRefundTotal() + "") + "元(" + bean.getData().getRegisterRefundNum() + "个)");
                        transactionTmount.setText(PayUtils.getNoZeroValue(bean.getData().getTransactionTmount() + "") + "元");
                        transactionRefundTmount.setText("退款：" + PayUtils.getNoZeroValue(bean.getData().getTransactionRefundTmount() + "") + "元");
                        tradeTotal.setText(PayUtils.getNoZeroValue(bean.getData().getTradeTotal() + "") + "元");
                        cardNum.setText(bean.getData().getCardNum() + "个");
                        currentPage=1;
                        flag="0";
                        getData(flag);
                    }
                }
            }

            @Override
            public void onFail(String error) {
                // A failure only shows the network toast; the labels keep their layout text.
                ToathUtil.ToathShow(CheckPerformanceActivity.this, "您的网络不给力，请稍后再试");
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();

    }

    private void initView() {
        mRefreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        // A random offset in [0, 604800000) ms, at most one week, so the header's last-update time
        // falls somewhere in the past week.
        int randomOffset = new Random().nextInt(7 * 24 * 60 * 60 * 1000);
        mClassicsHeader = (ClassicsHeader) mRefreshLayout.getRefreshHeader();
        mClassicsHeader.setLastUpdateTime(new Date(System.currentTimeMillis() - randomOffset));
        mClassicsHeader.setTimeFormat(new SimpleDateFormat("更新于 MM-dd HH:mm", Locale.CHINA));
        mClassicsHeader.setTimeFormat(new DynamicTimeFormat("更新于 %s"));
        // header's progress image view
        mDrawableProgress = ((ImageView) mClassicsHeader.findViewById(3)).getDrawable();
        // When the drawable is layered, only its first layer is kept in mDrawableProgress.
        if (mDrawableProgress instanceof LayerDrawable) {
            mDrawableProgress = ((LayerDrawable) mDrawableProgress).getDrawable(0);
        }
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Pull-to-refresh always restarts at page 1 as a fresh load, whatever page
                // load-more had reached.
                currentPage=1;
                flag="0";
                getData(flag);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Advances the page before the request and marks append mode; getData steps the
                // page back if this page fails or is empty.
                currentPage++;
                flag="1";
                getData(flag);
            }
        });
    }

    public void getData(String flag) {
        // Sends userId, the current range, the page and a fixed page size of 10.
        Map<String, String> params = new HashMap<>();
        params.put("userId",userId+"");
        params.put("beginDay",beginDay);
        params.put("endDay",endDay);
        params.put("currentPage",""+currentPage);
        params.put("pageSize","10");
        HttpUtils.getInstance().get(API_HOST + "wxPlatform/achievementDayCount/month", params, new XCallBack() {
            @Override
            public void onResponse(String response) {
                // The callback reads the parameter flag, not the field, so the finish call matches
                // the mode this request was made in even if another click changes the field
                // meanwhile. Finishing first stops the spinner even when the body is empty or
                // parsing fails.
                if(flag.equals("0")){
                    mRefreshLayout.finishRefresh();
                }else{
                    mRefreshLayout.finishLoadMore();
                }
                if (!TextUtils.isEmpty(response)) {
                    AchievementMonthBean bean = FastJsonUtil.getObject(response, AchievementMonthBean.class);
                    if (bean != null) {
                        try{
                            // A fresh load clears the list, and with at least one row it draws the
                            // first row. With zero rows only nodataImg is shown, and the labels
                            // and lists keep their earlier content.
                            if(flag.equals("0")){
                                //刷新之后清零
                                mlist.clear();
                                List<AchievementMonthBean.DataBean.RowsBean> rows = bean.getData().getRows();
                                if(rows.size()>0){
                                    nodataImg.setVisibility(View.GONE);
                                    mlist.addAll(rows);

                                    AchievementMonthBean.DataBean.RowsBean rowsBean = mlist.get(0);

                                    rechargeTotal2.setText("合计：" + PayUtils.getNoZeroValue(rowsBean.getRechargeTotal() + "") + "元(" + rowsBean.getRegisterNum() + "个)");
                                    rechargeRefundTotal2.setText("退款：" + PayUtils.getNoZeroValue(rowsBean.getRechargeRefundTotal()+ "") + "元(" + rowsBean.getRegisterRefundNum() + "个)");
                                    transactionTmount2.setText("合计：" + PayUtils.getNoZeroValue(rowsBean.getTransactionTmount()+ "") + "元");
                                    transactionRefundTmount2.setText("退款：" + PayUtils.getNoZeroValue(rowsBean.getTransactionRefundTmount()+ "") + "元");
                                    tradeTotal2.setText("合计：" + PayUtils.getNoZeroValue(rowsBean.getTradeTotal()+ "") + "元");
                                    cardNum2.setText(rowsBean.getCardNum()+ "个");


                                    tradeTotalWx.setText(PayUtils.getNoZeroValue(rowsBean.getTradeTotalWx()+ "") + "元");
                                    tradeTotalZfb.setText(PayUtils.getNoZeroValue(rowsBean.getTradeTotalZfb()+ "") + "元");
                                    tradeTotalYsf.setText(PayUtils.getNoZeroValue(rowsBean.getTradeTotalYsf()+ "") + "元");

                                    // Each of the four sections follows the same rule: a non-empty
                                    // list gets a new adapter and hides its nodata label, and an
                                    // empty one is hidden behind that label.
                                    if(rowsBean.getSettledVos().size()>0){
                                        settledVosListView.setAdapter(new PerformanceItemsettledVosAdapter(CheckPerformanceActivity.this,rowsBean.getSettledVos()));
                                        nodata1.setVisibility(View.GONE);
                                        settledVosListView.setVisibility(View.VISIBLE);
                                    }else{
                                        nodata1.setVisibility(View.VISIBLE);
                                        settledVosListView.setVisibility(View.GONE);
                                    }
                                    if(rowsBean.getSettledRefundVos().size()>0){
                                        settledRefundVosListview.setAdapter(new PerformanceItemsettledRefundVosAdapter(CheckPerformanceActivity.this,rowsBean.getSettledRefundVos()));
                                        nodata2.setVisibility(View.GONE);
                                        settledRefundVosListview.setVisibility(View.VISIBLE);
                                    }else{
                                        nodata2.setVisibility(View.VISIBLE);
                                        settledRefundVosListview.setVisibility(View.GONE);
                                    }
                                    if(rowsBean.getInvestVos().size()>0){
                                        investVosListView.setAdapter(new PerformanceIteminvestVosAdapter(CheckPerformanceActivity.this,rowsBean.getInvestVos()));
                                        nodata3.setVisibility(View.GONE);
                                        investVosListView.setVisibility(View.VISIBLE);
                                    }else{
                                        investVosListView.setVisibility(View.GONE);
                                        nodata3.setVisibility(View.VISIBLE);
                                    }
                                    if(rowsBean.getInvestRefundVos().size()>0){
                                        investRefundVosListview.setAdapter(new PerformanceItemInvestRefundVosAdapter(CheckPerformanceActivity.this,rowsBean.getInvestRefundVos()));
                                        nodata4.setVisibility(View.GONE);
                                        investRefundVosListview.setVisibility(View.VISIBLE);
                                    }else{
                                        investRefundVosListview.setVisibility(View.GONE);
                                        nodata4.setVisibility(View.VISIBLE);
                                    }

                                    // Runs for all four lists after their adapters are set,
                                    // including lists just hidden.
                                    CustomProgressDialog.setListViewHeightBasedOnChildren(settledRefundVosListview);
                                    CustomProgressDialog.setListViewHeightBasedOnChildren(settledVosListView);
                                    CustomProgressDialog.setListViewHeightBasedOnChildren(investRefundVosListview);
                                    CustomProgressDialog.setListViewHeightBasedOnChildren(investVosListView);
                                }else{
                                    nodataImg.setVisibility(View.VISIBLE);
                                }
                            }else{
                                // In append mode an empty page steps currentPage back, so the next
                                // load-more asks for the same page again.
                                List<AchievementMonthBean.DataBean.RowsBean> rows = bean.getData().getRows();
                                if(rows.size()>0){
                                    mlist.addAll(rows);
                                }else{
                                    currentPage--;
                                }
                            }
                        }catch (Exception e){
                            if(!flag.equals("0")){
                                currentPage--;
                            }
                            ToathUtil.ToathShow(CheckPerformanceActivity.this, "您的网络不给力，请稍后再试");
                        }
                    }
                }
            }

            @Override
            public void onFail(String error) {
                // A failed fresh load keeps the page at 1. A failed load-more undoes its advance
                // before ending the load-more spinner.
                if(flag.equals("0")){
                    mRefreshLayout.finishRefresh();
                }else{
                    currentPage--;
                    mRefreshLayout.finishLoadMore();
                }
                ToathUtil.ToathShow(CheckPerformanceActivity.this, "您的网络不给力，请稍后再试");
            }
        });
    }

}
