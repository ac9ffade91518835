/*
 * Runs the festival helper activity under Robolectric against a LocalApiServer rule and checks its
 * tabs by fragment tag: f0 is 推荐, f1 is 订阅 and f2 is 初一十五. open() starts the activity through its
 * companion with a tab index, and listed() waits until a tab's list holds rows. Tests that race
 * the server park its answers on CountDownLatch objects. They release them in an order that makes
 * a reply land while another tab is shown, then check that each day is listed once. The
 * BeijingTime rule fixes the clock, and FreshFestivals.forget() runs before each test.
 */
package com.velviria.almanac.almanac.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.velviria.almanac.almanac.R;
import com.velviria.almanac.almanac.adapter.SubscriptionRvAdapter;
import com.velviria.almanac.base.bean.SubscribedFestivalBean;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import app.calendar.CalendarUtils;
import festival.FreshFestivals;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.BeijingTime;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.LocalApiServer;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.MainThread;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.ViewTexts;
import standin.server.StandInServer;

/** The festival helper opens on the tab it is asked for and lists the coming festivals of that type, or those subscribed. */
@RunWith(RobolectricTestRunner.class)
public class AlcFestivalHelperActivityTest {

    /** The subscriptions are asked of the server (here one that knows none), then the days always followed are added. */
    @Rule
    public final LocalApiServer server = new LocalApiServer();

    @Rule
    public final BeijingTime time = new BeijingTime();

    @Before
    public void freshFestivals() throws Exception {
        FreshFestivals.forget();
    }

    @Test
    public void listsTheComingFirstAndFifteenthDays() throws Exception {
        AlcFestivalHelperActivity activity = open(2);
        RecyclerView list = listed(activity, "f2", R.id.vRvList);
        // The 初一十五 tab lists a fixed count of 20 coming days.
        assertEquals(20, list.getAdapter().getItemCount());
        // measure(0, 0) and then layout with a 1080×1920 frame make the RecyclerView bind its
        // first rows. Without them it has no children, and getChildAt(0) would be null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        View row = list.getChildAt(0);
        String name = ((TextView) row.findViewById(R.id.tvName)).getText().toString();
        assertTrue(name, name.endsWith("初一") || name.endsWith("十五"));
        // A row not yet subscribed reads note_festival_subscribe.
        assertEquals(activity.getString(R.string.note_festival_subscribe),
                ((TextView) row.findViewById(R.id.tvSubscribed)).getText().toString());
    }

    /** Each row of a festival list begins with its day and month, before its name and its 订阅. */
    @Test
    public void eachFestivalRowBeginsWithItsDayAndMonth() throws Exception {
        RecyclerView list = listed(open(3), "f3", R.id.vRvList);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        View row = list.getChildAt(0);
        List<String> texts = ViewTexts.of(row);
        // The row's first text is the day, a line break, then the month followed by 月, for example
        // "1\n10月".
        assertTrue(texts.toString(), texts.get(0).matches("\\d{1,2}\n\\d{1,2}月"));
    }

    /** With nothing subscribed, 订阅 lists the festivals and terms always followed, each with its day and month on the cover. */
    @Test
    public void theSubscriptionTabListsTheComingDays() throws Exception {
        AlcFestivalHelperActivity activity = open(1);
        RecyclerView list = listed(activity, "f1", R.id.vRvSubscriptionList);
        assertTrue(list.getAdapter().getItemCount() > 0);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        View row = list.getChildAt(0);
        assertFalse(((TextView) row.findViewById(R.id.tvName)).getText().toString().isEmpty());
        String cover = ((TextView) row.findViewById(R.id.tvCover)).getText().toString();
        // The cover uses the same day-and-month form as the first text of a festival row.
        assertTrue(cover, cover.matches("\\d{1,2}\n\\d{1,2}月"));
    }

    /** A day subscribed on one visit reads as subscribed on the next, on the list opened first (订阅 not opened). */
    @Test
    public void aDaySubscribedReadsAsSubscribedOnTheNextVisit() throws Exception {
        List<String> subscribed = new ArrayList<>();
        // The add handler splits the form body into a map, cutting each pair at its first '='
        // only. It records a JSON row in the same shape the list endpoint returns, and the list
        // endpoint answers with every row added so far, so a later visit reads what an earlier one
        // added.
        server.answer("/fees/festival/day/add", request -> {
            Map<String, String> form = new HashMap<>();
            for (String pair : LocalApiServer.form(request).split("&")) {
                form.put(pair.split("=", 2)[0], pair.split("=", 2)[1]);
            }
            subscribed.add("{\"festival\":\"" + form.get("festival") + "\",\"day\":\"" + form.get("day") + "\",\"type\":\"" + form.get("type") + "\"}");
            return "{\"code\":200,\"msg\":\"ok\",\"data\":{}}";
        });
        server.answer("/fees/festival/day/list", request -> "{\"code\":200,\"msg\":\"ok\",\"data\":[" + String.join(",", subscribed) + "]}");
        RecyclerView first = listed(open(2), "f2", R.id.vRvList);
        first.measure(0, 0);
        first.layout(0, 0, 1080, 1920);
        first.getChildAt(0).findViewById(R.id.tvSubscribed).performClick();
        // The assertion fails if the add has not reached the server by the time idleUntil stops
        // waiting.
        assertTrue(MainThread.idleUntil(() -> !subscribed.isEmpty()));

        AlcFestivalHelperActivity again = open(2);
        RecyclerView list = listed(again, "f2", R.id.vRvList);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // The second visit gets the subscription back from the list endpoint, so its first row now
        // reads note_festival_subscribed.
        assertEquals(again.getString(R.string.note_festival_subscribed),
                ((TextView) list.getChildAt(0).findViewById(R.id.tvSubscribed)).getText().toString());

        // A second day subscribed before 订阅 is opened: 订阅 lists both days.
        list.getChildAt(1).findViewById(R.id.tvSubscribed).performClick();
        assertTrue(MainThread.idleUntil(() -> subscribed.size() == 2));
        ((ViewPager2) again.findViewById(R.id.vVp2Content)).setCurrentItem(1, false);
        List<String> days = new ArrayList<>();
        for (String day : subscribed) {
            // Splitting a recorded row at its quote marks gives "{", "festival", ":" and then the
            // festival value at index 3.
            days.add(day.split("\"")[3]);
        }
        SubscriptionRvAdapter mine = (SubscriptionRvAdapter) listed(again, "f1", R.id.vRvSubscriptionList).getAdapter();
        // The check repeats because the adapter's list may fill after the adapter itself is found.
        assertTrue(days.toString(), MainThread.idleUntil(() -> mine.getList().stream().map(SubscribedFestivalBean::getFestival)
                .collect(Collectors.toList()).containsAll(days)));
    }

    /** 订阅 opened while 初一十五 still waits for the subscriptions, its own answer landing after the list's has had it reload, lists what one load lists: the server's day and each of the app's own days once, none skipped. */
    @Test
    public void aDayIsListedOnceWhenSubscriptionsOpensWhileTheListAsks() throws Exception {
        // listAsked opens when the second list request arrives. subscriptionsAsking holds that
        // request until the test releases it, and listShown holds the third request until 初一十五 has
        // shown its rows.
        CountDownLatch listAsked = new CountDownLatch(1), subscriptionsAsking = new CountDownLatch(1), listShown = new CountDownLatch(1);
        AtomicInteger asked = new AtomicInteger();
        server.answer("/fees/festival/day/list", request -> {
            // Call 1 is the load behind oneLoad, call 2 comes from 初一十五 in the second activity,
            // and call 3 comes from 订阅, opened while call 2 waits. Every call answers the same
            // single day.
            int call = asked.incrementAndGet();
            if (call == 2) {
                listAsked.countDown();
                await(subscriptionsAsking);
            } else if (call == 3) {
                await(listShown);
            }
            return "{\"code\":200,\"msg\":\"ok\",\"data\":[{\"festival\":\"冬月十五\",\"day\":\"1800000000\",\"type\":\"1\"}]}";
        });
        // oneLoad is what one undisturbed load of 订阅 lists, each festival name joined to its day,
        // kept for the final comparison.
        List<String> oneLoad = ((SubscriptionRvAdapter) listed(open(1), "f1", R.id.vRvSubscriptionList).getAdapter()).getList().stream()
                .map(row -> row.getFestival() + row.getDay()).collect(Collectors.toList());
        AlcFestivalHelperActivity activity = open(2);
        assertTrue(MainThread.idleUntil(() -> listAsked.getCount() == 0));
        ((ViewPager2) activity.findViewById(R.id.vVp2Content)).setCurrentItem(1, false);
        assertTrue(MainThread.idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("f1") != null
                && activity.getSupportFragmentManager().findFragmentByTag("f1").isResumed()));
        // Lets pending main-thread work run before call 2 is released.
        ShadowLooper.idleMainLooper();
        subscriptionsAsking.countDown();
        listed(activity, "f2", R.id.vRvList);
        SubscriptionRvAdapter mine = (SubscriptionRvAdapter) listed(activity, "f1", R.id.vRvSubscriptionList).getAdapter();
        // Call 3 answers only now, after 初一十五 has its rows, so 订阅's answer lands after the list's
        // reload.
        listShown.countDown();
        MainThread.awaitCalls();
        // The result is not asserted, because the expected outcome is that the count never grows
        // past oneLoad. The wait only gives a duplicate row the chance to appear.
        MainThread.idleUntil(() -> mine.getList().size() > oneLoad.size());
        // The rows must match one undisturbed load, in the same order.
        assertEquals(oneLoad, mine.getList().stream().map(row -> row.getFestival() + row.getDay()).collect(Collectors.toList()));
    }

    /** The list's answer lands while 推荐 is shown: a day then subscribed on 初一十五, 订阅 lists it and the server's days, each once. */
    @Test
    public void theServersDaysAndANewOneAreListedOnceWhenTheListsAnswerLandsOnAnotherTab() throws Exception {
        CountDownLatch listAsked = new CountDownLatch(1), onRecommend = new CountDownLatch(1);
        // days starts with the two days the list endpoint returns, and each add appends the day
        // from its form. A third entry means the new subscription reached the server.
        List<String> days = new ArrayList<>(List.of("1800000000", "1800086400"));
        server.answer("/fees/festival/day/list", request -> {
            listAsked.countDown();
            await(onRecommend);
            return "{\"code\":200,\"msg\":\"ok\",\"data\":[{\"festival\":\"冬月十五\",\"day\":\"1800000000\",\"type\":\"1\"},"
                    + "{\"festival\":\"腊月初一\",\"day\":\"1800086400\",\"type\":\"1\"}]}";
        });
        server.answer("/fees/festival/day/add", request -> {
            // The regex keeps only the digits that follow day= in the form body.
            days.add(LocalApiServer.form(request).replaceAll(".*day=(\\d+).*", "$1"));
            return "{\"code\":200,\"msg\":\"ok\",\"data\":{}}";
        });
        AlcFestivalHelperActivity activity = open(2);
        ViewPager2 pager = activity.findViewById(R.id.vVp2Content);
        assertTrue(MainThread.idleUntil(() -> listAsked.getCount() == 0));
        // Pager item 0 is 推荐. The list's answer is held until 初一十五 is no longer resumed, so it
        // lands on another tab.
        pager.setCurrentItem(0, false);
        assertTrue(MainThread.idleUntil(() -> !activity.getSupportFragmentManager().findFragmentByTag("f2").isResumed()));
        onRecommend.countDown();
        RecyclerView list = listed(activity, "f2", R.id.vRvList);
        // Pager item 2 brings 初一十五 back, so that its rows can be laid out and clicked.
        pager.setCurrentItem(2, false);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).findViewById(R.id.tvSubscribed).performClick();
        assertTrue(MainThread.idleUntil(() -> days.size() == 3));
        pager.setCurrentItem(1, false);
        SubscriptionRvAdapter mine = (SubscriptionRvAdapter) listed(activity, "f1", R.id.vRvSubscriptionList).getAdapter();
        // eachOnce holds when every day, the two from the server and the one added, appears in
        // exactly one row of 订阅.
        BooleanSupplier eachOnce = () -> days.stream().allMatch(day -> mine.getList().stream().filter(row -> day.equals(row.getDay())).count() == 1);
        assertTrue(days.toString(), MainThread.idleUntil(eachOnce));
        MainThread.awaitCalls();
        // Checked again after awaitCalls, so an answer that lands late cannot add a second copy
        // unnoticed.
        assertTrue(eachOnce.getAsBoolean());
    }

    /**
     * 订阅 counts down to a day kept by the server (the stand-in) as to its own days: the whole days from today to that date.
     * The phone is a minute west of Beijing, on Beijing's day, where the day's last second, as the app sends it, is Beijing's next day.
     */
    @Test
    public void aServerDaysCountdownIsTheWholeDaysToItsDate() throws Exception {
        Calendar westOfBeijing = Calendar.getInstance(TimeZone.getTimeZone("Asia/Shanghai"));
        westOfBeijing.add(Calendar.MINUTE, -1);
        // time.now sets the test clock to one minute before the current instant, taken in
        // Asia/Shanghai.
        time.now(westOfBeijing);
        // Port 0 lets the server take a free port, and the almanac.host property points the app at
        // its address.
        StandInServer standIn = StandInServer.start(0);
        System.setProperty("almanac.host", standIn.address());
        try {
            AlcFestivalHelperActivity first = open(2);
            RecyclerView list = listed(first, "f2", R.id.vRvList);
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);
            list.getChildAt(0).findViewById(R.id.tvSubscribed).performClick();
            // Waits until the first activity's subscription list holds the one day just added.
            assertTrue(MainThread.idleUntil(() -> first.getSubscriptionList().size() == 1));
            SubscriptionRvAdapter mine = (SubscriptionRvAdapter) listed(open(1), "f1", R.id.vRvSubscriptionList).getAdapter();
            // Takes the first row that has a type set as the one kept by the server.
            SubscribedFestivalBean kept = mine.getList().stream().filter(row -> row.getType() != null).findFirst().get();
            // The expected countdown is getDayDiff from now to the row's date, as text. The
            // festival name serves as the failure message.
            assertEquals(kept.getFestival(), String.valueOf(CalendarUtils.getDayDiff(Calendar.getInstance(), kept.getCalendar())), kept.getDiff());
        } finally {
            standIn.stop();
        }
    }

    /**
     * Waits at most 10 seconds, so a latch that is never released ends the server handler instead
     * of hanging it. An interrupt is set again on the thread.
     */
    private static void await(CountDownLatch latch) {
        try {
            latch.await(10, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** 推荐 with no recommendations from the server says there is nothing. */
    @Test
    public void recommendationsSayThereIsNothingWhenTheServerHasNone() throws Exception {
        AlcFestivalHelperActivity activity = open(0);
        // The empty view may show only after the server's answer, so the test idles until f0
        // exists and its tvEmpty is visible.
        assertTrue(MainThread.idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("f0") != null
                && activity.getSupportFragmentManager().findFragmentByTag("f0").requireView().findViewById(R.id.tvEmpty).getVisibility() == View.VISIBLE));
        TextView empty = activity.getSupportFragmentManager().findFragmentByTag("f0").requireView().findViewById(R.id.tvEmpty);
        assertEquals(activity.getString(R.string.alc_empytTip), empty.getText().toString());
    }

    private static AlcFestivalHelperActivity open(int tab) {
        Application app = RuntimeEnvironment.getApplication();
        // Starts through the companion with the application, then builds the activity from the
        // intent the shadow application recorded, so the tab index travels in the same intent as
        // in the app.
        AlcFestivalHelperActivity.Companion.start(app, tab);
        return Robolectric.buildActivity(AlcFestivalHelperActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    /** The tab's list, once it holds rows. */
    private static RecyclerView listed(AlcFestivalHelperActivity activity, String tag, int id) throws InterruptedException {
        // Polls up to 200 times with 50 ms sleeps, about 10 seconds, idling the main looper and
        // looking the view up again each time. It stops once the list exists and has an item;
        // after the limit it returns what it found, which may still be empty.
        RecyclerView list = null;
        for (int i = 0; i < 200 && (list == null || list.getAdapter().getItemCount() == 0); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            list = activity.getSupportFragmentManager().findFragmentByTag(tag).requireView().findViewById(id);
        }
        return list;
    }
}
