package com.ui.module.mine.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quaneza.assetapp.R;
import com.ui.module.BaseActivity;
import com.ui.util.ToathUtil;

/**
 * Nickname entry screen. Confirming with non-empty text hands the text to the listener given to
 * show() and closes the screen.
 */
public class ChangeUserNameActivity extends BaseActivity {

	@Bind(R.id.NameTxt)
	EditText NameTxt;

	String Name;
	/**
	 * Static so the instance the system creates from the Intent can reach the listener passed to
	 * show(). Only the most recent caller's listener is kept, and none once the process has been
	 * restarted.
	 */
	static SelectedListener selectedListener;

	public interface SelectedListener {
		public void selected(String type);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initBar();

		setContentView(R.layout.changename);
		ButterKnife.bind(this);
		initView();
	}

	private void initView() {

	}

	@OnClick({ R.id.back, R.id.sure_btn })
	public void onButterKnifeBtnClick(View view) {
		switch (view.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.sure_btn:
			Name = NameTxt.getText().toString();
			// Empty input only shows a prompt. The listener is not called and the screen stays
			// open.
			if (TextUtils.isEmpty(Name)) {
				ToathUtil.ToathShow(this, "请输入昵称");
				return;
			}
			if (selectedListener != null) {
				selectedListener.selected(Name);
			}
			finish();
			break;
		default:
			break;
		}
	}

	public static void show(Context context, SelectedListener sl) {
		Intent intent = new Intent(context, ChangeUserNameActivity.class);
		context.startActivity(intent);
		selectedListener = sl;
	}
}
