/*
 * Checks BaseBindingAdapter through a minimal String subclass shown in a real RecyclerView. show
 * builds a fresh activity and list, fills the adapter with resetNotify, and confirms the first
 * rows. rows then lays the list out and reads the row texts. The tests cover a click on a row that
 * an insertion has shifted, and a range reset to an empty list.
 */
package com.velviria.almanac.base.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The binding list adapter base: the rows a list shows and the taps it reports follow its items. */
@RunWith(RobolectricTestRunner.class)
public class BaseBindingAdapterTest {

    /**
     * Each row is a bare TextView wrapped in a ViewBinding, and binding writes the item string
     * into it.
     */
    public static class Names extends BaseBindingAdapter<String, ViewBinding> {
        @Override
        public ViewBinding onCreateViewBinding(ViewGroup parent, int viewType) {
            TextView row = new TextView(parent.getContext());
            // ViewBinding has the single abstract method getRoot, so a lambda returning the row
            // serves as the binding.
            return () -> row;
        }

        @Override
        public void onBindViewHolder(RecyclerHolder holder, ViewBinding binding, String item) {
            ((TextView) binding.getRoot()).setText(item);
        }
    }

    private final Names names = new Names();
    private RecyclerView list;

    /**
     * Measuring and laying out at an exact 1080 by 1920 makes the RecyclerView create its child
     * rows. The texts are read in child order, which is only the rows actually laid out.
     */
    private List<String> rows() {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(((TextView) list.getChildAt(i)).getText().toString());
        }
        return rows;
    }

    private void show(String... items) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        list = new RecyclerView(activity);
        // Without an item animator, rows leaving or entering are not kept as extra animating
        // children, so the child count and order match the items.
        list.setItemAnimator(null);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(names);
        activity.setContentView(list);
        // The assertion right after the reset confirms the start state that each test builds on.
        names.resetNotify(Arrays.asList(items), false);
        assertEquals(Arrays.asList(items), rows());
    }

    @Test
    public void aTappedRowMovedDownByAnAddedOneReportsItsCurrentPosition() {
        show("a", "b", "c");
        names.addNotify("x", 0);
        assertEquals(Arrays.asList("x", "a", "b", "c"), rows());
        List<String> tapped = new ArrayList<>();
        names.setItemClick((item, position) -> {
            tapped.add(item + " " + position);
            return kotlin.Unit.INSTANCE;
        });

        // After x is inserted at 0, child 2 holds b. The click reports position 2, its current
        // place, not its old position 1.
        list.getChildAt(2).performClick();

        assertEquals(Arrays.asList("b 2"), tapped);
    }

    @Test
    public void aRangeResetToAnEmptyListLeavesNoRowsShown() {
        show("a", "b");

        // This reset passes true, unlike the false used in show; the list should end with no
        // children.
        names.resetNotify(Collections.emptyList(), true);

        assertEquals(Collections.emptyList(), rows());
    }
}
