/*
 * Binds the alc_item_dimu layout, a LinearLayout root with a ResizableImageView and a TextView,
 * into one object whose public fields give direct access to both children. inflate creates the
 * tree and defers to bind. bind finds each child by ID in a fixed order and constructs the binding
 * only when both are present; otherwise it throws a NullPointerException naming the first missing
 * ID.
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

import com.google.firebase.inappmessaging.display.internal.ResizableImageView;
import com.velviria.almanac.almanac.R;

public final class AlcItemDimuBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ResizableImageView vRimgDimu;

    @NonNull
    public final TextView vTvName;

    private AlcItemDimuBinding(@NonNull LinearLayout rootView, @NonNull ResizableImageView vRimgDimu,
            @NonNull TextView vTvName) {
        this.rootView = rootView;
        this.vRimgDimu = vRimgDimu;
        this.vTvName = vTvName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AlcItemDimuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlcItemDimuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater returning the new root. The manual addView that follows
        // requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.alc_item_dimu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AlcItemDimuBinding bind(@NonNull View rootView) {
        int id;
        // If vRimgDimu is missing, the break leaves id at its ID and vTvName is never searched;
        // the message names vRimgDimu.
        missingId: {
            id = R.ViewIds.vRimgDimu;
            ResizableImageView vRimgDimu = ViewBindings.findChildViewById(rootView, id);
            if (vRimgDimu == null) {
                break missingId;
            }

            id = R.ViewIds.vTvName;
            TextView vTvName = ViewBindings.findChildViewById(rootView, id);
            if (vTvName == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws a ClassCastException.
            return new AlcItemDimuBinding((LinearLayout) rootView, vRimgDimu, vTvName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
