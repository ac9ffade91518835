package com.velviria.almanac.almanac.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.velviria.almanac.almanac.R;
import com.velviria.almanac.base.util.ActivityRouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The daily-fortune screen, opened by class name as the calendar's today card does, asks for a contact while none is stored. */
@RunWith(RobolectricTestRunner.class)
public class YunshiActivityTest {

    @Test
    public void withoutAContactItShowsTheAddContactPrompt() {
        Application app = RuntimeEnvironment.getApplication();
        ActivityRouter.builder.routeByName(app, "com.velviria.almanac.almanac.activity.YunshiActivity", -1, -1).start();
        Intent started = shadowOf(app).getNextStartedActivity();

        YunshiActivity activity = Robolectric.buildActivity(YunshiActivity.class, started).setup().get();
        ShadowLooper.idleMainLooper();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.vTvNoneContact).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.vNscrollContent).getVisibility());
    }
}
