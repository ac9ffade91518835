/*
 * Exercises the feature module's pages the way the app reaches them. Each test opens a page
 * through the feature provider from AppServices, builds the started intent with Robolectric and
 * reads views once the page settles. Network calls go to the LocalApiServer rule, which each test
 * primes with JSON per path before opening the page; MainThread.idleUntil then pumps the main
 * looper until the answer is bound. Helpers walk the view tree to count list items, gather texts
 * and check where a title bar sits. One test changes the shared ArchivesRepository record and puts
 * the earlier one back in finally.
 */
package com.velviria.almanac.feature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.talvavan.pay.model.RecordModel;
import com.velviria.almanac.feature.garratix.bean.GarraTixDetailX;
import com.velviria.almanac.feature.garratix.ui.GarraTixGodDetailsActivity;
import com.velviria.almanac.feature.garratix.vm.GarraTixGodDetailsVm;
import com.velviria.almanac.feature.vip.activity.VipIntroActivity;
import com.velviria.almanac.feature.vip.fragment.VipDetailFragment;
import com.velviria.almanac.feature.vip.fragment.VipSubFragment;
import com.velviria.almanac.feature.wallpaper.activity.WallpaperPreviewActivity;
import com.velviria.almanac.feature.wallpaper.dialog.DownloadDialog;
import com.velviria.almanac.feature.xingzuo.fm.XingZuoYunShiFm;
import com.velviria.almanac.feature.xingzuo.ui.XingZuoYunShiUI;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.velviria.almanac.feature.dream.ui.DreamMainActivity;
import com.velviria.almanac.feature.dream.ui.DreamSearchActivity;
import com.velviria.almanac.feature.folklore.ui.FolkloreMainActivity;

import java.util.ArrayList;
import java.util.List;

import app.push.VipHelper;
import app.vip.ArchivesRepository;
import kotlin.Unit;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.LocalApiServer;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.MainThread;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.ViewTexts;
import services.AppServices;
import welletor.AlmanacService;

/** The feature module's screens, opened through its service /feature_module/service/main as the app opens them. */
@RunWith(RobolectricTestRunner.class)
public class FeatureModuleTest {

    /**
     * The field is initialised per test instance and JUnit makes a new instance for each test, so
     * answers primed in one test never reach the next.
     */
    @Rule
    public final LocalApiServer server = new LocalApiServer();

    /**
     * Depth-first walk that collects every RecyclerView under the view. It does not descend into a
     * RecyclerView it has found, so lists nested inside rows are not collected.
     */
    private static void lists(View view, List<RecyclerView> found) {
        if (view instanceof RecyclerView) found.add((RecyclerView) view);
        else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) lists(((ViewGroup) view).getChildAt(i), found);
        }
    }

    /** The item counts of the screen's lists, in layout order. */
    private static List<Integer> counts(android.app.Activity page) {
        List<RecyclerView> found = new ArrayList<>();
        lists(page.getWindow().getDecorView(), found);
        List<Integer> counts = new ArrayList<>();
        // A list with no adapter yet counts 0, so polling before binding returns a count instead
        // of throwing.
        for (RecyclerView list : found) counts.add(list.getAdapter() == null ? 0 : list.getAdapter().getItemCount());
        return counts;
    }

    /** The dream page lists the categories and hot dreams the server answers, and searches the keyword typed. */
    @Test
    public void dreamPageListsAndSearches() throws Exception {
        // Two categories and one hot dream, so the page should show one list of 2 items and one of
        // 1.
        server.answer("/algorithm/tool/jiemeng/title", "{\"code\":\"200\",\"msg\":\"ok\",\"data\":{\"cate\":[{\"key\":\"1\",\"value\":\"动物\"},"
                + "{\"key\":\"2\",\"value\":\"人物\"}],\"hot\":[{\"id\":\"7\",\"keyword\":\"梦见蛇\"}]}}");
        Application app = RuntimeEnvironment.getApplication();
        AppServices.getInstance().getFeatureProvider().openDreamMain(app);
        DreamMainActivity page = Robolectric.buildActivity(DreamMainActivity.class, started(app)).setup().get();

        // Waits for the 2-item list to appear; the hot dreams come in the same response, so both
        // counts are then checked together.
        MainThread.idleUntil(() -> counts(page).contains(2));
        assertTrue(counts(page).toString(), counts(page).contains(2) && counts(page).contains(1));
        ((EditText) page.findViewById(R.id.etSearch)).setText("蛇");
        page.findViewById(R.id.btnSearch).performClick();
        Intent search = shadowOf(page).getNextStartedActivity();
        assertEquals(DreamSearchActivity.class.getName(), search.getComponent().getClassName());
        // Only the string form of the extras is checked, so the test holds whatever key the
        // keyword travels under.
        assertTrue(search.getExtras().toString(), search.getExtras().toString().contains("蛇"));
    }

    /** The omens page lists the day's omens the server answers. */
    @Test
    public void folklorePageListsTheDaysOmens() throws Exception {
        server.answer("/algorithm/omen/day", "{\"code\":\"200\",\"msg\":\"ok\",\"data\":[{\"id\":\"1\",\"omen\":\"左眼跳\",\"omen_result\":\"吉\"},"
                + "{\"id\":\"2\",\"omen\":\"右眼跳\",\"omen_result\":\"凶\"}]}");
        Application app = RuntimeEnvironment.getApplication();
        AppServices.getInstance().getFeatureProvider().openFolkloreMain(app);
        FolkloreMainActivity page = Robolectric.buildActivity(FolkloreMainActivity.class, started(app)).setup().get();

        // The two omens in the answer give the 2-item list being waited for.
        MainThread.idleUntil(() -> counts(page).contains(2));
        assertTrue(counts(page).toString(), counts(page).contains(2));
    }

    /**
     * Reads and consumes the next intent started on the application, where provider calls given
     * the application record their starts.
     */
    private Intent started(Application app) {
        return shadowOf(app).getNextStartedActivity();
    }

    /** Without a purchase the VIP page offers the subscription instead of the member's details. */
    @Test
    public void vipIntroOffersSubscriptionWhenUnpaid() {
        Application app = RuntimeEnvironment.getApplication();
        AppServices.getInstance().getFeatureProvider().openVipIntroUI(app, 0);
        Intent intent = started(app);
        assertEquals(VipIntroActivity.class.getName(), intent.getComponent().getClassName());

        VipIntroActivity page = Robolectric.buildActivity(VipIntroActivity.class, intent).setup().get();
        // Lets pending main-thread work run before the fragment in R.id.frameLayout is checked.
        ShadowLooper.idleMainLooper();
        assertTrue(page.getSupportFragmentManager().findFragmentById(R.id.frameLayout) instanceof VipSubFragment);
    }

    private static List<String> plans(Activity page) {
        List<String> plans = new ArrayList<>();
        // Keeps every text on the page that contains 會員, in view-tree order, so the first entry is
        // the first plan laid out.
        for (String text : ViewTexts.of(page.getWindow().getDecorView())) if (text.contains("會員")) plans.add(text);
        return plans;
    }

    /** The VIP page lists the store's plans, the yearly first; 开通会员 orders its pay point by Google Play, and the store answers cancelled. */
    @Test
    public void theVipPageListsItsPlansAndAPurchaseEndsCancelled() throws Exception {
        List<String> ordered = new ArrayList<>();
        // Primes the purchase calls in the order they are made: channels, installation, order,
        // then charge. The order handler also records each request's form body before answering.
        server.answer("/order_app/apps/10207/channels", "{\"list\":[{\"id\":\"c1\",\"mark\":\"google_iap\",\"name\":\"Google Play\"}]}");
        server.answer("/order_app/installations", "{\"id\":\"i1\"}");
        server.answer("/order_app/orders", request -> {
            ordered.add(LocalApiServer.form(request));
            return "{\"order_id\":\"o1\",\"status\":\"created\"}";
        });
        server.answer("/order_app/iap/charge", "{\"iap_product\":\"vip_year_v1_29.9\",\"payment_id\":\"pm1\"}");
        Application app = RuntimeEnvironment.getApplication();
        AppServices.getInstance().getFeatureProvider().openVipIntroUI(app, 0);
        VipIntroActivity page = Robolectric.buildActivity(VipIntroActivity.class, started(app)).setup().get();

        assertTrue(MainThread.idleUntil(() -> counts(page).contains(2)));
        // idleUntil returns false if the condition never holds, so the assert fails unless the
        // yearly plan comes first among the 會員 texts.
        assertTrue(MainThread.idleUntil(() -> plans(page).size() > 0 && plans(page).get(0).startsWith("年度會員")));
        page.findViewById(R.id.btnBuy).performClick();

        // The flow's outcome is read from the latest toast, which must become 取消支付.
        assertTrue(MainThread.idleUntil(() -> "取消支付".equals(ShadowToast.getTextOfLatestToast())));
        // One tap must post exactly one order; its form body is checked as text for 102420483 and
        // module=vip.
        assertEquals(1, ordered.size());
        assertTrue(ordered.get(0), ordered.get(0).contains("102420483") && ordered.get(0).contains("module=vip"));
    }

    /** A server-sent "vip_pay" module, handled on a screen, opens the VIP page through the VIP service. */
    @Test
    public void vipPayModuleOpensTheVipPage() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        // The lambda is the callback, returning Unit as a Kotlin function type requires when it is
        // called from Java.
        VipHelper.INSTANCE.dispatchModule(screen, "vip_pay", null, false, () -> Unit.INSTANCE);
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(VipIntroActivity.class.getName(), intent.getComponent().getClassName());
    }

    /** 解梦 and a dream, 档案, 古籍课程 and the VIP page a member sees have their title bar (返回) at the top, over the page. */
    @Test
    public void thePagesHaveTheirTitleBarAtTheTop() throws Exception {
        // Pages are started from an AppCompatActivity host, so their intents are read from the
        // host rather than from the application.
        Activity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AlmanacService features = AppServices.getInstance().getFeatureProvider();
        features.openDreamMain(host);
        // Dream pages name their bar vTitleBar over vLoadView; the archives and course pages use
        // titleBar over stateView.
        assertBarOver(opened(host), R.id.vTitleBar, R.id.vLoadView);
        features.openDreamDetails(host, "7");
        assertBarOver(opened(host), R.id.vTitleBar, R.id.vLoadView);
        features.openArchivesMain(host);
        assertBarOver(opened(host), R.id.titleBar, R.id.stateView);
        features.openBookCourseMain(host);
        assertBarOver(opened(host), R.id.titleBar, R.id.stateView);
        // a member's VIP page, which VipIntroActivity and the VIP tab show a member
        AppCompatActivity vip = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow attaches the fragment at once; the looper is then idled so pending main-thread
        // work runs before the bar is measured.
        vip.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new VipDetailFragment()).commitNow();
        ShadowLooper.idleMainLooper();
        assertBarOver(vip, R.id.actionBar, R.id.stateView);
    }

    private static Activity opened(Activity host) throws Exception {
        Intent intent = shadowOf(host).getNextStartedActivity();
        // Builds whichever screen the intent names by loading its class by name, so one helper
        // serves every page.
        Activity page = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        ShadowLooper.idleMainLooper();
        return page;
    }

    private static void assertBarOver(Activity page, int bar, int below) {
        View barView = page.findViewById(bar);
        // Passes when the bar has been laid out with some height and ends at or above the top of
        // the view below it; the page's class name is the failure message.
        assertTrue(page.getClass().getSimpleName(), barView.getHeight() > 0 && barView.getBottom() <= page.findViewById(below).getTop());
    }

    /** Shaking before a god draws a lot in the god's range (here the one lot 100) and names it in Chinese numerals. */
    @Test
    public void lotGodShakeDrawsALot() {
        Application app = RuntimeEnvironment.getApplication();
        AppServices.getInstance().getFeatureProvider().openGarraTixGodDetails(app, "guanyin");
        Intent intent = started(app);
        GarraTixGodDetailsActivity page = Robolectric.buildActivity(GarraTixGodDetailsActivity.class, intent).setup().get();

        GarraTixGodDetailsVm vm = new ViewModelProvider(page).get(GarraTixGodDetailsVm.class);
        // The two 100 values give a range from 100 to 100, so the draw has only one possible
        // outcome.
        vm.getMCurBean().setValue(new GarraTixDetailX("1", "guanyin", "观音", null, null, null, null, null, null, null, 100, 100, null));
        page.findViewById(R.id.btnShake).performClick();
        // Advances the main looper's clock by 8 seconds so that delayed work started by the shake
        // runs before the label is read.
        ShadowLooper.idleMainLooper(8, TimeUnit.SECONDS);

        // 100 written in Chinese numerals is 一百, which gives 第一百签.
        assertEquals("第一百签", ((TextView) page.findViewById(R.id.tvSignCount)).getText().toString());
    }

    /** The wallpaper preview keeps the chosen wallpaper and draws the four pillars of the current record. */
    @Test
    public void wallpaperPreviewShowsFourPillars() throws Exception {
        server.answer("/fees/lhl/wallpaper", "{\"code\":\"200\",\"msg\":\"ok\",\"data\":{\"wallpaper\":[{\"id\":\"41\",\"title\":\"花开富贵\"},{\"id\":\"42\",\"title\":\"福星高照\"}]}}");
        // Remembers the current record so that finally can restore it for the tests that follow.
        RecordModel before = ArchivesRepository.INSTANCE.getLiveRecord().getValue();
        Calendar birth = Calendar.getInstance();
        // Calendar.set leaves the milliseconds as they were; only the fields set here feed the
        // record.
        birth.set(1977, Calendar.MAY, 10, 4, 0, 0);
        ArchivesRepository.INSTANCE.saveRecord(ArchivesRepository.INSTANCE.createRecord("张三", "male", birth), false);
        try {
            Application app = RuntimeEnvironment.getApplication();
            AppServices.getInstance().getFeatureProvider().openWallpaperPreview(app, "42");
            WallpaperPreviewActivity page = Robolectric.buildActivity(WallpaperPreviewActivity.class, started(app)).setup().visible().get();

            // 简介 tells of the wallpaper chosen, once the list has come
            View intro = page.findViewById(R.id.btnIntro);
            // Waiting on the button's enabled state is the signal that the server's wallpaper list
            // has been received.
            MainThread.idleUntil(intro::isEnabled);
            intro.performClick();
            Fragment dialog = page.getSupportFragmentManager().findFragmentByTag("WallpaperIntroDialog");
            // Id 42 in the answer is 福星高照, so the dialog must describe the chosen wallpaper rather
            // than the first one, 花开富贵.
            MainThread.idleUntil(() -> ViewTexts.of(dialog.requireView()).contains("福星高照"));
            assertTrue(ViewTexts.of(dialog.requireView()).toString(), ViewTexts.of(dialog.requireView()).contains("福星高照"));
            // 丁巳年: the year's stem is the fourth, 丁, and its branch the sixth, 巳
            assertEquals(R.mipmap.wallpaper_tiangan_4, shadowOf(((ImageView) page.findViewById(R.id.ivTianGan1)).getDrawable()).getCreatedFromResId());
            // getCreatedFromResId gives the resource a drawable was loaded from, so the pillar
            // images are compared by resource rather than by pixels.
            assertEquals(R.mipmap.wallpaper_dizhi_6, shadowOf(((ImageView) page.findViewById(R.id.ivDiZhi1)).getDrawable()).getCreatedFromResId());
            for (int id : new int[]{R.id.ivTianGan2, R.id.ivTianGan3, R.id.ivTianGan4, R.id.ivDiZhi2, R.id.ivDiZhi3, R.id.ivDiZhi4}) {
                // The other three pillars are only checked to have a drawable.
                assertTrue(((ImageView) page.findViewById(id)).getDrawable() != null);
            }
        } finally {
            // Runs even when an assert fails, so the record saved above never carries into later
            // tests.
            ArchivesRepository.INSTANCE.saveRecord(before, false);
        }
    }

    /** The wallpaper download offer stays up when the screen turns. */
    @Test
    public void wallpaperDownloadOfferOutlivesTheScreenBeingRecreated() {
        ActivityController<AppCompatActivity> screen = Robolectric.buildActivity(AppCompatActivity.class).setup();
        // The check below finds the dialog by the tag DownloadDialog, so show must add it under
        // that tag.
        new DownloadDialog(() -> Unit.INSTANCE).show(screen.get().getSupportFragmentManager());
        // recreate rebuilds the activity from saved state; the fragment manager must restore the
        // dialog, so a DownloadDialog is expected under the same tag.
        screen.recreate();
        assertTrue(screen.get().getSupportFragmentManager().findFragmentByTag("DownloadDialog") instanceof DownloadDialog);
    }

    /** The constellation page shows seven day pages, today first, each a day fortune page. */
    @Test
    public void constellationShowsSevenDays() {
        XingZuoYunShiUI page = Robolectric.buildActivity(XingZuoYunShiUI.class).setup().get();
        ShadowLooper.idleMainLooper();

        TabLayout tabs = page.findViewById(R.id.tabDayLayout);
        // Seven tabs and, below, seven pager pages: one per day starting from today.
        assertEquals(7, tabs.getTabCount());
        assertEquals("今天", ((TextView) tabs.getTabAt(0).getCustomView().findViewById(R.id.tvTab)).getText().toString());
        assertEquals("明天", ((TextView) tabs.getTabAt(1).getCustomView().findViewById(R.id.tvTab)).getText().toString());
        ViewPager2 pager = page.findViewById(R.id.viewPager);
        assertEquals(7, pager.getAdapter().getItemCount());
        // ViewPager2 creates its fragments only as pages are needed, so the test looks for at
        // least one day fragment rather than counting them.
        assertTrue(page.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof XingZuoYunShiFm));
    }

    /** Today's page shows the reading the server answers for the person's sign on the day. */
    @Test
    public void constellationDayShowsTheSignsReading() throws Exception {
        // The reading sits in a data object nested inside another data object, and code is a
        // number here rather than a string as in the other answers.
        server.answer("/algorithm/v1/xingzuoyunshi", "{\"code\":200,\"msg\":\"ok\",\"data\":{\"code\":200,\"msg\":\"ok\","
                + "\"data\":{\"todayYunShi\":{\"generalStar\":4,\"generalComment\":\"今天宜静不宜动\"}}}}");
        XingZuoYunShiUI page = Robolectric.buildActivity(XingZuoYunShiUI.class).setup().get();
        TextView reading = page.findViewById(R.id.tvComprehensive);
        // Polls until the nested generalComment has been bound to tvComprehensive.
        assertTrue(MainThread.idleUntil(() -> reading.getText().toString().equals("今天宜静不宜动")));
        assertEquals("综合运势", ((TextView) page.findViewById(R.id.tvFortuneTitle)).getText().toString());
    }
}
