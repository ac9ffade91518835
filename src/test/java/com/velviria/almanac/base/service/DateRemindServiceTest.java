/*
 * Inserts notes through JishiDBUtils, fires DateRemindReciver the way its alarm would, and runs
 * the DateRemindService intent it starts by calling onHandleIntent directly. Each test then reads
 * what was posted, as sorted title-and-text strings, and the alert times the service wrote back.
 * Times are seconds since the epoch. The clock is held at noon, so notes made with now are due in
 * the minute the service runs. Every inserted note is deleted after the test.
 */
package com.velviria.almanac.base.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.velviria.almanac.base.receiver.DateRemindReciver;
import com.velviria.almanac.modelnterface.constant.CommonData.YueLiEnum;
import com.velviria.almanac.module.db.jishi.JishiMap;
import com.velviria.almanac.note.util.JishiDBUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Calendar;
import java.util.List;

import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.BeijingTime;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.MainThread;

/**
 * The minute alarm hands the notes' reminders to DateRemindService: a note due this minute is posted and moved on to its
 * next time (a birthday reminded days ahead says how many days are left); a one-off note whose time has passed stays quiet.
 * Saving a note with a reminder starts the check at once and arms the minute alarm.
 * The note database helper keeps the first Application it is given, and caches the reminder list there: it is bound
 * to this test's Application first.
 */
@RunWith(RobolectricTestRunner.class)
public class DateRemindServiceTest {

    /** Noon, second 0: the notes made this minute are still due when the service runs. */
    @Rule
    public final BeijingTime zone = new BeijingTime(12, 0);

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Every note inserted through note() is listed here so that dropTheNotes can delete it by id.
     */
    private final List<JishiMap> notes = new ArrayList<>();

    @Before
    public void bindTheNoteDatabaseToThisApp() throws Exception {
        // Reflection nulls the private static field, so the next getInstance(app) builds the
        // helper afresh.
        Field instance = JishiDBUtils.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        // The notes screens of earlier tests, never destroyed, stay subscribed to the default event bus and would
        // act on the notes posted here: this app's process starts with none.
        Field bus = de.greenrobot.event.EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    @After
    public void dropTheNotes() {
        for (JishiMap note : notes) {
            JishiDBUtils.getInstance(app).deleteById(note.getCId());
        }
    }

    @Test
    public void notesDueThisMinuteArePostedAndMovedOnAndAPassedOneOffStaysQuiet() {
        // Seconds, matching the stored alert times; using now as both start and alert makes the
        // note due this minute.
        long now = System.currentTimeMillis() / 1000;
        JishiMap daily = note(YueLiEnum.NoteType.RENBERA, "交房租", now, now, YueLiEnum.RemindType.O_MIN, YueLiEnum.RepeatType.DAY);
        // The birthday is three days ahead with a THREE_DAY reminder, so its alert falls now and
        // the text counts 3 days to the birthday's own month and day.
        long birthday = now + 3 * 24 * 3600;
        JishiMap birth = note(YueLiEnum.NoteType.BIRTH, "妈妈", birthday, now, YueLiEnum.RemindType.THREE_DAY, YueLiEnum.RepeatType.YEAR);
        // An hour in the past and not repeating: it must be neither posted nor moved, and it must
        // stay not complete.
        JishiMap passed = note(YueLiEnum.NoteType.RENBERA, "开会", now - 3600, now - 3600, YueLiEnum.RemindType.O_MIN, YueLiEnum.RepeatType.ONES);

        runTheMinuteAlarm();

        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(birthday * 1000);
        // Sorted by character, 生日提醒 comes before 记事提醒; the bracketed date is the birthday's month
        // and day, without padding.
        assertEquals(Arrays.asList("生日提醒：妈妈的生日还有3天（" + (day.get(Calendar.MONTH) + 1) + "月" + day.get(Calendar.DAY_OF_MONTH) + "日）",
                        "记事提醒：交房租"),
                posted());
        // A daily note moves on exactly 86400 s from its alert time.
        assertEquals(now + 24 * 3600, JishiDBUtils.getInstance(app).queryByCId(daily.getCId()).getAlertTime());
        Calendar nextYear = Calendar.getInstance();
        nextYear.setTimeInMillis(now * 1000);
        nextYear.add(Calendar.YEAR, 1);
        // A yearly note moves one calendar year by Calendar.add, so a span that contains 29
        // February is 366 days long, not 365.
        assertEquals(nextYear.getTimeInMillis() / 1000, JishiDBUtils.getInstance(app).queryByCId(birth.getCId()).getAlertTime());
        JishiMap quiet = JishiDBUtils.getInstance(app).queryByCId(passed.getCId());
        assertEquals(now - 3600, quiet.getAlertTime());
        assertEquals(YueLiEnum.NoteStatus.NO_COMPLETE.ordinal(), quiet.getStatus());
    }

    @Test
    public void aLunarMonthlyNoteMovesOnAtItsOwnTimeOfDay() {
        long now = System.currentTimeMillis() / 1000;
        JishiMap monthly = note(YueLiEnum.NoteType.RENBERA, "上香", now, now, YueLiEnum.RemindType.O_MIN, YueLiEnum.RepeatType.MONTH);
        // Switched to lunar after the insert and saved with update2, so the repeat follows lunar
        // months.
        monthly.setTimeType(YueLiEnum.DateType.LUNAR.ordinal());
        JishiDBUtils.getInstance(app).update2(monthly);

        runTheMinuteAlarm();

        Calendar next = Calendar.getInstance();
        next.setTimeInMillis(JishiDBUtils.getInstance(app).queryByCId(monthly.getCId()).getAlertTime() * 1000);
        // The next alert keeps 12:00, the time of day of the original alert.
        assertEquals(12, next.get(Calendar.HOUR_OF_DAY));
        assertEquals(0, next.get(Calendar.MINUTE));
        // A lunar month is at least 29 days, so a next alert within 28 days would mean the month
        // was not advanced.
        assertTrue(next.getTime().toString(), next.getTimeInMillis() / 1000 - now > 28 * 24 * 3600);
    }

    @Test
    public void savingASchedulePostsItsReminderWhenDueAndKeepsTheMinuteCheckArmed() {
        long now = System.currentTimeMillis() / 1000;
        MainThread.forgetStartedServices(app);
        // as the add form saves them: one for this minute, one a few minutes ahead
        note(YueLiEnum.NoteType.RENBERA, "看牙医", now, now, YueLiEnum.RemindType.O_MIN, YueLiEnum.RepeatType.ONES);
        note(YueLiEnum.NoteType.RENBERA, "开会", now + 180, now + 180, YueLiEnum.RemindType.O_MIN, YueLiEnum.RepeatType.ONES);
        // Saving leaves work on the main looper; idling it lets the save start DateRemindService
        // and arm the minute alarm before either is checked.
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = MainThread.startedService(app, DateRemindService.class);
        Robolectric.buildService(DateRemindService.class, started).create().get().onHandleIntent(started);
        assertEquals(Collections.singletonList("记事提醒：看牙医"), posted());
        long next = MainThread.alarmOf(app, DateRemindReciver.class).getTriggerAtMs() - System.currentTimeMillis();
        // The minute alarm must be armed for some moment within the next 60 s.
        assertTrue(String.valueOf(next), next > 0 && next <= 60_000);
    }

    private JishiMap note(YueLiEnum.NoteType type, String content, long start, long alert,
                          YueLiEnum.RemindType remind, YueLiEnum.RepeatType repeat) {
        // Starts from createDefaultMap and sets every field the service reads, storing enum
        // ordinals rather than the enums themselves.
        JishiMap note = JishiDBUtils.createDefaultMap();
        note.setType(type.ordinal());
        note.setContent(content);
        note.setStartTime(start);
        note.setAlertTime(alert);
        note.setAlertType(remind.ordinal());
        note.setRepeatType(repeat.ordinal());
        note.setStatus(YueLiEnum.NoteStatus.NO_COMPLETE.ordinal());
        JishiDBUtils.getInstance(app).insert2(note);
        notes.add(note);
        return note;
    }

    /** As the manifest's receiver answers the alarm: the service it starts runs the intent it was given. */
    private void runTheMinuteAlarm() {
        MainThread.forgetStartedServices(app);
        // An intent addressed to the receiver with no action, as its own alarm delivers it.
        new DateRemindReciver().onReceive(app, new Intent(app, DateRemindReciver.class));
        Intent started = MainThread.startedService(app, DateRemindService.class);
        Robolectric.buildService(DateRemindService.class, started).create().get().onHandleIntent(started);
    }

    /** Title and text of each notice posted, sorted. */
    private List<String> posted() {
        List<String> shown = new ArrayList<>();
        for (Notification n : shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications()) {
            // Title and text are joined with a full-width colon, the form the assertions above
            // expect.
            shown.add(n.extras.getCharSequence(Notification.EXTRA_TITLE) + "：" + n.extras.getCharSequence(Notification.EXTRA_TEXT));
        }
        Collections.sort(shown);
        return shown;
    }
}
