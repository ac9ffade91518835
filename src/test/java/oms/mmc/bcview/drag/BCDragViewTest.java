/*
 * Checks that BCDragView accepts a new config after an earlier load without stacking entries. A
 * second loadDragViewData call must leave exactly one child, and the new config's bottom margin
 * must reach the movable frame.
 */
package oms.mmc.bcview.drag;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import oms.mmc.bcview.R;
import settings.BcDragConfig;

/** The draggable floating entry that pages such as the eight-characters home load with their own config. */
@RunWith(RobolectricTestRunner.class)
public class BCDragViewTest {

    @Test
    public void loadingAgainShowsOneEntryPlacedByTheNewConfig() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BCDragView dragView = new BCDragView(activity);
        // The first load uses a default config, so the second load has an entry to replace.
        dragView.loadDragViewData(activity, new BcDragConfig());
        BcDragConfig later = new BcDragConfig();
        later.setMarginBottom(30);

        dragView.loadDragViewData(activity, later);

        assertEquals(1, dragView.getChildCount());
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) dragView.findViewById(R.id.vBCMoveFrameLayout).getLayoutParams();
        // The later config set 30, and the frame's FrameLayout params must hold that same plain
        // value.
        assertEquals(30, params.bottomMargin);
    }
}
