package helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MMCControllerTest {

    @Test
    public void theFrameHoldsTheContentAndShowsTheRequestedBars() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MMCController controller = new MMCController();
        controller.onCreate(activity, null);
        TextView content = new TextView(activity);
        controller.setContentView(content);

        assertSame(content.getParent(), controller.findViewById(oms.mmc.R.id.oms_mmc_base_layout));
        assertTrue(controller.applyTitle("黄历"));
        assertEquals("黄历", controller.getTopBarView().getTopTextView().getText().toString());
        assertEquals(View.GONE, controller.getBottomLayout().getVisibility());

        controller.requestBottomView(true);
        assertEquals(View.VISIBLE, controller.getBottomLayout().getVisibility());

        // Without a top bar the title goes to the window.
        controller.requestTopView(false);
        assertEquals(View.GONE, controller.getTopBarView().getVisibility());
        assertFalse(controller.applyTitle("黄历"));

        // A floating top bar is laid over the content, at the frame's root.
        controller.requestTopView(true);
        controller.requestFloatTopView(true);
        assertSame(controller.getContentView(), controller.getTopBarView().getParent());
    }
}
