/*
 * Opens FestivalRemindActivity with an intent whose TYPE is 2 and whose Data is a Calendar. The
 * test reads the lunar month, day and year, the festival name and the two action labels from its
 * view binding. Before each test, cached festivals are dropped, the language and region
 * preferences are set, the config is loaded again and the almanac cache is reset, in that order.
 * The activity therefore builds its data under these settings, and the cache is reset again
 * afterwards so the next test does not reuse it.
 */
package com.velviria.almanac.main.ui;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;

import com.velviria.almanac.base.algorithmic.AlmanacDataManager;
import com.velviria.almanac.main.R;
import com.velviria.almanac.main.databinding.MainActivityFestivalRemindBinding;
import com.velviria.almanac.util.res.AlmanacPreferences;

import java.util.Calendar;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.util4.AppConfig;
import festival.FreshFestivals;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.BeijingTime;

@RunWith(RobolectricTestRunner.class)
public class FestivalRemindActivityTest {

    @Rule
    public final BeijingTime beijingTime = new BeijingTime();
    private Context app;

    @Before
    public void simplifiedChineseInBeijing() throws Exception {
        FreshFestivals.forget();
        app = RuntimeEnvironment.getApplication();
        AlmanacPreferences.setLanguage(app, 1);
        AlmanacPreferences.setRegion(app, 0);
        AppConfig.loadConfig(app);
        // Comes after the preference changes, so almanac data is rebuilt with them.
        AlmanacDataManager.resetCache(app);
    }

    @After
    public void restore() {
        // Keeps this test's cached almanac data from reaching the next test.
        AlmanacDataManager.resetCache(app);
    }

    @Test
    public void theFestivalReminderShowsItsLunarDayAndTheFestivalOfItsType() {
        Calendar chunJie = Calendar.getInstance();
        // clear zeroes every field, including milliseconds, so only the fields set next decide the
        // moment.
        chunJie.clear();
        chunJie.set(2024, Calendar.FEBRUARY, 10, 9, 0, 0);
        // The Calendar travels as a Serializable extra under "Data", next to TYPE.
        Intent intent = new Intent(app, FestivalRemindActivity.class).putExtra("TYPE", 2).putExtra("Data", chunJie);

        FestivalRemindActivity activity = Robolectric.buildActivity(FestivalRemindActivity.class, intent).setup().get();
        MainActivityFestivalRemindBinding binding = activity.getViewBinding();

        assertEquals("正月", binding.tvLunarMonth.getText().toString());
        assertEquals("初一", binding.tvLunarDay.getText().toString());
        assertEquals("甲辰年", binding.tvLunarYear.getText().toString());
        assertEquals("春节", binding.tvFestival.getText().toString());
        // Traditional festivals (type 2) offer the two prayer actions.
        assertEquals(activity.getString(R.string.main_qifu_shangxiang), binding.tvWNL.getText().toString());
        assertEquals(activity.getString(R.string.main_qifu_diandeng), binding.tvYunShi.getText().toString());
    }
}
