/*
 * Runs SplashADService against a LocalApiServer rule that answers both the guide request and the
 * picture download. Each test starts the service once with startCommand, then polls the main
 * thread with MainThread.idleUntil, because the request and the download finish later. The first
 * test checks the saved ad bean; the second checks that the service can still be stopped after the
 * picture request gets a 404.
 */
package com.velviria.almanac.main.splash.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.sun.net.httpserver.HttpExchange;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import adcache.AdCacheUtils;
import app.splash.model.SplashAdBean;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.LocalApiServer;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.MainThread;

/** The splash-ad service the start-up runs: it asks for the day's splash ad, keeps its config and downloads its picture. */
@RunWith(RobolectricTestRunner.class)
public class SplashADServiceTest {

    @Rule
    public final LocalApiServer server = new LocalApiServer();

    @Test
    public void aNewSplashAdIsKeptAndItsPictureDownloaded() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The img field points back at the same local server, so the download is served by the
        // answer registered next.
        server.answer("/app/guide", "{\"status\":200,\"body\":{\"id\":5,\"title\":\"新年\",\"img\":\"" + server.url("/splash/5.jpg") + "\",\"show_time\":3}}");
        server.answer("/splash/5.jpg", (HttpExchange request) -> {
            // Seven bytes, so a saved file of length 7 at the end shows that the whole body was
            // written.
            byte[] picture = {(byte) 0xff, (byte) 0xd8, 1, 2, 3, (byte) 0xff, (byte) 0xd9};
            request.sendResponseHeaders(200, picture.length);
            request.getResponseBody().write(picture);
            return null;
        });

        // Flags 0 and start id 1 deliver a single start request.
        Robolectric.buildService(SplashADService.class, new Intent(app, SplashADService.class)).create().startCommand(0, 1);

        // The path is set only once the picture is saved, so waiting on it covers both the kept
        // config and the download.
        assertTrue(MainThread.idleUntil(() -> !android.text.TextUtils.isEmpty(AdCacheUtils.load(app).mAdBean.path)));
        SplashAdBean kept = AdCacheUtils.load(app).mAdBean;
        assertEquals(5, kept.id);
        assertEquals("新年", kept.title);
        assertEquals(7, new File(kept.path).length());
        assertEquals("the day's first request", 1, kept.reqCount);
    }

    /** When the picture cannot be downloaded, the service can still be stopped. */
    @Test
    public void aFailedPictureDownloadLetsTheServiceStop() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        server.answer("/app/guide", "{\"status\":200,\"body\":{\"id\":6,\"title\":\"端午\",\"img\":\"" + server.url("/splash/6.jpg") + "\",\"show_time\":3}}");
        AtomicBoolean asked = new AtomicBoolean();
        server.answer("/splash/6.jpg", (HttpExchange request) -> {
            asked.set(true);
            LocalApiServer.send(request, 404, "");
            return null;
        });

        Robolectric.buildService(SplashADService.class, new Intent(app, SplashADService.class)).create().startCommand(0, 1);
        // Waiting until the server has seen the picture request makes the stop below come after
        // the failed download.
        assertTrue(MainThread.idleUntil(asked::get));

        assertTrue(MainThread.idleUntil(() -> {
            // The stop is asked for again on each poll, until the shadow records a stopped
            // service.
            SplashADService.stopSplashService(app);
            return shadowOf(app).getNextStoppedService() != null;
        }));
    }
}
