/*
 * Splash screen that shows the app version, restores a saved login, asks for storage permissions
 * and checks the server for a newer version before moving on. onCreate sets up a full-screen
 * window and binds views. It starts the AndPermission request, whose grant and deny callbacks do
 * nothing, so startup does not wait on the answer. It then calls getAppInfo. A server version
 * newer than the installed versionCode starts the updater; an equal or older one leads to
 * gotoLogin, which opens the tab activity after two seconds. A failed or rejected request shows a
 * dialog that either retries getAppInfo or finishes. The shared Handler and optional timer are
 * cleared in onDestroy so no navigation fires after the screen is gone.
 */
package com.ui.module;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bean.VersionBean;
import com.http.HttpUtils;
import com.http.XCallBack;
import com.quaneza.assetapp.R;
import com.ui.module.home.StevenButtonTabActivity;
import com.ui.util.AuthoSharePreference;
import com.ui.util.CustomProgressDialog;
import com.ui.util.UpdatebVersion;
import com.utils.FastJsonUtil;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.HashMap;
import java.util.List;

public class WelcomeActivity extends BaseActivity {
    /**
     * Countdown used to move on to the tab activity; onDestroy cancels it only when it has been
     * created.
     */
    private TimeCount time;
    @Bind(R.id.times)
    TextView times;
    @Bind(R.id.version)
    TextView version;


    String[] PERMISSIONS_All_NEED =
            {
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            };
    /**
     * Carries the delayed navigation posted by gotoLogin; onDestroy removes its callbacks so the
     * delayed start cannot run on a destroyed activity.
     */
    Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature must be requested before setContentView, since Android rejects
        // window features once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);// Title
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN); /* 设置为无标题、全屏 */
        setContentView(R.layout.welcome);
        // Bind after setContentView, so the required views exist for the view binder to find.
        ButterKnife.bind(this);

        AndPermission.with(this)
                .runtime()
                .permission(
                        PERMISSIONS_All_NEED
                )
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                    }
                })
                .start();

        PackageManager pm = this.getPackageManager();
        PackageInfo packageInfo;
        try {
            packageInfo = pm.getPackageInfo(getPackageName(), 0);
            version.setText("V" + packageInfo.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // A saved login password is the cue to rebuild the stored user from preferences; with none
        // saved, nothing is restored.
        if (!TextUtils.isEmpty(AuthoSharePreference.getLoginPsw(this)))
            AuthoSharePreference.ReSetUserBean(this);

        getAppInfo();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != time) {
            time.cancel();
        }
        handler.removeCallbacksAndMessages(null);
    }

    public void gotoLogin() {
        // Two-second delay before opening the tab screen, then finish so back does not return to
        // the splash.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent login = new Intent(WelcomeActivity.this, StevenButtonTabActivity.class);
                startActivity(login);
                finish();
            }
        }, 2000);
    }

    public interface RequestPermissionListener {
        void requestFinally();
    }

    // 获取应用信息
    public void getAppInfo() {
        HashMap<String, String> params = new HashMap<String, String>();
        HttpUtils.getInstance().get(
                "https://api.vendor.example/sysversion?type=1", params, new XCallBack() {
                    @Override
                    public void onResponse(final String jsonStr) {
                        if (!TextUtils.isEmpty(jsonStr)) {
                            VersionBean bean = FastJsonUtil.getObject(jsonStr, VersionBean.class);
                            if (bean != null) {
                                if (bean.getErr() == 0) {
                                    try {
                                        int versionCode = getPackageManager().getPackageInfo(getApplication().getPackageName(), 0).versionCode;
                                        // The server version name has its dots stripped and is
                                        // read as an integer, e.g. "1.2.3" becomes 123. That
                                        // number is compared with the installed versionCode, so
                                        // 123 > 120 triggers an update.
                                        int code = Integer.parseInt(bean.getData().getVersionName().replaceAll("\\.", ""));
                                        if (code > versionCode)
                                            updateVersion(bean.getData().getDownloadUrl(), bean.getData().getVersionData(), "2");
                                        else
                                            gotoLogin();
                                    } catch (Exception e) {
                                        gotoLogin();
                                    }
                                } else {
                                    regetData();
                                }
                            } else {
                                regetData();
                            }
                        }
                    }

                    @Override
                    public void onFail(String error) {
                        regetData();
                    }
                });
    }

    private void updateVersion(String link, final String versionData, String appType) {
        String type = "lsqsales";
        // Passes app type "2" along with the download link and release notes to UpdatebVersion,
        // which runs the update check.
        UpdatebVersion updatebVersion = new UpdatebVersion(this, link, versionData, type, appType);
        updatebVersion.checkUpdate();
    }

    public void regetData() {
        // Confirming retries getAppInfo, and cancelling finishes the activity, so the user either
        // waits for a new response or leaves.
        CustomProgressDialog.showNormalDialog(WelcomeActivity.this, "获取配置失败",
                new CustomProgressDialog.DialogCallBack() {
                    @Override
                    public void click(boolean res) {
                        if (res) {
                            getAppInfo();// 重新获取
                        } else
                            finish();// 退出应用
                    }
                });
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        doNext(requestCode, grantResults);
    }

    private void doNext(int requestCode, int[] grantResults) {
        // Only the storage request code is checked, and both branches are empty, so the result
        // does not change startup; grantResults[0] assumes at least one result.
        if (requestCode == MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            } else {
            }
        }
    }


    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            Intent login = new Intent(WelcomeActivity.this, StevenButtonTabActivity.class);
            startActivity(login);
            finish();
        }

        @Override
        public void onTick(long arg0) {// 计时过程显示
            // Integer division shows whole seconds left: 2999 ms gives "2s". The label is hidden
            // once that reaches 0.
            times.setText((arg0 / 1000) + "s");
            if ((arg0 / 1000) <= 0)
                times.setVisibility(View.GONE);
            else
                times.setVisibility(View.VISIBLE);
        }
    }
}
