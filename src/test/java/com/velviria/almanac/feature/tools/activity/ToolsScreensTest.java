package com.velviria.almanac.feature.tools.activity;

import static oms.mmc.fortunetelling.braratra.eightcharacters.zwz.ViewTexts.list;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.LocalApiServer;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.MainThread;
import services.AppServices;

/** 工具 and 测算 lists, opened by the feature service, show the blocks of entries that the ad server gives for their page. */
@RunWith(RobolectricTestRunner.class)
public class ToolsScreensTest {

    @Rule
    public final LocalApiServer server = new LocalApiServer();

    private static String block(String page, String title) {
        String item = "{\"id\":1,\"app_id\":1,\"version\":\"1\",\"section_id\":1,\"img\":\"\",\"width\":0,\"height\":0,\"title\":\"" + title
                + "\",\"sort\":1,\"status\":1,\"version_tag\":\"\",\"extend\":\"{}\",\"show_title\":1,\"login_hidden\":0}";
        return "{\"data\":[{\"id\":1,\"app_id\":1,\"version\":\"1\",\"page_id\":" + page + ",\"title\":\"块\",\"flag\":\"\",\"sort\":1,"
                + "\"width\":0,\"height\":0,\"padding\":0,\"border\":0,\"item_padding\":0,\"margin\":\"0,0,0,0,0,0,0\",\"layout_type\":4,"
                + "\"status\":1,\"version_tag\":\"\",\"extend\":\"{}\",\"show_title\":1,\"show_title_more_menu\":0,\"calravioList\":[" + item + "]}]}";
    }

    private static void texts(View view, List<String> found) {
        if (view instanceof TextView) found.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), found);
        }
    }

    /** The page's texts once its one block has come. */
    private static List<String> shownBlock(Activity page) throws InterruptedException {
        RecyclerView blocks = list(page.getWindow().getDecorView());
        assertTrue(MainThread.idleUntil(() -> blocks.getAdapter() != null && blocks.getAdapter().getItemCount() == 1));
        blocks.measure(0, 0);
        blocks.layout(0, 0, 1080, 1920);
        List<String> found = new ArrayList<>();
        texts(blocks, found);
        return found;
    }

    @Test
    public void toolsListShowsItsPagesBlocks() throws Exception {
        server.answer("/calravio-ad/ad", request -> request.getRequestURI().getQuery().contains("page_id=189") ? block("189", "万年历") : "{\"data\":[]}");
        Application app = RuntimeEnvironment.getApplication();
        AppServices.getInstance().getFeatureProvider().openToolsList(app);
        ToolsListActivity page = Robolectric.buildActivity(ToolsListActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();

        assertTrue(shownBlock(page).toString(), shownBlock(page).contains("万年历"));
    }

    @Test
    public void calravioListShowsItsPagesBlocks() throws Exception {
        server.answer("/calravio-ad/ad", request -> request.getRequestURI().getQuery().contains("page_id=190") ? block("190", "八字合婚") : "{\"data\":[]}");
        Application app = RuntimeEnvironment.getApplication();
        AppServices.getInstance().getFeatureProvider().openCalravioList(app);
        CalravioListActivity page = Robolectric.buildActivity(CalravioListActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();

        assertTrue(shownBlock(page).toString(), shownBlock(page).contains("八字合婚"));
    }
}
