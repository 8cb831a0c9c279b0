/*
 * 注册页面：读取手机号、密码和短信验证码。The user first requests a code through OtherController.smsCode, and a
 * successful request starts TimeCount, which locks get_code_btn and counts down on it. The submit
 * button copies the three inputs into mobile, psw and smsCodeStr, checks phone and password, then
 * calls Register(), which posts them and closes the screen on any non-empty reply. time is created
 * in onCreate and cancelled in onDestroy, so the countdown cannot outlive the activity.
 */
package com.ui.module.login;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.Contants;
import com.http.HttpUtils;
import com.http.XCallBack;
import com.http.controller.OtherController;
import com.quaneza.assetapp.R;
import com.ui.module.BaseActivity;
import com.ui.util.CustomProgressDialog;
import com.ui.util.ToathUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 注册
 */
public class RegisterActivity extends BaseActivity {
    @Bind(R.id.get_code_btn)
    Button get_code_btn;
    @Bind(R.id.phone)
    EditText phone;
    @Bind(R.id.password)
    EditText password;
    @Bind(R.id.smsCode)
    EditText smsCode;
    /**
     * Register() reads these copies and not the EditTexts, so the click handler must fill them
     * before it calls Register().
     */
    String mobile;
    String psw;
    String type;
    boolean islogin = true;
    private TimeCount time;
    String smsCodeStr = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBar();
        setContentView(R.layout.register);
        ButterKnife.bind(this);
        // This is null when the launching Intent carries no "type" extra.
        type = getIntent().getStringExtra("type");
        // Each tick is 1000 ms, which is what makes onTick's seconds count line up. The timer must
        // exist before any click can reach time.start().
        time = new TimeCount(Contants.TimeCount, 1000);
        initView();
    }

    private void initView() {
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further onTick and onFinish calls, which would otherwise keep changing
        // get_code_btn after the screen is gone.
        if (time != null) {
            time.cancel();
        }


    }

    /**
     * 注册事件
     */
    public void Register() {
        // Both callbacks close this dialog, so it never stays on screen after the request ends.
        CustomProgressDialog.showDialog(this, "正在提交...");
        Map<String, String> params = new HashMap<String, String>();
        params.put("Account", mobile);
        params.put("Pwd", psw);
        params.put("SmsCode", smsCodeStr);
        HttpUtils.getInstance().post("https://api.shop.example/Account/Register", params, new XCallBack() {

            @Override
            public void onFail(String message) {
                islogin = true;
                ToathUtil.ToathShow(RegisterActivity.this, "您的网络不给力，请稍后再试");
                CustomProgressDialog.closeDialog();
            }

            @Override
            public void onResponse(String result) {
                CustomProgressDialog.closeDialog();
                // Success is judged only by a non-empty reply, whose content is never parsed. An
                // empty reply closes the dialog and leaves the screen open with no message.
                if (!TextUtils.isEmpty(result)) {
                    ToathUtil.ToathShow(RegisterActivity.this, "注册成功");
                    finish();
                }
            }
        });
    }

    @OnClick({R.id.loginBn, R.id.get_code_btn, R.id.registerBn, R.id.forgetPswBn, R.id.weixinLoginBn, R.id.login_btn, R.id.xieyiBn, R.id.back})
    public void onButterKnifeBtnClick(View view) {
        switch (view.getId()) {
            case R.id.loginBn:
                finish();
                break;
            case R.id.registerBn:
                break;
            case R.id.get_code_btn:
                // Only the phone number is needed to request a code. An empty value focuses the
                // phone field and sends no request.
                mobile = phone.getText().toString();
                if (TextUtils.isEmpty(mobile)) {
                    ToathUtil.ToathShow(RegisterActivity.this, "请输入账号");
                    phone.requestFocus();
                    return;
                }
                // The callback's islogin parameter shadows the field of the same name. The
                // countdown starts only when it is true, so a failed request leaves the button
                // clickable.
                OtherController.smsCode(RegisterActivity.this, mobile, "0", new OtherController.CallBack() {
                    @Override
                    public void Success(boolean islogin) {
                        if (islogin) {
                            time.start();
                        }
                    }
                });

                break;
            case R.id.forgetPswBn:
                break;
            case R.id.weixinLoginBn:
                break;
            case R.id.xieyiBn:
                break;
            case R.id.login_btn:
                // All three inputs are copied before validation. If validation returns early, the
                // fields still hold what was typed.
                mobile = phone.getText().toString();
                psw = password.getText().toString();
                smsCodeStr = smsCode.getText().toString();

                // The checks run phone first, then password, and the first empty one gets focus.
                if (TextUtils.isEmpty(mobile)) {
                    ToathUtil.ToathShow(RegisterActivity.this, "请输入账号");
                    phone.requestFocus();
                    return;
                }
                if (TextUtils.isEmpty(psw)) {
                    ToathUtil.ToathShow(RegisterActivity.this, "请输入密码");
                    password.requestFocus();
                    return;
                }
                Register();
                break;
            case R.id.back:
                finish();
                break;
        }
    }

    /**
     * 倒计时器
     */
    class TimeCount extends CountDownTimer {
        /**
         * TimeCount keeps get_code_btn disabled while it runs. onFinish makes the button clickable
         * again with retry text.
         */
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            get_code_btn.setText("重新获取");
            get_code_btn.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            get_code_btn.setClickable(false);
            // Integer division drops the fraction, so millisUntilFinished = 59500 shows "59s". The
            // clickable flag is set again on every tick.
            get_code_btn.setText(millisUntilFinished / 1000 + "s");
        }
    }
}
