/*
 * Two checks on the settings screen. The first reads the voice switch's stored value and taps its
 * label. The stored value must then flip, and a newly built screen's switch must show the new
 * value. The second opens the screen through AboutLauncher.openMain and expects the AppServices
 * account provider to be SettingServiceImpl. It also expects isCalendarRiLuOn to stay false even
 * with SETTING_CALENDAR_RI_LU stored true.
 */
package com.velviria.almanac.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.CompoundButton;

import com.velviria.almanac.util.MmkvStore;
import com.velviria.almanac.util.res.AlmanacPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.router2.AboutLauncher;

import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.R;
import services.AppServices;
import service.account.AccountProvider;

/** The settings route opens the screen; the settings service gates VIP toggles; a switch of the settings screen, tapped by its label, is stored and shows so when the screen opens again. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    /**
     * Runs before each test, ahead of any screen being built.
     */
    @Before
    public void freshFestivalDatabase() throws Exception {
        festival.FreshFestivals.forget();
    }

    @Test
    public void tappedSwitchPersists() {
        SettingActivity first = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The starting value is read rather than assumed, so the test holds whatever defaults or
        // earlier runs left stored.
        boolean before = AlmanacPreferences.isNotifyVoiceEnable(first);
        assertEquals(before, ((CompoundButton) first.findViewById(R.id.setting_voice_enable)).isChecked());

        // The tap goes to the label view, not the switch, so the label must pass its click on to
        // the setting.
        first.findViewById(R.id.setting_voice_enable_tv).performClick();
        assertNotEquals(before, AlmanacPreferences.isNotifyVoiceEnable(first));

        // A second, separate activity shows the value was stored, not just held by the first
        // screen's switch.
        SettingActivity again = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(!before, ((CompoundButton) again.findViewById(R.id.setting_voice_enable)).isChecked());
    }

    @Test
    public void routeOpensScreenAndServiceGatesVipToggle() {
        Application app = RuntimeEnvironment.getApplication();
        AboutLauncher.openMain();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), started.getComponent().getClassName());

        AccountProvider settings = AppServices.getInstance().getAccountProvider();
        assertTrue(settings instanceof SettingServiceImpl);
        // The provider does not simply echo this key: with the key stored true it still reports
        // false, which is the VIP gate the test name refers to.
        MmkvStore.putBoolean("SETTING_CALENDAR_RI_LU", true);
        assertFalse(settings.isCalendarRiLuOn());
    }
}
