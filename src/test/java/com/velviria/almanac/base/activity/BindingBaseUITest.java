/*
 * Checks that BindingBaseUI inflates the binding class named by its type argument and makes its
 * root the window content before calling initBinding and then initViews. ListScreen logs each hook
 * into calls so the test can check their order and that the binding arrived inflated.
 */
package com.velviria.almanac.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.ViewGroup;

import com.velviria.almanac.base.databinding.AlcCommonRecyclerLayoutBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The base of the binding screens: the binding named by the type argument becomes the content before the screen's own set-up. */
@RunWith(RobolectricTestRunner.class)
public class BindingBaseUITest {

    /**
     * Public and static so Robolectric can create it as an activity; the binding class in the type
     * argument is what the base inflates.
     */
    public static class ListScreen extends BindingBaseUI<AlcCommonRecyclerLayoutBinding> {
        final List<String> calls = new ArrayList<>();

        @Override
        public void initBinding(AlcCommonRecyclerLayoutBinding binding) {
            // Logs whether the binding's recycler view was found, which shows that the binding was
            // inflated before this hook ran.
            calls.add("binding:" + (binding.alcCommonRecyclerView != null));
        }

        @Override
        public void initViews() {
            calls.add("views");
        }
    }

    @Test
    public void typeArgumentBindingIsTheContentThenBindingAndViewsAreSetUp() {
        ListScreen screen = Robolectric.buildActivity(ListScreen.class).setup().get();
        ViewGroup content = screen.findViewById(android.R.id.content);
        // The binding's root must be the first child of the content frame, meaning the base set it
        // as the content.
        assertSame(screen.getViewBinding().getRoot(), content.getChildAt(0));
        // The exact list proves that both hooks ran once each and that initBinding came before
        // initViews.
        assertEquals(Arrays.asList("binding:true", "views"), screen.calls);
    }
}
