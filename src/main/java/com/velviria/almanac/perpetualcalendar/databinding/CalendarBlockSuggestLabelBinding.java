/*
 * Wraps the calendar_block_suggest_label layout: a ConstraintLayout root with a LinearLayout
 * border block and two text views for level and name. inflate inflates the layout, attaches it
 * only if asked and then calls bind. bind looks up blockBorder, tvLevel and tvName in that order
 * and throws on the first one it cannot find.
 */
package com.velviria.almanac.perpetualcalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.perpetualcalendar.R;

public final class CalendarBlockSuggestLabelBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final LinearLayout blockBorder;
    @NonNull
    public final TextView tvLevel;
    @NonNull
    public final TextView tvName;

    /**
     * The constructor is private, so the fields come only from bind's successful lookups.
     */
    private CalendarBlockSuggestLabelBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout blockBorder, @NonNull TextView tvLevel, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.blockBorder = blockBorder;
        this.tvLevel = tvLevel;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CalendarBlockSuggestLabelBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds the label with no parent, so the caller must add the root to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CalendarBlockSuggestLabelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used for layout params only, and attaching is done below when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.calendar_block_suggest_label, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CalendarBlockSuggestLabelBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup so the break can report exactly which view is missing; if
        // blockBorder is absent, neither of the later lookups runs.
        missingId: {
            id = R.id.blockBorder;
            LinearLayout blockBorder = ViewBindings.findChildViewById(rootView, id);
            if (blockBorder == null) {
                break missingId;
            }

            id = R.id.tvLevel;
            TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
            if (tvLevel == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // The cast requires the root to be a ConstraintLayout.
            return new CalendarBlockSuggestLabelBinding((ConstraintLayout) rootView, blockBorder,
                    tvLevel, tvName);
        }
        // The resource name of the failed ID goes into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
