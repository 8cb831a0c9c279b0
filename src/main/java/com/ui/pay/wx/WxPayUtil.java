/*
 * Turns a server-supplied payment record into a WeChat SDK pay request and hands it to the WeChat
 * app. The constructor creates the API handle for the app id held in Contants and keeps the
 * context and record. WXpay copies the signed fields from the record's pay data into a PayReq and
 * sends it. Any exception is logged and shown to the user as a short toast.
 */
package com.ui.pay.wx;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.app.Contants;
import com.bean.PayInfo;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WxPayUtil {

    private IWXAPI api;
    PayInfo payInfo;
    Context context;

    public WxPayUtil(Context context, PayInfo payInfo) {
        api = WXAPIFactory.createWXAPI(context, Contants.APP_ID_WX);
        this.context = context;
        this.payInfo = payInfo;
    }


    public void WXpay() {
        try {
            // A null data or pay-data object throws here and ends in the catch block, so the user
            // sees a toast instead of a crash.
            PayInfo.DataBean.PayDataBean wxInfo = payInfo.getData().getPayData();

            PayReq req = new PayReq();
            req.appId = wxInfo.getAppId();
            req.partnerId = wxInfo.getPartnerId();
            req.prepayId = wxInfo.getPrepayId();
            req.nonceStr = wxInfo.getNonceStr();
            req.timeStamp = wxInfo.getTimeStamp();
            req.packageValue = wxInfo.getPackAge();
            req.sign = wxInfo.getSign();

            req.extData = "app data"; // optional
            // sendReq only hands the request to WeChat; its boolean result is not used, and the
            // payment outcome arrives later through the SDK.
            api.sendReq(req);

        } catch (Exception e) {
            Log.e("PAY_GET", "异常：" + e.getMessage());
            Toast.makeText(context, "异常：" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

}
