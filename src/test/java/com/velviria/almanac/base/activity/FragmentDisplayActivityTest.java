/*
 * Starts FragmentDisplayActivity through goDisplay with FLAG_KEEP_SCREEN_ON, builds that screen
 * from the intent the source activity recorded, and checks that the flag is set on the built
 * screen's window.
 */
package com.velviria.almanac.base.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

import com.velviria.talvavan.login.fragment.SendErrorFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The screen that hosts one fragment named in its intent. */
@RunWith(RobolectricTestRunner.class)
public class FragmentDisplayActivityTest {

    @Test
    public void aWindowFlagAskedForIsOnTheHostingScreensWindow() {
        FragmentActivity from = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The flag is the fourth argument; null and -1 fill the other slots.
        FragmentDisplayActivity.goDisplay(from, SendErrorFragment.class, null, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, -1);

        FragmentDisplayActivity shown = Robolectric.buildActivity(FragmentDisplayActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();

        // The window's flags field holds many bits, so the flag is tested with a bitwise AND.
        assertTrue((shown.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
    }
}
