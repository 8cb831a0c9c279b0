/*
 * Screen where the user stakes an amount. Each time it comes to the front it fetches the account's
 * stakeable balance and shows it. Pressing next checks that the amount and the payment password
 * are filled in, then posts both with the account's token address. A reply with err 0 opens
 * WalletResultActivity and closes this screen; any other err shows the server's message instead.
 * AmountStr and paypswStr hold the text read at the last press of next.
 */
package com.ui.module.home.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.App;
import com.bean.WalletBean;
import com.bean.WalletOpenBean;
import com.http.HttpUtils;
import com.http.XCallBack;
import com.quaneza.assetapp.R;
import com.ui.module.BaseActivity;
import com.ui.module.mine.user.ModifyPayPswActivity;
import com.ui.util.CustomProgressDialog;
import com.ui.util.ToathUtil;
import com.utils.FastJsonUtil;

import java.util.HashMap;
import java.util.Map;

public class WalletPledgeActivity extends BaseActivity {
    @Bind(R.id.Free)
    TextView Free;
    @Bind(R.id.Amount)
    EditText Amount;
    @Bind(R.id.paypsw)
    EditText paypsw;

    String AmountStr,paypswStr;
    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBar();
        // ButterKnife.bind must come after setContentView, because it looks the bound views up in
        // the layout set here.
        this.setContentView(R.layout.activity_walletpledge);
        App.instance.addTempActivity(this);
        ButterKnife.bind(this);
    }
    @Override
    protected void onResume() {
        super.onResume();
        GetBalance();
    }
    public void GetBalance() {
        Map<String, String> params = new HashMap<>();
        params.put("Account", App.instance.getUserBean().getData().getTokenAddress());
        HttpUtils.getInstance().get("https://api.pledge-wallet.example/Mono/GetBalance", params, new XCallBack() {
            @Override
            public void onResponse(String result) {
                // An empty or unparseable body changes nothing. Any exception while filling the
                // label is caught, and the label keeps its old text.
                try {
                    if (!TextUtils.isEmpty(result)) {
                        WalletOpenBean bean = FastJsonUtil.getObject(result, WalletOpenBean.class);
                        if (bean != null) {
                            Free.setText("可质押数量："+bean.getData().getFree()+"MLY");
                        }
                    }
                } catch (Exception ex) {

                }
            }

            @Override
            public void onFail(String err) {
                ToathUtil.ToathShow(WalletPledgeActivity.this, "您的网络不给力，请稍后再试");
            }
        });
    }


    /**
     * Sends the AmountStr field, so the click handler must set it before calling this. The
     * progress dialog opened here is closed in both callbacks.
     */
    public void ApplyStake (String payPsw) {
        CustomProgressDialog.showDialog(this, "正在请求...");
        Map<String, String> params = new HashMap<>();
        params.put("Account", "" + App.instance.getUserBean().getData().getTokenAddress());
        params.put("Amount", AmountStr);
        params.put("PayPwd", payPsw);
        HttpUtils.getInstance().post("https://api.pledge-wallet.example/Mono/ApplyStake", params, new XCallBack() {
            @Override
            public void onResponse(String result) {
                CustomProgressDialog.closeDialog();
                // When the body is empty or does not parse, only the dialog is closed: the user
                // stays on this screen with no message.
                if (!TextUtils.isEmpty(result)) {
                    WalletBean bean = FastJsonUtil.getObject(result, WalletBean.class);
                    if (bean != null) {
                        // err 0 counts as success. Any other value shows the server's msg and
                        // leaves the form filled in.
                        if (bean.getErr() == 0) {
                            ToathUtil.ToathShow(WalletPledgeActivity.this, "质押成功");
                            Intent intent = new Intent(WalletPledgeActivity.this, WalletResultActivity.class);
                            startActivity(intent);
                            WalletPledgeActivity.this.finish();
                        } else {
                            ToathUtil.ToathShow(WalletPledgeActivity.this, bean.getMsg());
                        }
                    }
                }
            }

            @Override
            public void onFail(String err) {
                CustomProgressDialog.closeDialog();
                ToathUtil.ToathShow(WalletPledgeActivity.this, "您的网络不给力，请稍后再试");
            }
        });
    }



    @OnClick({R.id.back, R.id.btn_next, R.id.forgetBn})
    public void onButterKnifeBtnClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                hideKeyboard();
                finish();
                break;
            case R.id.btn_next:
                hideKeyboard();
                AmountStr = Amount.getText().toString();
                paypswStr = paypsw.getText().toString();

                if(TextUtils.isEmpty(AmountStr)){
                    ToathUtil.ToathShow(WalletPledgeActivity.this, "请输入质押数量");
                    Amount.requestFocus();
                    return;
                }
                if(TextUtils.isEmpty(paypswStr)){
                    ToathUtil.ToathShow(WalletPledgeActivity.this, "请输入交易密码");
                    paypsw.requestFocus();
                    return;
                }
                ApplyStake(paypswStr);
                break;
            case R.id.forgetBn:
                hideKeyboard();
                Intent intent = new Intent(this, ModifyPayPswActivity.class);
                startActivity(intent);
                break;
        }
    }

}
