package com.utils;

import android.content.Context;

public class DisplayUtils {

    /**
     * dp to whole pixels for this screen's density, rounded.
     */
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
