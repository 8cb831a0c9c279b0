// Stand-in for the Tencent X5 browser engine's QbSdk (com.tencent.smtt.sdk): there is no X5 engine
// here, so its set-up reports that the system WebView is used.
package com.tencent.smtt.sdk;

import android.content.Context;

public class QbSdk {

    public interface PreInitCallback {
        void onCoreInitFinished();

        /** True when the X5 engine was loaded, false when the system WebView is used. */
        void onViewInitFinished(boolean isX5);
    }

    public static void initX5Environment(Context context, PreInitCallback callback) {
        callback.onCoreInitFinished();
        callback.onViewInitFinished(false);
    }
}
