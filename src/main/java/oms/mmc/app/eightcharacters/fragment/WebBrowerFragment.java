/*
 * A web page fragment that passes its WebIntentParams through the arguments Bundle and exposes one
 * H5PayWebHandler to page JavaScript under two bridge names.
 */
package oms.mmc.app.eightcharacters.fragment;

import android.os.Bundle;

import app.pay.H5PayWebHandler;

import oms.mmc.app.fragment.WebBrowserFragment;
import oms.mmc.pay.MMCPayActivity;
import oms.mmc.web.MMCJsCallJava;
import oms.mmc.web.MMCJsCallJavaV2;
import oms.mmc.web.WebIntentParams;
import oms.mmc.web.PayActivityProvider;

public class WebBrowerFragment extends WebBrowserFragment {

    public static WebBrowerFragment newInstance(WebIntentParams params) {
        WebBrowerFragment fragment = new WebBrowerFragment();
        Bundle bundle = new Bundle();
        // With null params no arguments Bundle is attached.
        if (params != null) {
            bundle.putParcelable("com_velviria_web_intent_params", params);
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    protected void initJsCallJava() {
        Class payClass = MMCPayActivity.class;
        // The host activity can replace the default pay activity class by implementing
        // PayActivityProvider.
        if (getActivity() instanceof PayActivityProvider) {
            payClass = ((PayActivityProvider) getActivity()).getPayActClass();
        }

        // One handler instance backs both JavaScript bridges, so either name reaches the same
        // payment handling.
        H5PayWebHandler payWebHandler = new H5PayWebHandler(getActivity(), payClass, mWebView, mIntentParams);
        MMCJsCallJava lingji = new MMCJsCallJava(payWebHandler);
        mWebViewController.addJavascriptInterface(lingji, "lingjiWebApp");
        MMCJsCallJavaV2 jsCallJava = new MMCJsCallJavaV2(payWebHandler);
        mWebViewController.addJavascriptInterface(jsCallJava, "MMCWKEventClient");
    }
}
