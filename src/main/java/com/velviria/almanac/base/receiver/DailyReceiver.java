package com.velviria.almanac.base.receiver;

import android.content.Context;
import android.content.Intent;

import com.velviria.almanac.base.service.DailyService;
import com.velviria.almanac.util.res.AlmanacPreferences;

/**
 * Starts DailyService once per morning while local push is turned on.
 */
public class DailyReceiver extends AlcBaseReceiver {

    @Override
    protected boolean isEnabled(Context context) {
        return AlmanacPreferences.isShowLocalPush(context);
    }

    @Override
    protected void startWork(Context context, Intent intent) {
        try {
            // If startService throws, the error is ignored and the base class still records the
            // day as done.
            context.startService(new Intent(context, DailyService.class));
        } catch (Exception e) {
            //ignore
        }
    }

}
