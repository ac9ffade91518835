/*
 * Checks the path from the settings switch to the lunar reminder. Clicking the 1st/15th checkbox
 * in SettingActivity must store the preference as true and start LunarRemindService. The started
 * intent is then handed to the service by hand while the clock reads nine on a lunar fifteenth.
 * The BeijingTime rule supplies the zone and the settable clock, so the clock must be moved before
 * onHandleIntent runs.
 */
package com.velviria.almanac.base.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.velviria.alg.lunar.LunarCalendarUtils;
import com.velviria.almanac.settings.SettingActivity;
import com.velviria.almanac.util.res.AlmanacPreferences;

import festival.FreshFestivals;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.BeijingTime;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.MainThread;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.R;

/**
 * Turning on the lunar 1st/15th reminder in the settings screen starts LunarRemindService; at nine o'clock on a lunar
 * fifteenth it posts the day's notice.
 */
@RunWith(RobolectricTestRunner.class)
public class LunarRemindServiceTest {

    /**
     * zone.now is what lets the service see the chosen morning instead of the real time.
     */
    @Rule
    public final BeijingTime zone = new BeijingTime();

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void theSwitchStartsTheServiceWhichPostsOnTheFifteenth() throws Exception {
        FreshFestivals.forget();
        // The preference starts as false so that a single click has to turn it on; the assertion
        // after the click checks exactly that.
        AlmanacPreferences.putBooleanPreference(app, "notify_lunar_1_15", false);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Services started while the activity was being set up are forgotten, so the intent found
        // below can only have come from the click.
        MainThread.forgetStartedServices(app);
        settings.findViewById(R.id.setting_local_notify_1_15_checkbox_tv).performClick();
        assertTrue(AlmanacPreferences.getBooleanWithXmlDefault(app, "notify_lunar_1_15"));
        Intent started = MainThread.startedService(app, LunarRemindService.class);
        assertNotNull(started);

        // nine in the morning of the lunar fifteenth nearest today
        Calendar fifteenth = Calendar.getInstance();
        // Starting fifteen days back and stepping forward one day at a time reaches a lunar
        // fifteenth within one lunar month. For example, if today is lunar day 20, going back
        // fifteen lands near day 5, and about ten steps reach day 15.
        fifteenth.add(Calendar.DATE, -15);
        while (LunarCalendarUtils.solarToLunar(fifteenth).getLunarDay() != 15) {
            fifteenth.add(Calendar.DATE, 1);
        }
        fifteenth.set(Calendar.HOUR_OF_DAY, 9);
        fifteenth.set(Calendar.MINUTE, 0);
        zone.now(fifteenth);
        // The service is built with the very intent the switch started, and onHandleIntent is
        // called directly, so its work runs on the test thread before the notification is looked
        // up.
        Robolectric.buildService(LunarRemindService.class, started).create().get().onHandleIntent(started);

        Notification posted = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1301);
        assertNotNull(posted);
        assertEquals(app.getString(R.string.alc_lunar_15), posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }
}
