/*
 * Shows a performance summary and four expandable detail lists for one user, filled by two GET
 * requests. onCreate reads Type, userId, name and level from the intent, defaults the date range
 * to today and builds the menu, refresh listeners and adapters in initView. It then calls
 * getachievementDayCountAll, whose success fills the top totals and starts the first getData.
 * getData loads the detail block for beginDay to endDay and, unless Type is "3", for the menu
 * entry held in Value, then refills the four backing lists shared with the adapters. Taps on the
 * date buttons, the date picker and the menu, as well as pull-to-refresh, reset the range or Value
 * and call getData again, while the five open buttons only toggle sections.
 */
package com.ui.module.home.agent;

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

import com.bean.AchievementChildBean;
import com.bean.ClassifyBean;
import com.bean.AchievementMonthBean;
import com.bean.HomeMenuBean;
import com.bean.PerformanceBean;
import com.http.HttpUtils;
import com.http.XCallBack;
import com.quaneza.assetapp.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ui.adapter.ManagerPerformanceItemInvestRefundVosAdapter;
import com.ui.adapter.ManagerPerformanceIteminvestVosAdapter;
import com.ui.adapter.ManagerPerformanceItemsettledRefundVosAdapter;
import com.ui.adapter.ManagerPerformanceItemsettledVosAdapter;
import com.ui.adapter.PerformanceLeftAdapter;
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

import org.json.JSONObject;

/**
 * 业绩页面
 */
public class PerformanceManagerActivity extends BaseActivity {

    @Bind(R.id.LevelName)
    TextView                                         LevelName;
    @Bind(R.id.parentName)
    TextView                                         parentName;
    @Bind(R.id.ComName)
    TextView                                         ComName;
    @Bind(R.id.registerNum)
    TextView                                         registerNum;
    @Bind(R.id.rechargeRefundTotal)
    TextView                                         rechargeRefundTotal;
    @Bind(R.id.transactionTmount)
    TextView                                         transactionTmount;
    @Bind(R.id.transactionRefundTmount)
    TextView                                         transactionRefundTmount;
    @Bind(R.id.tradeTotal)
    TextView                                         tradeTotal;
    @Bind(R.id.cardNum)
    TextView                                         cardNum;
    @Bind(R.id.yesTxt)
    TextView                                         yesTxt;
    @Bind(R.id.yesBn)
    LinearLayout                                     yesBn;
    @Bind(R.id.todayTxt)
    TextView                                         todayTxt;
    @Bind(R.id.todayBn)
    LinearLayout                                     todayBn;
    @Bind(R.id.agentsList)
    ListView                                         agentsList;
    @Bind(R.id.nodataImg)
    LinearLayout                                     nodataImg;
    /**
     * Adapter for the left menu; it receives the menu names built in initView and tracks the
     * highlighted row through setSelectItem.
     */
    PerformanceLeftAdapter                           mAdapter;
    /**
     * Holds the refresh header's progress drawable, reduced to its first layer when the image is a
     * LayerDrawable.
     */
    private Drawable                                 mDrawableProgress;
    private ClassicsHeader                           mClassicsHeader;
    /**
     * Pull-to-refresh container found by hand in initView; every getData response closes its
     * refresh or load-more state.
     */
    private RefreshLayout                            mRefreshLayout;
    /**
     * Name and value pairs for the left menu in display order; a tapped row's position indexes
     * this list to get Value, so it must stay aligned with the adapter list built from it.
     */
    List<HomeMenuBean>                               menuBeanList;
    @Bind(R.id.rechargeTotal2)
    TextView                                         rechargeTotal2;
    @Bind(R.id.settledVosListView)
    ListView                                         settledVosListView;
    /**
     * Open state of the merchant-income section; it starts false, so the first tap on
     * rechargeTotalOpenBn expands it.
     */
    boolean                                          opentag1;
    @Bind(R.id.settledVosLayout)
    LinearLayout                                     settledVosLayout;
    @Bind(R.id.rechargeRefundTotal2)
    TextView                                         rechargeRefundTotal2;
    @Bind(R.id.settledRefundVosListview)
    ListView                                         settledRefundVosListview;
    /**
     * Open state of the merchant-refund section, toggled by rechargeRefundTotalOpenBn.
     */
    boolean                                          opentag2;
    @Bind(R.id.settledRefundVosLayout)
    LinearLayout                                     settledRefundVosLayout;
    @Bind(R.id.transactionTmount2)
    TextView                                         transactionTmount2;
    @Bind(R.id.investVosListView)
    ListView                                         investVosListView;
    /**
     * Open state of the trade-income section, toggled by transactionTmountOpenBn.
     */
    boolean                                          opentag3;
    @Bind(R.id.investVosLayout)
    LinearLayout                                     investVosLayout;
    @Bind(R.id.transactionRefundTmount2)
    TextView                                         transactionRefundTmount2;
    @Bind(R.id.investRefundVosListview)
    ListView                                         investRefundVosListview;
    /**
     * Open state of the trade-refund section, toggled by transactionRefundTmountOpenBn.
     */
    boolean                                          opentag4;
    @Bind(R.id.investRefundVosLayout)
    LinearLayout                                     investRefundVosLayout;
    @Bind(R.id.tradeTotal2)
    TextView                                         tradeTotal2;
    @Bind(R.id.tradeTotalWx)
    TextView                                         tradeTotalWx;
    @Bind(R.id.tradeTotalZfb)
    TextView                                         tradeTotalZfb;
    @Bind(R.id.tradeTotalYsf)
    TextView                                         tradeTotalYsf;
    /**
     * Open state of TradeLayout, toggled by tradeTotalOpenBn.
     */
    boolean                                          opentag5;
    @Bind(R.id.TradeLayout)
    LinearLayout                                     TradeLayout;
    @Bind(R.id.cardNum2)
    TextView                                         cardNum2;
    List<AchievementMonthBean.DataBean.RowsBean>     mlist     = new ArrayList<>();

    /**
     * These four lists are the data the detail adapters were built from in initView; getData
     * refills them in place with clear and addAll and then notifies the matching adapter.
     */
    List<AchievementChildBean.SettledRefundVosBean>  settledRefundVosBeans =new ArrayList<>();//商户退款
    List<AchievementChildBean.SettledVosBean>        settledVosBeans = new ArrayList<>();//商户收入
    List<AchievementChildBean.InvestRefundVosBean>   investRefundVosBeans = new ArrayList<>();//交易退款
    List<AchievementChildBean.InvestVosBean>         investVosBeans = new ArrayList<>();//交易收入

    ManagerPerformanceItemsettledRefundVosAdapter    managerPerformanceItemsettledRefundVosAdapter;//商户退款
    ManagerPerformanceItemsettledVosAdapter          managerPerformanceItemsettledVosAdapter;//商户收入
    ManagerPerformanceItemInvestRefundVosAdapter     managerPerformanceItemInvestRefundVosAdapter;//交易退款
    ManagerPerformanceIteminvestVosAdapter           managerPerformanceIteminvestVosAdapter;//交易收入
    /**
     * beginDay and endDay form the date range that getData sends; both start as today's date.
     * userId comes from the intent and keys both requests.
     */
    String                beginDay,endDay,    userId, name , level;
    @Bind(R.id.imgarrow1)
    ImageView             imgarrow1;
    @Bind(R.id.imgarrow2)
    ImageView             imgarrow2;
    @Bind(R.id.imgarrow3)
    ImageView             imgarrow3;
    @Bind(R.id.imgarrow4)
    ImageView             imgarrow4;
    @Bind(R.id.imgarrow5)
    ImageView             imgarrow5;
    @Bind(R.id.timeshow)
    TextView              timeshow;
    /**
     * Detail block parsed from the last successful getData response for the chosen section.
     */
    AchievementChildBean  achievementChildBean;
    /**
     * Replaced by the intent value in onCreate; "3" hides the left menu and makes getData always
     * read the "me" block.
     */
    String Type = "1";//3 表示查看下级业务员
    /**
     * Value holds the chosen menu entry's value ("1", "2" or "3"); flag is "0" for a refresh and
     * "1" for a load-more and is passed into getData as an argument rather than read there.
     */
    String         Value, flag = "0";
    /**
     * Page counter: reset to 1 on every refresh, incremented on load-more and stepped back by one
     * when a load-more fails.
     */
    int            currentPage = 1;
    /**
     * nodata1 to nodata4 take the place of the merchant income, merchant refund, trade income and
     * trade refund lists when the matching list has nothing to show.
     */
    @Bind(R.id.nodata1)
    TextView       nodata1;
    @Bind(R.id.nodata2)
    TextView       nodata2;
    @Bind(R.id.nodata3)
    TextView       nodata3;
    @Bind(R.id.nodata4)
    TextView       nodata4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.performancemanager);
        // Binding has to come after setContentView so the generated binder can find every required
        // id; the fields used below are null until this call.
        ButterKnife.bind(PerformanceManagerActivity.this);
        // Type, userId, name and level come from the launching intent; Type is compared with "3"
        // straight away, so callers are expected to supply it.
        Type = getIntent().getStringExtra("Type");
        userId = getIntent().getStringExtra("userId");
        name = getIntent().getStringExtra("name");
        level = getIntent().getStringExtra("level");
        // In the "3" mode the left menu is hidden, and getData always takes the detail block from
        // the response's "me" entry.
        if (Type.equals("3")) {//查看我的下级业务员 不显示那侧的栏目
            agentsList.setVisibility(View.GONE);
        } else {
            agentsList.setVisibility(View.VISIBLE);
        }
        //初始化时间默认为当天
        todayBn.setBackgroundResource(R.drawable.bord_line_all_orange_white);
        // Today's quick button starts highlighted to match the default range set next; the same
        // background and #FF5900 text colour are applied when todayBn is tapped.
        todayTxt.setTextColor(Color.parseColor("#FF5900"));
        beginDay = DateUtils.getCurrentDate();
        endDay = DateUtils.getCurrentDate();
        // initView must run before getachievementDayCountAll, because its success callback reads
        // menuBeanList.get(0) and getData relies on mRefreshLayout and the four adapters that
        // initView creates.
        initView();
        getachievementDayCountAll();
    }

    /**
     * Fetches the overall totals for userId, sent both in the path and as a query parameter, and
     * fills the top summary; only after that does it load the details. An empty body or a null
     * bean leaves the summary untouched and loads nothing, and a failed request only shows a
     * toast.
     */
    public void getachievementDayCountAll() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", userId + "");
        HttpUtils.getInstance().get("https://api.performance.example/wxPlatform/achievementDayCount/all/" + userId, map, new XCallBack() {
            @Override
            public void onResponse(String result) {
                if (!TextUtils.isEmpty(result)) {
                    final PerformanceBean bean = FastJsonUtil.getObject(result, PerformanceBean.class);
                    if (bean != null) {
                            // Each total is passed through PayUtils.getNoZeroValue and followed by
                            // 元, with a count in brackets where the bean has one; for example,
                            // rechargeTotal with registerNum 5 reads "<total>元(5个)". The refund
                            // lines get a 退款： prefix.
                            registerNum.setText(PayUtils.getNoZeroValue(bean.getData().getRechargeTotal() + "") + "元(" + bean.getData().getRegisterNum() + "个)");
                            rechargeRefundTotal.setText("退款：" + PayUtils.getNoZeroValue(bean.getData().getRechargeRefundTotal() + "") + "元(" + bean.getData().getRegisterRefundNum() + "个)");
                            transactionTmount.setText(PayUtils.getNoZeroValue(bean.getData().getTransactionTmount() + "") + "元");
                            transactionRefundTmount.setText("退款：" + PayUtils.getNoZeroValue(bean.getData().getTransactionRefundTmount() + "") + "元");
                            tradeTotal.setText(PayUtils.getNoZeroValue(bean.getData().getTradeTotal() + "") + "元");
                            cardNum.setText(bean.getData().getCardNum() + "个");
                            //默认按第一项加载明细
                            Value = menuBeanList.get(0).getValue();
                            currentPage = 1;
                            flag = "0";
                            getData(flag);
                    }
                }
            }

            @Override
            public void onFail(String result) {
                ToathUtil.ToathShow(PerformanceManagerActivity.this, "您的网络不给力，请稍后再试");
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 初始化
     */
    private void initView() {
        // A pull-down restarts from page 1 and reloads with flag "0", so the response closes the
        // refresh state rather than the load-more state.
        mRefreshLayout = findViewById(R.id.refreshLayout);
        /**
         * 第一步：设置刷新事件的监听事件
         */
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                currentPage = 1;
                flag = "0";
                getData(flag);
            }
        });
        /**
         * 第二步：设置加载更多的监听事件
         */
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                //获取数据，并且将查询返回的内容放到item中
                currentPage++;
                // currentPage has just been incremented; flag "1" makes getData close the
                // load-more state and, on failure, undo that increment.
                flag = "1";
                getData(flag);
            }
        });
        //设置下拉刷新
        int time = new Random().nextInt(7 * 24 * 60 * 60 * 1000);
        // The header's last-update time is set to now minus a random offset below 7*24*60*60*1000
        // = 604,800,000 ms, which is one week and fits in an int; for example, an offset of
        // 86,400,000 shows an update one day ago.
        mClassicsHeader = ((ClassicsHeader) mRefreshLayout.getRefreshHeader());
        mClassicsHeader.setLastUpdateTime(new Date(System.currentTimeMillis() - time));
        mClassicsHeader.setTimeFormat(new SimpleDateFormat("更新于 MM-dd HH:mm", Locale.CHINA));
        // This call comes after the SimpleDateFormat one, so the DynamicTimeFormat pattern is the
        // format the header ends up with.
        mClassicsHeader.setTimeFormat(new DynamicTimeFormat("更新于 %s"));
        mDrawableProgress = ((ImageView) mClassicsHeader.findViewById(3)).getDrawable();
        // When the image is layered, only its first layer is kept in mDrawableProgress.
        if (mDrawableProgress instanceof LayerDrawable) {
            mDrawableProgress = ((LayerDrawable) mDrawableProgress).getDrawable(0);
        }
        // Menu order fixes the mapping from position to Value: 0 → "3" (业务员), 1 → "2" (代理商), 2 →
        // "1" (我的业绩); getData turns these values into the "salesman", "agent" and "me" keys.
        menuBeanList = new ArrayList<>();
        menuBeanList.add(new HomeMenuBean("业务员", "3"));
        menuBeanList.add(new HomeMenuBean("代理商", "2"));
        menuBeanList.add(new HomeMenuBean("我的业绩", "1"));
        List<ClassifyBean.DataBean.CategoriesBean> menus = new ArrayList<>();
        // The adapter takes category beans, so each menu entry is copied into a new bean that
        // carries only its name; the values stay in menuBeanList.
        for (HomeMenuBean menu : menuBeanList) {
            menus.add(new ClassifyBean.DataBean.CategoriesBean());
            menus.get(menus.size() - 1).setName(menu.getName());
        }
        mAdapter = new PerformanceLeftAdapter(this, menus);
        agentsList.setAdapter(mAdapter);
        // Row 0 starts selected, which agrees with getachievementDayCountAll defaulting Value to
        // menuBeanList.get(0).
        mAdapter.setSelectItem(0);
        CustomProgressDialog.setListViewHeightBasedOnChildren(agentsList);
        agentsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    final int position, long id) {
                // A tap highlights the row, takes its Value by position and reloads from page 1
                // with the current date range.
                mAdapter.setSelectItem(position);
                mAdapter.notifyDataSetInvalidated();
                Value = menuBeanList.get(position).getValue();
                currentPage = 1;
                flag = "0";
                getData(flag);
            }
        });

        //_________________________________ 商户退款Adapter
        managerPerformanceItemsettledRefundVosAdapter = new ManagerPerformanceItemsettledRefundVosAdapter(this, settledRefundVosBeans);
        // The four detail adapters are created over the field lists, which getData later refills
        // before notifying each adapter.
        settledRefundVosListview.setAdapter(managerPerformanceItemsettledRefundVosAdapter);

        //_________________________________ 商户收入Adapter
        managerPerformanceItemsettledVosAdapter = new ManagerPerformanceItemsettledVosAdapter(this, settledVosBeans);
        settledVosListView.setAdapter(managerPerformanceItemsettledVosAdapter);
        //_________________________________ 交易退款
        managerPerformanceItemInvestRefundVosAdapter = new ManagerPerformanceItemInvestRefundVosAdapter(this, investRefundVosBeans);
        investRefundVosListview.setAdapter(managerPerformanceItemInvestRefundVosAdapter);

        //_________________________________ 交易收入
        managerPerformanceIteminvestVosAdapter = new ManagerPerformanceIteminvestVosAdapter(this, investVosBeans);
        investVosListView.setAdapter(managerPerformanceIteminvestVosAdapter);
    }

    /**
     * 获取业绩是数据
     * flag=0表示刷新 flag=1表示加载更多
     */
    public void getData(final String flag) {
        // Loads the detail block for userId between beginDay and endDay, sent under the keys
        // beginMonth and endMonth. The flag parameter ("0" refresh, "1" load-more) is captured by
        // the callback, so which state gets closed does not depend on later changes to the field
        // of the same name.
        Map<String, String> map = new HashMap<>();
        map.put("userId", userId + "");
        map.put("beginMonth", beginDay);
        map.put("endMonth", endDay);
        HttpUtils.getInstance().get("https://api.performance.example/wxPlatform/achievementDayCount/date", map, new XCallBack() {
            @Override
            public void onResponse(String result) {
                //关闭刷新状态
                if (flag.equals("0")) {
                    // The refresh state is closed before any parsing, so the spinner stops even
                    // when the body is empty, the code is not "200" or parsing throws.
                    mRefreshLayout.finishRefresh();
                } else {
                    mRefreshLayout.finishLoadMore();
                }
                if (!TextUtils.isEmpty(result)) {
                    try {
                        JSONObject resultObj = new JSONObject(result);
                        // org.json getString throws when a key is missing, so a body without code,
                        // message or data ends in the catch and its toast; a code other than "200"
                        // leaves the screen unchanged.
                        String code = resultObj.getString("code");
                        // message is read only through this call, which still throws if the key is
                        // absent; its value is discarded.
                        resultObj.getString("message");
                        if (code.equals("200")) {
                            String data = resultObj.getString("data");
                            JSONObject jobj = new JSONObject(data);
                            // With Type "3", the "me" block is always used; otherwise Value picks
                            // the block: "1" → me, "2" → agent, "3" → salesman. For example, after
                            // tapping menu row 1, Value is "2" and the "agent" object is parsed.
                            if (Type.equals("3")) {
                                //查看业务员
                                String me = jobj.getString("me");
                                achievementChildBean = FastJsonUtil.getObject(me, AchievementChildBean.class);
                            } else {
                                if (Value.equals("1")) {
                                    //我的业绩
                                    String me = jobj.getString("me");
                                    achievementChildBean = FastJsonUtil.getObject(me, AchievementChildBean.class);
                                } else if (Value.equals("2")) {
                                    //代理商
                                    String agent = jobj.getString("agent");
                                    achievementChildBean = FastJsonUtil.getObject(agent, AchievementChildBean.class);
                                } else if (Value.equals("3")) {
                                    //业务员
                                    String salesman = jobj.getString("salesman");
                                    achievementChildBean = FastJsonUtil.getObject(salesman, AchievementChildBean.class);
                                }
                            }
                            // If parsing yields null, nothing below runs and every section keeps
                            // its previous content.
                            if (achievementChildBean != null) {
                                // Section totals use the same formatting as the top summary, with
                                // a 合计： prefix; cardNum2 and the three trade totals below are set
                                // without a prefix.
                                rechargeTotal2.setText("合计：" + PayUtils.getNoZeroValue(achievementChildBean.getRechargeTotal() + "") + "元(" + achievementChildBean.getRegisterNum() + "个)");
                                rechargeRefundTotal2.setText("退款：" + PayUtils.getNoZeroValue(achievementChildBean.getRechargeRefundTotal() + "") + "元(" + achievementChildBean.getRegisterRefundNum() + "个)");
                                transactionTmount2.setText("合计：" + PayUtils.getNoZeroValue(achievementChildBean.getTransactionTmount() + "") + "元");
                                transactionRefundTmount2.setText("退款：" + PayUtils.getNoZeroValue(achievementChildBean.getTransactionRefundTmount() + "") + "元");
                                tradeTotal2.setText("合计：" + PayUtils.getNoZeroValue(achievementChildBean.getTradeTotal() + "") + "元");
                                cardNum2.setText(achievementChildBean.getCardNum() + "个");
                                tradeTotalWx.setText(PayUtils.getNoZeroValue(achievementChildBean.getTradeTotalWx() + "") + "元");
                                tradeTotalZfb.setText(PayUtils.getNoZeroValue(achievementChildBean.getTradeTotalZfb() + "") + "元");
                                tradeTotalYsf.setText(PayUtils.getNoZeroValue(achievementChildBean.getTradeTotalYsf() + "") + "元");
                                //开始添加数据
                                //商户收入
                                settledVosBeans.clear();
                                // The income list is cleared before the null check, so a missing
                                // settledVos array empties the list and shows nodata1.
                                if (achievementChildBean.getSettledVos() != null) {
                                    settledVosBeans.addAll(achievementChildBean.getSettledVos());
                                }
                                managerPerformanceItemsettledVosAdapter.notifyDataSetChanged();
                                if (settledVosBeans.size() > 0) {
                                    nodata1.setVisibility(View.GONE);
                                    settledVosListView.setVisibility(View.VISIBLE);
                                } else {
                                    settledVosListView.setVisibility(View.GONE);
                                    nodata1.setVisibility(View.VISIBLE);
                                }
                                //商户退款
                                if (achievementChildBean.getSettledRefundVos() != null) {
                                    // Unlike the income list, the refund list is cleared only when
                                    // the response carries one; a null refund array leaves the
                                    // backing list as it was and just hides the ListView behind
                                    // nodata2.
                                    settledRefundVosBeans.clear();
                                    settledRefundVosBeans.addAll(achievementChildBean.getSettledRefundVos());
                                    managerPerformanceItemsettledRefundVosAdapter.notifyDataSetChanged();
                                    if (settledRefundVosBeans.size() > 0) {
                                        nodata2.setVisibility(View.GONE);
                                        settledRefundVosListview.setVisibility(View.VISIBLE);
                                    } else {
                                        nodata2.setVisibility(View.VISIBLE);
                                        settledRefundVosListview.setVisibility(View.GONE);
                                    }
                                } else {
                                    nodata2.setVisibility(View.VISIBLE);
                                    settledRefundVosListview.setVisibility(View.GONE);
                                }
                                //交易收入
                                investVosBeans.clear();
                                // Trade income follows the merchant-income pattern: cleared first,
                                // refilled when present, with nodata3 shown when nothing was
                                // added.
                                if (achievementChildBean.getInvestVos() != null) {
                                    investVosBeans.addAll(achievementChildBean.getInvestVos());
                                }
                                managerPerformanceIteminvestVosAdapter.notifyDataSetChanged();
                                if (investVosBeans.size() > 0) {
                                    nodata3.setVisibility(View.GONE);
                                    investVosListView.setVisibility(View.VISIBLE);
                                } else {
                                    investVosListView.setVisibility(View.GONE);
                                    nodata3.setVisibility(View.VISIBLE);
                                }

                                //交易退款
                                if (achievementChildBean.getInvestRefundVos() != null) {
                                    // Trade refunds follow the merchant-refund pattern above,
                                    // toggling nodata4 instead.
                                    investRefundVosBeans.clear();
                                    investRefundVosBeans.addAll(achievementChildBean.getInvestRefundVos());
                                    managerPerformanceItemInvestRefundVosAdapter.notifyDataSetChanged();
                                    if (investRefundVosBeans.size() > 0) {
                                        nodata4.setVisibility(View.GONE);
                                        investRefundVosListview.setVisibility(View.VISIBLE);
                                    } else {
                                        nodata4.setVisibility(View.VISIBLE);
                                        investRefundVosListview.setVisibility(View.GONE);
                                    }
                                } else {
                                    nodata4.setVisibility(View.VISIBLE);
                                    investRefundVosListview.setVisibility(View.GONE);
                                }

                                // The height helper receives each ListView only after all four
                                // adapters have been notified, so it is handed the lists with
                                // their new rows.
                                CustomProgressDialog.setListViewHeightBasedOnChildren(settledRefundVosListview);
                                CustomProgressDialog.setListViewHeightBasedOnChildren(settledVosListView);
                                CustomProgressDialog.setListViewHeightBasedOnChildren(investRefundVosListview);
                                CustomProgressDialog.setListViewHeightBasedOnChildren(investVosListView);
                            }
                        }
                    } catch (Exception e) {
                        // Any exception during parsing or view updates, including a missing JSON
                        // key, is reported with the same toast as a failed request.
                        ToathUtil.ToathShow(PerformanceManagerActivity.this, "您的网络不给力，请稍后再试");
                    }
                }
            }

            @Override
            public void onFail(String result) {
                // On failure the captured flag again decides which state to close; a failed
                // load-more also steps currentPage back by one, undoing the onLoadMore increment
                // (for example, 3 back to 2).
                if (flag.equals("0")) {
                    mRefreshLayout.finishRefresh();
                } else {
                    currentPage--;
                    mRefreshLayout.finishLoadMore();
                }
                ToathUtil.ToathShow(PerformanceManagerActivity.this, "您的网络不给力，请稍后再试");
            }
        });
    }

    /**
     * One handler serves all nine bound views and picks its branch by view id; these ids must
     * match those wired in the generated binder.
     */
    @OnClick({R.id.back, R.id.selectBn, R.id.rechargeTotalOpenBn, R.id.rechargeRefundTotalOpenBn, R.id.transactionTmountOpenBn, R.id.transactionRefundTmountOpenBn, R.id.tradeTotalOpenBn,  R.id.yesBn, R.id.todayBn})
    public void onButterKnifeBtnClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.selectBn:
                // Opens the two-date picker anchored on the tapped view; only begintime and
                // endtime from the callback are used, as the new range.
                CustomProgressDialog.showTwoPopupWindowDateSelect(this, "", view, new CustomProgressDialog.ContentTimeCallback() {
                    @Override
                    public void callback(boolean isshow, String begintime, String endtime) {
                        // A custom range removes the highlight from both quick-day buttons, shows
                        // the range as "begin~end" in timeshow and reloads from page 1.
                        yesBn.setBackgroundResource(R.drawable.bord_line_all_black_white);
                        yesTxt.setTextColor(Color.parseColor("#333333"));
                        todayBn.setBackgroundResource(R.drawable.bord_line_all_black_white);
                        todayTxt.setTextColor(Color.parseColor("#333333"));
                        beginDay = begintime;
                        endDay = endtime;
                        timeshow.setText(beginDay + "~" + endDay);
                        currentPage = 1;
                        flag = "0";
                        getData(flag);
                    }
                });

                break;
            //_________________________________商户收入流水展开或关闭 opentag1 控制 settledVosLayout 显示 imgarrow1向上或向下箭头
            case R.id.rechargeTotalOpenBn:
                // Each OpenBn case flips its own flag, then shows or hides its section with an up
                // arrow when open and a down arrow when closed; the five flags are independent, so
                // several sections can be open at once.
                opentag1 = !opentag1;
                if (opentag1) {
                    imgarrow1.setImageResource(R.drawable.up_arrow);
                    settledVosLayout.setVisibility(View.VISIBLE);
                } else {
                    imgarrow1.setImageResource(R.drawable.down_arrow);
                    settledVosLayout.setVisibility(View.GONE);
                }
                break;
            //_________________________________商户退款流水展开或关闭 opentag2
            case R.id.rechargeRefundTotalOpenBn:
                opentag2 = !opentag2;
                if (opentag2) {
                    imgarrow2.setImageResource(R.drawable.up_arrow);
                    settledRefundVosLayout.setVisibility(View.VISIBLE);
                } else {
                    imgarrow2.setImageResource(R.drawable.down_arrow);
                    settledRefundVosLayout.setVisibility(View.GONE);
                }
                break;
            //_________________________________交易收入流水展开或关闭 opentag3 控制 investVosLayout 显示 imgarrow3向上或向下箭头
            case R.id.transactionTmountOpenBn:
                opentag3 = !opentag3;
                if (opentag3) {
                    imgarrow3.setImageResource(R.drawable.up_arrow);
                    investVosLayout.setVisibility(View.VISIBLE);
                } else {
                    imgarrow3.setImageResource(R.drawable.down_arrow);
                    investVosLayout.setVisibility(View.GONE);
                }
                break;
            //_________________________________交易退款流水展开或关闭 opentag4
            case R.id.transactionRefundTmountOpenBn:
                opentag4 = !opentag4;
                if (opentag4) {
                    imgarrow4.setImageResource(R.drawable.up_arrow);
                    investRefundVosLayout.setVisibility(View.VISIBLE);
                } else {
                    imgarrow4.setImageResource(R.drawable.down_arrow);
                    investRefundVosLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.tradeTotalOpenBn:
                opentag5 = !opentag5;
                if (opentag5) {
                    imgarrow5.setImageResource(R.drawable.up_arrow);
                    TradeLayout.setVisibility(View.VISIBLE);
                } else {
                    imgarrow5.setImageResource(R.drawable.down_arrow);
                    TradeLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.yesBn:
                // Yesterday and today are single-day ranges: beginDay and endDay get the same
                // date, the tapped button takes the highlight from the other one, and timeshow
                // returns to the 按日选择 label.
                yesBn.setBackgroundResource(R.drawable.bord_line_all_orange_white);
                yesTxt.setTextColor(Color.parseColor("#FF5900"));
                todayBn.setBackgroundResource(R.drawable.bord_line_all_black_white);
                todayTxt.setTextColor(Color.parseColor("#333333"));
                timeshow.setText("按日选择");
                beginDay = DateUtils.getYesterday();
                endDay = DateUtils.getYesterday();
                currentPage = 1;
                flag = "0";
                getData(flag);
                break;
            // Mirror of the yesBn case using DateUtils.getCurrentDate, which restores the range
            // that onCreate starts with.
            case R.id.todayBn:
                yesBn.setBackgroundResource(R.drawable.bord_line_all_black_white);
                yesTxt.setTextColor(Color.parseColor("#333333"));
                todayBn.setBackgroundResource(R.drawable.bord_line_all_orange_white);
                todayTxt.setTextColor(Color.parseColor("#FF5900"));
                timeshow.setText("按日选择");
                beginDay = DateUtils.getCurrentDate();
                endDay = DateUtils.getCurrentDate();
                currentPage = 1;
                flag = "0";
                getData(flag);
                break;

        }
    }

}
