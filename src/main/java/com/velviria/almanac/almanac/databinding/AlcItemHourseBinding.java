/*
 * Binds the alc_item_hourse layout, a LinearLayout root with two TextViews exposed as vTvContent
 * and vTvTitle. Callers either use inflate, which inflates without attaching and then calls bind,
 * or call bind directly on an existing root. In both cases bind resolves vTvContent first and
 * vTvTitle second, and throws a NullPointerException naming whichever is missing first.
 */
package com.velviria.almanac.almanac.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.almanac.R;

public final class AlcItemHourseBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView vTvContent;

    @NonNull
    public final TextView vTvTitle;

    private AlcItemHourseBinding(@NonNull LinearLayout rootView, @NonNull TextView vTvContent,
            @NonNull TextView vTvTitle) {
        this.rootView = rootView;
        this.vTvContent = vTvContent;
        this.vTvTitle = vTvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AlcItemHourseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlcItemHourseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false means root is the layout's own top view, which bind
        // then casts to LinearLayout.
        View root = inflater.inflate(R.layout.alc_item_hourse, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AlcItemHourseBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block acts as a single exit for every failed lookup. Breaking out skips the
        // constructor call and reaches the throw with id still set to the missing view's ID.
        missingId: {
            id = R.ViewIds.vTvContent;
            TextView vTvContent = ViewBindings.findChildViewById(rootView, id);
            if (vTvContent == null) {
                break missingId;
            }

            id = R.ViewIds.vTvTitle;
            TextView vTvTitle = ViewBindings.findChildViewById(rootView, id);
            if (vTvTitle == null) {
                break missingId;
            }

            return new AlcItemHourseBinding((LinearLayout) rootView, vTvContent, vTvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
