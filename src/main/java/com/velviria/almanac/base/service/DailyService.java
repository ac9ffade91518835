/*
 * For every intent, null included, rebuilds the weather notification through NotificationHelper on
 * the IntentService worker thread.
 */
package com.velviria.almanac.base.service;

import android.content.Intent;

import app.notification.NotificationHelper;

public class DailyService extends AlcBaseIntentService {

    public DailyService() {
        super(DailyService.class.getSimpleName());
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        NotificationHelper.refreshWeatherNotification(getApplication());
    }
}
