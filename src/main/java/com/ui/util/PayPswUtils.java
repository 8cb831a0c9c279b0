/*
 * Keeps the Activity given to the constructor and, on each showPopupWindow call, builds a new
 * PopEnterPassword with it, shows it at the bottom centre of the window holding the given view,
 * and passes each finished input to the caller's XSuccessCallBack.
 */
package com.ui.util;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;

public class PayPswUtils {
    Activity activity;
    String FirstPSW, SecondPSW;

    public PayPswUtils(Activity activity) {
        this.activity = activity;
    }

    public void showPopupWindow(final View view, final XSuccessCallBack callBack) {
        final PopEnterPassword popEnterPassword = new PopEnterPassword(activity);
        popEnterPassword.setInputCallBack(new PopEnterPassword.InputCallBack() {
            @Override
            public void onInputFinish(String psw) {
                // The flag is always true here; the password is forwarded as received.
                callBack.isSuccess(true, psw);
            }
        });
        popEnterPassword.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);// 与底部对其

    }

    public interface XSuccessCallBack {
        void isSuccess(boolean b, String psw);
    }

}
