/*
 * Exposes the views of alc_home_toobar_calendar_date_layout: a LinearLayout root containing a date
 * TextView and a RelativeLayout. The inflate overloads create the tree and bind resolves the two
 * child ids, then builds the binding; the root is exposed twice, through getRoot and through
 * alcHomeToolbarCalendarLayout.
 */
package com.velviria.almanac.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.main.R;

public final class AlcHomeToobarCalendarDateLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView alcCalendarToobarDateText;

    @NonNull
    public final RelativeLayout alcHomeToolbarCalendarDateLayout;

    /**
     * Refers to the same LinearLayout as rootView, since bind fills it from the root cast rather
     * than from an id lookup, so it can never be reported missing.
     */
    @NonNull
    public final LinearLayout alcHomeToolbarCalendarLayout;

    private AlcHomeToobarCalendarDateLayoutBinding(@NonNull LinearLayout rootView,
                                                   @NonNull TextView alcCalendarToobarDateText,
                                                   @NonNull RelativeLayout alcHomeToolbarCalendarDateLayout,
                                                   @NonNull LinearLayout alcHomeToolbarCalendarLayout) {
        this.rootView = rootView;
        this.alcCalendarToobarDateText = alcCalendarToobarDateText;
        this.alcHomeToolbarCalendarDateLayout = alcHomeToolbarCalendarDateLayout;
        this.alcHomeToolbarCalendarLayout = alcHomeToolbarCalendarLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AlcHomeToobarCalendarDateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlcHomeToobarCalendarDateLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaches by hand after inflating with attachToRoot false, because true would return
        // parent instead of this layout's root; parent must be non-null when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.alc_home_toobar_calendar_date_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AlcHomeToobarCalendarDateLayoutBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            // Only two ids are looked up; when both are absent the date text view's id is the one
            // reported.
            id = R.id.alc_calendar_toobar_date_text;
            TextView alcCalendarToobarDateText = ViewBindings.findChildViewById(rootView, id);
            if (alcCalendarToobarDateText == null) {
                break missingId;
            }

            id = R.id.alc_home_toolbar_calendar_date_layout;
            RelativeLayout alcHomeToolbarCalendarDateLayout = ViewBindings.findChildViewById(rootView, id);
            if (alcHomeToolbarCalendarDateLayout == null) {
                break missingId;
            }

            // Comes from casting the root, so it and getRoot return one object; a root of another
            // type throws ClassCastException here.
            LinearLayout alcHomeToolbarCalendarLayout = (LinearLayout) rootView;

            return new AlcHomeToobarCalendarDateLayoutBinding((LinearLayout) rootView, alcCalendarToobarDateText,
                    alcHomeToolbarCalendarDateLayout, alcHomeToolbarCalendarLayout);
        }
        // Names the missing id in package:type/entry form, such as one ending in
        // id/alc_home_toolbar_calendar_date_layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
