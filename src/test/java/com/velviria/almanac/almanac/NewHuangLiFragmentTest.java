/*
 * Runs the home screen under Robolectric and checks its almanac tab. After a tap on the first tab,
 * the almanac fragment must be visible, the view model must hold today, and the shown texts must
 * include today's solar day and lunar month and day as AlmanacDataManager computes them. Setup
 * fixes the shared option under Beijing time and then moves the default zone to New York, so today
 * must be found after the zone has changed. Two more tests follow taps: the toolbar's button to
 * BaZi, and a festival label to that day's festival page.
 */
package com.velviria.almanac.almanac;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.velviria.alg.huangli.core.HuangLiFactory;
import com.velviria.almanac.almanac.fes.FestDetailActivity;
import com.velviria.almanac.almanac.view.NewHuangliContainer;
import com.velviria.almanac.base.algorithmic.AlmanacDataManager;
import com.velviria.almanac.main.HomeActivity;
import com.velviria.almanac.main.vm.MainActivityVm;
import com.velviria.almanac.modelnterface.module.almanac.data.AlmanacData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import app.calendar.CalendarUtils;

import festival.FreshFestivals;
import oms.mmc.util.ChineseConverter;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.R;
import services.AppServices;

/**
 * The home screen opens on its 黄历 tab, made by the almanac service: today's almanac day is shown, also when the
 * time zone changed since the app started (the pages' days are counted from a first day fixed at the start); its
 * toolbar's BaZi button opens BaZi.
 */
@RunWith(RobolectricTestRunner.class)
public class NewHuangLiFragmentTest {

    /**
     * The default zone before each test, put back in restoreZone so that later tests keep their
     * own zone.
     */
    private TimeZone saved;

    @Before
    public void freshFestivals() throws Exception {
        FreshFestivals.forget();
        saved = TimeZone.getDefault();
        // the app starts in Beijing time and fixes its first page day; then the zone moves to New York
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
        // sharedOption() is first called while the zone is Asia/Shanghai, so what it fixes at that
        // call is fixed on Beijing time before the zone moves.
        HuangLiFactory.sharedOption();
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(saved);
    }

    @Test
    public void almanacTabShowsToday() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().visible().get();
        home.findViewById(R.id.tvTab1).performClick();
        // Runs the main looper's pending tasks so that the fragment change started by the click
        // has happened before the lookup.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment page = home.getSupportFragmentManager().findFragmentByTag(HomeActivity.KEY_ALMANAC);
        assertTrue(page instanceof NewHuangLiFragment && page.isVisible());
        // Calendar.getInstance() is now in New York time, and isSameDay compares that day with the
        // date the view model holds.
        assertTrue(CalendarUtils.isSameDay(Calendar.getInstance(), new ViewModelProvider(home).get(MainActivityVm.class).getDateObserver().getValue()));

        // The expected values come from the same service, asked for today in New York time.
        AlmanacData today = AlmanacDataManager.getAlmanacData(home, Calendar.getInstance());
        List<String> texts = new ArrayList<>();
        collect(page.requireView(), texts);
        boolean lunarDay = false;
        for (String text : texts) {
            // A text may carry more before the lunar month and day, so only its end is matched.
            // The solar day must match a whole text.
            lunarDay |= text.endsWith(today.lunarMonthStr + today.lunarDayStr);
        }
        assertTrue(texts.toString(), lunarDay && texts.contains(String.valueOf(today.solarDay)));
    }

    @Test
    public void theToolbarsBaZiButtonOpensBaZi() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().visible().get();
        home.findViewById(R.id.tvTab1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment page = home.getSupportFragmentManager().findFragmentByTag(HomeActivity.KEY_ALMANAC);
        // The started intent is compared by class name with the main activity class that the BaZi
        // service reports.
        page.requireView().findViewById(R.id.ivAdvert).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(AppServices.getInstance().getBaZiService().getMainActivityClass().getName(), started.getComponent().getClassName());
    }

    /** A tap on the day's festivals opens the festival page of that day (国庆节 on 10-01). */
    @Test
    public void festivalTapOpensThatDay() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        Calendar day = Calendar.getInstance();
        // Only the date fields are set, so the zone stays New York from setup.
        day.set(2024, Calendar.OCTOBER, 1, 12, 0);
        // The container is built directly, with a null attribute set and outside any layout, and
        // filled through setData.
        NewHuangliContainer page = new NewHuangliContainer(activity, null);
        page.setData(AlmanacDataManager.getAlmanacData(activity, day));
        page.findViewById(R.id.tvFestival).performClick();

        // The intent the tap started is fed to a new FestDetailActivity, so the day reaches the
        // festival page only through that intent.
        FestDetailActivity fest = Robolectric.buildActivity(FestDetailActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        ListView names = fest.findViewById(R.id.alc_base_listview);
        List<Object> shown = new ArrayList<>();
        for (int i = 0; i < names.getAdapter().getCount(); i++) shown.add(names.getAdapter().getItem(i));
        // The shown names are converted to simplified script before the check, so a name shown in
        // traditional script also matches.
        assertTrue(shown.toString(), ChineseConverter.toSimplified(shown.toString()).contains("国庆节"));
    }

    /**
     * Walks the view tree depth first. isShown() drops a TextView that is hidden itself or inside
     * a hidden parent, so only visible text is collected.
     */
    private static void collect(View view, List<String> out) {
        if (view instanceof TextView && view.isShown()) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
