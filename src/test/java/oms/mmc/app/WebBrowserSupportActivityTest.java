/*
 * Builds WebBrowserSupportActivity from an intent carrying a WebIntentParams extra, then reads
 * back the top bar's title and the last URL the WebView shadow recorded. intentFor fixes the title
 * and channel, so only the URL differs between the two tests.
 */
package oms.mmc.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import oms.mmc.R;
import oms.mmc.web.WebIntentParams;
import oms.mmc.widget.MMCTopBarView;

/** The support browser opens its page, with the channel added, under the page's title; no address, no page. */
@RunWith(RobolectricTestRunner.class)
public class WebBrowserSupportActivityTest {

    private static Intent intentFor(String url) {
        WebIntentParams params = new WebIntentParams();
        params.setUrl(url);
        params.setTitle("灵符");
        params.setChannel("gm");
        // All parameters travel as this one extra, so whatever the activity shows has to come from
        // this object.
        return new Intent(RuntimeEnvironment.getApplication(), WebBrowserSupportActivity.class)
                .putExtra("com_velviria_web_intent_params", params);
    }

    @Test
    public void opensThePageWithItsChannelUnderItsTitle() {
        WebBrowserSupportActivity activity = Robolectric.buildActivity(WebBrowserSupportActivity.class,
                intentFor("http://localhost/fu.html?x=1")).setup().get();

        MMCTopBarView bar = activity.findViewById(R.id.oms_mmc_bottom_mmtopbarview);
        assertEquals("灵符", bar.getTopTextView().getText().toString());
        // The WebView is taken as web_container's first child.
        WebView web = (WebView) ((ViewGroup) activity.findViewById(R.id.web_container)).getChildAt(0);
        // The URL already has a query, so the channel is joined with an ampersand: x=1 becomes
        // x=1&channel=gm.
        assertEquals("http://localhost/fu.html?x=1&channel=gm", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void closesWithoutAnAddress() {
        WebBrowserSupportActivity activity = Robolectric.buildActivity(WebBrowserSupportActivity.class,
                intentFor("")).setup().get();
        // An empty URL must make the activity finish during setup instead of loading anything.
        assertTrue(activity.isFinishing());
    }
}
