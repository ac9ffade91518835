/*
 * Routes other modules' almanac requests to this module: it opens almanac screens, hands out
 * activity classes, looks up yi/ji data in YijiTabs and builds fragments. Calls that take a
 * Fragment act only when it is a HomeHuangliFragment, and are passed on to its methods. The class
 * keeps no fields, so the methods can be called in any order. The mode picker turns a dialog
 * result Bundle back into an AlmanacMode before calling the caller's callback.
 */
package com.velviria.almanac.almanac;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velviria.almanac.almanac.activity.AlcFestivalHelperActivity;
import com.velviria.almanac.almanac.activity.AlcHolidayActivity;
import com.velviria.almanac.almanac.activity.AlcPictureActivity;
import com.velviria.almanac.almanac.activity.AlmanacCompareActivity;
import com.velviria.almanac.almanac.activity.FeiXingActivity;
import com.velviria.almanac.almanac.activity.HuangLiDetailsMainActivity;
import com.velviria.almanac.almanac.activity.SolarTermsDetailsActivity;
import com.velviria.almanac.almanac.calravio.YunshiContactsActivity;
import com.velviria.almanac.almanac.calravio.mazulingqian.MainActivity;
import com.velviria.almanac.almanac.dialog.AlmanacModePickerDialog;
import com.velviria.almanac.almanac.luopan.CompassActivity;
import com.velviria.almanac.almanac.shichen.ui.ShiChenDetailsUI;
import com.velviria.almanac.almanac.zeri.ZeRiMainActivity;
import com.velviria.almanac.util.res.ResourceUtils;

import kotlin.jvm.functions.Function1;

import java.io.Serializable;
import java.util.Calendar;

import kotlin.Unit;

import calendar.router.ActionDispatcher;
import app.almanac4.YijiTabs;
import resettable.ResettableFragment;

/**
 * The router finds this implementation by this path, so callers reach it through the
 * ActionDispatcher interface rather than naming this class.
 */
@Route(path = "/almanac/service/main")
public class AlmanacServiceImpl implements ActionDispatcher {

    /**
     * The class holds no state, so there is nothing to set up here.
     */
    @Override
    public void init(Context context) {

    }

    @Override
    public Class getYunshiContactsActivity() {
        return YunshiContactsActivity.class;
    }

    @Override
    public void openMainActivity(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        // A failed start, such as a missing activity, is caught and printed so the caller carries
        // on.
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void openCompass(Context context, long calcTime, int type, String contentUrl) {
        CompassActivity.Companion.start(context, calcTime, type, contentUrl);
    }

    @Override
    public Class<? extends Activity> getZeriMainActivity() {
        return ZeRiMainActivity.class;
    }

    @Override
    public void openHoliday(Context context) {
        AlcHolidayActivity.startUI(context, 0);
    }

    @Override
    public void openQianResult(Context context, int index) {
        // The index travels inside a nested Bundle under display_fragment_data, not as a top-level
        // extra, so the receiving screen must unwrap that Bundle to read qian_index.
        Bundle bundle = new Bundle();
        bundle.putInt("qian_index", index);

        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("display_fragment_data", bundle);
        intent.putExtra("display_fragment_window_flag", -1);
        intent.putExtra("EXTRA1", 1);
        // NEW_TASK lets a non-Activity context start the screen; CLEAR_TOP reuses a MainActivity
        // already in the task and closes the activities above it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    public Class<? extends Activity> getDetailsActivity() {
        return HuangLiDetailsMainActivity.class;
    }

    @Override
    public Serializable getLunarData(int year, int month) {
        return YijiTabs.findZeriType(year, month);
    }

    @Override
    public int[] getTimeIndexes(int timeId) {
        return YijiTabs.getGroupIds(timeId);
    }

    @Override
    public Fragment createFragment(Object... obj) {
        // The varargs must be a Long time followed by two Integers; other types fail the casts,
        // fewer than three throw on indexing, and a null fails on unboxing.
        return NewHuangLiFragment.newInstance((Long) obj[0], (Integer) obj[1], (Integer) obj[2]);
    }

    @Override
    public void openFestivalHelper(Context context, Integer type) {
        AlcFestivalHelperActivity.Companion.start(context, 0);
    }

    @Override
    public void openSolarTerms(Context context, String solarTerm, long date, String yi) {
        SolarTermsDetailsActivity.Companion.start(context, solarTerm, date, yi);
    }

    @Override
    public void openFeiXing(Context context, long time) {
        FeiXingActivity.Companion.start(context, time);
    }

    @Override
    public void openShiChen(Context context, long time) {
        ShiChenDetailsUI.Companion.start(context, time);
    }

    @Override
    public void openAlmanacCompare(Context context) {
        AlmanacCompareActivity.Companion.start(context);
    }

    @Override
    public void openPicture(Context context, Integer tabType) {
        AlcPictureActivity.Companion.start(context, tabType);
    }

    @Override
    public void openDetailsMain(Context context, String solarTerms, long date) {
        HuangLiDetailsMainActivity.Companion.start(context, solarTerms, date);
    }

    @Override
    public boolean isHomeFragment(Fragment fragment) {
        return fragment instanceof HomeHuangliFragment;
    }

    @Override
    public void removeAllAd2(Fragment fragment) {
        // The cast is guarded by isHomeFragment, so a null or any other fragment is ignored
        // without error; the next two methods follow the same rule.
        if (isHomeFragment(fragment)) {
            ((HomeHuangliFragment) fragment).removeAllAd();
        }
    }

    @Override
    public void notifyDataChange(Fragment fragment, int type) {
        if (isHomeFragment(fragment)) {
            ((HomeHuangliFragment) fragment).notificationDataChange(type);
        }
    }

    @Override
    public void showDate2(Fragment fragment, Calendar cl) {
        if (isHomeFragment(fragment)) {
            ((HomeHuangliFragment) fragment).showDate(cl);
        }
    }

    @Override
    public void showModePicker(LifecycleOwner owner, FragmentManager fragmentManager,
                               Object oldMode, Function1<Object, Unit> callback,
                               LifecycleObserver observer) {
        // An oldMode of a foreign type cancels the picker with no dialog and no callback, while
        // null falls back to the traditional mode.
        if (null != oldMode && !(oldMode instanceof AlmanacMode)) {
            return;
        }
        if (oldMode == null) {
            oldMode = AlmanacMode.TraditionalMode.INSTANCE;
        }
        // Using the class name as the tag gives every picker shown through this method the same
        // fragment tag.
        String tag = AlmanacModePickerDialog.class.getName();
        AlmanacModePickerDialog dialog = AlmanacModePickerDialog.Companion.newInstance((AlmanacMode) oldMode);
        // The observer is added before showNow, so it sees the dialog's lifecycle from its first
        // state.
        if (observer != null) {
            dialog.getLifecycle().addObserver(observer);
        }

        dialog.showNow(owner, fragmentManager, tag, (requestKey, data) -> {
            invokeModeCallback(callback, requestKey, data);
        });

    }

    /**
     * Reads the chosen mode from the result Bundle's "Data" key; when that entry is missing, the
     * callback is not called, so the caller hears nothing.
     */
    private static void invokeModeCallback(Function1<Object, Unit> callback, String requestKey, Bundle data) {
        AlmanacMode mode = (AlmanacMode) data.getSerializable("Data");
        if (mode != null) {
            callback.invoke((Object) mode);
        }
    }

    @Override
    public String[] getYijiList() {
        // Returns the yi/ji labels from this module's string-array resource.
        return ResourceUtils.getStringArray4(R.array.almanac_yiji_list);
    }

    @Override
    public void resetFragment(Fragment needReset) {
        if (needReset != null) {
            // Only fragments that implement ResettableFragment are reset; a null or any other
            // fragment is left alone.
            if (needReset instanceof ResettableFragment) {
                ((ResettableFragment) needReset).reset();
            }
        }
    }
}
