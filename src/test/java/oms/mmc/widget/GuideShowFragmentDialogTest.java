package oms.mmc.widget;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The guide dialog: shows the content it is given over the screen. */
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
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(guide.isAdded());
        assertTrue(content.isShown());
    }
}
