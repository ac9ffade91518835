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
 * Turning on the lunar 1st/15th reminder in the settings screen starts LunarRemindService; at nine o'clock it posts the
 * day's notice only when today is the lunar first or fifteenth.
 */
@RunWith(RobolectricTestRunner.class)
public class LunarRemindServiceTest {

    @Rule
    public final BeijingTime zone = new BeijingTime();

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void theSwitchStartsTheServiceWhichPostsOnlyOnTheFirstOrFifteenth() throws Exception {
        FreshFestivals.forget();
        AlmanacPreferences.putBooleanPreference(app, "notify_lunar_1_15", false);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        MainThread.forgetStartedServices(app);
        settings.findViewById(R.id.setting_local_notify_1_15_checkbox_tv).performClick();
        assertTrue(AlmanacPreferences.getBooleanWithXmlDefault(app, "notify_lunar_1_15"));
        Intent started = MainThread.startedService(app, LunarRemindService.class);
        assertNotNull(started);

        zone.hourNow(9);
        Robolectric.buildService(LunarRemindService.class, started).create().get().onHandleIntent(started);

        int lunarDay = LunarCalendarUtils.solarToLunar(Calendar.getInstance()).getLunarDay();
        String expected = lunarDay == 1 ? app.getString(R.string.alc_lunar_1) : lunarDay == 15 ? app.getString(R.string.alc_lunar_15) : null;
        Notification posted = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1301);
        assertEquals(expected, posted == null ? null : posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }
}
