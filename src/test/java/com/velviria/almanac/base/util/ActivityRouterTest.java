/*
 * Checks ActivityRouter's builder in four ways. Extras put on a route reach the started activity
 * inside one bundle under intentValueKey. getBundleValue returns the stored value or the caller's
 * default. routeByName with a request code starts the activity for a result. Routing from the
 * application context adds FLAG_ACTIVITY_NEW_TASK.
 */
package com.velviria.almanac.base.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class ActivityRouterTest {

    @Test
    public void extrasReachTheTargetPageUnderTheIntentValueKey() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        ActivityRouter.route(activity, Activity.class).putExtra("intentId", 5).start();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Activity.class.getName(), started.getComponent().getClassName());
        Bundle values = started.getBundleExtra("intentValueKey");
        assertEquals(5, (int) ActivityRouter.RouterBuilder.getBundleValue(values, "intentId", 0));
        // A missing key or a value of another type gives the caller's default.
        assertEquals(0, (int) ActivityRouter.RouterBuilder.getBundleValue(values, "position", 0));
        assertEquals("x", ActivityRouter.RouterBuilder.getBundleValue(values, "intentId", "x"));
        // A null bundle also gives the default, here 3, instead of throwing.
        assertEquals(3, (int) ActivityRouter.RouterBuilder.getBundleValue(null, "intentId", 3));
    }

    @Test
    public void requestCodeAndStartsOutsideAnActivity() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        // The request code 7 must arrive unchanged in the recorded start-for-result call.
        ActivityRouter.RouterBuilder.routeByName(activity, "com.velviria.almanac.note.NotesMainActivity", 7, -1).start();
        ShadowActivity.IntentForResult forResult = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull(forResult);
        assertEquals(7, forResult.requestCode);

        Application app = RuntimeEnvironment.getApplication();
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that
        // is not an activity, so routing from the application is expected to set it.
        ActivityRouter.route(app, Activity.class).start();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
