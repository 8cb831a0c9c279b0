/*
 * Shows a paid order's details: it reads the order number from the "No" extra and fetches the
 * creation time, consignee and address from the payfinished endpoint. The back button, the
 * hardware back key and the check button all call App.instance.DeleteTempActivity. The check
 * button first opens OrderDetailActivity for the same order number.
 */
package com.ui.module.home.order;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.App;
import com.bean.GoPayBean;
import com.http.HttpUtils;
import com.http.XCallBack;
import com.quaneza.assetapp.R;
import com.ui.module.BaseActivity;
import com.ui.util.ToathUtil;
import com.utils.FastJsonUtil;

import java.util.HashMap;
import java.util.Map;

public class PayResultActivity extends BaseActivity {
    String No;
    @Bind(R.id.OrderNo)
    TextView OrderNo;
    @Bind(R.id.CreateTime)
    TextView CreateTime;
    @Bind(R.id.Consignee)
    TextView Consignee;
    @Bind(R.id.Address)
    TextView Address;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBar();
        setContentView(R.layout.pay_result_activity);
        App.instance.addTempActivity(this);
        ButterKnife.bind(this);
        // If the extra is missing, No is null, and payfinished then sends the text "null".
        No = getIntent().getStringExtra("No");
        payfinished();

    }

    public void payfinished(){


        Map<String, String> map = new HashMap<>();
        map.put("OrderNo", "" + No);

        HttpUtils.getInstance().get("https://api.shop.example/pay/payfinished", map, new XCallBack() {
            @Override
            public void onResponse(String result) {
                if (!TextUtils.isEmpty(result)) {

                    // The response is parsed with the same GoPayBean type that OrderPayActivity
                    // uses. If the response is empty, or the bean or its data is missing, the
                    // fields are left blank.
                    GoPayBean bean = FastJsonUtil.getObject(result, GoPayBean.class);
                    if (bean !=null && bean.getData() != null) {
                        // The order number shown is the one from the intent, not a value taken
                        // from the response.
                        OrderNo.setText(No);
                        CreateTime.setText(bean.getData().getCreateTime());
                        Consignee.setText(bean.getData().getConsignee());
                        Address.setText(bean.getData().getAddress());
                    }


                }

            }

            @Override
            public void onFail(String result) {
                ToathUtil.ToathShow(PayResultActivity.this,"您的网络不给力，请稍后再试");
            }
        });


    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    @OnClick({R.id.back, R.id.check_btn})
    public void onButterKnifeBtnClick(View view) {
        switch (view.getId()) {

            // Back does not call finish here. Leaving the screen is left to DeleteTempActivity.
            case R.id.back:
               App.instance.DeleteTempActivity();
                break;
            case R.id.check_btn:
                // The detail screen is started before DeleteTempActivity runs, and it receives the
                // same order number.
                startActivity(new Intent(this, OrderDetailActivity.class).putExtra("No", No));
                App.instance.DeleteTempActivity();
                break;


        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 按下的如果是BACK
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            App.instance.DeleteTempActivity();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
