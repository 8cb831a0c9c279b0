/*
 * Shows an order confirmation screen and submits the order in one of two modes, chosen by the
 * "from" intent extra. With no "from" value it shows one product from a serialized BuyOrderBean
 * and posts to the single-product endpoint. With any value it lists the cart's stores from a
 * ShopCarDetailBean and posts CartsId to the cart endpoint. Both modes share the price and address
 * views and the AddressId field, which comes from the bean's address or from the address picker.
 * The buy button refuses to send until AddressId is set, and a successful reply opens
 * OrderPayActivity with the returned order number.
 */
package com.ui.module.home.order;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.App;
import com.bean.AddressInfo;
import com.bean.BuyOrderBean;
import com.bean.ShopCarDetailBean;
import com.bumptech.glide.Glide;
import com.http.HttpUtils;
import com.http.XCallBack;
import com.quaneza.assetapp.R;
import com.ui.adapter.ShopCarGoodsListAdapter;
import com.ui.module.BaseActivity;
import com.ui.module.home.order.address.MyAddressListActivity;
import com.ui.util.CustomProgressDialog;
import com.ui.util.ToathUtil;
import com.utils.FastJsonUtil;

import java.util.HashMap;
import java.util.Map;

public class ProductSureOrderActivity extends BaseActivity {

    @Bind(R.id.goodslist)
    LinearLayout goodslist;
    @Bind(R.id.cargoodslist)
    LinearLayout cargoodslist;
    @Bind(R.id.GoodsGv)
    ListView GoodsGv;

    @Bind(R.id.layout_address_info)
    LinearLayout layoutAddressInfo;
    @Bind(R.id.noaddressLayout)
    LinearLayout noaddressLayout;
    @Bind(R.id.text_address)
    TextView textAddress;
    @Bind(R.id.Realname)
    TextView Realname;
    @Bind(R.id.Mobile)
    TextView Mobile;

    @Bind(R.id.img)
    ImageView img;
    @Bind(R.id.Name)
    TextView Name;
    @Bind(R.id.SalePrice)
    TextView SalePrice;
    @Bind(R.id.BuyNum)
    TextView BuyNumTv;

    @Bind(R.id.PayPrice)
    TextView PayPrice;
    @Bind(R.id.MemberDiscount)
    TextView MemberDiscount;
    @Bind(R.id.LogisticsFee)
    TextView LogisticsFee;        //配送金额
    @Bind(R.id.PromotionDiscountPrice)
    TextView PromotionDiscountPrice;   //优惠促销
    @Bind(R.id.SumPrice)
    TextView SumPrice;
    @Bind(R.id.BuyNum2)
    TextView BuyNum2;

    @Bind(R.id.logoImg)
    ImageView logoImg;
    @Bind(R.id.ShopName)
    TextView ShopName;


    @Bind(R.id.SpecName)
    TextView SpecName;


    /**
     * Stays empty in cart mode, where it is never sent.
     */
    String ProductId = "";
    /**
     * The spec chosen on the product page; single-product orders send it.
     */
    String ProductSepcId = "0";
    String BuyNum;              //商品买的数量
    /**
     * Null until the bean carries an address or the user picks one; the buy button refuses to
     * submit while it is null or empty.
     */
    String AddressId;

    BuyOrderBean buyOrderBean;
    ShopCarDetailBean shopCarDetailBean;
    /**
     * Set only in cart mode and sent only by buyfromcartSubmitOrder.
     */
    String CartsId;
    /**
     * Read once in onCreate. Null or empty selects single-product mode in InitView and SubmitOrder
     * at purchase; any other value selects cart mode.
     */
    String from;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBar();
        setContentView(R.layout.integralordercommit);
        App.instance.addTempActivity(this);
        // Binding has to follow setContentView, because the required lookups search the layout
        // just inflated. from is read before InitView, which branches on it.
        ButterKnife.bind(this);
        from = getIntent().getStringExtra("from");
        InitView();
    }

    public void InitView() {
        if (TextUtils.isEmpty(from)) {
            goodslist.setVisibility(View.VISIBLE);
            cargoodslist.setVisibility(View.GONE);
            // Both modes read the same "object" extra but cast it to different bean types, so the
            // caller must send the type that matches its "from" value.
            buyOrderBean = (BuyOrderBean) getIntent().getSerializableExtra("object");
            if (buyOrderBean != null) {
                // Appending "" turns the id and the buy count into the strings the request map
                // takes, so 42 becomes "42".
                ProductId = buyOrderBean.getData().getProduct().getId() + "";
                ProductSepcId = getIntent().getStringExtra("ProductSepcId");
                BuyNum = buyOrderBean.getData().getBuyNum() + "";
                String img = buyOrderBean.getData().getProduct().getImage();
                Glide.with(this).load(img).into(this.img);
                Name.setText(buyOrderBean.getData().getProduct().getName());
                if (!TextUtils.isEmpty(buyOrderBean.getData().getProduct().getSpecName())) {
                    SpecName.setVisibility(View.VISIBLE);
                    SpecName.setText(buyOrderBean.getData().getProduct().getSpecName());
                } else {
                    SpecName.setVisibility(View.GONE);
                }
                SalePrice.setText("¥" + buyOrderBean.getData().getProduct().getSalePrice());
                // The item row uses the product's buyNum, while BuyNum2 below uses the order-level
                // buyNum; with 3 it reads "(共3件)".
                BuyNumTv.setText("X" + buyOrderBean.getData().getProduct().getBuyNum());

                PayPrice.setText("¥" + buyOrderBean.getData().getPayPrice());
                MemberDiscount.setText("¥" + buyOrderBean.getData().getMemberDiscount());
                LogisticsFee.setText("¥" + buyOrderBean.getData().getLogisticsFee());
                PromotionDiscountPrice.setText("¥" + buyOrderBean.getData().getPromotionDiscountPrice());
                SumPrice.setText("¥" + buyOrderBean.getData().getSumPrice());
                BuyNum2.setText("(共" + buyOrderBean.getData().getBuyNum() + "件)");


                String logoUrl = buyOrderBean.getData().getProduct().getStore().getLogoUrl();
                Glide.with(this).load(logoUrl).placeholder(R.drawable.sy_qrdd_dplogo).into(logoImg);
                ShopName.setText(buyOrderBean.getData().getProduct().getStore().getName());

                // Without an address, the address views keep their layout-defined visibility and
                // AddressId stays null, which blocks submission until one is picked.
                if (buyOrderBean.getData().getAddress() != null) {
                    AddressId = buyOrderBean.getData().getAddress().getId();
                    textAddress.setText(buyOrderBean.getData().getAddress().getAddress());
                    Realname.setText(buyOrderBean.getData().getAddress().getConsignee());
                    Mobile.setText(buyOrderBean.getData().getAddress().getMobile());
                    layoutAddressInfo.setVisibility(View.VISIBLE);
                    noaddressLayout.setVisibility(View.GONE);
                }
            }
        } else {
            goodslist.setVisibility(View.GONE);
            cargoodslist.setVisibility(View.VISIBLE);
            shopCarDetailBean = (ShopCarDetailBean) getIntent().getSerializableExtra("object");
            CartsId = getIntent().getStringExtra("CartsId");
            if (shopCarDetailBean != null) {
                // Cart mode sets no PromotionDiscountPrice text and fills none of the
                // single-product views, since goodslist is hidden.
                PayPrice.setText("¥" + shopCarDetailBean.getData().getPayPrice());
                MemberDiscount.setText("¥" + shopCarDetailBean.getData().getMemberDiscount());
                LogisticsFee.setText("¥" + shopCarDetailBean.getData().getLogisticsFee());
                SumPrice.setText("¥" + shopCarDetailBean.getData().getSumPrice());
                BuyNum2.setText("(共" + shopCarDetailBean.getData().getBuyNum() + "件)");


                ShopCarGoodsListAdapter shopCarGoodsListAdapter = new ShopCarGoodsListAdapter(this, shopCarDetailBean.getData().getStores());
                GoodsGv.setAdapter(shopCarGoodsListAdapter);
                // Called after setAdapter, once the list has its store rows from the adapter.
                CustomProgressDialog.setListViewHeightBasedOnChildren(GoodsGv);


                if (shopCarDetailBean.getData().getAddress() != null) {
                    AddressId = shopCarDetailBean.getData().getAddress().getId();
                    textAddress.setText(shopCarDetailBean.getData().getAddress().getAddress());
                    Realname.setText(shopCarDetailBean.getData().getAddress().getConsignee());
                    Mobile.setText(shopCarDetailBean.getData().getAddress().getMobile());
                    layoutAddressInfo.setVisibility(View.VISIBLE);
                    noaddressLayout.setVisibility(View.GONE);
                }
            }
        }


    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * Posts the single-product order. AddressId is non-empty here because the buy button checks it
     * before calling.
     */
    public void SubmitOrder() {
        CustomProgressDialog.showDialog(this, "正在请求...");
        Map<String, String> map = new HashMap<String, String>();
        map.put("ProductId", ProductId);
        map.put("ProductSepcId", ProductSepcId);
        map.put("buyNum", "" + BuyNum);
        map.put("AddressId", "" + AddressId);
        // OrderFrom is sent as a fixed value with every single-product order; the cart submit
        // sends no such field.
        map.put("OrderFrom", "3");

        HttpUtils.getInstance().post("https://api.shop.example/buyfromsingle/SubmitOrder", map, new XCallBack() {

            @Override
            public void onResponse(String result) {
                // The dialog shown before the post is closed first on every reply, so it never
                // stays up after a response, even an empty one.
                CustomProgressDialog.closeDialog();
                if (!TextUtils.isEmpty(result)) {
                    BuyOrderBean buyOrderBean = FastJsonUtil.getObject(result, BuyOrderBean.class);
                    // err 0 means success. Any other value shows the server's msg and leaves the
                    // screen as it is, so the user can press buy again.
                    if (buyOrderBean.getErr() == 0) {
                        Intent intent = new Intent(ProductSureOrderActivity.this, OrderPayActivity.class);
                        intent.putExtra("No", buyOrderBean.getData().getOrderNo());
                        // Unlike the cart submit, this activity is not finished, so pressing back
                        // from payment returns here.
                        startActivity(intent);
                    } else {
                        ToathUtil.ToathShow(ProductSureOrderActivity.this, buyOrderBean.getMsg());
                    }
                }
            }

            @Override
            public void onFail(String exception) {
                // A failure closes the dialog and tells the user the order was not placed.
                CustomProgressDialog.closeDialog();
                ToathUtil.ToathShow(ProductSureOrderActivity.this, "提交订单失败，请重试");
            }
        });
    }


    /**
     * Submits the cart order by CartsId and AddressId alone. The reply is handled as in
     * SubmitOrder, except that success also finishes this screen.
     */
    public void buyfromcartSubmitOrder() {
        CustomProgressDialog.showDialog(this, "正在请求...");
        Map<String, String> map = new HashMap<String, String>();
        map.put("CartsId", CartsId);
        map.put("AddressId", "" + AddressId);
        HttpUtils.getInstance().post("https://api.shop.example/cart/SubmitBuyFromCart", map, new XCallBack() {

            @Override
            public void onResponse(String result) {
                CustomProgressDialog.closeDialog();
                if (!TextUtils.isEmpty(result)) {
                    BuyOrderBean buyOrderBean = FastJsonUtil.getObject(result, BuyOrderBean.class);
                    if (buyOrderBean.getErr() == 0) {
                        Intent intent = new Intent(ProductSureOrderActivity.this, OrderPayActivity.class);
                        intent.putExtra("No", buyOrderBean.getData().getOrderNo());
                        startActivity(intent);
                        // Finishing removes this screen, so back from payment does not return to
                        // it.
                        finish();
                    } else {
                        ToathUtil.ToathShow(ProductSureOrderActivity.this, buyOrderBean.getMsg());
                    }
                }
            }

            @Override
            public void onFail(String exception) {
                CustomProgressDialog.closeDialog();
                ToathUtil.ToathShow(ProductSureOrderActivity.this, "提交订单失败，请重试");
            }
        });
    }


    @OnClick({R.id.back, R.id.bugBtn, R.id.addressAdd})
    public void onButterKnifeBtnClick(View view) {
        // Serves the three views wired in the view binder, told apart by id.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.addressAdd:
                // The picker reports the chosen entry through this listener, which replaces
                // AddressId and the shown address and reveals the address block.
                MyAddressListActivity.show(this, new MyAddressListActivity.AddressSelectedListener() {
                    @Override
                    public void selected(AddressInfo.DataBean.ListBean info) {
                        AddressId = info.getId();
                        textAddress.setText(info.getAddress());
                        Realname.setText(info.getConsignee());
                        Mobile.setText(info.getMobile());
                        layoutAddressInfo.setVisibility(View.VISIBLE);
                        noaddressLayout.setVisibility(View.GONE);
                    }
                });
                break;
            case R.id.bugBtn:
                // TextUtils.isEmpty treats null as empty, so a screen that never got an address
                // stops here with a prompt to choose one.
                if (TextUtils.isEmpty(AddressId)) {
                    ToathUtil.ToathShow(this, "请选择地址");
                    return;
                }
                // Uses the same test on from as InitView, so the mode shown and the endpoint used
                // always agree.
                if (TextUtils.isEmpty(from)) {
                    SubmitOrder();
                } else {
                    buyfromcartSubmitOrder();
                }
                break;
        }
    }
}
