/*
 * Checks the daily-article cache in the DbHelper table. Beans are first saved one at a time, then
 * saveDailyList replaces them with a refreshed list. The test reads the rows back through the DAO,
 * and the After step empties the table so every test starts from the same state.
 */
package app.daily;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.velviria.almanac.modelnterface.module.daily.data.HuangLiDailyBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import popup.DbHelper;

@RunWith(RobolectricTestRunner.class)
public class DailyCacheUtilsTest {

    /**
     * Beans differ only in id, time and praise flag, so the assertions below depend on those three
     * alone.
     */
    private static HuangLiDailyBean bean(String id, long time, int praised) {
        return new HuangLiDailyBean(null, id, time, "title " + id, "body", 1, 0, "author", 3, praised, 0, "img", null);
    }

    @Test
    public void aRefreshedListReplacesTheCacheInTimeOrderAndKeepsThePraises() {
        Context app = RuntimeEnvironment.getApplication();
        // The cache starts with a praised "a", an "old" entry that is not in the refresh, and an
        // entry marked as fake data; after the refresh only "a" remains of these.
        DailyCacheUtils.saveDailyBean(app, bean("a", 100L, 1));
        DailyCacheUtils.saveDailyBean(app, bean("old", 50L, 0));
        HuangLiDailyBean fake = bean("fake", 120L, 0);
        fake.setFakeData(true);
        DailyCacheUtils.saveDailyBean(app, fake);

        // The list arrives newest first (200, then 100), but loadAll returns "a" before "b", so
        // rows are stored in ascending time.
        DailyCacheUtils.saveDailyList(app, new ArrayList<>(Arrays.asList(bean("b", 200L, 0), bean("a", 100L, 0))));

        List<HuangLiDailyBean> cached = DbHelper.getInstance(app).getDao().loadAll();
        assertEquals(2, cached.size());
        assertEquals("a", cached.get(0).getDailyId());
        // The praise value 1 comes from the cached "a"; the refreshed copy carried 0.
        assertEquals(Integer.valueOf(1), cached.get(0).getIsPraise());
        assertEquals("b", cached.get(1).getDailyId());
        assertEquals(Long.valueOf(200L), cached.get(1).getTime());
        // "b" was never cached, so its own praise of 0 stands.
        assertEquals(Integer.valueOf(0), cached.get(1).getIsPraise());
    }

    /** DbHelper keeps its database for the process: the home screen's daily page of later tests starts empty. */
    @After
    public void emptyTheCache() {
        DbHelper.getInstance(RuntimeEnvironment.getApplication()).getDao().deleteAll();
    }
}
