/*
 * Shows a BgTextView in an activity, idles the main looper so its RecyclerView lays out one item
 * per character, and reads the items' text back through shown.
 */
package com.velviria.almanac.feature.garratix.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The text laid out one character per item, each over the background picture. */
@RunWith(RobolectricTestRunner.class)
public class BgTextViewTest {

    @Test
    public void eachCharacterOfTheTextIsShownInItsItem() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().visible().get();
        BgTextView view = new BgTextView(activity, null);
        view.setText("上签");
        activity.setContentView(view);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("上签", shown(view));
    }

    @Test
    public void aTextSetAfterTheViewIsShownReplacesTheShownOne() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().visible().get();
        BgTextView view = new BgTextView(activity, null);
        view.setText("上签");
        activity.setContentView(view);
        shadowOf(Looper.getMainLooper()).idle();

        view.setText("中平签");
        // A second idle is needed for the list to rebind; without it, the old items would still be
        // read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("中平签", shown(view));
    }

    /**
     * Reads only the items attached to the RecyclerView, which covers short texts like these. It
     * relies on the view's first child being the list and on each item's child at index 1 being
     * the TextView.
     */
    private static String shown(BgTextView view) {
        RecyclerView chars = (RecyclerView) view.getChildAt(0);
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < chars.getChildCount(); i++) {
            text.append(((TextView) ((ViewGroup) chars.getChildAt(i)).getChildAt(1)).getText());
        }
        return text.toString();
    }
}
