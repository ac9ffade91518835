/*
 * Invisible activity that receives WeChat SDK result intents. On create it applies a no-display
 * theme, fetches the shared WXPayManager and builds an IWXAPI. The app id comes from the value
 * stored under "talvavan_pay_wx_app_id", defaulting to an empty string. The launching intent is
 * passed to the API with this activity as event handler, and onNewIntent passes later intents the
 * same way.
 */
package com.talvavan.pay.wx;

import android.content.Intent;
import android.os.Bundle;

import com.talvavan.pay.PayHelper;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import wxpay.WXPayManager;
import wxpay.WXPayProvider;

import oms.mmc.app.BaseActivity;
import oms.mmc.util.StartupHelper;

public class WXPayActivity extends BaseActivity implements IWXAPIEventHandler {

    protected IWXAPI wxApi;
    private WXPayManager wxPayManager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so the window is created already without any
        // display.
        this.setTheme(android.R.style.Theme_NoDisplay);
        super.onCreate(savedInstanceState);

        wxPayManager = WXPayProvider.getInstance().getManager();

        String appId = (String) StartupHelper.getValue(getActivity(), "talvavan_pay_wx_app_id", "");
        wxApi = PayHelper.createWxApi(getActivity(), appId, false, true);
        wxApi.handleIntent(getIntent(), this);
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so a later getIntent returns it rather than the one that first
        // launched the activity.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

}
