/*
 * Opens MyLuckPicActivity through ActivityRouter while the local server lists two bought pictures.
 * The test waits until the grid's adapter holds both, then taps the second cell and expects
 * another activity to be started. The grid is measured and laid out by hand so its cells exist to
 * be clicked.
 */
package com.velviria.almanac.almanac.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import androidx.recyclerview.widget.RecyclerView;

import com.velviria.almanac.almanac.R;
import com.velviria.almanac.base.util.ActivityRouter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.LocalApiServer;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.MainThread;

/** 我的运势图: the luck pictures bought, as the server lists them, in a grid; a tap opens the picture. */
@RunWith(RobolectricTestRunner.class)
public class MyLuckPicActivityTest {

    @Rule
    public final LocalApiServer server = new LocalApiServer();

    @Test
    public void listsTheBoughtPictures() throws Exception {
        // Two entries, each with an image_url on the local server and a paid_at date. The picture
        // paths are not answered, because only the cell count and the tap are checked.
        server.answer("/fees/luck/image/info", "{\"msg\":\"ok\",\"data\":[{\"image_url\":\"" + server.url("/a.png")
                + "\",\"paid_at\":\"2024-01-01\"},{\"image_url\":\"" + server.url("/b.png") + "\",\"paid_at\":\"2024-02-01\"}]}");
        Application app = RuntimeEnvironment.getApplication();
        // route(...).start() fires the intent, and the page is built from what the application
        // shadow captured.
        ActivityRouter.route(app, MyLuckPicActivity.class).start();
        MyLuckPicActivity page = Robolectric.buildActivity(MyLuckPicActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();

        RecyclerView grid = page.findViewById(R.id.vRvNyLuckPicList);
        // The result of idleUntil is asserted, so a grid that never reaches two items fails here
        // rather than at the click.
        assertTrue(MainThread.idleUntil(() -> grid.getAdapter().getItemCount() == 2));
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1920);
        // the picture viewer takes no tap within 0.8 s of the clock's start (its double-tap guard)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Index 1 is the second picture; any start recorded on the page's shadow counts as the
        // viewer opening.
        grid.getChildAt(1).performClick();
        assertNotNull(shadowOf(page).getNextStartedActivity());
    }
}
