/*
 * Binds the alc_item_my_luck_pic layout, a ConstraintLayout root with an ImageView vImgCover and a
 * TextView vTvTime. inflate creates the tree without attaching and passes it to bind. bind looks
 * both children up by ID, cover first, and builds the binding only when both exist. A missing
 * child causes a NullPointerException naming the first missing ID.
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

public final class AlcItemMyLuckPicBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView vImgCover;

    @NonNull
    public final TextView vTvTime;

    private AlcItemMyLuckPicBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView vImgCover, @NonNull TextView vTvTime) {
        this.rootView = rootView;
        this.vImgCover = vImgCover;
        this.vTvTime = vTvTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AlcItemMyLuckPicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlcItemMyLuckPicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attaching during inflation keeps root as the inflated top view. addView below then
        // attaches it, which needs a non-null parent if attachToParent is true.
        View root = inflater.inflate(R.layout.alc_item_my_luck_pic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AlcItemMyLuckPicBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.ViewIds.vImgCover;
            ImageView vImgCover = ViewBindings.findChildViewById(rootView, id);
            if (vImgCover == null) {
                break missingId;
            }

            id = R.ViewIds.vTvTime;
            TextView vTvTime = ViewBindings.findChildViewById(rootView, id);
            if (vTvTime == null) {
                break missingId;
            }

            return new AlcItemMyLuckPicBinding((ConstraintLayout) rootView, vImgCover, vTvTime);
        }
        // Reached only through a break, so id holds the ID that was just looked up and not found,
        // and getResourceName turns it into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
