package com.velviria.almanac.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.velviria.almanac.util.MmkvStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** With no ad to show, the splash goes on by its no-ad path: the notification guide first, else home. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private Intent next() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void goesToTheNotificationGuideUntilItWasShown() {
        assertEquals(NotifyGuideActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void goesHomeOnceTheGuideWasShown() {
        MmkvStore.putBoolean(NotifyGuideActivity.GUIDE_SHOWED, true);
        Intent home = next();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(true, home.getBooleanExtra("ads", false));
    }
}
