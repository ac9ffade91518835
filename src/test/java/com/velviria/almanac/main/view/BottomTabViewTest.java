/*
 * Inflates the home layout, clicks each of the bottom bar's four text tabs in turn and then the
 * centre icon, and checks what the tab-select listener receives after each click. A listener
 * records every reported position in a list, so the last entry always belongs to the latest click.
 * After each text-tab click, only that tab may be selected among the children of clTab. After the
 * centre-icon click, none of them may be.
 */
package com.velviria.almanac.main.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velviria.almanac.main.R;
import com.velviria.almanac.main.databinding.AlcActivityHomeLayoutBinding;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The home screen's bottom bar: four text tabs around the centre icon, as the home layout holds it. */
@RunWith(RobolectricTestRunner.class)
public class BottomTabViewTest {

    @Test
    public void eachTabReportsItsPositionAndMarksItsOwnChildOnly() {
        // Inflating the generated binding builds the whole home layout without an activity, and
        // only its bottomTab view is kept.
        BottomTabView bar = AlcActivityHomeLayoutBinding.inflate(
                LayoutInflater.from(RuntimeEnvironment.getApplication())).bottomTab;
        final List<Integer> picked = new ArrayList<>();
        bar.setOnTabSelectListener(new BottomTabView.OnTabSelectListener() {
            @Override
            public void onTabSelected(int position) {
                picked.add(position);
            }
        });
        ViewGroup tabs = bar.findViewById(R.id.clTab);
        int[] ids = {R.id.tvTab1, R.id.tvTab2, R.id.tvTab3, R.id.tvTab4};
        for (int position = 0; position < ids.length; position++) {
            View tab = bar.findViewById(ids[position]);
            tab.performClick();
            // The last recorded position must equal the loop index, so tvTab1 to tvTab4 must
            // report positions 0 to 3 in that order.
            assertEquals(Integer.valueOf(position), picked.get(picked.size() - 1));
            for (int i = 0; i < tabs.getChildCount(); i++) {
                // Every child of clTab is compared with the clicked view, so any other child left
                // selected from an earlier click fails the test.
                assertEquals(tabs.getChildAt(i) == tab, tabs.getChildAt(i).isSelected());
            }
        }
        // the centre icon is position 4 and leaves no text tab marked
        bar.findViewById(R.id.ivCenter).performClick();
        assertEquals(Integer.valueOf(4), picked.get(picked.size() - 1));
        for (int i = 0; i < tabs.getChildCount(); i++) {
            assertFalse(tabs.getChildAt(i).isSelected());
        }
        // Five clicks must give exactly five callbacks: one for each text tab and one for the
        // centre icon. A missed or repeated callback changes the count.
        assertTrue(picked.size() == 5);
    }
}
