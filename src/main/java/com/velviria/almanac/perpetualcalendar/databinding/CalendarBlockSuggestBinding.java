/*
 * Wraps the calendar_block_suggest layout, whose ConstraintLayout root holds a RecyclerView and
 * two text views. inflate inflates without attaching and adds the root to the parent itself only
 * when asked. It then passes the root to bind, which looks up each child by ID and builds the
 * wrapper only when all three are found; otherwise it throws.
 */
package com.velviria.almanac.perpetualcalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.perpetualcalendar.R;

public final class CalendarBlockSuggestBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final RecyclerView rvSuggest;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvUser;

    /**
     * The constructor is private, so instances come only from bind or inflate.
     */
    private CalendarBlockSuggestBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView rvSuggest, @NonNull TextView tvTitle, @NonNull TextView tvUser) {
        this.rootView = rootView;
        this.rvSuggest = rvSuggest;
        this.tvTitle = tvTitle;
        this.tvUser = tvUser;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CalendarBlockSuggestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CalendarBlockSuggestBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent lets the inflater take layout params from it, and false leaves
        // attaching to the explicit step below.
        View root = inflater.inflate(R.layout.calendar_block_suggest, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CalendarBlockSuggestBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id first, so a break leaves id holding the missing view's ID. For
        // example, if tvTitle is absent, rvSuggest has passed its check and id is R.id.tvTitle.
        missingId: {
            id = R.id.rvSuggest;
            // findChildViewById searches the root's children, so the lookup result is what decides
            // whether bind fails.
            RecyclerView rvSuggest = ViewBindings.findChildViewById(rootView, id);
            if (rvSuggest == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tvUser;
            TextView tvUser = ViewBindings.findChildViewById(rootView, id);
            if (tvUser == null) {
                break missingId;
            }

            // The cast requires the root view to be a ConstraintLayout, and any other type throws
            // ClassCastException.
            return new CalendarBlockSuggestBinding((ConstraintLayout) rootView, rvSuggest, tvTitle,
                    tvUser);
        }
        // Turns the numeric ID into its resource name so that the exception names the view that is
        // missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
