/*
 * Shows an agent's business details: a level breadcrumb built from the app-wide agent index, the
 * agent's names, and two optional groups of fee and ratio values loaded from the server. onCreate
 * reads the intent extras, fills the header, then asks OtherController for the current user's
 * permission. Its callback hides or shows the agent-level row and starts getbaseInfo, whose parsed
 * result in turn triggers getratioInfo, so the three calls run in that order and a failure or
 * empty reply at any step stops the rest. Only the back button has click behavior.
 */
package com.ui.module.home.agent;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.App;
import com.bean.AccountBean;
import com.bean.RatioBean;
import com.bean.SalesBean;
import com.http.HttpUtils;
import com.http.XCallBack;
import com.http.controller.OtherController;
import com.quaneza.assetapp.R;
import com.ui.module.BaseActivity;
import com.ui.util.ToathUtil;
import com.utils.FastJsonUtil;

import java.util.HashMap;
import java.util.Map;

public class BusinessInformationActivity extends BaseActivity {

    /**
     * Intent extras read in onCreate; userId and Type are sent with both requests, and name and
     * realname fill the header.
     */
    String Type;
    String userId;
    String name;
    String realname;
    String level;
    @Bind(R.id.LevelName)
    TextView LevelName;
    @Bind(R.id.parentName)
    TextView parentName;
    @Bind(R.id.comname)
    TextView comname;

    @Bind(R.id.agentLevelLayout)
    LinearLayout agentLevelLayout;
    @Bind(R.id.agentSettledRatio)
    TextView agentSettledRatio;
    @Bind(R.id.agentRechargeRatio)
    TextView agentRechargeRatio;

    @Bind(R.id.weChat)
    TextView weChat;
    @Bind(R.id.alipay)
    TextView alipay;
    @Bind(R.id.creditCloudPayHighYwy)
    TextView creditCloudPayHighYwy;
    @Bind(R.id.creditCloudPayLowYwy)
    TextView creditCloudPayLowYwy;
    @Bind(R.id.debitCloudPayHighYwy)
    TextView debitCloudPayHighYwy;
    @Bind(R.id.debitCloudPayLowYwy)
    TextView debitCloudPayLowYwy;

    @Bind(R.id.fromMerchantRatio)
    TextView fromMerchantRatio;
    @Bind(R.id.fromSaleManRatio)
    TextView fromSaleManRatio;

    @Bind(R.id.glod)
    TextView glod;
    @Bind(R.id.platinum)
    TextView platinum;
    @Bind(R.id.diamonds)
    TextView diamonds;
    @Bind(R.id.VipLayout1)
    LinearLayout VipLayout1;
    @Bind(R.id.VipLayout2)
    LinearLayout VipLayout2;
    @Bind(R.id.TGLayout1)
    LinearLayout TGLayout1;
    @Bind(R.id.TGLayout2)
    LinearLayout TGLayout2;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.businessinfo);
        ButterKnife.bind(this);
        Type = getIntent().getStringExtra("Type");
        userId = getIntent().getStringExtra("userId");
        name = getIntent().getStringExtra("name");
        realname = getIntent().getStringExtra("realname");
        level = getIntent().getStringExtra("level");
        // The index selects the header style: 1 shows a plain own-level label, anything else
        // builds a breadcrumb of the levels above.
        int index = App.instance.getAgentIndex();
        if (index != 1){
            LevelName.setTextColor(Color.parseColor("#999999"));
            StringBuffer levelbuf=new StringBuffer();
            // The loop appends index-1 segments, the first being the own level and the rest
            // numbered from 1. For index 3 it builds "本级>1级>" and parentName becomes "2级：" plus
            // the name; for index 0 or below nothing is appended and the label is empty.
            for (int i = 0; i < index - 1; i++) {
                if (i == 0){
                    levelbuf.append("本级>");
                }else {
                    levelbuf.append(i+"级>");
                }
            }
            // From index 5 on the breadcrumb reaches "3级", so it is collapsed to a fixed short
            // form instead of growing with each level; index 4 still shows "本级>1级>2级>" in full.
            if (levelbuf.toString().contains("3级")){
                LevelName.setText("本级 >...>");
            }else {
                LevelName.setText(levelbuf.toString());
            }
            if (!TextUtils.isEmpty(name)){
                parentName.setText((index-1)+"级："+name);
            }
        }else {
            LevelName.setTextColor(Color.parseColor("#333333"));
            LevelName.setText("本级：");
            // Appending "" turns a missing name extra into the text "null" rather than throwing.
            parentName.setText(name+"");
        }

        // realname wins when present; otherwise the name extra fills comname.
        if (!TextUtils.isEmpty(realname)){
            comname.setText(realname+"");
        }else {
            comname.setText(name+"");
        }
        initView();
        OtherController.getUserPermission(this, new OtherController.UserPermissionCallBack() {
            @Override
            public void Success(boolean isSuccess, AccountBean accountbean) {
                // On a failed permission call the row keeps its layout default, and getbaseInfo
                // still runs either way, so the detail requests do not depend on the permission
                // result.
                if (isSuccess) {
                    if (accountbean.getData().getPublicAgent() == 2){
                        agentLevelLayout.setVisibility(View.GONE);
                    }else {
                        agentLevelLayout.setVisibility(View.VISIBLE);
                    }
                }
                getbaseInfo();
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 请求
     */
    SalesBean  accountBean;
    /**
     * Loads the user's base info for userId and Type only as a gate: the parsed SalesBean is kept
     * in accountBean but nothing from it is displayed, and only a non-empty reply that parses
     * starts getratioInfo. A network failure shows a toast and ends the chain.
     */
    public void getbaseInfo() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("id", "" + userId);
        params.put("type", "" + Type);
        HttpUtils.getInstance().get("https://api.assetapp.example/system/user/baseInfo", params, new XCallBack() {
            @Override
            public void onResponse(String response) {
                if (!TextUtils.isEmpty(response)) {
                    accountBean = FastJsonUtil.getObject(response, SalesBean.class);
                    if (accountBean!=null){
                        getratioInfo();
                    }
                }

            }

            @Override
            public void onFail(String reason) {
                ToathUtil.ToathShow(BusinessInformationActivity.this, "您的网络不给力，请稍后再试");
            }
        });
    }

    public void getratioInfo() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("id", "" + userId);
        params.put("type", "" + Type);
        // userId goes both into the path and into the query parameters.
        HttpUtils.getInstance().get("https://api.assetapp.example/system/salesPersonDetail/wxPlatform/ratio/"+userId, params, new XCallBack() {
            @Override
            public void onResponse(String response) {
                if (!TextUtils.isEmpty(response)) {
                    // This local shadows the accountBean field, so the ratio result is never
                    // stored on the activity and the field keeps the SalesBean from getbaseInfo.
                    RatioBean accountBean = FastJsonUtil.getObject(response, RatioBean.class);
                    if (accountBean!=null){
                        // Only creditCloudPayHighYwy decides the whole TG group. The credit card
                        // ratios are set here only when that object is present.
                        if (accountBean.getData().getPayCostRatio()!=null&&accountBean.getData().getPayCostRatio().getCreditCloudPayHighYwy()!=null){
                            agentSettledRatio.setText(accountBean.getData().getAgentSettledRatio());
                            agentRechargeRatio.setText(accountBean.getData().getAgentRechargeRatio());

                            weChat.setText(accountBean.getData().getPayCostRatio().getWeChat());
                            alipay.setText(accountBean.getData().getPayCostRatio().getAlipay());
                            creditCloudPayHighYwy.setText(accountBean.getData().getPayCostRatio().getCreditCloudPayHighYwy());
                            creditCloudPayLowYwy.setText(accountBean.getData().getPayCostRatio().getCreditCloudPayLowYwy());
                            debitCloudPayHighYwy.setText(accountBean.getData().getPayCostRatio().getDebitCloudPayHighYwy());
                            debitCloudPayLowYwy.setText(accountBean.getData().getPayCostRatio().getDebitCloudPayLowYwy());

                            if (accountBean.getData().getCreditCardRatio()!=null){
                                fromMerchantRatio.setText(accountBean.getData().getCreditCardRatio().getFromMerchantRatio());
                                fromSaleManRatio.setText(accountBean.getData().getCreditCardRatio().getFromSaleManRatio());
                            }
                            TGLayout1.setVisibility(View.VISIBLE);
                            TGLayout2.setVisibility(View.VISIBLE);
                        }else {
                            TGLayout1.setVisibility(View.GONE);
                            TGLayout2.setVisibility(View.GONE);
                        }
                        // The VIP group follows the same rule as the TG group: glod alone decides
                        // whether the three equity values are shown, and platinum and diamonds are
                        // set even if null.
                        if (accountBean.getData().getEquityRatio()!=null&&accountBean.getData().getEquityRatio().getGlod()!=null){
                            glod.setText(accountBean.getData().getEquityRatio().getGlod());
                            platinum.setText(accountBean.getData().getEquityRatio().getPlatinum());
                            diamonds.setText(accountBean.getData().getEquityRatio().getDiamonds());
                            VipLayout1.setVisibility(View.VISIBLE);
                            VipLayout2.setVisibility(View.VISIBLE);
                        }else {
                            VipLayout1.setVisibility(View.GONE);
                            VipLayout2.setVisibility(View.GONE);
                        }
                    }
                }

            }

            @Override
            public void onFail(String reason) {
                ToathUtil.ToathShow(BusinessInformationActivity.this, "您的网络不给力，请稍后再试");
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
    @OnClick({R.id.back, R.id.toplayout, R.id.agentLevelLayout})
    public void onViewClicked(View view) {
        // Clicks on toplayout and agentLevelLayout also arrive here but match no case, so they do
        // nothing; only back closes the screen.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    private void initView() {

    }
}
