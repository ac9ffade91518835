package net;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicReference;

import cookiestore.CookieStore;
import net.garvevia.StoreCookieJar;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The app's cookie jar against a server on this machine: a cookie the server sets goes back with
 * later requests, also from a new store (after a restart), and an expired one does not.
 */
@RunWith(RobolectricTestRunner.class)
public class CookieJarTest {

    private HttpServer server;
    private String base;
    private final AtomicReference<String> sent = new AtomicReference<>();

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/login", exchange -> {
            exchange.getResponseHeaders().add("Set-Cookie", "session=abc; Max-Age=3600; Path=/");
            exchange.getResponseHeaders().add("Set-Cookie", "old=gone; Max-Age=0; Path=/");
            exchange.sendResponseHeaders(204, -1);
            exchange.close();
        });
        server.createContext("/me", exchange -> {
            sent.set(exchange.getRequestHeaders().getFirst("Cookie"));
            exchange.sendResponseHeaders(204, -1);
            exchange.close();
        });
        server.start();
        base = "http://localhost:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private void call(CookieStore store, String path) throws Exception {
        OkHttpClient client = new OkHttpClient.Builder().cookieJar(new StoreCookieJar(store)).build();
        try (Response ignored = client.newCall(new Request.Builder().url(base + path).build()).execute()) {
            // only the cookies matter
        }
    }

    @Test
    public void cookiesGoBackAndOutliveTheStoreButExpiredOnesDoNot() throws Exception {
        call(new CookieStore(RuntimeEnvironment.getApplication()), "/login");
        call(new CookieStore(RuntimeEnvironment.getApplication()), "/me");
        assertEquals("session=abc", sent.get());
    }
}
