/*
 * Checks that days a user collects end up as rows in 我的收藏. One way in is a tap on a row's collect
 * button on the matter's list of days. The other is older records in UserRecordStore, which
 * CollectStore moves over when it is first built. Each test reaches a screen through
 * AlmanacJumper, picks up the intent it started from the shadow of the context that started it,
 * and builds that activity with Robolectric. Every test empties CollectStore in its finally block,
 * because the store outlives a single test and the row counts below assume that only the test's
 * own days are in it.
 */
package com.velviria.almanac.almanac.zeri;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.velviria.almanac.almanac.R;
import com.velviria.almanac.almanac.zeri.bean.ResultData;
import com.velviria.almanac.almanac.zeri.fragment.ZeriCollectFragment;
import com.velviria.almanac.modelnterface.module.almanac.data.ZeriType;
import com.velviria.almanac.util.res.GsonUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import almanac.collect.UserRecordStore;
import almanac.navigation.AlmanacJumper;
import app.almanac.collect.CollectStore;
import app.almanac4.YijiTabs;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.ViewTexts;
import zeribean.AlmanacRecord;

/** 我的收藏 lists the chosen days saved by 收藏. */
@RunWith(RobolectricTestRunner.class)
public class ZeriCollectActivityTest {

    /** A day saved by 收藏 on a matter's list of days is listed in 我的收藏 with its grade and 取消收藏. */
    @Test
    public void aSavedDayIsListed() {
        Application app = RuntimeEnvironment.getApplication();
        // AsyncTask work now runs inline on the calling thread, so store reads and writes have
        // finished before the next line looks at the screen.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Same matter pair the other screen tests open as the 嫁娶 days; openZeriDate is given the
        // application, so the intent is read from the application's shadow.
        AlmanacJumper.openZeriDate(app, YijiTabs.findZeriType(1, 13));
        ZeriDateActivity dates = Robolectric.buildActivity(ZeriDateActivity.class, shadowOf(app).getNextStartedActivity()).setup().visible().get();
        RecyclerView days = dates.findViewById(R.id.alc_zeri_date_rv);
        // findViewByPosition returns null for a row that has not been laid out, so the list is
        // scrolled to row 1 and the looper idled before the row is looked up.
        days.scrollToPosition(1);
        ShadowLooper.idleMainLooper();
        days.getLayoutManager().findViewByPosition(1).findViewById(R.id.almanac_zeri_item_commit).performClick();
        try {
            // Started from the dates activity, so the intent is recorded on that activity's
            // shadow, not the application's.
            AlmanacJumper.openZeriCollect(dates);
            ZeriCollectActivity activity = Robolectric.buildActivity(ZeriCollectActivity.class,
                    shadowOf(dates).getNextStartedActivity()).setup().visible().get();
            ShadowLooper.idleMainLooper();

            ListView list = ((ZeriCollectFragment) activity.getSupportFragmentManager().findFragmentById(R.id.home)).getListView();
            // Footer views count toward getCount, so they are taken off to leave exactly the one
            // collected day.
            assertEquals(1, list.getCount() - list.getFooterViewsCount());
            List<String> texts = ViewTexts.of(list.getAdapter().getView(0, null, list));
            // The row must carry the remove-collection text and a grade line; the joined list is
            // the failure message so a miss shows what the row held.
            assertTrue(texts.toString(), texts.contains(app.getString(R.string.alc_zeri_result_del)) && texts.toString().contains("本日评为"));
        } finally {
            // Deleting every stored item leaves the shared store empty even when an assertion
            // above failed.
            for (ResultData.Item item : CollectStore.getInstance(app).queryAll()) CollectStore.getInstance(app).deleteItem(item);
        }
    }

    /** Days an earlier version kept in zeri.db are moved into 我的收藏 the first time it opens, and listed with their details. */
    @Test
    public void daysKeptByAnEarlierVersionAreListed() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // this process has opened neither store yet
        ReflectionHelpers.setStaticField(CollectStore.class, "instance", null);
        ReflectionHelpers.setStaticField(UserRecordStore.class, "sInstance", null);
        UserRecordStore.getInstance(app).insert(new AlmanacRecord(null, "甲辰年丙寅月甲辰日", "嫁娶", "2024", "2", "10", "六",
                "农历正月初一", "2024年2月10日", "青龙", "满", "角", "[]", GsonUtils.toJson(new ZeriType("结婚", 1, true)), 0));
        try {
            // openZeriCollect only needs an activity to start from; here the started intent is
            // read from the application's shadow.
            AlmanacJumper.openZeriCollect(Robolectric.buildActivity(FragmentActivity.class).get());
            ZeriCollectActivity activity = Robolectric.buildActivity(ZeriCollectActivity.class,
                    shadowOf(app).getNextStartedActivity()).setup().visible().get();
            ShadowLooper.idleMainLooper();

            ListView list = ((ZeriCollectFragment) activity.getSupportFragmentManager().findFragmentById(R.id.home)).getListView();
            assertEquals(1, list.getCount() - list.getFooterViewsCount());
            // the day's details are drawn by its date view
            View day = list.getAdapter().getView(0, null, list).findViewById(R.id.alc_zeri_result_item_day_text);
            // Exact width with unspecified height lets the date view take its natural height for
            // that width, which then sizes the layout and the bitmap.
            day.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
            day.layout(0, 0, day.getMeasuredWidth(), day.getMeasuredHeight());
            Canvas canvas = new Canvas(Bitmap.createBitmap(day.getMeasuredWidth(), day.getMeasuredHeight(), Bitmap.Config.ARGB_8888));
            day.draw(canvas);
            StringBuilder drawn = new StringBuilder();
            // The shadow canvas records every text draw; joining the pieces with '|' lets one
            // contains check prove that they were drawn in this order, one after another.
            for (int i = 0; i < shadowOf(canvas).getTextHistoryCount(); i++) drawn.append(shadowOf(canvas).getDrawnTextEvent(i).text).append('|');
            // Each piece comes from the seeded record: the lunar text without its leading 农历, then
            // the weekday, the pillars split by spaces, then 值神, 建除 and 星宿.
            assertTrue(drawn.toString(), drawn.toString().contains("|正月初一  六|甲辰年 丙寅月 甲辰日|值神：青龙|建除：满|星宿：角|"));
            // The old store is empty afterward, so the import moves records rather than copying
            // them.
            assertTrue(UserRecordStore.getInstance(app).loadAll().isEmpty());
        } finally {
            for (ResultData.Item item : CollectStore.getInstance(app).queryAll()) CollectStore.getInstance(app).deleteItem(item);
        }
    }

    /** A kept day the import cannot read (no matter type) does not stop the days after it from being moved. */
    @Test
    public void daysKeptAfterAnUnreadableOneAreListed() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        ReflectionHelpers.setStaticField(CollectStore.class, "instance", null);
        ReflectionHelpers.setStaticField(UserRecordStore.class, "sInstance", null);
        UserRecordStore.getInstance(app).insert(new AlmanacRecord(null, "甲辰年丙寅月癸卯日", "嫁娶", "2024", "2", "9", "五",
                "农历腊月三十", "2024年2月9日", "青龙", "满", "角", "[]", "", 0));
        UserRecordStore.getInstance(app).insert(new AlmanacRecord(null, "甲辰年丙寅月甲辰日", "嫁娶", "2024", "2", "10", "六",
                "农历正月初一", "2024年2月10日", "青龙", "满", "角", "[]", GsonUtils.toJson(new ZeriType("结婚", 1, true)), 0));
        try {
            // Building the new store runs the import: a count of one shows that the unreadable
            // record was neither listed nor able to stop the record after it.
            assertEquals(1, CollectStore.getInstance(app).queryAll().size());
        } finally {
            for (ResultData.Item item : CollectStore.getInstance(app).queryAll()) CollectStore.getInstance(app).deleteItem(item);
            // The old store is cleared too, since this test does not check what became of the
            // unreadable record there.
            UserRecordStore.getInstance(app).deleteAll();
        }
    }
}
