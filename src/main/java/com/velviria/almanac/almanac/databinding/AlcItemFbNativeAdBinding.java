/*
 * Wraps the alc_item_fb_native_ad layout, whose LinearLayout root is the only view this binding
 * keeps, so bind needs no child lookups and only checks and casts the root.
 */
package com.velviria.almanac.almanac.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velviria.almanac.almanac.R;

public final class AlcItemFbNativeAdBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private AlcItemFbNativeAdBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AlcItemFbNativeAdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlcItemFbNativeAdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to the addView below, so the returned view is the inflated root and
        // not the parent.
        View root = inflater.inflate(R.layout.alc_item_fb_native_ad, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AlcItemFbNativeAdBinding bind(@NonNull View rootView) {
        // With no children to look up, a null root is the only failure checked here, and it is
        // reported by the parameter name. A root of another type fails at the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new AlcItemFbNativeAdBinding((LinearLayout) rootView);
    }
}
