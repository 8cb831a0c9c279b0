/*
 * Shows the user's orders one page at a time, filtered by an order-state code. A row of six tabs
 * maps tab indexes 0 to 5 to the State codes "-1", "0", "1", "3", "4" and "20"; the intent's State
 * picks which tab is highlighted first. getData fetches page currentPage for the current State.
 * With flag "0" it replaces mlist; this happens on resume, pull-to-refresh, a tab change and the
 * adapter's refresh callback. With flag "1" it appends the next page after a load-more. Tapping a
 * row opens OrderDetailActivity with that order's number.
 */
package com.ui.module.home.order;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bean.OrderListBean;
import com.http.HttpUtils;
import com.http.XCallBack;
import com.quaneza.assetapp.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ui.adapter.OrderListAdapter;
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
 * 我的订单列表
 */
public class OrderListActivity extends BaseActivity implements OrderListAdapter.RefreshData {
    @Bind(R.id.rv)
    ListView mRv;
    OrderListAdapter mAdapter;
    private RefreshLayout mRefreshLayout;
    /**
     * Backing list shared by the adapter and getData; it is cleared on each page-1 load and
     * extended on each load-more.
     */
    public List<OrderListBean.DataBean.ListBean> mlist = new ArrayList<>();
    /**
     * Page number, starting at 1. It is reset on every page-1 load, raised before a load-more, and
     * lowered again when that page comes back empty or fails.
     */
    int currentPage = 1;
    /**
     * "0" means replace and "1" means append; getData receives it as a parameter, and its
     * callbacks check that parameter rather than this field.
     */
    String flag = "0";
    @Bind(R.id.nodataImg)
    LinearLayout nodataImg;
    @Bind(R.id.taglayout)
    LinearLayout taglayout;
    @Bind(R.id.name)
    TextView name;
    /**
     * Screen width, used to make each tab width / 5 wide.
     */
    public static int width;
    public static int h;
    String TitleName;
    @Bind(R.id.allmonthlayoutscroll)
    HorizontalScrollView allmonthlayoutscroll;
    String key;
    private Drawable mDrawableProgress;
    private ClassicsHeader mClassicsHeader;
    /**
     * Order-state filter sent as the request parameter; "-1" is the "all" tab.
     */
    String State = "-1";
    String Code="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBar();
        setContentView(R.layout.activity_ordertlist);
        ButterKnife.bind(this);
        Display dis=getWindowManager().getDefaultDisplay();
        width= dis.getWidth();
        h=dis.getHeight();
        State = getIntent().getStringExtra("State");
        // A missing State extra falls back to the "all" tab.
        if (TextUtils.isEmpty(State)) {
            State = "-1";
        }
        mRefreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        // The header's last-update time is set to a random moment within the past 604800000 ms,
        // which is 7 days.
        Random random = new Random();
        int rand = random.nextInt(604800000);
        mClassicsHeader = (ClassicsHeader) mRefreshLayout.getRefreshHeader();
        mClassicsHeader.setLastUpdateTime(new Date(System.currentTimeMillis() - rand));
        mClassicsHeader.setTimeFormat(new SimpleDateFormat("更新于 MM-dd HH:mm", Locale.CHINA));
        // This format replaces the one set just above, so DynamicTimeFormat is the one in effect.
        mClassicsHeader.setTimeFormat(new DynamicTimeFormat("更新于 %s"));
        ImageView imageView = (ImageView) mClassicsHeader.findViewById(3);
        mDrawableProgress = imageView.getDrawable();
        // If the progress image is layered, only its first layer is kept.
        if (mDrawableProgress instanceof LayerDrawable) {
            mDrawableProgress = ((LayerDrawable) mDrawableProgress).getDrawable(0);
        }
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh always starts again from page 1.
                currentPage = 1;
                flag = "0";
                getData(flag);
            }
        });

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before the request; getData lowers it again if the page is
                // empty or fails.
                currentPage += 1;
                flag = "1";
                getData(flag);
            }
        });
        // Maps the incoming State to a tab index. A State not listed here skips initTagSelect, so
        // taglayout gets no tabs.
        if (State.equals("-1")) {
            initTagSelect(0);
        } else if (State.equals("0")) {
            initTagSelect(1);
        } else if (State.equals("1")) {
            initTagSelect(2);
        } else if (State.equals("3")) {
            initTagSelect(3);
        } else if (State.equals("4")) {
            initTagSelect(4);
        } else if (State.equals("20")) {
            // The after-sales tab is the sixth and sits past the first five visible tabs, so the
            // strip scrolls right by one tab width once layout has run, through post.
            allmonthlayoutscroll.fullScroll(View.FOCUS_DOWN);
            allmonthlayoutscroll.post(new Runnable() {
                @Override
                public void run() {
                    allmonthlayoutscroll.smoothScrollTo(width / 5, 0);
                }
            });
            initTagSelect(5);
        }
        // The activity is passed as the RefreshData callback, so the adapter can trigger
        // refresh().
        mAdapter = new OrderListAdapter(this, mlist, this);
        mRv.setAdapter(mAdapter);
        mRv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent=new Intent(OrderListActivity.this,OrderDetailActivity.class);
                // Row position i indexes mlist directly, so the list and the adapter must hold the
                // same items.
                intent.putExtra("No",mlist.get(i).getNo());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loads page 1 on every resume, including the first one after onCreate, so the list is
        // fetched once on start and again when returning from order details.
        currentPage = 1;
        flag = "0";
        getData(flag);
    }

    @Override
    public void refresh() {
        currentPage = 1;
        flag = "0";
        getData(flag);
    }

    /**
     * Rebuilds the six tabs and highlights selectIndex. Highlighting here loads nothing; only a
     * tab click calls getData.
     */
    private void initTagSelect(int selectIndex) {
        taglayout.removeAllViews();
        // The click listeners share this array so each click can recolor all six tabs.
        final View[] views = new View[6];
        for (int i = 0; i < 6; i++) {
            final View itemView = LayoutInflater.from(OrderListActivity.this).inflate(R.layout.bill_items_view, null);
            // The item's id is set to its index so onClick can match v.getId() against the loop
            // index j.
            itemView.setId(i);
            views[i] = itemView;
            TextView textView = (TextView) itemView
                    .findViewById(R.id.titlename);
            if (i == 0) {
                textView.setText("全部");
            } else if (i == 1) {
                textView.setText("待付款");
            } else if (i == 2) {
                textView.setText("待发货");
            } else if (i == 3) {
                textView.setText("待收货");
            } else if (i == 4) {
                textView.setText("已完成");
            } else if (i == 5) {
                textView.setText("售后");
            }
            // Each tab is a fifth of the screen wide, so six tabs overflow the strip; on a 1080 px
            // screen each is 216 px and the row is 1296 px, which is why the strip scrolls.
            taglayout.addView(views[i], new ViewGroup.LayoutParams(
                    width / 5, ViewGroup.LayoutParams.WRAP_CONTENT));
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The clicked tab is colored red, gets its State code and reloads page 1;
                    // every other tab goes grey.
                    for (int j = 0; j < views.length; j++) {
                        TextView textView = (TextView) views[j]
                                .findViewById(R.id.titlename);
                        if (v.getId() == j) {
                            textView.setTextColor(Color
                                    .parseColor("#ff4544"));
                            if (j == 0) {
                                State = "-1";
                            } else
                            if (j == 1) {
                                State = "0";
                            } else if (j == 2) {
                                State = "1";
                            } else if (j == 3) {
                                State = "3";
                            } else if (j == 4) {
                                State = "4";
                            } else if (j == 5) {
                                State = "20";
                            }
                            // Hides the empty state before reloading, so it shows again only if
                            // the new page is empty.
                            nodataImg.setVisibility(View.GONE);
                            currentPage = 1;
                            flag = "0";
                            getData(flag);
                        } else {
                            textView.setTextColor(Color
                                    .parseColor("#555555"));
                        }
                    }
                }
            });
            if (i == selectIndex) {
                textView.setTextColor(Color.parseColor("#ff4544"));
            } else {
                textView.setTextColor(Color.parseColor("#555555"));
            }
        }
    }

    /**
     * Requests page currentPage for State. requestState records the State the request was sent
     * with, so a load-more response or failure that arrives after a tab change neither appends
     * rows nor lowers currentPage.
     */
    public void getData(final String flag) {
        Map<String, String> mapParams = new HashMap<>();
        mapParams.put("Page", currentPage + "");
        mapParams.put("State", State);
        final String requestState = State;
        HttpUtils.getInstance().get("https://api.mall.example/UserOrder/GetPagerList", mapParams, new XCallBack() {
            @Override
            public void onResponse(String response) {
                // Stops whichever spinner this request started, even when the body is empty or
                // cannot be parsed.
                if (flag.equals("0")) {
                    mRefreshLayout.finishRefresh();
                } else {
                    mRefreshLayout.finishLoadMore();
                }
                if (!TextUtils.isEmpty(response)) {
                    OrderListBean orderListBean = FastJsonUtil.getObject(response, OrderListBean.class);
                    if (orderListBean != null) {
                        try {
                            // A page-1 load replaces the list. An empty page shows the empty-state
                            // view and hides the list.
                            if (flag.equals("0")) {
                                mlist.clear();
                                List<OrderListBean.DataBean.ListBean> list = orderListBean.getData().getList();
                                if (list.size() > 0) {
                                    mlist.addAll(list);
                                    nodataImg.setVisibility(View.GONE);
                                    mAdapter.notifyDataSetChanged();
                                    mRv.setVisibility(View.VISIBLE);
                                } else {
                                    nodataImg.setVisibility(View.VISIBLE);
                                    mRv.setVisibility(View.GONE);
                                    mAdapter.notifyDataSetChanged();
                                }
                            } else if (requestState.equals(State)) {
                                List<OrderListBean.DataBean.ListBean> list = orderListBean.getData().getList();
                                if (list.size() > 0) {
                                    mlist.addAll(list);
                                    mAdapter.notifyDataSetChanged();
                                } else {
                                    // An empty page undoes the increment. For example, if page 3
                                    // comes back empty, currentPage returns to 2 and the next
                                    // load-more asks for page 3 again.
                                    currentPage--;
                                }
                            }

                        } catch (Exception e) {
                            if (flag.equals("0")) {
                                nodataImg.setVisibility(View.VISIBLE);
                                mRv.setVisibility(View.GONE);
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
            }

            @Override
            public void onFail(String e) {
                if (flag.equals("0")) {
                    mRefreshLayout.finishRefresh();
                } else {
                    // Lowers the page again only if the tab has not changed since the request,
                    // matching the rule on the response path.
                    if (requestState.equals(State)) {
                        currentPage--;
                    }
                    mRefreshLayout.finishLoadMore();
                }
                ToathUtil.ToathShow(OrderListActivity.this, "您的网络不给力，请稍后再试");
            }
        });
    }


    /**
     * Back hides the keyboard and closes the list.
     */
    @OnClick(R.id.back)
    public void onButterKnifeBtnClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                hideKeyboard();
                finish();
                break;
        }

    }
}
