/*
 * Opens WebBrowserSupportActivity with WebIntentParams in its intent and calls the JavaScript
 * interface that is registered as "lingjiWebApp" on its WebView, as a page would. getUserInfo
 * returns JSON whose isLogin and userId follow UserSession. getAppInfo returns the package name
 * and the channel from the intent params, and also calls back into the page through a javascript:
 * URL named by its argument. The second test stores a session in the process-wide UserSession and
 * clears it in finally, so later tests start signed out.
 */
package oms.mmc.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.velviria.talvavan.login.http.LoginHttpUtils;

import login.UserSession;
import oms.mmc.R;
import oms.mmc.app.WebBrowserSupportActivity;

/** A page in the app's browser asks the app through its "lingjiWebApp" object: who the user is, and what app it runs in. */
@RunWith(RobolectricTestRunner.class)
public class WebPageBridgeTest {

    @Test
    public void thePageLearnsTheSignedOutUserAndTheAppWithItsChannel() throws Exception {
        WebIntentParams params = new WebIntentParams();
        params.setUrl("http://localhost/fu.html");
        params.setTitle("灵符");
        params.setChannel("gm");
        // The activity reads its params from this extra key. The channel asserted later can only
        // come from here.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebBrowserSupportActivity.class)
                .putExtra("com_velviria_web_intent_params", params);
        WebBrowserSupportActivity activity = Robolectric.buildActivity(WebBrowserSupportActivity.class, intent).setup().get();
        // The WebView is taken as the first child of web_container.
        WebView web = (WebView) ((ViewGroup) activity.findViewById(R.id.web_container)).getChildAt(0);
        // The shadow returns the object that the activity registered under this name.
        MMCJsCallJava page = (MMCJsCallJava) shadowOf(web).getJavascriptInterface("lingjiWebApp");

        // No session has been saved in this test, so isLogin must be false.
        JSONObject user = new JSONObject(page.getUserInfo(""));
        assertFalse(user.getBoolean("isLogin"));

        // The argument "onApp" names the page function that receives the answer.
        JSONObject app = new JSONObject(page.getAppInfo("onApp"));
        assertEquals(activity.getPackageName(), app.getString("packageName"));
        assertEquals("gm", app.getString("channel"));
        // Idling the main looper lets any posted callback load before the last loaded URL is read.
        shadowOf(Looper.getMainLooper()).idle();
        String answered = shadowOf(web).getLastLoadedUrl();
        // The URL is passed as the message, so a failure shows what was actually loaded.
        assertTrue(answered, answered.startsWith("javascript:onApp(") && answered.contains("\"channel\":\"gm\""));
    }

    @Test
    public void thePageLearnsTheSignedInUsersId() throws Exception {
        // parseTokenJson turns the raw token response into the string that saveToken stores next
        // to its parsed form.
        String token = LoginHttpUtils.parseTokenJson("{\"access_token\":\"a1\",\"refresh_token\":\"r1\",\"expires_in\":7200}");
        String user = "{\"user_id\":\"u7\",\"nickname\":\"nick\"}";
        // A token and user info are saved before the activity starts, so the bridge sees a
        // signed-in user on its first call.
        UserSession.getInstance().saveToken(RuntimeEnvironment.getApplication(), token, LoginHttpUtils.parseToken(token));
        UserSession.getInstance().saveUserInfo(RuntimeEnvironment.getApplication(), user, LoginHttpUtils.parseUserInfo(user));
        try {
            WebIntentParams params = new WebIntentParams();
            params.setUrl("http://localhost/fu.html");
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebBrowserSupportActivity.class)
                    .putExtra("com_velviria_web_intent_params", params);
            WebBrowserSupportActivity activity = Robolectric.buildActivity(WebBrowserSupportActivity.class, intent).setup().get();
            WebView web = (WebView) ((ViewGroup) activity.findViewById(R.id.web_container)).getChildAt(0);
            MMCJsCallJava page = (MMCJsCallJava) shadowOf(web).getJavascriptInterface("lingjiWebApp");

            JSONObject info = new JSONObject(page.getUserInfo(""));
            assertTrue(info.getBoolean("isLogin"));
            // The userId comes from the user_id field of the saved user info.
            assertEquals("u7", info.getString("userId"));
        } finally {
            // Clearing the session in finally keeps the signed-in state from leaking into other
            // tests, even when an assert fails.
            UserSession.getInstance().clearSession(RuntimeEnvironment.getApplication());
        }
    }
}
