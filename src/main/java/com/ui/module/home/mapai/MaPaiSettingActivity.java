/*
 * Loads a merchant's current details by the userId from the starting intent, shows them in four
 * editable fields, and submits a QR code binding. On start, miniBaseInfo fills both the fields and
 * the cached *Str strings. On submit, the handler rereads the fields into those strings, checks
 * that each one is non-empty, and then calls bindQrCode. bindQrCode posts the user id and serial
 * and closes the screen on success. The scan button lets a scanned code replace the serial field
 * before the user submits.
 */
package com.ui.module.home.mapai;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bean.MerchantBaseInfo;
import com.bean.ResultInfo;
import com.http.HttpUtils;
import com.http.XCallBack;
import com.quaneza.assetapp.R;
import com.ui.module.BaseActivity;
import com.ui.util.CustomProgressDialog;
import com.ui.util.ToathUtil;
import com.utils.FastJsonUtil;

import java.util.HashMap;
import java.util.Map;

public class MaPaiSettingActivity extends BaseActivity {

	@Bind(R.id.MPSn)
	EditText MPSn;
	@Bind(R.id.MPCode)
	EditText MPCode;
	@Bind(R.id.shopName)
	EditText shopName;
	@Bind(R.id.shopPhone)
	EditText shopPhone;
	@Bind(R.id.next_btn)
	Button nextBtn;
	String userId;
	String id;
	String MPSnStr;
	String MPCodeStr;
	String shopNameStr;
	String shopPhoneStr;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setmapai);
		// If the extra is missing, userId is null and the later concatenations send the text
		// "null".
		userId = getIntent().getStringExtra("userId");
		id = getIntent().getStringExtra("id");
		ButterKnife.bind(this);
		initView();
		miniBaseInfo();
	}

	public void miniBaseInfo() {
		Map<String, String> map = new HashMap<>();
		map.put("appUserId", "" + userId);
		HttpUtils.getInstance().get("https://api.shop.example/business/businessInfo/" + userId, map, new XCallBack() {
			@Override
			public void onResponse(String response) {
				if (!TextUtils.isEmpty(response)) {
					MerchantBaseInfo bean = FastJsonUtil.getObject(response, MerchantBaseInfo.class);
					if (bean != null) {
						 // Assumes getData() is non-null whenever the body parses; on submit these
						 // strings are overwritten from the fields, so only the field contents are
						 // sent.
						 MPSnStr = bean.getData().getQrcodeNum();
						 MPCodeStr = bean.getData().getIntroduceUserCode();
						 shopNameStr = bean.getData().getShortShopName();
						 shopPhoneStr = bean.getData().getTelPhone();
						MPSn.setText(MPSnStr);
						MPCode.setText(MPCodeStr);
						shopName.setText(shopNameStr);
						shopPhone.setText(shopPhoneStr);
					}
				}
			}

			@Override
			public void onFail(String error) {
				ToathUtil.ToathShow(MaPaiSettingActivity.this, "您的网络不给力，请稍后再试");
			}
		});
	}

	public void bindQrCode() {
		// The dialog opened here is closed at the start of both callbacks, including when the body
		// is empty or cannot be parsed.
		CustomProgressDialog.showDialog(this,"正在提交...");
		Map<String, String> map = new HashMap<>();
		map.put("appUserId", "" + userId);
		// Only the user id and the serial go into this request; the other three fields are checked
		// for content but not sent.
		map.put("lsqNum", MPSnStr);
		HttpUtils.getInstance().post("https://api.shop.example/business/businessInfo/bindQrCode", map, new XCallBack() {
			@Override
			public void onResponse(String response) {
				CustomProgressDialog.closeDialog();
				if (!TextUtils.isEmpty(response)) {
					ResultInfo bean = FastJsonUtil.getObject(response, ResultInfo.class);
					if (bean != null) {
						// On success the activity finishes; otherwise the server's message is
						// shown and the form stays open for another try.
						if(bean.isSuccess()){
							ToathUtil.ToathShow(MaPaiSettingActivity.this, "提交成功");
							MaPaiSettingActivity.this.finish();
						}else{
							ToathUtil.ToathShow(MaPaiSettingActivity.this,bean.getMessage());
						}
					}
				}
			}

			@Override
			public void onFail(String error) {
				CustomProgressDialog.closeDialog();
				ToathUtil.ToathShow(MaPaiSettingActivity.this, "您的网络不给力，请稍后再试");
			}
		});
	}
	@Override
	protected void onResume() {
		super.onResume();
	}

	@OnClick({R.id.next_btn,R.id.back,R.id.ScanBn})
	public void onButterKnifeBtnClick(View view) {
		switch (view.getId()) {
			case R.id.ScanBn:
				// The callback writes the code into the serial field only when the scan reports
				// success, so a failed or cancelled scan leaves the field unchanged.
				CaptureActivity.show(this, new CaptureActivity.CallBackListener() {
					@Override
					public void selected(boolean result, String code) {
						if (result) {
							MPSn.setText(code);
						}
					}
				});
				break;
			case R.id.back:
				finish();
				break;
			case R.id.next_btn:
				// Fields are checked in screen order, and the first empty one gets a toast and
				// focus, so at most one message shows per tap. Whitespace-only input passes,
				// because TextUtils.isEmpty checks only for null or zero length.
				MPSnStr = MPSn.getText().toString();
				MPCodeStr = MPCode.getText().toString();
				shopNameStr = shopName.getText().toString();
				shopPhoneStr= shopPhone.getText().toString();
				if (TextUtils.isEmpty(MPSnStr)) {
					ToathUtil.ToathShow(this, "请填写码牌序列号");
					MPSn.requestFocus();
					return;
				}
				if (TextUtils.isEmpty(MPCodeStr)) {
					ToathUtil.ToathShow(this, "请填写业务员编号");
					MPCode.requestFocus();
					return;
				}
				if (TextUtils.isEmpty(shopNameStr)) {
					ToathUtil.ToathShow(this, "请填写商家名称");
					shopName.requestFocus();
					return;
				}
				if (TextUtils.isEmpty(shopPhoneStr)) {
					ToathUtil.ToathShow(this, "请填写商家手机号");
					shopPhone.requestFocus();
					return;
				}
				bindQrCode();
				break;
		}
	}

	private void initView() {
	}
}
