/*
 * Wraps the calendar_block_suggest_label_empty layout, which is a ConstraintLayout root with one
 * AppCompatTextView for the name. inflate either returns the view unattached or adds it to the
 * parent, and in both cases passes it to bind. bind throws if the name view cannot be found by ID.
 */
package com.velviria.almanac.perpetualcalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.perpetualcalendar.R;

public final class CalendarBlockSuggestLabelEmptyBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final AppCompatTextView tvName;

    private CalendarBlockSuggestLabelEmptyBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView tvName) {
        this.rootView = rootView;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CalendarBlockSuggestLabelEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CalendarBlockSuggestLabelEmptyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only for layout params, and attaching is a separate step.
        View root = inflater.inflate(R.layout.calendar_block_suggest_label_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CalendarBlockSuggestLabelEmptyBinding bind(@NonNull View rootView) {
        // With a single child there is no labeled block; the one check below handles a missing
        // view directly.
        int id = R.id.tvName;
        AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
        if (tvName == null) {
            // The message carries the resource name of the missing view.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast requires the root view to be a ConstraintLayout.
        return new CalendarBlockSuggestLabelEmptyBinding((ConstraintLayout) rootView, tvName);
    }
}
