/*
 * Listens for the system broadcast that closes system dialogs. When its "reason" extra marks a
 * Home key press, it asks the CysaTorManager singleton to stop the floating window. The
 * recent-apps and lock reasons are recognised but take no action. CysaTorService registers it at
 * runtime.
 */
package com.velviria.almanac.main.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.cysator.CysaTorManager;

public class HomeWatcherReceiver extends BroadcastReceiver {

    /**
     * Extra key on ACTION_CLOSE_SYSTEM_DIALOGS whose value says which user action closed the
     * dialogs.
     */
    private static final String SYSTEM_REASON = "reason";
    private static final String SYSTEM_HOME_KEY = "homekey";
    private static final String SYSTEM_RECENT_APPS = "recentapps";
    private static final String SYSTEM_LOCK = "lock";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();

        new StringBuilder().append("onReceive: action: ").append(action);
        if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
            String reason = intent.getStringExtra(SYSTEM_REASON);
            new StringBuilder().append("from: ").append(reason);
            // The constant is compared first, so a missing reason extra (null) matches no branch
            // and nothing happens.
            if (SYSTEM_HOME_KEY.equals(reason)) {
                // 短按Home健
                CysaTorManager.getInstance().stopFloat(context);
            } else if (SYSTEM_RECENT_APPS.equals(reason)) {
                // 长按Home健 或者 activity切换键
            } else if (SYSTEM_LOCK.equals(reason)) {
                // 锁屏
            }
        }
    }
}
