/*
 * Recharge screen that loads the balance and a set of preset amounts into a grid, lets the user
 * pick an amount and a payment code, and posts the order to start a payment. GetRechargeData fills
 * the shared Amounts list and the Amount field, the grid and radio listeners overwrite Amount and
 * payMethod, and DoRecharge sends both. The data reloads on every onResume and again whenever a
 * broadcast with Contants.PayAction reaches the receiver registered in onCreate and unregistered
 * in onDestroy.
 */
package com.ui.module.home.wallet;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.App;
import com.app.Contants;
import com.bean.AliayBean;
import com.bean.PayInfo;
import com.bean.PayParam;
import com.bean.RechargeBean;
import com.bean.ResultInfo;
import com.http.HttpUtils;
import com.http.XCallBack;
import com.quaneza.assetapp.R;
import com.ui.adapter.RechargeAdapter;
import com.ui.module.BaseActivity;
import com.ui.pay.alipay.AliayPayUtil;
import com.ui.pay.wx.WxPayUtil;
import com.ui.util.CustomProgressDialog;
import com.ui.util.ToathUtil;
import com.ui.view.MyGridView;
import com.utils.FastJsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RechargeActivity extends BaseActivity {

    @Bind(R.id.menuGv)
    MyGridView menuGv;
    @Bind(R.id.CapitalAmt)
    TextView CapitalAmt;
    RechargeAdapter rechargeAdapter;
    List<RechargeBean.DataBean.AmountsBean> Amounts = new ArrayList<>();
    private ReceiveBroadCast receiveBroadCast;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBar();
        setContentView(R.layout.rechargeactivity);
        ButterKnife.bind(this);
        rechargeAdapter = new RechargeAdapter(RechargeActivity.this, Amounts);
        menuGv.setAdapter(rechargeAdapter);
        // The highlight starts on the first cell before any data exists, which matches the Amount
        // that GetRechargeData later picks by default.
        rechargeAdapter.setSelectItem(0);
        menuGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped entry's amount, turned into a string, becomes the Amount request
                // parameter; it is read from Amounts by position, so the grid must show the list
                // in the same order.
                Amount = Amounts.get(position).getAmount() + "";
                rechargeAdapter.setSelectItem(position);
                // Invalidating makes the grid redraw every cell, so the previous highlight is
                // cleared and the new one shown.
                rechargeAdapter.notifyDataSetInvalidated();
            }
        });
        mRadioGroup = findViewById(R.id.radioGroup);
        mRadioGroup.setOnCheckedChangeListener(mChangeRadio);
        radioButton0 = findViewById(R.id.radioButton0);
        radioButton1 = findViewById(R.id.radioButton1);
        radioButton2 = findViewById(R.id.radioButton2);
        // A BitmapDrawable over no bitmap draws nothing, so setting it as the button drawable
        // hides each radio button's default check indicator.
        Drawable drawable0 = new BitmapDrawable((Bitmap) null);
        radioButton0.setButtonDrawable(drawable0);
        Drawable drawable1 = new BitmapDrawable((Bitmap) null);
        radioButton1.setButtonDrawable(drawable1);
        Drawable drawable2 = new BitmapDrawable((Bitmap) null);
        radioButton2.setButtonDrawable(drawable2);
        initBroadCast();
    }

    public RadioGroup mRadioGroup;
    public RadioButton radioButton0;
    public RadioButton radioButton1;
    public RadioButton radioButton2;

    /**
     * Maps the checked button to the code sent as Payment: radioButton0 gives "2201", radioButton1
     * "2101", radioButton2 "11"; any other id leaves payMethod as it was.
     */
    private RadioGroup.OnCheckedChangeListener mChangeRadio = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            if (checkedId == radioButton0.getId()) {
                payMethod = "2201";
            } else if (checkedId == radioButton1.getId()) {
                payMethod = "2101";
            }else if (checkedId == radioButton2.getId()) {
                payMethod = "11";
            }
        }
    };
    /**
     * Used until the radio group reports a change; DoRecharge starts a client payment flow only
     * for "2101" and "2201".
     */
    String payMethod = "2101";
    /**
     * Null means nothing is selected, and DoRecharge then returns without sending a request.
     */
    String Amount;

    public void initBroadCast() {
        receiveBroadCast = new ReceiveBroadCast();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Contants.PayAction);
        registerReceiver(receiveBroadCast, intentFilter);
    }

    /**
     * Reloads balance and amounts when a PayAction broadcast arrives; a null action makes equals
     * throw inside the try, and the empty catch drops it.
     */
    public class ReceiveBroadCast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                String action = intent.getAction();
                if (action.equals(Contants.PayAction)) {
                    GetRechargeData();
                }
            } catch (Exception e) {

            }

        }
    }

    @Override
    protected void onDestroy() {
        if (receiveBroadCast != null) {
            // Pairs with registerReceiver in initBroadCast; Android reports a leaked receiver when
            // an activity is destroyed while still registered.
            unregisterReceiver(receiveBroadCast);
        }
        super.onDestroy();
    }


    /**
     * Fetches balance and preset amounts with an empty parameter map. A blank body or a response
     * without data leaves the screen untouched; otherwise the balance label, Amounts, Amount and
     * the highlight are all reset from the response.
     */
    public void GetRechargeData() {
        HashMap<String, String> param = new HashMap<>();
        HttpUtils.getInstance().get("https://api.wallet.example/CapitalAccount/GetRechargeData", param, new XCallBack() {
            @Override
            public void onResponse(String result) {
                if (!TextUtils.isEmpty(result)) {
                    RechargeBean ResultJson = FastJsonUtil.getObject(result, RechargeBean.class);
                    if (ResultJson != null && ResultJson.getData() != null) {
                        CapitalAmt.setText("账户余额：¥" + ResultJson.getData().getBalance());
                        Amounts.clear();
                        // Clearing first means a null or empty amounts list leaves Amount null, so
                        // next_btn then does nothing; with entries 50 and 100, Amount ends up as
                        // 50's string form.
                        Amount = null;
                        rechargeAdapter.setSelectItem(0);
                        if (ResultJson.getData().getAmounts() != null && ResultJson.getData().getAmounts().size() > 0) {
                            Amounts.addAll(ResultJson.getData().getAmounts());
                            // After each reload the chosen amount and the highlight fall back to
                            // the first entry, whichever cell was tapped before.
                            Amount = Amounts.get(0).getAmount()+"";
                        }
                        rechargeAdapter.notifyDataSetChanged();
                    }
                }
            }
            @Override
            public void onFail(String strMsg) {
                // Failure only shows a toast; the previous balance and amounts stay on screen.
                ToathUtil.ToathShow(RechargeActivity.this, "您的网络不给力，请稍后再试");
            }
        });
    }


    /**
     * Posts the chosen Amount and payMethod. The progress dialog opened here is closed first in
     * both callbacks. On err 0 the same body is reparsed as the bean for the chosen code and
     * handed to AliayPayUtil or WxPayUtil; a non-zero err shows the server's msg.
     */
    public void DoRecharge() {
        if (Amount == null) {
            return;
        }
        //创建进度条并显示
        CustomProgressDialog.showDialog(RechargeActivity.this, "正在请求...");
        Map<String, String> param = new HashMap<String, String>();
        param.put("Amount", Amount);
        param.put("Payment", payMethod);
        HttpUtils.getInstance().post("https://api.wallet.example/CapitalAccount/DoRecharge", param, new XCallBack() {
            @Override
            public void onResponse(String result) {
                CustomProgressDialog.closeDialog();
                if (!TextUtils.isEmpty(result)) {
                    ResultInfo ResultJson = FastJsonUtil.getObject(result, ResultInfo.class);
                    if (ResultJson.getErr() == 0) {
                        // The pay parameter on App.instance is cleared on every success and set
                        // again only in the "2201" branch, so "2101" and "11" leave it null.
                        App.instance.setPayParam(null);
                        if (payMethod.equals("2101")) {//支付宝
                            AliayBean aliayBean = FastJsonUtil.getObject(result, AliayBean.class);
                            String PayData = aliayBean.getData().getPayData();
                            // The same JSON string is reread as AliayBean to reach data.payData,
                            // which is passed unchanged to AliayPayUtil.alipay.
                            AliayPayUtil aliayPayUtil = new AliayPayUtil(RechargeActivity.this, "recharge", "");
                            aliayPayUtil.alipay(PayData);
                        }
                        else if (payMethod.equals("2201")){//微信
                            PayInfo payInfo = FastJsonUtil.getObject(result, PayInfo.class);
                            App.instance.setPayParam(new PayParam("recharge", ""));
                            WxPayUtil wxPayUtil = new WxPayUtil(RechargeActivity.this, payInfo);
                            wxPayUtil.WXpay();
                        }

                    } else {
                        ToathUtil.ToathShow(RechargeActivity.this, ResultJson.getMsg());
                    }
                }

            }

            @Override
            public void onFail(String strMsg) {
                CustomProgressDialog.closeDialog();
                ToathUtil.ToathShow(RechargeActivity.this, "您的网络不给力，请稍后再试");
            }
        });

    }


    @OnClick({R.id.back, R.id.next_btn})
    public void onButterKnifeBtnClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                hideKeyboard();
                finish();
                break;
            case R.id.next_btn:
                DoRecharge();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here refreshes balance and amounts each time the screen comes to the front,
        // including its first showing after onCreate.
        GetRechargeData();
    }

}
