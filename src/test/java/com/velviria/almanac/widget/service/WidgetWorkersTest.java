/*
 * Robolectric tests that put each widget holder on the shadow widget manager and record in the
 * widget database which card the new id shows. Each test then sends the system's update broadcast
 * and polls the holder's view until that card's worker has filled it in. `place` resets the
 * database singleton, saves a `WidgetBean` and links its row to the widget id before broadcasting,
 * so the link exists when the update is handled. The expected date strings come from one
 * `Calendar` taken before each test, and the lunar and solar-term checks are computed from the
 * same instant. `drawn` alternates idling the main looper with real sleeps because the workers
 * finish off the main thread.
 */
package com.velviria.almanac.widget.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velviria.alg.lunar.Lunar;
import com.velviria.alg.lunar.LunarCalendarUtils;
import com.velviria.almanac.base.bean.CalendarConfig;
import com.velviria.almanac.base.bean.WidgetBean;
import com.velviria.almanac.dao.WidgetDatabase;
import com.velviria.almanac.util.res.GsonUtils;
import com.velviria.almanac.widget.AlcWidgetHolder2x2;
import com.velviria.almanac.widget.AlcWidgetHolder2x3;
import com.velviria.almanac.widget.AlcWidgetHolder4x2;
import com.velviria.almanac.widget.AlcWidgetHolder4x3;
import com.velviria.almanac.widget.AlcWidgetHolder4x4;
import com.velviria.almanac.widget.R;

import app.util4.WidgetIdStore;

import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.BeijingTime;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.ManifestProviders;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

/** A placed holder widget is redrawn by the worker of the card it is set to when the system updates it. */
@RunWith(RobolectricTestRunner.class)
public class WidgetWorkersTest {

    /** Noon: today stays today while the test runs. */
    @Rule
    public final BeijingTime noon = new BeijingTime(12, 0);

    /**
     * The same application backs the widget manager, the database and the resource lookups by
     * name, so ids and rows created here are all seen by the holder.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * `createWidget` and `getViewFor` both go through this shadow, so the view read back for an id
     * is the one the holder last applied to it.
     */
    private final ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
    /**
     * Set in `today()` before every test and read by the expected-value helpers and the lunar
     * conversion.
     */
    private Calendar today;
    private String yearMonth;
    private String day;
    /**
     * Default `CalendarConfig` as JSON, passed as the card settings for cards given a style; cards
     * tested without settings get null instead.
     */
    private final String calendarStyle = GsonUtils.toJson(new CalendarConfig());
    /**
     * The 24 names returned for indices 0 to 23, used to tell which month-grid labels are bare
     * solar-term names.
     */
    private static final List<String> SOLAR_TERMS = IntStream.range(0, 24).mapToObj(Lunar::getJieQiString).collect(Collectors.toList());

    @Before
    public void today() {
        today = Calendar.getInstance();
        // `Calendar.MONTH` is zero-based, hence the +1, and there is no zero padding: month index
        // 2 gives "3月" after the year digits.
        yearMonth = today.get(Calendar.YEAR) + "年" + (today.get(Calendar.MONTH) + 1) + "月";
        // No padding here either, so day 7 gives "7", matching the widget's day text exactly.
        day = String.valueOf(today.get(Calendar.DAY_OF_MONTH));
    }

    /** Places a holder set to the card, as the widget list saves it, with the card's settings (JSON or null), and sends the system's update. */
    private int place(Class<? extends AppWidgetProvider> holder, int layout, String type, int size, String style) throws Exception {
        ManifestProviders.create(app);
        // The database object outlives the test's application; each test opens its own.
        Field instance = WidgetDatabase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // The target is null because the field is static; clearing it makes the next
        // `getInstance(app)` build a database bound to this test's application.
        instance.set(null, null);
        // Returns a new widget id bound to the holder with the given layout inflated as its
        // initial view.
        int appWidgetId = widgets.createWidget(holder, layout);
        WidgetBean bean = new WidgetBean();
        bean.setType(type);
        bean.setSize(size);
        bean.setConfig(style);
        // `save` returns the saved row's id, stored against the widget id; this must precede the
        // broadcast below.
        WidgetIdStore.saveWidgetGroupId(appWidgetId, WidgetDatabase.Companion.getInstance(app).save(bean));

        // The explicit component limits delivery to this holder, and the extra names only this
        // widget, so only it is redrawn.
        app.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .setComponent(new ComponentName(app, holder))
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{appWidgetId}));
        return appWidgetId;
    }

    private String text(int appWidgetId, int id) {
        // Reads the view afresh each call, so it reflects the latest update; the cast assumes the
        // id names a `TextView`.
        return ((TextView) widgets.getViewFor(appWidgetId).findViewById(id)).getText().toString();
    }

    /** The text that the coroutine worker (on its own dispatcher) sets last, once it is there. */
    private TextView drawn(int appWidgetId, int id) throws InterruptedException {
        // Drawn means the text is non-empty; used when the checked view is the one the worker sets
        // last.
        return drawn(appWidgetId, id, (TextView text) -> text.length() > 0);
    }

    /** The view that the worker draws, once done holds for it (ten seconds at the most). */
    private <T extends View> T drawn(int appWidgetId, int id, Predicate<T> done) throws InterruptedException {
        T drawn = null;
        // At most 100 rounds of 100 ms, about ten seconds; the loop stops once the view exists and
        // the predicate holds.
        for (int i = 0; i < 100 && (drawn == null || !done.test(drawn)); i++) {
            // Runs everything posted to the main looper, so updates the worker handed back are
            // applied before the view is read.
            shadowOf(Looper.getMainLooper()).idle();
            View view = widgets.getViewFor(appWidgetId);
            // The view is null until the holder has applied a layout for this id.
            drawn = view == null ? null : view.findViewById(id);
            Thread.sleep(100);
        }
        // Only a missing view fails here; if time runs out with the predicate still false, the
        // view is returned and the caller's own assertion reports it.
        assertNotNull("the widget was not redrawn", drawn);
        return drawn;
    }

    /** The text names today's lunar month and day. */
    private void assertTodaysLunar(String text) {
        Lunar lunar = LunarCalendarUtils.solarToLunar(today);
        // Only the start (lunar month) and end (lunar day) are checked; any text between them is
        // free.
        assertTrue(text, text.startsWith(Lunar.getLunarMonthString(lunar.getLunarMonth())) && text.endsWith(Lunar.getLunarDayString(lunar.getLunarDay())));
    }

    /** The widget shows this year and month, and today's day. */
    private void assertTodaysDate(int appWidgetId, int yearMonthId, int dayId) {
        assertEquals(yearMonth, text(appWidgetId, yearMonthId));
        assertEquals(day, text(appWidgetId, dayId));
    }

    @Test
    public void theUpdateBroadcastDrawsTodaysAlmanacIntoTheWidget() throws Exception {
        // 4x4 holder with card type "rl_jrhl", size 4 and no settings.
        int appWidgetId = place(AlcWidgetHolder4x4.class, R.layout.alc_wdt_holder_4x4, "rl_jrhl", 4, null);

        // the day's duty (十二神) is the last text the worker sets
        TextView duty = drawn(appWidgetId, R.id.tv_shier_shen);
        // The duty text must end in "日".
        assertTrue(duty.getText().toString().endsWith("日"));
        assertTodaysLunar(text(appWidgetId, R.id.alc_widget_calendar_lunar));
    }

    @Test
    public void aSmallHolderSetToTodaysYiJiShowsTheDay() throws Exception {
        int appWidgetId = place(AlcWidgetHolder2x2.class, R.layout.alc_wdt_holder_2x2, "rl_jryj", 2, null);

        assertTrue(drawn(appWidgetId, R.id.alc_widget_ji_text).length() > 0);
        // Day, slash, then month with "月": day 7 of month index 2 gives "7/3月".
        assertEquals(day + "/" + (today.get(Calendar.MONTH) + 1) + "月", text(appWidgetId, R.id.alc_widget_date));
    }

    @Test
    public void aSmallHolderSetToTheDayCalendarShowsTheDate() throws Exception {
        int appWidgetId = place(AlcWidgetHolder2x2.class, R.layout.alc_wdt_holder_2x2, "rl_mrrl_s", 2, calendarStyle);

        assertTodaysLunar(drawn(appWidgetId, R.id.alc_wdt_lunar_text).getText().toString());
        assertTodaysDate(appWidgetId, R.id.alc_wdt_date_text, R.id.alc_wdt_day_text);
    }

    @Test
    public void aTallHolderSetToTheLunarCardShowsTheDayAndItsYiJi() throws Exception {
        int appWidgetId = place(AlcWidgetHolder2x3.class, R.layout.alc_wdt_holder_2x3, "nl_2x3", 3, calendarStyle);

        assertTrue(drawn(appWidgetId, R.id.alc_wdt_ji_content_text).length() > 0);
        assertTodaysDate(appWidgetId, R.id.alc_wdt_date_text, R.id.alc_wdt_day_text);
        assertTrue(text(appWidgetId, R.id.alc_wdt_yi_content_text).length() > 0);
    }

    @Test
    public void aWideHolderSetToTheWeekShowsThisWeeksDays() throws Exception {
        int appWidgetId = place(AlcWidgetHolder4x2.class, R.layout.alc_wdt_holder_4x2, "ztl_zl_mv", 2, calendarStyle);

        // The lunar text is only awaited as the sign that drawing is done; the returned view is
        // not used.
        drawn(appWidgetId, R.id.alc_widget_calendar_lunar);
        assertEquals(yearMonth, text(appWidgetId, R.id.alc_widget_calendar_date));
        // Every day is wrapped in spaces, so for day 7 the search " 7 " cannot match "17" or "27"
        // in the row.
        StringBuilder row = new StringBuilder(" ");
        for (int weekday = 1; weekday <= 7; weekday++) {
            // The seven cells of the grid's first row are looked up by resource name at run time,
            // from `alc_grid_date_1_1` to `alc_grid_date_1_7`.
            row.append(text(appWidgetId, app.getResources().getIdentifier("alc_grid_date_1_" + weekday, "id", app.getPackageName()))).append(' ');
        }
        assertTrue(row.toString(), row.toString().contains(" " + day + " "));
    }

    @Test
    public void aWideHolderSetToTheWeatherCardShowsTheDateAndYiJi() throws Exception {
        int appWidgetId = place(AlcWidgetHolder4x2.class, R.layout.alc_wdt_holder_4x2, "rl_hltq_m", 2, calendarStyle);

        assertTrue(drawn(appWidgetId, R.id.alc_widget_weth_yi_text).length() > 0);
        assertTodaysDate(appWidgetId, R.id.alc_widget_weth_date_text, R.id.alc_widget_weth_date_day);
    }

    @Test
    public void aLargeHolderSetToTheLunarCardShowsTheDaysGods() throws Exception {
        int appWidgetId = place(AlcWidgetHolder4x3.class, R.layout.alc_wdt_holder_4x3, "nl_4x3", 4, calendarStyle);

        assertTrue(drawn(appWidgetId, R.id.alc_normal_huangli_jishen_sheng_tv).length() > 0);
        assertEquals(day, text(appWidgetId, R.id.alc_wdt_day_text));
        assertTrue(text(appWidgetId, R.id.alc_normal_huangli_jishen_xi_tv).length() > 0);
    }

    @Test
    public void aLargeHolderSetToTheMonthShowsTodayInItsGrid() throws Exception {
        int appWidgetId = place(AlcWidgetHolder4x4.class, R.layout.alc_wdt_holder_4x4, "rl_yl_l", 4, calendarStyle);

        // Year-month and day are joined with nothing between; a day of 7 in month index 2 gives a
        // header starting with the year, "3月" and then "7".
        assertTrue(drawn(appWidgetId, R.id.alc_widget_calendar_date).getText().toString().startsWith(yearMonth + day));
        int todaysCells = 0;
        List<String> labels = new ArrayList<>();
        // Six rows of seven give 42 cells; each date cell and its label cell are read by name.
        for (int row = 1; row <= 6; row++) {
            for (int col = 1; col <= 7; col++) {
                int id = app.getResources().getIdentifier("alc_grid_date_" + row + "_" + col, "id", app.getPackageName());
                // Exact equality, so day "7" counts only cells showing exactly "7", never "17".
                todaysCells += text(appWidgetId, id).equals(day) ? 1 : 0;
                labels.add(text(appWidgetId, app.getResources().getIdentifier("alc_grid_jieri_" + row + "_" + col, "id", app.getPackageName())));
            }
        }
        assertTrue("today's day number is in the grid", todaysCells >= 1);
        // the month's two solar terms are named in their cells, without their time
        assertTrue(labels.toString(), labels.stream().filter(SOLAR_TERMS::contains).count() >= 2);
    }

    @Test
    public void aLargeHolderSetToAClockDrawsTheClockFace() throws Exception {
        // A resource URI for a drawable in the app's own package, so the face loads from the
        // package.
        String face = "android.resource://" + app.getPackageName() + "/drawable/alc_shape_day";
        // The settings JSON is assembled by concatenation with the single key "url".
        int appWidgetId = place(AlcWidgetHolder4x4.class, R.layout.alc_wdt_holder_4x4, "clock_shichen", 4, "{\"url\":\"" + face + "\"}");

        // An image is drawn when it holds a drawable; text length does not apply here.
        ImageView clock = drawn(appWidgetId, R.id.ivImage, (ImageView image) -> image.getDrawable() != null);
        assertNotNull("the clock face was not drawn", clock.getDrawable());
    }

    @Test
    public void theWoodenFishCountsATap() throws Exception {
        // The icon points at a file that does not exist, alongside the tip text and two colour
        // ints.
        int appWidgetId = place(AlcWidgetHolder2x2.class, R.layout.alc_wdt_holder_2x2, "gj_dzmy", 2,
                "{\"icon\":\"file:///no/such/fish.png\",\"tips\":\"功德+1\",\"textColor\":-16777216,\"bgColor\":-2}");
        // The count starts at "0次" before any tap.
        assertEquals("0次", drawn(appWidgetId, R.id.tv_count).getText().toString());

        // a tap on the fish sends the holder the click broadcast; the count is redrawn once the icon is tried
        widgets.getViewFor(appWidgetId).findViewById(R.id.iv_icon).performClick();
        // Waits for exactly "1次", so the earlier "0次" is not mistaken for the redraw.
        assertEquals("1次", drawn(appWidgetId, R.id.tv_count, (TextView count) -> count.getText().toString().equals("1次")).getText().toString());
    }
}
