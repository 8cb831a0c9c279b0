/*
 * Shows a paged list of direct merchants for the signed-in user and a chosen month, filtered by
 * process status, phone number, salesperson and a choice flag. onCreate reads the launch extras
 * and wires the views, and onResume loads page 1. Every filter change resets currentPage to 1 and
 * calls getData with flag "0" to replace the list, while a pull-up calls it with "1" to append.
 * Each getData response triggers getData2, which queries the same endpoint with status "3" only to
 * update the rejected count on the second tab. The filters live in fields that both requests read.
 */
package com.ui.module.home.businessinfo;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.App;
import com.bean.DirectMerchantBean;
import com.bean.PopBean;
import com.bean.StatDirectMerchant;
import com.http.HttpUtils;
import com.http.XCallBack;
import com.quaneza.assetapp.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ui.adapter.DirectMerchantListAdapter;
import com.ui.module.BaseActivity;
import com.ui.util.CustomProgressDialog;
import com.ui.util.DateUtils;
import com.ui.util.DynamicTimeFormat;
import com.ui.util.PopupWindowUtils;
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
 * 直营商户列表
 */
public class DirectMerchantListActivity extends BaseActivity {
    /**
     * Displays mlist through mAdapter. Tapping a row opens BusinessInfoStep2Activity for that
     * merchant.
     */
    @Bind(R.id.rv)
    ListView mRv;
    /**
     * Empty-state container. It is shown only when a refresh returns zero rows and hidden when a
     * refresh returns at least one.
     */
    @Bind(R.id.nodataImg)
    LinearLayout nodataImg;
    /**
     * Tab strip for switching between the default list and the rejected list. It is made visible
     * only when the screen starts with status "-2".
     */
    @Bind(R.id.tagLayout)
    LinearLayout tagLayout;
    @Bind(R.id.TopName)
    TextView TopName;
    @Bind(R.id.orderByTagTxt1)
    TextView orderByTagTxt1;
    @Bind(R.id.line1)
    View line1;
    @Bind(R.id.orderByTagTxt2)
    TextView orderByTagTxt2;
    @Bind(R.id.line2)
    View line2;
    /**
     * Shows the merchant count from each main response. It also serves as the anchor view for the
     * salesperson popup.
     */
    @Bind(R.id.merchantCnt)
    TextView merchantCnt;
    @Bind(R.id.txMonth)
    TextView txMonthTv;
    @Bind(R.id.allTv)
    TextView allTv;
    @Bind(R.id.Editphone)
    EditText Editphone; //搜索手机号
    @Bind(R.id.yesBn)
    LinearLayout yesBn; //精选
    @Bind(R.id.yesTxt)
    TextView yesTxt;

    DirectMerchantListAdapter mAdapter;
    /**
     * The adapter is built on this same list instance. getData therefore mutates it in place and
     * then calls notifyDataSetChanged instead of giving the adapter a new list.
     */
    List<DirectMerchantBean.DataBean.RowsBean> mlist = new ArrayList<>();
    /**
     * 1-based page number sent with each request. A load-more increments it before the request and
     * decrements it again when that page comes back empty or the request fails, so the next
     * pull-up asks for the same page again.
     */
    int currentPage = 1;
    /**
     * "0" means refresh and replace; "1" means load more and append. getData takes the value as a
     * parameter that shadows this field, so each callback sees the mode it was started with.
     */
    String flag = "0";
    /**
     * Year-month sent as txMonth in both requests. onCreate always replaces this initial value
     * with either the MonthDate extra or the current month.
     */
    String txMonth = "2020-05";
    /*搜索手机号*/
    String telPhone = "";
    /*筛选 销售人员userId*/
    String saleId = "";
    /*1不精选 ----- 2精选*/
    String isChoicest = "1";
    /**
     * Tracks whether the choice button is switched on. It stays in step with isChoicest: true
     * pairs with "2" and false with "1".
     */
    boolean isselect = false;

    private RefreshLayout mRefreshLayout;
    private ClassicsHeader mClassicsHeader;
    private Drawable mDrawableProgress;
    String processStatus;//业务流程状态  -2默认 3签约拒绝
    /**
     * Launch extra. When present it becomes txMonth; otherwise the current month is used.
     */
    String MonthDate;
    String Name;
    /**
     * Signed-in user's id as text, sent as userId by both list requests.
     */
    String userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_directmerchantlist);
        ButterKnife.bind(this);
        // A missing processStatus extra becomes "-2" just below, so every later equals check runs
        // on a non-null value.
        processStatus = getIntent().getStringExtra("processStatus");
        Name = getIntent().getStringExtra("TopName");
        MonthDate = getIntent().getStringExtra("MonthDate");
        if (!TextUtils.isEmpty(Name)) {
            TopName.setText(Name);
        }
        if (TextUtils.isEmpty(processStatus)) {
            processStatus = "-2";
        }

        /*精选*/
        if (processStatus.equals("1")) {
            // The choice button is visible only for status "1". This matches getData, which sends
            // isChoicest only for that status.
            yesBn.setVisibility(View.VISIBLE);
        } else {
            yesBn.setVisibility(View.GONE);
        }
        /*默认状态显示标签切换*/
        if (processStatus.equals("-2")) {
            tagLayout.setVisibility(View.VISIBLE);
        }
        mRefreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        Random random = new Random();
        // 7*24*60*60*1000 is 604,800,000 ms, which is one week and fits in an int. The header
        // therefore shows a last-update time at a random point within the past week.
        int time = random.nextInt(7 * 24 * 60 * 60 * 1000);
        mClassicsHeader = (ClassicsHeader) mRefreshLayout.getRefreshHeader();
        mClassicsHeader.setLastUpdateTime(new Date(System.currentTimeMillis() - time));
        mClassicsHeader.setTimeFormat(new SimpleDateFormat("更新于 MM-dd HH:mm", Locale.CHINA));
        // This second setTimeFormat replaces the SimpleDateFormat set on the line above, so the
        // DynamicTimeFormat pattern is the one in effect.
        mClassicsHeader.setTimeFormat(new DynamicTimeFormat("更新于 %s"));
        // 3 is the id ClassicsHeader assigns to its progress image
        mDrawableProgress = ((ImageView) mClassicsHeader.findViewById(3)).getDrawable();
        // When the progress image is layered, only its first layer is kept in mDrawableProgress.
        if (mDrawableProgress instanceof LayerDrawable) {
            mDrawableProgress = ((LayerDrawable) mDrawableProgress).getDrawable(0);
        }
        // A pull-down always restarts from page 1 in replace mode.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                currentPage = 1;
                flag = "0";
                getData(flag);
            }
        });
        // A pull-up moves to the next page before requesting it. getData undoes the increment when
        // the page is empty or the request fails.
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                currentPage++;
                flag = "1";
                getData(flag);
            }
        });
        mAdapter = new DirectMerchantListAdapter(DirectMerchantListActivity.this, mlist);
        mRv.setAdapter(mAdapter);
        mRv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(DirectMerchantListActivity.this, BusinessInfoStep2Activity.class);
                // Values come from the tapped row of mlist, which is the same list the adapter
                // draws, so position indexes the matching merchant.
                intent.putExtra("userId", "" + mlist.get(position).getAppUserId());
                intent.putExtra("processStatus", "" + processStatus);
                try {
                    // Takes the first seven characters of createDate, the year-month prefix. If
                    // createDate is null or shorter, the exception is swallowed and the intent
                    // simply carries no MonthDate.
                    intent.putExtra("MonthDate", "" + mlist.get(position).getCreateDate().substring(0, 7));
                } catch (Exception e) {

                }
                intent.putExtra("TopName", "" + Name);
                startActivity(intent);
            }
        });
        // Requires the app's user info to be loaded by the time this screen is created.
        userId = "" + App.instance.getUserInfo().getData().getUserId();
        if (!TextUtils.isEmpty(MonthDate)) {
            txMonth = MonthDate;
        } else {
            txMonth = DateUtils.getCurrentMonth();
        }
        // Dashes are swapped for dots only in the label. txMonth keeps the dashed form that the
        // requests send.
        txMonthTv.setText(txMonth.replaceAll("-", "."));

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first load happens here rather than in onCreate, since onResume runs right after it.
        // Returning from the detail screen also reloads page 1 with the current filters.
        currentPage = 1;
        flag = "0";
        getData(flag);
    }

    /**
     * 直营团队的销售人员列表
     */
    public void directSalesmanList(CallSalesMansBack callSalesMansBack) {
        // The user id goes in the request path, so the query map is sent empty.
        Map map = new HashMap();
        HttpUtils.getInstance().get("https://api.merchant.example/business/shopInfo/directSalesmanList/" + App.instance.getUserInfo().getData().getUserId(), map, new XCallBack() {

            @Override
            public void onResponse(String JsonResult) {
                // The callback runs only when the body is non-empty and parses. A failure shows a
                // toast and never reaches the callback, so callers only ever receive success as
                // true.
                if (!TextUtils.isEmpty(JsonResult)) {
                    StatDirectMerchant result = FastJsonUtil.getObject(JsonResult, StatDirectMerchant.class);

                    if (null != result) {
                        List<StatDirectMerchant.DataBean> list = result.getData();
                        callSalesMansBack.finish(true, list);
                    }
                }
            }

            @Override
            public void onFail(String error) {
                ToathUtil.ToathShow(DirectMerchantListActivity.this, "您的网络不给力，请稍后再试");
            }
        });
    }

    /**
     * Receives the salesperson list from directSalesmanList. The list may be null if the parsed
     * response had no data.
     */
    public interface CallSalesMansBack {
        void finish(boolean success, List<StatDirectMerchant.DataBean> list);
    }


    /**
     * Loads one page of merchants using the current filter fields. With flag "0" the result
     * replaces mlist; with "1" it is appended to mlist.
     */
    public void getData(final String flag) {
        Map map = new HashMap();
        map.put("userId", "" + userId);
        map.put("txMonth", txMonth);
        map.put("processStatus", processStatus);
        map.put("telPhone", telPhone);
        map.put("saleId", saleId);
        // isChoicest is sent only for status "1", the only status that shows the choice button.
        if (processStatus.equals("1")) {
            map.put("isChoicest", isChoicest);
        }
        map.put("currentPage", "" + currentPage);
        // Pages hold 10 rows each.
        map.put("pageSize", "10");
        HttpUtils.getInstance().get("https://api.merchant.example/business/shopInfo/directMerchantList", map, new XCallBack() {
            @Override
            public void onResponse(String result) {
                // Stops whichever indicator started this request, based on the flag captured for
                // it.
                if (flag.equals("0")) {
                    mRefreshLayout.finishRefresh();
                } else {
                    mRefreshLayout.finishLoadMore();
                }
                // getData2 fires after every response that arrives here, even an empty or
                // unparsable one, so the rejected-tab count refreshes with each list load.
                getData2();
                if (!TextUtils.isEmpty(result)) {
                    DirectMerchantBean directMerchantBean = FastJsonUtil.getObject(result, DirectMerchantBean.class);
                    if (null != directMerchantBean) {
                        // Any missing field in the response throws here. The throw is swallowed,
                        // and the list stays as it was, though the merchant count may already be set.
                        try {
                            merchantCnt.setText("商户数：" + directMerchantBean.getData().getMerchantCnt());
                            // On the rejected tab, the main response's total already equals the
                            // rejected count, so the label is set directly from it.
                            if (processStatus.equals("3")) {//签约拒绝
                                /*总数*/
                                orderByTagTxt2.setText("签约拒绝(" + directMerchantBean.getData().getTotal() + ")");
                            }
                            // Refresh mode clears mlist before checking the count. An empty page
                            // therefore leaves the list empty and shows the empty-state view.
                            if (flag.equals("0")) {
                                List<DirectMerchantBean.DataBean.RowsBean> tempList = directMerchantBean.getData().getRows();
                                int rowCount = tempList.size();
                                mlist.clear();
                                if (rowCount > 0) {
                                    nodataImg.setVisibility(View.GONE);
                                    mlist.addAll(tempList);
                                    mAdapter.notifyDataSetChanged();
                                } else {
                                    nodataImg.setVisibility(View.VISIBLE);
                                    mAdapter.notifyDataSetChanged();
                                }

                            } else {
                                List<DirectMerchantBean.DataBean.RowsBean> tempList = directMerchantBean.getData().getRows();
                                // Load-more mode only appends. The empty-state view is not
                                // touched, because earlier pages are still shown.
                                if (tempList.size() > 0) {
                                    mlist.addAll(tempList);
                                    mAdapter.notifyDataSetChanged();
                                } else {
                                    // For example, after page 2 a pull-up requests page 3. If page
                                    // 3 has zero rows, currentPage drops back to 2, so the next
                                    // pull-up requests page 3 again.
                                    currentPage--;
                                }

                            }
                        } catch (Exception e) {

                        }
                    }
                }
            }

            @Override
            public void onFail(String error) {
                // A failed refresh keeps the current list. A failed load-more rolls the page back
                // just as an empty page does.
                if (flag.equals("0")) {
                    mRefreshLayout.finishRefresh();
                } else {
                    currentPage--;
                    mRefreshLayout.finishLoadMore();

                }
                ToathUtil.ToathShow(DirectMerchantListActivity.this, "您的网络不给力，请稍后再试");
            }
        });
    }

    /**
     * 获取拒绝总数
     */
    public void getData2() {
        // Sends the same filters as getData but forces processStatus to "3". Only getTotal from
        // the response is used, to label the second tab.
        Map map = new HashMap();
        map.put("userId", "" + userId);
        map.put("txMonth", txMonth);
        map.put("processStatus", "3");
        map.put("telPhone", telPhone);
        map.put("saleId", saleId);
        map.put("isChoicest", isChoicest);
        map.put("currentPage", "" + currentPage);
        map.put("pageSize", "10");
        HttpUtils.getInstance().get("https://api.merchant.example/business/shopInfo/directMerchantList", map, new XCallBack() {
            @Override
            public void onResponse(String result) {
                if (!TextUtils.isEmpty(result)) {
                    DirectMerchantBean directMerchantBean = FastJsonUtil.getObject(result, DirectMerchantBean.class);
                    if (null != directMerchantBean) {
                        try {
                            // If the response lacks data, the exception is swallowed and the label
                            // keeps its previous count.
                            orderByTagTxt2.setText("签约拒绝(" + directMerchantBean.getData().getTotal() + ")");
                        } catch (Exception e) {

                        }

                    }
                }
            }

            @Override
            public void onFail(String error) {

                ToathUtil.ToathShow(DirectMerchantListActivity.this, "您的网络不给力，请稍后再试");
            }
        });
    }

    /**
     * One handler serves all seven clickable ids. The keyboard is hidden first, so the search
     * field loses its keyboard whichever control was tapped.
     */
    @OnClick({R.id.back, R.id.isOpenBn, R.id.orderByTag1, R.id.orderByTag2, R.id.searchBn, R.id.timeSelectBn, R.id.yesBn})
    public void onButterKnifeBtnClick(View v) {
        hideKeyboard();
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.orderByTag1:
                orderByTagTxt1.setTextColor(getResources().getColor(R.color.mainbtncolor));
                orderByTagTxt2.setTextColor(getResources().getColor(R.color.textcolor2));
                line1.setVisibility(View.VISIBLE);
                line2.setVisibility(View.INVISIBLE);
                // Switching tabs changes only processStatus and restarts at page 1. The phone,
                // salesperson, month and choice filters carry over.
                processStatus = "-2";
                currentPage = 1;
                flag = "0";
                getData(flag);
                break;
            case R.id.orderByTag2:
                orderByTagTxt1.setTextColor(getResources().getColor(R.color.textcolor2));
                orderByTagTxt2.setTextColor(getResources().getColor(R.color.mainbtncolor));
                line1.setVisibility(View.INVISIBLE);
                line2.setVisibility(View.VISIBLE);
                processStatus = "3";
                currentPage = 1;
                flag = "0";
                getData(flag);
                break;

            case R.id.searchBn:
                // telPhone is assigned before the empty check. An empty entry therefore clears the
                // stored phone filter even though no reload happens now, and the next reload from
                // another control runs without it.
                telPhone = Editphone.getText().toString();
                if (TextUtils.isEmpty(telPhone)) {
                    ToathUtil.ToathShow(DirectMerchantListActivity.this, "请输入手机号");
                    Editphone.requestFocus();
                    return;
                }
                currentPage = 1;
                flag = "0";
                getData(flag);
                break;
            /*选择时间*/
            case R.id.timeSelectBn:
                CustomProgressDialog.showPopupWindowDateSelect(DirectMerchantListActivity.this, "", 2, v, new CustomProgressDialog.ContentCallback() {
                    @Override
                    public void callback(boolean isok, String date) {
                        // The picked date is cut to its year-month prefix, shown with dots and
                        // stored with dashes, and the list reloads from page 1.
                        String timedate = date.substring(0, 7);
                        txMonthTv.setText(timedate.replaceAll("-", "."));
                        txMonth = timedate;
                        currentPage = 1;
                        flag = "0";
                        getData(flag);
                    }
                });
                break;
            case R.id.isOpenBn:
                // Fetches the salesperson list first and opens the popup only from its callback,
                // once data has arrived.
                directSalesmanList(new CallSalesMansBack() {
                    @Override
                    public void finish(boolean success, List<StatDirectMerchant.DataBean> list) {
                        // A null or empty salesperson list opens no popup, and the current filter
                        // stays as it is.
                        if (list == null) {
                            return;
                        }
                        if (list.size() == 0) {
                            return;
                        }
                        List<PopBean> popBeanList = new ArrayList<>();
                        // The first entry, with an empty id, stands for all salespeople.
                        popBeanList.add(new PopBean("", "所有", ""));
                        for (StatDirectMerchant.DataBean item : list) {
                            // Ids and codes are converted to text by concatenation so they fit
                            // PopBean's string fields.
                            popBeanList.add(new PopBean("" + item.getUserId(), item.getRealName(), "" + item.getUserCode()));
                        }
                        new PopupWindowUtils().showPopupWindow(DirectMerchantListActivity.this, merchantCnt, popBeanList, "",
                                new PopupWindowUtils.PopCallback() {

                                    @Override
                                    public void finishResult(String id, String name, String code) {
                                        // A name longer than two characters is cut to its first
                                        // two characters plus "..."; a three-character name, for
                                        // example, shows two characters and the dots. The cut also
                                        // applies to the name variable tested below.
                                        if (name.length() > 2) {
                                            name = name.substring(0, 2);
                                            allTv.setText(name + "...");
                                        } else {
                                            allTv.setText(name);
                                        }
                                        // "所有" is exactly two characters, so it survives the cut
                                        // unchanged. Choosing it clears saleId; any other entry
                                        // filters by its id.
                                        if (name.equals("所有")) {
                                            saleId = "";
                                        } else {
                                            saleId = id;
                                        }
                                        currentPage = 1;
                                        flag = "0";
                                        getData(flag);
                                    }
                                });
                    }
                });

                break;
            case R.id.yesBn:
                // Flips between the two states. Each state sets a matching background, text colour
                // and isChoicest value ("1" off, "2" on) before the reload below.
                if (isselect) {
                    isselect = !isselect;
                    yesBn.setBackgroundResource(R.drawable.bord_line_all_black_grep);
                    yesTxt.setTextColor(Color.parseColor("#333333"));
                    isChoicest = "1";
                } else {
                    isselect = !isselect;
                    yesBn.setBackgroundResource(R.drawable.bord_line_all_orange_white);
                    yesTxt.setTextColor(Color.parseColor("#FF5900"));
                    isChoicest = "2";
                }
                currentPage = 1;
                flag = "0";
                getData(flag);
                break;
        }
    }

}
