package calendar.router;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import function.types.Function1;

import java.io.Serializable;
import java.util.Calendar;

import kotlin.Unit;

import app.provider.FragmentProvider;

/**
 * Extends FragmentProvider, so implementations also act as fragment providers.
 */
public interface ActionDispatcher extends FragmentProvider {

    void observeDaily(LifecycleOwner owner, FragmentManager manager, Object obj, Function1<Object, Unit> callback, LifecycleObserver finishCallback);

    boolean isFragmentShown(Fragment fragment);

    void setDate(Fragment fragment, Calendar calendar);

    void removeFragment(Fragment fragment);

    void startAlarmService(Context context);

    void openTab(Context context, int position);

    int[] getFestivalColors(int day);

    Class<? extends Activity> getMainActivity();

    void attachFragment(Fragment fragment, int id);

    /**
     * Boxed Integer, so callers may pass null and implementations must handle it.
     */
    void setAlarmTime(Context context, Integer minute);

    String[] getWeekNames();

    /**
     * text may be null.
     */
    void scheduleAlarm(Context context, long id, int day, @Nullable String text);

    void openLink(Context context, String link, long timeMillis);

    void openDetail(Context context, long id);

    void openSettingsPage(Context context);

    void cancelAlarm(Context context, long id);

    void showFragment(Fragment fragment);

    /**
     * Returns Serializable so the result can be put into an Intent or Bundle.
     */
    Serializable getDayInfo(int year, int month);

    /**
     * Boxed Integer; null may be passed here as well.
     */
    void setRemindTime(Context context, Integer minute);

    /**
     * payload may be null.
     */
    void shareEvent(Context context, String time, long timeMillis, @Nullable String payload);

    Class<? extends Activity> getSettingsActivity();

    Class<? extends Activity> getAlmanacActivity();

    void openWidget(Context context);
}
