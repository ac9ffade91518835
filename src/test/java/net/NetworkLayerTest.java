package net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import callback.NetworkCallback;
import callback.ResponseCallback;
import converter.JsonConverter;
import errors.ResponseErrorParser;
import net.alvatec.HttpResponse;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.LocalApiServer;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.MainThread;

/**
 * Requests against a server on this machine, through the OkGo callbacks, converters and error
 * parser.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkLayerTest {

    public static class Item {
        String name;
        int count;
    }

    @Rule
    public final LocalApiServer server = new LocalApiServer();

    @Before
    public void answers() {
        server.answer("/item", "{\"name\":\"lamp\",\"count\":3}");
        server.answer("/refused", 400, "{\"code\":304025,\"msg\":\"code sent\"}");
        server.answer("/broken", 503, "down");
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        assertTrue("no answer in time", MainThread.idleUntil(done));
    }

    @Test
    public void responseCallbackGetsTheBodyAndTheServersCodeOrTheFailure() throws Exception {
        AtomicReference<HttpResponse<String>> ok = new AtomicReference<>();
        OkGo.<String>get(server.url("/refused")).execute(new ResponseCallback() {
            @Override
            public void onSuccess(HttpResponse<String> response) {
                ok.set(response);
            }
        });
        await(() -> ok.get() != null);
        assertEquals("{\"code\":304025,\"msg\":\"code sent\"}", ok.get().getData());
        ResponseErrorParser.ParsedResponse parsed = ResponseErrorParser.parse(ok.get());
        assertEquals(304025, parsed.getCode());
        assertEquals("code sent", parsed.getMsg());

        AtomicReference<HttpResponse<String>> failed = new AtomicReference<>();
        AtomicReference<Boolean> finished = new AtomicReference<>(false);
        OkGo.<String>get(server.url("/broken")).retryCount(0).execute(new ResponseCallback() {
            @Override
            public void onSuccess(HttpResponse<String> response) {
                throw new AssertionError("a 503 is no success");
            }

            @Override
            public void onFailure(HttpResponse<String> response) {
                failed.set(response);
            }

            @Override
            public void onFinish() {
                finished.set(true);
            }
        });
        await(() -> failed.get() != null && finished.get());
        assertNull(failed.get().getData());
        assertEquals(503, ResponseErrorParser.parse(failed.get()).getCode());
    }

    @Test
    public void networkCallbackAndJsonConverterReadTheJsonOfTheirType() throws Exception {
        AtomicReference<Item> item = new AtomicReference<>();
        OkGo.<Item>get(server.url("/item")).params("page_id", "192").execute(new NetworkCallback<Item>() {
            @Override
            public void onSuccess(HttpResponse<Item> response) {
                item.set(response.getData());
            }
        });
        await(() -> item.get() != null);
        assertEquals("lamp", item.get().name);
        assertEquals(3, item.get().count);

        HttpResponse<List<Item>> list = OkGo.<List<Item>>get(server.url("/item"))
                .cacheMode(CacheMode.NO_CACHE)
                .converter(new JsonConverter<List<Item>>(new TypeToken<List<Item>>() {}.getType()))
                .adapt().execute();
        // A JSON object is no list: the converter's failure comes back as the response's error.
        assertTrue(!list.isSuccessful());
        assertNotNull(list.getError());
    }

    @Test
    public void errorParserReadsStatusAndMessageAndAnswersMinusOneWithoutThem() {
        HttpResponse<String> statusBody = HttpResponse.ofSuccess(false, "{\"status\":7,\"message\":\"echoed\"}", null, null);
        assertEquals(7, ResponseErrorParser.parse(statusBody).getCode());
        assertEquals("echoed", ResponseErrorParser.parse(statusBody).getMsg());
        Item bean = new Item();
        bean.name = "no code";
        assertEquals(-1, ResponseErrorParser.parse(HttpResponse.ofSuccess(false, bean, null, null)).getCode());
        HttpResponse<String> failure = HttpResponse.ofError(false, null, null, new java.io.IOException("unreachable"));
        assertEquals("unreachable", ResponseErrorParser.parse(failure).getMsg());
    }
}
