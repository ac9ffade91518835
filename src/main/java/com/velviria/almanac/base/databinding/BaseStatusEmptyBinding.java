/*
 * Builds a holder for the base_status_empty layout: a ConstraintLayout root with an image and a
 * message text. inflate creates the root and passes it to bind, which looks up ivImage and then
 * tvMessage, building the holder only when both are found and throwing otherwise.
 */
package com.velviria.almanac.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.base.R;

public final class BaseStatusEmptyBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivImage;

    @NonNull
    public final TextView tvMessage;

    private BaseStatusEmptyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivImage,
            @NonNull TextView tvMessage) {
        this.rootView = rootView;
        this.ivImage = ivImage;
        this.tvMessage = tvMessage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BaseStatusEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BaseStatusEmptyBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the layout's own root for bind. parent, if
        // given, only supplies layout params until attachToParent adds the root to it.
        View root = inflater.inflate(R.layout.base_status_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BaseStatusEmptyBinding bind(@NonNull View rootView) {
        // id always holds the last id tried, so after a break it is the missing one. For example,
        // with ivImage found and tvMessage absent, the exception names tvMessage.
        int id;
        missingId:
        {
            id = R.ViewIds.ivImage;
            ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }

            id = R.ViewIds.tvMessage;
            TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            // The root cast comes last, so a wrong root type is only detected once both children
            // exist.
            return new BaseStatusEmptyBinding((ConstraintLayout) rootView, ivImage, tvMessage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
