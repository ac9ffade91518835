/*
 * A JUnit rule that runs a JDK HttpServer on a free localhost port for one test. before
 * initialises OkGo, sets the HMAC username and secret for signed requests, starts the server and
 * publishes its host:port as the almanac.host system property. after clears the property and stops
 * the server. Tests register per-path handlers with answer or answerPicture once the rule has
 * started. Each handler either returns a body that is sent with status 200, or writes its own
 * response, for example through send. The static helpers read form bodies and reset the weather
 * manager.
 */
package oms.mmc.fortunetelling.braratra.eightcharacters.zwz;

import android.content.Context;
import android.graphics.Bitmap;

import com.lzy.okgo.OkGo;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.talvavan.pay.http.PayHttpApi;
import com.velviria.almanac.weather.util.WeatherCache;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import app.util2.AppContextHolder;
import app.weather.WeatherDataManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executor;

/**
 * A server on this machine for a test: while the test runs the API host setting (almanac.host) points
 * at it and signed requests go out with a test key. Each path answers what the test gives it.
 */
public class LocalApiServer extends ExternalResource {

    /** The body answered to a request with 200, or null when the reply has sent its own answer. */
    public interface Reply {
        /**
         * Called for each request to the path; a non-null result is sent as JSON with status 200.
         */
        String to(HttpExchange request) throws IOException;
    }

    private HttpServer server;
    /**
     * A null executor leaves the server's default, which runs exchanges one after another on the
     * thread that start creates.
     */
    private final Executor executor;

    public LocalApiServer() {
        this(null);
    }

    /** Requests are answered side by side on the executor given (one after another with none). */
    public LocalApiServer(Executor executor) {
        this.executor = executor;
    }

    @Override
    protected void before() throws IOException {
        OkGo.getInstance().init(RuntimeEnvironment.getApplication());
        PayHttpApi.setHmacUsername("tester");
        PayHttpApi.setHmacSecret("secret");
        // Port 0 lets the system choose a free port, which getAddress reads back below; a backlog
        // of 0 takes the system default.
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.setExecutor(executor);
        server.start();
        System.setProperty("almanac.host", "localhost:" + server.getAddress().getPort());
    }

    @Override
    protected void after() {
        System.clearProperty("almanac.host");
        // A delay of 0 stops the server without waiting for exchanges in progress.
        server.stop(0);
    }

    /**
     * The full URL on this server; usable only between before and after, while the server exists.
     */
    public String url(String path) {
        return "http://localhost:" + server.getAddress().getPort() + path;
    }

    public void answer(String path, String body) {
        answer(path, 200, body);
    }

    public void answer(String path, int status, String body) {
        answer(path, request -> {
            send(request, status, body);
            return null;
        });
    }

    public void answer(String path, Reply reply) {
        // createContext throws if the path is already registered, so each path takes one reply per
        // test; contexts match requests by path prefix.
        server.createContext(path, request -> {
            String body = reply.to(request);
            if (body != null) {
                send(request, 200, body);
            }
            // Closing here ends every exchange, whether the body was sent by this handler or by
            // the reply itself.
            request.close();
        });
    }

    /** Answers the path with a PNG picture of the size, in one colour. */
    public void answerPicture(String path, int width, int height, int color) {
        Bitmap picture = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        picture.eraseColor(color);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // The picture is encoded once, at registration, and every request gets the same bytes.
        picture.compress(Bitmap.CompressFormat.PNG, 100, png);
        answer(path, request -> {
            request.getResponseHeaders().add("Content-Type", "image/png");
            request.sendResponseHeaders(200, png.size());
            request.getResponseBody().write(png.toByteArray());
            return null;
        });
    }

    /** Answers the request with the status and the body (none when it is empty). */
    public static void send(HttpExchange request, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        request.getResponseHeaders().add("Content-Type", "application/json");
        // A length of -1 tells HttpExchange that no body follows; otherwise the exact byte length
        // is announced. The content type is always JSON.
        request.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            request.getResponseBody().write(bytes);
        }
    }

    /** The request's form body, decoded. */
    public static String form(HttpExchange request) throws IOException {
        // Reads the whole request body, so this can be called only once per request.
        return URLDecoder.decode(new String(request.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), StandardCharsets.UTF_8);
    }

    /**
     * The process's weather manager starts over, as at an app start, so that weather requests come here: with no weather
     * kept and no failure back-off left by earlier tests (it keeps them in the first test's application).
     */
    public static void forgetWeather() throws ReflectiveOperationException {
        // Clearing the private static instance makes the next use build a fresh manager.
        Field manager = WeatherDataManager.class.getDeclaredField("instance");
        manager.setAccessible(true);
        manager.set(null, null);
        Context context = AppContextHolder.getInstance().getContext();
        // commit writes synchronously, so the cleared state holds before the test's requests
        // start.
        WeatherCache.getCachePrefs(context).edit().clear().commit();
        WeatherCache.getNetworkPrefs(context).edit().clear().commit();
    }
}
