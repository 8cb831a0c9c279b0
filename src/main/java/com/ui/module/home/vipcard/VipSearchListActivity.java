/*
 * Shows a paged list of members from the directEquityList endpoint, filtered by month, phone
 * number and an optional salesman, with pull-to-refresh and load-more. The fields currentPage,
 * flag, txMonth, telPhone and saleId are shared state that getData reads to build each request.
 * Each filter action (the sort tabs, search, month picker and salesman popup) and each refresh
 * first sets page 1 with flag "0", then calls getData, and that response replaces the list.
 * Load-more sets flag "1" and advances the page, and that response appends to the list. The
 * salesman popup is filled by directSalesmanList through the CallSalesMansBack callback.
 */
package com.ui.module.home.vipcard;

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
import com.bean.PopBean;
import com.bean.StatDirectMerchant;
import com.bean.VipSearchBean;
import com.http.HttpUtils;
import com.http.XCallBack;
import com.quaneza.assetapp.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ui.adapter.VipDirectListAdapter;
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

//会员搜索列表
public class VipSearchListActivity extends BaseActivity {

    @Bind(R.id.rv)
    ListView mRv;
    @Bind(R.id.txMonth)
    TextView txMonthTv;
    VipDirectListAdapter mAdapter;
    /**
     * Backing list shared with mAdapter. getData clears or extends it in place and then calls
     * notifyDataSetChanged, so the adapter always sees this same instance.
     */
    List<VipSearchBean.DataBean.DirectEquityListBean.RowsBean> mlist = new ArrayList<>();

    /**
     * The page sent as currentPage. Load-more increments it before the request and rolls it back
     * when the page comes back empty or fails. For example, from page 3 a load-more asks for 4; if
     * page 4 is empty the value returns to 3, so the next load-more asks for 4 again.
     */
    int currentPage = 1; //当前页（默认第一页开始）
    /**
     * "0" means the response replaces the list and ends a refresh; any other value (only "1" is
     * set) means it appends and ends a load-more. getData receives it as a parameter of the same
     * name.
     */
    String flag ="0";

    @Bind(R.id.nodataImg)
    LinearLayout nodataImg;
    private RefreshLayout mRefreshLayout;
    private ClassicsHeader mClassicsHeader;
    private Drawable mDrawableProgress;

    String  Type;
    @Bind(R.id.isOpenBn)
    LinearLayout isOpenBn;

    @Bind(R.id.tagLayout)
    LinearLayout tagLayout;

    @Bind(R.id.TopName)
    TextView TopName;

    @Bind(R.id.orderByTagTxt1)
    TextView  orderByTagTxt1;

    @Bind(R.id.line1)
    View  line1;

    @Bind(R.id.orderByTagTxt2)
    TextView  orderByTagTxt2;

    @Bind(R.id.line2)
    View  line2;

    @Bind(R.id.merchantCnt)
    TextView merchantCnt;

    @Bind(R.id.allTv)
    TextView allTv; //所属专员

    @Bind(R.id.Editphone)
    EditText Editphone;
    /**
     * The initial value is replaced in onCreate by DateUtils.getCurrentMonth before the first
     * request.
     */
    String txMonth = "2020-05";
    String telPhone = "";
    String userId;
    /**
     * Empty means no salesman filter: getData then leaves the saleId parameter out entirely.
     */
    String saleId="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_directviplist);
        // Must run before any @Bind field is touched below, since it fills those fields.
        ButterKnife.bind(this);
        userId = App.instance.getUserInfo().getData().getUserId() + "";
        Type = getIntent().getStringExtra("Type");
        // Only Type "2" shows the salesman selector; the same value later decides whether the
        // popup offers an "所有" entry.
        if (Type.equals("2")) {
            isOpenBn.setVisibility(View.VISIBLE);
        } else {
            isOpenBn.setVisibility(View.GONE);
        }

        mRefreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        // Picks a random offset of up to 7*24*60*60*1000 = 604,800,000 ms (seven days, within int
        // range), so the header's last-update time falls somewhere in the past week.
        int rand = new Random().nextInt(7 * 24 * 60 * 60 * 1000);
        mClassicsHeader = ((ClassicsHeader) mRefreshLayout.getRefreshHeader());
        mClassicsHeader.setLastUpdateTime(new Date(new Date().getTime() - rand));
        mClassicsHeader.setTimeFormat(new SimpleDateFormat("更新于 MM-dd HH:mm", Locale.CHINA));
        mClassicsHeader.setTimeFormat(new DynamicTimeFormat("更新于 %s"));
        //3 为刷新头中进度图标的视图 id
        mDrawableProgress = ((ImageView) mClassicsHeader.findViewById(3)).getDrawable();

        // When the progress image is layered, its first layer is kept as the progress drawable.
        if (mDrawableProgress instanceof LayerDrawable) {
            mDrawableProgress = ((LayerDrawable) mDrawableProgress).getDrawable(0);
        }

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh always restarts at page 1 in replace mode, whatever page load-more had
                // reached.
                currentPage = 1;
                flag ="0";
                getData(flag);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request; getData undoes this on an empty or
                // failed load.
                currentPage++;
                flag = "1";
                getData(flag);
            }
        });

        mAdapter = new VipDirectListAdapter(this, mlist);
        mRv.setAdapter(mAdapter);
        mRv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
        txMonth = DateUtils.getCurrentMonth();
        txMonthTv.setText(txMonth);
        currentPage = 1;
        flag = "0";
        getData(flag);
    }

    @OnClick({R.id.isOpenBn, R.id.back, R.id.orderByTag1, R.id.orderByTag2, R.id.timeSelectBn, R.id.searchBn})
    public void onButterKnifeBtnClick(View view) {
        // The keyboard is hidden for every button, including back and search, before the click is
        // handled.
        hideKeyboard();
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.isOpenBn:
                // The salesman list is fetched on each tap, so the popup always reflects the
                // server's current list.
                directSalesmanList(new CallSalesMansBack() {
                    @Override
                    public void finish(boolean isSuccess, List<StatDirectMerchant.DataBean> datas) {
                        // An empty or missing list shows a toast and opens no popup.
                        if(datas==null||datas.size()==0){
                            ToathUtil.ToathShow(VipSearchListActivity.this, "暂无数据");
                            return;
                        }
                        List<PopBean> pops = new ArrayList<>();
                        // The "所有" entry has an empty id and comes first, so choosing it has the
                        // same effect as clearing the filter.
                        if (Type.equals("2")) {
                            pops.add(new PopBean("", "所有", ""));
                        }
                        for (StatDirectMerchant.DataBean bean : datas) {
                            pops.add(new PopBean(bean.getUserId() + "", bean.getRealName(), bean.getUserCode() + ""));
                        }
                        PopupWindowUtils popupWindow = new PopupWindowUtils();
                        popupWindow.showPopupWindow(VipSearchListActivity.this, merchantCnt, pops, "", new PopupWindowUtils.PopCallback() {
                            @Override
                            public void finishResult(String id, String name, String tag) {
                                // The adapter gets the full name; only the label is shortened.
                                mAdapter.setItemName(name);
                                // A name longer than two characters is cut to two and followed by
                                // "...", for example a three-character name becomes its first two
                                // characters plus "...". Names of one or two characters are shown
                                // unchanged.
                                if (name.length() > 2) {
                                    name  = name.substring(0, 2);
                                    allTv.setText(name + "...");
                                }else{
                                    allTv.setText(name);
                                }
                                // The check uses the possibly shortened name; "所有" is two
                                // characters, so it passes through unchanged. Choosing it clears
                                // saleId, and getData then sends no saleId.
                                if(name.equals("所有")){
                                    saleId ="";
                                }else {
                                    saleId  = id;
                                }
                                currentPage = 1;
                                flag ="0";
                                getData(flag);
                            }
                        });
                    }
                });
                break;
            case R.id.orderByTag1:
                // The two tabs only swap highlight colour and underline, then reload page 1;
                // nothing tab-specific is added to the request.
                orderByTagTxt1.setTextColor(getResources().getColor(R.color.mainbtncolor));
                orderByTagTxt2.setTextColor(getResources().getColor(R.color.textcolor2));
                line1.setVisibility(View.VISIBLE);
                line2.setVisibility(View.INVISIBLE);
                currentPage = 1;
                flag = "0";
                getData(flag);
                break;
            case R.id.orderByTag2:
                orderByTagTxt1.setTextColor(getResources().getColor(R.color.textcolor2));
                orderByTagTxt2.setTextColor(getResources().getColor(R.color.mainbtncolor));
                line1.setVisibility(View.INVISIBLE);
                line2.setVisibility(View.VISIBLE);
                currentPage = 1;
                flag ="0";
                getData(flag);
                break;
            case R.id.searchBn:
                // The phone text is captured only when search is pressed; typing alone does not
                // change the query.
                telPhone = Editphone.getText().toString();
                currentPage = 1;
                flag = "0";
                getData(flag);
                break;
            case R.id.timeSelectBn:
                //选择月份后按该月重新查询
                CustomProgressDialog.showPopupWindowDateSelect(VipSearchListActivity.this, "", 2, view, new CustomProgressDialog.ContentCallback() {
                    @Override
                    public void callback(boolean isSuccess, String selectDate) {
                        // Keeps the first seven characters as the month, for example "2020-05-18"
                        // becomes "2020-05", matching the form shown in txMonthTv.
                        String month = selectDate.substring(0, 7);
                        txMonthTv.setText(month);
                        txMonth = month;
                        currentPage = 1;
                        flag = "0";
                        getData(flag);
                    }
                });
                break;
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
    }

    public void directSalesmanList(final CallSalesMansBack callBack) {
        Map<String, String> params = new HashMap<>();
        params.put("type", "1");
        // The user id goes in the URL path and type=1 goes in the query. callBack runs only when
        // the body is non-empty and parses to a non-null bean, and isSuccess is then always true;
        // otherwise nothing is called and no message is shown.
        HttpUtils.getInstance().get("https://api.shop.example/shopInfo/directSalesmanList/" + App.instance.getUserInfo().getData().getUserId(), params, new XCallBack() {
            @Override
            public void onResponse(String result) {
                if (!TextUtils.isEmpty(result)) {
                    StatDirectMerchant  bean= FastJsonUtil.getObject(result, StatDirectMerchant.class);
                    if(bean!=null){
                        List<StatDirectMerchant.DataBean> datas = bean.getData();
                        callBack.finish(true, datas);
                    }
                }
            }

            @Override
            public void onFail(String reason) {
                // Only a network failure shows a message here; callBack is not called, so the
                // popup never opens.
                ToathUtil.ToathShow(VipSearchListActivity.this, "您的网络不给力，请稍后再试");
            }
        });
    }
    /**
     * Receives the parsed salesman list for the isOpenBn popup; datas may be null.
     */
    public static interface CallSalesMansBack {
        public void finish(boolean isSuccess, List<StatDirectMerchant.DataBean> datas);
    }
    /**
     * flag is passed in rather than read from the field, so each response is handled in the mode
     * it was requested in, even if another request has changed the field since.
     */
    public void getData(final String flag) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", "" + userId);
        params.put("txMonth", txMonth);
        params.put("telPhone", telPhone);
        if(!TextUtils.isEmpty(saleId)) {
            params.put("saleId", saleId);
        }
        // Pages are ten rows each, starting at 1.
        params.put("currentPage", "" + currentPage);
        params.put("pageSize", "10");
        HttpUtils.getInstance().get("https://api.shop.example/shopInfo/directEquityList", params, new XCallBack() {
            @Override
            public void onResponse(String result) {

                // The indicator for the gesture that started this request is stopped before
                // parsing, so it stops even if parsing fails.
                if (flag.equals("0")) {
                    mRefreshLayout.finishRefresh();
                } else {
                    mRefreshLayout.finishLoadMore();
                }
                if (!TextUtils.isEmpty(result)) {
                    VipSearchBean bean = FastJsonUtil.getObject(result, VipSearchBean.class);
                    if (bean != null) {
                        try {
                            // Missing data or a missing row list throws inside this try block and
                            // falls through to the catch below.
                            merchantCnt.setText("会员数：" + bean.getData().getCount());
                            if (flag.equals("0")) {
                                // Replace mode always clears first, so an empty first page shows
                                // the no-data view over an empty list.
                                mlist.clear();
                                List<VipSearchBean.DataBean.DirectEquityListBean.RowsBean> rows  = bean.getData().getDirectEquityList().getRows();
                                    if(rows.size()>0) {
                                        nodataImg.setVisibility(View.GONE);
                                        mlist.addAll(rows);
                                        mAdapter.notifyDataSetChanged();
                                    }else{
                                        nodataImg.setVisibility(View.VISIBLE);
                                        mAdapter.notifyDataSetChanged();
                                    }
                            } else {
                                List<VipSearchBean.DataBean.DirectEquityListBean.RowsBean> rows  = bean.getData().getDirectEquityList().getRows();
                                if (rows.size() >0) {
                                    mlist.addAll(rows);
                                    mAdapter.notifyDataSetChanged();
                                }else{
                                    // An empty appended page means there is nothing more, so the
                                    // page number goes back to the last page that had rows.
                                    currentPage--;
                                }
                            }
                        } catch (Exception e) {
                            // On a parse error the list is redrawn as it is, and a load-more also
                            // gives back its page number; replace mode keeps page 1.
                            mAdapter.notifyDataSetChanged();
                            if (!flag.equals("0")) {
                                currentPage--;
                            }

                        }
                    }
                }
            }

            @Override
            public void onFail(String reason) {
                // A failure is handled like an empty page: load-more rolls back its page, and both
                // modes stop their indicator before the toast.
                if (flag.equals("0")) {
                    mRefreshLayout.finishRefresh();
                } else {
                    currentPage--;
                    mRefreshLayout.finishLoadMore();
                }
                ToathUtil.ToathShow(VipSearchListActivity.this, "您的网络不给力，请稍后再试");
            }
        });
    }
}
