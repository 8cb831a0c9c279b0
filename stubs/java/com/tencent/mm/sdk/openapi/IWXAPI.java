// Stand-in for the WeChat SDK's IWXAPI (com.tencent.mm.sdk.openapi): the link to the WeChat app.
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;

public interface IWXAPI {
    /** False when the request could not be sent to WeChat. */
    boolean sendReq(BaseReq req);

    /** Passes an intent from WeChat to the handler; false when the intent is not one. */
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
