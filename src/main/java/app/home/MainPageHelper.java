/*
 * Static helpers for the home page: they clear its subscribe flag, choose which day to show from a
 * launch intent, and show the startup dialogs through a new MainAlertManager.
 */
package app.home;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import app.calendar.CalendarUtils;

import com.velviria.almanac.main.HomeActivity;
import com.velviria.almanac.main.dailog.manager.MainAlertManager;

import java.util.Calendar;

import subscribe.SubscribeManager;

public class MainPageHelper {

    public static void openHome(Context context) {
        SubscribeManager.setFlag(context, HomeActivity.class.getSimpleName(), false);
    }

    /**
     * 用intent判断日期，如果当前intent中存在日期，则使用intent中的日期，否则使用当前日期
     *
     * @param current 当前日期
     * @param intent  意图
     * @return 根据情况使用当前显示的日期或者新日期
     */
    public static Calendar resolveCalendar(Calendar current, Intent intent) {
        Calendar cal = null;
        if (intent != null) {
            // A missing extra reads as 0, which counts as no date: current is kept, or now is used
            // if current is null.
            long time = intent.getLongExtra("ext_data", 0);
            if (0 != time) {
                cal = Calendar.getInstance();
                cal.clear();
                cal.setTimeInMillis(time);

                // When both fall on the same day, the existing current object is returned
                // unchanged and keeps its own time of day.
                if (current == null || !CalendarUtils.isSameDay(current, cal)) {
                    current = cal;
                }
            } else if (current == null) {
                current = Calendar.getInstance();
            }
        } else if (current == null) {
            current = Calendar.getInstance();
        }
        return current;
    }

    /**
     * 启动各种弹出框
     */
    public static void showMainAlerts(FragmentActivity activity) {
        new MainAlertManager().showHomeDialog(activity);
    }
}
