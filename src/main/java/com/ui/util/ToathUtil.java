/*
 * Shows info as a short Toast, posting through runOnUiThread so callers on any thread can use it;
 * null or empty info shows nothing.
 */
package com.ui.util;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

public class ToathUtil {

    public static void ToathShow(final Activity activity, final String info) {
        if (!TextUtils.isEmpty(info))
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(activity, info, Toast.LENGTH_SHORT).show();

                }
            });
    }
}
