/*
 * Exposes the views of the alc_hl_xuanfu_layout layout: a FrameLayout root and its descendants
 * floatId and monkRelativeRoot. Both inflate overloads build the tree and hand it to bind, which
 * resolves each id and either returns the binding or throws naming the first id it could not find.
 */
package com.velviria.almanac.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.main.R;

public final class AlcHlXuanfuLayoutBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView floatId;

    @NonNull
    public final RelativeLayout monkRelativeRoot;

    private AlcHlXuanfuLayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView floatId,
                                     @NonNull RelativeLayout monkRelativeRoot) {
        this.rootView = rootView;
        this.floatId = floatId;
        this.monkRelativeRoot = monkRelativeRoot;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AlcHlXuanfuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlcHlXuanfuLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, since true would make inflate
        // return parent instead of the layout root that bind must receive; a true attachToParent
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.alc_hl_xuanfu_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AlcHlXuanfuLayoutBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // Checks follow field order, so if both views are absent the message names float_id.
        missingId: {
            id = R.id.float_id;
            ImageView floatId = ViewBindings.findChildViewById(rootView, id);
            if (floatId == null) {
                break missingId;
            }

            id = R.id.monk_relative_root;
            RelativeLayout monkRelativeRoot = ViewBindings.findChildViewById(rootView, id);
            if (monkRelativeRoot == null) {
                break missingId;
            }

            // The cast needs the layout root to be a FrameLayout; any other root type throws
            // ClassCastException here.
            return new AlcHlXuanfuLayoutBinding((FrameLayout) rootView, floatId, monkRelativeRoot);
        }
        // Turns the id left by the failed step into its package:type/entry name, ending in
        // id/float_id or id/monk_relative_root.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
