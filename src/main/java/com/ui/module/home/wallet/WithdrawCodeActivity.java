/*
 * Runs the second step of a withdrawal. It shows the masked phone number, lets the user request an
 * SMS code with a countdown on the button, collects the entered code and sends the cashout
 * request. Type, amount, cardId and telPhone arrive as intent extras in onCreate and are kept in
 * fields that cashout reads later. code is filled only by the code view's completion callback. On
 * success the result screen opens with Type.
 */
package com.ui.module.home.wallet;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.App;
import com.app.Contants;
import com.bean.ResultInfo;
import com.http.HttpUtils;
import com.http.XCallBack;
import com.http.controller.OtherController;
import com.quaneza.assetapp.R;
import com.ui.module.BaseActivity;
import com.ui.util.AuthoSharePreference;
import com.ui.util.CustomProgressDialog;
import com.ui.util.ToathUtil;
import com.ui.view.VerifyCodeView;
import com.utils.FastJsonUtil;

import java.util.HashMap;
import java.util.Map;

import org.xutils.http.HttpMethod;

//提现验证
public class WithdrawCodeActivity extends BaseActivity {
    @Bind(R.id.get_code_btn)
    Button get_code_btn;
    @Bind(R.id.TopName)
    TextView TopName;
    String Type;
    String amount;
    String cardId;
    String code;
    @Bind(R.id.mobiletip)
    TextView mobiletip;
    String telPhone;
    @Bind(R.id.sureBn)
    Button sureBn;
    @Bind(R.id.verify_code_view)
    VerifyCodeView verifyCodeView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBar();
        setContentView(R.layout.activity_withdraw_code);
        // This adds the screen to App's temp-activity list, the same list WithdrawResultActivity
        // works on through DeleteTempActivity.
        App.instance.addTempActivity(this);
        ButterKnife.bind(this);
        initView();
        Type = getIntent().getStringExtra("Type");
        amount = getIntent().getStringExtra("amount");
         cardId = getIntent().getStringExtra("cardId");
          telPhone = getIntent().getStringExtra("telPhone");
        // The timer is created here but not started; only a successful code request starts it, and
        // it then ticks once a second.
        time = new TimeCount(Contants.TimeCount, 1000);
        String tel="";
        if(!TextUtils.isEmpty(telPhone)){
            // Keeps the first three and last four digits, so 12345678901 becomes 123****8901;
            // without a number the tip keeps the text from the layout.
            tel=telPhone.substring(0,3)+"****"+telPhone .substring(telPhone.length()-4, telPhone.length());
            mobiletip.setText("请输入"+tel+"收到的验证码");
        }

        verifyCodeView.setInputCompleteListener(new VerifyCodeView.InputCompleteListener() {
            @Override
            public void inputComplete() {
                // code stays null until the view reports a full entry, which is the empty case the
                // sure handler checks for.
                code = verifyCodeView.getEditContent();
                sureBn.setEnabled(true);
                sureBn.setBackgroundResource(R.drawable.bord_line_all_maincolor);
            }

            @Override
            public void invalidContent() {
                // While the entry is not complete, the sure button is disabled and shown with the
                // grey background.
                sureBn.setEnabled(false);
                sureBn.setBackgroundResource(R.drawable.bord_line_all_grepf7);
            }
        });

    }


    private TimeCount time;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further onTick calls, which would otherwise keep updating get_code_btn
        // after the screen is gone.
        if (time != null) {
            time.cancel();  //清除
        }
    }


    private void initView() {


    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Sends the withdrawal as a PUT. It uses Type, amount and cardId from the intent extras, the
     * entered code, and fixed userType and cashoutMethod of "1". A successful reply opens the
     * result screen.
     */
    public void cashout() {
        CustomProgressDialog.showDialog(WithdrawCodeActivity.this, "正在请求...");
        Map<String, String> map = new HashMap<>();
        // The user id comes from App's logged-in user info, so a user has to be loaded before this
        // screen sends anything.
        map.put("appUserId", App.instance.getUserInfo().getData().getUserId() + "");
        map.put("userType", "1");
        map.put("type", Type);
        map.put("cashoutMethod", "1");
        map.put("amount", amount);
        map.put("cardId", cardId);
        map.put("code", code);
        HttpUtils.getInstance().request("https://api.wallet.example/account/wxPlatform/cashout", HttpMethod.PUT, map, new XCallBack() {


            @Override
            public void onResponse(String res) {
                CustomProgressDialog.closeDialog();
                // On an empty body the dialog closes and the screen stays as it is, with no
                // message. A refusal shows the server's message and also stays.
                if (!TextUtils.isEmpty(res)) {
                    ResultInfo resultInfo = FastJsonUtil.getObject(res, ResultInfo.class);
                    if (resultInfo.isSuccess()) {
                        // Only Type is carried forward, and the result screen passes it on to the
                        // detail list.
                        Intent intent = new Intent(WithdrawCodeActivity.this, WithdrawResultActivity.class);
                        intent.putExtra("Type", Type);

                        startActivity(intent);
                    } else {
                        ToathUtil.ToathShow(WithdrawCodeActivity.this, resultInfo.getMessage());
                    }


                }

            }

            @Override
            public void onFail(String res) {
                CustomProgressDialog.closeDialog();

                ToathUtil.ToathShow(WithdrawCodeActivity.this, "您的网络不给力，请稍后再试");


            }
        });

    }

    @OnClick({R.id.back, R.id.sureBn, R.id.get_code_btn})
    public void onButterKnifeBtnClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;

            case R.id.get_code_btn:
                // The code goes to the mobile number stored in AuthoSharePreference, not to
                // telPhone from the extras.
                OtherController.smsCode(WithdrawCodeActivity.this, AuthoSharePreference.getMobile(this), "6", new OtherController.CallBack() {
                    @Override
                    public void Success(boolean success) {

                        if (success) {
                            // The countdown starts only when the controller reports success, so
                            // after a failed request the button stays clickable for a retry.
                            time.start();
                        }
                    }
                });
                break;
            case R.id.sureBn:
                // This guards the case where no complete code was ever entered.
                if (TextUtils.isEmpty(code)) {
                    ToathUtil.ToathShow(this, "请输入验证码");
                    return;
                }
                cashout();


                break;


        }
    }

    //倒计时
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            // When the countdown ends, the text, colour and clickability are restored so that a
            // new code can be requested.
            get_code_btn.setText("发送验证码");
            get_code_btn.setTextColor(Color.parseColor("#FF5900"));
            get_code_btn.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            get_code_btn.setClickable(false);
            get_code_btn.setTextColor(Color.parseColor("#999999"));
            // Shows whole seconds left, rounded down; for example, 59400 ms left gives (59s).
            get_code_btn.setText("(" + millisUntilFinished / 1000 + "s)" + "重新获取");
        }
    }

}
