/*
 * Looks up the pay version for the top activity in onCreate and keeps it for the later calls.
 * setOnPayListener and onActivityResult must come after onCreate, because both do nothing while no
 * pay version is held.
 */
package oms.mmc.web;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.velviria.almanac.utils.Utils;

import oms.mmc.app.MMCApplication;
import oms.mmc.pay.MMCPayController;
import pay.core.PayResultListener;
import pay.core.PayVersion;
import pay.core.PayVersionRegistry;

/**
 * A web page's handle on the app's default pay version: created for the activity showing the
 * page, it hands the pay screen's result to that version, which reports to the listener.
 */
public class PayVersionManager {

    private PayVersion payVersion;

    /**
     * Without a default pay version registered, the pay calls of the page do nothing here.
     */
    public void onCreate(Bundle savedInstanceState) {
        // The activity comes from Utils.getTopActivity, not from the caller; with no activity on
        // top, nothing is created.
        Activity activity = Utils.getTopActivity();
        if (activity == null) {
            return;
        }
        PayVersionRegistry registry = MMCApplication.getVersionHelperFrom(activity);
        if (registry != null) {
            // The registry's object is cast to PayVersion under this fixed key.
            payVersion = (PayVersion) registry.createPayVersion(activity, "pay_version_manager_key");
        }
        if (payVersion != null) {
            payVersion.onActivityCreate(savedInstanceState);
        }
    }

    public void setOnPayListener(PayResultListener listener) {
        if (payVersion != null) {
            payVersion.setPayListener(listener);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a pay version that also implements MMCPayController.PayResultListener receives
        // results; the instanceof check is also false while payVersion is null.
        if (payVersion instanceof MMCPayController.PayResultListener) {
            PayVersion.handlePayResult(resultCode, data, (MMCPayController.PayResultListener) payVersion);
        }
    }
}
