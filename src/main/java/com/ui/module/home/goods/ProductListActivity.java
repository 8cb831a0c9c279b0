/*
 * Shows a paged grid of products fetched from a server list endpoint, which the user filters by
 * region tag and keyword and sorts by composite, popularity or price. Every request reads the
 * shared fields currentPage, Key, Code, StoreId, OrderBy and OrderSort at call time, so each
 * trigger first sets those fields and then calls getData. A replace request (flag "0") clears and
 * refills mlist and rebuilds the region tags, while a load-more request (flag "1") appends the
 * next page. listVersion marks which list generation an append belongs to, and the page number is
 * rolled back when a load-more brings nothing. Tapping a product fetches its detail and opens
 * ProductDetailActivity only if that succeeds.
 */
package com.ui.module.home.goods;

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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bean.ProductBean;
import com.bean.ProductListBean;
import com.http.HttpUtils;
import com.http.XCallBack;
import com.http.controller.GoodsController;
import com.quaneza.assetapp.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ui.adapter.ProductListAdapter;
import com.ui.module.BaseActivity;
import com.ui.util.DynamicTimeFormat;
import com.ui.util.ToathUtil;
import com.ui.view.MyGridView;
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
 * Describe: 商品列表页
 */
public class ProductListActivity extends BaseActivity {

    @Bind(R.id.rv)
    MyGridView mRv;
    @Bind(R.id.nodataImg)
    LinearLayout nodataImg;
    @Bind(R.id.taglayout)
    LinearLayout taglayout;
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.tab_bar_keyword_et)
    EditText tabBarKeywordEt;
    @Bind(R.id.zh_tv)
    TextView zhTv;
    @Bind(R.id.allcategory)
    LinearLayout allcategory;
    @Bind(R.id.people_tv)
    TextView peopleTv;
    @Bind(R.id.jiage_tv)
    TextView jiageTv;
    @Bind(R.id.peoplecategory)
    LinearLayout peoplecategory;
    @Bind(R.id.sorticon)
    ImageView sorticon;
    @Bind(R.id.pricecategory)
    LinearLayout pricecategory;


    /**
     * The adapter is built on this same list object, and getData mutates it in place before
     * calling notifyDataSetChanged. Assigning a new list here would detach the grid from the data.
     */
    public List<ProductListBean.DataBean.ProductsBean> mlist = new ArrayList<>();
    ProductListAdapter mAdapter;

    private RefreshLayout mRefreshLayout;
    /**
     * 下拉刷新头视图
     */
    private ClassicsHeader mClassicsHeader;
    private Drawable mDrawableProgress;
    /**
     * Screen width, set in onCreate and used to size each region tag at one fifth of it; for
     * example, 1080 px gives 216 px per tag.
     */
    public static int width;

    /**
     * Pages start at 1. A load-more raises this before the request is sent and lowers it back if
     * nothing is appended, so the same page is asked for again next time.
     */
    int currentPage = 1;
    /**
     * "0" means replace the list from page 1 and "1" means append the next page. getData receives
     * it as a parameter, so the callbacks see the value from request time.
     */
    String flag = "0";
    // Bumped by every replace-mode request; a load-more response from an older list is dropped.
    int listVersion = 0;

    String StoreId;
    String key;
    /**
     * Search keyword sent as Key. It is cleared when a region tag is tapped and set from the text
     * box when a search is made.
     */
    String Key = "";
    String Code = "";
    String TitleName;
    /**
     * Sort column picked by the three buttons: "0", "1" or "2". OrderSort only changes on price
     * taps, so switching to another column still sends the last price direction.
     */
    String OrderBy = "0";
    boolean isup = false;
    String OrderSort = "0";

    public static int h;
    /**
     * Region tags from the latest replace response. The list is swapped on every replace and read
     * by initTagSelect and its click handlers.
     */
    List<ProductListBean.DataBean.RegionsBean> Regions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initBar();
        setContentView(R.layout.activity_productlist);
        // Must follow setContentView, because binding looks up views in the inflated layout.
        ButterKnife.bind(this);
        Display display = getWindowManager().getDefaultDisplay();
        width = display.getWidth();
        h = display.getHeight();
        // StoreId is optional and only sent when non-empty. Code and TitleName seed the first
        // request and the title.
        StoreId = getIntent().getStringExtra("StoreId");
        Code = getIntent().getStringExtra("Code");
        TitleName = getIntent().getStringExtra("TitleName");
        if (!TextUtils.isEmpty(TitleName)) {
            name.setText(TitleName);
        }

        mRefreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        Random random = new Random();
        // The header's "last updated" time is set to now minus a random offset below this bound.
        int randomTime = random.nextInt(604800000);

        mClassicsHeader = (ClassicsHeader) mRefreshLayout.getRefreshHeader();
        mClassicsHeader.setLastUpdateTime(new Date(System.currentTimeMillis() - randomTime));
        mClassicsHeader.setTimeFormat(new SimpleDateFormat("更新于 MM-dd HH:mm", Locale.CHINA));
        mClassicsHeader.setTimeFormat(new DynamicTimeFormat("更新于 %s"));
        mDrawableProgress = ((ImageView) mClassicsHeader.findViewById(3)).getDrawable();
        // When the header image's drawable is layered, only its first layer is kept.
        if (mDrawableProgress instanceof LayerDrawable) {
            mDrawableProgress = ((LayerDrawable) mDrawableProgress).getDrawable(0);
        }
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Pull-to-refresh restarts from page 1 with the current filters and replaces the
                // list.
                currentPage = 1;
                flag = "0";
                getData(flag);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull final RefreshLayout refreshlayout) {
                // The page is incremented before getData reads it; getData undoes this if the page
                // turns out empty or the request fails.
                currentPage++;
                flag = "1";
                getData(flag);
            }
        });
        currentPage = 1;
        flag = "0";
        getData(flag);
        mAdapter = new ProductListAdapter(ProductListActivity.this, mlist);
        mRv.setAdapter(mAdapter);

        mRv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //商品详情页
                GoodsController.getProductDetail(ProductListActivity.this, mlist.get(position).getId(), new GoodsController.CallBackDetail() {
                    @Override
                    public void Success(boolean IsSucc, ProductBean ProductBean) {
                        if (IsSucc) {
                            Intent intent = new Intent(ProductListActivity.this, ProductDetailActivity.class);
                            intent.putExtra("object", ProductBean);
                            startActivity(intent);
                        }
                    }
                });
            }
        });
    }

    /**
     * Rebuilds the row of region tags from Regions and highlights the tag at index p. It is called
     * with 0 after every replace response, so the first tag ends up highlighted even after another
     * tag was tapped.
     */
    private void initTagSelect(int p) {
        taglayout.removeAllViews();
        // Holding every tag view lets one click handler recolor all the tags.
        final View[] views = new View[Regions.size()];

        for (int i = 0; i < Regions.size(); i++) {
            View views2 = new View(ProductListActivity.this);
            views2  = LayoutInflater.from(this).inflate(R.layout.bill_items_view, null);
            // Each tag's view id is set to its index in Regions, and the click handler matches
            // v.getId() against the loop index to find the tapped tag.
            views2.setId(i);
            views[i] = views2;
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(width / 5,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            TextView titlename= (TextView) views2.findViewById(R.id.titlename);
            titlename.setText(Regions.get(i).getName());
            taglayout.addView(views[i], params);
            // 设置文本的监听事件
            views[i].setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Exactly one index equals the tapped id, so one request is sent per click.
                    // That tag gets white text on orange and the rest get grey text on white.
                    for (int i = 0; i < views.length; i++) {
                        TextView names = (TextView) views[i].findViewById(R.id.titlename);
                        int id = v.getId();
                        if (id == i) {
                            names.setTextColor(Color.parseColor("#ffffff"));
                            names.setBackgroundResource(R.drawable.bord_line_all_orange_50);
                            // Switching region drops any keyword and restarts from page 1 as a
                            // replace.
                            Code = Regions.get(i).getCode();
                            Key = "";
                            nodataImg.setVisibility(View.GONE);
                            currentPage = 1;
                            flag = "0";
                            getData(flag);
                        } else {
                            names.setTextColor(Color.parseColor("#555555"));
                            names.setBackgroundResource(R.drawable.bord_line_all_white);
                        }
                    }
                }
            });
            if (i == p) {
                titlename.setTextColor(Color.parseColor("#ffffff"));
                titlename.setBackgroundResource(R.drawable.bord_line_all_orange_50);
            } else {
                titlename.setTextColor(Color.parseColor("#555555"));
                titlename.setBackgroundResource(R.drawable.bord_line_all_white);
            }
        }
    }

    /**
     * Sends one list request built from the current filter fields. It either replaces mlist (flag
     * "0") or appends to it (flag "1"), and always ends the matching refresh or load-more
     * indicator.
     */
    public void getData(final String flag) {
        Map<String, String> map = new HashMap<>();
        // A replace request starts a new list generation, while an append remembers the current
        // one. For example, a load-more is sent while listVersion is 4, then the user changes the
        // sort, which makes it 5. When the old append returns, 4 does not match 5, so its items
        // are dropped and currentPage, already reset to 1 by the new request, is left alone.
        final int version = flag.equals("0") ? ++listVersion : listVersion;
        map.put("Page", currentPage + "");
        map.put("Key", Key);
        map.put("Code", Code);
        if (!TextUtils.isEmpty(StoreId)) {
            map.put("StoreId", StoreId);
        }

        map.put("OrderBy", OrderBy);
        map.put("OrderSort", OrderSort);
        HttpUtils.getInstance().get("https://api.shop.example/ProductList/GetPager", map, new XCallBack() {
            @Override
            public void onResponse(String res) {
                // The indicator is ended first, so it stops whatever the response contains.
                if (flag.equals("0")) {
                    mRefreshLayout.finishRefresh();
                } else {
                    mRefreshLayout.finishLoadMore();
                }
                if (!TextUtils.isEmpty(res)) {
                    ProductListBean ProductListBean = FastJsonUtil.getObject(res, ProductListBean.class);
                    if (ProductListBean != null) {
                        try {
                            if (flag.equals("0")) {
                                // The replace path clears even when the new page is empty, and
                                // then switches to the no-data view.
                                mlist.clear();
                                List<ProductListBean.DataBean.ProductsBean> gonggaos = ProductListBean.getData().getProducts();
                                if (gonggaos.size() > 0) {
                                    mlist.addAll(gonggaos);
                                    nodataImg.setVisibility(View.GONE);
                                    mAdapter.notifyDataSetChanged();
                                    mRv.setVisibility(View.VISIBLE);
                                } else {
                                    nodataImg.setVisibility(View.VISIBLE);
                                    mRv.setVisibility(View.GONE);
                                    mAdapter.notifyDataSetChanged();
                                }

                                // The old Regions list is emptied before the field is pointed at
                                // the newly parsed one.
                                if (Regions != null) {
                                    Regions.clear();
                                }
                                Regions = ProductListBean.getData().getRegions();
                                initTagSelect(0);
                            } else if (version == listVersion) {
                                List<ProductListBean.DataBean.ProductsBean> gonggaos = ProductListBean.getData().getProducts();
                                if (gonggaos.size() > 0) {
                                    mlist.addAll(gonggaos);
                                    mAdapter.notifyDataSetChanged();
                                } else {
                                    // Empty page: step back one. For example, if page 3 is empty,
                                    // currentPage goes back to 2 and the next load-more asks for 3
                                    // again.
                                    currentPage--;
                                }
                            }
                        } catch (Exception e) {
                            if (flag.equals("0")) {
                                mAdapter.notifyDataSetChanged();
                            } else if (version == listVersion) {
                                currentPage--;
                            }
                        }
                    } else if (flag.equals("1") && version == listVersion) {
                        currentPage--;
                    }
                } else if (flag.equals("1") && version == listVersion) {
                    currentPage--;
                }
            }
            @Override
            public void onFail(String error) {
                if (flag.equals("0")) {
                    mRefreshLayout.finishRefresh();
                } else {
                    if (version == listVersion) {
                        currentPage--;
                    }
                    mRefreshLayout.finishLoadMore();
                }
                ToathUtil.ToathShow(ProductListActivity.this, "您的网络不给力，请稍后再试");
            }
        });


    }

    @OnClick({R.id.back, R.id.tab_bar_cancel_tv, R.id.allcategory, R.id.peoplecategory, R.id.pricecategory})
    public void onButterKnifeBtnClick(View view) {
        // Every case except back resets to page 1 and starts a replace request with the updated
        // filter fields.
        switch (view.getId()) {
            // 返回
            case R.id.back:
                hideKeyboard();
                finish();
                break;
            case R.id.tab_bar_cancel_tv://搜索
                hideKeyboard();
                // The keyword is read from the box only when search is tapped. The region Code
                // stays as it is.
                Key = tabBarKeywordEt.getText().toString();
                currentPage = 1;
                flag = "0";
                getData(flag);
                break;
            case R.id.allcategory://综合
                hideKeyboard();
                OrderBy = "0";
                // The active sort label is shown in the main button color and the other two in
                // black.
                zhTv.setTextColor(getResources().getColor(R.color.mainbtncolor));
                peopleTv.setTextColor(getResources().getColor(R.color.black));
                jiageTv.setTextColor(getResources().getColor(R.color.black));
                currentPage = 1;
                flag = "0";
                getData(flag);
                break;
            case R.id.peoplecategory://人气
                hideKeyboard();
                OrderBy = "1";
                zhTv.setTextColor(getResources().getColor(R.color.black));
                peopleTv.setTextColor(getResources().getColor(R.color.mainbtncolor));
                jiageTv.setTextColor(getResources().getColor(R.color.black));
                currentPage = 1;
                flag = "0";
                getData(flag);
                break;
            case R.id.pricecategory://价格排序
                hideKeyboard();
                zhTv.setTextColor(getResources().getColor(R.color.black));
                peopleTv.setTextColor(getResources().getColor(R.color.black));
                jiageTv.setTextColor(getResources().getColor(R.color.mainbtncolor));
                OrderBy = "2";
                //取反
                isup = !isup;
                if (isup) {
                    OrderBy = "2";
                    sorticon.setBackgroundResource(R.drawable.sort_down);
                    OrderSort = "1";
                } else {
                    OrderSort = "0";
                    sorticon.setBackgroundResource(R.drawable.sort_up);
                    OrderBy = "2";
                }
                currentPage = 1;
                flag = "0";
                getData(flag);
                break;
            default:
                break;
        }
    }
}
