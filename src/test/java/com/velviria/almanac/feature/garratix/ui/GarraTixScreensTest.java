package com.velviria.almanac.feature.garratix.ui;

import static oms.mmc.fortunetelling.braratra.eightcharacters.zwz.ViewTexts.list;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velviria.almanac.feature.R;
import com.velviria.almanac.widget.AppThemeTitleBar;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.concurrent.TimeUnit;

import app.garratix.GarratixManager;
import app.util4.WidgetIdStore;
import oms.mmc.util.PendingIntentHelper;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.LocalApiServer;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.MainThread;
import services.AppServices;

/** 灵签: the gods' list, a lot's reading and the user's saved lots, opened as the feature service opens them. */
@RunWith(RobolectricTestRunner.class)
public class GarraTixScreensTest {

    @Rule
    public final LocalApiServer server = new LocalApiServer();

    private static int count(Activity page) {
        RecyclerView list = list(page.getWindow().getDecorView());
        return list == null || list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The main page lists every god of the old almanac's groups; a tap on one opens its shaking page. */
    @Test
    public void mainPageListsTheGods() throws Exception {
        server.answer("/garratix/list", "{\"code\":\"200\",\"msg\":\"ok\",\"data\":{\"lao\":[{\"name\":\"佛\",\"list\":["
                + "{\"product_id\":\"guanyin\",\"biao_ti\":\"观音灵签\",\"min\":1,\"max\":100},{\"product_id\":\"yuelao\",\"biao_ti\":\"月老灵签\",\"min\":1,\"max\":101}]}],"
                + "\"xin\":[]}}");
        Application app = RuntimeEnvironment.getApplication();
        AppServices.getInstance().getFeatureProvider().openGarraTixMain(app);
        GarraTixMainActivity page = Robolectric.buildActivity(GarraTixMainActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();

        assertTrue(MainThread.idleUntil(() -> count(page) == 2));
        RecyclerView list = list(page.getWindow().getDecorView());
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).performClick();
        Intent god = shadowOf(page).getNextStartedActivity();
        assertEquals(GarraTixGodDetailsActivity.class.getName(), god.getComponent().getClassName());
    }

    /** The reading page asks for the lot drawn and shows its number and its poem line by line. */
    @Test
    public void decodePageShowsTheLotsPoem() throws Exception {
        server.answer("/garratix/detail", request -> {
            assertTrue(request.getRequestURI().getQuery(), request.getRequestURI().getQuery().contains("draw=8"));
            return "{\"code\":\"200\",\"msg\":\"ok\",\"data\":{\"num\":\"8\",\"property\":\"上 吉\",\"poem\":[\"一句\",\"二句\"],\"analysisText\":[\"解\"]}}";
        });
        Application app = RuntimeEnvironment.getApplication();
        AppServices.getInstance().getFeatureProvider().openGarraTixDecode(app, 8, "guanyin");
        GarraTixDecodeActivity page = Robolectric.buildActivity(GarraTixDecodeActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();

        TextView num = page.findViewById(R.id.tvQianNum);
        assertTrue(MainThread.idleUntil(() -> "8".contentEquals(num.getText())));
        ViewGroup root = (ViewGroup) num.getParent();
        assertEquals("一句\n二句", ((TextView) root.getChildAt(root.indexOfChild(num) + 2)).getText().toString());
    }

    /** The saved lots page lists the lots the server keeps; a tap on one opens its reading. */
    @Test
    public void mySavedLotsOpenTheirReading() throws Exception {
        server.answer("/qianwen/list", "{\"code\":\"200\",\"msg\":\"ok\",\"data\":{\"list\":[{\"id\":\"1\",\"num\":12,\"type\":\"guanyin\","
                + "\"type_value\":\"观音灵签\",\"updated_at\":\"2024-01-01\",\"msg\":{\"title\":\"第十二签\",\"ji_xiong\":\"吉\"}}]}}");
        Application app = RuntimeEnvironment.getApplication();
        AppServices.getInstance().getFeatureProvider().openGarraTixMain(app);
        GarraTixMainActivity main = Robolectric.buildActivity(GarraTixMainActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        ((AppThemeTitleBar) main.findViewById(R.id.vTitleBar)).getFullBinding().rightText.performClick();
        MyGarraTixActivity page = Robolectric.buildActivity(MyGarraTixActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();

        assertTrue(MainThread.idleUntil(() -> count(page) == 1));
        RecyclerView list = list(page.getWindow().getDecorView());
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals("第十二签", ((TextView) list.getChildAt(0).findViewById(R.id.niceSignTitleTv)).getText().toString());
        list.getChildAt(0).performClick();
        Intent decode = shadowOf(page).getNextStartedActivity();
        assertEquals(GarraTixDecodeActivity.class.getName(), decode.getComponent().getClassName());
        assertEquals(12, decode.getIntExtra("SORT", 0));
    }

    /** The lot widget's settings, opened by a tap on the widget, preview today's lot and save the widget for its id. */
    @Test
    public void widgetSettingsPreviewTheLotAndSave() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // an earlier test's load (the splash screen's) can hold AsyncTask's serial queue for good, waiting for
        // a main-looper message that Robolectric dropped between tests: this test's loads run on the pool
        ShadowPausedAsyncTask.overrideExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        // today's lot, as the widget's worker loads it before the widget is shown (a read that takes two seconds at the least)
        GarratixManager.loadGarratix(app, "hdxlq");
        for (int i = 0; i < 100 && GarratixManager.getHdxGarratixWords(app, 1) == null; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        Intent tap = shadowOf(PendingIntentHelper.activityIntent(app, GarraTixConfigActivity.class, 7, "gj_mylq")).getSavedIntent();
        GarraTixConfigActivity page = Robolectric.buildActivity(GarraTixConfigActivity.class, tap).setup().get();

        assertEquals(GarratixManager.getHdxGarratixWords(app, 1)[0], ((TextView) page.findViewById(R.id.tv_qian_0)).getText().toString());
        assertFalse(((TextView) page.findViewById(R.id.tv_qian_index)).getText().toString().isEmpty());
        page.findViewById(R.id.btnSave).performClick();
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertNotEquals(-1, WidgetIdStore.getWidgetGroupId(7));
    }
}
