// Stand-in for the WeChat SDK's IWXAPI: WeChat is not installed here, so registering, sending a
// request (such as a payment) and handling an intent all return false, and no payment is ever made.
package com.tencent.mm.opensdk.openapi;

import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;

/**
 * Only three of the SDK's many methods exist here.
 */
public interface IWXAPI {
    boolean registerApp(String appId);

    boolean sendReq(BaseReq req);

    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
