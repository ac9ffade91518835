package com.velviria.almanac.main.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.CompoundButton;

import com.velviria.almanac.main.R;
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
}
