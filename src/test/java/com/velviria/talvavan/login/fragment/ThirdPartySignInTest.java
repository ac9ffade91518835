/*
 * Robolectric test of the login page's Google button, with a catch-all LocalApiServer handler that
 * records every request path and answers 404. openLogin starts the login page through the login
 * API and builds it from the recorded intent. It then drains the activities the page started for a
 * result while opening, so the next one taken belongs to the Google click. The test checks the
 * agreement gate and then a cancelled sign-in, which must leave the session signed out and the
 * server untouched.
 */
package com.velviria.talvavan.login.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.velviria.almanac.base.activity.FragmentDisplayActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import login.UserSession;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.LocalApiServer;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.R;

/**
 * The login page's Google button: with no sign-in service here the sign-in comes back cancelled, and
 * the page stays as it was, signed out, with nothing sent to the server.
 */
@RunWith(RobolectricTestRunner.class)
public class ThirdPartySignInTest {

    @Rule
    public final LocalApiServer server = new LocalApiServer();

    /**
     * Paths of every request that reaches the server; written on the server's thread and read by
     * the test.
     */
    private final List<String> requests = new CopyOnWriteArrayList<>();

    @After
    public void signOut() {
        // The session is a shared singleton, and logging out keeps one test's login out of the
        // next.
        UserSession.getInstance().logout(RuntimeEnvironment.getApplication());
        ShadowLooper.idleMainLooper();
    }

    private FragmentDisplayActivity openLogin() {
        // The root path catches every request, so any call the login page makes is recorded.
        server.answer("/", ex -> {
            requests.add(ex.getRequestURI().getPath());
            LocalApiServer.send(ex, 404, "");
            return null;
        });
        FragmentActivity mine = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        UserSession.getInstance().getLoginApi().openLogin(mine);
        FragmentDisplayActivity login = Robolectric.buildActivity(FragmentDisplayActivity.class,
                shadowOf(mine).getNextStartedActivity()).setup().get();
        // Runs what the page posted while starting, before its started activities are drained.
        ShadowLooper.idleMainLooper();
        // Drains what the page started for a result while opening, so later checks see only the
        // Google sign-in.
        while (shadowOf(login).getNextStartedActivityForResult() != null) {
            // the start of the login page itself
        }
        return login;
    }

    /** Without the agreement ticked Google asks for it; ticked it opens the sign-in, whose cancel changes nothing. */
    @Test
    public void aCancelledGoogleSignInLeavesThePageSignedOut() throws Exception {
        FragmentDisplayActivity login = openLogin();
        View page = login.getMainFragment().requireView();
        View google = page.findViewById(R.id.talvavan_login_other_google_btn);
        assertEquals(View.VISIBLE, google.getVisibility());

        google.performClick();
        assertEquals(login.getString(R.string.lingji_login_fragment_tip), ShadowToast.getTextOfLatestToast());
        // With the agreement unticked, nothing is started.
        assertNull(shadowOf(login).getNextStartedActivityForResult());

        ((CheckBox) page.findViewById(R.id.talvavan_quick_checkbox)).setChecked(true);
        google.performClick();
        ShadowActivity.IntentForResult signIn = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(SignInHubActivity.class.getName(), signIn.intent.getComponent().getClassName());
        // No result intent, the way a cancelled sign-in returns.
        shadowOf(login).receiveResult(signIn.intent, Activity.RESULT_CANCELED, null);
        ShadowLooper.idleMainLooper();

        assertFalse(login.isFinishing());
        assertFalse(UserSession.getInstance().isLoggedIn());
        // An empty list shows that nothing was sent to the server after the cancel.
        assertTrue(requests.toString(), requests.isEmpty());
    }
}
