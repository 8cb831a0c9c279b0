/*
 * Groups SMS, cart-quantity, transfer, config and permission requests, all following one pattern.
 * Each shows a progress dialog, builds a string map of fields, sends it with HttpUtils and closes
 * the dialog first in both response paths. The body is parsed with FastJsonUtil and the result
 * reported through CallBack or UserPermissionCallBack. Network failures report false, plus a null
 * bean where there is one. An empty body closes the dialog without any callback; a body that
 * parses to null does the same everywhere except getSysMsg, which reports false.
 */
package com.http.controller;

import android.app.Activity;
import android.text.TextUtils;

import com.bean.AccountBean;
import com.bean.ResultInfo;
import com.bean.ValueCodeBean;
import com.bean.WalletBean;
import com.http.HttpUtils;
import com.http.XCallBack;
import com.ui.util.CustomProgressDialog;
import com.ui.util.ToathUtil;
import com.utils.FastJsonUtil;

import java.util.HashMap;
import java.util.Map;

public class OtherController {

    /**
     * 短信验证码
     */
    public static void smsCode(final Activity activity, String phone, String type, final CallBack callBack) {
        // The server's msg is shown whether or not the send succeeded, and the toast comes before
        // the callback. The flag passed on is err == 0.
        CustomProgressDialog.showDialog(activity, "正在请求...");
        Map<String, String> parmas = new HashMap<>();
        String url = "https://api.shop.example/Sms/Send";
        parmas.put("Phone", phone);
        parmas.put("SmsType", type);
        HttpUtils.getInstance().post(url, parmas, new XCallBack() {
            @Override
            public void onResponse(String result) {
                CustomProgressDialog.closeDialog();
                if (!TextUtils.isEmpty(result)) {
                    ResultInfo bean = FastJsonUtil.getObject(result, ResultInfo.class);
                    if (bean != null) {
                        ToathUtil.ToathShow(activity, bean.getMsg());
                        callBack.Success(bean.getErr()==0);
                    }
                }
            }

            @Override
            public void onFail(String error) {
                CustomProgressDialog.closeDialog();
                callBack.Success(false);
            }
        });
    }

    /**
     * update购物车
     */
    public static void updatecart(Activity activity, String cartId, String buyNum, final CallBack callBack) {
        // The quantity travels as the caller's string, unconverted. No toast is shown for either
        // outcome, so any user feedback is left to the callback.
        CustomProgressDialog.showDialog(activity, "正在请求...");
        Map<String, String> map = new HashMap<>();
        String url = "https://api.shop.example/cart/update";
        map.put("CartId", cartId);
        map.put("BuyNum", buyNum);
        HttpUtils.getInstance().post(url, map, new XCallBack() {
            @Override
            public void onResponse(String result) {
                CustomProgressDialog.closeDialog();
                if (!TextUtils.isEmpty(result)) {
                    ResultInfo bean = FastJsonUtil.getObject(result, ResultInfo.class);
                    if (bean != null) {
                        callBack.Success(bean.getErr() == 0);
                    }
                }
            }

            @Override
            public void onFail(String error) {
                CustomProgressDialog.closeDialog();
                callBack.Success(false);
            }
        });
    }

    /**
     * 转出
     */
    public static void ApplyTransfer(final Activity activity, String applyNo, String type, String amount, String pwd, final CallBack callBack) {
        // Parameter names differ from the server keys: applyNo is sent as Account and type as
        // Target, alongside Amount and PayPwd. Only err and msg of the parsed WalletBean are read.
        CustomProgressDialog.showDialog(activity, "正在请求...");
        Map<String, String> map = new HashMap<>();
        String url = "https://api.shop.example/Mono/ApplyTransfer";
        map.put("Account", applyNo);
        map.put("Target", type);
        map.put("Amount", amount);
        map.put("PayPwd", pwd);
        HttpUtils.getInstance().post(url, map, new XCallBack() {
            @Override
            public void onResponse(String result) {
                CustomProgressDialog.closeDialog();
                if (!TextUtils.isEmpty(result)) {
                    WalletBean bean = FastJsonUtil.getObject(result, WalletBean.class);
                    if (bean != null) {
                        if (bean.getErr() == 0) {
                            callBack.Success(true);
                            ToathUtil.ToathShow(activity, "转出成功");
                        } else {
                            callBack.Success(false);
                            ToathUtil.ToathShow(activity, bean.getMsg());
                        }
                    }
                }
            }

            @Override
            public void onFail(String error) {
                CustomProgressDialog.closeDialog();
                callBack.Success(false);
            }
        });
    }

    /**
     * 验证短信验证码
     */
    public static void checkSmsCode(final Activity activity, String code, String phone, String type, final CallBack callBack) {
        // Success comes from the boolean data field, not from err. Data true reports true; data
        // false reports false and shows a fixed wrong-code toast.
        CustomProgressDialog.showDialog(activity, "正在请求...");
        Map<String, String> map = new HashMap<>();
        String url = "https://api.shop.example/sms/api/checkSmsCode";
        map.put("code", code);
        map.put("phone", phone);
        map.put("type", type);
        HttpUtils.getInstance().post(url, map, new XCallBack() {
            @Override
            public void onResponse(String result) {
                CustomProgressDialog.closeDialog();
                if (!TextUtils.isEmpty(result)) {
                    ValueCodeBean bean = FastJsonUtil.getObject(result, ValueCodeBean.class);
                    if (bean != null) {
                        callBack.Success(bean.isData());
                        if (!bean.isData()) {
                            ToathUtil.ToathShow(activity, "验证码错误");
                        }
                    }
                }
            }

            @Override
            public void onFail(String error) {
                CustomProgressDialog.closeDialog();
                callBack.Success(false);
            }
        });
    }

    /**
     * 获取系统配置
     */
    public static void getSysMsg(final Activity activity, String name, final CallBack callBack) {
        // Looks up a config entry by name. The callback receives only a boolean, so callers learn
        // whether the lookup succeeded but not the value itself.
        CustomProgressDialog.showDialog(activity, "正在请求...");
        Map<String, String> map = new HashMap<>();
        String url = "https://api.shop.example/system/common-config/cfgByKey";
        map.put("name", name);
        HttpUtils.getInstance().get(url, map, new XCallBack() {
            @Override
            public void onResponse(String result) {
                CustomProgressDialog.closeDialog();
                if (!TextUtils.isEmpty(result)) {
                    ResultInfo bean = FastJsonUtil.getObject(result, ResultInfo.class);
                    // A null parse is folded into false here instead of skipping the callback as
                    // the other methods do.
                    callBack.Success(bean != null && bean.isSuccess());
                }
            }

            @Override
            public void onFail(String error) {
                CustomProgressDialog.closeDialog();
                callBack.Success(false);
            }
        });
    }

    /**
     * 获取用户权限
     */
    public static void getUserPermission(Activity activity, final UserPermissionCallBack callBack){
        // Sends an empty parameter map. Any non-null AccountBean counts as success, whatever its
        // contents.
        CustomProgressDialog.showDialog(activity, "正在请求...");
        HashMap<String, String> map = new HashMap<>();
        String url = "https://api.shop.example/business/appUser/getUserPermission";
        HttpUtils.getInstance().get(url, map, new XCallBack() {
            @Override
            public void onResponse(String result) {
                CustomProgressDialog.closeDialog();
                if (!TextUtils.isEmpty(result)) {
                    AccountBean bean = FastJsonUtil.getObject(result, AccountBean.class);
                    if (bean != null) {
                        callBack.Success(true, bean);
                    }
                }
            }

            @Override
            public void onFail(String error) {
                CustomProgressDialog.closeDialog();
                callBack.Success(false, null);
            }
        });
    }

    /**
     * The bean is null exactly when success is false, since the success path always passes a
     * parsed, non-null bean.
     */
    public interface UserPermissionCallBack {
        void Success(boolean success,AccountBean bean);
    }

    /**
     * The flag's meaning depends on the method: err == 0 for most, the data field for checkSmsCode
     * and isSuccess for getSysMsg.
     */
    public interface CallBack {
        void Success(boolean success);
    }
}
