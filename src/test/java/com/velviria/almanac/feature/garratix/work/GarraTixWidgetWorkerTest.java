/*
 * This test builds a lot widget by hand, in the way the config screen saves one: it creates a
 * widget through the shadow AppWidgetManager, saves its WidgetBean row and links the two ids both
 * ways. It then asks the feature provider to enqueue the worker. The day's lot is loaded first.
 * The main looper is then run until the widget's views hold a lot index. The drawn texts are
 * compared with what GarratixManager returns for the same lot.
 */
package com.velviria.almanac.feature.garratix.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.velviria.almanac.base.bean.WidgetBean;
import com.velviria.almanac.dao.WidgetDatabase;
import com.velviria.almanac.feature.R;
import com.velviria.almanac.widget.AlcWidgetHolder4x2;

import app.garratix.GarratixManager;
import app.util4.WidgetIdStore;
import services.AppServices;

import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.ManifestProviders;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** The lot widget, once its config screen saves it, is drawn by its worker with the day's lot. */
@RunWith(RobolectricTestRunner.class)
public class GarraTixWidgetWorkerTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The shadow manager creates widgets and returns the views the worker last drew for each id.
     */
    private final ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));

    @Test
    public void theSavedWidgetShowsTheDaysLot() throws Exception {
        ManifestProviders.create(app);
        // The static instance is cleared by reflection, so the next getInstance builds a database
        // for this test's application instead of reusing one left by an earlier test.
        Field instance = WidgetDatabase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);

        // the config screen loads the day's lot as it opens, then saves the widget and enqueues its worker
        // (the worker reads the widget's row id, and -1 for every home-screen widget of that row)
        // an earlier test's load (the splash screen's) can hold AsyncTask's serial queue for good, waiting for
        // a main-looper message that Robolectric dropped between tests: this test's loads run on the pool
        ShadowPausedAsyncTask.overrideExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        GarratixManager.loadGarratix(app, null);
        // This loop runs at most 500 rounds of 100 ms of main-looper time plus a 20 ms real sleep,
        // and ends once the lot's text for index 0 in script 0 is no longer empty.
        for (int i = 0; i < 500 && GarratixManager.getMzGarratixText(app, 0, 0).isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        // This creates a widget of the 4x2 holder provider with its layout, and returns the new
        // app-widget id that the worker will draw into.
        int appWidgetId = widgets.createWidget(AlcWidgetHolder4x2.class, R.layout.alc_wdt_holder_4x2);
        WidgetBean bean = new WidgetBean();
        bean.setSize(2);
        bean.setType("gj_mylq");
        bean.setName("灵签");
        bean.setConfig("{\"contentType\":\"mzlq\",\"bgColor\":-2,\"textColor\":-16777216}");
        // save returns the row id, which is the id the worker and WidgetIdStore key on.
        int id = WidgetDatabase.Companion.getInstance(app).save(bean);
        // The widget is linked both ways, app-widget id to row and row to app-widget id, so the
        // worker can find the views to update from the row.
        WidgetIdStore.saveWidgetGroupId(appWidgetId, id);
        WidgetIdStore.addWidgetId(id, appWidgetId);
        AppServices.getInstance().getFeatureProvider().enqueueGarraTixWidget(app, id, -1);

        TextView index = null;
        // This loop runs up to 100 rounds, each running the main looper and then sleeping 100 ms
        // for the worker. It stops once the index view exists and has text.
        for (int i = 0; i < 100 && (index == null || index.length() == 0); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            View view = widgets.getViewFor(appWidgetId);
            index = view == null ? null : view.findViewById(R.id.tv_qian_index);
            Thread.sleep(100);
        }
        assertNotNull("the widget was not drawn", index);
        // the day's lot, in simplified or traditional script as the phone's language asks
        String lot = index.getText().toString();
        assertTrue(lot, lot.equals(GarratixManager.getMzGarratixText(app, 0, 0)) || lot.equals(GarratixManager.getMzGarratixText(app, 0, 1)));
        // The pattern requires the text to begin with 第 and end with 签 or 簽.
        assertTrue(lot, lot.matches("第.+[签簽]"));
        View view = widgets.getViewFor(appWidgetId);
        // The widget's name is the one saved in the bean above.
        assertEquals("灵签", ((TextView) view.findViewById(R.id.tvName)).getText().toString());
        assertTrue(((TextView) view.findViewById(R.id.tv_qian_0)).getText().length() > 0);
    }
}
