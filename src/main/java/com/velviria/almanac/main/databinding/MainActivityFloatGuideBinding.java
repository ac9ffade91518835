/*
 * Wraps the float-guide layout: a ConstraintLayout root plus three children found by id, created
 * through inflate or by binding an existing tree. bind takes the root as clRoot without a search.
 * It then looks up ivFinger, ivIcon and tvAppName in that order and throws a NullPointerException
 * naming the first absent id; otherwise the private constructor stores all references.
 */
package com.velviria.almanac.main.databinding;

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

import com.velviria.almanac.base.view.SvgaFixImageView;
import com.velviria.almanac.main.R;

public final class MainActivityFloatGuideBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clRoot;

    @NonNull
    public final SvgaFixImageView ivFinger;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView tvAppName;

    private MainActivityFloatGuideBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clRoot, @NonNull SvgaFixImageView ivFinger,
            @NonNull ImageView ivIcon, @NonNull TextView tvAppName) {
        this.rootView = rootView;
        this.clRoot = clRoot;
        this.ivFinger = ivFinger;
        this.ivIcon = ivIcon;
        this.tvAppName = tvAppName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainActivityFloatGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainActivityFloatGuideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false and added by hand so the root, not the parent, is bound; a
        // null parent with attachToParent true throws on addView.
        View root = inflater.inflate(R.layout.main_activity_float_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainActivityFloatGuideBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so after a break it names the missing view; if ivIcon and
        // tvAppName are both absent, the message names ivIcon.
        missingId: {
            // Child lookups skip the root, so the root is used directly; clRoot and getRoot are
            // the same object.
            ConstraintLayout clRoot = (ConstraintLayout) rootView;

            id = R.ViewIds.ivFinger;
            SvgaFixImageView ivFinger = ViewBindings.findChildViewById(rootView, id);
            if (ivFinger == null) {
                break missingId;
            }

            id = R.ViewIds.ivIcon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.ViewIds.tvAppName;
            TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
            if (tvAppName == null) {
                break missingId;
            }

            // The root appears twice here, as rootView and as clRoot.
            return new MainActivityFloatGuideBinding((ConstraintLayout) rootView, clRoot, ivFinger,
                    ivIcon, tvAppName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
