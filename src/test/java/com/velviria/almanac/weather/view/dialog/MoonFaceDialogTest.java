/*
 * Opens MoonFaceDialog in a bare FragmentActivity with a phase name set beforehand. It checks the
 * description text and the index the list's adapter marks, then checks that a tapped phase keeps
 * its selected colour after the list rebinds. open shows the dialog, idles the main looper so the
 * fragment's view is created, and returns that view. marked reads the selected index back from
 * MoodDiaogRvAdapter. setName is called before show so the name is in place when the view is
 * created during the idle.
 */
package com.velviria.almanac.weather.view.dialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.velviria.almanac.weather.R;
import com.velviria.almanac.weather.adapter.MoodDiaogRvAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The moon phase dialog, opened as the weather page's moon tap opens it with the phase name that page works out
 * (WeatherDetailFragment.checkMoonFaceName): it describes that phase and marks it in the list of eight.
 */
@RunWith(RobolectricTestRunner.class)
public class MoonFaceDialogTest {

    @Test
    public void thePhaseNamedByTheWeatherPageIsDescribedAndMarked() {
        FragmentActivity weather = Robolectric.buildActivity(FragmentActivity.class).setup().visible().get();

        // 上玄月 is expected at index 2 of the eight phases and 下弦月 at index 6, each with its own
        // text in moonDescTv.
        View first = open(weather, "上玄月");
        assertEquals("月亮西半边亮，半夜西落", ((TextView) first.findViewById(R.id.moonDescTv)).getText().toString());
        assertEquals(2, marked(first));

        // A second dialog is shown in the same activity. open returns that dialog's own view, so
        // these checks do not read the first dialog.
        View last = open(weather, "下弦月");
        assertEquals("月亮东半边亮，半夜升起", ((TextView) last.findViewById(R.id.moonDescTv)).getText().toString());
        assertEquals(6, marked(last));
    }

    @Test
    public void aTappedPhaseStaysMarkedWhenTheListIsDrawnAgain() {
        FragmentActivity weather = Robolectric.buildActivity(FragmentActivity.class).setup().visible().get();
        View dialog = open(weather, "上玄月");
        RecyclerView phases = dialog.findViewById(R.id.moonNameListRv);

        // Position 4 is already bound, because the activity is visible and open's idle laid the
        // list out.
        phases.findViewHolderForAdapterPosition(4).itemView.performClick();
        // Forces every row to rebind, so the colours below come from the adapter's kept selection
        // rather than from the click's direct change to the view.
        phases.getAdapter().notifyDataSetChanged();
        shadowOf(Looper.getMainLooper()).idle();

        // The tapped row is opaque white (0xFFFFFFFF), and row 2, marked when the dialog opened,
        // is back to 0xFF666666.
        assertEquals(0xFFFFFFFF, ((TextView) phases.findViewHolderForAdapterPosition(4).itemView).getCurrentTextColor());
        assertEquals(0xFF666666, ((TextView) phases.findViewHolderForAdapterPosition(2).itemView).getCurrentTextColor());
    }

    private static View open(FragmentActivity host, String name) {
        MoonFaceDialog dialog = new MoonFaceDialog();
        dialog.setName(name);
        // The empty tag does no harm here, because the dialog is reached through the returned
        // object, not through the fragment manager.
        dialog.show(host.getSupportFragmentManager(), "");
        // show commits its fragment transaction asynchronously. Idling the looper runs that
        // transaction so requireView has a view to return.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog.requireView();
    }

    private static int marked(View dialog) {
        RecyclerView phases = dialog.findViewById(R.id.moonNameListRv);
        return ((MoodDiaogRvAdapter) phases.getAdapter()).getSelectIndex();
    }
}
