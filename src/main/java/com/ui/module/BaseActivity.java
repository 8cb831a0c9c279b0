/*
 * Base activity that registers each new screen with the application object, and offers status-bar
 * styling, keyboard hiding and a long toast. Subclasses call super.onCreate first so that
 * App.instance records them through addActivity and setCurrentActivity. initBar chains the two
 * static status-bar helpers. The transparent bar goes on first, then dark icons are asked for,
 * which only takes effect from Android 6.0.
 */
package com.ui.module;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.app.App;
import com.zhy.autolayout.AutoLayoutActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 基础Activity
 */
public class BaseActivity extends AutoLayoutActivity {
	/**
	 * Request codes for runtime permission dialogs, so onRequestPermissionsResult can tell the
	 * requests apart; WelcomeActivity checks the code 3.
	 */
	public int agentIndex = 0;
	public static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 1;
	public static final int MY_PERMISSIONS_REQUEST_CALL_CAMERA = 2;
	public static final int MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE = 3;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		App.instance.addActivity(this);
		App.instance.setCurrentActivity(this);
	}


	/**
	 * Call after the window exists (e.g. after setContentView), because both helpers modify the
	 * decor view's system UI flags.
	 */
	public void initBar() {
		makeStatusBarTransparent(this);
		setStatusBarLightMode(this,true);
	}

	public static void makeStatusBarTransparent(@NonNull Activity activity) {
		// Below KitKat nothing changes. On KitKat the bar is only made translucent. From Lollipop
		// on, the bar is drawn transparent with content laid out beneath it.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
			return;
		}
		Window window = activity.getWindow();
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			// Existing visibility flags are read and ORed in, so other system UI settings survive;
			// LAYOUT_STABLE keeps insets fixed when bars show or hide.
			int uiFlags = window.getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
			uiFlags |= View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
			window.getDecorView().setSystemUiVisibility(uiFlags);
			window.setStatusBarColor(Color.TRANSPARENT);
		} else {
			window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		}
	}

	/**
	 * 设置状态栏黑色字体图标（6.0及以上）
	 *
	 * @param activity
	 * @param darkmode true 为黑色图标，false 取消
	 */
	public static void setStatusBarLightMode(Activity activity, boolean darkmode) {
		// Below Android 6.0 the call does nothing. Otherwise it sets or clears only the
		// light-status-bar bit with OR and AND-NOT, leaving the other flags intact.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			if (darkmode) {
				Window window = activity.getWindow();
				int nowFlag = window.getDecorView().getSystemUiVisibility();
				window.getDecorView().setSystemUiVisibility(nowFlag | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
			} else {
				Window window = activity.getWindow();
				int nowFlag = window.getDecorView().getSystemUiVisibility();
				window.getDecorView().setSystemUiVisibility(nowFlag & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
			}
		}
	}

	String[] permissions = {Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.CALL_PHONE};

	List<String> mPermissionList = new ArrayList<>();

	/**
	 * 隐藏键盘
	 */
	public void hideKeyboard(){
		// 创建InputMethodManager
		InputMethodManager inputMethodManager = (InputMethodManager)
				getSystemService(Context.INPUT_METHOD_SERVICE);
		// Hides only when the input method is active and a focused view with a window token
		// exists; otherwise the call does nothing.
		if (inputMethodManager.isActive()  && getCurrentFocus() != null){
			if (getCurrentFocus().getWindowToken() != null)
				inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	public void showToast(String msg) {
		Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
	}

}
