/*
 * Declares the calls that calendar screens use to open other screens, look up almanac data and
 * change fragments without depending on the classes that do the work. It extends FragmentProvider,
 * so one implementation also supplies fragments.
 */
package calendar.router;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function1;

import java.io.Serializable;
import java.util.Calendar;

import kotlin.Unit;

import app.provider.FragmentProvider;

public interface ActionDispatcher extends FragmentProvider {

    /**
     * The picked mode reaches the caller through the callback, and the owner and observer tie the
     * picker to a lifecycle.
     */
    void showModePicker(LifecycleOwner owner, FragmentManager fragmentManager, Object oldMode, Function1<Object, Unit> callback, LifecycleObserver observer);

    boolean isHomeFragment(Fragment fragment);

    void showDate2(Fragment fragment, Calendar cl);

    void removeAllAd2(Fragment fragment);

    void openMainActivity(Context context);

    void openQianResult(Context context, int index);

    int[] getTimeIndexes(int timeId);

    Class<? extends Activity> getZeriMainActivity();

    void notifyDataChange(Fragment fragment, int type);

    void openFestivalHelper(Context context, Integer type);

    String[] getYijiList();

    /**
     * contentUrl may be null.
     */
    void openCompass(Context context, long calcTime, int type, @Nullable String contentUrl);

    void openDetailsMain(Context context, String solarTerms, long date);

    void openFeiXing(Context context, long time);

    void openAlmanacCompare(Context context);

    void openShiChen(Context context, long time);

    void resetFragment(Fragment needReset);

    /**
     * The result is only known as Serializable, so callers must cast it to the type the
     * implementation returns.
     */
    Serializable getLunarData(int year, int month);

    void openPicture(Context context, Integer tabType);

    /**
     * yi may be null.
     */
    void openSolarTerms(Context context, String solarTerm, long date, @Nullable String yi);

    Class<? extends Activity> getDetailsActivity();

    /**
     * Unlike the other getters this returns a raw Class not bounded to Activity, so callers must
     * check or cast it before starting it as an activity.
     */
    Class getYunshiContactsActivity();

    void openHoliday(Context context);
}
