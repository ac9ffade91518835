/*
 * Binds the alc_item_luopan layout, a ConstraintLayout root with two ImageViews and a TextView,
 * exposed as ivLock, ivLuoPan and tvName. inflate builds the tree and calls bind. bind looks up
 * ivLock, ivLuoPan and tvName in that order, each by ID under the root, and creates the binding
 * only when none is missing; otherwise it throws a NullPointerException that names the first
 * missing ID's resource.
 */
package com.velviria.almanac.almanac.databinding;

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

import com.velviria.almanac.almanac.R;

public final class AlcItemLuopanBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivLock;

    @NonNull
    public final ImageView ivLuoPan;

    @NonNull
    public final TextView tvName;

    private AlcItemLuopanBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLock,
            @NonNull ImageView ivLuoPan, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.ivLock = ivLock;
        this.ivLuoPan = ivLuoPan;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AlcItemLuopanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlcItemLuopanBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's root instead of the parent. The
        // later addView call is what attaches it, and it needs a non-null parent.
        View root = inflater.inflate(R.layout.alc_item_luopan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AlcItemLuopanBinding bind(@NonNull View rootView) {
        int id;
        // For example, if ivLock is found but ivLuoPan is not, the break leaves id at ivLuoPan's
        // ID, tvName is never searched, and the thrown message ends with that ID's resource name.
        missingId: {
            id = R.ViewIds.ivLock;
            ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
            if (ivLock == null) {
                break missingId;
            }

            id = R.ViewIds.ivLuoPan;
            ImageView ivLuoPan = ViewBindings.findChildViewById(rootView, id);
            if (ivLuoPan == null) {
                break missingId;
            }

            id = R.ViewIds.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws a ClassCastException.
            return new AlcItemLuopanBinding((ConstraintLayout) rootView, ivLock, ivLuoPan, tvName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
