/*
 * Calls app-level navigation helpers and then reads what the Robolectric application shadow
 * recorded as started. The first test checks that the service started after refreshSession is
 * LunarRemindService. The other two open the user web page and inspect the extras on the started
 * activity: the link prefix and title string, and, once a token and user info are saved, a link
 * ending in that token. The signed-in test clears the session afterwards.
 */
package com.velviria.almanac.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.velviria.almanac.base.service.LunarRemindService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.navigation.AppNavigator;
import app.navigation.UserSettingsHelper;
import com.velviria.talvavan.login.http.LoginHttpUtils;
import login.UserSession;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.MainThread;

/**
 * The base module's service (/base/service/name), reached as the settings screen reaches it.
 */
@RunWith(RobolectricTestRunner.class)
public class WeatherServiceImplTest {

    @Test
    public void switchingTheFirstAndFifteenthReminderStartsItsServiceThroughTheBaseRoute() {
        Application app = RuntimeEnvironment.getApplication();
        // forgetStartedServices runs before refreshSession, and the assertion then takes the next
        // service the shadow recorded.
        MainThread.forgetStartedServices(app);
        UserSettingsHelper.refreshSession(app);

        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(LunarRemindService.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void theSignInPageOpensTheCreditsLinkTitledDailySignIn() {
        Application app = RuntimeEnvironment.getApplication();
        AppNavigator.openUserWeb(app);

        Intent opened = shadowOf(app).getNextStartedActivity();
        // Only the prefix is fixed, so the assertion checks the start of the link. Its message is
        // the full link, so a failure shows what was sent.
        assertTrue(opened.getStringExtra("ext_data"), opened.getStringExtra("ext_data").startsWith("https://uc.credits.example/credits/duiba/signin?"));
        assertEquals(app.getString(R.string.alc_home_qiandao), opened.getStringExtra("ext_data_2"));
    }

    @Test
    public void aSignedInUsersSignInPageCarriesTheirAccessToken() {
        Application app = RuntimeEnvironment.getApplication();
        // The access_token value a1 here is the one the later assertion expects at the end of the
        // link. The raw token JSON and its parsed form both go to saveToken.
        String token = LoginHttpUtils.parseTokenJson("{\"access_token\":\"a1\",\"refresh_token\":\"r1\",\"expires_in\":7200}");
        String user = "{\"user_id\":\"u7\",\"nickname\":\"nick\"}";
        UserSession.getInstance().saveToken(app, token, LoginHttpUtils.parseToken(token));
        UserSession.getInstance().saveUserInfo(app, user, LoginHttpUtils.parseUserInfo(user));
        try {
            AppNavigator.openUserWeb(app);

            Intent opened = shadowOf(app).getNextStartedActivity();
            // Checking endsWith "&token=a1" requires the token to be the last query parameter,
            // with other parameters before it.
            assertTrue(opened.getStringExtra("ext_data"), opened.getStringExtra("ext_data").endsWith("&token=a1"));
        } finally {
            // Clearing in finally runs even when the assertion fails, so a later test never starts
            // with this signed-in user.
            UserSession.getInstance().clearSession(app);
        }
    }
}
