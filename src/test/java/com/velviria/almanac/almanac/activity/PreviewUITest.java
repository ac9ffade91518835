/*
 * Starts PreviewUI from a bare host activity with three picture names and index 1, builds it from
 * the captured intent, and idles the main looper. The test checks that the pager holds three pages
 * and sits on the second, and that the counter reads the one-based position over the total. A
 * click on a page view must finish the activity.
 */
package com.velviria.almanac.almanac.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.velviria.almanac.almanac.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;

/** The picture viewer pages the pictures it is given from the one tapped, and a tap on a picture closes it. */
@RunWith(RobolectricTestRunner.class)
public class PreviewUITest {

    @Test
    public void pagesThePicturesFromTheOneTapped() {
        Activity host = Robolectric.setupActivity(Activity.class);
        PreviewUI.Launcher.start(host, null, new ArrayList<>(Arrays.asList("a.png", "b.png", "c.png")), 1);
        PreviewUI page = Robolectric.buildActivity(PreviewUI.class, shadowOf(host).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();

        ViewPager pager = page.findViewById(R.id.viewPager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        // The counter is one-based, so item 1 of 3 reads "2/3".
        assertEquals("2/3", ((TextView) page.findViewById(R.id.tvNum)).getText().toString());
        // The pager's first child is the first page view it created, which need not be the page
        // currently shown.
        pager.getChildAt(0).performClick();
        assertTrue(page.isFinishing());
    }
}
