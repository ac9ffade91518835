package com.velviria.almanac.base.receiver;

import android.content.Context;
import android.content.Intent;

import com.velviria.almanac.base.service.DailyService;
import com.velviria.almanac.util.res.AlmanacPreferences;

import java.util.Calendar;

/**
 * Starts DailyService once per morning while local push is turned on.
 */
public class DailyReceiver extends AlcBaseReceiver {

    private boolean started;

    @Override
    protected boolean isEnabled(Context context) {
        return AlmanacPreferences.isShowLocalPush(context);
    }

    @Override
    protected void startWork(Context context, Intent intent) {
        try {
            // If startService throws, the error is ignored and the day is not recorded as done, so
            // a later delivery that day can start the service again.
            context.startService(new Intent(context, DailyService.class));
            started = true;
        } catch (Exception e) {
            //ignore
        }
    }

    @Override
    protected void saveLastTime(Context context, Calendar cal) {
        if (started) {
            super.saveLastTime(context, cal);
        }
    }

}
