/*
 * Opens HomeActivity, switches to the calendar tab and checks the CalendarFragment on it. Checks
 * cover the month title, the text each month grid draws, and how the weekday row sits against the
 * pager. Other tests cover the notes card, the server's marked days and the peng zu card after a
 * date change. Every test starts from a fresh HomeActivity, clicks tvTab2 and idles the main
 * looper so the fragment transaction runs. The BeijingTime rule fixes the clock at noon, and
 * StandInApi answers the network calls. State is shared through the activity-scoped MainActivityVm
 * and CalendarModePickerVm. The MMKV store and the notes database are also shared, and the tests
 * clean up their own entries.
 */
package com.velviria.almanac.perpetualcalendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.MultiTypeAdapter;

import com.velviria.almanac.base.algorithmic.AlmanacDataManager;
import com.velviria.almanac.base.bean.SettingPengZuData;
import com.velviria.almanac.broadcast.BroadcastManager;
import com.velviria.almanac.calendar.CalendarMode;
import com.velviria.almanac.main.vm.MainActivityVm;
import com.velviria.almanac.main.HomeActivity;
import com.velviria.almanac.modelnterface.constant.CommonData.YueLiEnum;
import com.velviria.almanac.module.db.jishi.JishiMap;
import com.velviria.almanac.note.util.JishiDBUtils;
import com.velviria.almanac.note.activity.RenberaAddActivity;
import com.velviria.almanac.perpetualcalendar.binder.RemindBinder;
import com.velviria.almanac.perpetualcalendar.mvvm.CalendarModePickerVm;
import com.velviria.almanac.util.MmkvStore;
import com.velviria.almanac.widget.calendar.CalendarItemView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.BeijingTime;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.MainThread;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.StandInApi;

/**
 * Tapping the 万年历 tab shows the calendar page on this month, its grid drawn with lunar days under the weekdays, and
 * the notes card that lists the day's notes and adds a schedule; picking another calendar mode redraws the page in it.
 */
@RunWith(RobolectricTestRunner.class)
public class CalendarFragmentTest {

    /** Noon: today stays today while a test runs. */
    @Rule
    public final BeijingTime noon = new BeijingTime(12, 0);

    @Rule
    public final StandInApi server = new StandInApi();

    @Test
    public void calendarTabShowsThisMonthWithLunarDays() {
        // visible() attaches the window, so the views are measured and laid out; the later height
        // and position checks rely on this.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().visible().get();
        home.findViewById(R.id.tvTab2).performClick();
        // Clicking the tab only queues work, so the looper is idled before the fragment is looked
        // up by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment page = home.getSupportFragmentManager().findFragmentByTag(HomeActivity.KEY_CALENDAR);
        assertTrue(page instanceof CalendarFragment && page.isVisible());

        Calendar today = Calendar.getInstance();
        TextView title = page.requireView().findViewById(R.id.tvDate);
        // The title is expected as four-digit year and two-digit month in the device locale, so a
        // single-digit month shows as 0-padded.
        assertEquals(new SimpleDateFormat("yyyy年MM月", Locale.getDefault()).format(today.getTime()), title.getText().toString());

        List<String> drawn = new ArrayList<>();
        // The Canvas subclass records every string passed to drawText and draws nothing. Its
        // bitmap only gives the canvas a backing surface.
        Canvas canvas = new Canvas(Bitmap.createBitmap(1080, 1080, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                drawn.add(text);
            }
        };
        List<CalendarItemView> grids = new ArrayList<>();
        collect(page.requireView(), grids);
        assertTrue(!grids.isEmpty());
        for (CalendarItemView grid : grids) {
            // Each grid is drawn onto the recording canvas, so drawn ends up holding the text of
            // all the pages the pager has built.
            grid.draw(canvas);
        }
        assertTrue(drawn.contains(String.valueOf(today.get(Calendar.DAY_OF_MONTH))));
        // The expected lunar day comes from the same AlmanacDataManager the calendar uses, for
        // today's date.
        assertTrue(drawn.contains(AlmanacDataManager.getAlmanacData(home, today).lunarDayStr));

        // The view model is scoped to the activity, so this instance is the one the fragment
        // observes. A mode set here reaches the page.
        MainActivityVm vm = new ViewModelProvider(home).get(MainActivityVm.class);
        vm.onCalendarModePicker(CalendarMode.HorseMode.INSTANCE);
        shadowOf(Looper.getMainLooper()).idle();
        // After the horse mode is picked, its weekday row shows and the plain weekday row is gone;
        // together the two checks show that the page redrew.
        assertEquals(View.VISIBLE, page.requireView().findViewById(R.id.horseWeekLayout).getVisibility());
        assertEquals(View.GONE, page.requireView().findViewById(R.id.weekLayout).getVisibility());
    }

    @Test
    public void theMonthGridShowsAllItsRowsUnderTheWeekdays() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().visible().get();
        home.findViewById(R.id.tvTab2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View page = home.getSupportFragmentManager().findFragmentByTag(HomeActivity.KEY_CALENDAR).requireView();

        View pager = page.findViewById(R.id.vpCalendar);
        List<CalendarItemView> grids = new ArrayList<>();
        collect(pager, grids);
        assertTrue(!grids.isEmpty());
        // the pager is as tall as the month's six rows, and the weekday labels sit above them
        assertEquals(grids.get(0).getMeasuredHeight(), pager.getHeight());
        int[] weekdays = new int[2];
        int[] grid = new int[2];
        page.findViewById(R.id.weekLayout).getLocationOnScreen(weekdays);
        pager.getLocationOnScreen(grid);
        // The grid's top on screen equals the weekday row's top plus its height. For example, a
        // row at y=300 that is 40 tall puts the pager at y=340. The two touch, with no gap and no
        // overlap.
        assertEquals(grid[1], weekdays[1] + page.findViewById(R.id.weekLayout).getHeight());
    }

    @Test
    public void theNotesCardListsTheDaysNotesAndOpensTheScheduleForm() {
        JishiMap meeting = JishiDBUtils.createDefaultMap();
        meeting.setType(YueLiEnum.NoteType.RENBERA.ordinal());
        meeting.setContent("开会");
        meeting.setStatus(YueLiEnum.NoteStatus.NO_COMPLETE.ordinal());
        // alertTime is in seconds; one hour past now keeps the meeting in the future but, while
        // the clock stays at noon, on today's date.
        meeting.setAlertTime(System.currentTimeMillis() / 1000 + 3600);
        // The note is inserted before HomeActivity is built, so the card loads it when the page
        // first shows.
        JishiDBUtils.getInstance(RuntimeEnvironment.getApplication()).insert2(meeting);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().visible().get();
        home.findViewById(R.id.tvTab2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View page = home.getSupportFragmentManager().findFragmentByTag(HomeActivity.KEY_CALENDAR).requireView();

        RecyclerView list = page.findViewById(R.id.rvContent);
        List<?> cards = ((MultiTypeAdapter) list.getAdapter()).getItems();
        int at = 0;
        while (at < cards.size() && !(cards.get(at) instanceof RemindBinder.RemindBinderData)) at++;
        assertTrue(at < cards.size());
        // Scrolling and idling bind the card at that position. Without them
        // findViewHolderForAdapterPosition could return null.
        list.scrollToPosition(at);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView notes = list.findViewHolderForAdapterPosition(at).itemView.findViewById(R.id.rvRecord);
        assertTrue(((MultiTypeAdapter) notes.getAdapter()).getItems().stream().anyMatch(note -> "开会".equals(((JishiMap) note).getContent())));
        // The note is removed as soon as its listing is checked, so it does not reach later tests.
        JishiDBUtils.getInstance(home).deleteById(meeting.getCId());
        // Intents started during setup are drained first, so the next started intent can only come
        // from the button click.
        while (shadowOf(home).getNextStartedActivity() != null) {
            // started before
        }
        list.findViewHolderForAdapterPosition(at).itemView.findViewById(R.id.btnItinerary).performClick();
        assertEquals(RenberaAddActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    /** The calendar takes the days the stand-in server marks for the region, and the 马年 picture. */
    @Test
    public void theCalendarTakesTheServersMarkedDays() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().visible().get();
        home.findViewById(R.id.tvTab2).performClick();
        CalendarModePickerVm vm = new ViewModelProvider(home).get(CalendarModePickerVm.class);
        // Polls until the server's answer has been parsed into the view model; the two checks
        // after it read that value.
        assertTrue(MainThread.idleUntil(() -> vm.getDateImageData().getValue() != null));
        assertFalse(vm.getDateImageData().getValue().getDefault().isEmpty());
        assertTrue(vm.getDateImageData().getValue().getHorseImage().endsWith("/img/horse.png"));
    }

    /** A card switched off while the date changes shows the new date once it is switched on again. */
    @Test
    public void aCardSwitchedOnAfterADateChangeShowsThatDate() {
        // The peng zu card is switched on first, so the page builds it on the start date.
        MmkvStore.putBoolean("SETTING_CALENDAR_PENG_ZU_BAI_JI", true);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().visible().get();
        home.findViewById(R.id.tvTab2).performClick();
        // the month page settles (it picks its day) before the date is changed
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
        MmkvStore.putBoolean("SETTING_CALENDAR_PENG_ZU_BAI_JI", false);
        Calendar later = Calendar.getInstance();
        later.add(Calendar.DAY_OF_MONTH, 7);
        // The date moves a week ahead while the card is off, so the card misses this change.
        new ViewModelProvider(home).get(MainActivityVm.class).getDateObserver().setValue(later);
        shadowOf(Looper.getMainLooper()).idle();
        MmkvStore.putBoolean("SETTING_CALENDAR_PENG_ZU_BAI_JI", true);
        // The stored setting and the broadcast are both sent; the card's return is checked from
        // the adapter's items after idling.
        BroadcastManager.INSTANCE.sendCalendarSetting("SETTING_CALENDAR_PENG_ZU_BAI_JI", true);
        shadowOf(Looper.getMainLooper()).idle();

        View page = home.getSupportFragmentManager().findFragmentByTag(HomeActivity.KEY_CALENDAR).requireView();
        List<?> cards = ((MultiTypeAdapter) ((RecyclerView) page.findViewById(R.id.rvContent)).getAdapter()).getItems();
        SettingPengZuData pengZu = (SettingPengZuData) cards.stream().filter(c -> c instanceof SettingPengZuData).findFirst().get();
        // The label's ideographic spaces (U+3000) are turned into plain spaces before comparing,
        // so this form is what the card's text is matched against.
        String gan = AlmanacDataManager.getAlmanacData(home, later).pzGanLabel.replace("\u3000", " ");
        assertTrue(pengZu.getPengZu(), pengZu.getPengZu().startsWith(gan));
        // The key is removed at the end so later tests read the default. This step is reached only
        // when the assertions pass.
        MmkvStore.remove("SETTING_CALENDAR_PENG_ZU_BAI_JI");
    }

    /**
     * Walks the view tree depth first and adds each CalendarItemView in pre-order, including ones
     * nested inside another CalendarItemView.
     */
    private static void collect(View view, List<CalendarItemView> out) {
        if (view instanceof CalendarItemView) out.add((CalendarItemView) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
