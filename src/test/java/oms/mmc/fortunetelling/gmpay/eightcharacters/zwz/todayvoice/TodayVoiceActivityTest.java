/*
 * Opens the today page through AlmanacLauncher.openTodayPage and checks that the started intent
 * names TodayVoiceActivity. It then builds that activity from the intent and checks three things:
 * the date text matches one built from the current calendar, the checkbox is checked, and the yi
 * text is not empty. A noon clock from BeijingTime keeps the day fixed, and the festival store is
 * reset before each test.
 */
package oms.mmc.fortunetelling.gmpay.eightcharacters.zwz.todayvoice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

import app.route2.AlmanacLauncher;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.BeijingTime;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.R;

/** The gm route group opens the today page (behind the gm service's route); it shows today's date and yi/ji. */
@RunWith(RobolectricTestRunner.class)
public class TodayVoiceActivityTest {

    /** Noon: today stays today while the test runs. */
    @Rule
    public final BeijingTime noon = new BeijingTime(12, 0);

    @Before
    public void freshFestivalDatabase() throws Exception {
        // Runs before the activity reads any festival data, so each test starts with a freshly
        // made festival database.
        festival.FreshFestivals.forget();
    }

    @Test
    public void todayPageShowsToday() {
        Application app = RuntimeEnvironment.getApplication();
        AlmanacLauncher.openTodayPage(app, true);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(TodayVoiceActivity.class.getName(), started.getComponent().getClassName());

        TodayVoiceActivity page = Robolectric.buildActivity(TodayVoiceActivity.class, started).setup().get();
        Calendar now = Calendar.getInstance();
        // Calendar months count from zero, hence the +1. There is no zero padding, so the third
        // month gives 3月, not 03月.
        String date = now.get(Calendar.YEAR) + "年" + (now.get(Calendar.MONTH) + 1) + "月" + now.get(Calendar.DAY_OF_MONTH) + "日";
        assertEquals(date, ((TextView) page.findViewById(R.id.alc_today_voice_date_tv)).getText().toString());
        // openTodayPage was called with true, and the checkbox is expected to be checked as a
        // result.
        assertTrue(((CheckBox) page.findViewById(R.id.alc_today_voice_checkbox)).isChecked());
        assertTrue(((TextView) page.findViewById(R.id.alc_today_voice_yi_tv)).getText().length() > 0);
    }
}
