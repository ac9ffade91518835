/*
 * Shows GuideShowFragmentDialog.GuideDialog, given a content view and a preference key, through
 * the fragment manager. After each show or touch the main looper is idled so that fragment
 * transactions complete. The tests check that the content is on screen, that a down-up touch on it
 * removes the dialog and writes true under the key in default shared preferences, and that
 * recreating the activity leaves no fragment under the "guide" tag.
 */
package oms.mmc.widget;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The guide dialog: shows the content it is given over the screen, a finger lifted on it closes it for good, and a rotation closes it. */
@RunWith(RobolectricTestRunner.class)
public class GuideShowFragmentDialogTest {

    @Test
    public void theGuideShowsItsContent() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TextView content = new TextView(activity);
        content.setText("向左滑动查看更多");
        GuideShowFragmentDialog.GuideDialog guide = new GuideShowFragmentDialog.GuideDialog();
        guide.setContent(content);
        guide.setKey("guide_home_shown");

        guide.show(activity.getSupportFragmentManager(), "guide");
        // DialogFragment.show only commits a transaction, so the looper must run before isAdded
        // can be true.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(guide.isAdded());
        // isShown is true only when the content and all its ancestors are visible and attached,
        // which places it in the dialog's window.
        assertTrue(content.isShown());
    }

    @Test
    public void liftingTheFingerClosesTheGuideAndSavesItsShownFlag() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TextView content = new TextView(activity);
        GuideShowFragmentDialog.GuideDialog guide = new GuideShowFragmentDialog.GuideDialog();
        guide.setContent(content);
        guide.setKey("guide_home_shown");
        guide.show(activity.getSupportFragmentManager(), "guide");
        shadowOf(Looper.getMainLooper()).idle();

        long now = SystemClock.uptimeMillis();
        // A down at (10, 10) is followed by an up 50 ms later at the same point. The up is what
        // closes the guide.
        content.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        content.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(guide.isAdded());
        // The default passed here is false, so only a saved true lets the assert pass.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("guide_home_shown", false));
    }

    @Test
    public void turningTheScreenWhileTheGuideShowsClosesTheGuide() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity activity = controller.get();
        GuideShowFragmentDialog.GuideDialog guide = new GuideShowFragmentDialog.GuideDialog();
        guide.setContent(new TextView(activity));
        guide.setKey("guide_home_shown");
        guide.show(activity.getSupportFragmentManager(), "guide");
        shadowOf(Looper.getMainLooper()).idle();

        // Recreating the activity normally restores added fragments, so a null lookup shows the
        // guide removed itself as the activity went down.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(controller.get().getSupportFragmentManager().findFragmentByTag("guide"));
    }
}
