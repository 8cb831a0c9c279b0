/*
 * Shows the details of one order. onCreate reads the order number from the launching intent and
 * binds the views, and getOrderDetail then fetches the order by that number and fills the views
 * inside the response callback. The order state selects a status icon, a label and which of five
 * action panels is visible, and a refund state of 2 afterwards overrides that choice. Every button
 * tap goes through onButterKnifeBtnClick. That method either cancels or confirms the order through
 * GoodsController and closes the screen on success, or opens the payment or customer-service
 * screen with the same order number, so No is the key every request and forwarded intent shares.
 */
package com.ui.module.home.order;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.App;
import com.bean.OrderDetailBean;
import com.bumptech.glide.Glide;
import com.http.HttpUtils;
import com.http.XCallBack;
import com.http.controller.GoodsController;
import com.quaneza.assetapp.R;
import com.ui.adapter.OrderDetailGoodsAdapter;
import com.ui.module.BaseActivity;
import com.ui.util.CustomProgressDialog;
import com.ui.util.ToathUtil;
import com.ui.view.MyGridView;
import com.utils.FastJsonUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 订单详情
 */
public class OrderDetailActivity extends BaseActivity {

    @Bind(R.id.goodslist)
    LinearLayout goodslist;
    @Bind(R.id.cargoodslist)
    LinearLayout cargoodslist;
    /**
     * Grid that receives a fresh OrderDetailGoodsAdapter each time a response with products
     * arrives.
     */
    @Bind(R.id.GoodsGv)
    MyGridView GoodsGv;

    String ProductId = "", ProductSepcId = "0";
    /**
     * No comes from the intent extra "No" and is the only request parameter. It is also the extra
     * forwarded to the pay and customer-service screens.
     */
    String No, AddressId;
    String BuyNum, from;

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
    TextView LogisticsFee;
    @Bind(R.id.SumPrice)
    TextView SumPrice;
    @Bind(R.id.BuyNum2)
    TextView BuyNum2;
    @Bind(R.id.logoImg)
    ImageView logoImg;
    @Bind(R.id.ShopName)
    TextView ShopName;
    @Bind(R.id.OrderNo)
    TextView OrderNo;
    @Bind(R.id.OrderTime)
    TextView OrderTime;
    @Bind(R.id.Payments)
    TextView Payments;
    @Bind(R.id.Tip)
    TextView Tip;
    @Bind(R.id.PaymentsLayout)
    LinearLayout PaymentsLayout;
    @Bind(R.id.stateIcon)
    ImageView stateIcon;
    @Bind(R.id.stateName)
    TextView stateName;

    /**
     * These five panels are switched by order state. States 0, 1, 3, 4 and 20 make exactly one
     * visible, states 6 to 9 hide all five, and any other state leaves them as they were.
     */
    @Bind(R.id.DFHStateLayout)
    LinearLayout DFHStateLayout;
    @Bind(R.id.DFKStateLayout)
    LinearLayout DFKStateLayout;
    @Bind(R.id.DSHStateLayout)
    LinearLayout DSHStateLayout;
    @Bind(R.id.YWCStateLayout)
    LinearLayout YWCStateLayout;
    @Bind(R.id.TKSQZStateLayout)
    LinearLayout TKSQZStateLayout;

    @Bind(R.id.CustomerServiceBn)
    Button CustomerServiceBn;

    /**
     * setContentView must precede ButterKnife.bind because bind searches the content view. bind in
     * turn must precede InitView, whose callback uses the bound fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBar();
        setContentView(R.layout.orderdetail);
        App.instance.addTempActivity(this);
        ButterKnife.bind(this);
        from = getIntent().getStringExtra("from");
        // If the extra is absent, No is null, and that null is what goes into the request map and
        // the forwarded intents.
        No = getIntent().getStringExtra("No");

        InitView();
    }

    /**
     * Starts the fetch only; views are filled later, when the callback runs.
     */
    public void InitView() {
        getOrderDetail();
    }

    /**
     * The detail is loaded once in onCreate and not here. Changes made on the screens this one
     * opens appear only when this activity is created again.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }

    //获取订单详情
    public void getOrderDetail() {
        // The dialog is shown before the request, and both onResponse and onFail close it, so
        // every completed request dismisses it.
        CustomProgressDialog.showDialog(OrderDetailActivity.this, "正在请求...");
        Map<String, String> map = new HashMap<>();
        map.put("No", No);
        // A GET request whose only parameter is the order number.
        HttpUtils.getInstance().get("https://api.store.example/UserOrder/GetDetail", map, new XCallBack() {
            @Override
            public void onResponse(String s) {
                // Closing happens first so the dialog goes away even when the body is empty and
                // nothing else runs.
                CustomProgressDialog.closeDialog();
                // An empty body changes no view and shows no message.
                if (!TextUtils.isEmpty(s)) {
                    OrderDetailBean bean = FastJsonUtil.getObject(s, OrderDetailBean.class);
                    // err 0 marks success; any other value shows the server's msg as a toast and
                    // leaves the views untouched.
                    if (bean.getErr() == 0) {
                        OrderDetailBean.DataBean data = bean.getData();
                        // A null data with err 0 is ignored without any message.
                        if (data != null) {
                            // For example, state 3 sets the receive-pending icon and label, makes
                            // DSHStateLayout visible and hides the other four panels.
                            switch (data.getState()) {
                                //状态（0=待付款,1=待发货,3=待收货,4=已完成,6=买家关闭交易,7=平台关闭交易,8=退款成功,9=超时取消订单,20=退款申请中）
                                case 0:
                                    stateIcon.setImageResource(R.drawable.wd_ddxq_dfk_icon);
                                    stateName.setText("待付款");

                                    DFKStateLayout.setVisibility(View.VISIBLE);
                                    DFHStateLayout.setVisibility(View.GONE);
                                    DSHStateLayout.setVisibility(View.GONE);
                                    YWCStateLayout.setVisibility(View.GONE);
                                    TKSQZStateLayout.setVisibility(View.GONE);
                                    break;
                                case 1:
                                    stateIcon.setImageResource(R.drawable.wd_ddxq_dfh);
                                    stateName.setText("待发货");

                                    DFKStateLayout.setVisibility(View.GONE);
                                    DFHStateLayout.setVisibility(View.VISIBLE);
                                    DSHStateLayout.setVisibility(View.GONE);
                                    YWCStateLayout.setVisibility(View.GONE);
                                    TKSQZStateLayout.setVisibility(View.GONE);
                                    break;
                                case 3:
                                    stateIcon.setImageResource(R.drawable.wd_ddxq_dsh);
                                    stateName.setText("待收货");

                                    DFKStateLayout.setVisibility(View.GONE);
                                    DFHStateLayout.setVisibility(View.GONE);
                                    DSHStateLayout.setVisibility(View.VISIBLE);
                                    YWCStateLayout.setVisibility(View.GONE);
                                    TKSQZStateLayout.setVisibility(View.GONE);
                                    break;
                                case 4:
                                    stateIcon.setImageResource(R.drawable.wd_ddxq_ywc);
                                    stateName.setText("已完成");

                                    DFKStateLayout.setVisibility(View.GONE);
                                    DFHStateLayout.setVisibility(View.GONE);
                                    DSHStateLayout.setVisibility(View.GONE);
                                    YWCStateLayout.setVisibility(View.VISIBLE);
                                    TKSQZStateLayout.setVisibility(View.GONE);
                                    break;
                                case 20:
                                    stateIcon.setImageResource(R.drawable.wd_ddxq_tksqz);
                                    stateName.setText("退款申请中");

                                    DFKStateLayout.setVisibility(View.GONE);
                                    DFHStateLayout.setVisibility(View.GONE);
                                    DSHStateLayout.setVisibility(View.GONE);
                                    YWCStateLayout.setVisibility(View.GONE);
                                    TKSQZStateLayout.setVisibility(View.VISIBLE);
                                    break;
                                // States 6, 7, 8 and 9 reuse the icon from state 20 but hide every
                                // panel, so none of the action buttons can be reached.
                                case 6:
                                    stateIcon.setImageResource(R.drawable.wd_ddxq_tksqz);
                                    stateName.setText("买家关闭交易");

                                    DFKStateLayout.setVisibility(View.GONE);
                                    DFHStateLayout.setVisibility(View.GONE);
                                    DSHStateLayout.setVisibility(View.GONE);
                                    YWCStateLayout.setVisibility(View.GONE);
                                    TKSQZStateLayout.setVisibility(View.GONE);
                                    break;
                                case 7:
                                    stateIcon.setImageResource(R.drawable.wd_ddxq_tksqz);
                                    stateName.setText("平台关闭交易");

                                    DFKStateLayout.setVisibility(View.GONE);
                                    DFHStateLayout.setVisibility(View.GONE);
                                    DSHStateLayout.setVisibility(View.GONE);
                                    YWCStateLayout.setVisibility(View.GONE);
                                    TKSQZStateLayout.setVisibility(View.GONE);
                                    break;
                                case 8:
                                    stateIcon.setImageResource(R.drawable.wd_ddxq_tksqz);
                                    stateName.setText("退款成功");

                                    DFKStateLayout.setVisibility(View.GONE);
                                    DFHStateLayout.setVisibility(View.GONE);
                                    DSHStateLayout.setVisibility(View.GONE);
                                    YWCStateLayout.setVisibility(View.GONE);
                                    TKSQZStateLayout.setVisibility(View.GONE);
                                    break;
                                case 9:
                                    stateIcon.setImageResource(R.drawable.wd_ddxq_tksqz);
                                    stateName.setText("超时取消订单");

                                    DFKStateLayout.setVisibility(View.GONE);
                                    DFHStateLayout.setVisibility(View.GONE);
                                    DSHStateLayout.setVisibility(View.GONE);
                                    YWCStateLayout.setVisibility(View.GONE);
                                    TKSQZStateLayout.setVisibility(View.GONE);
                                    break;
                                // An unlisted state resets only the icon. The label and panels
                                // keep their layout defaults or the values from an earlier load.
                                default:
                                    stateIcon.setImageResource(R.drawable.wd_ddxq_dfk_icon);
                                    break;
                            }

                            textAddress.setText(data.getAddress());
                            Realname.setText(data.getConsignee());
                            Mobile.setText(data.getMobile());
                            // The address block is shown whenever data is present, even if the
                            // address fields are empty, and the no-address layout is hidden.
                            layoutAddressInfo.setVisibility(View.VISIBLE);
                            noaddressLayout.setVisibility(View.GONE);
                            Tip.setText(data.getTip());
                            OrderNo.setText(data.getNo());
                            OrderTime.setText(data.getOrderTime());

                            // Runs after the switch so it wins. For example, state 1 with
                            // RefundState 2 ends with the refund label and only TKSQZStateLayout
                            // visible.
                            if (data.getRefundState() == 2) {
                                stateIcon.setImageResource(R.drawable.wd_ddxq_tksqz);
                                stateName.setText("退款申请中");

                                DFKStateLayout.setVisibility(View.GONE);
                                DFHStateLayout.setVisibility(View.GONE);
                                DSHStateLayout.setVisibility(View.GONE);
                                YWCStateLayout.setVisibility(View.GONE);
                                TKSQZStateLayout.setVisibility(View.VISIBLE);
                            }

                            // Only the value 1 shows the customer-service button; every other
                            // value hides it.
                            if (data.getIsShowRefund() == 1)
                                CustomerServiceBn.setVisibility(View.VISIBLE);
                            else
                                CustomerServiceBn.setVisibility(View.GONE);

                            // Only the first payment's name is shown; any further entries are
                            // ignored.
                            if (data.getPayments() != null && data.getPayments().size() > 0) {
                                Payments.setText(data.getPayments().get(0).getPaymentName());
                                PaymentsLayout.setVisibility(View.VISIBLE);
                            } else
                                PaymentsLayout.setVisibility(View.GONE);

                            // Glide loads the logo asynchronously and shows the placeholder
                            // drawable until the image is set.
                            Glide.with(OrderDetailActivity.this).load(data.getLogoUrl())
                                    .placeholder(R.drawable.sy_qrdd_dplogo).into(logoImg);
                            ShopName.setText(data.getStoreName());
                            // No rounding or formatting happens here. Each getter's value is
                            // appended to the currency sign exactly as Java string concatenation
                            // renders it.
                            PayPrice.setText("¥" + data.getPayPrice());
                            MemberDiscount.setText("¥" + data.getUsedCouponPrice());
                            LogisticsFee.setText("¥" + data.getLogisticsFee());
                            SumPrice.setText("¥" + data.getSumPrice());

                            // The count sums every product's BuyNum. With no products the grid
                            // keeps its previous adapter, which on first load means none.
                            if (data.getProducts().size() > 0) {
                                int count = 0;
                                for (OrderDetailBean.DataBean.ProductsBean product : data.getProducts())
                                    count += product.getBuyNum();
                                // For example, two products with BuyNum 2 and 3 give count 5, and
                                // the label reads (共5件).
                                BuyNum2.setText("(共" + count + "件)");

                                // A new adapter replaces any earlier one, so a repeated load shows
                                // only the latest products.
                                OrderDetailGoodsAdapter gridAdapetr = new OrderDetailGoodsAdapter(OrderDetailActivity.this, data.getProducts());
                                GoodsGv.setAdapter(gridAdapetr);
                            }
                        }
                    } else
                        ToathUtil.ToathShow(OrderDetailActivity.this, bean.getMsg());
                }
            }

            @Override
            public void onFail(String s) {
                // The failure text from the HTTP layer is shown as a toast; the views keep
                // whatever they showed before.
                CustomProgressDialog.closeDialog();
                ToathUtil.ToathShow(OrderDetailActivity.this, s);
            }
        });
    }

    /**
     * One handler serves all seven ids; the ViewBinder attaches it to each view and this switch
     * tells them apart by id.
     */
    @OnClick({R.id.back, R.id.cancleOrder1Bn, R.id.cancleOrder2Bn, R.id.cancleOrder3Bn, R.id.GotoPayBn, R.id.SureOrderBn, R.id.CustomerServiceBn})
    public void onButterKnifeBtnClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            // The three cancel ids run the same request. The screen closes only when the callback
            // reports success and otherwise stays open unchanged.
            case R.id.cancleOrder1Bn:
                GoodsController.CancelOrder(OrderDetailActivity.this, No, new GoodsController.CallBack() {
                    @Override
                    public void Success(boolean success) {
                        if (success)
                            finish();
                    }
                });
                break;
            case R.id.cancleOrder2Bn:
                GoodsController.CancelOrder(OrderDetailActivity.this, No, new GoodsController.CallBack() {
                    @Override
                    public void Success(boolean success) {
                        if (success)
                            finish();
                    }
                });
                break;
            case R.id.cancleOrder3Bn:
                GoodsController.CancelOrder(OrderDetailActivity.this, No, new GoodsController.CallBack() {
                    @Override
                    public void Success(boolean success) {
                        if (success)
                            finish();
                    }
                });
                break;
            // The pay screen opens on top without finishing this one, so going back returns here
            // without reloading the detail.
            case R.id.GotoPayBn:
                Intent intent = new Intent(OrderDetailActivity.this, OrderPayActivity.class);
                intent.putExtra("No", No);
                startActivity(intent);
                break;
            // Confirmation follows the same rule as cancelling: finish only on a successful
            // callback.
            case R.id.SureOrderBn:
                GoodsController.ConfirmOrder(OrderDetailActivity.this, No, new GoodsController.CallBack() {
                    @Override
                    public void Success(boolean success) {
                        if (success)
                            finish();
                    }
                });
                break;
            // Opens the customer-service screen with the same order number and leaves this screen
            // on the back stack.
            case R.id.CustomerServiceBn:
                Intent intent2 = new Intent(OrderDetailActivity.this, OrderCustomerServiceActivity.class);
                intent2.putExtra("No", No);
                startActivity(intent2);
                break;
        }
    }
}
