package com.ui.module.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bean.UserHomeBean;
import com.bumptech.glide.Glide;
import com.http.HttpUtils;
import com.http.XCallBack;
import com.quaneza.assetapp.R;
import com.ui.module.BaseActivity;
import com.ui.util.ToathUtil;
import com.utils.FastJsonUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 店铺设置
 * Shows the shop's name and logo, as the shop manager's UserHome reply gives them.
 */
public class ShopSettingActivity extends BaseActivity {
    TextView shopName;
    ImageView shopLogo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBar();
        setContentView(R.layout.activity_shopsetting);
        shopName = (TextView) findViewById(R.id.shopName);
        shopLogo = (ImageView) findViewById(R.id.shopLogo);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        getUserHome();
    }

    public void getUserHome() {
        Map<String, String> params = new HashMap<>();
        HttpUtils.getInstance().get("https://api.shop-backend.example/UserHome", params, new XCallBack() {
            @Override
            public void onResponse(String result) {
                if (!TextUtils.isEmpty(result)) {
                    UserHomeBean userHomeBean = FastJsonUtil.getObject(result, UserHomeBean.class);
                    if (userHomeBean != null && userHomeBean.getData() != null) {
                        shopName.setText(userHomeBean.getData().getNickName());
                        Glide.with(ShopSettingActivity.this).load(userHomeBean.getData().getAvatar()).into(shopLogo);
                    }
                }
            }

            @Override
            public void onFail(String error) {
                ToathUtil.ToathShow(ShopSettingActivity.this, "您的网络不给力，请稍后再试");
            }
        });
    }
}
