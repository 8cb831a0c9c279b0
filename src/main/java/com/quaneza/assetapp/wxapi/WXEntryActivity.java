/*
 * Receives callbacks from the WeChat SDK for share and login-authorization results, turns them
 * into a short toast, and then closes. The SDK handle is built in onCreate from the configured app
 * id. Every incoming intent goes to handleIntent, which calls back into onReq or onResp on this
 * same object; this holds for the first intent and for any later one delivered through
 * onNewIntent. onResp picks a message by response type and error code, shows it and finishes the
 * activity; pay responses and other types leave the activity open.
 */
package com.quaneza.assetapp.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import cn.sharesdk.wechat.utils.WXAppExtendObject;
import cn.sharesdk.wechat.utils.WXMediaMessage;

import com.app.Contants;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    /**
     * Created in onCreate; onNewIntent relies on it already existing.
     */
    private IWXAPI api;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, Contants.APP_ID_WX);
        api.handleIntent(getIntent(), this);
    }

    /**
     * Brings the app's own launch activity to the front when a non-null message arrives; a null
     * message is ignored.
     */
    public void onGetMessageFromWXReq(WXMediaMessage msg) {
        if (msg != null) {
            Intent iLaunchMyself = getPackageManager().getLaunchIntentForPackage(getPackageName());
            startActivity(iLaunchMyself);
        }
    }

    /**
     * Only messages whose media object is an app-extend object are shown, with their extInfo text
     * as a short toast.
     */
    public void onShowMessageFromWXReq(WXMediaMessage msg) {
        if (msg != null && msg.mediaObject != null
                && (msg.mediaObject instanceof WXAppExtendObject)) {
            WXAppExtendObject obj = (WXAppExtendObject) msg.mediaObject;
            Toast.makeText(this, obj.extInfo, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
        // Storing the new intent first keeps getIntent consistent with the intent being handled.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        req.getType();
    }

    @Override
    public void onResp(BaseResp resp) {
        // type 5 is a pay response, which is not handled here
        if (resp.getType() != 5) {
            // Fallback text, kept when the error code matches none of the cases below.
            String result = "未知原因";
            if (resp.getType() == 2) {
//                微信分享回调类型
                switch (resp.errCode) {
                    case BaseResp.ErrCode.ERR_OK:
//                                表示成功
                        result = "分享成功";
                        break;
                    case BaseResp.ErrCode.ERR_USER_CANCEL://            表示用户取消
                        result = "取消分享";
                        break;
                    case BaseResp.ErrCode.ERR_SENT_FAILED://表示发送失败
                        result = "分享失败";
                        break;
                    default:
                        break;
                }
                // The application context is used because the activity finishes right after the
                // toast is shown.
                Toast.makeText(getApplicationContext(),result,Toast.LENGTH_SHORT).show();
                finish();
            } else if (resp.getType() == 1) {
                // authorization response
                switch (resp.errCode) {
                    case BaseResp.ErrCode.ERR_OK:
                        String code = ((SendAuth.Resp) resp).code;
                        result = "授权成功";
                        break;
                    case BaseResp.ErrCode.ERR_USER_CANCEL://            表示用户取消
                        result = "取消授权";
                        break;
                    case BaseResp.ErrCode.ERR_AUTH_DENIED:
                        result = "授权被拒绝";
                        break;
                    default:
                        break;
                }
                Toast.makeText(getApplicationContext(),result,Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }

}
