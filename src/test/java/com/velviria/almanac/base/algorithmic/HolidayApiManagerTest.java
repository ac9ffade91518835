/*
 * Drives HolidayApiManager.fetchHolidays against a local HTTP server and reads back the
 * per-country cache file it writes. The first call must store the list entries joined by newlines,
 * with the blank entry dropped. A second call for the same country must not reach the server.
 * Switching the country makes a fresh request that fills that country's own file. The handler
 * counts hits, so exactly two requests show that the same-day call was skipped.
 */
package com.velviria.almanac.base.algorithmic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicInteger;

import app.util4.AppConfig;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.LocalApiServer;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.MainThread;

/** The server's holiday table lands in the cache file the festival provider reads; within a day it is not asked again. */
@RunWith(RobolectricTestRunner.class)
public class HolidayApiManagerTest {

    @Rule
    public final LocalApiServer server = new LocalApiServer();

    @Test
    public void holidaysAreSavedForTheCountryAndAskedOnceADay() throws Exception {
        // Atomic because the handler runs on the server thread and the test reads the count from
        // its own thread.
        AtomicInteger asked = new AtomicInteger();
        server.answer("/api/v3/festivals/holiday.json", ex -> {
            asked.incrementAndGet();
            return "{\"last_time\":5,\"list\":[\"202610011国庆节\",\" \",\"202610100国庆调休\"]}";
        });
        Context app = RuntimeEnvironment.getApplication();
        File table = new File(app.getCacheDir(), "holiday_" + AppConfig.getCountry() + ".txt");

        HolidayApiManager.fetchHolidays(app, null);
        // The fetch is asynchronous, so this polls until the last entry has been written, not
        // merely until the file exists.
        assertTrue(MainThread.idleUntil(() -> table.length() > 0 && new String(readAll(table), StandardCharsets.UTF_8).contains("调休")));
        assertEquals("202610011国庆节\n202610100国庆调休", new String(readAll(table), StandardCharsets.UTF_8));

        HolidayApiManager.fetchHolidays(app, null);
        // another country's table, not kept yet, is asked for behind any request the fetch above had queued
        int country = AppConfig.cachedLanguage;
        // Flips between 1 and 2 so the country, and with it the file name, differs; the finally
        // block restores the value so later tests see the original.
        AppConfig.cachedLanguage = country == 1 ? 2 : 1;
        try {
            File other = new File(app.getCacheDir(), "holiday_" + AppConfig.getCountry() + ".txt");
            HolidayApiManager.fetchHolidays(app, null);
            assertTrue(MainThread.idleUntil(() -> other.length() > 0));
            assertEquals(2, asked.get());
        } finally {
            AppConfig.cachedLanguage = country;
        }
    }

    private static byte[] readAll(File file) {
        try {
            return Files.readAllBytes(file.toPath());
        } catch (Exception e) {
            return new byte[0];
        }
    }
}
