/*
 * Exercises the widget-choosing pages under Robolectric. A placed widget with no card gets the
 * system update, its container is clicked, and the recorded intent builds WidgetListActivity.
 * Choosing a row in that list binds a saved card to the widget id and redraws the widget. Each
 * test creates its own widgets through ShadowAppWidgetManager and reads what the provider drew
 * through getViewFor. The last test opens the wallpaper preview from a plain activity.
 */
package com.velviria.almanac.widget.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velviria.almanac.base.bean.WallPaper;
import com.velviria.almanac.base.bean.WidgetBean;
import com.velviria.almanac.dao.WidgetDatabase;
import com.velviria.almanac.widget.AlcWidgetHolder2x2;
import com.velviria.almanac.widget.AlcWidgetHolder4x3;
import com.velviria.almanac.widget.AlcWidgetHolder4x4;
import com.velviria.almanac.widget.R;

import app.util4.WidgetIdStore;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.MainThread;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.ManifestProviders;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.ViewTexts;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The widget list a placed empty widget opens, and the wallpaper preview. */
@RunWith(RobolectricTestRunner.class)
public class WidgetPagesTest {

    /**
     * Robolectric gives each test a fresh application, which is the context for the database, the
     * widget manager and the started-activity checks.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void anEmptyDesktopWidgetOpensTheListOfItsSizeAndTheChosenCardIsBoundAndDrawn() throws Exception {
        ManifestProviders.create(app);
        // The static instance field is set to null by reflection, so getInstance builds against
        // this test's application rather than reusing one an earlier test left in the same JVM.
        Field instance = WidgetDatabase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        // Size 1 is the code a 2x2 holder opens its list with (the second test passes TYPE 1 for
        // one), so this card is the single row the list must show.
        WidgetBean bean = new WidgetBean();
        bean.setName("我的木鱼");
        bean.setType("gj_dzmy_01");
        bean.setSize(1);
        // The tips value is what the bound widget must show in tv_tips, and the icon names a file
        // that does not exist, so drawing must go on without it.
        bean.setConfig("{\"icon\":\"file:///no/such/fish.png\",\"tips\":\"功德+1\",\"textColor\":-16777216,\"bgColor\":-2}");
        // save returns the stored row id, which WidgetIdStore is later expected to hold for this
        // widget.
        int id = WidgetDatabase.Companion.getInstance(app).save(bean);
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        int appWidgetId = widgets.createWidget(AlcWidgetHolder2x2.class, R.layout.alc_wdt_holder_2x2);
        // The system's update for the placed widget, delivered to its provider only.
        new AlcWidgetHolder2x2().onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{appWidgetId}));

        // The click fires the provider's pending intent, which Robolectric records as a started
        // activity instead of launching it, so its extras can be read back.
        widgets.getViewFor(appWidgetId).findViewById(R.id.container).performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        WidgetListActivity activity = Robolectric.buildActivity(WidgetListActivity.class, started).setup().get();
        RecyclerView list = activity.findViewById(R.id.rvList);
        // The list fills asynchronously, so the assertion holds only once idleUntil sees exactly
        // the one saved card.
        assertTrue(MainThread.idleUntil(() -> list.getAdapter().getItemCount() == 1));
        // RecyclerView attaches no child views until measured and laid out; measure(0, 0) passes
        // an unspecified spec, and the 1080 by 1920 layout gives room for the row, so
        // getChildAt(0) is not null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals("我的木鱼", ((TextView) list.getChildAt(0).findViewById(R.id.tvName)).getText().toString());
        assertEquals("选择", ((TextView) list.getChildAt(0).findViewById(R.id.tvSelect)).getText().toString());
        list.getChildAt(0).findViewById(R.id.tvSelect).performClick();

        assertEquals(id, WidgetIdStore.getWidgetGroupId(appWidgetId));
        // tv_tips exists only once the card layout has replaced the holder layout, which also
        // happens asynchronously.
        assertTrue(MainThread.idleUntil(() -> widgets.getViewFor(appWidgetId).findViewById(R.id.tv_tips) != null));
        assertEquals("功德+1", ((TextView) widgets.getViewFor(appWidgetId).findViewById(R.id.tv_tips)).getText().toString());
        // Advances the main looper clock by 1500 ms so delayed tasks run; the activity is expected
        // to be finishing only after that.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aCardSavedInItsSettingsScreenIsListedAndChoosingItThereBindsAndDrawsTheWidget() throws Exception {
        // The phone's start: the manifest's startup provider initialises WorkManager.
        ManifestProviders.create(app);
        Field instance = WidgetDatabase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        // Pressing save on the 2x2 calendar settings for TYPE rl_mrrl_s creates the card the list
        // must then show as its only row.
        Calendar2x2ConfigActivity settings = Robolectric.buildActivity(Calendar2x2ConfigActivity.class,
                new Intent(app, Calendar2x2ConfigActivity.class).putExtra("TYPE", "rl_mrrl_s")).setup().get();
        settings.findViewById(R.id.btnSave).performClick();
        assertTrue(settings.isFinishing());
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);

        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        int appWidgetId = widgets.createWidget(AlcWidgetHolder2x2.class, R.layout.alc_wdt_holder_2x2);
        // The extras are the ones a placed 2x2 holder would send: its widget id and size code 1.
        WidgetListActivity activity = Robolectric.buildActivity(WidgetListActivity.class,
                new Intent(app, WidgetListActivity.class).putExtra("WIDGET_ID", appWidgetId).putExtra("TYPE", 1)).setup().get();
        RecyclerView list = activity.findViewById(R.id.rvList);
        assertTrue(MainThread.idleUntil(() -> list.getAdapter().getItemCount() == 1));
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).findViewById(R.id.tvSelect).performClick();
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        assertTrue(activity.isFinishing());

        // The holder draws the card it is bound to at the system's next update.
        new AlcWidgetHolder2x2().onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{appWidgetId}));
        // The expected text comes from the clock at test time, for example "5" on the fifth of a
        // month.
        String day = String.valueOf(java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_MONTH));
        // The null check is needed because alc_wdt_day_text exists only after the calendar layout
        // replaces the holder layout.
        assertTrue(MainThread.idleUntil(() -> widgets.getViewFor(appWidgetId).findViewById(R.id.alc_wdt_day_text) != null
                && day.contentEquals(((TextView) widgets.getViewFor(appWidgetId).findViewById(R.id.alc_wdt_day_text)).getText())));
    }

    @Test
    public void eachEmptyLargeWidgetOpensTheListForItselfAndItsSize() {
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        int wide = widgets.createWidget(AlcWidgetHolder4x3.class, R.layout.alc_wdt_holder_4x3);
        int large = widgets.createWidget(AlcWidgetHolder4x4.class, R.layout.alc_wdt_holder_4x4);
        int large2 = widgets.createWidget(AlcWidgetHolder4x4.class, R.layout.alc_wdt_holder_4x4);
        new AlcWidgetHolder4x3().onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{wide}));
        // One broadcast updates both 4x4 widgets, so the provider must build a separate click
        // intent per id.
        new AlcWidgetHolder4x4().onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{large, large2}));

        // Clicking the second 4x4 must open the list for that id, not for the first widget updated
        // in the same broadcast.
        widgets.getViewFor(large2).findViewById(R.id.container).performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(large2, started.getIntExtra("WIDGET_ID", -1));
        assertEquals(4, started.getIntExtra("TYPE", -1));
    }

    @Test
    public void aWallpaperOpenedFromTheGridIsShownAndATapClosesIt() throws Exception {
        // A real 20 by 30 PNG in the cache directory gives the preview a local file, whose width
        // of 20 is checked once it loads.
        File png = new File(app.getCacheDir(), "wall.png");
        Bitmap red = Bitmap.createBitmap(20, 30, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(png)) {
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The wallpaper grid opens the preview from its page.
        android.app.Activity grid = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        // The intent is recorded on the grid activity's shadow because start is given that
        // activity, and the image url is the PNG's file URI.
        WallPaperPreviewActivity.Companion.start(grid, new WallPaper(1, "", 7, "file://" + png.getPath(), null, "红", null, 1, "红"));
        Intent started = shadowOf(grid).getNextStartedActivity();
        WallPaperPreviewActivity activity = Robolectric.buildActivity(WallPaperPreviewActivity.class, started).setup().get();
        assertTrue(MainThread.idleUntil(() -> activity.getCurrentBitmap() != null));

        assertEquals(20, activity.getCurrentBitmap().getWidth());
        // the picture fills the page under its buttons
        View page = activity.getWindow().getDecorView();
        View preview = activity.findViewById(R.id.ivPreview);
        assertTrue(preview.getWidth() == page.getWidth() && preview.getHeight() > page.getHeight() / 2);
        // 设为壁纸 offers the desktop, the lock screen and cancel
        activity.findViewById(R.id.btnSetting).performClick();
        // The looper is idled so the dialog the click shows is posted and visible to ShadowDialog.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> sheet = ViewTexts.of(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // The collected texts are the failure message, so a missing option shows what the sheet
        // did contain.
        assertTrue(sheet.toString(), sheet.containsAll(List.of("设为桌面壁纸", "设为锁屏壁纸", "取消")));
        ShadowDialog.getLatestDialog().dismiss();
        // Setting or saving it goes through WallpaperManager / MediaStore, which this runtime cannot run; a tap closes the preview.
        activity.findViewById(R.id.ivPreview).performClick();
        assertTrue(activity.isFinishing());
        // Reached only when every assertion passed, so a failing run leaves the PNG behind.
        png.delete();
    }
}
