/*
 * Lets subclasses react to a broadcast by its action alone; the intent's extras are not passed on,
 * and an intent without an action gives handleAction null.
 */
package com.velviria.core.uit.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receiver of the timed refresh: hands each broadcast's action to handleAction.
 */
public abstract class BaseUITReceiver extends BroadcastReceiver {

    protected abstract void handleAction(Context context, String action);

    @Override
    public void onReceive(Context context, Intent intent) {
        handleAction(context, intent.getAction());
    }
}
