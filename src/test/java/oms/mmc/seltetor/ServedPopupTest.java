/*
 * Opens the lucky-day screen through AlmanacJumper while a LocalApiServer serves one popup and its
 * picture. The test checks that a SelteTor is added to the window's decor view and that its close
 * button removes it. Any AsyncTask work runs at once on the calling thread. MainThread.idleUntil
 * then idles until the popup is attached.
 */
package oms.mmc.seltetor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.velviria.almanac.almanac.zeri.ZeRiMainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;


import almanac.navigation.AlmanacJumper;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.LocalApiServer;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.MainThread;

/** The lucky-day screen lays the popup the ad server gives for it over itself; the close button takes it away. */
@RunWith(RobolectricTestRunner.class)
public class ServedPopupTest {

    @Rule
    public final LocalApiServer server = new LocalApiServer();

    /**
     * Looks only at direct children of the decor view and returns the first SelteTor, or null when
     * none is attached.
     */
    private static SelteTor popupOn(ViewGroup decor) {
        for (int i = 0; i < decor.getChildCount(); i++) {
            if (decor.getChildAt(i) instanceof SelteTor) return (SelteTor) decor.getChildAt(i);
        }
        return null;
    }

    @Test
    public void theLuckyDayScreenShowsTheServedPopup() throws Exception {
        // The popup's img field points at this served picture, so the image request is answered
        // locally.
        server.answerPicture("/ad.png", 20, 20, 0);
        StringBuilder asked = new StringBuilder();
        // Records the query of each modal request, so a failing assert can print what was asked.
        server.answer("/calravio-ad/modal", ex -> {
            asked.append(ex.getRequestURI().getQuery());
            // Serves one popup with show_close_button set to 1, which the test expects to show as
            // a visible close button.
            return "{\"code\":200,\"msg\":\"ok\",\"data\":{\"click_intercept\":0,\"list\":[{\"id\":1,\"title\":\"择日\",\"type\":\"0\","
                    + "\"img\":\"" + server.url("/ad.png") + "\",\"close_type\":3,\"show_close_button\":1,\"content_type\":\"url\",\"content\":\"\"}]}}";
        });
        // Runs AsyncTask work at once on the calling thread instead of queuing it.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Application app = RuntimeEnvironment.getApplication();
        // The jump only records an Intent on the application. The activity is built from that
        // Intent and made visible so the popup has a window to attach to.
        AlmanacJumper.openZeriMain(app);
        ZeRiMainActivity zeri = Robolectric.buildActivity(ZeRiMainActivity.class, shadowOf(app).getNextStartedActivity()).setup().visible().get();

        ViewGroup decor = (ViewGroup) zeri.getWindow().getDecorView();
        assertTrue(asked.toString(), MainThread.idleUntil(() -> popupOn(decor) != null));
        // The modal request must name this screen with timing=zeri_main.
        assertTrue(asked.toString(), asked.toString().contains("timing=zeri_main"));
        SelteTor popup = popupOn(decor);
        ImageView close = popup.findViewById(R.id.vDialogClose);
        assertEquals(View.VISIBLE, close.getVisibility());
        close.performClick();
        // The click is expected to detach the popup from the decor view at once, with no idling.
        assertNull(popupOn(decor));
    }
}
