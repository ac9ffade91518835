/*
 * Exposes alc_home_toolbar_huangli_colsed, a LinearLayout root holding an inner LinearLayout and
 * two TextViews. bind looks up the three child ids in order, reuses the root as
 * alcHomeToolbarHuangliColseLl and builds the binding; both inflate overloads end in bind.
 */
package com.velviria.almanac.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.main.R;

public final class AlcHomeToolbarHuangliColsedBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * A nested LinearLayout found by id, separate from alcHomeToolbarHuangliColseLl, which is the
     * root itself.
     */
    @NonNull
    public final LinearLayout alcCalendarToobarDateCloseLly;

    @NonNull
    public final TextView alcHomeHlColsedDateTv;

    @NonNull
    public final TextView alcHomeHlColsedLunarTv;

    /**
     * Same object as rootView and getRoot, set by casting the root rather than by lookup.
     */
    @NonNull
    public final LinearLayout alcHomeToolbarHuangliColseLl;

    private AlcHomeToolbarHuangliColsedBinding(@NonNull LinearLayout rootView,
                                               @NonNull LinearLayout alcCalendarToobarDateCloseLly,
                                               @NonNull TextView alcHomeHlColsedDateTv,
                                               @NonNull TextView alcHomeHlColsedLunarTv,
                                               @NonNull LinearLayout alcHomeToolbarHuangliColseLl) {
        this.rootView = rootView;
        this.alcCalendarToobarDateCloseLly = alcCalendarToobarDateCloseLly;
        this.alcHomeHlColsedDateTv = alcHomeHlColsedDateTv;
        this.alcHomeHlColsedLunarTv = alcHomeHlColsedLunarTv;
        this.alcHomeToolbarHuangliColseLl = alcHomeToolbarHuangliColseLl;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AlcHomeToolbarHuangliColsedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlcHomeToolbarHuangliColsedBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the returned view is this layout's root, not parent; a
        // true attachToParent then adds it by hand and needs a non-null parent.
        View root = inflater.inflate(R.layout.alc_home_toolbar_huangli_colsed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AlcHomeToolbarHuangliColsedBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // Lookups run inner layout, date text, lunar text; if the date and lunar views are both
        // absent the date view's id is the one reported.
        missingId: {
            id = R.id.alc_calendar_toobar_date_close_lly;
            LinearLayout alcCalendarToobarDateCloseLly = ViewBindings.findChildViewById(rootView, id);
            if (alcCalendarToobarDateCloseLly == null) {
                break missingId;
            }

            id = R.id.alc_home_hl_colsed_date_tv;
            TextView alcHomeHlColsedDateTv = ViewBindings.findChildViewById(rootView, id);
            if (alcHomeHlColsedDateTv == null) {
                break missingId;
            }

            id = R.id.alc_home_hl_colsed_lunar_tv;
            TextView alcHomeHlColsedLunarTv = ViewBindings.findChildViewById(rootView, id);
            if (alcHomeHlColsedLunarTv == null) {
                break missingId;
            }

            // No lookup here: the root is cast, so a root of another type throws
            // ClassCastException only after all three children were found.
            LinearLayout alcHomeToolbarHuangliColseLl = (LinearLayout) rootView;

            return new AlcHomeToolbarHuangliColsedBinding((LinearLayout) rootView, alcCalendarToobarDateCloseLly,
                    alcHomeHlColsedDateTv, alcHomeHlColsedLunarTv, alcHomeToolbarHuangliColseLl);
        }
        // A missing lunar text view, for example, yields a message ending in
        // id/alc_home_hl_colsed_lunar_tv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
