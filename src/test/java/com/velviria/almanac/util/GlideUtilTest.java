/*
 * Checks GlideUtil.setViewRealSize, which sets an ImageView's layout params from a layout width
 * and the image's own width and height.
 */
package com.velviria.almanac.util;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GlideUtilTest {

    /**
     * Every case starts from fresh 10 by 20 params, so a size that was left unchanged can be told
     * apart from one that was set.
     */
    private static ImageView view() {
        ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        view.setLayoutParams(new ViewGroup.LayoutParams(10, 20));
        return view;
    }

    @Test
    public void imagesTakeTheLayoutWidthAndKeepTheirRatio() {
        ImageView sized = view();
        // The width 300 is taken as given; the height is 300 × 400 / 600 = 200, which keeps the
        // image's 600:400 ratio.
        GlideUtil.INSTANCE.setViewRealSize(sized, 300f, 600f, 400f, false);
        assertEquals(300, sized.getLayoutParams().width);
        assertEquals(200, sized.getLayoutParams().height);

        // Without the image's size the height wraps its content, when asked to.
        ImageView unknown = view();
        GlideUtil.INSTANCE.setViewRealSize(unknown, 300f, null, null, true);
        assertEquals(300, unknown.getLayoutParams().width);
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, unknown.getLayoutParams().height);

        // Without a layout width the view keeps its size.
        ImageView unsized = view();
        // With a null layout width, nothing is changed even though the image size is known.
        GlideUtil.INSTANCE.setViewRealSize(unsized, null, 600f, 400f, false);
        assertEquals(10, unsized.getLayoutParams().width);
        assertEquals(20, unsized.getLayoutParams().height);
    }
}
