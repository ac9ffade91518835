/*
 * Opens the 吉神/凶神 detail screen from an intent that carries a time in milliseconds, a boolean and
 * a tab index. It then reads the analysis text from the fragment the ViewPager shows on that tab.
 * Before each test the festival state is forgotten and the config and almanac cache are reloaded
 * for the current application. The second test first walks forward day by day to a date whose
 * almanac lists 凶神, so its check runs on a non-empty list.
 */
package com.velviria.almanac.almanac.calravio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.velviria.almanac.almanac.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Calendar;


import app.util4.AppConfig;
import com.velviria.almanac.base.algorithmic.AlmanacDataManager;
import festival.FreshFestivals;

/** The 吉神/凶神 detail screen opens on the tab the caller asks for, explaining that day's gods. */
@RunWith(RobolectricTestRunner.class)
public class TabCardDetailActivityTest {

    /** The almanac and FestivalDatabase keep the first test's application and region for the process. */
    @Before
    public void freshAlmanac() throws Exception {
        FreshFestivals.forget();
        AppConfig.loadConfig(RuntimeEnvironment.getApplication());
        AlmanacDataManager.resetCache(RuntimeEnvironment.getApplication());
    }

    @Test
    public void opensOnTheRequestedTabWithTheDaysXiongshen() {
        // "ext_data_1" carries the day in milliseconds and "ext_data_2" the tab; the test expects
        // tab 1 to be current.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TabCardDetailActivity.class)
                .putExtra("ext_data_1", 1718236800000L).putExtra("ext_data", false).putExtra("ext_data_2", 1);
        TabCardDetailActivity activity = Robolectric.buildActivity(TabCardDetailActivity.class, intent).setup().get();
        // Lets work the screen posted during setup finish before the pager and its fragment are
        // read.
        ShadowLooper.idleMainLooper();

        ViewPager pager = activity.findViewById(R.id.alc_tabcard_viewpager);
        assertEquals(1, pager.getCurrentItem());
        // FragmentPagerAdapter tags its pages "android:switcher:<pager id>:<position>", so the
        // ":1" suffix selects the page of the second tab.
        TextView text = activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + pager.getId() + ":1")
                .requireView().findViewById(R.id.alc_tabcard_analysis_text);
        // The text must open with the 凶神 heading; the whole text is the failure message.
        assertTrue(text.getText().toString(), text.getText().toString().startsWith("凶神宜忌："));
    }

    /** Each of the day's 凶神 is named once before its explanation (白虎凶神，…, not 白虎白虎：凶神，…). */
    @Test
    public void eachXiongshenIsNamedOnceBeforeItsExplanation() {
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(1718236800000L);
        // Adds one day per pass and stops at the first day whose xiongshen field is not empty.
        while (TextUtils.isEmpty(AlmanacDataManager.getSimpleAlmanacData(RuntimeEnvironment.getApplication(), day).xiongshen)) {
            day.add(Calendar.DATE, 1);
        }
        // The day's 凶神 are '#'-separated; only the first one is checked, e.g. "白虎#…" gives "白虎".
        String god = AlmanacDataManager.getSimpleAlmanacData(RuntimeEnvironment.getApplication(), day).xiongshen.split("#")[0];
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TabCardDetailActivity.class)
                .putExtra("ext_data_1", day.getTimeInMillis()).putExtra("ext_data", false).putExtra("ext_data_2", 1);
        TabCardDetailActivity activity = Robolectric.buildActivity(TabCardDetailActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();

        ViewPager pager = activity.findViewById(R.id.alc_tabcard_viewpager);
        String text = ((TextView) activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + pager.getId() + ":1")
                .requireView().findViewById(R.id.alc_tabcard_analysis_text)).getText().toString();
        // For 白虎 the text must contain "白虎凶神，" and must never contain "白虎白虎".
        assertTrue(text, text.contains(god + "凶神，") && !text.contains(god + god));
    }
}
