/*
 * Signs a user in with phone number and password and keeps the resulting session. onCreate sets
 * the layout, binds the views, registers the screen with App as a temporary activity, reads an
 * optional type extra and fills the phone field from saved preferences. A tap on the login button
 * checks both inputs, stores them in the mobile and psw fields, then calls login(), which posts
 * them and on success saves token, user and credentials before finishing. The code button requests
 * an SMS code and starts TimeCount, which onDestroy cancels.
 */
package com.ui.module.login;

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

import com.app.App;
import com.app.Contants;
import com.bean.UserBean;
import com.http.HttpUtils;
import com.http.XCallBack;
import com.http.controller.OtherController;
import com.quaneza.assetapp.R;
import com.ui.module.BaseActivity;
import com.ui.module.home.StevenButtonTabActivity;
import com.ui.util.AuthoSharePreference;
import com.ui.util.CustomProgressDialog;
import com.ui.util.PayUtils;
import com.ui.util.ToathUtil;
import com.utils.FastJsonUtil;

import java.util.HashMap;
import java.util.Map;

public class LoginAccountPswActivity extends BaseActivity
{


	@Bind(R.id.get_code_btn)
	Button get_code_btn;

	@Bind(R.id.phone)
	EditText phone;
	@Bind(R.id.password)
	EditText password;
	boolean islogin=true;
	String mobile;
	String psw;
	String type;

	private TimeCount time;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		initBar();
		setContentView(R.layout.loginpsw);
		// Binding must follow setContentView, because the lookups search the layout just set; the
		// phone field used below exists only after this.
		ButterKnife.bind(this);
		App.instance.addTempActivity(this);
		// A non-empty type makes a successful login also open the tab screen; without it the
		// screen just finishes back to its caller.
		type=getIntent().getStringExtra("type");
		time = new TimeCount(Contants.TimeCount, 1000);
		phone.setText(AuthoSharePreference.getMobile(this));
		initView();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// Cancelling stops onTick and onFinish from touching the button after the screen is gone.
		if (time != null)
			time.cancel();
	}
	
	/**
	 * Reads the mobile and psw fields, so the click handler must set and check them before calling
	 * this.
	 */
	public void login(){
		CustomProgressDialog.showDialog(LoginAccountPswActivity.this, "正在登录...");
		Map<String,String> map=new HashMap<String,String>();
		map.put("Account", mobile);
		map.put("Pwd", psw);
		HttpUtils.getInstance().post("https://api.service.example/Account/PwdLogin",map,new XCallBack() {
			@Override
			public void onResponse(String json) {
				CustomProgressDialog.closeDialog();
				// An empty body or a non-zero err only closes the dialog and leaves the screen
				// open for another try.
				if(!TextUtils.isEmpty(json)){
					UserBean userBean =FastJsonUtil.getObject(json, UserBean.class);
					if(userBean.getErr()==0){
						App.instance.setApptoken(userBean.getData().getAccessToken());
						App.instance.setUserBean(userBean);
						App.instance.setUserId(userBean.getData().getUserId());
						AuthoSharePreference.putMobile(LoginAccountPswActivity.this, mobile);
						// The saved password is PayUtils.encryptPwd of the typed password and the
						// phone number, not the typed text itself.
						AuthoSharePreference.putLoginPsw(LoginAccountPswActivity.this, PayUtils.encryptPwd(psw, mobile));
						AuthoSharePreference.SetSharedPreferencesUserBean(LoginAccountPswActivity.this, userBean);
						if(!TextUtils.isEmpty(type)){
							startActivity(new Intent(LoginAccountPswActivity.this,StevenButtonTabActivity.class));
						}
							// Runs whether or not the tab screen was started, so a successful
							// login always leaves this screen.
							App.instance.DeleteTempActivity();
							finish();
						}
					}
				
			}

			@Override
			public void onFail(String json) {
				islogin=true;
					ToathUtil.ToathShow(LoginAccountPswActivity.this,
							"登录失败：您的网络不给力，请稍后再试");
					CustomProgressDialog.closeDialog();
			}
		});
	}

	@OnClick({ R.id.back, R.id.registerBn,R.id.loginback, R.id.forgetPswBn, R.id.login_btn, R.id.weixinLoginBn,
			R.id.get_code_btn,R.id.xieyiBn})
	public void onButterKnifeBtnClick(View view)
	{
		switch (view.getId())
		{
			case R.id.registerBn:
                startActivity(new Intent(this,RegisterActivity.class));
				break;
			case R.id.loginback:
			case R.id.back:
				finish();
				break;
			case R.id.login_btn:
				// Kept in fields rather than locals because login() and its response callback read
				// them from there.
				mobile = phone.getText().toString();
				psw = password.getText().toString();
				// The phone number is checked first, so with both inputs empty only the phone
				// prompt is shown and focus moves to that field.
				if (TextUtils.isEmpty(mobile)) {
					ToathUtil.ToathShow(LoginAccountPswActivity.this,
							"请输入手机号");
					phone.requestFocus();
					return;
				} else if (TextUtils.isEmpty(psw)) {
					ToathUtil.ToathShow(LoginAccountPswActivity.this,
							"请输入密码");
					password.requestFocus();
					return;
				}
				login();
				break;
			case R.id.get_code_btn:
				mobile = phone.getText().toString();
				if (TextUtils.isEmpty(mobile)) {
					ToathUtil.ToathShow(LoginAccountPswActivity.this,
							"请输入手机号");
					phone.requestFocus();
					return;
				}
				// The countdown starts only when the controller reports success, so a failed
				// request leaves the button tappable at once.
				OtherController.smsCode(this,mobile, "3", new OtherController.CallBack() {
					@Override
					public void Success(boolean isS) {
						if(isS){
							time.start();
						}
					}
				});
				break;
		}
	}

	private void initView() {


	}


	/**
	 * Counts down from Contants.TimeCount milliseconds in 1000 ms steps and locks the code button
	 * meanwhile.
	 */
	class TimeCount extends CountDownTimer
	{
		public TimeCount(long millisInFuture, long countDownInterval)
		{
			super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
		}

		@Override
		public void onFinish()
		{// 计时完毕时触发
			// Restores the label and makes the button tappable again so a new code can be
			// requested.
			get_code_btn.setText("重新获取");
			get_code_btn.setClickable(true);
		}

		@Override
		public void onTick(long millisUntilFinished)
		{// 计时过程显示
			// Clickability is turned off on every tick, not once, so the button stays locked for
			// the whole countdown.
			get_code_btn.setClickable(false);
			// Integer division truncates; for example 59500 ms left shows "59s".
			get_code_btn.setText(millisUntilFinished / 1000 + "s");
		}
	}


}
