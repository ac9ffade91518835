package com.velviria.almanac.main.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.CompoundButton;

import com.google.android.material.tabs.TabLayout;
import com.velviria.almanac.main.R;
import com.velviria.almanac.main.fragment.RemindFragment;
import com.velviria.almanac.service.RemindService;
import com.velviria.almanac.util.FestivalListStore;
import com.velviria.almanac.util.MmkvStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.MainThread;

@RunWith(RobolectricTestRunner.class)
public class NotifySettingActivityTest {

    private CompoundButton open(int id) {
        NotifySettingActivity activity = Robolectric.buildActivity(NotifySettingActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity.findViewById(id);
    }

    @Test
    public void theDailyReminderSwitchesAreKeptAndTurningOneOnStartsTheReminderService() {
        Application app = RuntimeEnvironment.getApplication();
        MmkvStore.INSTANCE.init(app);
        CompoundButton notification = open(R.id.swNotification);
        assertFalse(notification.isChecked());

        notification.performClick();
        open(R.id.swFloat).performClick();
        assertTrue(FestivalListStore.INSTANCE.isNotifyEnabled(0));
        assertTrue(FestivalListStore.INSTANCE.isAlarmEnabled(0));
        assertNotNull(MainThread.startedService(app, RemindService.class));

        assertTrue(open(R.id.swNotification).isChecked());
        assertTrue(open(R.id.swFloat).isChecked());
    }

    /** Each tab keeps its own reminder: the daily one turned on leaves the festival one off. */
    @Test
    public void theFestivalTabKeepsItsOwnReminder() {
        MmkvStore.INSTANCE.init(RuntimeEnvironment.getApplication());
        NotifySettingActivity activity = Robolectric.buildActivity(NotifySettingActivity.class).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((CompoundButton) activity.findViewById(R.id.swNotification)).performClick();
        assertTrue(FestivalListStore.INSTANCE.isNotifyEnabled(0));

        ((TabLayout) activity.findViewById(R.id.tabLayout)).getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        RemindFragment festival = (RemindFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof RemindFragment && ((RemindFragment) f).currentType == 1).findFirst().get();
        assertFalse(((CompoundButton) festival.requireView().findViewById(R.id.swNotification)).isChecked());
    }
}
