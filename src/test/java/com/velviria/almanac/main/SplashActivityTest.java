/*
 * Tests for the splash's route when no ad is shown. Each run builds SplashActivity, advances the
 * main looper's fake clock so its delayed step fires, and reads which activity it started. A
 * boolean kept in MmkvStore decides between the notification guide and home. The guide tests only
 * create NotifyGuideActivity, so its views are inflated. They compare its switches with
 * FestivalListStore and read an item's check mark before and after a tap.
 */
package com.velviria.almanac.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.velviria.almanac.util.FestivalListStore;
import com.velviria.almanac.util.MmkvStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** With no ad to show, the splash goes on by its no-ad path: the notification guide first, else home; the guide's choices. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * Returns the first activity the splash starts within six seconds of fake time. If nothing
     * starts, the caller's getComponent throws.
     */
    private Intent next() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        // idleFor moves the paused looper's clock forward and runs every delayed post due within
        // that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void goesToTheNotificationGuideUntilItWasShown() {
        assertEquals(NotifyGuideActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void goesHomeOnceTheGuideWasShown() {
        // The flag must be set before the splash is built, because the splash reads it when it
        // picks its next screen.
        MmkvStore.putBoolean(NotifyGuideActivity.GUIDE_SHOWED, true);
        Intent home = next();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // The default passed here is false, so a missing "ads" extra fails the check.
        assertEquals(true, home.getBooleanExtra("ads", false));
    }

    /** The guide's switches read as it saves them: 今日黄历 and 节日提醒 on, 供奉提醒 off. */
    @Test
    public void theGuidesSwitchesReadAsItSavesThem() {
        NotifyGuideActivity guide = Robolectric.buildActivity(NotifyGuideActivity.class).create().get();
        // The index of each id in this array is the index passed to isAlarmEnabled, so the order
        // must follow the store's.
        int[] switches = {R.id.scHuangli, R.id.scFestival, R.id.scGongFeng};
        for (int i = 0; i < switches.length; i++) {
            assertEquals(FestivalListStore.INSTANCE.isAlarmEnabled(i), ((CompoundButton) guide.findViewById(switches[i])).isChecked());
        }
    }

    /** A festival type tapped on the guide changes its mark. */
    @Test
    public void aFestivalTypeTappedOnTheGuideChangesItsMark() {
        RecyclerView types = Robolectric.buildActivity(NotifyGuideActivity.class).create().get().findViewById(R.id.rvList);
        // A RecyclerView creates no item views until it is measured and laid out. Without this
        // step getChildAt(0) is null.
        types.measure(0, 0);
        types.layout(0, 0, 1080, 1920);
        // getCurrent returns the drawable currently drawn, which follows the view's state.
        // Comparing identities shows that the mark changed.
        Drawable before = ((ImageView) types.getChildAt(0).findViewById(R.id.ivCheck)).getDrawable().getCurrent();
        types.getChildAt(0).performClick();
        // Laid out again so that any rebind caused by the tap takes effect before the mark is
        // read.
        types.measure(0, 0);
        types.layout(0, 0, 1080, 1920);
        assertNotSame(before, ((ImageView) types.getChildAt(0).findViewById(R.id.ivCheck)).getDrawable().getCurrent());
    }
}
