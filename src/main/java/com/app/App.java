/*
 * Keeps process-wide session state for the app's screens and tracks open activities so that groups
 * of them can be closed together. onCreate initialises xUtils, publishes the static instance,
 * creates the static activity list, sizes AutoLayout from the device and starts the X5 web kernel
 * setup with a callback that only logs. Screens then share the user bean, pay parameters, config,
 * token and ids through plain getters and setters. Three getters replace a null or empty value
 * with a default whenever they read one. addActivity and exitApp depend on onCreate having created
 * the list first.
 */
package com.app;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import androidx.multidex.MultiDexApplication;

import com.bean.ConfigInfo;
import com.bean.PayParam;
import com.bean.UserBean;
import com.bean.UserInfo;
import com.tencent.smtt.sdk.QbSdk;
import com.ui.module.login.LoginActivity;
import com.zhy.autolayout.config.AutoLayoutConifg;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.xutils.x;

public class App extends MultiDexApplication {

    /**
     * Assigned in onCreate, so it is null for code that runs before the application object exists.
     * getVersionName reaches the package manager through it.
     */
    public static App instance;
    /**
     * Static and created in onCreate. Every activity passed to addActivity stays referenced here
     * until exitApp finishes the activities and clears the list.
     */
    private static List<Activity> allactivityList;
    /**
     * A separate group closed by DeleteTempActivity, independent of the list that exitApp walks.
     * An activity added to both lists is finished by either call.
     */
    List<Activity> tempactivities = new ArrayList<>();

    UserBean userBean;

    PayParam payParam;// 支付

    ConfigInfo configInfo;

    public int agentIndex = 1;
    List<String> leves = new ArrayList<>();

    UserInfo userInfo;
    String apptoken;
    Activity currentActivity;
    String DeviceKey;
    String UserId;
    String VerifiCode;
    boolean isLoginSuccess = false;


    @Override
    public void onCreate() {
        super.onCreate();

        // xUtils is initialised first so that its helpers have the application context before
        // anything else in this method runs.
        x.Ext.init(App.this);

        instance = App.this;
        allactivityList = new LinkedList<Activity>();

        // Makes AutoLayout scale layouts from the real device screen size.
        AutoLayoutConifg.getInstance().useDeviceSize();

        //x5内核初始化接口
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {

            @Override
            public void onViewInitFinished(boolean arg0) {
                // x5內核初始化完成的回调，为true表示x5内核加载成功，否则表示x5内核加载失败，会自动切换到系统内核。
                Log.d("app", " onViewInitFinished is " + arg0);
            }

            // Core completion is ignored. Only the result passed to onViewInitFinished is logged,
            // and onCreate does not wait for either callback.
            @Override
            public void onCoreInitFinished() {
            }
        };
        //x5内核初始化接口
        QbSdk.initX5Environment(getApplicationContext(),  cb);
    }

    public PayParam getPayParam() {
        return payParam;
    }

    public void setPayParam(PayParam payParam) {
        this.payParam = payParam;
    }

    public UserBean getUserBean() {
        return userBean;
    }

    public void setUserBean(UserBean userBean) {
        this.userBean = userBean;
    }

    /**
     * Lazy default: when the stored key is null or empty, it is replaced by Contants.DeviceKey and
     * kept. Later reads return that value until setDeviceKey stores another.
     */
    public String getDeviceKey() {
        if (TextUtils.isEmpty(DeviceKey)) {
            DeviceKey = Contants.DeviceKey;
        }
        return DeviceKey;
    }

    public void setDeviceKey(String deviceKey) {
        DeviceKey = deviceKey;
    }

    /**
     * Turns a null or empty id into "" and stores it, so callers never receive null from this
     * getter.
     */
    public String getUserId_2() {
        if (TextUtils.isEmpty(UserId)) {
            UserId = "";
        }
        return UserId;
    }

    /**
     * Decides login only by whether userBean is set. With no user bean and any source other than
     * 3, it starts LoginActivity from the given activity and still returns false. For example,
     * source 1 opens the login screen, while source 3 just returns false. activity is used only on
     * that path.
     */
    public boolean isLoginSuccess(Activity activity, int source) {
        boolean isLogin = false;
        if (userBean != null) {
            isLogin = true;
        } else {
            // source 3 does not open the login screen
            if (source != 3) {
                activity.startActivity(new Intent(activity, LoginActivity.class));
            }
        }

        return isLogin;
    }

    public void setLoginSuccess(boolean loginSuccess) {
        isLoginSuccess = loginSuccess;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    /**
     * Uses the same null-to-empty normalisation as getUserId_2.
     */
    public String getVerifiCode() {
        if (TextUtils.isEmpty(VerifiCode)) {
            VerifiCode = "";
        }
        return VerifiCode;
    }

    public void setVerifiCode(String verifiCode) {
        VerifiCode = verifiCode;
    }

    public ConfigInfo getConfigInfo() {
        return configInfo;
    }

    public void setConfigInfo(ConfigInfo configInfo) {
        this.configInfo = configInfo;
    }

    public int getAgentIndex() {
        return agentIndex;
    }

    public void setAgentIndex(int agentIndex) {
        this.agentIndex = agentIndex;
    }

    public List<String> getLeves() {
        return leves;
    }

    public void setLeves(List<String> leves) {
        this.leves = leves;
    }

    public UserBean getUserInfo() {
        return userBean;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public String getApptoken() {
        return apptoken;
    }

    public void setApptoken(String apptoken) {
        this.apptoken = apptoken;
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public void setCurrentActivity(Activity currentActivity) {
        this.currentActivity = currentActivity;
    }

    public void addTempActivity(Activity activity) {
        tempactivities.add(activity);
    }

    /**
     * Finishes each activity added through addTempActivity, in insertion order, then empties the
     * list so that a second call finishes nothing. An empty list makes this a no-op.
     */
    public void DeleteTempActivity() {
        for (int i = 0; i < tempactivities.size(); i++) {
            Activity activity = tempactivities.get(i);
            activity.finish();
        }
        tempactivities.clear();
    }

    public void addActivity(Activity activity) {
        allactivityList.add(activity);
    }

    /**
     * Finishes every activity registered with addActivity and clears the static list. Activities
     * never passed to addActivity are left running.
     */
    public void exitApp() {
        for (int i = 0; i < allactivityList.size(); i++) {
            Activity a = allactivityList.get(i);
            a.finish();
        }
        allactivityList.clear();
    }

    /**
     * 获取版本号名称
     */
    public String getVersionName() {
        // Returns "" when the package lookup throws NameNotFoundException. The stack trace is
        // printed and no error reaches the caller.
        String versionName = "";
        try {
            PackageInfo packageInfo = instance.getPackageManager().getPackageInfo(instance.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }


}
