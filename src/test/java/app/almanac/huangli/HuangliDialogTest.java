/*
 * Robolectric tests that build a real FragmentActivity, open HuangliDialog on a chosen page with
 * almanac data from AlmanacDataManager, and check views in the dialog that ShadowDialog reports as
 * latest. They cover the bazi text, the hour grid, the hour share text and single selection in the
 * yi grid. Tests that depend on adapters idle the main looper after showing or clicking, so that
 * posted work runs before the views are read.
 */
package app.almanac.huangli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.velviria.almanac.almanac.R;
import com.velviria.almanac.base.algorithmic.AlmanacCalendar;
import com.velviria.almanac.base.algorithmic.AlmanacDataManager;
import com.velviria.almanac.modelnterface.module.almanac.data.AlmanacData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

/** The almanac card's dialogs: 今日八字 shows the day's pillars as plain ganzhi, without the data's separators; 时辰 the twelve hours. */
@RunWith(RobolectricTestRunner.class)
public class HuangliDialogTest {

    @Before
    public void freshFestivalDatabase() throws Exception {
        festival.FreshFestivals.forget();
    }

    @Test
    public void baziPageShowsTheDayPillar() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Calendar day = Calendar.getInstance();
        // set() keeps the millisecond field from getInstance(), but the fixed noon time still pins
        // the almanac day.
        day.set(2024, Calendar.JUNE, 13, 12, 0, 0);
        AlmanacData data = AlmanacDataManager.getAlmanacData(activity, day);

        // The page index is passed both to the constructor and to setData, and both calls use the
        // same value.
        HuangliDialog dialog = new HuangliDialog(activity, 10);
        dialog.setData(data, 10);
        dialog.show();

        Dialog shown = ShadowDialog.getLatestDialog();
        TextView pillar = shown.findViewById(R.id.alc_hl_bazi_rizhu_content);
        // The expected text is the output of formatCyclicalDay with every "#" removed, so
        // separators in the data must never reach the view.
        assertEquals(AlmanacCalendar.formatCyclicalDay(data.cyclicalDay).replace("#", ""), pillar.getText().toString());
    }

    @Test
    public void hoursPageShowsTheTwelveHours() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HuangliDialog dialog = new HuangliDialog(activity, 2);
        dialog.setData(AlmanacDataManager.getAlmanacData(activity, Calendar.getInstance()), 2);
        dialog.show();
        // Without idling, the grid could still be empty when its children are counted.
        shadowOf(Looper.getMainLooper()).idle();

        GridView hours = ShadowDialog.getLatestDialog().findViewById(R.id.alc_shichen_grid);
        assertEquals(12, hours.getChildCount());
    }

    @Test
    public void hoursShareSharesTheHourShown() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HuangliDialog dialog = new HuangliDialog(activity, 2);
        dialog.setData(AlmanacDataManager.getAlmanacData(activity, Calendar.getInstance()), 2);
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog shown = ShadowDialog.getLatestDialog();
        ViewPager pages = shown.findViewById(R.id.alc_shichen_viewpager);
        for (int page : new int[]{3, 9}) {
            pages.setCurrentItem(page);
            shadowOf(Looper.getMainLooper()).idle();
            shown.findViewById(R.id.alc_analysis_dialog_title_share).performClick();
            // The started activity is a chooser; the actual send intent sits in its EXTRA_INTENT
            // extra.
            Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
            String text = send.getStringExtra(Intent.EXTRA_TEXT);
            // Page 3 must share 05:00 and page 9 must share 17:00, which fits hour = 2 × page − 1:
            // 2×3−1 = 5 and 2×9−1 = 17. The text also serves as the failure message.
            assertTrue(text, text.contains(page == 3 ? "05:00" : "17:00"));
        }
    }

    @Test
    public void yiPageClearsTheLastPickWhenAnotherIsPicked() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HuangliDialog dialog = new HuangliDialog(activity, 0);
        dialog.setData(AlmanacDataManager.getAlmanacData(activity, Calendar.getInstance()), 0);
        dialog.show();
        RecyclerView grid = ShadowDialog.getLatestDialog().findViewById(R.id.alc_yiji_recyclerview);
        // RecyclerView creates no children until it is measured and laid out; laying it out in a
        // 1080 by 1920 area gives getChildAt views to return.
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1920);

        grid.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        grid.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        int marked = 0;
        for (int i = 0; i < grid.getChildCount(); i++) {
            // A non-null background on the item text marks a picked entry.
            if (grid.getChildAt(i).findViewById(R.id.alc_yiji_item_text).getBackground() != null) marked++;
        }
        // Picking the second entry must clear the first, leaving one mark, not two.
        assertEquals(1, marked);
    }
}
