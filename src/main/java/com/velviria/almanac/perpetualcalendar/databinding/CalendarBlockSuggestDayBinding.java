/*
 * Wraps the calendar_block_suggest_day layout: a ConstraintLayout root holding a date
 * LinearLayout, a RecyclerView of labels, a Space and text views for the date and the week. Both
 * inflate overloads end in bind, which looks up the five children by ID in a fixed order. It stops
 * at the first one it cannot find and throws a NullPointerException naming it, so a returned
 * instance always has every field set.
 */
package com.velviria.almanac.perpetualcalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.perpetualcalendar.R;

public final class CalendarBlockSuggestDayBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final LinearLayout blockDate;
    @NonNull
    public final RecyclerView rvLabels;
    @NonNull
    public final Space spaceHeight;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvWeek;

    /**
     * The constructor is private, so every instance passes through bind's checks.
     */
    private CalendarBlockSuggestDayBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout blockDate, @NonNull RecyclerView rvLabels,
            @NonNull Space spaceHeight, @NonNull TextView tvDate, @NonNull TextView tvWeek) {
        this.rootView = rootView;
        this.blockDate = blockDate;
        this.rvLabels = rvLabels;
        this.spaceHeight = spaceHeight;
        this.tvDate = tvDate;
        this.tvWeek = tvWeek;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CalendarBlockSuggestDayBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the root gets no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CalendarBlockSuggestDayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only for layout params, and attaching happens in the next step when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.calendar_block_suggest_day, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CalendarBlockSuggestDayBinding bind(@NonNull View rootView) {
        int id;
        // The lookups run in the order blockDate, rvLabels, spaceHeight, tvDate, tvWeek. id always
        // holds the ID being checked, so a break reports the first missing view; if both tvDate
        // and tvWeek are absent, only tvDate is named.
        missingId: {
            id = R.id.blockDate;
            LinearLayout blockDate = ViewBindings.findChildViewById(rootView, id);
            if (blockDate == null) {
                break missingId;
            }

            id = R.id.rvLabels;
            RecyclerView rvLabels = ViewBindings.findChildViewById(rootView, id);
            if (rvLabels == null) {
                break missingId;
            }

            id = R.id.spaceHeight;
            // A Space is found by ID like any other view, and a missing one also aborts the bind.
            Space spaceHeight = ViewBindings.findChildViewById(rootView, id);
            if (spaceHeight == null) {
                break missingId;
            }

            id = R.id.tvDate;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tvWeek;
            TextView tvWeek = ViewBindings.findChildViewById(rootView, id);
            if (tvWeek == null) {
                break missingId;
            }

            // The cast requires the root view to be a ConstraintLayout.
            return new CalendarBlockSuggestDayBinding((ConstraintLayout) rootView, blockDate,
                    rvLabels, spaceHeight, tvDate, tvWeek);
        }
        // Resolves the ID saved before the break into its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
