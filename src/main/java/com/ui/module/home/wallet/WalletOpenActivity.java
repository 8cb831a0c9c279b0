/*
 * Opens a wallet account: the user types a payment password twice, the next button checks both
 * entries, and applyaccount posts the password to the server. On success the returned account
 * becomes the user's token address, both in memory and in shared preferences, and the wallet
 * screen replaces this one; otherwise the server's message or a network message is shown.
 */
package com.ui.module.home.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.App;
import com.bean.UserBean;
import com.bean.WalletOpenBean;
import com.http.HttpUtils;
import com.http.XCallBack;
import com.quaneza.assetapp.R;
import com.ui.module.BaseActivity;
import com.ui.util.AuthoSharePreference;
import com.ui.util.CustomProgressDialog;
import com.ui.util.ToathUtil;
import com.utils.FastJsonUtil;

import java.util.HashMap;
import java.util.Map;

public class WalletOpenActivity extends BaseActivity {

    @Bind(R.id.psw1)
    EditText psw1;
    @Bind(R.id.psw2)
    EditText psw2;
    @Bind(R.id.btn_next)
    Button btn_next;

    /**
     * Filled from the two inputs on each next click; applyaccount sends psw1Str, which by then
     * equals psw2Str.
     */
    String psw1Str,psw2Str;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBar();
        setContentView(R.layout.activity_walletopen);
        App.instance.addTempActivity(this);
        ButterKnife.bind(this);

    }

    @OnClick({R.id.back,R.id.btn_next})
    public void onButterKnifeBtnClick(View view) {
        switch (view.getId()) {
            case R.id.back:
               this.finish();
                break;

            case R.id.btn_next:

                psw1Str =  psw1.getText().toString();
                psw2Str =  psw2.getText().toString();
                // Checks run in order and stop at the first failure: with both boxes empty only
                // the first-password prompt appears and focus moves to psw1.
                if (TextUtils.isEmpty(psw1Str)){
                    ToathUtil.ToathShow(this, "请输入交易密码");
                    psw1.requestFocus();
                    return;
                }
                if (TextUtils.isEmpty(psw2Str)){
                    ToathUtil.ToathShow(this, "请输入确认密码");
                    psw2.requestFocus();
                    return;
                }
                // Equality is exact, so "1234" and "1234 " count as different; a mismatch shows a
                // message but moves no focus.
                if (!psw1Str.equals(psw2Str)){
                    ToathUtil.ToathShow(this, "密码不一致请重新输入");
                    return;
                }
                applyaccount();
                break;

            default:
                break;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
    }


    public void applyaccount() {
         // The button stays disabled while the request is open, so repeated taps cannot send a
         // second request; both callbacks enable it again.
         btn_next.setEnabled(false);
        CustomProgressDialog.showDialog(this, "正在开通,请勿操作...");
        Map<String, String> map = new HashMap<>();
        map.put("PayPwd",psw1Str);
        HttpUtils.getInstance().post("https://api.wallet-app.example/Mono/ApplyAccount", map, new XCallBack() {
            @Override
            public void onResponse(String info) {
                CustomProgressDialog.closeDialog();
                btn_next.setEnabled(true);
                try {
                    if (!TextUtils.isEmpty(info)) {
                        WalletOpenBean openBean = FastJsonUtil.getObject(info, WalletOpenBean.class);
                        if (openBean != null) {
                            // An err of 0 counts as success; any other value shows the server's
                            // msg and leaves the user on this form.
                            if (openBean.getErr() == 0) {
                                ToathUtil.ToathShow(WalletOpenActivity.this, "开通成功");
                                // The in-memory user and the stored preference both get the new
                                // account, so later screens such as WalletMiningActivity send it
                                // as Account.
                                UserBean mUserBean = App.instance.getUserBean();
                                mUserBean.getData().setTokenAddress(openBean.getData().getAccount());
                                App.instance.setUserBean(mUserBean);
                                AuthoSharePreference.putTokenAddress(WalletOpenActivity.this, openBean.getData().getAccount());
                                startActivity(new Intent(WalletOpenActivity.this, WalletActivity.class));
                                // Finishing after starting WalletActivity drops this screen, so
                                // back from the wallet does not return to the password form.
                                WalletOpenActivity.this.finish();
                            } else
                                ToathUtil.ToathShow(WalletOpenActivity.this, openBean.getMsg());
                        }
                    }
                } catch (Exception ex) {
                }
            }

            @Override
            public void onFail(String msg) {
                CustomProgressDialog.closeDialog();
                btn_next.setEnabled(true);
                ToathUtil.ToathShow(WalletOpenActivity.this, "您的网络不给力，请稍后再试");
            }
        });
    }






}
