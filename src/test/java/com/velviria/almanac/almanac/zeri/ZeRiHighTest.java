/*
 * Exercises the 高级择日 tab end to end under Robolectric. openHighTab starts the lucky-day screen
 * through its jumper, selects the second of its two tabs and returns the filter fragment. Each
 * test then picks a matter and searches, and awaitResult waits for the result fragment's view
 * model to publish its items. Matters with id 0 are worked out on the device, while 嫁娶 is answered
 * by the local API server with days written by serverDay and chosen with clashWithDog. AsyncTask
 * work runs inline, and any day collected during a test is deleted afterwards.
 */
package com.velviria.almanac.almanac.zeri;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.velviria.almanac.almanac.R;
import com.velviria.almanac.almanac.zeri.bean.ResultData;
import com.velviria.almanac.almanac.zeri.fragment.ZeRiHighFragment;
import com.velviria.almanac.almanac.zeri.fragment.ZeRiHighResultFragment;
import com.velviria.almanac.almanac.zeri.vm.ZeRiHighResultVm;
import com.velviria.almanac.almanac.zeri.vm.ZeRiHighVm;
import com.velviria.almanac.base.algorithmic.modul.AlmanacDay;
import com.velviria.almanac.modelnterface.module.almanac.data.ZeriType;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import almanac.navigation.AlmanacJumper;
import app.almanac.collect.CollectStore;
import app.almanac4.YijiTabs;
import festival.FreshFestivals;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.BeijingTime;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.LocalApiServer;
import com.velviria.alg.lunar.Lunar;
import com.velviria.almanac.base.algorithmic.AlmanacDataManager;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.ViewTexts;

/** 高级择日: the second tab of the lucky-day screen; pick a matter, search, and the lucky days of the range are listed. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp") // the filter page is one long column: room for all of it
public class ZeRiHighTest {

    @Rule
    public BeijingTime beijing = new BeijingTime();
    @Rule
    public LocalApiServer server = new LocalApiServer();

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Holds the items a test stores in the collect store, so tearDown can delete them even when an
     * assertion fails first.
     */
    private final List<ResultData.Item> collected = new ArrayList<>();
    private ZeRiMainActivity activity;
    /**
     * Kept so that a test can recreate the activity the way a screen turn does.
     */
    private ActivityController<ZeRiMainActivity> controller;

    @Before
    public void setUp() throws Exception {
        FreshFestivals.forget();
        // Runs AsyncTask work on the calling thread, so results are ready once the main looper has
        // been idled.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @After
    public void tearDown() {
        for (ResultData.Item item : collected) {
            CollectStore.getInstance(app).deleteItem(item);
        }
    }

    @Test
    public void pickAMatterSearchListsItsDaysAndOneIsCollected() {
        ZeRiHighFragment high = openHighTab();
        ZeriType type = firstLocalType();
        // Finds the matter's label by its exact text anywhere in the filter page, and the
        // assertion prints every text on the page if it fails.
        TextView label = find(high.requireView(), type.name);
        assertNotNull(ViewTexts.of(high.requireView()).toString(), label);
        label.performClick();
        high.requireView().findViewById(R.id.btnSearch).performClick();
        ZeRiHighResultFragment result = awaitResult(high);

        RecyclerView list = result.requireView().findViewById(R.id.rvViews);
        // Scrolls to row 1 and idles, so the layout manager has created that row before it is
        // read.
        list.scrollToPosition(1);
        idle(1);
        View row = list.getLayoutManager().findViewByPosition(1);
        assertNotNull(row);
        List<String> texts = ViewTexts.of(row);
        // Takes whichever grade the row shows, and the row must carry both that grade and the
        // sentence 本日评为…日 built from it.
        String grade = texts.contains("上吉") ? "上吉" : texts.contains("中吉") ? "中吉" : "平吉";
        assertTrue(texts.toString(), texts.contains(grade) && texts.contains("本日评为" + grade + "日"));

        // 收藏 stores the day under its matter, and the button then says so
        ResultData.Item first = (ResultData.Item) vm(result).getItemsObserver().getValue().get(1);
        collected.add(first);
        row.findViewById(R.id.btnCollect).performClick();
        idle(1);
        // Exactly one stored entry for that date means one tap stored it exactly once.
        List<ResultData.Item> stored = CollectStore.getInstance(app).queryByDate(first);
        assertEquals(1, stored.size());
        // The row is looked up again after idling, because the list may have rebound it to show
        // the new label.
        View again = list.getLayoutManager().findViewByPosition(1);
        assertEquals(app.getString(R.string.alc_zeri_result_collect_already),
                ((TextView) again.findViewById(R.id.btnCollect)).getText().toString());

        // back closes the result and shows the filters again
        activity.onBackPressed();
        assertNull(high.getChildFragmentManager().findFragmentByTag(ZeRiHighResultFragment.class.getSimpleName()));
        assertFalse(activity.isFinishing());
    }

    /** The result's month: its title, 上月/下月 and the week row stand over its days, seven to a row. */
    @Test
    public void theResultsMonthIsAGridOfSevenDaysARowUnderItsTitle() {
        ZeRiHighFragment high = openHighTab();
        find(high.requireView(), firstLocalType().name).performClick();
        high.requireView().findViewById(R.id.btnSearch).performClick();
        View result = awaitResult(high).requireView();
        idle(1);

        ViewPager2 pager = result.findViewById(R.id.monthPager);
        // The pager's first child is its internal RecyclerView, and the page at the current item
        // is itself a RecyclerView of days.
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        RecyclerView.LayoutManager days = ((RecyclerView) pages.getLayoutManager().findViewByPosition(pager.getCurrentItem())).getLayoutManager();
        View first = days.findViewByPosition(0);
        // Positions 0 and 6 share a row top with 6 further to the right, and position 7 starts the
        // next row at the left of 0, which holds only with seven columns.
        assertEquals(first.getTop(), days.findViewByPosition(6).getTop());
        assertTrue(days.findViewByPosition(6).getLeft() > first.getLeft());
        assertTrue(days.findViewByPosition(7).getTop() > first.getTop());
        assertEquals(first.getLeft(), days.findViewByPosition(7).getLeft());

        // Each header view (the date title, previous, next and the week row) must end at or above
        // the pager's top in window coordinates.
        int[] grid = new int[2];
        pager.getLocationInWindow(grid);
        for (int id : new int[]{R.id.tvDate, R.id.btnPrevious, R.id.btnNext, R.id.blockWeek}) {
            View above = result.findViewById(id);
            int[] at = new int[2];
            above.getLocationInWindow(at);
            assertTrue(at[1] + above.getHeight() <= grid[1]);
        }
        assertNotNull(((android.widget.ImageView) result.findViewById(R.id.btnPrevious)).getDrawable());
    }

    @Test
    public void aRangePickedBackwardsIsSearchedFromTheEarlierDayThroughTheLater() {
        ZeRiHighFragment high = openHighTab();
        // Sets the filters through the activity's ZeRiHighVm instead of the screen, with the start
        // on the 20th and the end on the 5th, which is backwards.
        ZeRiHighVm filters = new ViewModelProvider(activity).get(ZeRiHighVm.class);
        Calendar later = day(2027, Calendar.MARCH, 20);
        Calendar earlier = day(2027, Calendar.MARCH, 5);
        filters.getStartCalendar().setValue(later);
        filters.getEndCalendar().setValue(earlier);
        filters.getZeriTypeObserver().setValue(firstLocalType());
        high.requireView().findViewById(R.id.btnSearch).performClick();
        ZeRiHighResultVm vm = vm(awaitResult(high));

        // Item 0 is skipped. Every later item must fall between the earlier day, with one
        // millisecond of slack, and the start of the 21st, so the 20th itself still counts.
        List<Object> items = vm.getItemsObserver().getValue();
        assertTrue(String.valueOf(items), items.size() > 1);
        for (Object item : items.subList(1, items.size())) {
            long at = ((ResultData.Item) item).timeInMillis;
            assertTrue(new java.util.Date(at).toString(), at >= earlier.getTimeInMillis() - 1 && at < day(2027, Calendar.MARCH, 21).getTimeInMillis());
        }
        // one month page; its days past the range are drawn dimmed, the last day of the range is not
        assertEquals(1, vm.getMonthPageList().getValue().size());
        for (AlmanacDay d : vm.getMonthPageList().getValue().get(0).getList()) {
            // Only days of March from the 5th on are checked: the 5th through the 20th must be in
            // range and the 21st onward must not, while days before the 5th are left unchecked.
            if (d.solarMonth != Calendar.MARCH || d.solarDay < 5) continue;
            assertEquals("day " + d.solarDay, d.solarDay <= 20, vm.isInRangeDate(d));
        }
    }

    /** A lucky day picked lists that day alone; a day then picked with no result leaves the list with only its month. */
    @Test
    public void aDayPickedWithNoResultListsNoDay() {
        ZeRiHighFragment high = openHighTab();
        find(high.requireView(), firstLocalType().name).performClick();
        high.requireView().findViewById(R.id.btnSearch).performClick();
        ZeRiHighResultVm vm = vm(awaitResult(high));
        AlmanacDay lucky = null;
        AlmanacDay plain = null;
        // Scans the first month page for the first lucky day and the first day that is not lucky,
        // and both must exist for the clicks below to test anything.
        for (AlmanacDay d : vm.getMonthPageList().getValue().get(0).getList()) {
            if (vm.isLuckDay(d) && lucky == null) lucky = d;
            if (!vm.isLuckDay(d) && plain == null) plain = d;
        }
        assertNotNull(lucky);
        assertNotNull(plain);

        vm.onCalendarClick(lucky);
        // Two items means the leading entry plus the one picked day.
        assertEquals(2, vm.getItemsObserver().getValue().size());
        vm.onCalendarClick(plain);
        assertEquals(String.valueOf(vm.getItemsObserver().getValue()), 1, vm.getItemsObserver().getValue().size());
    }

    @Test
    public void marriageDaysComeFromTheServerLessThoseClashingWithTheCouple() {
        // both birthdays are left at 1970 (dog): the server's day that clashes with the dog is dropped
        Calendar clash = clashWithDog();
        // The day after the clash is expected to survive the filter and to be the only day listed.
        Calendar next = (Calendar) clash.clone();
        next.add(Calendar.DATE, 1);
        // The server's answer lists both days, and serverDay writes the year, month and day as
        // strings with the month counted from 1.
        server.answer("/algorithm/v1/zeri", "{\"dates\":{\"list\":[" + serverDay(clash) + "," + serverDay(next) + "]}}");

        ZeRiHighFragment high = openHighTab();
        find(high.requireView(), "嫁娶").performClick();
        // Picking 嫁娶 must show the marriage block.
        assertEquals(View.VISIBLE, high.requireView().findViewById(R.id.blockMarry).getVisibility());
        high.requireView().findViewById(R.id.btnSearch).performClick();
        List<Object> items = vm(awaitResult(high)).getItemsObserver().getValue();

        // Two items means the leading entry plus the surviving next day, so the clashing day has
        // been dropped.
        assertEquals(String.valueOf(items), 2, items.size());
        assertEquals(next.getTimeInMillis(), ((ResultData.Item) items.get(1)).timeInMillis);
    }

    /** On a phone's screen the day's detail shows its date and, among the rest of the page, the server's other days. */
    @Test
    @Config(qualifiers = "w360dp-h720dp")
    public void aMarriageDayOpensOnItsDateWithTheOtherDaysTheServerGives() {
        // Starts from the day after a clash so that the detail's own day is not filtered out, and
        // the other day is five days after it.
        Calendar next = clashWithDog();
        next.add(Calendar.DATE, 1);
        Calendar other = (Calendar) next.clone();
        other.add(Calendar.DATE, 5);
        // Appends star fields by replacing the closing brace of the day's JSON, which gives the
        // detail screen its 星辰, 建除 and 星宿 values.
        String stars = ",\"xing_chen\":\"青龙\",\"jian_chu\":\"成日\",\"xing_xiu\":\"角\"}";
        server.answer("/algorithm/v1/zeri", "{\"dates\":{\"list\":[" + serverDay(next).replace("}", stars) + "]}}");
        // A second endpoint lists the same day and the other day, and only the other day should
        // appear among the detail's other days.
        server.answer("/api/v3/choice.json", "{\"dates\":{\"list\":[" + serverDay(next) + "," + serverDay(other) + "]}}");
        ZeRiHighFragment high = openHighTab();
        find(high.requireView(), "嫁娶").performClick();
        high.requireView().findViewById(R.id.btnSearch).performClick();
        RecyclerView list = awaitResult(high).requireView().findViewById(R.id.rvViews);
        list.scrollToPosition(1);
        idle(1);
        list.getLayoutManager().findViewByPosition(1).performClick();

        // Builds the detail screen from the intent that the row tap started, then idles up to 40
        // times until a view for another day exists.
        ZeriDetailActivity detail = Robolectric.buildActivity(ZeriDetailActivity.class, shadowOf(activity).getNextStartedActivity()).setup().visible().get();
        for (int i = 0; i < 40 && detail.findViewById(R.id.tvSolarDay) == null; i++) {
            idle(1);
        }
        String solar = ((TextView) detail.findViewById(R.id.almanac_zeri_gongli_tv)).getText().toString();
        // The solar date text must contain the year, the month counted from 1 and the day,
        // followed by 年, 月 and 日, with no zero padding.
        assertTrue(solar, solar.contains(next.get(Calendar.YEAR) + "年" + (next.get(Calendar.MONTH) + 1) + "月" + next.get(Calendar.DAY_OF_MONTH) + "日"));
        // the day itself is left out of the other days
        TextView otherDay = detail.findViewById(R.id.tvSolarDay);
        assertNotNull(otherDay);
        assertEquals(String.valueOf(other.get(Calendar.DAY_OF_MONTH)), otherDay.getText().toString());
    }

    /** The result's month marks the server's lucky day apart from the others, and the day tapped stands out. */
    @Test
    @Config(qualifiers = "w360dp-h720dp")
    public void theMonthMarksTheLuckyDayAndTheDayTapped() {
        // Starts ten days ahead and moves on while the day clashes with the default birth year's
        // animal, so the server's only day survives the filter.
        Calendar lucky = Calendar.getInstance();
        lucky.add(Calendar.DATE, 10);
        while ((AlmanacDataManager.getAlmanacData(app, lucky).animal + 6) % 12 == Lunar.getAnimalIndex(1970)) {
            lucky.add(Calendar.DATE, 1);
        }
        server.answer("/algorithm/v1/zeri", "{\"dates\":{\"list\":[" + serverDay(lucky) + "]}}");
        ZeRiHighFragment high = openHighTab();
        find(high.requireView(), "嫁娶").performClick();
        high.requireView().findViewById(R.id.btnSearch).performClick();
        ZeRiHighResultFragment result = awaitResult(high);
        idle(1);

        ViewPager2 pager = result.requireView().findViewById(R.id.monthPager);
        List<ZeRiHighResultVm.MonthPageItem> pages = vm(result).getMonthPageList().getValue();
        int page = 0;
        Calendar month = Calendar.getInstance();
        // Walks the month pages from the first until one's month matches the lucky day's month,
        // then shows that page without animation.
        for (month.setTimeInMillis(pages.get(0).getTimeInMillis()); month.get(Calendar.MONTH) != lucky.get(Calendar.MONTH); ) {
            month.setTimeInMillis(pages.get(++page).getTimeInMillis());
        }
        pager.setCurrentItem(page, false);
        idle(1);
        List<AlmanacDay> days = pages.get(page).getList();
        // Finds the lucky day's grid position by its month and date, because a page's grid can
        // also hold days of the neighbouring month.
        int at = 0;
        while (days.get(at).date.get(Calendar.MONTH) != lucky.get(Calendar.MONTH) || days.get(at).date.get(Calendar.DATE) != lucky.get(Calendar.DATE)) at++;
        RecyclerView grid = (RecyclerView) ((RecyclerView) pager.getChildAt(0)).getLayoutManager().findViewByPosition(page);
        TextView day = grid.getLayoutManager().findViewByPosition(at).findViewById(R.id.tvDay);
        // Compares the lucky day with the previous cell, or with the next cell when the lucky day
        // is first, and the two text colours must differ.
        TextView other = grid.getLayoutManager().findViewByPosition(at == 0 ? 1 : at - 1).findViewById(R.id.tvDay);
        assertTrue(day.getCurrentTextColor() != other.getCurrentTextColor());

        day.performClick();
        idle(1);
        // The cell is looked up again after the tap because the grid may have rebound it, and the
        // tapped day must then have a background and a tint.
        TextView tapped = grid.getLayoutManager().findViewByPosition(at).findViewById(R.id.tvDay);
        assertNotNull(tapped.getBackground());
        assertNotNull(tapped.getBackgroundTintList());
    }

    @Test
    public void whenNoDayIsLeftTheResultSaysSo() {
        // The server's only day clashes with the couple, so no day remains and the empty-result
        // string must be on screen.
        server.answer("/algorithm/v1/zeri", "{\"dates\":{\"list\":[" + serverDay(clashWithDog()) + "]}}");
        ZeRiHighFragment high = openHighTab();
        find(high.requireView(), "嫁娶").performClick();
        high.requireView().findViewById(R.id.btnSearch).performClick();
        ZeRiHighResultFragment result = awaitResult(high);
        idle(1);
        List<String> texts = ViewTexts.of(result.requireView());
        assertTrue(texts.toString(), texts.contains(app.getString(R.string.almanac_zeri_high_result_empty)));
    }

    /** The phone turns while the zodiac choice is open: the screen comes back with the choice still on it. */
    @Test
    public void theScreenComesBackWhenTurnedWithTheZodiacChoiceOpen() {
        ZeRiHighFragment high = openHighTab();
        // Opens the zodiac choice, which must appear in the fragment's child manager under the tag
        // ZeRiOptionDialog.
        high.requireView().findViewById(R.id.tvZodiac).performClick();
        idle(1);
        assertNotNull(high.getChildFragmentManager().findFragmentByTag("ZeRiOptionDialog"));

        // After recreate the fragment is looked up anew, because the old reference belongs to the
        // destroyed activity.
        activity = controller.recreate().get();
        idle(1);
        ZeRiHighFragment turned = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ZeRiHighFragment) turned = (ZeRiHighFragment) f;
        }
        assertNotNull(turned);
        assertNotNull(turned.getChildFragmentManager().findFragmentByTag("ZeRiOptionDialog"));
    }

    /** On a phone's screen the matters have room and can be picked, 搜索 is reached by scrolling, and each birth line names its side. */
    @Test
    @Config(qualifiers = "w360dp-h720dp")
    public void onAPhoneScreenAMatterCanBePickedAndSearchReached() {
        ZeRiHighFragment high = openHighTab();
        TextView label = find(high.requireView(), firstLocalType().name);
        assertNotNull(ViewTexts.of(high.requireView()).toString(), label);
        assertTrue(label.getHeight() > 0 && label.getGlobalVisibleRect(new Rect()));

        View search = high.requireView().findViewById(R.id.btnSearch);
        // Asks the scroll parent to bring the search button on screen at once, then checks that
        // its bottom lies within the window's decor view.
        search.requestRectangleOnScreen(new Rect(0, 0, search.getWidth(), search.getHeight()), true);
        idle(1);
        int[] at = new int[2];
        search.getLocationInWindow(at);
        assertTrue(at[1] + search.getHeight() <= activity.getWindow().getDecorView().getHeight());

        assertTrue(((TextView) high.requireView().findViewById(R.id.tvMaleBaZi)).getText().toString().startsWith("男方"));
        assertTrue(((TextView) high.requireView().findViewById(R.id.tvFemaleBaZi)).getText().toString().startsWith("女方"));
    }

    /**
     * Returns the first day, counting from the start of March, where the day's animal index plus
     * 6, modulo 12, equals the default birth year's animal index. For example, a birth-year index
     * of 10 is matched by a day whose index is 4.
     */
    private Calendar clashWithDog() {
        Calendar clash = day(2027, Calendar.MARCH, 1);
        while ((AlmanacDataManager.getAlmanacData(app, clash).animal + 6) % 12 != Lunar.getAnimalIndex(1970)) {
            clash.add(Calendar.DATE, 1);
        }
        return clash;
    }

    /**
     * Builds one server day with the year, month and day as strings. For example, a Calendar on
     * the 5th of March gives month "3" and day "5", because Calendar months count from 0, which is
     * why 1 is added.
     */
    private static String serverDay(Calendar c) {
        return "{\"year\":\"" + c.get(Calendar.YEAR) + "\",\"month\":\"" + (c.get(Calendar.MONTH) + 1)
                + "\",\"day\":\"" + c.get(Calendar.DAY_OF_MONTH) + "\"}";
    }

    /**
     * Opens the screen through the app's jumper and builds the started intent into a visible
     * activity. It checks that there are exactly two tabs, selects the second and returns the
     * ZeRiHighFragment among the activity's fragments, failing if there is none.
     */
    private ZeRiHighFragment openHighTab() {
        AlmanacJumper.openZeriMain(app);
        controller = Robolectric.buildActivity(ZeRiMainActivity.class, shadowOf(app).getNextStartedActivity()).setup().visible();
        activity = controller.get();
        idle(1);
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        assertEquals(2, tabs.getTabCount());
        tabs.getTabAt(1).select();
        idle(1);
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ZeRiHighFragment) return (ZeRiHighFragment) f;
        }
        throw new AssertionError("no 高级择日 page");
    }

    /** 订盟, a 宜 matter of the first group that is worked out on the phone (嫁娶 asks the server). */
    private ZeriType firstLocalType() {
        for (ZeriType t : YijiTabs.getTabs(app, true).get(0).getZeriTypeList()) {
            if (t.id == 0) return t;
        }
        throw new AssertionError("no matter");
    }

    /**
     * The result fragment sits in the filter fragment's child manager under its simple class name.
     * This waits up to 40 idle rounds for its items and fails if the search opened nothing or
     * never published any items.
     */
    private ZeRiHighResultFragment awaitResult(ZeRiHighFragment high) {
        ZeRiHighResultFragment result = (ZeRiHighResultFragment) high.getChildFragmentManager()
                .findFragmentByTag(ZeRiHighResultFragment.class.getSimpleName());
        assertNotNull("search did not open the result", result);
        ZeRiHighResultVm vm = vm(result);
        for (int i = 0; i < 40 && vm.getItemsObserver().getValue() == null; i++) {
            idle(1);
        }
        assertNotNull("no result", vm.getItemsObserver().getValue());
        return result;
    }

    /**
     * The same fragment owner always gets the same instance from a ViewModelProvider, so repeated
     * calls here share one view model.
     */
    private static ZeRiHighResultVm vm(ZeRiHighResultFragment result) {
        return new ViewModelProvider(result).get(ZeRiHighResultVm.class);
    }

    /**
     * clear() zeroes every field first, so the Calendar stands at midnight of that day with no
     * leftover time or milliseconds.
     */
    private static Calendar day(int y, int m, int d) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(y, m, d);
        return c;
    }

    /**
     * Searches depth first for the first TextView whose whole text equals the string, and returns
     * null when none matches.
     */
    private static TextView find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return (TextView) root;
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView found = find(g.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Advances the paused main looper by the given number of seconds, then sleeps 50 real
     * milliseconds to give work off the main thread time to post back.
     */
    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        try {
            Thread.sleep(50);
        } catch (InterruptedException ignored) {
        }
    }
}
