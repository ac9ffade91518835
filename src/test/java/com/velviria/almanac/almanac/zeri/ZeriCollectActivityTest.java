package com.velviria.almanac.almanac.zeri;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.velviria.almanac.almanac.R;
import com.velviria.almanac.almanac.zeri.bean.ResultData;
import com.velviria.almanac.almanac.zeri.fragment.ZeriCollectFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.List;

import almanac.navigation.AlmanacJumper;
import app.almanac.collect.CollectStore;
import app.almanac4.YijiTabs;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.ViewTexts;

/** 我的收藏 lists the chosen days saved by 收藏. */
@RunWith(RobolectricTestRunner.class)
public class ZeriCollectActivityTest {

    /** A day saved by 收藏 on a matter's list of days is listed in 我的收藏 with its grade and 取消收藏. */
    @Test
    public void aSavedDayIsListed() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        AlmanacJumper.openZeriDate(app, YijiTabs.findZeriType(1, 13));
        ZeriDateActivity dates = Robolectric.buildActivity(ZeriDateActivity.class, shadowOf(app).getNextStartedActivity()).setup().visible().get();
        RecyclerView days = dates.findViewById(R.id.alc_zeri_date_rv);
        days.scrollToPosition(1);
        ShadowLooper.idleMainLooper();
        days.getLayoutManager().findViewByPosition(1).findViewById(R.id.almanac_zeri_item_commit).performClick();
        try {
            AlmanacJumper.openZeriCollect(dates);
            ZeriCollectActivity activity = Robolectric.buildActivity(ZeriCollectActivity.class,
                    shadowOf(dates).getNextStartedActivity()).setup().visible().get();
            ShadowLooper.idleMainLooper();

            ListView list = ((ZeriCollectFragment) activity.getSupportFragmentManager().findFragmentById(R.id.home)).getListView();
            assertEquals(1, list.getCount() - list.getFooterViewsCount());
            List<String> texts = ViewTexts.of(list.getAdapter().getView(0, null, list));
            assertTrue(texts.toString(), texts.contains(app.getString(R.string.alc_zeri_result_del)) && texts.toString().contains("本日评为"));
        } finally {
            for (ResultData.Item item : CollectStore.getInstance(app).queryAll()) CollectStore.getInstance(app).deleteItem(item);
        }
    }
}
