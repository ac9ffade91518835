/*
 * These tests check that ToolsListActivity and CalravioListActivity, opened through the feature
 * provider, render the blocks that /calravio-ad/ad returns for their page_id. block() builds an
 * answer with one block holding one item. The server answers that block only for the matching
 * page, and an empty list for any other page. Lists are measured and laid out by hand so that
 * their rows exist. The last test also sends a tap to a cell and reads which activity it started.
 */
package com.velviria.almanac.feature.tools.activity;

import static oms.mmc.fortunetelling.braratra.eightcharacters.zwz.ViewTexts.list;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.app.ActivityThread;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.function.Consumer;

import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.LocalApiServer;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.MainThread;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.ViewTexts;
import services.AppServices;
import com.velviria.almanac.utils.Utils;

/** 工具 and 测算 lists, opened by the feature service, show the blocks of entries that the ad server gives for their page. */
@RunWith(RobolectricTestRunner.class)
public class ToolsScreensTest {

    @Rule
    public final LocalApiServer server = new LocalApiServer();

    /**
     * The page id goes into the JSON unquoted, so it must be numeric text. The title appears only
     * on the single item, while the block's own title stays 块.
     */
    private static String block(String page, String title) {
        String item = "{\"id\":1,\"app_id\":1,\"version\":\"1\",\"section_id\":1,\"img\":\"\",\"width\":0,\"height\":0,\"title\":\"" + title
                + "\",\"sort\":1,\"status\":1,\"version_tag\":\"\",\"extend\":\"{}\",\"show_title\":1,\"login_hidden\":0}";
        return "{\"data\":[{\"id\":1,\"app_id\":1,\"version\":\"1\",\"page_id\":" + page + ",\"title\":\"块\",\"flag\":\"\",\"sort\":1,"
                + "\"width\":0,\"height\":0,\"padding\":0,\"border\":0,\"item_padding\":0,\"margin\":\"0,0,0,0,0,0,0\",\"layout_type\":4,"
                + "\"status\":1,\"version_tag\":\"\",\"extend\":\"{}\",\"show_title\":1,\"show_title_more_menu\":0,\"calravioList\":[" + item + "]}]}";
    }

    /** The list that the feature service opens shows, once it has come, the one block that the ad server gives for its page. */
    private void assertShowsItsPagesBlock(String page, String title, Consumer<Context> open, Class<? extends Activity> screen) throws Exception {
        // Any query for another page gets an empty data list, so a screen asking for the wrong
        // page never reaches the single block this wait needs.
        server.answer("/calravio-ad/ad", request -> request.getRequestURI().getQuery().contains("page_id=" + page) ? block(page, title) : "{\"data\":[]}");
        Application app = RuntimeEnvironment.getApplication();
        open.accept(app);
        Activity shown = Robolectric.buildActivity(screen, shadowOf(app).getNextStartedActivity()).setup().get();
        RecyclerView blocks = list(shown.getWindow().getDecorView());
        assertTrue(MainThread.idleUntil(() -> blocks.getAdapter() != null && blocks.getAdapter().getItemCount() == 1));
        // Without a layout the RecyclerView has no children, and ViewTexts would find no title.
        blocks.measure(0, 0);
        blocks.layout(0, 0, 1080, 1920);
        List<String> texts = ViewTexts.of(blocks);
        assertTrue(texts.toString(), texts.contains(title));
    }

    @Test
    public void toolsListShowsItsPagesBlocks() throws Exception {
        // The tools list is expected to ask for page 189, and the calravio list below for page
        // 190.
        assertShowsItsPagesBlock("189", "万年历", app -> AppServices.getInstance().getFeatureProvider().openToolsList(app), ToolsListActivity.class);
    }

    @Test
    public void calravioListShowsItsPagesBlocks() throws Exception {
        assertShowsItsPagesBlock("190", "八字合婚", app -> AppServices.getInstance().getFeatureProvider().openCalravioList(app), CalravioListActivity.class);
    }

    /** A cell of the list, its picture sized by the server, opens its entry's page when the finger lands on the picture. */
    @Test
    public void aCellTouchedOpensItsPage() throws Exception {
        // The item is given a 48 by 48 picture and a click_type of model with a dream module in
        // click_url, so a tap is expected to open a screen whose class ends with
        // DreamMainActivity.
        String answer = block("189", "周公解梦").replace("\"width\":0,\"height\":0,\"title\"", "\"width\":48,\"height\":48,\"title\"")
                .replace("\"login_hidden\":0}", "\"login_hidden\":0,\"click_type\":\"model\",\"click_url\":\"{\\\"modulename\\\": \\\"dream\\\"}\"}");
        server.answer("/calravio-ad/ad", request -> request.getRequestURI().getQuery().contains("page_id=189") ? answer : "{\"data\":[]}");
        Application app = RuntimeEnvironment.getApplication();
        AppServices.getInstance().getFeatureProvider().openToolsList(app);
        // visible() shows the page as it would appear to a user before touches are sent to it.
        Activity shown = Robolectric.buildActivity(ToolsListActivity.class, shadowOf(app).getNextStartedActivity()).setup().visible().get();
        RecyclerView blocks = list(shown.getWindow().getDecorView());
        assertTrue(MainThread.idleUntil(() -> blocks.getAdapter() != null && blocks.getAdapter().getItemCount() == 1));
        // The width is fixed at 1080, the height may be up to 1920, and the list is then laid out
        // at exactly the height it measured.
        blocks.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        blocks.layout(0, 0, 1080, blocks.getMeasuredHeight());
        View picture = blocks.findViewById(oms.mmc.bcpage.R.id.vAdBlockContentImage);
        // The finger lands on the cell at the middle of its picture: only a picture with a size takes it.
        ViewGroup cell = (ViewGroup) picture.getParent();
        // The touch lands at the picture's center in the cell's coordinates; a picture at left 16
        // with width 48, for example, gives x = 40.
        float x = picture.getLeft() + picture.getWidth() / 2f;
        float y = picture.getTop() + picture.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // A down event and an up event 50 ms apart at the same point make a tap.
        cell.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        cell.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Running the main looper lets a click that was posted rather than run at once take effect
        // before the started activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The page's clicks start from the application that Utils keeps (the first test's, in a run of several), through its instrumentation.
        Object thread = ReflectionHelpers.getField(((ContextWrapper) Utils.getApp()).getBaseContext(), "mMainThread");
        Intent opened = ReflectionHelpers.callInstanceMethod(shadowOf(((ActivityThread) thread).getInstrumentation()), "getNextStartedActivity");
        // The message gives the picture's measured size, so a picture that got no size shows as
        // 0x0 when nothing opens.
        assertTrue(picture.getWidth() + "x" + picture.getHeight(), opened != null && opened.getComponent().getClassName().endsWith("DreamMainActivity"));
    }
}
