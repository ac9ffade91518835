/*
 * Walks the screens reached from a lucky day and checks what each one shows or starts. Most tests
 * go through openADaysDetail, which opens the 嫁娶 days, taps row 1 and returns that day's detail.
 * The dates activity is kept in a field so that collectButton and openCollection act on the list
 * most recently started. Every hop uses start, which checks that the intent is present and aims at
 * the expected class, builds the activity up to visible, then idles the main looper for a second
 * so posted work lands before any assertion. Tests that collect days empty CollectStore in
 * finally, because the store is shared across tests.
 */
package com.velviria.almanac.almanac.zeri;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.velviria.almanac.almanac.R;
import com.velviria.almanac.almanac.home.fragment.PagerHuangliFragment;
import com.velviria.almanac.almanac.zeri.bean.ResultData;
import com.velviria.almanac.almanac.zeri.fragment.ZeriCollectFragment;
import com.velviria.almanac.almanac.zeri.view.HunjiashuView;
import com.velviria.almanac.base.algorithmic.AlmanacDataManager;
import com.velviria.almanac.modelnterface.module.almanac.data.AlmanacData;
import com.velviria.almanac.modelnterface.module.almanac.data.ZeriType;
import com.velviria.almanac.note.activity.RenberaAddActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;
import java.util.Calendar;
import java.util.List;

import almanac.navigation.AlmanacJumper;
import app.almanac.collect.CollectStore;
import app.almanac4.YijiTabs;
import festival.FreshFestivals;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.BeijingTime;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.LocalApiServer;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.MainThread;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.ViewTexts;

/**
 * The screens a lucky day opens: its detail (from a row of the 嫁娶 days), the 婚嫁书 form (from the detail's button),
 * the 婚嫁书 card (from the form), its layout and share, the 吉时 detail and the day's almanac pages (by the routes the rows build).
 */
@RunWith(RobolectricTestRunner.class)
public class ZeriScreensTest {

    @Rule
    public BeijingTime beijing = new BeijingTime();
    /**
     * Lets a test serve a fixed body for an API path, as aDaysDetailSharesItsText does, so the
     * detail's network row is predictable.
     */
    @Rule
    public LocalApiServer server = new LocalApiServer();

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set by openADaysDetail and by the collection test, and read by collectButton and
     * openCollection, so it always points at the dates screen last built.
     */
    private ZeriDateActivity dates;

    @Before
    public void setUp() throws Exception {
        FreshFestivals.forget();
        // AsyncTask work runs inline on the calling thread, so stored and loaded data is ready
        // before the next step.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /** The 结婚 card opens the 嫁娶 days; a tap on a day opens its detail. */
    private ZeriDetailActivity openADaysDetail() {
        AlmanacJumper.openZeriDate(app, YijiTabs.findZeriType(1, 13));
        dates = Robolectric.buildActivity(ZeriDateActivity.class, shadowOf(app).getNextStartedActivity()).setup().visible().get();
        RecyclerView list = dates.findViewById(R.id.alc_zeri_date_rv);
        list.scrollToPosition(1);
        idle();
        // A tap on the row itself opens the detail; the row's collect button is a separate target
        // used by collectButton.
        list.getLayoutManager().findViewByPosition(1).performClick();
        return start(ZeriDetailActivity.class, shadowOf(dates).getNextStartedActivity());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the card is drawn
    public void aDayOfTheListOpensItsDetailThenTheMarriageFormAndCard() {
        ZeriDetailActivity detail = openADaysDetail();
        View page = detail.findViewById(R.id.home);
        List<String> texts = ViewTexts.of(page);
        // The advice heading is the string resource filled in with the matter name, so it proves
        // that the detail was built for 嫁娶.
        assertTrue(texts.toString(), texts.contains(detail.getString(R.string.alc_almanac_zeri_detail_jianyi_title, "嫁娶")));

        page.findViewById(R.id.almanac_zeri_marry_btn).performClick();
        HunJiaAdditionalActivity form = start(HunJiaAdditionalActivity.class, shadowOf(detail).getNextStartedActivity());
        ((EditText) form.findViewById(R.id.alc_zeri_hunjia_addition_name_male_edit)).setText("伯约");
        ((EditText) form.findViewById(R.id.alc_zeri_hunjia_addition_name_female_edit)).setText("一姐");
        form.findViewById(R.id.alc_zeri_hunjia_addition_build_text).performClick();
        // Building the card closes the form, so going back from the card skips the form.
        assertTrue(form.isFinishing());

        // The card activity is started by the form, so its intent sits on the form's shadow.
        HunjiashuActivity card = start(HunjiashuActivity.class, shadowOf(form).getNextStartedActivity());
        View view = cardView(card.getWindow().getDecorView());
        assertNotNull(view);
        Bitmap drawn = Bitmap.createBitmap(688, 1072, Bitmap.Config.ARGB_8888);
        // Layout and bitmap share the same 688 by 1072 size, so every pixel read below lies inside
        // what was drawn.
        view.layout(0, 0, 688, 1072);
        view.draw(new Canvas(drawn));
        boolean gold = false; // the two names are written in gold over the card
        // Scans columns 500 to 687 and rows 150 to 399 for any pixel exactly equal to the name
        // colour; both loops stop at the first match.
        for (int x = 500; x < 688 && !gold; x++) {
            for (int y = 150; y < 400 && !gold; y++) {
                gold = drawn.getPixel(x, y) == 0xFFD4AF58;
            }
        }
        assertTrue(gold);
    }

    /** 添加到日程 on a day's detail opens a new schedule that starts on that day, with the matter as its text. */
    @Test
    public void aDaysDetailAddsAScheduleOnThatDay() {
        ZeriDetailActivity detail = openADaysDetail();
        // The detail receives its day as the ResultData.Item in extra ext_data_1, and timeStamp
        // holds that day in milliseconds.
        long day = ((ResultData.Item) detail.getIntent().getSerializableExtra("ext_data_1")).timeStamp;

        detail.findViewById(R.id.almanac_zeri_schedule_btn).performClick();
        // The schedule screen is started through the application, not the detail, so its intent is
        // read from the application's shadow.
        RenberaAddActivity add = start(RenberaAddActivity.class, shadowOf(app).getNextStartedActivity());
        assertEquals("嫁娶", ((EditText) add.findViewById(R.id.alc_note_birth_content_edit)).getText().toString());
        // The pattern yyyy年MM月dd日 is 4+1+2+1+2+1 = 11 characters, so substring(0, 11) compares
        // only the date and ignores whatever time text follows it.
        assertEquals(new java.text.SimpleDateFormat("yyyy年MM月dd日").format(new java.util.Date(day)),
                ((TextView) add.findViewById(R.id.alc_note_birth_start_date_tv)).getText().toString().substring(0, 11));
    }

    /** A day's detail reads its date with the weekday, lays its rows one under another across the page, and scrolls to its buttons. */
    @Test
    public void aDaysDetailListsItsRowsOneUnderAnother() {
        ZeriDetailActivity detail = openADaysDetail();
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(((ResultData.Item) detail.getIntent().getSerializableExtra("ext_data_1")).timeStamp);
        String solar = ((TextView) detail.findViewById(R.id.almanac_zeri_gongli_tv)).getText().toString();
        // The solar line must start with 公历：, then the date and full weekday in the Chinese
        // locale, then a space before any further text.
        assertTrue(solar, solar.startsWith("公历：" + new java.text.SimpleDateFormat("yyyy年M月d日 EEEE", java.util.Locale.CHINA).format(day.getTime()) + " "));

        ViewGroup rows = detail.findViewById(R.id.almanac_zeri_bottom_container);
        assertTrue(rows.getChildCount() >= 3);
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Every row must fill the container's width, which shows that the rows are stacked one
            // under another rather than laid out side by side.
            assertEquals(rows.getWidth(), rows.getChildAt(i).getWidth());
        }
        View share = detail.findViewById(R.id.almanac_zeri_share_btn);
        View page = share;
        // Climbs from the share button to its scrolling ancestor; the loop assumes the button sits
        // inside a NestedScrollView.
        while (!(page instanceof NestedScrollView)) {
            page = (View) page.getParent();
        }
        ((NestedScrollView) page).fullScroll(View.FOCUS_DOWN);
        idle();
        // After the scroll to the bottom and an idle, a true visible rect means at least part of
        // the share button is on screen.
        assertTrue(share.getGlobalVisibleRect(new Rect()));
    }

    /** 分享 on a day's detail hands the day's text to the system's share sheet: its rows in the page's order, the 卦象's among them. */
    @Test
    public void aDaysDetailSharesItsText() throws Exception {
        // With this answer the first row reads 乾为天：元亨利贞。, using rowText's title plus full-width
        // colon plus content.
        server.answer("/api/v3/choice/advice.json", "{\"guaxiang\":{\"gua_title\":\"乾为天\",\"gua_des\":\"元亨利贞。\",\"gua_advice\":\"宜积极主动。\"}}");
        ZeriDetailActivity detail = openADaysDetail();
        ViewGroup rows = detail.findViewById(R.id.almanac_zeri_bottom_container);
        // The answer arrives asynchronously, so the main thread is idled until the row built from
        // it heads the list.
        assertTrue(MainThread.idleUntil(() -> rows.getChildCount() > 0 && rowText(rows.getChildAt(0)).equals("乾为天：元亨利贞。")));
        detail.findViewById(R.id.almanac_zeri_share_btn).performClick();
        Intent chooser = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real send intent in EXTRA_INTENT, and the shared text is read from
        // that inner intent.
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains(((TextView) detail.findViewById(R.id.almanac_zeri_nongli_tv)).getText()));
        StringBuilder laid = new StringBuilder();
        for (int i = 0; i < rows.getChildCount(); i++) {
            laid.append("\n").append(rowText(rows.getChildAt(i)));
        }
        // Each row is rebuilt with a leading newline; requiring the shared text to end with
        // exactly this string checks row content and order together.
        assertTrue(text, text.endsWith(laid.toString()));
    }

    /** The days of a matter and a day's detail have their title bar, with its back button, at the top. */
    @Test
    public void theDaysAndADaysDetailHaveTheirTitleBarAtTheTop() {
        ZeriDetailActivity detail = openADaysDetail();
        // dates was set by openADaysDetail, so both screens from that one trip are checked.
        assertTitleBarAbove(dates, dates.findViewById(R.id.alc_zeri_date_tab));
        assertTitleBarAbove(detail, detail.findViewById(R.id.home));
    }

    /** 我的收藏 and the 吉时 detail have their title bar, with its back button, over the page. */
    @Test
    public void theCollectionAndTheHourDetailHaveTheirTitleBarAtTheTop() {
        ZeriCollectActivity collect = start(ZeriCollectActivity.class, new Intent(app, ZeriCollectActivity.class));
        Calendar day = Calendar.getInstance();
        // Calendar.set with these fields keeps the current seconds and milliseconds, which nothing
        // below depends on.
        day.set(2026, Calendar.DECEMBER, 20, 10, 0);
        AlmanacJumper.openZeshiSpecial(app, YijiTabs.findZeriType(1, 13), day.getTimeInMillis());
        ZeshiSpecialActivity zeshi = start(ZeshiSpecialActivity.class, shadowOf(app).getNextStartedActivity());
        assertTitleBarAbove(collect, collect.findViewById(R.id.home));
        assertTitleBarAbove(zeshi, zeshi.findViewById(R.id.home));
    }

    /** 我的收藏's 编辑 shows each day's check box and reads 完成; 完成 removes the checked day, for good, and the 嫁娶 days offer it again. */
    @Test
    public void theCollectionsEditRemovesTheCheckedDay() {
        AlmanacJumper.openZeriDate(app, YijiTabs.findZeriType(1, 13));
        dates = start(ZeriDateActivity.class, shadowOf(app).getNextStartedActivity());
        try {
            collectButton(1).performClick();
            // Collects rows 1 and 2, so the collection starts with two days.
            collectButton(2).performClick();
            ZeriCollectActivity collect = openCollection();
            Menu menu = ((Toolbar) collect.findViewById(R.id.toolbar)).getMenu();
            assertEquals("编辑", menu.findItem(R.id.alc_menu_zeri_collect_edit).getTitle().toString());
            // The same menu item toggles edit mode; its title switches from 编辑 to 完成.
            menu.performIdentifierAction(R.id.alc_menu_zeri_collect_edit, 0);
            assertEquals("完成", menu.findItem(R.id.alc_menu_zeri_collect_edit).getTitle().toString());
            ListView list = collectedDays(collect);
            View box = list.getAdapter().getView(0, null, list).findViewById(R.id.alc_zeri_collect_item_select_cb);
            assertEquals(View.VISIBLE, box.getVisibility());
            box.performClick(); // the day collected last is listed first
            // The second press of the item, now titled 完成, leaves edit mode and removes the
            // checked day, the one from row 2.
            menu.performIdentifierAction(R.id.alc_menu_zeri_collect_edit, 0);
            idle();
            assertEquals(1, list.getCount() - list.getFooterViewsCount());
            // The collection hands RESULT_OK back to the screen that opened it once a day has been
            // removed.
            assertEquals(Activity.RESULT_OK, shadowOf(collect).getResultCode());

            // A newly built collection reads the store again, so one row here shows that the
            // removal was kept.
            ListView reopened = collectedDays(openCollection());
            assertEquals(1, reopened.getCount() - reopened.getFooterViewsCount());
            AlmanacJumper.openZeriDate(app, YijiTabs.findZeriType(1, 13));
            dates = start(ZeriDateActivity.class, shadowOf(app).getNextStartedActivity());
            // Row 1 is still collected and shows 已收藏, while row 2's button reads 收藏 again because
            // its day was removed.
            assertEquals("已收藏", collectButton(1).getText().toString());
            assertEquals("收藏", collectButton(2).getText().toString());
        } finally {
            for (ResultData.Item item : CollectStore.getInstance(app).queryAll()) CollectStore.getInstance(app).deleteItem(item);
        }
    }

    /**
     * Scrolls and idles before the lookup because findViewByPosition returns null for rows not yet
     * laid out; returns the row's collect button.
     */
    private TextView collectButton(int position) {
        RecyclerView days = dates.findViewById(R.id.alc_zeri_date_rv);
        days.scrollToPosition(position);
        idle();
        return days.getLayoutManager().findViewByPosition(position).findViewById(R.id.almanac_zeri_item_commit);
    }

    private ZeriCollectActivity openCollection() {
        AlmanacJumper.openZeriCollect(dates);
        return start(ZeriCollectActivity.class, shadowOf(dates).getNextStartedActivity());
    }

    private static ListView collectedDays(ZeriCollectActivity collect) {
        return ((ZeriCollectFragment) collect.getSupportFragmentManager().findFragmentById(R.id.home)).getListView();
    }

    /**
     * Asserts a back icon on the bar, a bar with real height, and a bar bottom no lower than the
     * view's top in window terms: a bar at 0 with height 56 needs the view at 56 or below.
     */
    private static void assertTitleBarAbove(Activity page, View below) {
        Toolbar bar = page.findViewById(R.id.toolbar);
        assertNotNull(bar.getNavigationIcon());
        int[] barAt = new int[2];
        int[] belowAt = new int[2];
        bar.getLocationInWindow(barAt);
        below.getLocationInWindow(belowAt);
        assertTrue(bar.getHeight() > 0 && barAt[1] + bar.getHeight() <= belowAt[1]);
    }

    /**
     * Joins a row's title and content with a full-width colon, the same form the shared text uses.
     */
    private static String rowText(View row) {
        return ((TextView) row.findViewById(R.id.almanac_zeri_detail_title_tv)).getText() + "："
                + ((TextView) row.findViewById(R.id.almanac_zeri_detail_content_tv)).getText();
    }

    @Test
    public void theHourDetailShowsTheMatterAndDay() {
        ZeriType type = YijiTabs.findZeriType(1, 13);
        Calendar day = Calendar.getInstance();
        day.set(2026, Calendar.DECEMBER, 20, 10, 0);
        AlmanacJumper.openZeshiSpecial(app, type, day.getTimeInMillis());
        ZeshiSpecialActivity zeshi = start(ZeshiSpecialActivity.class, shadowOf(app).getNextStartedActivity());
        List<String> texts = ViewTexts.of(zeshi.findViewById(R.id.home));
        // The hour detail's heading is its own string resource filled in with the matter name.
        assertTrue(texts.toString(), texts.contains(zeshi.getString(R.string.alc_almanac_zeshi_detail_jianyi_title, "嫁娶")));
    }

    @Test
    public void theAlmanacPagesOpenOnTheDayPassed() {
        Calendar day = Calendar.getInstance();
        day.set(2026, Calendar.DECEMBER, 20, 10, 0);
        AlmanacJumper.openHuangli(app, day.getTimeInMillis());
        HuangliActivity huangli = start(HuangliActivity.class, shadowOf(app).getNextStartedActivity());
        PagerHuangliFragment pages = (PagerHuangliFragment) huangli.getSupportFragmentManager().findFragmentById(R.id.home);
        // Only the day of the year is compared, so the hour and the leftover seconds in the
        // calendar make no difference.
        assertEquals(day.get(Calendar.DAY_OF_YEAR), pages.getCurrentDate().get(Calendar.DAY_OF_YEAR));
        AlmanacData data = AlmanacDataManager.getAlmanacData(huangli, day);
        boolean lunarDay = false;
        // Looks for any text ending in the lunar month and day that AlmanacDataManager gives for
        // the same calendar; |= keeps the flag true once one matches.
        for (String text : ViewTexts.of(pages.requireView())) {
            lunarDay |= text.endsWith(data.lunarMonthStr + data.lunarDayStr);
        }
        assertTrue(ViewTexts.of(pages.requireView()).toString(), lunarDay);
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        assertNotNull(intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup() brings the activity to resumed and visible() attaches its window, so views have
        // sizes and window positions.
        T activity = Robolectric.buildActivity(type, intent).setup().visible().get();
        idle();
        return activity;
    }

    /**
     * Depth-first search of the view tree; returns the first HunjiashuView found, or null when
     * there is none.
     */
    private static View cardView(View view) {
        if (view instanceof HunjiashuView) return view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = cardView(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void idle() {
        // Moves the main looper's clock on by one second and runs every task that falls due,
        // including delayed posts inside that second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
