/*
 * Lets the user pay for one order, whose number arrives as the "No" intent extra. onCreate fetches
 * the payable price and the remaining pay time, shows the price and runs a countdown. If the
 * countdown ends, the order is cancelled and the screen may close. A radio group keeps payMethod
 * set to a payment code that dopay sends to the server. On success, dopay hands off to the
 * AliayPayUtil or WxPayUtil flow for those codes, and for any other code it goes straight to
 * PayResultActivity.
 */
package com.ui.module.home.order;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.App;
import com.bean.AliayBean;
import com.bean.GoPayBean;
import com.bean.PayInfo;
import com.bean.PayParam;
import com.bean.ResultInfo;
import com.http.HttpUtils;
import com.http.XCallBack;
import com.http.controller.GoodsController;
import com.quaneza.assetapp.R;
import com.ui.module.BaseActivity;
import com.ui.pay.alipay.AliayPayUtil;
import com.ui.pay.wx.WxPayUtil;
import com.ui.util.CustomProgressDialog;
import com.ui.util.ToathUtil;
import com.ui.view.countdownview.CountdownView;
import com.utils.FastJsonUtil;

import java.util.HashMap;
import java.util.Map;

public class OrderPayActivity extends BaseActivity {
    /**
     * Order number read in onCreate and sent by every request. It is null if the intent lacks the
     * extra.
     */
    String No;
    public RadioButton radioButton0;
    public RadioButton radioButton1;
    public RadioButton radioButton2;
    /**
     * Maps the checked button to the payment code that dopay sends. A checked id that matches none
     * of the three buttons leaves payMethod unchanged.
     */
    private RadioGroup.OnCheckedChangeListener mChangeRadio = new RadioGroup.OnCheckedChangeListener() {
        //重写  当组件被选中状态改变的时候的处理
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            if (checkedId == radioButton0.getId()) {
                payMethod = "2201";
            } else if (checkedId == radioButton1.getId()) {
                payMethod = "2101";
            } else if (checkedId == radioButton2.getId()) {
                payMethod = "11";
            }

        }
    };
    public RadioGroup mRadioGroup;
    @Bind(R.id.price)
    TextView price;
    @Bind(R.id.PayTimeSpan)
    TextView PayTimeSpan;
    @Bind(R.id.countdownView)
    CountdownView countdownView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBar();
        // setContentView has to run before ButterKnife.bind and the findViewById calls, or they
        // would find no views.
        setContentView(R.layout.activity_orderpay);
        App.instance.addTempActivity(this);
        ButterKnife.bind(this);
        No = getIntent().getStringExtra("No");
        mRadioGroup = (RadioGroup) findViewById(R.id.radioGroup);
        // It is safe to register the listener before the radio button fields are assigned, because
        // it only reads them once a check actually changes.
        mRadioGroup.setOnCheckedChangeListener(mChangeRadio);
        radioButton0 = (RadioButton) findViewById(R.id.radioButton0);
        radioButton1 = (RadioButton) findViewById(R.id.radioButton1);
        radioButton2 = (RadioButton) findViewById(R.id.radioButton2);
        // An empty BitmapDrawable replaces the standard radio circle, so each option shows only
        // its own text and background.
        radioButton0.setButtonDrawable(new BitmapDrawable((Bitmap) null));
        radioButton1.setButtonDrawable(new BitmapDrawable((Bitmap) null));
        radioButton2.setButtonDrawable(new BitmapDrawable((Bitmap) null));
        getgopay();

    }
    public void getgopay(){


        Map<String, String> map = new HashMap<>();
        // Concatenating with "" turns a null order number into the text "null" rather than a null
        // map value.
        map.put("OrderNo", "" + No);

        HttpUtils.getInstance().get("https://api.shop.example/pay/gopay", map, new XCallBack() {
            @Override
            public void onResponse(String result) {
                // An empty response or a bean that fails to parse is ignored without any message,
                // which leaves the price and countdown blank.
                if (!TextUtils.isEmpty(result)) {

                    GoPayBean bean = FastJsonUtil.getObject(result, GoPayBean.class);
                    if (bean !=null) {
                        price.setText("¥"+bean.getData().getPayPrice());
                        // The server gives the pay window in seconds. For example, 900 becomes
                        // 900000 ms, and the 1000L keeps the multiplication in long arithmetic.
                        long span=bean.getData().getPayTimeSpan()*1000L;

                        countdownView.start(span); // 开始倒计时

                        countdownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                            @Override
                            public void onEnd(CountdownView cv) {
                                // When time runs out, the order is cancelled on the server. The
                                // screen closes only if the callback reports CanRecycle as true,
                                // and otherwise it stays open.
                                GoodsController.CancelOrder(OrderPayActivity.this, No, new GoodsController.CallBack() {
                                    @Override
                                    public void Success(boolean CanRecycle) {
                                        if (CanRecycle) {
                                            finish();
                                        }
                                    }
                                });

                            }
                        });
                    }


                }

            }

            @Override
            public void onFail(String result) {
                ToathUtil.ToathShow(OrderPayActivity.this,"您的网络不给力，请稍后再试");
            }
        });



    }
    public void dopay(){
        //显示progressdialog
        CustomProgressDialog.showDialog(this, "正在请求...");
        // Unlike getgopay, No is put in as is, so a missing order number is sent as a null value.
        Map<String, String> map = new HashMap<>();
        map.put("OrderNo", No);
        map.put("Payment", payMethod);


        HttpUtils.getInstance().post("https://api.shop.example/pay/dopay", map, new XCallBack() {
            @Override
            public void onResponse(String result) {
                //请求完关闭progressdialog
                CustomProgressDialog.closeDialog();
                if (!TextUtils.isEmpty(result)) {
                    ResultInfo bean = FastJsonUtil.getObject(result, ResultInfo.class);
                    // An err of 0 means the request succeeded. Any other value shows the server's
                    // msg text instead.
                    if (bean.getErr()==0){
                        // Any stored PayParam is cleared first. Only the 2201 branch sets a new
                        // one, so the other branches leave it null.
                        App.instance.setPayParam(null);
                        if (payMethod.equals("2101")) {
                            // The same response text is parsed a second time as AliayBean to get
                            // the PayData string that is passed to AliayPayUtil.
                            AliayBean bean2=FastJsonUtil.getObject(result, AliayBean.class);
                            String PayData=bean2.getData().getPayData();
                            new AliayPayUtil(OrderPayActivity.this,"order",No).alipay(PayData);
                        } else if (payMethod.equals("2201")) {
                        //设置参数准备回调
                        App.instance.setPayParam(new PayParam("order",No));
                        // The response is parsed again, this time as PayInfo, which WxPayUtil uses
                        // to start its pay call.
                        PayInfo bean2=FastJsonUtil.getObject(result, PayInfo.class);
                        new WxPayUtil(OrderPayActivity.this,bean2).WXpay();
                        } else {
                            ToathUtil.ToathShow(OrderPayActivity.this,"支付成功");
                            startActivity(new Intent(OrderPayActivity.this, PayResultActivity.class).putExtra("No",No));
                            finish();
                        }
                    }
                    else {
                        ToathUtil.ToathShow(OrderPayActivity.this, bean.getMsg());
                    }

                }

            }

            // A failed request only closes the dialog and shows the user no message.
            @Override
            public void onFail(String result) {
                //关闭progressdialog
                CustomProgressDialog.closeDialog();

            }
        });


    }
    /**
     * Defaults to "2101", so tapping next without touching the radio group takes the AliayPayUtil
     * path.
     */
    String payMethod="2101";
    /**
     * Each tap on next sends a new dopay request. Back hides the keyboard and closes the screen
     * without cancelling the order.
     */
    @OnClick({R.id.back, R.id.btn_next})
    public void onButterKnifeBtnClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                hideKeyboard();
                finish();
                break;

            case R.id.btn_next:
                dopay();
                break;


        }
    }

}
