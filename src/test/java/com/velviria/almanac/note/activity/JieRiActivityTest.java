/*
 * Opens the notes main screen on the festivals route and waits until the festivals page exists,
 * has adapter items and has drawn rows. It then clicks the first row and builds the detail
 * activity from the intent that click started. The detail screen is checked against the clicked
 * festival: its name, its date as formatted by CalendarUtils.getDateWithLunar, and a days-to-go
 * text containing the day difference from today.
 */
package com.velviria.almanac.note.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.velviria.almanac.base.bean.JieriJieqi;
import com.velviria.almanac.note.NotesMainActivity;
import com.velviria.almanac.note.R;
import com.velviria.almanac.note.fragment.JieRiFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.Calendar;

import app.calendar.CalendarUtils;
import app.note.NoteNavigator;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.MainThread;

/** The festivals tab of the notes lists the coming festivals; a tapped one opens its details: name, date and days to go. */
@RunWith(RobolectricTestRunner.class)
public class JieRiActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void runTasksInPlace() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @Test
    public void aListedFestivalOpensItsDetails() throws Exception {
        NoteNavigator.openNoteMain(app, 3);
        NotesMainActivity notes = Robolectric.buildActivity(NotesMainActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().visible().get();
        Fragment main = notes.getSupportFragmentManager().getFragments().get(0);
        assertTrue(MainThread.idleUntil(() -> festivals(main) != null && festivals(main).getAdpter().getItemCount() > 0
                && ((RecyclerView) festivals(main).requireView().findViewById(R.id.alc_note_recycleview)).getChildCount() > 0));
        JieRiFragment list = festivals(main);
        RecyclerView rows = list.requireView().findViewById(R.id.alc_note_recycleview);
        RecyclerView.ViewHolder first = rows.findViewHolderForAdapterPosition(0);
        // The holder's binding position reads the matching item from the adapter, so the data
        // checked later belongs to the row actually clicked.
        JieriJieqi festival = (JieriJieqi) list.getAdpter().get(first.getBindingAdapterPosition());
        first.itemView.performClick();

        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(JieRiActivity.class.getName(), intent.getComponent().getClassName());
        JieRiActivity details = Robolectric.buildActivity(JieRiActivity.class, intent).setup().get();
        Calendar day = Calendar.getInstance();
        // Festival timestamps are in seconds; Calendar takes milliseconds.
        day.setTimeInMillis(festival.getTimestamp() * 1000L);
        assertEquals(festival.getName(), text(details, R.id.alc_note_jieri_detail_name_tv));
        assertEquals(CalendarUtils.getDateWithLunar(details, day), text(details, R.id.alc_note_jieri_detail_date_tv));
        // The offset text doubles as the failure message. Math.max clamps a negative difference to
        // 0, so a difference of -1 expects "0" and a difference of 5 expects "5".
        assertTrue(text(details, R.id.alc_note_jieri_detail_offset_tv),
                text(details, R.id.alc_note_jieri_detail_offset_tv).contains(String.valueOf(Math.max(0, CalendarUtils.getDayDiff(Calendar.getInstance(), day)))));
    }

    /**
     * Returns null until a festivals page exists with its view created, which lets the poll above
     * wait for it.
     */
    private static JieRiFragment festivals(Fragment main) {
        for (Fragment page : main.getChildFragmentManager().getFragments()) {
            if (page instanceof JieRiFragment && page.getView() != null) {
                return (JieRiFragment) page;
            }
        }
        return null;
    }

    private static String text(JieRiActivity details, int id) {
        return ((TextView) details.findViewById(id)).getText().toString();
    }
}
