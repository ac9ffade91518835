/*
 * Opens the user centre with UserNavigator.navigateToUserCenter, builds the UserCenterActivity
 * that it started, and expects the fragment in the R.id.home container to be a visible
 * UserCenterFragment.
 */
package com.velviria.almanac.user.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import androidx.fragment.app.Fragment;

import com.velviria.almanac.user.R;
import com.velviria.almanac.user.fragment.UserCenterFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.user.route.UserNavigator;

/** The user centre opened by its route (the discover page's user bar) shows the user centre page in the base layout. */
@RunWith(RobolectricTestRunner.class)
public class UserCenterActivityTest {

    @Test
    public void showsTheUserCentrePage() {
        Application app = RuntimeEnvironment.getApplication();
        // With null passed, the start is recorded on the application's shadow, which is where the
        // next line reads it.
        UserNavigator.navigateToUserCenter(null);
        UserCenterActivity activity = Robolectric.buildActivity(UserCenterActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        // Fragment transactions are carried out through the main looper, so the looper is idled
        // before the container is looked up.
        ShadowLooper.idleMainLooper();

        Fragment page = activity.getSupportFragmentManager().findFragmentById(R.id.home);
        assertTrue(page instanceof UserCenterFragment && page.isVisible());
    }
}
