package com.ui.pay.alipay;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.app.App;
import com.ui.module.home.order.PayResultActivity;

import java.util.Map;

/**
 * Pays with Alipay and reports the outcome as WXPayEntryActivity does for WeChat: 9000 is paid
 * (an order opens the result screen), 6001 is a cancel, anything else shows the memo.
 */
public class AliayPayUtil {

    Activity activity;
    String type;
    String No;

    public AliayPayUtil(Activity activity, String type, String No) {
        this.activity = activity;
        this.type = type;
        this.No = No;
    }

    // PayTask waits for the Alipay app, so it runs off the main thread.
    public void alipay(final String payData) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Map<String, String> result = new PayTask(activity).payV2(payData, true);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        onResult(result.get("resultStatus"), result.get("memo"));
                    }
                });
            }
        }).start();
    }

    private void onResult(String resultStatus, String memo) {
        if ("9000".equals(resultStatus)) {
            if (type.equals("order")) {
                Intent intent = new Intent(activity, PayResultActivity.class);
                intent.putExtra("No", No);
                activity.startActivity(intent);
            }
            App.instance.DeleteTempActivity();
        } else if ("6001".equals(resultStatus)) {
            Toast.makeText(activity, "取消支付", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(activity, memo, Toast.LENGTH_SHORT).show();
        }
    }
}
