/*
 * Runs real OkHttp calls against LocalApiServer with a StoreCookieJar over CookieStore. Each call
 * gets a new client and a new store, so the only thing carried from /login to /me is what the
 * store persisted. The /login handler sets one live cookie and one already expired, and /me copies
 * the Cookie header it receives into sent for the assertion.
 */
package net;

import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

import cookiestore.CookieStore;
import net.garvevia.StoreCookieJar;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.LocalApiServer;

/**
 * The app's cookie jar against a server on this machine: a cookie the server sets goes back with
 * later requests, also from a new store (after a restart), and an expired one does not.
 */
@RunWith(RobolectricTestRunner.class)
public class CookieJarTest {

    @Rule
    public final LocalApiServer server = new LocalApiServer();
    /**
     * Written on the server's handler thread and read on the test thread, hence an atomic
     * reference.
     */
    private final AtomicReference<String> sent = new AtomicReference<>();

    @Before
    public void cookies() {
        server.answer("/login", exchange -> {
            exchange.getResponseHeaders().add("Set-Cookie", "session=abc; Max-Age=3600; Path=/");
            // Max-Age=0 makes this cookie expired on arrival, so it must never show up in the
            // header /me sees.
            exchange.getResponseHeaders().add("Set-Cookie", "old=gone; Max-Age=0; Path=/");
            return "";
        });
        server.answer("/me", exchange -> {
            sent.set(exchange.getRequestHeaders().getFirst("Cookie"));
            return "";
        });
    }

    private void call(CookieStore store, String path) throws Exception {
        // A fresh client per call means no connection or in-memory cookie carries over between
        // calls.
        OkHttpClient client = new OkHttpClient.Builder().cookieJar(new StoreCookieJar(store)).build();
        // The response is closed by try-with-resources to release the connection, and its body is
        // never read.
        try (Response ignored = client.newCall(new Request.Builder().url(server.url(path)).build()).execute()) {
            // only the cookies matter
        }
    }

    @Test
    public void cookiesGoBackAndOutliveTheStoreButExpiredOnesDoNot() throws Exception {
        call(new CookieStore(RuntimeEnvironment.getApplication()), "/login");
        call(new CookieStore(RuntimeEnvironment.getApplication()), "/me");
        // Exact equality proves two things: the live cookie was sent and the expired one was left
        // out.
        assertEquals("session=abc", sent.get());
    }
}
