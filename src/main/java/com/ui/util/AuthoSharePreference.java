/*
 * Keeps the logged-in user's details as strings in one shared preferences file and restores them
 * into the application object. SetSharedPreferencesUserBean writes six fields from a UserBean.
 * ReSetUserBean reads those same six back into a fresh UserBean and also sets the user id and
 * access token on App.instance. Mobile number and login password have their own put and get pairs
 * that neither bulk method touches. Each put opens the file, writes one key and commits
 * synchronously; each get returns an empty string when the key is absent.
 */
package com.ui.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.app.App;
import com.bean.UserBean;

public class AuthoSharePreference {
    private static final String SHAREPREFERENCE_NAME = "MLYAPP";
    /**
     * MODE_MULTI_PROCESS asks Android to reload the file when another process of the app has
     * changed it.
     */
    private static final int MODE = Context.MODE_MULTI_PROCESS;

    /**
     * Key names in the file; each constant's value equals its name. The put methods' parameters
     * shadow these names, which is why the put methods refer to the keys through the class name.
     */
    private static final String Mobile = "Mobile";
    private static final String LoginPsw = "LoginPsw";
    private static final String AccessToken = "AccessToken";
    private static final String UserId = "UserId";
    private static final String Account = "Account";
    private static final String Nickname = "Nickname";
    private static final String Avatar = "Avatar";
    private static final String TokenAddress = "TokenAddress";

    /**
     * Rebuilds the session from the file, so a key never written yields an empty string and not
     * null. App.instance must already exist; the user id and token are read a second time to fill
     * the separate App fields.
     */
    public static void ReSetUserBean(Context context) {
        UserBean userBean = new UserBean();
        UserBean.DataBean dataBean = new UserBean.DataBean();
        dataBean.setTokenAddress(getTokenAddress(context));
        dataBean.setAccessToken(getAccessToken(context));
        dataBean.setAccount(getAccount(context));
        dataBean.setAvatar(getAvatar(context));
        dataBean.setNickname(getNickname(context));
        dataBean.setUserId(getUserId(context));
        userBean.setData(dataBean);
        App.instance.setUserBean(userBean);
        App.instance.setUserId(getUserId(context));
        App.instance.setApptoken(getAccessToken(context));
    }

    /**
     * Must run before ReSetUserBean can restore anything. userBean and its data must be non-null.
     * Each field is a separate commit and the results are ignored, so a failed write can leave
     * some keys old and others new. A null field value removes that key, and a later read then
     * returns an empty string.
     */
    public static void SetSharedPreferencesUserBean(Context context, UserBean userBean) {
        putAccessToken(context, userBean.getData().getAccessToken());
        putAccount(context, userBean.getData().getAccount());
        putAvatar(context, userBean.getData().getAvatar());
        putTokenAddress(context, userBean.getData().getTokenAddress());
        putUserId(context, userBean.getData().getUserId());
        putNickname(context, userBean.getData().getNickname());
    }

    /**
     * commit writes to disk on the calling thread and returns false if the write failed.
     */
    public static boolean putMobile(Context context, String Mobile) {
        SharedPreferences sp = context.getSharedPreferences(SHAREPREFERENCE_NAME, MODE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(AuthoSharePreference.Mobile, Mobile);
        return editor.commit();
    }

    /**
     * Returns an empty string, not null, for a missing key, like every getter here.
     */
    public static String getMobile(Context context) {
        SharedPreferences sp = context.getSharedPreferences(SHAREPREFERENCE_NAME, MODE);
        return sp.getString(Mobile, "");
    }

    /**
     * Pairs with getLoginPsw; neither bulk method saves or restores this key.
     */
    public static boolean putLoginPsw(Context context, String LoginPsw) {
        SharedPreferences sp = context.getSharedPreferences(SHAREPREFERENCE_NAME, MODE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(AuthoSharePreference.LoginPsw, LoginPsw);
        return editor.commit();
    }

    public static String getLoginPsw(Context context) {
        SharedPreferences sp = context.getSharedPreferences(SHAREPREFERENCE_NAME, MODE);
        return sp.getString(LoginPsw, "");
    }

    /**
     * Written by SetSharedPreferencesUserBean and read twice by ReSetUserBean, once for the bean
     * and once for App's token.
     */
    public static boolean putAccessToken(Context context, String AccessToken) {
        SharedPreferences sp = context.getSharedPreferences(SHAREPREFERENCE_NAME, MODE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(AuthoSharePreference.AccessToken, AccessToken);
        return editor.commit();
    }

    public static String getAccessToken(Context context) {
        SharedPreferences sp = context.getSharedPreferences(SHAREPREFERENCE_NAME, MODE);
        return sp.getString(AccessToken, "");
    }

    /**
     * Also copied to App.instance on restore.
     */
    public static boolean putUserId(Context context, String UserId) {
        SharedPreferences sp = context.getSharedPreferences(SHAREPREFERENCE_NAME, MODE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(AuthoSharePreference.UserId, UserId);
        return editor.commit();
    }

    public static String getUserId(Context context) {
        SharedPreferences sp = context.getSharedPreferences(SHAREPREFERENCE_NAME, MODE);
        return sp.getString(UserId, "");
    }

    public static boolean putAccount(Context context, String Account) {
        SharedPreferences sp = context.getSharedPreferences(SHAREPREFERENCE_NAME, MODE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(AuthoSharePreference.Account, Account);
        return editor.commit();
    }

    public static String getAccount(Context context) {
        SharedPreferences sp = context.getSharedPreferences(SHAREPREFERENCE_NAME, MODE);
        return sp.getString(Account, "");
    }

    public static boolean putNickname(Context context, String Nickname) {
        SharedPreferences sp = context.getSharedPreferences(SHAREPREFERENCE_NAME, MODE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(AuthoSharePreference.Nickname, Nickname);
        return editor.commit();
    }

    public static String getNickname(Context context) {
        SharedPreferences sp = context.getSharedPreferences(SHAREPREFERENCE_NAME, MODE);
        return sp.getString(Nickname, "");
    }

    public static boolean putAvatar(Context context, String Avatar) {
        SharedPreferences sp = context.getSharedPreferences(SHAREPREFERENCE_NAME, MODE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(AuthoSharePreference.Avatar, Avatar);
        return editor.commit();
    }

    public static String getAvatar(Context context) {
        SharedPreferences sp = context.getSharedPreferences(SHAREPREFERENCE_NAME, MODE);
        return sp.getString(Avatar, "");
    }

    /**
     * Saved and restored together with the other five profile fields.
     */
    public static boolean putTokenAddress(Context context, String TokenAddress) {
        SharedPreferences sp = context.getSharedPreferences(SHAREPREFERENCE_NAME, MODE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(AuthoSharePreference.TokenAddress, TokenAddress);
        return editor.commit();
    }

    public static String getTokenAddress(Context context) {
        SharedPreferences sp = context.getSharedPreferences(SHAREPREFERENCE_NAME, MODE);
        return sp.getString(TokenAddress, "");
    }

}
