/*
 * Menu for choosing which kind of coupon to create. Each type button opens CouponAddActivity with
 * a couponType code, the user id received in this screen's own intent, and a title for that
 * screen. On creation the activity passes itself to App.instance.addTempActivity. initView and
 * onResume add nothing beyond the base class.
 */
package com.ui.module.home.businessinfo.coupon;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.App;
import com.quaneza.assetapp.R;
import com.ui.module.BaseActivity;

public class CouponMainActivity extends BaseActivity {
    String userId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.couponmain);
        ButterKnife.bind(this);
        App.instance.addTempActivity(this);
        userId=getIntent().getStringExtra("userId");
        initView();
    }

    private void initView() {

    }

    @Override
    protected void onResume() {
        super.onResume();
    }



    /**
     * couponType codes are paired with titles: "1" cash coupon, "2" spend-threshold reduction
     * coupon, "0" exchange coupon, and "5" discount coupon. All are sent as string extras.
     */
    @OnClick({R.id.back, R.id.xianjinBn, R.id.manjianBn, R.id.duihuanBn, R.id.zhekouBn})
    public void onButterKnifeBtnClick(View view) {
        switch(view.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.xianjinBn:
                Intent intent=new Intent(CouponMainActivity.this,CouponAddActivity.class);
                intent.putExtra("couponType","1");
                // userId is passed as received, so a missing extra arrives as null here, whereas
                // the list screens send the text "null".
                intent.putExtra("userId",userId);
                intent.putExtra("TopName","现金券");
                startActivity(intent);
                break;
            case R.id.manjianBn:
                Intent intent_man=new Intent(CouponMainActivity.this,CouponAddActivity.class);
                intent_man.putExtra("couponType","2");
                intent_man.putExtra("userId",userId);
                intent_man.putExtra("TopName","满减券");
                startActivity(intent_man);
                break;
            case R.id.duihuanBn:
                Intent intent_dui=new Intent(CouponMainActivity.this,CouponAddActivity.class);
                intent_dui.putExtra("couponType","0");
                intent_dui.putExtra("userId",userId);
                intent_dui.putExtra("TopName","兑换券");
                startActivity(intent_dui);
                break;
            case R.id.zhekouBn:
                Intent intent_zhe=new Intent(CouponMainActivity.this,CouponAddActivity.class);
                intent_zhe.putExtra("couponType","5");
                intent_zhe.putExtra("userId",userId);
                intent_zhe.putExtra("TopName","折扣券");
                startActivity(intent_zhe);
                break;
        }
    }

}
