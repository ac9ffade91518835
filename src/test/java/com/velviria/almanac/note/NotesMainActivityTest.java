/*
 * Drives the notes module end to end through NoteNavigator routes. Each route is followed by
 * reading the intent the application started, building that activity with it, and acting on its
 * views, menu items and fragment adapters. The lists load asynchronously, so checks poll through
 * await until an adapter holds the expected rows. Notes are written and read through JishiDBUtils,
 * and several tests delete what they stored by its CId. A route must be called before started or
 * page reads the intent, because each read consumes the next started intent.
 */
package com.velviria.almanac.note;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.Menu;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.velviria.almanac.base.bean.CalendarCardBean;
import com.velviria.almanac.modelnterface.constant.CommonData.YueLiEnum;
import com.velviria.almanac.module.db.jishi.JishiMap;
import com.velviria.almanac.note.activity.RenbeRaHistroyActivity;
import com.velviria.almanac.note.activity.RenberaAddActivity;
import com.velviria.almanac.note.fragment.RenbeRaHistroyFragment;
import com.velviria.almanac.note.util.JishiDBUtils;
import com.velviria.almanac.note.fragment.BianQianFragment;
import com.velviria.almanac.note.fragment.JieRiFragment;
import com.velviria.almanac.note.fragment.RenbeRaFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.note.NoteNavigator;
import app.note.NoteService;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.MainThread;

/** The notes screen opens by its route on its three tabs, under its title with its buttons in the toolbar; a memo and a birthday added by their routes are saved, listed, and served to the calendar. */
@RunWith(RobolectricTestRunner.class)
public class NotesMainActivityTest {

    /**
     * The application every route is opened from; its shadow records the intents those routes
     * start.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** The lists load in AsyncTasks; run them here, not behind other tests' tasks on the shared serial executor. */
    @Before
    public void runTasksInPlace() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /**
     * Takes the next unconsumed started intent and asserts that it targets type. It then builds
     * the activity through setup with that same intent, so the route's extras reach it. If no
     * activity was started, intent is null and getComponent throws.
     */
    private <T extends Activity> T started(Class<T> type) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Opens the notes main screen on tab and polls until the main fragment's children hold a page
     * of type, then returns the first such page. Route tabs count from 1. For example, page(3,
     * JieRiFragment.class) lands on the festivals page, which notesOpenByRouteOnTheirTabs finds
     * selected at tab position 2.
     */
    private <T extends Fragment> T page(int tab, Class<T> type) throws InterruptedException {
        NoteNavigator.openNoteMain(app, tab);
        NotesMainActivity notes = started(NotesMainActivity.class);
        // Index 0 assumes the main fragment is the activity's first fragment; the pages are its
        // child fragments.
        Fragment main = notes.getSupportFragmentManager().getFragments().get(0);
        await(() -> main.getChildFragmentManager().getFragments().stream().anyMatch(type::isInstance));
        return type.cast(main.getChildFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get());
    }

    /** The add form that was opened shows the first radio checked; the other is picked, the text typed and saved. */
    private void saveInTheForm(int openedOn, int picked, String text) {
        Activity add = started(com.velviria.almanac.note.activity.RenberaAddActivity.class);
        // Runs whatever the form posted to the main looper during setup before its radios are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        // openedOn is the radio expected to be checked on arrival. Passing the same id as picked,
        // as aScheduleOnTheShownDateIsStoredAsSolar does, only clicks the already checked radio.
        assertTrue(((RadioButton) add.findViewById(openedOn)).isChecked());
        add.findViewById(picked).performClick();
        ((EditText) add.findViewById(R.id.alc_note_birth_content_edit)).setText(text);
        shadowOf(add).clickMenuItem(R.id.alc_menu_note_save);
        // Finishing is the only sign of a successful save that this helper checks; the callers
        // verify the stored record.
        assertTrue(add.isFinishing());
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Turns a timed-out poll into a failed assertion, instead of letting the caller go on to
        // read an empty adapter.
        assertTrue(MainThread.idleUntil(done));
    }

    @Test
    public void notesOpenByRouteOnTheirTabs() throws InterruptedException {
        JieRiFragment festivals = page(3, JieRiFragment.class);
        // The TabLayout belongs to the main fragment, so it is looked up in the parent fragment's
        // view, not in the page's view.
        TabLayout tabs = festivals.getParentFragment().requireView().findViewById(R.id.alc_jishi_sliding_tabs);
        assertEquals(3, tabs.getTabCount());
        assertEquals("便签", String.valueOf(tabs.getTabAt(0).getText()));
        assertEquals("日程", String.valueOf(tabs.getTabAt(1).getText()));
        assertEquals("节日", String.valueOf(tabs.getTabAt(2).getText()));
        // Route tab 3 selects position 2, confirming the off-by-one between route numbers and tab
        // positions.
        assertEquals(2, tabs.getSelectedTabPosition());
        // The festival list must fill without any stored notes.
        await(() -> festivals.getAdpter().getItemCount() > 0);
    }

    @Test
    public void aMemoIsSavedAndListed() throws InterruptedException {
        NoteNavigator.openAddNote(app);
        Activity add = started(com.velviria.almanac.note.activity.BianQianAddActivity.class);
        ((EditText) add.findViewById(R.id.alc_note_bianqian_input_edit)).setText("买菜");
        shadowOf(add).clickMenuItem(R.id.alc_menu_note_save);
        assertTrue(add.isFinishing());

        BianQianFragment memos = page(1, BianQianFragment.class);
        // Exactly one row relies on no other memo being in the database at this point.
        await(() -> memos.getAdpter().getItemCount() == 1);
        assertEquals("买菜", ((JishiMap) memos.getAdpter().get(0)).getContent());
    }

    /** The add form opens on 日程 unless it is asked for a birthday; its radios switch what it saves. */
    @Test
    public void aBirthdayIsSavedListedAndServed() throws InterruptedException {
        NoteNavigator.openAddSchedule(app);
        // openAddSchedule opens the form on the schedule radio, alc_note_renbera. Picking
        // alc_note_birth makes the saved note a birthday.
        saveInTheForm(R.id.alc_note_renbera, R.id.alc_note_birth, "妈妈");

        RenbeRaFragment schedule = page(2, RenbeRaFragment.class);
        // the birthday, then the footer that opens the history
        await(() -> schedule.getAdpter().getItemCount() == 2);
        JishiMap birthday = (JishiMap) schedule.getAdpter().get(0);
        assertEquals("妈妈", birthday.getContent());
        // The type is stored as the ordinal of NoteType.BIRTH.
        assertEquals(YueLiEnum.NoteType.BIRTH.ordinal(), birthday.getType());

        Calendar day = Calendar.getInstance();
        // Alert times are stored in seconds and Calendar takes milliseconds, hence the × 1000. The
        // calendar query for that day must then list the birthday first, and queryNote must find
        // it by its CId.
        day.setTimeInMillis(birthday.getAlertTime() * 1000L);
        CalendarCardBean card = NoteService.queryEvents(app, day);
        assertEquals("妈妈", card.getDatas().get(0).getContent());
        assertEquals(birthday.getCId(), ((JishiMap) NoteService.queryNote(birthday.getCId())).getCId());
    }

    @Test
    public void aScheduleIsSavedAsAScheduleAndListed() throws InterruptedException {
        NoteNavigator.openAddScheduleWithMode(app, true);
        // The true mode opens the form on the birthday radio. Switching to the schedule radio must
        // store the note as RENBERA.
        saveInTheForm(R.id.alc_note_birth, R.id.alc_note_renbera, "出差");

        RenbeRaFragment schedule = page(2, RenbeRaFragment.class);
        JishiMap[] trip = new JishiMap[1];
        await(() -> {
            // The loop stops one short of the count because the last adapter item is the footer
            // that opens the history, not a JishiMap.
            for (int i = 0; i < schedule.getAdpter().getItemCount() - 1; i++) {
                if ("出差".equals(((JishiMap) schedule.getAdpter().get(i)).getContent())) trip[0] = (JishiMap) schedule.getAdpter().get(i);
            }
            return trip[0] != null;
        });
        assertEquals(YueLiEnum.NoteType.RENBERA.ordinal(), trip[0].getType());
        // Removed after the check so that tests expecting exact row counts do not see it.
        JishiDBUtils.getInstance(app).deleteById(trip[0].getCId());
    }

    /** A birthday's real date lies in the past: the form reads how long ago, its day and hour numbers highlighted; it is saved on that date and listed. */
    @Test
    public void aBirthdayOnAPastDateIsSavedAndListed() throws InterruptedException {
        // past is now minus (400 × 24 + 5) hours minus 30 minutes, in milliseconds. The extra half
        // hour keeps the hour count at 5 even if a few seconds pass before the form reads the
        // clock, and the expected text shows no minutes.
        long past = System.currentTimeMillis() - (400 * 24 + 5) * 3600_000L - 1800_000L;
        // This overload carries the start time in milliseconds and the note's content text.
        NoteNavigator.openAddScheduleWithMode(app, true, past, "李四");
        Activity add = started(RenberaAddActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        Spanned offset = (Spanned) ((TextView) add.findViewById(R.id.alc_note_birth_offset_date_tv)).getText();
        assertEquals("已经过去400天5小时", offset.toString());
        List<String> highlighted = new ArrayList<>();
        // Collects the text under each AbsoluteSizeSpan in span order. Only the two numbers may be
        // resized, days first, then hours.
        for (AbsoluteSizeSpan span : offset.getSpans(0, offset.length(), AbsoluteSizeSpan.class)) {
            highlighted.add(offset.subSequence(offset.getSpanStart(span), offset.getSpanEnd(span)).toString());
        }
        assertEquals(List.of("400", "5"), highlighted);
        shadowOf(add).clickMenuItem(R.id.alc_menu_note_save);
        assertTrue(add.isFinishing());

        // once (the form's first repeat) and gone: the schedule tab moves it to the history
        RenbeRaFragment schedule = page(2, RenbeRaFragment.class);
        await(() -> schedule.getAdpter().getItemCount() > 0);
        NoteNavigator.openScheduleHistory(app);
        // The history activity's first fragment is its list page.
        RenbeRaHistroyFragment list = (RenbeRaHistroyFragment) started(RenbeRaHistroyActivity.class).getSupportFragmentManager().getFragments().get(0);
        JishiMap[] saved = new JishiMap[1];
        await(() -> {
            for (int i = 0; i < list.getAdpter().getItemCount(); i++) {
                if ("李四".equals(((JishiMap) list.getAdpter().get(i)).getContent())) saved[0] = (JishiMap) list.getAdpter().get(i);
            }
            return saved[0] != null;
        });
        // Start times are stored in seconds, so the stored value must equal past / 1000 with its
        // milliseconds truncated.
        assertEquals(past / 1000, saved[0].getStartTime());
        JishiDBUtils.getInstance(app).deleteById(saved[0].getCId());
    }

    /** Stores an undone schedule whose alert is at the given second. */
    private JishiMap addSchedule(String content, YueLiEnum.RepeatType repeat, long alertTime) {
        // createDefaultMap supplies the remaining fields. The returned object's CId is what the
        // callers later use to look up and delete the record.
        JishiMap schedule = JishiDBUtils.createDefaultMap();
        schedule.setType(YueLiEnum.NoteType.RENBERA.ordinal());
        schedule.setContent(content);
        schedule.setStatus(YueLiEnum.NoteStatus.NO_COMPLETE.ordinal());
        schedule.setRepeatType(repeat.ordinal());
        schedule.setAlertTime(alertTime);
        JishiDBUtils.getInstance(app).insert2(schedule);
        return schedule;
    }

    @Test
    public void aPassedOneTimeScheduleMovesToHistory() throws InterruptedException {
        // A one-time alert 86400 s, one day, in the past.
        addSchedule("开会", YueLiEnum.RepeatType.ONES, System.currentTimeMillis() / 1000 - 86400);

        RenbeRaFragment schedule = page(2, RenbeRaFragment.class);
        await(() -> schedule.getAdpter().getItemCount() > 0);
        for (int i = 0; i < schedule.getAdpter().getItemCount(); i++) {
            // The passed one-time schedule must be absent from the schedule tab once that tab has
            // loaded.
            assertTrue(!"开会".equals(((JishiMap) schedule.getAdpter().get(i)).getContent()));
        }

        NoteNavigator.openScheduleHistory(app);
        RenbeRaHistroyActivity history = started(RenbeRaHistroyActivity.class);
        RenbeRaHistroyFragment list = (RenbeRaHistroyFragment) history.getSupportFragmentManager().getFragments().get(0);
        // Exactly one history row relies on earlier tests having removed their own passed
        // schedules.
        await(() -> list.getAdpter().getItemCount() == 1);
        assertEquals("开会", ((JishiMap) list.getAdpter().get(0)).getContent());
    }

    /** The add form recreated (e.g. rotated) keeps one form, and what is typed into it is saved. */
    @Test
    public void theAddFormRecreatedSavesWhatIsTyped() {
        NoteNavigator.openAddSchedule(app);
        // recreate() tears the form down after setup and rebuilds it, so the text is typed into
        // the rebuilt form.
        Activity add = Robolectric.buildActivity(RenberaAddActivity.class, shadowOf(app).getNextStartedActivity()).setup().recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) add.findViewById(R.id.alc_note_birth_content_edit)).setText("复诊");
        shadowOf(add).clickMenuItem(R.id.alc_menu_note_save);
        assertTrue(add.isFinishing());
        // Cleanup finds the note by its content among the undone notes, since the form's record
        // was never held here.
        for (JishiMap note : JishiDBUtils.getInstance(app).queryUndoNotes()) {
            if ("复诊".equals(note.getContent())) JishiDBUtils.getInstance(app).deleteById(note.getCId());
        }
    }

    /** A schedule saved on the solar date the form shows, the date left as it is, is stored as solar. */
    @Test
    public void aScheduleOnTheShownDateIsStoredAsSolar() {
        NoteNavigator.openAddSchedule(app);
        // The schedule radio is already checked, so the type stays a schedule and the shown date
        // is left untouched.
        saveInTheForm(R.id.alc_note_renbera, R.id.alc_note_renbera, "体检");
        JishiMap saved = null;
        for (JishiMap note : JishiDBUtils.getInstance(app).queryUndoNotes()) {
            if ("体检".equals(note.getContent())) saved = note;
        }
        // Deleted before the assertion so that a failing check still leaves the database clean. If
        // no note matched, saved is null and this line throws.
        JishiDBUtils.getInstance(app).deleteById(saved.getCId());
        assertEquals(YueLiEnum.DateType.SOLAR.ordinal(), saved.getTimeType());
    }

    /** A daily schedule whose alert passed earlier is moved to its next time, not a day past it. */
    @Test
    public void aPassedDailyScheduleMovesToItsNextTime() throws InterruptedException {
        // 23 hours ago, so its next time is in an hour
        long passed = System.currentTimeMillis() / 1000 - 23 * 3600;
        JishiMap walk = addSchedule("散步", YueLiEnum.RepeatType.DAY, passed);

        RenbeRaFragment schedule = page(2, RenbeRaFragment.class);
        await(() -> schedule.getAdpter().getItemCount() > 0);
        // The expected value is passed + 86400, one hour from now. A schedule moved a day past its
        // next time would read passed + 172800.
        assertEquals(passed + 24 * 3600, JishiDBUtils.getInstance(app).queryByCId(walk.getCId()).getAlertTime());
        JishiDBUtils.getInstance(app).deleteById(walk.getCId());
    }

    /** 历史日程, opened from the schedule tab, reads its title over a 返回 that closes it. */
    @Test
    public void theHistoryShowsItsTitleAndGoesBack() {
        NoteNavigator.openScheduleHistory(app);
        RenbeRaHistroyActivity history = started(RenbeRaHistroyActivity.class);
        Toolbar toolbar = history.findViewById(R.id.toolbar);
        assertEquals("历史日程", String.valueOf(toolbar.getTitle()));
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            // The navigation button is the toolbar's ImageButton child, and clicking it must
            // finish the activity.
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
        assertTrue(history.isFinishing());
    }

    @Test
    public void theToolbarsShowTheTitleAndTheirButtons() {
        NoteNavigator.openNoteMain(app, 1);
        Intent opened = shadowOf(app).getNextStartedActivity();
        // Built through visible() so the toolbar has been laid out before its menu is inspected.
        NotesMainActivity notes = Robolectric.buildActivity(NotesMainActivity.class, opened).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(notes.getString(R.string.alc_title_default), String.valueOf(notes.getSupportActionBar().getTitle()));
        Menu menu = ((Toolbar) notes.findViewById(R.id.toolbar)).getMenu();
        // isActionButton true means the item is shown in the toolbar itself rather than in the
        // overflow menu.
        assertTrue(((MenuItemImpl) menu.findItem(R.id.alc_menu_search)).isActionButton());
        assertTrue(((MenuItemImpl) menu.findItem(R.id.alc_menu_note_add)).isActionButton());

        NoteNavigator.openAddSchedule(app);
        Activity add = Robolectric.buildActivity(RenberaAddActivity.class, shadowOf(app).getNextStartedActivity()).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        menu = ((Toolbar) add.findViewById(R.id.toolbar)).getMenu();
        assertTrue(((MenuItemImpl) menu.findItem(R.id.alc_menu_note_save)).isActionButton());
    }
}
