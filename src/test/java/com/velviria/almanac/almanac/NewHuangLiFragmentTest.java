package com.velviria.almanac.almanac;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.velviria.almanac.base.algorithmic.AlmanacDataManager;
import com.velviria.almanac.main.HomeActivity;
import com.velviria.almanac.modelnterface.module.almanac.data.AlmanacData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import festival.FreshFestivals;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.R;

/** The home screen opens on its 黄历 tab, made by the almanac service: today's almanac day is shown. */
@RunWith(RobolectricTestRunner.class)
public class NewHuangLiFragmentTest {

    @Before
    public void freshFestivals() throws Exception {
        FreshFestivals.forget();
    }

    @Test
    public void almanacTabShowsToday() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().visible().get();
        home.findViewById(R.id.tvTab1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment page = home.getSupportFragmentManager().findFragmentByTag(HomeActivity.KEY_ALMANAC);
        assertTrue(page instanceof NewHuangLiFragment && page.isVisible());

        AlmanacData today = AlmanacDataManager.getAlmanacData(home, Calendar.getInstance());
        List<String> texts = new ArrayList<>();
        collect(page.requireView(), texts);
        boolean lunarDay = false;
        for (String text : texts) {
            lunarDay |= text.endsWith(today.lunarMonthStr + today.lunarDayStr);
        }
        assertTrue(texts.toString(), lunarDay && texts.contains(String.valueOf(today.solarDay)));
    }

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
