/*
 * Shows the shop home screen. One request fetches the home payload, and its lists feed an
 * auto-scrolling banner with position dots, a navigation grid, a block grid, an ad-image grid and
 * a product list. onCreate binds the views, makes pull-to-refresh repeat the same request, and
 * starts the first fetch. Each response replaces the five list fields and rebuilds the adapters
 * through initAdv and initView. Taps open the product list, search or recharge screens, and some
 * block taps first look up a product before opening its detail. Pressing back twice within two
 * seconds exits the app.
 */
package com.ui.module.home;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.App;
import com.bean.Homebean;
import com.bean.ProductBean;
import com.http.HttpUtils;
import com.http.XCallBack;
import com.http.controller.GoodsController;
import com.quaneza.assetapp.R;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ui.adapter.HomeAdImagesMenuAdapter;
import com.ui.adapter.HomeBlockMenuAdapter;
import com.ui.adapter.HomeBrandGoodsListAdapter;
import com.ui.adapter.HomeMenuAdapter;
import com.ui.adapter.ImagePagerAdapter2;
import com.ui.module.BaseActivity;
import com.ui.module.home.goods.ProductDetailActivity;
import com.ui.module.home.goods.ProductListActivity;
import com.ui.module.home.wallet.RechargeActivity;
import com.ui.util.CustomProgressDialog;
import com.ui.util.ToathUtil;
import com.ui.view.AutoScrollViewPager;
import com.ui.view.MyGridView;
import com.ui.view.VerticalScrollView;
import com.utils.FastJsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HomeActivity extends BaseActivity {
    private Drawable mDrawableProgress;
    private ClassicsFooter classicsFooter;
    MaterialHeader materialHeader;
    private RefreshLayout mRefreshLayout;
    @Bind(R.id.view_pager)
    AutoScrollViewPager viewPager;                                     //最上方轮播图
    @Bind(R.id.scroll_view_banner)
    VerticalScrollView scrollView;
    @Bind(R.id.dotLayout)
    LinearLayout dotLayout;                                           //焦点
    @Bind(R.id.searchContentLayout)
    LinearLayout searchContentLayout;                                          //搜索
    @Bind(R.id.menuGv)
    MyGridView menuGv;
    @Bind(R.id.menuBlockGv)
    MyGridView menuBlockGv;
    @Bind(R.id.menuAdImagesGv)
    MyGridView menuAdImagesGv;
    @Bind(R.id.GoodsGv)
    ListView GoodsGv;
    HomeMenuAdapter homeMenuAdapter;
    HomeBlockMenuAdapter homeBlockMenuAdapter;
    HomeAdImagesMenuAdapter homeAdImagesMenuAdapter;
    HomeBrandGoodsListAdapter homeGoodsListAdapter;
    /**
     * These lists are filled only by getHomeAll's response. Each may be null when the payload
     * omits its section, and initAdv and initView skip null lists.
     */
    private List<Homebean.DataBean.FocusBean> Focus;
    private List<Homebean.DataBean.NavBtnsBean> NavBtns;
    private List<Homebean.DataBean.BlocksBean> Blocks;
    private List<Homebean.DataBean.CategoryProductsBean> CategoryProducts;
    private List<Homebean.DataBean.AdImagesBean> AdImages;

    /**
     * 需要进行检测的权限数组
     */
    String[] PERMISSIONS_All_NEED = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
    };
    /**
     * 广告栏
     */
    private List<View> dotViewsList;
    /**
     * Index into Focus, not the raw pager position. onPageSelected stores the position modulo
     * the number of dots built by the last initAdv call.
     */
    private int currentItem = 0; //当前图片的索引号

    /**
     * Page counter for load-more. It starts at 1 and rises by one on each load-more gesture.
     */
    int currentPage=1;
    String flag = "0";//0 刷新 1加载更多
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.maintab1);
        // This must follow setContentView so that the bound ids exist. scrollView is used a few
        // lines below and would still be null before this call.
        ButterKnife.bind(this);
        mRefreshLayout = (RefreshLayout)findViewById(R.id.refreshLayout);
        //---
        // The casts assume the layout declares a MaterialHeader and a ClassicsFooter. Any other
        // header or footer type throws ClassCastException here.
        materialHeader = (MaterialHeader) mRefreshLayout.getRefreshHeader();
        materialHeader.setColorSchemeColors(getResources().getColor(R.color.mainbtncolor));
        classicsFooter = (ClassicsFooter) mRefreshLayout.getRefreshFooter();

        //----下拉刷新-加载更多
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull repeats the full home request, and the response replaces every list
                // instead of appending to it.
                getHomeAll();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Ends the load-more animation at once, then records the next page number and
                // switches flag to load-more mode.
                mRefreshLayout.finishLoadMore();
                currentPage++;
                flag = "1";
            }
        });

        scrollView.setOnScrollListener(new VerticalScrollView.OnScrollListener() {
            @Override
            public void onScroll(int scrollY) {
            }
        });
        // This is the initial load. The grids and the list have no adapters until the response
        // arrives.
        getHomeAll();
    }

    private void initView() {

        if (NavBtns!= null) {
            homeMenuAdapter=new HomeMenuAdapter(this,NavBtns);
            menuGv.setAdapter(homeMenuAdapter);
            // The list is kept as a final snapshot, so a click indexes the same list the adapter
            // was built from even if a later response replaces NavBtns.
            final List<Homebean.DataBean.NavBtnsBean> navBtns = NavBtns;
            menuGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent orderDetailIntent = new Intent(HomeActivity.this, ProductListActivity.class);
                    // Concatenating with an empty string makes the extra a String whatever type
                    // the getter returns.
                    orderDetailIntent.putExtra("Code",navBtns.get(position).getLinkVal()+"");
                    orderDetailIntent.putExtra("Key","");
                    orderDetailIntent.putExtra("TitleName",navBtns.get(position).getTitle()+"");
                    startActivity(orderDetailIntent);
                }
            });
        }
        if (Blocks != null) {
            menuBlockGv.setVisibility(View.VISIBLE);
            homeBlockMenuAdapter=new HomeBlockMenuAdapter(this,Blocks);
            menuBlockGv.setAdapter(homeBlockMenuAdapter);
            menuBlockGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Unlike the other grids, this listener reads the Blocks field at click time,
                    // so after a refresh the position indexes the newest list. Link type 1 opens a
                    // product list; any other type passes the link value to getProductDetail.
                    if (Blocks.get(position).getLinkType()==1){
                        Intent orderDetailIntent = new Intent(HomeActivity.this, ProductListActivity.class);
                        orderDetailIntent.putExtra("Code",Blocks.get(position).getLinkVal()+"");
                        orderDetailIntent.putExtra("Key","");
                        startActivity(orderDetailIntent);
                    }else {
                        //判断是否是商品详情
                        GoodsController.getProductDetail(HomeActivity.this, Blocks.get(position).getLinkVal(), new GoodsController.CallBackDetail() {
                            @Override
                            public void Success(boolean flag, ProductBean bean) {
                                // The detail screen opens only when the lookup reports success.
                                // Otherwise the tap has no visible effect here.
                                if (flag){
                                    Intent orderDetailIntent = new Intent(HomeActivity.this, ProductDetailActivity.class);
                                    orderDetailIntent.putExtra("object",bean);
                                    startActivity(orderDetailIntent);
                                }
                            }
                        });
                    }

                }
            });
        } else {
            // Only the block grid is hidden when its list is null. The other sections keep
            // whatever adapter an earlier response set.
            menuBlockGv.setVisibility(View.GONE);
        }

        if (AdImages!= null) {
            homeAdImagesMenuAdapter=new HomeAdImagesMenuAdapter(this,AdImages);
            menuAdImagesGv.setAdapter(homeAdImagesMenuAdapter);
            final List<Homebean.DataBean.AdImagesBean> adImages = AdImages;
            menuAdImagesGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent orderDetailIntent = new Intent(HomeActivity.this, ProductListActivity.class);
                    orderDetailIntent.putExtra("Code",adImages.get(position).getLinkVal()+"");
                    orderDetailIntent.putExtra("Key","");
                    startActivity(orderDetailIntent);
                }
            });
        }

        if (CategoryProducts!= null) {
            homeGoodsListAdapter=new HomeBrandGoodsListAdapter(this,CategoryProducts);
            GoodsGv.setAdapter(homeGoodsListAdapter);
            // The height is recomputed from the rows only after the adapter is set, because the
            // rows come from that adapter.
            CustomProgressDialog.setListViewHeightBasedOnChildren(GoodsGv);                      //注意：记得在动态适配之后对ListView的高度进行重新的定义
        }
    }

    /**
     * Rebuilds the banner from Focus. The adapter loops endlessly, so pager positions grow past
     * the image count, and onPageSelected maps them back with a modulo. The dot list is recreated
     * on each call, so its size matches the current Focus.
     */
    public void initAdv() {
        if (Focus != null && Focus.size() > 0) {
            dotViewsList = new ArrayList<View>();
            viewPager.setAdapter(new ImagePagerAdapter2(this, Focus)
                    .setInfiniteLoop(true));
            viewPager.setOnPageChangeListener(new MyOnPageChangeListener());
            // 设置自动循环播放器
            viewPager.setInterval(4000);
            // 开始轮播（自动）
            viewPager.startAutoScroll();
            try {
                // 如果只有一份就隐藏下面那排点
                if (Focus.size() == 1) {
                    dotLayout.setVisibility(View.GONE);
                } else {
                    dotLayout.setVisibility(View.VISIBLE);
                }
                // 放入点
                dotLayout.removeAllViews();
                for (int i = 0; i < Focus.size(); i++) {
                    ImageView view = new ImageView(this);
                    // The size and margins are raw pixels, not density-independent units.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            15, 15);
                    params.leftMargin = 4;
                    params.rightMargin = 4;
                    dotLayout.addView(view, params);
                    dotViewsList.add(view);
                }
                for (int i = 0; i < dotViewsList.size(); i++) {
                    // Dot 0 starts focused, and onPageSelected moves the focus as pages change.
                    if (i == 0) {
                        dotViewsList.get(0).setBackgroundResource(
                                R.drawable.dot_focus);

                    } else {

                        dotViewsList.get(i).setBackgroundResource(
                                R.drawable.dot_blur);

                    }
                }
            } catch (Exception e) {

            }
        }
    }

    /**
     * 广告轮播翻页监听，切换当前的点
     */
    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        public void onPageScrollStateChanged(int state) {
        }

        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        /**
         * Example: with 3 images, pager position 7 gives 7 % 3 = 1, so the second dot is focused.
         * dotViewsList must be non-empty here. initAdv fills it when it attaches this listener.
         */
        public void onPageSelected(int position) {
            int i = position % dotViewsList.size();
            currentItem = i;
            // Every dot is reset on each page change, so exactly one dot shows dot_focus.
            for (int j = 0; j < dotViewsList.size(); j++) {
                if (j == i) {

                    dotViewsList.get(i)
                            .setBackgroundResource(R.drawable.dot_focus);
                } else {
                    dotViewsList.get(j)
                            .setBackgroundResource(R.drawable.dot_blur);
                }
            }
        }
    }

    @OnClick({R.id.search2Layout, R.id.searchLayout, R.id.rechargeBn})
    public void onButterKnifeBtnClick(View v) {
        int id = v.getId();
        // search2Layout and searchLayout both open SearchActivity. An id not listed here falls
        // through and does nothing.
        switch (id) {
            case R.id.search2Layout:
                startActivity(new Intent(this, SearchActivity.class));
                break;
            case R.id.searchLayout:
                startActivity(new Intent(this, SearchActivity.class));
                break;
            case R.id.rechargeBn:
                startActivity(new Intent(this, RechargeActivity.class));
                break;
        }
    }
    public void getHomeAll() {
        HashMap<String, String> params = new HashMap<String, String>();
        // The request sends no query parameters, and the same call serves both the first load and
        // every pull-to-refresh.
        HttpUtils.getInstance().get("https://api.shop.example/Home/Index", params, new XCallBack() {
            @Override
            public void onResponse(String response) {
                // This runs before any parsing, so the refresh spinner stops even when the body is
                // empty or fails to parse.
                mRefreshLayout.finishRefresh();
                if (!TextUtils.isEmpty(response)) {
                    Homebean homebean = FastJsonUtil.getObject(response, Homebean.class);
                    // A null bean or missing data leaves the previous lists and views unchanged.
                    if (homebean != null && homebean.getData() != null) {
                        Focus=homebean.getData().getFocus();
                        NavBtns=homebean.getData().getNavBtns();
                        Blocks=homebean.getData().getBlocks();
                        CategoryProducts=homebean.getData().getCategoryProducts();
                        AdImages=homebean.getData().getAdImages();
                        // initAdv also rejects an empty list, so an empty Focus leaves the old
                        // banner and dots in place.
                        if (Focus != null) {
                            initAdv();
                        }
                        initView();
                    }
                }
            }

            @Override
            public void onFail(String error) {
                // The spinner is stopped on failure too, and the content already on screen stays
                // as it was.
                mRefreshLayout.finishRefresh();
                ToathUtil.ToathShow(HomeActivity.this, "您的网络不给力，请稍后再试");
            }
        });
    }
    /**
     * Holds the time of the last back press that showed the exit hint. Starting at 0 means the
     * first press always shows the hint.
     */
    long exitTime = 0;
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Example: a press at 10000 ms with exitTime 0 gives a gap over 2000, so it shows the
            // hint and stores 10000. A second press at 11500 gives a gap of 1500, so the app
            // exits.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
                App.instance.exitApp();
                this.finish();
            }
            // Returning true consumes the back key, so the default handling does not finish the
            // activity on the first press.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
