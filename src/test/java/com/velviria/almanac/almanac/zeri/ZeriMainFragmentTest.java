/*
 * Hosts a ZeriMainFragment, built with setType(true), in a bare Robolectric activity and searches
 * its view tree for the text view showing 嫁娶. It clicks that view's parent and checks that the
 * next activity the application recorded as started is ZeriDateActivity. Before each test, setUp
 * calls FreshFestivals.forget, so the call comes before any fragment is built.
 */
package com.velviria.almanac.almanac.zeri;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.velviria.almanac.almanac.zeri.fragment.ZeriMainFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import festival.FreshFestivals;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.ViewTexts;

/** The 宜 matters page: its groups list their matters, and a tap on one opens that matter's days. */
@RunWith(RobolectricTestRunner.class)
public class ZeriMainFragmentTest {

    @Before
    public void setUp() throws Exception {
        FreshFestivals.forget();
    }

    @Test
    public void aMatterTappedOpensItsDays() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ZeriMainFragment page = new ZeriMainFragment().setType(true);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        // Running the queued main-looper work after commitNow lets anything the fragment posted
        // while being added take effect before the tree is searched.
        shadowOf(Looper.getMainLooper()).idle();

        TextView matter = find(page.requireView(), "嫁娶");
        // The failure message is the page's collected texts, so a missing matter shows what was
        // drawn instead.
        assertNotNull(ViewTexts.of(page.requireView()).toString(), matter);
        ((View) matter.getParent()).performClick();
        // The click goes to the parent rather than the text view itself; getNextStartedActivity
        // returns null when nothing was started, which the next assertion catches.
        Intent days = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(days);
        assertEquals(ZeriDateActivity.class.getName(), days.getComponent().getClassName());
    }

    /**
     * Depth-first search in child order that returns the first view whose whole text equals the
     * given one, or null when no view matches.
     */
    private static TextView find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return (TextView) root;
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView found = find(g.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
