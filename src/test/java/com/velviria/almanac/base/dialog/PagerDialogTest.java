/*
 * Checks that a PagerDialog given two DialogData pages puts both into its rvPager list, both on
 * first show and after the hosting activity is recreated, by reading the item count from that
 * RecyclerView's adapter.
 */
package com.velviria.almanac.base.dialog;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.velviria.almanac.base.R;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The picture pop-up that pages left and right, as the "pager_dialog" route opens it. */
@RunWith(RobolectricTestRunner.class)
public class PagerDialogTest {

    @Test
    public void theDialogShowsItsPages() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PagerDialog dialog = new PagerDialog().setData(new PagerDialogData(3, 4, 8f,
                Arrays.asList(new DialogData(null, null, null), new DialogData(null, null, null))));

        // The test needs the dialog's view to exist as soon as this call returns, since
        // requireView throws when there is none.
        dialog.showNow(activity.getSupportFragmentManager());

        RecyclerView pager = dialog.requireView().findViewById(R.id.rvPager);
        assertEquals(2, pager.getAdapter().getItemCount());
    }

    @Test
    public void theDialogKeepsItsPagesWhenTheScreenIsRotated() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        PagerDialogData data = new PagerDialogData(3, 4, 8f,
                Arrays.asList(new DialogData(null, null, null), new DialogData(null, null, null)));
        new PagerDialog().setData(data).showNow(controller.get().getSupportFragmentManager());

        // Recreating rebuilds the activity, and the fragment manager restores a new PagerDialog
        // instance, so a count of 2 afterwards means the pages outlived the instance that setData
        // was called on.
        controller.recreate();

        // The dialog is found by the tag "PagerDialog", so the one-argument showNow has to
        // register it under that tag.
        PagerDialog shown = (PagerDialog) controller.get().getSupportFragmentManager().findFragmentByTag("PagerDialog");
        RecyclerView pager = shown.requireView().findViewById(R.id.rvPager);
        assertEquals(2, pager.getAdapter().getItemCount());
    }
}
