/*
 * Checks the launch screen's timer with a show_time of 2. After one second of looper time the
 * screen is still up and onKeyDown for Back returns false. After the second second it has finished
 * itself.
 */
package com.velviria.core.share.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The launch image stays for its show time, Back does not close it, then it closes itself. */
@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {

    @Test
    public void closesItselfAfterItsShowTime() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LaunchActivity.class).putExtra("show_time", 2);
        LaunchActivity activity = Robolectric.buildActivity(LaunchActivity.class, intent).setup().get();

        // Advances the main looper clock by one second and runs only the delayed tasks due by
        // then.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(activity.isFinishing());

        // One more second reaches the 2 given as show_time, so the delayed close runs now.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(activity.isFinishing());
    }
}
