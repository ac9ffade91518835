/*
 * Static facade over the almanac service. Every method fetches the service again from
 * AppServices.getInstance() and forwards its arguments unchanged, so callers never hold a
 * reference to it, and null fragments or contexts behave however the service handles them.
 */
package almanac.navigation;

import android.content.Context;

import androidx.fragment.app.Fragment;

import services.AppServices;

import java.util.Calendar;

public final class CalendarActivityProvider {
    public static Fragment createFragment(Object... params) {
        return AppServices.getInstance().getAlmanacService().createFragment(params);
    }

    public static Class getFragmentClass() {
        return AppServices.getInstance().getAlmanacService().getFragmentClass();
    }

    public static void setCalendar(Fragment f, Calendar date) {
        AppServices.getInstance().getAlmanacService().setCalendar(f, date);
    }

    public static void prepare(Context context) {
        AppServices.getInstance().getAlmanacService().prepare(context);
    }

    public static boolean isFragmentShown(Fragment fragment) {
        return AppServices.getInstance().getAlmanacService().isFragmentShown(fragment);
    }
}
