/*
 * Opens SettingActivity with a known first day of the week, taps its first-day row and finds the
 * pick list among the views the shadow window manager holds. The test checks the list's items and
 * its tick, then picks an item and checks the stored preference, the row's text and the list's
 * removal. The stored week head is saved before each test and put back after it.
 */
package ui.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.velviria.almanac.settings.R;
import com.velviria.almanac.settings.SettingActivity;
import com.velviria.almanac.util.res.AlmanacPreferences;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/** The settings' pick lists: the first day of the week is chosen from a list that ticks the current one. */
@RunWith(RobolectricTestRunner.class)
public class PopupListMenuTest {

    private final Context app = RuntimeEnvironment.getApplication();
    private int weekHead;

    @Before
    public void keepWeekHead() throws Exception {
        festival.FreshFestivals.forget();
        weekHead = AlmanacPreferences.getWeekHead(app);
    }

    @After
    public void restoreWeekHead() {
        AlmanacPreferences.setWeekHead(app, weekHead);
    }

    /**
     * Walks the window manager's views from the newest down and returns the first one that holds a
     * listview and is still attached, so a popup that was already removed is skipped. Returns null
     * if none is found.
     */
    private static ListView shownList(SettingActivity activity) {
        List<View> views = ((ShadowWindowManagerImpl) Shadow.extract(activity.getSystemService(Context.WINDOW_SERVICE))).getViews();
        for (int i = views.size() - 1; i >= 0; i--) {
            ListView list = views.get(i).findViewById(R.id.listview);
            if (list != null && views.get(i).isAttachedToWindow()) return list;
        }
        return null;
    }

    @Test
    public void theFirstDayListTicksTheCurrentDayAndAPickIsStoredAndShown() {
        // With week head 2 stored, the list is expected to tick row 1, 星期一, and leave row 0
        // without a tick.
        AlmanacPreferences.setWeekHead(app, 2);
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        activity.findViewById(R.id.setting_firstday_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = shownList(activity);
        assertNotNull("no list shown", list);
        assertEquals(3, list.getAdapter().getCount());
        View monday = list.getAdapter().getView(1, null, list);
        assertEquals("星期一", ((TextView) monday.findViewById(R.id.list_item_select_textview)).getText().toString());
        assertNotNull(((ImageView) monday.findViewById(R.id.list_item_select_imageview)).getDrawable());
        assertNull(((ImageView) list.getAdapter().getView(0, null, list).findViewById(R.id.list_item_select_imageview)).getDrawable());

        // Picking row 2 stores 7 and shows 星期六, so the stored value is not the row index.
        list.performItemClick(list.getAdapter().getView(2, null, list), 2, 2);
        assertEquals(7, AlmanacPreferences.getWeekHead(app));
        assertEquals("星期六", ((TextView) activity.findViewById(R.id.setting_firstday_textview)).getText().toString());
        // The pick also dismisses the list.
        assertFalse(list.isAttachedToWindow());
    }
}
