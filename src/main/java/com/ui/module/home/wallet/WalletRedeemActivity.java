/*
 * Lets the signed-in user redeem a quantity from their staking ledger. Each time the screen
 * resumes it fetches the ledger for the user's token address and shows the active quantity in the
 * Free label. Pressing next checks that the amount and payment password are both non-empty, then
 * posts a withdrawal request. When the server reports err 0, the request opens
 * WalletResultActivity and closes this form. The click handler stores AmountStr before
 * ApplyWithdrawn reads it, so that order must be kept.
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

public class WalletRedeemActivity extends BaseActivity {
    @Bind(R.id.Amount)
    EditText Amount;
    @Bind(R.id.Free)
    TextView Free;
    @Bind(R.id.paypsw)
    EditText paypsw;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBar();
        setContentView(R.layout.activity_walletredeem);
        // Joins App's temporary-activity list, the same list that WalletResultActivity clears
        // through DeleteTempActivity.
        App.instance.addTempActivity(this);
        // Binding must follow setContentView so the ids in activity_walletredeem can be found.
        ButterKnife.bind(this);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Fetching in onResume rather than onCreate refreshes the redeemable quantity whenever the
        // user comes back, for example from the password screen.
        StakingLedger();
    }

    /**
     * The click handler fills AmountStr and ApplyWithdrawn reads it; the password instead reaches
     * ApplyWithdrawn as a parameter.
     */
    String AmountStr,paypswStr;

    /**
     * Sends the token address as Account and shows the ledger's active quantity. An empty result,
     * or a null parse result, leaves the label unchanged. Any exception, such as one raised by
     * null data, is swallowed and also leaves the old text in place.
     */
    public void StakingLedger() {
        Map<String,String> map = new HashMap<>();
        map.put("Account",App.instance.getUserBean().getData().getTokenAddress());
        HttpUtils.getInstance().get("https://api.wallet-service.example/Mono/StakingLedger",map,new XCallBack(){
            @Override
            public void onResponse(String result) {
                try {
                    if (!TextUtils.isEmpty(result)) {
                        WalletOpenBean walletOpenBean = FastJsonUtil.getObject(result, WalletOpenBean.class);
                        if (walletOpenBean != null) {
                            // For example, an active value of 25 produces the label text
                            // "可赎回数量：25MLY".
                            Free.setText("可赎回数量："+walletOpenBean.getData().getActive()+"MLY");
                        }
                    }
                }catch (Exception e){}
            }
            @Override
            public void onFail(String e) {
                ToathUtil.ToathShow(WalletRedeemActivity.this,"您的网络不给力，请稍后再试");
            }
        });
    }

    public void ApplyWithdrawn(String PayPwd) {
        // The dialog is closed in both callbacks. On failure, a network message is shown to the
        // user here.
        CustomProgressDialog.showDialog(this,"正在请求...");
        Map<String,String> map = new HashMap<>();
        // Appending "" turns a null token address into the text "null" rather than a null map
        // value.
        map.put("Account",App.instance.getUserBean().getData().getTokenAddress()+"");
        // The amount is sent exactly as typed; no numeric parsing or range check happens on this
        // side.
        map.put("Amount",AmountStr);
        map.put("PayPwd",PayPwd);

        HttpUtils.getInstance().post("https://api.wallet-service.example/Mono/ApplyWithdrawn",map,new XCallBack(){
            @Override
            public void onResponse(String result) {
                CustomProgressDialog.closeDialog();
                if (!TextUtils.isEmpty(result)) {
                    WalletBean walletBean = FastJsonUtil.getObject(result,WalletBean.class);
                    if (walletBean != null) {
                        // A non-zero err shows the server's message and keeps the form open for
                        // another try. An empty or unparseable result only closes the dialog and
                        // shows nothing.
                        if(walletBean.getErr() == 0){
                            ToathUtil.ToathShow(WalletRedeemActivity.this,"赎回成功");
                            startActivity(new Intent(WalletRedeemActivity.this,WalletResultActivity.class));
                            // Finishing takes the form off the back stack once the redemption has
                            // succeeded.
                            finish();
                        }else{
                            ToathUtil.ToathShow(WalletRedeemActivity.this,walletBean.getMsg());
                        }
                    }
                }
            }

            @Override
            public void onFail(String e) {
                CustomProgressDialog.closeDialog();
                ToathUtil.ToathShow(WalletRedeemActivity.this,"您的网络不给力，请稍后再试");
            }
        });
    }

    @OnClick({R.id.back, R.id.btn_next, R.id.forgetBn})
    public void onButterKnifeBtnClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                hideKeyboard();
                finish();
                break;
            case R.id.btn_next:
                hideKeyboard();
                // Both fields are read before validation. The amount is checked first, so when
                // both are empty only the amount prompt appears.
                AmountStr = Amount.getText().toString();
                paypswStr = paypsw.getText().toString();
                if (TextUtils.isEmpty(AmountStr)) {
                    ToathUtil.ToathShow(WalletRedeemActivity.this,"请输入赎回数量");
                    Amount.requestFocus();
                    return;
                }else if(TextUtils.isEmpty(paypswStr)){
                    ToathUtil.ToathShow(WalletRedeemActivity.this,"请输入交易密码");
                    paypsw.requestFocus();
                    return;
                }
                ApplyWithdrawn(paypswStr);

                break;
            case R.id.forgetBn:
                hideKeyboard();
                // Opens the payment-password screen; this form stays open and refreshes its ledger
                // on return.
                startActivity(new Intent(this, ModifyPayPswActivity.class));
                break;
        }
    }
}
