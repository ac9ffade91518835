/*
 * Checks BaseRvAdapter through a minimal String subclass shown in a real RecyclerView inside a
 * Robolectric activity. Each test adds a, b and c with addItemList, then adds x at position 1 and
 * reads the laid-out rows. The first test checks row order. The second sets a click callback and
 * checks the position and item it receives for a row pushed down by the insertion.
 */
package com.velviria.almanac.base.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/** The list adapter base: the rows a list shows follow the items added to it. */
@RunWith(RobolectricTestRunner.class)
public class BaseRvAdapterTest {

    /**
     * The subclass registers no extra view types and uses one platform layout. It fills each row
     * by setting the item as the row's text.
     */
    public static class Names extends BaseRvAdapter<String> {
        @Override
        public void addTypeMap(HashMap<Integer, Integer> typeMap) {
        }

        @Override
        public int getDefaultLayout() {
            // The root of simple_list_item_1 is a TextView, which is why onDataUpdate can cast
            // itemView.
            return android.R.layout.simple_list_item_1;
        }

        @Override
        public void onDataUpdate(BaseRvAdapter.Bra holder, int position, String item) {
            ((TextView) holder.itemView).setText(item);
        }
    }

    /**
     * An exact 1080 by 1920 measure and layout makes the RecyclerView create its rows after the
     * queued main-looper work has run. The texts are then read in child order.
     */
    private static List<String> rows(RecyclerView list) {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(((TextView) list.getChildAt(i)).getText().toString());
        }
        return rows;
    }

    @Test
    public void aListAddedInsideTheShownOnesIsShownWhereItWasAddedAndEveryOtherRowStays() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        Names names = new Names();
        list.setAdapter(names);
        activity.setContentView(list);
        // With -1 as the position, the three items end up as a, b, c, which the next assertion
        // confirms.
        names.addItemList(Arrays.asList("a", "b", "c"), -1, false);
        assertEquals(Arrays.asList("a", "b", "c"), rows(list));

        // Position 1 puts x between a and b while the other rows keep their relative order.
        names.addItemList(Arrays.asList("x"), 1, false);

        assertEquals(Arrays.asList("a", "x", "b", "c"), rows(list));
    }

    @Test
    public void aTappedRowMovedDownByAnAddedOneDeliversItsOwnPositionAndItem() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        Names names = new Names();
        list.setAdapter(names);
        activity.setContentView(list);
        names.addItemList(Arrays.asList("a", "b", "c"), -1, false);
        // Laying out once before the insert makes b an existing row that the insert then moves
        // down.
        rows(list);
        names.addItemList(Arrays.asList("x"), 1, false);
        assertEquals(Arrays.asList("a", "x", "b", "c"), rows(list));
        List<String> tapped = new ArrayList<>();
        names.setAdapterItemClick((position, item, view) -> {
            tapped.add(position + " " + item);
            return kotlin.Unit.INSTANCE;
        });

        // The rows are now a at 0, x at 1 and b at 2. Clicking child 2 must deliver position 2
        // with item b.
        list.getChildAt(2).performClick();

        assertEquals(Arrays.asList("2 b"), tapped);
    }
}
