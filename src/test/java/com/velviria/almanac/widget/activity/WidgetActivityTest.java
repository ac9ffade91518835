package com.velviria.almanac.widget.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.velviria.almanac.widget.R;

import de.greenrobot.event.EventBus;
import events.PageSwitchEvent;
import services.AppServices;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WidgetActivityTest {

    @Test
    public void theWidgetServiceOpensTheAskedPageAndAPageEventSwitchesIt() {
        Application app = RuntimeEnvironment.getApplication();
        // The rest of the app reaches the widget screen through the module service of /widget/module/main.
        AppServices.getInstance().getWidgetProvider().startWidgetActivity(app, 1);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(WidgetActivity.class.getName(), started.getComponent().getClassName());

        WidgetActivity activity = Robolectric.buildActivity(WidgetActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        ViewPager2 pager = activity.findViewById(R.id.viewPager);
        assertEquals(2, tabs.getTabCount());
        assertEquals(activity.getString(R.string.alc_wall_paper), tabs.getTabAt(1).getCustomView()
                .<android.widget.TextView>findViewById(com.velviria.almanac.base.R.id.tvTab).getText().toString());
        assertEquals(1, pager.getCurrentItem());

        EventBus.getDefault().post(new PageSwitchEvent(0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, pager.getCurrentItem());
        activity.finish();
    }
}
