/*
 * Opens a web page through AppNavigator using a URL served by the LocalApiServer rule. The started
 * intent must target AlcWebBrowserActivity. The activity built from that intent must show the
 * given title in its top bar, and its WebView must have loaded exactly that URL last.
 */
package com.velviria.almanac.base.web.act;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.navigation.AppNavigator;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.LocalApiServer;

@RunWith(RobolectricTestRunner.class)
public class AlcWebBrowserActivityTest {

    @Rule
    public LocalApiServer server = new LocalApiServer();

    /**
     * Searches the view tree depth first and returns the first WebView it finds, or null if there
     * is none. This way the test needs no view id for the browser.
     */
    private static WebView webViewIn(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = webViewIn(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void theWebRouteOpensThePageWithItsTitle() {
        Application app = RuntimeEnvironment.getApplication();
        String link = server.url("/help");
        AppNavigator.openWebPageWithTitle(app, link, "帮助");

        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(AlcWebBrowserActivity.class.getName(), opened.getComponent().getClassName());
        AlcWebBrowserActivity page = Robolectric.buildActivity(AlcWebBrowserActivity.class, opened).setup().get();
        // Idling the main looper runs the tasks posted during setup, so the title and the page
        // load are in place before the checks.
        shadowOf(android.os.Looper.getMainLooper()).idle();

        assertEquals("帮助", page.getTopBarView().getTopTextView().getText().toString());
        WebView web = webViewIn(page.getWindow().getDecorView());
        assertEquals(link, shadowOf(web).getLastLoadedUrl());
    }
}
