/*
 * Resets the digital payment password after an SMS check. On create, the mobile field is filled
 * from stored preferences. The code button checks the number, asks OtherController for a code and
 * starts a countdown that locks the button while it runs. The confirm button reads all four inputs
 * into the String fields, checks them, and then calls FindDigitalPayPwd, which posts those fields
 * and opens NormalResultActivity on success. FindDigitalPayPwd reads fields the confirm handler
 * just set, so that order of calls must hold.
 */
package com.ui.module.mine.user;

import android.content.Context;
import android.content.Intent;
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
import com.bean.ResultInfo;
import com.http.HttpUtils;
import com.http.XCallBack;
import com.http.controller.OtherController;
import com.quaneza.assetapp.R;
import com.ui.module.BaseActivity;
import com.ui.util.AuthoSharePreference;
import com.ui.util.CustomProgressDialog;
import com.ui.util.ToathUtil;
import com.utils.FastJsonUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改支付密码
 */
public class ModifyPayPswActivity extends BaseActivity {

	@Bind(R.id.mobile)
	EditText mobile;
	@Bind(R.id.get_code_btn)
	Button getCodeBtn;
	@Bind(R.id.Code)
	EditText Code;
	@Bind(R.id.psw)
	EditText psw;
	@Bind(R.id.psw2)
	EditText psw2;

	String mobileStr;
	String CodeStr;
	String pswStr;
	String psw2Str;
	/**
	 * Static so that show() can set it before the system creates the instance; onDestroy clears
	 * it.
	 */
	static SelectedListener selectedListener;
	private TimeCount time;

	public interface SelectedListener {
		public void selected(String type);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initBar();
		setContentView(R.layout.modifypaypsw);
		ButterKnife.bind(this);
		initView();

		// One timer per instance, reused for each code request that succeeds; Contants.TimeCount
		// is the total in milliseconds, with a tick every 1000 ms.
		time = new TimeCount(Contants.TimeCount, 1000);

		mobile.setText(AuthoSharePreference.getMobile(this));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancelling stops pending ticks that would otherwise update getCodeBtn after the activity
		// is gone.
		if (time != null)
			time.cancel();
		selectedListener = null;
	}

	private void initView() {

	}

	public void FindDigitalPayPwd() {
		CustomProgressDialog.showDialog(this, "正在提交...");
		// The values are the fields the confirm handler filled just before calling, so this method
		// depends on those checks having run.
		Map<String, String> params = new HashMap<>();
		params.put("Account", "" + mobileStr);
		params.put("SmsCode", CodeStr);
		params.put("NewPwd", pswStr);

		HttpUtils.getInstance().post("https://api.assetapp.example/Account/FindDigitalPayPwd", params, new XCallBack() {
			@Override
			public void onResponse(String text) {
				CustomProgressDialog.closeDialog();

				// An empty body, or one that does not parse into ResultInfo, leaves the screen
				// unchanged with no message. Only err 0 counts as success; any other err value
				// shows the server's message.
				if (!TextUtils.isEmpty(text)) {
					ResultInfo resultInfo = FastJsonUtil.getObject(text, ResultInfo.class);
					if (resultInfo != null) {
						if (resultInfo.getErr() == 0) {
							startActivity(new Intent(ModifyPayPswActivity.this, com.ui.module.mine.user.NormalResultActivity.class));
							finish();
						} else {
							ToathUtil.ToathShow(ModifyPayPswActivity.this, resultInfo.getMessage());
						}

					}
				}
			}

			@Override
			public void onFail(String error) {
				// The dialog is closed in both callbacks, so the screen is not left blocked once a
				// request ends.
				CustomProgressDialog.closeDialog();
				ToathUtil.ToathShow(ModifyPayPswActivity.this, "您的网络不给力，请稍后再试");
			}
		});

	}

	@OnClick({ R.id.back, R.id.sure_btn, R.id.get_code_btn })
	public void onButterKnifeBtnClick(View view) {
		switch (view.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.get_code_btn:
			mobileStr = mobile.getText().toString();
			if (TextUtils.isEmpty(mobileStr)) {
				ToathUtil.ToathShow(this, "请输入手机号");
				mobile.requestFocus();
				return;
			}
			// The "1" argument is passed to OtherController unchanged. The countdown starts only
			// when it reports success, so after a failed request the button stays free for a
			// retry.
			OtherController.smsCode(this, mobileStr, "1", new OtherController.CallBack() {
				@Override
				public void Success(boolean success) {
					if (success) {
						time.start();
					}
				}
			});
			break;
		case R.id.sure_btn:
			// All four inputs are read before any check, so FindDigitalPayPwd gets the values that
			// passed. The checks run in screen order and stop at the first failure, moving focus
			// to that field.
			mobileStr = mobile.getText().toString();
			CodeStr = Code.getText().toString();
			pswStr = psw.getText().toString();
			psw2Str = psw2.getText().toString();
			if (TextUtils.isEmpty(mobileStr)) {
				ToathUtil.ToathShow(this, "请输入手机号");
				mobile.requestFocus();
				return;
			}
			if (TextUtils.isEmpty(CodeStr)) {
				ToathUtil.ToathShow(this, "请输入验证码");
				Code.requestFocus();
				return;
			}
			if (TextUtils.isEmpty(pswStr)) {
				ToathUtil.ToathShow(this, "请输入新密码");
				psw.requestFocus();
				return;
			}
			if (TextUtils.isEmpty(psw2Str)) {
				ToathUtil.ToathShow(this, "请输入确认密码");
				psw2.requestFocus();
				return;
			}
			// An exact comparison with no trimming, so "1234 " and "1234" count as different.
			if (!pswStr.equals(psw2Str)) {
				ToathUtil.ToathShow(this, "密码不一致，请重新输入");
				return;
			}
			FindDigitalPayPwd();
			break;
		default:
			break;
		}
	}

	/**
	 * The field is static, so only the latest caller's listener is kept.
	 */
	public static void show(Context context, SelectedListener sl) {
		Intent intent = new Intent(context, ModifyPayPswActivity.class);
		context.startActivity(intent);
		selectedListener = sl;
	}

	class TimeCount extends CountDownTimer { // 时间计数器

		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() { // 计时结束
			// Re-enables the button when the countdown ends so the user can ask for a new code.
			getCodeBtn.setText("重新获取");
			getCodeBtn.setClickable(true);
		}

		@Override
		public void onTick(long millisUntilFinished) { // 计时过程
			getCodeBtn.setClickable(false);
			// Integer division drops the remainder: with 59,600 ms left, the label reads "59s".
			// Clickability is reset on every tick, which keeps the button locked while the
			// countdown runs.
			getCodeBtn.setText((millisUntilFinished / 1000) + "s");
		}

	}
}
