/*
 * Wraps the inflated alc_ntfy_public_holiday layout so callers reach its one title TextView
 * through a field instead of a lookup. Both inflate overloads end in bind. bind finds the
 * TextView, checks that it exists and builds the instance through the private constructor. getRoot
 * then returns the LinearLayout root.
 */
package com.velviria.almanac.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.base.R;

/**
 * 通知公假日ViewBinding
 */
public final class AlcNtfyPublicHolidayBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Found by bind under R.ViewIds.alc_ntfy_remind_title_text, so it is never null once
     * construction succeeds.
     */
    @NonNull
    public final TextView alcNtfyRemindTitleText;

    private AlcNtfyPublicHolidayBinding(@NonNull LinearLayout rootView, @NonNull TextView alcNtfyRemindTitleText) {
        this.rootView = rootView;
        this.alcNtfyRemindTitleText = alcNtfyRemindTitleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AlcNtfyPublicHolidayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlcNtfyPublicHolidayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while attaching false lets the inflater give the root the parent's layout
        // parameters, and the next lines decide whether to add it.
        View root = inflater.inflate(R.layout.alc_ntfy_public_holiday, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AlcNtfyPublicHolidayBinding bind(@NonNull View rootView) {
        int id = R.ViewIds.alc_ntfy_remind_title_text;
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
        // A missing title view fails here with the full resource name in the message, instead of
        // leaving a null field.
        if (textView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new AlcNtfyPublicHolidayBinding((LinearLayout)rootView, textView);
    }
}
