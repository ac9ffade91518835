/*
 * Checks that a RollView holding a 600-pixel red child still draws that child after a later layout
 * pass. It unrolls the scroll with startDelayed and three seconds of looper time, then draws the
 * view into a bitmap and reads one pixel.
 */
package com.velviria.almanac.main.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The festival reminder's scroll, which unrolls over its content. */
@RunWith(RobolectricTestRunner.class)
public class RollViewTest {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the reel and its mask are drawn
    public void anUnrolledScrollStaysUnrolledThroughALaterLayout() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().visible().get();
        RollView roll = new RollView(activity, null);
        View content = new View(activity);
        content.setBackgroundColor(Color.RED);
        roll.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 600));
        activity.setContentView(roll);
        roll.startDelayed(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        // This new layout pass must not reset the unrolled state.
        roll.requestLayout();
        shadowOf(Looper.getMainLooper()).idle();

        Bitmap bitmap = Bitmap.createBitmap(roll.getWidth(), roll.getHeight(), Bitmap.Config.ARGB_8888);
        roll.draw(new Canvas(bitmap));
        // The middle column at y 300 lies inside the 600-pixel child, so a mask or reel still
        // covering it would change the colour away from red.
        assertEquals(Color.RED, bitmap.getPixel(roll.getWidth() / 2, 300));
    }
}
