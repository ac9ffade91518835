package com.velviria.callerel.writewish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.lzy.okgo.OkGo;
import com.sun.net.httpserver.HttpServer;
import com.talvavan.pay.http.PayHttpApi;
import com.velviria.callerel.R;
import com.velviria.callerel.model.bean.ShengPin;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

/** A wish written for goods the user holds is sent to the server and comes back on the goods. */
@RunWith(RobolectricTestRunner.class)
public class CbgWishActivityTest {

    private HttpServer server;
    private volatile String sentForm;

    @Before
    public void startServer() throws Exception {
        OkGo.getInstance().init(RuntimeEnvironment.getApplication());
        PayHttpApi.setHmacUsername("tester");
        PayHttpApi.setHmacSecret("secret");
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/treasure/user/goods/wish", ex -> {
            InputStream in = ex.getRequestBody();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            in.transferTo(body);
            sentForm = ex.getRequestMethod() + " " + URLDecoder.decode(body.toString(StandardCharsets.UTF_8), StandardCharsets.UTF_8);
            byte[] answer = "{\"user_wish_id\":5}".getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, answer.length);
            ex.getResponseBody().write(answer);
            ex.close();
        });
        server.start();
        System.setProperty("almanac.host", "localhost:" + server.getAddress().getPort());
    }

    @After
    public void stopServer() {
        System.clearProperty("almanac.host");
        server.stop(0);
    }

    @Test
    public void writtenWishIsSavedAndReturnedOnTheGoods() throws Exception {
        ShengPin pin = new ShengPin();
        pin.setUser_goods_id(7);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CbgWishActivity.class).putExtra("shengpin", pin);
        ActivityController<CbgWishActivity> controller = Robolectric.buildActivity(CbgWishActivity.class, intent).setup();
        CbgWishActivity activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();

        ((EditText) activity.findViewById(R.id.cbgWishName)).setText("张三");
        ((EditText) activity.findViewById(R.id.cbgWishBirthday)).setText("甲子年丙寅月戊辰日庚申时");
        ((EditText) activity.findViewById(R.id.cbgWishContent)).setText("家人平安");
        activity.findViewById(R.id.cbgWishOk).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.cbg_dialog_ok).performClick();

        for (int i = 0; i < 200 && !activity.isFinishing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(sentForm, sentForm.startsWith("POST ") && sentForm.contains("user_goods_id=7")
                && sentForm.contains("wish_name=张三") && sentForm.contains("wish_content=家人平安"));
        assertTrue(activity.isFinishing());
        assertEquals(CbgWishFragment.WISH_RESULT_CODE, shadowOf(activity).getResultCode());
        ShengPin back = (ShengPin) shadowOf(activity).getResultIntent().getSerializableExtra("shengpin");
        assertEquals("张三", back.getWish_name());
        assertEquals("家人平安", back.getWish_content());
    }
}
