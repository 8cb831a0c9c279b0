/*
 * Sends an image to the recognition endpoint through HttpUtils.postOCRIMG and hands the parsed
 * ORCBean back through a callback, keeping a progress dialog up for the duration of the request.
 */
package com.http.controller;

import android.app.Activity;
import android.text.TextUtils;

import com.bean.AccountBean;
import com.bean.ORCBean;
import com.http.HttpUtils;
import com.http.XCallBack;
import com.ui.util.CustomProgressDialog;
import com.utils.FastJsonUtil;

public class OCRController {

    /**
     * 图片识别
     */
    public static void imageRec(Activity activity, String image, String imgType, String orcType, final CallBack callBack) {
        CustomProgressDialog.showDialog(activity, "正在识别中...");
        String url = "https://api.shop.example/system/ocrCfg/imageRec";

        // Success is taken from the ORCBean's own isSuccess flag, so a response can arrive and
        // still report false alongside a non-null bean. A network failure reports false with null.
        HttpUtils.getInstance().postOCRIMG(url, image, imgType, orcType, new XCallBack() {
            @Override
            public void onResponse(String result) {
                CustomProgressDialog.closeDialog();
                if (!TextUtils.isEmpty(result)) {
                    ORCBean bean = FastJsonUtil.getObject(result, ORCBean.class);
                    if (bean != null) {
                        callBack.Success(bean.isSuccess(), bean);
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


    public interface CallBack {
        void Success(boolean success, ORCBean bean);
    }

    /**
     * Has the same signature as OtherController.UserPermissionCallBack but is a distinct type, so
     * a listener of one cannot be passed where the other is expected.
     */
    public interface UserPermissionCallBack {
        void Success(boolean success,AccountBean bean);
    }
}
