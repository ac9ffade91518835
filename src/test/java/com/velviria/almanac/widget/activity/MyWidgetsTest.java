/*
 * Checks the saved-widgets flow. A YiJi2x2 settings screen opened from My Widgets (FROM 1) saves
 * its trimmed name and alpha to WidgetDatabase. MyWidgetsActivity lists the saved widgets of size
 * 1 and deletes one in manage mode. The @Before method clears the database singleton by reflection
 * so each test opens an instance for its own application. waitForRows polls the main looper until
 * the list shows the expected row count, then lays the list out so its children exist for the
 * clicks.
 */
package com.velviria.almanac.widget.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.velviria.almanac.base.bean.WidgetBean;
import com.velviria.almanac.dao.WidgetDatabase;
import com.velviria.almanac.widget.R;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyWidgetsTest {

    private Application app;

    @Before
    public void freshDatabase() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The database object outlives the test's application; each test opens its own.
        Field instance = WidgetDatabase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // The field is static, so the object passed to set is ignored and null serves.
        instance.set(null, null);
    }

    @Test
    public void aConfigScreenOpenedFromMyWidgetsSavesItsStyle() {
        // TYPE rl_jryj must come back as the saved widget's type, and FROM 1 is the My Widgets
        // entry this test covers.
        Intent intent = new Intent(app, YiJi2x2ConfigActivity.class).putExtra("FROM", 1).putExtra("TYPE", "rl_jryj");
        YiJi2x2ConfigActivity activity = Robolectric.buildActivity(YiJi2x2ConfigActivity.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.tvName)).setText(" 我的宜忌 ");
        ((android.widget.SeekBar) activity.findViewById(R.id.sbAlpha)).setProgress(40);
        // The name was typed with spaces on both sides, and the saved name is expected without
        // them.
        activity.findViewById(R.id.btnSave).performClick();

        assertTrue(activity.isFinishing());
        // Size 1 is where this screen's widget is stored, and exactly one row shows the save
        // happened once.
        List<WidgetBean> saved = WidgetDatabase.Companion.getInstance(app).getWidgetsBySize(1);
        assertEquals(1, saved.size());
        assertEquals("我的宜忌", saved.get(0).getName());
        assertEquals("rl_jryj", saved.get(0).getType());
        // The seek bar's progress of 40 comes back as the calendar config's alpha.
        assertEquals(40, saved.get(0).getCalendarConfig().getAlpha());
    }

    @Test
    public void myWidgetsListsTheSavedWidgetsOfASizeAndDeletesOne() throws Exception {
        WidgetBean bean = new WidgetBean();
        bean.setName("日历");
        bean.setType("rl_mrrl_s");
        bean.setSize(1);
        // save returns the new row's id, which the end of the test uses to check the row is gone.
        int id = WidgetDatabase.Companion.getInstance(app).save(bean);

        MyWidgetsActivity activity = Robolectric.buildActivity(MyWidgetsActivity.class).setup().get();
        RecyclerView list = waitForRows(activity, 1);
        assertEquals("日历", ((android.widget.TextView) list.getChildAt(0).findViewById(R.id.tvName)).getText().toString());

        // Outside manage mode each row offers 添加到桌面, and the header button reads 管理.
        assertEquals("添加到桌面", ((android.widget.TextView) list.getChildAt(0).findViewById(R.id.tvInstall)).getText().toString());
        assertEquals("管理", ((android.widget.TextView) activity.findViewById(R.id.tvManage)).getText().toString());
        // "管理" switches the rows to edit mode; the delete icon then removes the widget.
        activity.findViewById(R.id.tvManage).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        list.getChildAt(0).findViewById(R.id.ivDelete).performClick();
        // The adapter drops the row at once, with no idle between the click and the count.
        assertEquals(0, list.getAdapter().getItemCount());
        // getWidget must return null for the deleted id.
        assertEquals(null, WidgetDatabase.Companion.getInstance(app).getWidget(id));
    }

    /** The page reads the database on a background thread and hands the rows to the main thread. */
    private static RecyclerView waitForRows(MyWidgetsActivity activity, int rows) throws InterruptedException {
        RecyclerView list = null;
        // Up to 50 rounds of 50 ms, about 2.5 seconds, before giving up.
        for (int i = 0; i < 50; i++) {
            // Idling runs whatever the background read has posted to the main thread so far.
            shadowOf(Looper.getMainLooper()).idle();
            list = activity.findViewById(R.id.rvList);
            if (list != null && list.getAdapter() != null && list.getAdapter().getItemCount() == rows) {
                // RecyclerView creates no children until it is measured and laid out. measure(0,
                // 0) passes unspecified specs, and a 1080 by 1920 layout leaves room for the rows,
                // so getChildAt(0) is not null afterwards.
                list.measure(0, 0);
                list.layout(0, 0, 1080, 1920);
                return list;
            }
            // A real sleep, since the database read runs on its own thread, which idling the
            // looper does not advance.
            Thread.sleep(50);
        }
        throw new AssertionError("rows not shown");
    }
}
