/*
 * Shows a paged list of club cards for the signed-in user, with three card counts shown above it
 * in actCount, unActCount and loseNum. Every load goes through getData, which builds the query
 * from the shared fields currentPage, activeStatus and deviceType. Pull to refresh, the first load
 * and each filter choice all restart at page 1, while pull up moves on to the next page. Replies
 * refill or extend mlist, which the adapter reads directly, and requestSeq lets only the reply to
 * the newest request change the list.
 */
package com.ui.module.home.vipcard;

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

import com.app.App;
import com.bean.PopBean;
import com.bean.VipCardBean;
import com.http.HttpUtils;
import com.http.XCallBack;
import com.quaneza.assetapp.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ui.adapter.VipCardManagerListAdapter;
import com.ui.module.BaseActivity;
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

public class VipCardManagerListActivity extends BaseActivity {


    @Bind(R.id.rv)
    ListView mRv;
    @Bind(R.id.nodataImg)
    LinearLayout nodataImg;
    @Bind(R.id.TopName)
    TextView TopName;
    @Bind(R.id.actCount)
    TextView actCount;
    @Bind(R.id.unActCount)
    TextView unActCount;
    @Bind(R.id.loseNum)
    TextView loseNum;
    @Bind(R.id.statusTxt)
    TextView statusTxt;
    @Bind(R.id.TypeTxt)
    TextView TypeTxt;
    /**
     * Backing list shared with the adapter: it is changed in place and then followed by
     * notifyDataSetChanged, so replacing the reference would disconnect it from the list view.
     */
    List<VipCardBean.DataBean.AppPageBean.RowsBean> mlist = new ArrayList<>();
    VipCardManagerListAdapter mAdapter;
    String Type;
    private RefreshLayout mRefreshLayout;
    private ClassicsHeader mClassicsHeader;
    private Drawable mDrawableProgress;
    /**
     * Page being requested, starting at 1; it is moved forward before a load more and stepped back
     * when that page brings no rows or fails.
     */
    int currentPage = 1;
    /**
     * Number of the latest request. An answer to an older request is not applied.
     */
    int requestSeq = 0;
    /**
     * "0" marks a fresh load that replaces the list, "1" a load more that appends; the callbacks
     * read the value passed to getData, not this field.
     */
    String flag = "0";
    /**
     * Filter codes sent as the status and level parameters; they start empty, and choosing a
     * popup's heading entry sets them back to empty.
     */
    String activeStatus = "";
    String deviceType = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vipcardmanager);
        ButterKnife.bind(this);
        mRefreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        Random random = new Random();
        // A random offset of up to one week (1000*60*60*24*7 = 604,800,000 ms) is subtracted from
        // now to give the header its first last-update time.
        int y = random.nextInt(1000 * 60 * 60 * 24 * 7);
        mClassicsHeader = (ClassicsHeader) mRefreshLayout.getRefreshHeader();
        mClassicsHeader.setLastUpdateTime(new Date(System.currentTimeMillis() - y));
        mClassicsHeader.setTimeFormat(new SimpleDateFormat("更新于 MM-dd HH:mm", Locale.CHINA));
        // This call replaces the format set on the line above, so the header text comes from
        // DynamicTimeFormat.
        mClassicsHeader.setTimeFormat(new DynamicTimeFormat("更新于 %s"));
        // progress image view inside the classic header
        mDrawableProgress = ((ImageView) mClassicsHeader.findViewById(3)).getDrawable();
        // The drawable may be a layer list, in which case only its first layer is kept.
        if (mDrawableProgress instanceof LayerDrawable) {
            mDrawableProgress = ((LayerDrawable) mDrawableProgress).getDrawable(0);
        }
        //下拉刷新监听
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                currentPage = 1;
                flag = "0";
                getData(flag);

            }
        });
        //上拉加载监听
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: with page 3 shown, a pull up requests page 4; if that page comes back
                // empty or fails, currentPage is stepped back to 3 so the next pull up asks for
                // page 4 again.
                currentPage++;
                flag = "1";
                getData(flag);
            }
        });

        mAdapter = new VipCardManagerListAdapter(this, mlist);
        mRv.setAdapter(mAdapter);
        mRv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

            }
        });
        // The first load runs as a refresh of page 1 with no filters chosen.
        currentPage = 1;
        flag = "0";
        getData(flag);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick({R.id.back, R.id.statusBn, R.id.TypeBn})
    public void onButterKnifeBtnClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                hideKeyboard();
                finish();
                break;
            case R.id.statusBn:
                // The third PopBean argument is the code handed back to the callback; the heading
                // entry carries an empty code.
                List<PopBean> popsStatus = new ArrayList<>();
                popsStatus.add(new PopBean("", "激活状态", ""));
                popsStatus.add(new PopBean("", "未激活", "2"));
                popsStatus.add(new PopBean("", "已激活", "4"));
                popsStatus.add(new PopBean("", "已失效", "5"));

                // Choosing an entry shows its label, stores its code as the status filter and
                // reloads from page 1 as a refresh, replacing the list.
                new PopupWindowUtils().showPopupWindow(VipCardManagerListActivity.this, this.statusTxt, popsStatus, "", new PopupWindowUtils.PopCallback() {

                    @Override
                    public void finishResult(String key, String value, String activeStatusCall) {
                        statusTxt.setText(value);
                        activeStatus = activeStatusCall;
                        currentPage = 1;
                        flag = "0";
                        getData(flag);
                    }

                });
                break;
            case R.id.TypeBn:
                List<PopBean> popsStatus2 = new ArrayList<>();
                popsStatus2.add(new PopBean("", "卡片类型", ""));
                popsStatus2.add(new PopBean("", "黄金卡", "1"));
                popsStatus2.add(new PopBean("", "白金卡", "2"));
                popsStatus2.add(new PopBean("", "钻石卡", "3"));

                // Same flow as the status popup, but the chosen code goes into deviceType and is
                // sent as level.
                new PopupWindowUtils().showPopupWindow(VipCardManagerListActivity.this, this.statusTxt, popsStatus2, "", new PopupWindowUtils.PopCallback() {

                    @Override
                    public void finishResult(String key, String value, String deviceTypeCall) {
                        TypeTxt.setText(value);
                        deviceType = deviceTypeCall;
                        currentPage = 1;
                        flag = "0";
                        getData(flag);
                    }

                });
                break;
        }
    }

    /**
     * The flag parameter shadows the field of the same name, and the callbacks read this
     * parameter, so each reply is handled as the kind of load that was started even if a later
     * call changed the field.
     */
    public void getData(String flag) {
        // Each call takes a new number and its callbacks keep it; for example, a refresh gets 1
        // and a filter change right after gets 2, so when the reply to 1 arrives late it only
        // stops the spinner and leaves the list alone.
        final int seq = ++requestSeq;
        Map<String, String> param = new HashMap<>();
        param.put("userId", "" + App.instance.getUserInfo().getData().getUserId());
        param.put("status", activeStatus);
        param.put("level", deviceType);
        param.put("currentPage", "" + currentPage);
        // Pages hold 10 rows each and are numbered from 1.
        param.put("pageSize", "10");

        HttpUtils.getInstance().get("https://api.assets.example/equitypackage/clubCard/getCardInfo", param, new XCallBack() {
            @Override
            public void onFail(String string) {
                // A failed refresh only stops the spinner and keeps the rows already shown.
                if (flag.equals("0")) {
                    mRefreshLayout.finishRefresh();
                } else {
                    // The page is stepped back only if no newer request has started, since a
                    // refresh begun meanwhile has already set currentPage to 1 and stepping it
                    // back would leave 0.
                    if (seq == requestSeq) {
                        currentPage--;
                    }
                    mRefreshLayout.finishLoadMore();
                }
                ToathUtil.ToathShow(VipCardManagerListActivity.this, "您的网络不给力，请稍后再试");
            }

            @Override
            public void onResponse(String string) {
                // The spinner is stopped before the sequence check, so a reply that is then
                // ignored still ends the pull gesture.
                if (flag.equals("0")) {
                    mRefreshLayout.finishRefresh();
                } else {
                    mRefreshLayout.finishLoadMore();
                }
                if (seq != requestSeq) {
                    return;
                }
                // An empty body, or a null model after parsing, leaves the screen unchanged apart
                // from the spinner stop above.
                if (!TextUtils.isEmpty(string)) {
                    VipCardBean model = FastJsonUtil.getObject(string, VipCardBean.class);

                    if (model != null) {
                        // Any exception in here, such as a reply missing its data or appPage
                        // object, is caught: the list is redrawn, a load more gives back its page
                        // and a network error toast is shown.
                        try {
                            actCount.setText("" + model.getData().getActivateNum());
                            unActCount.setText("" + model.getData().getInactiveNum());
                            loseNum.setText("" + model.getData().getLoseNum());

                            // A refresh clears mlist first; when the new page is empty the list
                            // stays empty and the no-data view is shown instead.
                            if (flag.equals("0")) {
                                mlist.clear();
                                List<VipCardBean.DataBean.AppPageBean.RowsBean> rows = model.getData().getAppPage().getRows();

                                if (rows.size() > 0) {
                                    nodataImg.setVisibility(View.GONE);
                                    mlist.addAll(rows);
                                    mAdapter.notifyDataSetChanged();
                                } else {
                                    nodataImg.setVisibility(View.VISIBLE);
                                    mAdapter.notifyDataSetChanged();
                                }

                            } else {
                                List<VipCardBean.DataBean.AppPageBean.RowsBean> rows = model.getData().getAppPage().getRows();

                                // For a later page with no rows, nothing is appended and
                                // currentPage is stepped back, so another pull up asks for the
                                // same page again.
                                if (rows.size() > 0) {
                                    mlist.addAll(rows);
                                    mAdapter.notifyDataSetChanged();
                                } else {
                                    currentPage--;
                                }
                            }

                        } catch (Exception e) {
                            mAdapter.notifyDataSetChanged();
                            if (!flag.equals("0")) {
                                currentPage--;
                            }
                            ToathUtil.ToathShow(VipCardManagerListActivity.this, "您的网络不给力，请稍后再试");
                        }
                    }
                }
            }
        });
    }
}
