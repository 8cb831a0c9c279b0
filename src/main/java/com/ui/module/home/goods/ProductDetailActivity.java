/*
 * Shows one product's detail screen from a ProductBean passed in the Intent extra "object". It
 * fills the bound text and image views, loads the product's description URL in a WebView and runs
 * an auto-scrolling image carousel with one dot per image. onCreate does this setup only when the
 * extra is present, and onbackClick then routes the bottom-bar clicks to closing, store
 * navigation, favoriting, sharing, adding to the cart or buying. Products with specs open a popup
 * from InitProductSpec where the user picks one or two spec levels and a quantity. The chosen spec
 * id in ProductSepcId and the count in num are shared fields that buyfromsingle posts to start an
 * order, and Ordershow is a second quantity popup that feeds the same fields.
 */
package com.ui.module.home.goods;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.App;
import com.bean.BuyOrderBean;
import com.bean.ProductBean;
import com.bean.ShareVPBean;
import com.bumptech.glide.Glide;
import com.http.HttpUtils;
import com.http.XCallBack;
import com.http.controller.GoodsController;
import com.quaneza.assetapp.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ui.adapter.ImagePagerAdapter;
import com.ui.module.BaseActivity;
import com.ui.module.home.StevenButtonTabActivity;
import com.ui.module.home.order.ProductSureOrderActivity;
import com.ui.util.CustomProgressDialog;
import com.ui.util.DynamicTimeFormat;
import com.ui.util.ToathUtil;
import com.ui.view.AutoScrollViewPager;
import com.utils.FastJsonUtil;
import com.utils.ShareUtils;
import com.zhy.autolayout.utils.AutoUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

/**
 * 商品详情界面
 *
 */
public class ProductDetailActivity extends BaseActivity {

    /**
     * Filled by ButterKnife.bind in onCreate, so these views are null until then.
     */
    @Bind(R.id.web_filechooser)
    WebView webView;
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.points)
    TextView points;
    @Bind(R.id.marketPrice)
    TextView marketPrice;
    @Bind(R.id.ProductImage)
    ImageView ProductImage;
    @Bind(R.id.scImg)
    ImageView scImg;
    @Bind(R.id.ProductSubName)
    TextView ProductSubName;
    @Bind(R.id.Stock)
    TextView Stock;
    @Bind(R.id.carAddBn)
    Button carAddBn;
    /**
     * When this Intent extra is non-empty, onCreate opens the spec chooser right away for a
     * logged-in user.
     */
    String from;
    @Bind(R.id.view_pager)
    AutoScrollViewPager viewPager;
    @Bind(R.id.dotLayout)
    LinearLayout dotLayout;
    /**
     * Set to the carousel's image index by the page listener, after the modulo step.
     */
    private int currentItem = 0;
    private Handler handler = new Handler();
    /**
     * Image URLs from the bean; each use checks for null or empty first, and the first URL doubles
     * as the thumbnail in both popups and as the shared picture.
     */
    List<String> ProductImages;
    /**
     * The spec popup, rebuilt on every InitProductSpec call for a product with specs; it stays
     * null if no such call has happened.
     */
    PopupWindow popupWindow = null;
    private List<View> dotViewsList;
    @Bind(R.id.gotoshopBnTxt)
    TextView gotoshopBnTxt;
    /**
     * Product-level stock from the bean; both popups cap the quantity at this value, not at the
     * stock of the selected spec.
     */
    int inventoryStock;
    /**
     * The spec-1 group whose entries the second grid currently lists; the spec-1 click handler
     * replaces it.
     */
    List<ProductBean.DataBean.ProductSpecsBean> childlists = null;
    ProductBean productBean;
    public List<ProductBean.DataBean.ProductSpecsBean> productSpecs = new ArrayList<>();
    /**
     * Number of spec levels; the popup handles 0, 1 and 2.
     */
    int SpecQuantity = 0;
    int LimitEachNum = 0;
    /**
     * Quantity to buy, starting at 1; the plus and minus buttons of both popups keep it at least 1
     * and at most inventoryStock, and buyfromsingle sends it as buyNum.
     */
    int num = 1;
    PopupWindow PaypopupWindow = null;
    ProductBean.DataBean goodsDetail;
    private RefreshLayout mRefreshLayout;
    private ClassicsHeader mClassicsHeader;
    private Drawable mDrawableProgress;
    /**
     * Spec ids picked at each level; InitProductSpec resets both to null, and the confirm button
     * checks them to see whether the selection is complete.
     */
    String specid1, specid2;
    String paramprice1, paramprice2;
    String ProductId = "";
    /**
     * Stays "0" until a spec is tapped; cart adds and direct buys send it, so a product without
     * specs always goes out with "0".
     */
    String ProductSepcId = "0";
    String StoreId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBar();
        setContentView(R.layout.productdetail);
        // Registers this screen with App; the cart-tab button later calls DeleteTempActivity on
        // the same object.
        App.instance.addTempActivity(this);
        // Must follow setContentView so the bound ids resolve against the inflated layout.
        ButterKnife.bind(this);
        from = getIntent().getStringExtra("from");
        // May be null, in which case every step below except the refresh setup is skipped and the
        // views keep their layout defaults.
        productBean = (ProductBean) getIntent().getSerializableExtra("object");
        mRefreshLayout = findViewById(R.id.refreshLayout);
        // Both refresh and load-more finish at once without reloading anything, so pulling only
        // plays the header animation.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mRefreshLayout.finishRefresh();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore();
            }
        });
        Random random = new Random();
        // The bound is 7 * 24 * 60 * 60 * 1000 = 604,800,000 ms, which fits in an int, so the
        // header shows a last-update time somewhere between now and seven days earlier.
        int randomTime = random.nextInt(7 * 24 * 60 * 60 * 1000);//上次刷新7天内的随机数
        mClassicsHeader = (ClassicsHeader) mRefreshLayout.getRefreshHeader();
        mClassicsHeader.setLastUpdateTime(new Date(System.currentTimeMillis() - randomTime));
        mClassicsHeader.setTimeFormat(new SimpleDateFormat("更新于 MM-dd HH:mm", Locale.CHINA));
        // This call replaces the format set on the line above, so the DynamicTimeFormat pattern is
        // the one that shows.
        mClassicsHeader.setTimeFormat(new DynamicTimeFormat("更新于 %s"));//自定义LastUpdateTime格式
        ImageView mProgressView = (ImageView) mClassicsHeader.findViewById(3);
        mDrawableProgress = mProgressView.getDrawable();
        if (mDrawableProgress instanceof LayerDrawable) {//取图层中的第一个drawable
            mDrawableProgress = ((LayerDrawable) mDrawableProgress).getDrawable(0);
        }
        if (productBean != null) {
            ProductId = productBean.getData().getProductId();
            inventoryStock = productBean.getData().getStock();
            name.setText(productBean.getData().getProductName());
            ProductImages = productBean.getData().getProductImages();
            productSpecs = productBean.getData().getProductSpecs();
            // A value of 0 hides the add-to-cart button; any other value shows it.
            if (productBean.getData().getIsCanAddToCart() == 0) {
                carAddBn.setVisibility(View.GONE);
            } else {
                carAddBn.setVisibility(View.VISIBLE);
            }
            if (productBean.getData().isIsFavorite()) {
                scImg.setImageResource(R.drawable.sy_spxq_sc2);
            } else {
                scImg.setImageResource(R.drawable.sy_spxq_sc1);
            }
            if (productBean.getData().getStoreData() != null) {
                ProductSubName.setText(productBean.getData().getStoreData().getStoreName());
                Stock.setText("商品数量：" + productBean.getData().getStoreData().getProductCount());
                String imgUrl = productBean.getData().getStoreData().getLogoUrl();
                Glide.with(this).load(imgUrl).into(ProductImage);
                // A store id of "0" or the store name "自营" counts as self-run; the gotoshopBn case
                // in onbackClick uses the same test to pick its target screen, so the two checks
                // must stay in step.
                if (!productBean.getData().getStoreData().getId().equals("0") && !productBean.getData().getStoreData().getStoreName().equals("自营")) {
                    gotoshopBnTxt.setText("进店逛逛");
                } else {
                    gotoshopBnTxt.setText("自营商品");
                }
            }
            // Concatenating with "" turns the numeric sale price into text for setText.
            points.setText(productBean.getData().getSalePrice() + "");
            marketPrice.setText("¥" + productBean.getData().getMarketPrice());
            marketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
            if (!TextUtils.isEmpty(from)) {
                // The spec popup opens only if App reports a login and the product has at least
                // one spec level.
                if (App.instance.isLoginSuccess(this, 1)) {
                    goodsDetail = productBean.getData();
                    if (goodsDetail.getSpecQuantity() != 0) {
                        InitProductSpec(0);
                    }
                }
            }
            // Both calls read fields filled above (the description URL, ProductImages), so they
            // must run after them.
            initWebView();
            initAdv();
        }
    }

    /**
     * Sets up the WebView (zoom, wide viewport, DOM storage, JavaScript, app cache) and then loads
     * the product's description page.
     */
    private void initWebView() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setAllowFileAccess(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setSupportZoom(true); // 支持缩放
        webSettings.setBuiltInZoomControls(true); // 启用内置缩放装置
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportMultipleWindows(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setAppCacheMaxSize(Long.MAX_VALUE);
        webView.getSettings().setBlockNetworkImage(false);  //允许加载网络图片
        // setMixedContentMode exists only from API 21, hence the version guard.
        if (Build.VERSION.SDK_INT >= 21) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // Both overloads return false, so every link opens inside this WebView instead of being
        // handed to another app.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return false;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling the handler stops loading any page whose certificate check fails.
                handler.cancel();
            }
        });
        // Loaded only after the client is set, so that even the first navigation goes through it.
        webView.loadUrl(productBean.getData().getDespUrl());
    }

    /**
     * Returns bodyHTML placed between the fixed head and foot strings.
     */
    public String getHtmlData(String bodyHTML) {
        String head = "<html><body>";
        String foot = "</html></body>";
        return head + bodyHTML + foot;
    }


    /**
     * Builds the carousel and its dot indicator; nothing happens when there are no images.
     */
    public void initAdv() {
        if (ProductImages != null && ProductImages.size() > 0) {
            dotViewsList = new ArrayList<>();
            // The adapter loops endlessly, so page positions grow past the image count; this is
            // why the page listener reduces them with a modulo.
            viewPager.setAdapter(new ImagePagerAdapter(ProductDetailActivity.this, ProductImages).setInfiniteLoop(true));
            viewPager.setOnPageChangeListener(new MyOnPageChangeListener());
            // 设置一个监听器，当ViewPager中的页面改变时调用
            viewPager.setInterval(4000);
            viewPager.startAutoScroll();
            // Any exception while building the dots is caught and ignored, and the carousel keeps
            // scrolling without the indicator.
            try {
                // A single image needs no indicator, so the dot row is hidden.
                if (ProductImages.size() == 1) {
                    dotLayout.setVisibility(View.GONE);
                } else {
                    dotLayout.setVisibility(View.VISIBLE);
                }
                dotLayout.removeAllViews();
                for (int i = 0; i < ProductImages.size(); i++) {
                    ImageView view = new ImageView(this);
                    // Each dot is 15 by 15 pixels with 4 pixels of margin on each side, and it is
                    // added both to the layout and to dotViewsList so the listener can restyle it.
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(15, 15);
                    lp.leftMargin = 4;
                    lp.rightMargin = 4;
                    dotLayout.addView(view, lp);
                    dotViewsList.add(view);
                }
                // The first dot starts focused to match the carousel's first image.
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

    /**
     * Maps the looping pager's page positions back to image indexes and moves the focused dot to
     * match.
     */
    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageSelected(int position) {
            // With 3 images, position 7 gives 7 % 3 = 1, so the second dot is focused.
            int newPosition = position % ProductImages.size();
            //更新界面
            currentItem = newPosition;
            for (int i = 0; i < dotViewsList.size(); i++) {
                if (i == newPosition) {
                    (dotViewsList.get(newPosition)).setBackgroundResource(R.drawable.dot_focus);
                } else {
                    (dotViewsList.get(i)).setBackgroundResource(R.drawable.dot_blur);
                }
            }
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }
    }

    /**
     * 商品规格
     */
    @SuppressLint("NewApi")
    public void InitProductSpec(final int operate) {
        // Builds the spec popup each time it is called. operate 1 makes the confirm button add to
        // the cart and any other value buys at once. Clearing both ids here forces a fresh choice,
        // even though ProductSepcId keeps the last value.
        specid1 = null;
        specid2 = null;
        View contentView;
        contentView = LayoutInflater.from(this).inflate(R.layout.spec_pop_layout, null);
        final ImageView img;
        final TextView Price;
        final TextView OrigPrice;
        final TextView gradedetail, discount;
        img = contentView.findViewById(R.id.img);
        Price = contentView.findViewById(R.id.Price);
        OrigPrice = contentView.findViewById(R.id.OrigPrice);
        gradedetail = contentView.findViewById(R.id.gradedetail);
        discount = contentView.findViewById(R.id.discount);
        gradedetail.setText("请选择规格");
        discount.setVisibility(View.GONE);
        RelativeLayout poprootlayout = contentView.findViewById(R.id.poprootlayout);
        LinearLayout secondlayout = (LinearLayout) contentView.findViewById(R.id.secondlayout);
        LinearLayout SpecDesp1Layout = (LinearLayout) contentView.findViewById(R.id.SpecDesp1Layout);
        LinearLayout SpecDesp2Layout = (LinearLayout) contentView.findViewById(R.id.SpecDesp2Layout);
        final TextView SpecDesp1 = (TextView) contentView.findViewById(R.id.SpecDesp1);
        final TextView SpecDesp2 = (TextView) contentView.findViewById(R.id.SpecDesp2);
        GridView SpecDesp1gridview1 = (GridView) contentView.findViewById(R.id.SpecDesp1gridview1);
        GridView SpecDesp2gridview2 = (GridView) contentView.findViewById(R.id.SpecDesp2gridview2);
        final TextView count = (TextView) contentView.findViewById(R.id.count);   //数量
        // The quantity restarts from the count text in the layout, not from the previous num;
        // parseInt throws if that text is not an integer.
        num = Integer.parseInt(count.getText().toString());
        ImageView jia = (ImageView) contentView.findViewById(R.id.jia);
        ImageView jian = (ImageView) contentView.findViewById(R.id.jian);
        goodsDetail = productBean.getData();
        if (ProductImages != null && ProductImages.size() > 0) {
            Glide.with(this).load(ProductImages.get(0)).placeholder(R.drawable.defaultimg).into(img);
        }
        Price.setText("¥" + productBean.getData().getSalePrice());
        OrigPrice.setText("¥" + productBean.getData().getMarketPrice());
        OrigPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        secondlayout.setOnClickListener(new View.OnClickListener() {//防止点击弹出层下部界面，弹层消失
            @Override
            public void onClick(View v) {
            }
        });
        poprootlayout.setOnClickListener(new View.OnClickListener() {//点击弹出层外部区域，弹层消失
            @Override
            public void onClick(View v) {
                // popupWindow is assigned at the end of this method, before any click can reach
                // this listener.
                if (popupWindow.isShowing())
                    popupWindow.dismiss();
            }
        });
        jia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the shown count, adds one and caps it at inventoryStock. With a count of 3
                // and a stock of 3, a tap gives 4, which is put back to 3 with a toast; a stock of
                // 0 drives the count to 0.
                num = Integer.parseInt(count.getText().toString());
                num++;
                if (num > inventoryStock) {
                    num = inventoryStock;
                    ToathUtil.ToathShow(ProductDetailActivity.this, "库存不足");
                }
                count.setText(num + "");
            }
        });
        jian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Subtracts one but never goes below 1: a count of 1 becomes 0 and is put back to
                // 1.
                num = Integer.parseInt(count.getText().toString());
                num--;
                if (num <= 0) {
                    num = 1;
                }
                count.setText(num + "");
            }
        });
        // The confirm listener and the grid setup below both branch on this value.
        SpecQuantity = productBean.getData().getSpecQuantity();
        Button bugNowbn = (Button) contentView.findViewById(R.id.bugNowbn);
        if (operate == 1)
            bugNowbn.setText("确认加入");
        bugNowbn.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View v) {
                // With one level only specid1 is needed, and with two levels both ids are. A
                // missing id shows a toast naming that spec's description and leaves the popup
                // open. A complete choice dismisses the popup, then adds to the cart or buys
                // depending on operate. With 0 levels the button only closes the popup.
                if (SpecQuantity != 0) {
                    if (SpecQuantity == 1) {
                        if (TextUtils.isEmpty(specid1)) {
                            ToathUtil.ToathShow(ProductDetailActivity.this, "请选择" + goodsDetail.getSpecDesp1());
                        } else {
                            if (popupWindow.isShowing()) {
                                popupWindow.dismiss();
                            }
                            if (operate == 1) {
                                // The callback is empty, so any success or error feedback comes
                                // from GoodsController itself.
                                GoodsController.cartAdd(ProductDetailActivity.this, ProductId, ProductSepcId, new GoodsController.CallBack() {
                                    @Override
                                    public void Success(boolean isSuccess) {

                                    }
                                });
                            } else {
                                // Sends the ProductSepcId and num set by the grid taps and the
                                // plus/minus buttons above.
                                buyfromsingle();
                            }
                        }
                    } else if (SpecQuantity == 2) {
                        if (TextUtils.isEmpty(specid1)) {
                            ToathUtil.ToathShow(ProductDetailActivity.this, "请选择" + goodsDetail.getSpecDesp1());
                        } else if (TextUtils.isEmpty(specid2)) {
                            ToathUtil.ToathShow(ProductDetailActivity.this, "请选择" + goodsDetail.getSpecDesp2());
                        } else {
                            if (popupWindow.isShowing()) {
                                popupWindow.dismiss();
                            }
                            if (operate == 1) {
                                GoodsController.cartAdd(ProductDetailActivity.this, ProductId, ProductSepcId, new GoodsController.CallBack() {
                                    @Override
                                    public void Success(boolean isSuccess) {

                                    }
                                });
                            } else {
                                buyfromsingle();
                            }
                        }
                    }
                } else {
                    if (popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                }
            }
        });
        if (SpecQuantity == 1) {
            final List<List<ProductBean.DataBean.ProductSpecsBean>> lists = new ArrayList<>();
            // A LinkedHashMap keeps the spec-1 values in first-seen order without repeats: specs
            // valued A, B, A give the keys A and B, and then the groups [A, A] and [B].
            final LinkedHashMap<String, String> map = new LinkedHashMap<>();
            String spec1value;
            for (int i = 0; i < productSpecs.size(); i++) {
                spec1value = productSpecs.get(i).getSpec1Value();
                if (!map.containsKey(spec1value)) {
                    map.put(spec1value, spec1value);
                }
            }
            //按规格1分组
            for (String key : map.keySet()) {
                List<ProductBean.DataBean.ProductSpecsBean> entity = new ArrayList<>();
                for (int i = 0; i < productSpecs.size(); i++) {
                    if (key.equals(productSpecs.get(i).getSpec1Value())) {
                        entity.add(productSpecs.get(i));
                    }
                }
                lists.add(entity);
            }
            SpecDesp1Layout.setVisibility(View.VISIBLE);
            SpecDesp2Layout.setVisibility(View.GONE);
            SpecDesp1.setText(goodsDetail.getSpecDesp1());

            final MyAdapter adapter = new MyAdapter(lists);
            SpecDesp1gridview1.setAdapter(adapter);
            SpecDesp1gridview1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // With one level, each group's first entry stands for the option: its id
                    // becomes the selected spec and its price and stock are shown.
                    specid1 = lists.get(position).get(0).getSpecId();
                    paramprice1 = lists.get(position).get(0).getSalePrice() + "";
                    Price.setText("¥" + lists.get(position).get(0).getSalePrice());
                    OrigPrice.setText("¥" + lists.get(position).get(0).getMarketPrice());
                    gradedetail.setText(lists.get(position).get(0).getSpec1Value());
                    discount.setVisibility(View.VISIBLE);
                    discount.setText("库存：" + lists.get(position).get(0).getStock() + "件");
                    ProductSepcId = specid1;
                    adapter.setSelectItem(position);
                    // Invalidating makes the grid redraw, so getView applies the new highlight.
                    adapter.notifyDataSetInvalidated();
                }
            });
        } else if (SpecQuantity == 2) {
            // Two levels use the same grouping; the first grid lists spec-1 values and the second
            // lists the spec-2 entries of the chosen group.
            final List<List<ProductBean.DataBean.ProductSpecsBean>> lists = new ArrayList<>();
            final LinkedHashMap<String, String> map = new LinkedHashMap<>();
            String spec1value;
            for (int i = 0; i < productSpecs.size(); i++) {
                spec1value = productSpecs.get(i).getSpec1Value();
                if (!map.containsKey(spec1value)) {
                    map.put(spec1value, spec1value);
                }
            }
            //按规格1分组
            for (String key : map.keySet()) {
                List<ProductBean.DataBean.ProductSpecsBean> entity = new ArrayList<>();
                for (int i = 0; i < productSpecs.size(); i++) {
                    if (key.equals(productSpecs.get(i).getSpec1Value())) {
                        entity.add(productSpecs.get(i));
                    }
                }
                lists.add(entity);
            }
            SpecDesp1Layout.setVisibility(View.VISIBLE);
            SpecDesp2Layout.setVisibility(View.VISIBLE);
            SpecDesp1.setText(goodsDetail.getSpecDesp1());
            SpecDesp2.setText(goodsDetail.getSpecDesp2());
            final MyAdapter adapter = new MyAdapter(lists);
            SpecDesp1gridview1.setAdapter(adapter);
            // The second grid starts with the first group listed, while nothing in the first grid
            // is highlighted yet.
            childlists = lists.get(0);
            if (childlists != null) {
                final MyAdapter2 adapter2 = new MyAdapter2(childlists);
                SpecDesp2gridview2.setAdapter(adapter2);
                SpecDesp1gridview1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Tapping a spec-1 option sets ProductSepcId to its group's first entry
                        // for now; confirming still needs a spec-2 tap because specid2 is cleared
                        // below.
                        specid1 = lists.get(position).get(0).getSpecId();
                        Price.setText("¥" + lists.get(position).get(0).getSalePrice());
                        OrigPrice.setText("¥" + lists.get(position).get(0).getMarketPrice());
                        gradedetail.setText("已选择 " + lists.get(position).get(0).getSpec1Value());
                        discount.setVisibility(View.VISIBLE);
                        discount.setText("库存：" + lists.get(position).get(0).getStock() + "件");
                        ProductSepcId = specid1;
                        adapter.setSelectItem(position);
                        adapter.notifyDataSetInvalidated();
                        childlists = lists.get(position);
                        // 规格1变更后，规格2需重新选择
                        specid2 = null;
                        // The second adapter's list is swapped to the new group and its highlight
                        // is cleared with -1, so no old spec-2 choice stays visible.
                        adapter2.lists = childlists;
                        adapter2.notifyDataSetChanged();
                        adapter2.setSelectItem(-1);
                        adapter2.notifyDataSetInvalidated();
                    }
                });
                SpecDesp2gridview2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Indexes childlists, the group last tapped in the first grid, or the
                        // first group if none was tapped. The tapped entry's id then overrides the
                        // spec-1 id in ProductSepcId.
                        Price.setText("¥" + childlists.get(position).getSalePrice());
                        OrigPrice.setText("¥" + childlists.get(position).getMarketPrice());
                        gradedetail.setText("已选择 " + childlists.get(position).getSpec1Value() + " " + childlists.get(position).getSpec2Value());
                        discount.setVisibility(View.VISIBLE);
                        discount.setText("库存：" + childlists.get(position).getStock() + "件");
                        specid2 = childlists.get(position).getSpecId();
                        ProductSepcId = specid2;
                        adapter2.setSelectItem(position);
                        adapter2.notifyDataSetInvalidated();
                    }
                });
            }
        }
        if (SpecQuantity != 0) {
            // Only products with specs get a popup. It fills the screen and opens from the bottom,
            // anchored to the name view. The empty BitmapDrawable background lets outside touches
            // dismiss it, as setOutsideTouchable needs on older Android versions.
            popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setTouchable(true);
            popupWindow.setOutsideTouchable(true);    //设置点击空白处消失
            popupWindow.setFocusable(true);
            popupWindow.setContentView(contentView);
            popupWindow.setAnimationStyle(R.style.mystyle);
            popupWindow.showAtLocation(name, Gravity.BOTTOM, 0, 0);
        }
    }


    /**
     * Grid adapter over the spec-1 groups; each cell shows its group's first Spec1Value, and a
     * selectItem of -1 means no cell is highlighted.
     */
    private class MyAdapter extends BaseAdapter {
        List<List<ProductBean.DataBean.ProductSpecsBean>> lists;
        private int selectItem = -1;

        public MyAdapter(List<List<ProductBean.DataBean.ProductSpecsBean>> lists) {
            this.lists = lists;
        }

        @Override
        public int getCount() {
            return lists.size();
        }

        @Override
        public Object getItem(int i) {
            // Returns the position itself rather than the group; the click handlers index lists
            // directly instead.
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.search_grid_item, null);
            TextView textView = view.findViewById(R.id.item_RadioText);
            textView.setText(lists.get(i).get(0).getSpec1Value());
            //给每一项item赋值
            if (i == selectItem) {
                view.setBackgroundResource(R.drawable.bord_line_all_orange_white_50);
                textView.setTextColor(Color.parseColor("#FFFFFF"));
            } else {
                view.setBackgroundResource(R.drawable.bord_line_all_black_white_50);
                textView.setTextColor(Color.parseColor("#1b1b1b"));
            }
            return view;
        }

        public void setSelectItem(int selectItem) {
            this.selectItem = selectItem;
        }
    }

    /**
     * Grid adapter over one group's spec entries, showing each entry's Spec2Value; lists is
     * package-visible so the spec-1 click handler can swap it.
     */
    private class MyAdapter2 extends BaseAdapter {
        List<ProductBean.DataBean.ProductSpecsBean> lists;
        private int selectItem = -1;

        public MyAdapter2(List<ProductBean.DataBean.ProductSpecsBean> lists) {
            this.lists = lists;
        }

        @Override
        public int getCount() {
            return lists.size();
        }

        @Override
        public Object getItem(int i) {
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.search_grid_item, null);
            TextView textView = (TextView) view.findViewById(R.id.item_RadioText);
            textView.setText(lists.get(i).getSpec2Value());
            //给每一项item赋值
            if (i == selectItem) {
                view.setBackgroundResource(R.drawable.bord_line_all_orange_white_50);
                textView.setTextColor(Color.parseColor("#FFFFFF"));
            } else {
                view.setBackgroundResource(R.drawable.bord_line_all_black_white_50);
                textView.setTextColor(Color.parseColor("#1b1b1b"));
            }
            return view;
        }

        public void setSelectItem(int selectItem) {
            this.selectItem = selectItem;
        }

    }

    /**
     * Single click handler for the seven ids bound in the ViewBinder; it switches on the view id.
     */
    @OnClick({R.id.back, R.id.sure_btn, R.id.gotoshopBn, R.id.gwcLayoutbn, R.id.scLayoutbn, R.id.carAddBn, R.id.shareBn})
    public void onbackClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                this.finish();
                break;
            case R.id.sure_btn:
                // Buying needs a login (flag 1). A product with specs opens the popup in buy mode;
                // otherwise it buys at once with ProductSepcId "0" and the current num.
                if (!App.instance.isLoginSuccess(this, 1)) {
                    return;
                }
                goodsDetail = productBean.getData();
                if (goodsDetail.getSpecQuantity() != 0) {//有规格
                    InitProductSpec(0);
                } else {
                    buyfromsingle();
                }
                break;
            case R.id.gotoshopBn://进入店铺
                if (productBean.getData().getStoreData() == null) {
                    ToathUtil.ToathShow(ProductDetailActivity.this, "该商家未设置店铺信息");
                } else {
                    // A self-run product opens the product list with empty Code and Key and
                    // StoreId "-1"; any other store opens its shop page with its id, name and
                    // logo.
                    if (productBean.getData().getStoreData().getId().equals("0") || productBean.getData().getStoreData().getStoreName().equals("自营")) {
                        Intent intent = new Intent(ProductDetailActivity.this, ProductListActivity.class);
                        intent.putExtra("Code", "");
                        intent.putExtra("Key", "");
                        intent.putExtra("StoreId", "-1");
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(ProductDetailActivity.this, ShopHomeActivity.class);
                        intent.putExtra("Id", "" + productBean.getData().getStoreData().getId());
                        intent.putExtra("StoreName", "" + productBean.getData().getStoreData().getStoreName());
                        intent.putExtra("LogoUrl", "" + productBean.getData().getStoreData().getLogoUrl());
                        startActivity(intent);
                    }
                }
                break;
            case R.id.gwcLayoutbn:
                // Clears the screens registered with App, checks the second tab through a static
                // radio button on StevenButtonTabActivity, then closes this screen.
                App.instance.DeleteTempActivity();
                StevenButtonTabActivity.radioButton2.setChecked(true);
                this.finish();
                break;
            case R.id.shareBn:
                if (!App.instance.isLoginSuccess(this, 0)) {
                    return;
                }
                // Sharing happens only when there is at least one image, whose URL goes into the
                // share bean's path.
                if (ProductImages != null && ProductImages.size() > 0) {
                    ShareVPBean vpBean = new ShareVPBean();
                    vpBean.setTitle("分享");
                    vpBean.setPath(ProductImages.get(0));
                    new ShareUtils(this,vpBean).show(v);
                }
                break;
            case R.id.scLayoutbn:
                if (!App.instance.isLoginSuccess(this, 0)) {
                    return;
                }
                // On success, an isdelete of 1 shows the icon onCreate uses for a favorited
                // product and any other value shows the plain one; a failed call leaves the icon
                // as it is.
                GoodsController.UserFavoriteAdd(this, ProductId, "0", new GoodsController.FavoriteCallBack() {
                    @Override
                    public void Success(boolean isSuccess, int isdelete) {
                        if (isSuccess) {
                            if (isdelete == 1) {
                                scImg.setImageResource(R.drawable.sy_spxq_sc2);
                            } else {
                                scImg.setImageResource(R.drawable.sy_spxq_sc1);
                            }
                        }
                    }
                });
                break;
            case R.id.carAddBn:
                if (!App.instance.isLoginSuccess(this, 0)) {
                    return;
                }
                //加入购物车
                goodsDetail = productBean.getData();
                // A product with specs opens the popup in cart mode (operate 1); otherwise it adds
                // to the cart with the current ProductSepcId.
                if (goodsDetail.getSpecQuantity() != 0) {//有规格
                    InitProductSpec(1);
                } else {
                    GoodsController.cartAdd(ProductDetailActivity.this, ProductId, ProductSepcId, new GoodsController.CallBack() {
                        @Override
                        public void Success(boolean isSuccess) {

                        }
                    });
                }
                break;
        }
    }


    /**
     * 从产品页面直接购买
     */
    public void buyfromsingle() {
        // A progress dialog shows until either callback closes it.
        CustomProgressDialog.showDialog(ProductDetailActivity.this, "正在请求...");
        Map<String, String> data = new HashMap<>();
        data.put("ProductId", ProductId);
        data.put("ProductSepcId", ProductSepcId);
        data.put("buyNum", "" + num);
        HttpUtils.getInstance().post("https://api.mall.example/buyfromsingle", data, new XCallBack() {
            @Override
            public void onFail(String msg) {
                CustomProgressDialog.closeDialog();
            }

            @Override
            public void onResponse(String data) {
                CustomProgressDialog.closeDialog();
                // An empty response is ignored. An err of 0 opens the order confirmation screen
                // with the parsed bean and the spec id; any other value shows the server's
                // message.
                if (!TextUtils.isEmpty(data)) {
                    BuyOrderBean buyOrderBean = FastJsonUtil.getObject(data, BuyOrderBean.class);
                    if (buyOrderBean.getErr() == 0) {
                        Intent intent = new Intent(ProductDetailActivity.this, ProductSureOrderActivity.class);
                        intent.putExtra("object", buyOrderBean);
                        intent.putExtra("ProductSepcId", ProductSepcId);
                        startActivity(intent);
                    } else {
                        ToathUtil.ToathShow(ProductDetailActivity.this, buyOrderBean.getMsg());
                    }
                }
            }
        });
    }

    /**
     * Quantity-and-buy popup for the plain product. The local name and num views shadow the
     * fields, which is why the listeners write the quantity through
     * ProductDetailActivity.this.num.
     */
    public void Ordershow(View view) {
        final ImageView img;
        final TextView name, price;
        final TextView num;
        Button Buybtn;
        View contentView;
        contentView = LayoutInflater.from(this).inflate(R.layout.integral_info_pop_layout, null);
        img = contentView.findViewById(R.id.img);
        ImageView minusBn;
        ImageView plusBn;
        minusBn = contentView.findViewById(R.id.minusBn);
        plusBn = contentView.findViewById(R.id.plusBn);
        name = contentView.findViewById(R.id.name);
        price = contentView.findViewById(R.id.price);
        num = contentView.findViewById(R.id.num);
        Buybtn = contentView.findViewById(R.id.Buybtn);
        name.setText(productBean.getData().getProductName());
        price.setText("¥" + productBean.getData().getSalePrice());
        // Unlike the spec popup, this one starts from the current num field.
        num.setText("" + this.num);
        if (ProductImages != null && ProductImages.size() > 0) {
            Glide.with(this).load(ProductImages.get(0)).placeholder(R.drawable.defaultimg).into(img);
        }
        minusBn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProductDetailActivity.this.num = Integer.parseInt(num.getText().toString());
                ProductDetailActivity.this.num--;
                if (ProductDetailActivity.this.num <= 0) {
                    ProductDetailActivity.this.num = 1;
                }
                num.setText("" + ProductDetailActivity.this.num);
            }
        });
        plusBn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same rules as the spec popup: the quantity stays at least 1 and at most
                // inventoryStock, and the stock cap shows a toast.
                ProductDetailActivity.this.num = Integer.parseInt(num.getText().toString());
                ProductDetailActivity.this.num++;
                if (ProductDetailActivity.this.num > inventoryStock) {
                    ProductDetailActivity.this.num = inventoryStock;
                    ToathUtil.ToathShow(ProductDetailActivity.this, "库存不足");
                }
                num.setText("" + ProductDetailActivity.this.num);
            }
        });
        Buybtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // PaypopupWindow is assigned below, before the popup can be clicked, so it is
                // already set here; it is dismissed before the buy request starts.
                if (PaypopupWindow != null) {
                    PaypopupWindow.dismiss();
                }
                buyfromsingle();
            }
        });
        LinearLayout canclebn = (LinearLayout) contentView.findViewById(R.id.canclebn);
        canclebn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PaypopupWindow.dismiss();
            }
        });
        // Built after the listeners, which read PaypopupWindow only when clicked; MATCH_PARENT on
        // both sides makes it full screen.
        PaypopupWindow = new PopupWindow(ProductDetailActivity.this);
        PaypopupWindow.setBackgroundDrawable(new BitmapDrawable());
        PaypopupWindow.setTouchable(true);
        PaypopupWindow.setOutsideTouchable(true);    //设置点击空白处消失
        PaypopupWindow.setFocusable(true);
        PaypopupWindow.setContentView(contentView);
        PaypopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        PaypopupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        PaypopupWindow.setAnimationStyle(R.style.mystyle);
        PaypopupWindow.showAtLocation(view,
                Gravity.BOTTOM, 0, 0);
        // The layout is scaled by AutoUtils only after the popup is shown.
        AutoUtils.autoSize(contentView);
    }
}
