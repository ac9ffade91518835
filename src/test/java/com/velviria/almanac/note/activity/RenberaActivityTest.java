/*
 * Checks the note editor screen, RenberaActivity, under Robolectric. Each test puts one note in
 * the database through JishiDBUtils. It then opens the note with NoteNavigator.openSchedule and
 * takes the intent that call starts. It builds the activity from that intent and reads its views.
 * The note is a per-instance field, and the @After method deletes it by id, so each test starts
 * and ends without it in the database.
 */
package com.velviria.almanac.note.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.velviria.almanac.modelnterface.constant.CommonData.YueLiEnum;
import com.velviria.almanac.module.db.jishi.JishiMap;
import com.velviria.almanac.note.R;
import com.velviria.almanac.note.util.JishiDBUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

import java.util.Calendar;

import app.calendar.CalendarUtils;
import app.note.NoteNavigator;

/** A birthday opened from the birthdays' edit button shows its day and saves the changed name; a schedule shows its reminder. */
@RunWith(RobolectricTestRunner.class)
public class RenberaActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Each test instance gets its own default note, so its cId is the key both for insert2 and for
     * the cleanup delete.
     */
    private final JishiMap note = JishiDBUtils.createDefaultMap();

    @After
    public void dropTheNote() {
        // This runs even when an assertion failed, so a failed test does not leave its note behind
        // for the next one.
        JishiDBUtils.getInstance(app).deleteById(note.getCId());
    }

    @Test
    public void editingABirthdaySavesItsName() {
        note.setType(YueLiEnum.NoteType.BIRTH.ordinal());
        note.setContent("妈妈");
        // The note must be in the database before the screen opens, because the save assertion
        // later reads it back by cId.
        JishiDBUtils.getInstance(app).insert2(note);
        // as RenbeRaFragment.editNote opens it
        NoteNavigator.openSchedule(app, note, note.getAlertTime(), true, true);
        // openSchedule only starts an intent on the application; the test checks its target and
        // then builds the activity itself from that same intent.
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(RenberaActivity.class.getName(), opened.getComponent().getClassName());
        RenberaActivity page = Robolectric.buildActivity(RenberaActivity.class, opened).setup().get();

        EditText name = page.findViewById(R.id.alc_note_birth_content_edit);
        assertEquals("妈妈", name.getText().toString());
        Calendar day = Calendar.getInstance();
        // alertTime is held in seconds, so it is multiplied by 1000 to get the millisecond value
        // that Calendar takes.
        day.setTimeInMillis(note.getAlertTime() * 1000L);
        String date = ((TextView) page.findViewById(R.id.alc_note_birth_start_date_tv)).getText().toString();
        // The test uses startsWith because the date field may carry more text after the lunar
        // date. The field's text is passed as the message so a failure shows it.
        assertTrue(date, date.startsWith(CalendarUtils.getDateWithLunar(page, day)));

        name.setText("妈妈生日");
        // Saving goes through the menu handler with a fake item, the same path a tap on the save
        // action takes.
        page.onOptionsItemSelected(new RoboMenuItem(R.id.alc_menu_note_save));
        // The saved name is checked only once the screen is finishing, so the write to the
        // database has already happened.
        assertTrue(page.isFinishing());
        assertEquals("妈妈生日", JishiDBUtils.getInstance(app).queryByCId(note.getCId()).getContent());
    }

    @Test
    public void aScheduleRemindedADayAheadSaysSo() {
        note.setType(YueLiEnum.NoteType.RENBERA.ordinal());
        note.setContent("看牙医");
        // as the add form saves 提前1天
        note.setAlertType(YueLiEnum.RemindType.ONE_DAY.ordinal());
        JishiDBUtils.getInstance(app).insert2(note);
        // Both flags here are false, where the birthday test passes true for both; this is the
        // path the form takes for a schedule.
        NoteNavigator.openSchedule(app, note, note.getAlertTime(), false, false);
        RenberaActivity page = Robolectric.buildActivity(RenberaActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();

        assertEquals(page.getString(R.string.alc_remind_1_day),
                ((TextView) page.findViewById(R.id.alc_note_birth_remind_tv)).getText().toString());
    }
}
