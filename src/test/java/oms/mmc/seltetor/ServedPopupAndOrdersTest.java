package oms.mmc.seltetor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velviria.almanac.almanac.zeri.ZeRiMainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.ByteArrayOutputStream;

import almanac.navigation.AlmanacJumper;
import oms.mmc.app.eightcharacters.activity.BaZiOrderActivity;
import oms.mmc.app.eightcharacters.activity.GeRenFenxiActivity;
import oms.mmc.app.eightcharacters.activity.SettingActivity;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.LocalApiServer;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.MainThread;

/**
 * What the servers send shows on the screens: the lucky-day screen lays the popup the ad server gives
 * for it over itself (the close button takes it away); the bazi settings' 解惑记录 lists the paid
 * orders the pay server gives, and an order opens its module.
 */
@RunWith(RobolectricTestRunner.class)
public class ServedPopupAndOrdersTest {

    @Rule
    public final LocalApiServer server = new LocalApiServer();

    private static SelteTor popupOn(ViewGroup decor) {
        for (int i = 0; i < decor.getChildCount(); i++) {
            if (decor.getChildAt(i) instanceof SelteTor) return (SelteTor) decor.getChildAt(i);
        }
        return null;
    }

    @Test
    public void theLuckyDayScreenShowsTheServedPopup() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        server.answer("/ad.png", ex -> {
            ex.getResponseHeaders().add("Content-Type", "image/png");
            ex.sendResponseHeaders(200, png.size());
            ex.getResponseBody().write(png.toByteArray());
            return null;
        });
        StringBuilder asked = new StringBuilder();
        server.answer("/calravio-ad/modal", ex -> {
            asked.append(ex.getRequestURI().getQuery());
            return "{\"code\":200,\"msg\":\"ok\",\"data\":{\"click_intercept\":0,\"list\":[{\"id\":1,\"title\":\"择日\",\"type\":\"0\","
                    + "\"img\":\"" + server.url("/ad.png") + "\",\"close_type\":3,\"show_close_button\":1,\"content_type\":\"url\",\"content\":\"\"}]}}";
        });
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Application app = RuntimeEnvironment.getApplication();
        AlmanacJumper.openZeriMain(app);
        ZeRiMainActivity zeri = Robolectric.buildActivity(ZeRiMainActivity.class, shadowOf(app).getNextStartedActivity()).setup().visible().get();

        ViewGroup decor = (ViewGroup) zeri.getWindow().getDecorView();
        assertTrue(asked.toString(), MainThread.idleUntil(() -> popupOn(decor) != null));
        assertTrue(asked.toString(), asked.toString().contains("timing=zeri_main"));
        SelteTor popup = popupOn(decor);
        ImageView close = popup.findViewById(R.id.vDialogClose);
        assertEquals(View.VISIBLE, close.getVisibility());
        close.performClick();
        assertNull(popupOn(decor));
    }

    @Test
    public void theRecordsListThePaidOrdersAndOpenTheirModule() throws Exception {
        StringBuilder asked = new StringBuilder();
        server.answer("/order_app/orders", ex -> {
            asked.append(ex.getRequestURI().getQuery());
            return "{\"list\":[{\"order_id\":\"B200\",\"subject\":\"八字精批\",\"status\":\"paid\",\"paid_at\":\"2026-12-01\","
                    + "\"products\":{\"list\":[{\"id\":\"102070001\",\"pivot\":{\"params\":\"{\\\"year\\\":\\\"2026\\\"}\"}}]}}]}";
        });
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        RecyclerView rows = settings.findViewById(oms.mmc.app.eightcharacters.R.id.baziMainMeRV);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        rows.getChildAt(1).performClick(); // 解惑记录
        Intent started = shadowOf(settings).getNextStartedActivity();
        assertEquals(BaZiOrderActivity.class.getName(), started.getComponent().getClassName());
        BaZiOrderActivity orders = Robolectric.buildActivity(BaZiOrderActivity.class, started).setup().visible().get();

        RecyclerView list = findList(orders.getWindow().getDecorView());
        assertNotNull(list);
        assertTrue(asked.toString(), MainThread.idleUntil(() -> list.getAdapter().getItemCount() == 1));
        assertTrue(asked.toString(), asked.toString().contains("paid"));
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        View row = list.getChildAt(0);
        assertEquals("八字精批(2026)", ((TextView) row.findViewById(oms.mmc.app.eightcharacters.R.id.order_service_title)).getText().toString());
        row.performClick();
        assertEquals(GeRenFenxiActivity.class.getName(), shadowOf(orders).getNextStartedActivity().getComponent().getClassName());
    }

    private static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
