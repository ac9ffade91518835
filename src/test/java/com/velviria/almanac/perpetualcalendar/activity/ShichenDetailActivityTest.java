package com.velviria.almanac.perpetualcalendar.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.velviria.almanac.perpetualcalendar.R;
import com.velviria.almanac.perpetualcalendar.fragment.ShichenDetailFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.BeijingTime;

/** 时辰详情 shows the twelve hours in a grid and opens on the hour it is now. */
@RunWith(RobolectricTestRunner.class)
public class ShichenDetailActivityTest {

    @Rule
    public final BeijingTime zone = new BeijingTime();

    @Test
    public void theTwelveHoursAreShownAndThePageIsTheHourNow() {
        zone.hourNow(12);
        ShichenDetailActivity page = Robolectric.buildActivity(ShichenDetailActivity.class).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();

        GridView hours = page.findViewById(R.id.alc_shichen_grid);
        assertEquals(12, hours.getChildCount());
        assertEquals("亥", ((TextView) hours.getChildAt(11).findViewById(R.id.alc_shichen_item_text)).getText().toString());
        // 12 o'clock is 午, the seventh hour
        assertEquals(6, ((ViewPager) page.findViewById(R.id.alc_shichen_viewpager)).getCurrentItem());
    }

    /** Each hour's page is an ad page: with the lock setting on, as it is at first, its banner area is shown. */
    @Test
    public void eachHoursPageShowsItsBannerAreaWhileTheLockSettingIsOn() {
        ShichenDetailActivity page = Robolectric.buildActivity(ShichenDetailActivity.class).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(page.getSupportFragmentManager().getFragments().isEmpty());
        for (Fragment hour : page.getSupportFragmentManager().getFragments()) {
            assertEquals(View.VISIBLE, ((ShichenDetailFragment) hour).getAdView().getVisibility());
        }
    }
}
