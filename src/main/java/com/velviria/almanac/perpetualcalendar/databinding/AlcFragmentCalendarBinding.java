/*
 * Binds the alc_fragment_calendar layout, a LinearLayout root with five required children: a list
 * view, a date picker, an expandable view, a week label layout and a FrameLayout. inflate produces
 * the tree and delegates to bind. bind looks up the five ids in a fixed order and stops at the
 * first one missing. On success it stores every view in a final non-null field; on failure it
 * throws NullPointerException that names the missing id. No instance state changes after
 * construction.
 */
package com.velviria.almanac.perpetualcalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.base.view.AlcListView;
import com.velviria.almanac.perpetualcalendar.R;
import com.velviria.almanac.perpetualcalendar.view.ExpendView;
import com.velviria.almanac.widget.monthview.DatePicker;
import com.velviria.almanac.widget.monthview.WeekLabelLayout;

public final class AlcFragmentCalendarBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AlcListView alcBaseListview;

    @NonNull
    public final DatePicker alcCalendarDatepicker;

    @NonNull
    public final ExpendView alcCalendarExpendview;

    @NonNull
    public final WeekLabelLayout alcCalendarWeeklayout;

    /**
     * Unlike its neighbours, this field is a plain FrameLayout, so only FrameLayout methods are
     * available on it without a further cast.
     */
    @NonNull
    public final FrameLayout alcClendarFloatWeeklayout;

    /**
     * The constructor is private, so each binding comes from bind, where all five views were
     * already checked for null.
     */
    private AlcFragmentCalendarBinding(@NonNull LinearLayout rootView,
            @NonNull AlcListView alcBaseListview, @NonNull DatePicker alcCalendarDatepicker,
            @NonNull ExpendView alcCalendarExpendview,
            @NonNull WeekLabelLayout alcCalendarWeeklayout,
            @NonNull FrameLayout alcClendarFloatWeeklayout) {
        this.rootView = rootView;
        this.alcBaseListview = alcBaseListview;
        this.alcCalendarDatepicker = alcCalendarDatepicker;
        this.alcCalendarExpendview = alcCalendarExpendview;
        this.alcCalendarWeeklayout = alcCalendarWeeklayout;
        this.alcClendarFloatWeeklayout = alcClendarFloatWeeklayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AlcFragmentCalendarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlcFragmentCalendarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated without being attached so that bind can run on a tree not yet in
        // any parent. Adding it below keeps a single code path for both cases.
        View root = inflater.inflate(R.layout.alc_fragment_calendar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AlcFragmentCalendarBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so that a missing view can be named in the exception.
        int id;
        missingId: {
            // Lookups run in the order of the fields. If the date picker and the week label layout
            // are both absent, the exception names only alc_calendar_datepicker.
            id = R.ViewIds.alc_base_listview;
            AlcListView alcBaseListview = ViewBindings.findChildViewById(rootView, id);
            if (alcBaseListview == null) {
                break missingId;
            }

            id = R.ViewIds.alc_calendar_datepicker;
            DatePicker alcCalendarDatepicker = ViewBindings.findChildViewById(rootView, id);
            if (alcCalendarDatepicker == null) {
                break missingId;
            }

            id = R.ViewIds.alc_calendar_expendview;
            ExpendView alcCalendarExpendview = ViewBindings.findChildViewById(rootView, id);
            if (alcCalendarExpendview == null) {
                break missingId;
            }

            id = R.ViewIds.alc_calendar_weeklayout;
            // A view with this id that is not a WeekLabelLayout makes the generic lookup throw
            // ClassCastException rather than the missing-view error.
            WeekLabelLayout alcCalendarWeeklayout = ViewBindings.findChildViewById(rootView, id);
            if (alcCalendarWeeklayout == null) {
                break missingId;
            }

            id = R.ViewIds.alc_clendar_float_weeklayout;
            FrameLayout alcClendarFloatWeeklayout = ViewBindings.findChildViewById(rootView, id);
            if (alcClendarFloatWeeklayout == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a LinearLayout; it is done only once every
            // child was found.
            return new AlcFragmentCalendarBinding((LinearLayout) rootView, alcBaseListview,
                    alcCalendarDatepicker, alcCalendarExpendview, alcCalendarWeeklayout,
                    alcClendarFloatWeeklayout);
        }
        // id still holds the last assigned value, which is the id whose lookup gave null, since
        // each break follows its own assignment.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
