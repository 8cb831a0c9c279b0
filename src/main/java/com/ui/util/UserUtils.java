/*
 * Wraps several account and device requests. Each static method builds a parameter map, sends it
 * through the HttpUtils singleton, parses the JSON reply with FastJsonUtil into a bean, and passes
 * a success flag and a string to a callback supplied by the caller. Every method except postIMG
 * reads the user id from App.instance's user info, so the user info and its data must be non-null.
 * postIMG, logout and agentUrl show the shared progress dialog while waiting and close it on reply
 * or failure; the two device counters run without a dialog.
 */
package com.ui.util;

import android.app.Activity;
import android.text.TextUtils;

import com.app.App;
import com.bean.DeviceBackBean;
import com.bean.DeviceListBean;
import com.bean.ImgInfo;
import com.bean.ResultInfo;
import com.bean.WSBean;
import com.http.HttpUtils;
import com.http.XCallBack;
import com.utils.FastJsonUtil;

import java.util.HashMap;
import java.util.Map;

public class UserUtils {

    private static final String API_HOST = "https://api.sample-host.example";

    /**
     * 上传图片
     */
    public static void postIMG(final Activity activity, String path, final UserInfoBackImgUrl backImgUrl) {
        // Shown before sending; both the reply and failure paths close it.
        CustomProgressDialog.showDialog(activity, "正在请求...");
        // Uploads the file at path; on success the returned data, converted to text, is handed
        // back as the image URL.
        HttpUtils.getInstance().postIMG(API_HOST + "/ImageUpload/SingleByte", path, new XCallBack() {
            @Override
            public void onResponse(String response) {
                try {
                    if (!TextUtils.isEmpty(response)) {
                        ImgInfo imgInfo = FastJsonUtil.getObject(response, ImgInfo.class);

                        if (imgInfo.isSuccess()) {
                            String path = "" + imgInfo.getData();
                            backImgUrl.Resutl(true, path);
                        } else {
                            backImgUrl.Resutl(false, "");
                        }

                    } else {
                        backImgUrl.Resutl(false, "");
                    }
                } catch (Exception o) {
                }
                // Closed after the try, so it closes even if parsing throws, though in that case
                // backImgUrl is never called.
                CustomProgressDialog.closeDialog();
            }

            @Override
            public void onFail(String s) {
                // On failure, shows a toast with the error text and reports false with an empty
                // URL.
                ToathUtil.ToathShow(activity, "图片上传失败" + s);
                CustomProgressDialog.closeDialog();
                backImgUrl.Resutl(false, "");
            }
        });
    }

    /**
     * 退出登录
     */
    public static void logout(final Activity activity, final UserInfoCallBack backImgUrl) {
        CustomProgressDialog.showDialog(activity, "正在请求...");
        Map<String, String> requestMap = new HashMap<>();
        // Reading the user id throws before any request if the user info or its data is null.
        requestMap.put("userId", "" + App.instance.getUserInfo().getData().getUserId());
        HttpUtils.getInstance().get(API_HOST + "/system/user/logout", requestMap, new XCallBack() {
            @Override
            public void onResponse(String response) {
                try {
                    if (!TextUtils.isEmpty(response)) {
                        ResultInfo resultInfo = FastJsonUtil.getObject(response, ResultInfo.class);
                        // Passes the server's own success flag and message through unchanged.
                        backImgUrl.Resutl(resultInfo.isSuccess(), resultInfo.getMessage());
                    } else {
                        backImgUrl.Resutl(false, "");
                    }
                } catch (Exception o) {
                }
                CustomProgressDialog.closeDialog();
            }

            @Override
            public void onFail(String s) {
                ToathUtil.ToathShow(activity, "图片上传失败" + s);
                CustomProgressDialog.closeDialog();
                backImgUrl.Resutl(false, "");
            }
        });
    }


    /**
     * 获取 agentUrl 地址
     */
    public static void agentUrl(final Activity activity, final UserInfoCallBack backImgUrl) {
        CustomProgressDialog.showDialog(activity, "正在请求...");
        Map<String, String> requestMap = new HashMap<>();
        requestMap.put("appUserId", "" + App.instance.getUserInfo().getData().getUserId());
        // A fixed type value sent along with the user id.
        requestMap.put("type", "2");
        HttpUtils.getInstance().get(API_HOST + "/xinbox/agentUrl", requestMap, new XCallBack() {
            @Override
            public void onResponse(String response) {
                // Here the dialog closes before parsing, while postIMG and logout close it
                // afterwards.
                CustomProgressDialog.closeDialog();
                try {
                    if (!TextUtils.isEmpty(response)) {
                        WSBean resultInfo = FastJsonUtil.getObject(response, WSBean.class);

                        // Reports true with the URL only when both the bean and its data are
                        // present; otherwise false with an empty string.
                        if (resultInfo != null && resultInfo.getData() != null) {
                            backImgUrl.Resutl(true, resultInfo.getData().getUrl());
                        } else {
                            backImgUrl.Resutl(false, "");
                        }
                    } else {
                        backImgUrl.Resutl(false, "");
                    }
                } catch (Exception o) {
                }
            }

            @Override
            public void onFail(String s) {
                ToathUtil.ToathShow(activity, "图片上传失败" + s);
                CustomProgressDialog.closeDialog();
                backImgUrl.Resutl(false, "");
            }
        });
    }


    /**
     * Callback for a flag plus a message or value; the device counters pass their count as decimal
     * text.
     */
    public interface UserInfoCallBack {
        void Resutl(boolean isSuccess, String Msg);
    }

    /**
     * Callback shape carrying a type and a URL alongside the flag.
     */
    public interface UserInfoCallBackNormal {
        void Resutl(boolean isSuccess, String type, String url);
    }

    /**
     * Upload callback with the flag and the image URL, empty on failure.
     */
    public interface UserInfoBackImgUrl {
        void Resutl(boolean isSuccess, String url);
    }

    /**
     * Requests page 1 with status 0 and page size 10, then reports the data's getPageSize value as
     * text. The callback runs only for a non-empty reply that parses to a bean with data;
     * otherwise it is not called, while onFail reports false with "0".
     */
    public static void getDeviceBackListNum(final Activity activity, final UserInfoCallBack userInfoCallBack) {
        Map<String, String> requestMap = new HashMap<>();
        requestMap.put("userId", "" + App.instance.getUserInfo().getData().getUserId());
        requestMap.put("status", "0");
        requestMap.put("pageNo", "1");
        requestMap.put("pageSize", "10");
        HttpUtils.getInstance().post(API_HOST + "/salesmanWorkOrder/DeviceBackList", requestMap, new XCallBack() {
            @Override
            public void onResponse(String result) {
                if (!TextUtils.isEmpty(result)) {
                    DeviceBackBean deviceBackBean = FastJsonUtil.getObject(result, DeviceBackBean.class);
                    if (deviceBackBean != null && deviceBackBean.getData() != null) {
                        int count = deviceBackBean.getData().getPageSize();
                        userInfoCallBack.Resutl(true, "" + count);
                    }
                }
            }

            @Override
            public void onFail(String errMsg) {
                userInfoCallBack.Resutl(false, "0");
            }
        });
    }

    /**
     * Reports getAllCount from the device list as text, with activeStatus and deviceType sent
     * empty. As with the back-list count, an empty reply or one without data produces no callback,
     * while onFail reports false with "0".
     */
    public static void getNumberOfDevicesOwned(final Activity activity, final UserInfoCallBack userInfoCallBack) {
        Map<String, String> requestMap = new HashMap<>();
        requestMap.put("salesManId", "" + App.instance.getUserInfo().getData().getUserId());
        requestMap.put("activeStatus", "");
        requestMap.put("deviceType", "");
        requestMap.put("pageNo", "1");
        HttpUtils.getInstance().post(API_HOST + "/epayCode/numberOfDevicesOwned", requestMap, new XCallBack() {
            @Override
            public void onResponse(String result) {
                if (!TextUtils.isEmpty(result)) {
                    DeviceListBean deviceListBean = FastJsonUtil.getObject(result, DeviceListBean.class);
                    if (deviceListBean != null && deviceListBean.getData() != null) {
                        int deiviceCount = deviceListBean.getData().getAllCount();
                        userInfoCallBack.Resutl(true, "" + deiviceCount);
                    }
                }
            }

            @Override
            public void onFail(String errMsg) {
                userInfoCallBack.Resutl(false, "0");
            }
        });
    }

    /**
     * Callback passing a single boolean to refresh.
     */
    public interface DataRefresh {
        void refresh(boolean isRefresh);
    }
}
