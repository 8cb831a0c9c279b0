/*
 * Receives WeChat payment results and routes the user by outcome. onCreate shows the pay_result
 * layout, registers this activity in the App's temporary-activity list, builds the SDK handle and
 * dispatches the starting intent; later intents arrive through onNewIntent. onResp acts on the
 * error code: success may open the order result screen, while failure and cancel show a toast and
 * finish.
 */
package com.quaneza.assetapp.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.app.App;
import com.app.Contants;
import com.bean.PayParam;
import com.quaneza.assetapp.R;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.ui.module.home.order.PayResultActivity;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";

    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_result);
        App.instance.addTempActivity(this);
        api = WXAPIFactory.createWXAPI(this, Contants.APP_ID_WX);

        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        switch (resp.errCode) {
            case 0:
                // On success, the payment parameters saved on App decide where to go; with no
                // parameters, or a source other than "order", only DeleteTempActivity is called.
                PayParam param=App.instance.getPayParam();
                if(param !=null) {
                    if (param.getFrom().equals("order")) {
                        Intent intent=new Intent(this,PayResultActivity.class);
                        // The order number is passed as the "No" extra for the result screen.
                        intent.putExtra("No",param.getNo());
                        startActivity(intent);
                        App.instance.DeleteTempActivity();
                    }else{
                        App.instance.DeleteTempActivity();
                    }
                }else{
                    App.instance.DeleteTempActivity();
                }
                break;
            case -1:
                // For -1 the SDK's own error string is shown.
                Toast.makeText(this,resp.errStr,Toast.LENGTH_SHORT).show();
                finish();
                break;
            case -2:
                Toast.makeText(this,"取消支付",Toast.LENGTH_SHORT).show();
                finish();
                break;
            // Any other code leaves the activity open with nothing shown.
            default:
                break;
        }
    }
}
