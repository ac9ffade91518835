/*
 * Static shortcuts to the calendar service held by the AppServices singleton. Each method fetches
 * that service on every call and forwards its arguments and return value unchanged, adding no
 * logic. Callers can build arguments or a fragment for a key, get the host activity class, check
 * whether a fragment is visible, and set a fragment's title and date.
 */
package calendar.nav;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import services.AppServices;

import java.util.Calendar;

public final class CalendarBridge {

    public static Bundle buildArguments(long key) {
        return AppServices.getInstance().getCalendarService().buildArguments(key);
    }

    public static Fragment createFragment(long key, int flags) {
        return AppServices.getInstance().getCalendarService().createFragment(key, flags);
    }

    public static Class<? extends Activity> getHostActivityClass() {
        return AppServices.getInstance().getCalendarService().getHostActivityClass();
    }

    public static boolean isVisibleFragment(Fragment fragment) {
        return AppServices.getInstance().getCalendarService().isVisibleFragment(fragment);
    }

    public static void updateFragmentTitle(Fragment fragment, String title) {
        AppServices.getInstance().getCalendarService().updateFragmentTitle(fragment, title);
    }

    public static void setFragmentDate(Fragment fragment, Calendar calendar) {
        AppServices.getInstance().getCalendarService().setFragmentDate(fragment, calendar);
    }
}
