/*
 * Shows one store's page: a header with logo, name and product count, a product grid that pulls to
 * refresh and loads more by page, and an HTML description in a WebView under the fourth tab.
 * onCreate reads the store Id, wires the refresh layout and grid, and makes the first request.
 * getData fetches the store reply, and its callback fills the header and either replaces or
 * extends mlist. The refresh and load-more listeners set the shared fields currentPage and flag
 * before each request, and the callback reads them again when the reply arrives. Tab clicks, back
 * and the call button all go through onbackClick.
 */
package com.ui.module.home.goods;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.App;
import com.bean.ProductBean;
import com.bean.ShopHomeBean;
import com.bumptech.glide.Glide;
import com.http.HttpUtils;
import com.http.XCallBack;
import com.http.controller.GoodsController;
import com.quaneza.assetapp.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.ui.adapter.ImagePagerAdapter;
import com.ui.adapter.ShopHomeGoodsListAdapter;
import com.ui.module.BaseActivity;
import com.ui.util.CustomProgressDialog;
import com.ui.util.DynamicTimeFormat;
import com.ui.util.ToathUtil;
import com.ui.view.AutoScrollViewPager;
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

public class ShopHomeActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must come after setContentView, because the bound fields are looked up
        // in the inflated layout.
        super.onCreate(savedInstanceState);

        initBar();
        setContentView(R.layout.shophome);
        App.instance.addTempActivity(this);
        ButterKnife.bind(this);
        // Id is sent as the Id parameter of every store request made by getData.
        Id = getIntent().getStringExtra("Id");
        StoreName = getIntent().getStringExtra("StoreName");
        LogoUrl = getIntent().getStringExtra("LogoUrl");
        mRefreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        // The bound is 60*60*24*7*1000 = 604,800,000 ms, which is seven days, so the header shows
        // a last update time picked at random within the past week.
        int upTime = new Random().nextInt(60 * 60 * 24 * 7 * 1000);
        mClassicsHeader = (ClassicsHeader) mRefreshLayout.getRefreshHeader();
        mClassicsHeader.setLastUpdateTime(new Date(System.currentTimeMillis() - upTime));
        mClassicsHeader.setTimeFormat(new SimpleDateFormat("更新于 MM-dd HH:mm", Locale.CHINA));
        mClassicsHeader.setTimeFormat(new DynamicTimeFormat("更新于 %s"));
        // id 3 is the header's progress image
        ImageView progressView = (ImageView) mClassicsHeader.findViewById(3);
        mDrawableProgress = progressView.getDrawable();
        // If the progress image is layered, only its first layer is kept.
        if (mDrawableProgress instanceof LayerDrawable) {
            mDrawableProgress = ((LayerDrawable) mDrawableProgress).getDrawable(0);
        }

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Pull to refresh restarts at page 1 and sets flag to "0" so that the reply
                // replaces mlist instead of appending to it.
                currentPage = 1;
                flag = "0";
                getData(flag);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The page is raised before the request. The reply or the failure lowers it back
                // by one when nothing new arrives, so the next load asks for the same page again.
                currentPage++;
                flag = "1";
                getData(flag);
            }
        });
        // The adapter holds the same mlist instance that getData clears and fills, so mlist must
        // be changed in place and followed by notifyDataSetChanged, never replaced.
        homeGoodsListAdapter = new ShopHomeGoodsListAdapter(ShopHomeActivity.this, mlist);
        GoodsGv.setAdapter(homeGoodsListAdapter);
        GoodsGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Tapping a product fetches its full detail by id. ProductDetailActivity opens
                // with the returned bean only when the callback's boolean is true.
                GoodsController.getProductDetail(ShopHomeActivity.this, mlist.get(i).getId(), new GoodsController.CallBackDetail() {
                    @Override
                    public void Success(boolean err, ProductBean bean) {
                        if (err) {
                            Intent intent = new Intent(ShopHomeActivity.this, ProductDetailActivity.class);
                            intent.putExtra("object", bean);
                            startActivity(intent);
                        }
                    }
                });
            }
        });
        // Tab 2 starts in the selected style, size 14 and bold, and the other tabs use size 12.
        tag1.setTextSize(12);
        tag1.getPaint().setFakeBoldText(false);
        tag2.setTextSize(14);
        tag2.getPaint().setFakeBoldText(true);
        tag3.setTextSize(12);
        tag3.getPaint().setFakeBoldText(false);
        tag4.setTextSize(12);
        // flag is still "0" here, so the first load behaves like a refresh of page 1.
        getData(flag);
    }

    ShopHomeGoodsListAdapter homeGoodsListAdapter;
    String Id;
    String StoreName;
    String LogoUrl;
    @Bind(R.id.web_filechooser)
    WebView webView;
    @Bind(R.id.tag1)
    TextView tag1;
    @Bind(R.id.tag2)
    TextView tag2;
    @Bind(R.id.tag3)
    TextView tag3;
    @Bind(R.id.tag4)
    TextView tag4;
    @Bind(R.id.GoodsGv)
    MyGridView GoodsGv;
    /**
     * Products shown in the grid, shared with homeGoodsListAdapter; refresh replaces its contents
     * and load-more appends to it.
     */
    public List<ShopHomeBean.DataBean.ProductsBean> mlist = new ArrayList<>();
    @Bind(R.id.ProductSubName)
    TextView ProductSubName;
    @Bind(R.id.Stock)
    TextView Stock;
    /**
     * Images for the auto-scrolling pager; initAdv does nothing while this is null or empty.
     */
    List<String> ProductImages;
    @Bind(R.id.view_pager)
    AutoScrollViewPager viewPager;
    @Bind(R.id.dotLayout)
    LinearLayout dotLayout;
    @Bind(R.id.topBg)
    ImageView topBg;
    @Bind(R.id.ProductImage)
    ImageView ProductImage;

    /**
     * 当前轮播页
     */
    private int currentItem = 0;

    /**
     * 存放图片的指示圆点的图片的集合
     */
    private List<View> dotViewsList;

    /**
     * Last parsed reply. The call button and the description tab read it, and both check it and
     * its data for null because it stays null until a reply arrives.
     */
    ShopHomeBean shopHomeBean;
    /**
     * currentPage is the value sent as Page. flag is "0" for refresh and "1" for load-more, and it
     * decides how the reply is applied.
     */
    int currentPage = 1;
    String flag = "0";

    private ClassicsHeader mClassicsHeader;
    private Drawable mDrawableProgress;
    private RefreshLayout mRefreshLayout;

    /**
     * Builds the query from the store Id, the tag and, for tags "0" and "1", the page number, then
     * requests the store endpoint. The callbacks branch on the field flag rather than on tag, so
     * they follow the mode set by the listener that started the load.
     */
    public void getData(String tag) {
        Map<String, String> map = new HashMap<>();
        map.put("Id", Id);
        map.put("Tag", tag);
        if (tag.equals("0") || tag.equals("1")) {
            map.put("Page", currentPage + "");
        }
        HttpUtils.getInstance().get("https://api.shopapp.example/Store", map, new XCallBack() {
            @Override
            public void onResponse(String responseInfo) {
                // The refresh or load-more animation is ended before the body is checked, so it
                // stops even when the reply is empty or reports an error.
                if (flag.equals("0")) {
                    mRefreshLayout.finishRefresh();
                } else {
                    mRefreshLayout.finishLoadMore();
                }
                if (!TextUtils.isEmpty(responseInfo)) {
                    shopHomeBean = FastJsonUtil.getObject(responseInfo, ShopHomeBean.class);
                    // An err of 0 means success. Any other value shows the server's msg in a toast
                    // and leaves the list as it was.
                    if (shopHomeBean.getErr() == 0) {
                        ShopHomeBean.DataBean data = shopHomeBean.getData();
                        if (data != null) {
                            Glide.with(ShopHomeActivity.this).load(data.getLogoUrl()).into(ProductImage);
                            ProductSubName.setText(data.getStoreName());
                            Stock.setText("商品数量：" + data.getProductCount());
                            // On refresh the list is cleared first. If page 1 has no products the
                            // grid is hidden, yet the adapter is still notified so it drops the
                            // old rows.
                            if (flag.equals("0")) {
                                mlist.clear();
                                List<ShopHomeBean.DataBean.ProductsBean> list1 = data.getProducts();
                                if (list1.size() > 0) {
                                    mlist.addAll(list1);
                                    homeGoodsListAdapter.notifyDataSetChanged();
                                    GoodsGv.setVisibility(View.VISIBLE);
                                } else {
                                    GoodsGv.setVisibility(View.GONE);
                                    homeGoodsListAdapter.notifyDataSetChanged();
                                }
                            } else {
                                List<ShopHomeBean.DataBean.ProductsBean> list = data.getProducts();
                                // A load-more that returns an empty page undoes the increment: a
                                // request for page 3 that returns nothing sets currentPage back to
                                // 2.
                                if (list.size() > 0) {
                                    mlist.addAll(list);
                                    homeGoodsListAdapter.notifyDataSetChanged();
                                } else {
                                    currentPage -= 1;
                                }
                            }
                        }
                    } else {
                        ToathUtil.ToathShow(ShopHomeActivity.this, shopHomeBean.getMsg());
                    }
                }
            }

            @Override
            public void onFail(String error) {
                // On failure the refresh or load-more is ended as in onResponse, and a failed
                // load-more also undoes its page increment.
                CustomProgressDialog.closeDialog();
                if (flag.equals("0")) {
                    mRefreshLayout.finishRefresh();
                } else {
                    mRefreshLayout.finishLoadMore();
                    currentPage -= 1;
                }
            }
        });
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        WebSettings settings = webView.getSettings();
        settings.setDefaultTextEncodingName("utf-8");//设置网页字符编码
        settings.setAllowFileAccess(true);//设置允许WebView使用File协议,允许加载本地文件html 、file:///android_asset/***.html等
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);//支持内容重新布局
        settings.setSupportZoom(true);//设置是否支持变焦，如果支持缩放，则同时使用 BuiltInZoomControls(true)
        settings.setBuiltInZoomControls(true);//显示原生控制器
        settings.setUseWideViewPort(true);//使用宽视口
        settings.setSupportMultipleWindows(true);//支持多窗口
        settings.setLoadWithOverviewMode(true);//缩放至屏幕的大小
        settings.setAppCacheEnabled(true);//启用应用缓存
        settings.setDomStorageEnabled(true);//设置是否启用了DOM存储API。默认值是false。
        settings.setJavaScriptEnabled(true);//设置WebView是否支持JS。默认为false。
        settings.setGeolocationEnabled(true);//是否开启地理位置。默认值是true。
        settings.setAppCacheMaxSize(Long.MAX_VALUE);//设置应用缓存的最大大小

        // Returning false from both overloads lets the WebView open links itself instead of
        // handing them to another app.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
                return false;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                return false;
            }
        });
        // The description is loaded only once a reply has been parsed, and it is passed as inline
        // HTML data.
        if (shopHomeBean != null && shopHomeBean.getData() != null) {
            webView.loadDataWithBaseURL(null, getHtmlData(shopHomeBean.getData().getDesp()), "text/html", "utf-8", null);
        }
    }

    /**
     * Wraps the store's description fragment in html and body tags before it is given to the
     * WebView.
     */
    public String getHtmlData(String bodyHTML) {
        String html = "<html><body>" + bodyHTML + "</html></body>";
        return html;
    }

    // 初始化轮播图
    public void initAdv() {
        // The pager gets an infinitely looping adapter and scrolls itself every 4000 ms, and one
        // dot is created per image.
        if (ProductImages != null && ProductImages.size() > 0) {
            dotViewsList = new ArrayList<View>();
            viewPager.setAdapter(new ImagePagerAdapter(ShopHomeActivity.this, ProductImages)
                    .setInfiniteLoop(true));
            viewPager.setOnPageChangeListener(new MyOnPageChangeListener());
            viewPager.setInterval(4000);
            viewPager.startAutoScroll();
            try {
                // A single image needs no indicator, so the dot row is hidden.
                if (ProductImages.size() == 1) {
                    dotLayout.setVisibility(View.GONE);
                } else {
                    dotLayout.setVisibility(View.VISIBLE);
                }
                dotLayout.removeAllViews();
                for (int i = 0; i < ProductImages.size(); i++) {
                    ImageView dotView = new ImageView(ShopHomeActivity.this);
                    // Each dot is 15 by 15 pixels with 4 pixels of margin on each side. The first
                    // dot starts focused and the rest start blurred.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            15, 15);
                    params.leftMargin = 4;
                    params.rightMargin = 4;
                    dotLayout.addView(dotView, params);
                    dotViewsList.add(dotView);

                }
                for (int i = 0; i < dotViewsList.size(); i++) {
                    if (i == 0) {
                        dotViewsList.get(0).setBackgroundResource(R.drawable.dot_focus);
                    } else {
                        dotViewsList.get(i).setBackgroundResource(R.drawable.dot_blur);
                    }
                }
            } catch (Exception e) {

            }
        }

    }

    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int arg0) {
            // The position is reduced modulo the image count so that a looping pager still maps
            // onto a dot. With 3 images, position 7 gives 7 % 3 = 1, which focuses the second dot.
            int newPosition = arg0 % ProductImages.size();
            currentItem = newPosition;
            for (int i = 0; i < dotViewsList.size(); i++) {
                if (i == newPosition) {
                    dotViewsList.get(newPosition)
                            .setBackgroundResource(R.drawable.dot_focus);
                } else {
                    dotViewsList.get(i)
                            .setBackgroundResource(R.drawable.dot_blur);
                }
            }
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }

    }

    public void callPhone(String phoneNum) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        // ACTION_DIAL opens the dialer with the number filled in, and the user still places the
        // call.
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        startActivity(intent);
    }

    @OnClick({R.id.mobileBn, R.id.back, R.id.tag1, R.id.tag2, R.id.tag3, R.id.tag4})
    public void onbackClick(View view) {
        // All six views route here. tag1, tag2 and tag3 set the tapped tab to size 14 bold and the
        // rest to size 12 plain, then show the product grid. tag4 does the same for itself but
        // hides the grid and shows the description WebView.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.mobileBn:
                // The call button does nothing until a reply has arrived with a non-empty service
                // number.
                if (shopHomeBean != null && shopHomeBean.getData() != null && !TextUtils.isEmpty(shopHomeBean.getData().getStoreServiceTel())) {
                    callPhone(shopHomeBean.getData().getStoreServiceTel());
                }
                break;
            case R.id.tag1:
                tag1.setTextSize(14);
                tag1.getPaint().setFakeBoldText(true);
                tag2.setTextSize(12);
                tag2.getPaint().setFakeBoldText(false);
                tag3.setTextSize(12);
                tag3.getPaint().setFakeBoldText(false);
                tag4.setTextSize(12);
                tag4.getPaint().setFakeBoldText(false);
                GoodsGv.setVisibility(View.VISIBLE);
                webView.setVisibility(View.GONE);
                break;
            case R.id.tag2:
                tag1.setTextSize(12);
                tag1.getPaint().setFakeBoldText(false);
                tag2.setTextSize(14);
                tag2.getPaint().setFakeBoldText(true);
                tag3.setTextSize(12);
                tag3.getPaint().setFakeBoldText(false);
                tag4.setTextSize(12);
                tag4.getPaint().setFakeBoldText(false);
                GoodsGv.setVisibility(View.VISIBLE);
                webView.setVisibility(View.GONE);
                break;
            case R.id.tag3:
                tag1.setTextSize(12);
                tag1.getPaint().setFakeBoldText(false);
                tag2.setTextSize(12);
                tag2.getPaint().setFakeBoldText(false);
                tag3.setTextSize(14);
                tag3.getPaint().setFakeBoldText(true);
                tag4.setTextSize(12);
                tag4.getPaint().setFakeBoldText(false);
                GoodsGv.setVisibility(View.VISIBLE);
                webView.setVisibility(View.GONE);
                break;
            case R.id.tag4:
                tag1.setTextSize(12);
                tag1.getPaint().setFakeBoldText(false);
                tag2.setTextSize(12);
                tag2.getPaint().setFakeBoldText(false);
                tag3.setTextSize(12);
                tag3.getPaint().setFakeBoldText(false);
                tag4.setTextSize(14);
                tag4.getPaint().setFakeBoldText(true);
                GoodsGv.setVisibility(View.GONE);
                webView.setVisibility(View.VISIBLE);
                // initWebView runs on every tap of tab 4, reapplying the settings and reloading
                // the description from the latest reply.
                initWebView();
                break;
        }
    }

}
