/*
 * Robolectric tests of the login page as the session's login API opens it. Each test starts the
 * login from a bare host activity and takes the intent that call fired. It builds a
 * FragmentDisplayActivity from that intent, then idles the main looper before reading views. Tests
 * that log in register answers per path on the LocalApiServer rule before the page opens. The
 * UserSession singleton is signed out after every test, so one test's token cannot reach the next.
 */
package com.velviria.talvavan.login.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.velviria.almanac.base.activity.FragmentDisplayActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.agreement.AgreementConfig;
import login.LoginApi;
import login.UserSession;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.LocalApiServer;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.MainThread;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.R;

/** 登录/注册 opens the login page: its phone row shows the first country's code, the picture check stays hidden. */
@RunWith(RobolectricTestRunner.class)
public class LoginFragmentTest {

    /**
     * A fresh server comes with each test instance, so answers registered in one test do not carry
     * into another.
     */
    @Rule
    public final LocalApiServer server = new LocalApiServer();

    @After
    public void signOut() {
        // UserSession is reached through getInstance and outlives a single test, so without this
        // the next test would start with this one's login.
        UserSession.getInstance().logout(RuntimeEnvironment.getApplication());
        // Runs whatever the logout posted to the main looper before the next test begins.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void opensWithThePhoneRow() {
        Application app = RuntimeEnvironment.getApplication();
        // The plain activity is only the caller: Robolectric records the intent openLogin starts
        // instead of launching it, and getNextStartedActivity hands it back to be built by hand.
        FragmentActivity mine = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        UserSession.getInstance().getLoginApi().openLogin(mine);
        FragmentDisplayActivity activity = Robolectric.buildActivity(FragmentDisplayActivity.class,
                shadowOf(mine).getNextStartedActivity()).setup().get();
        // Lets posted fragment and layout work finish before the views are looked up.
        ShadowLooper.idleMainLooper();

        assertTrue(activity.getMainFragment() instanceof LoginFragment);
        View page = activity.getMainFragment().requireView();
        // The area button must show item 0 of the display array, the country shown before any
        // choice is made.
        assertEquals(app.getResources().getStringArray(R.array.talvavan_login_country_show_array)[0],
                ((Button) page.findViewById(R.id.talvavan_login_phone_number_area_btn)).getText().toString());
        assertEquals(View.GONE, page.findViewById(R.id.talvavan_login_pic_layout).getVisibility());
    }

    /**
     * Same launch path as the first test, but clearSession is called on the session before
     * openLogin.
     */
    private FragmentDisplayActivity openLogin() {
        FragmentActivity mine = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        UserSession.getInstance().clearSession(mine);
        UserSession.getInstance().getLoginApi().openLogin(mine);
        FragmentDisplayActivity activity = Robolectric.buildActivity(FragmentDisplayActivity.class,
                shadowOf(mine).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** An account login with phone and password through the screen: the token answered is kept, the user's info fetched, and the page closes. */
    private void login(FragmentDisplayActivity activity) {
        // Every field is filled and the box ticked before the click, so the confirm handler gets
        // the full form; the request it starts finishes later, and callers wait for it.
        View page = activity.getMainFragment().requireView();
        ((EditText) page.findViewById(R.id.talvavan_login_phone_number_et)).setText("13800000000");
        ((EditText) page.findViewById(R.id.talvavan_login_password_et)).setText("secret8");
        ((CheckBox) page.findViewById(R.id.talvavan_quick_checkbox)).setChecked(true);
        page.findViewById(R.id.talvavan_login_confirm_btn).performClick();
    }

    @Test
    public void anAccountLoginKeepsTheSessionAndClosesThePage() throws Exception {
        // Filled on the server's thread by the handler below and read only after the page has
        // finished.
        StringBuilder form = new StringBuilder();
        // Records the form the password call carried, then answers with an access token, a refresh
        // token and an expiry.
        server.answer("/auth/user/password", ex -> {
            form.append(LocalApiServer.form(ex));
            return "{\"data\":{\"access_token\":\"a1\",\"refresh_token\":\"r1\",\"expires_in\":7200}}";
        });
        server.answer("/auth/user/info", "{\"data\":{\"user_id\":\"u7\",\"nickname\":\"nick\",\"phone\":\"13800000000\"}}");
        FragmentDisplayActivity activity = openLogin();

        login(activity);

        // idleUntil must return true, so the page has started finishing once the token and info
        // answers were handled.
        assertTrue(MainThread.idleUntil(activity::isFinishing));
        assertTrue(UserSession.getInstance().isLoggedIn());
        assertEquals("a1", UserSession.getInstance().getAccessToken2());
        assertEquals("u7", UserSession.getInstance().getUserId2());
        // The form must hold a ciphertext field and never the typed password, so the password
        // leaves only in encoded form; the form text is the failure message.
        assertTrue(form.toString(), form.toString().contains("ciphertext=") && !form.toString().contains("secret8"));
    }

    @Test
    public void aFailedLoginShowsTheMessageAndKeepsThePage() throws Exception {
        // A 503 with an empty body makes the first call of the login fail before any token exists.
        server.answer("/auth/user/password", 503, "");
        FragmentDisplayActivity activity = openLogin();

        login(activity);

        // The toast marks that the failure was handled; only then are the open page and the absent
        // session checked.
        assertTrue(MainThread.idleUntil(() -> ShadowToast.getLatestToast() != null));
        assertFalse(activity.isFinishing());
        assertFalse(UserSession.getInstance().isLoggedIn());
    }

    /** A sign-in set that offers Weibo but not QQ: the Weibo button shows and the QQ one is hidden. */
    @Test
    public void weiboWithoutQqShowsTheWeiboButtonAndHidesQq() {
        // Kept so the finally block can put the app's own login API back into the shared
        // singleton.
        LoginApi appLoginApi = UserSession.getInstance().getLoginApi();
        // Only two methods are overridden; QQ keeps AgreementConfig's own answer, which the test
        // expects to hide its button.
        UserSession.getInstance().setLoginApi(new AgreementConfig() {
            @Override
            public boolean isCustomLoginUi() {
                return false;
            }

            @Override
            public boolean isWeiboLoginEnabled(Context context) {
                return true;
            }
        });
        try {
            View page = openLogin().getMainFragment().requireView();

            assertEquals(View.VISIBLE, page.findViewById(R.id.talvavan_login_other_weibo_btn).getVisibility());
            assertEquals(View.GONE, page.findViewById(R.id.talvavan_login_other_qq_btn).getVisibility());
        } finally {
            // Restored even when an assertion fails, so later tests see the app's login API.
            UserSession.getInstance().setLoginApi(appLoginApi);
        }
    }
}
