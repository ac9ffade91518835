/*
 * Gives typed access to a LinearLayout root and its two ImageView children, discoveryTitleMarket
 * and vImgSetting. Both inflate overloads delegate to bind. bind searches the root's children by
 * id and either builds the binding or throws a NullPointerException naming the missing resource.
 */
package com.velviria.almanac.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.main.R;

public final class DiscoveryLayoutRightBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView discoveryTitleMarket;

    @NonNull
    public final ImageView vImgSetting;

    private DiscoveryLayoutRightBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView discoveryTitleMarket, @NonNull ImageView vImgSetting) {
        this.rootView = rootView;
        this.discoveryTitleMarket = discoveryTitleMarket;
        this.vImgSetting = vImgSetting;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DiscoveryLayoutRightBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DiscoveryLayoutRightBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false here and addView is done by hand, so the inflated root, not the parent,
        // is what gets bound; attachToParent true with a null parent throws.
        View root = inflater.inflate(R.layout.discovery_layout_right, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DiscoveryLayoutRightBinding bind(@NonNull View rootView) {
        int id;
        // id is assigned before each lookup, so breaking out leaves it on the view that was
        // missing; with only vImgSetting absent, the message names vImgSetting.
        missingId: {
            id = R.ViewIds.discovery_title_market;
            ImageView discoveryTitleMarket = ViewBindings.findChildViewById(rootView, id);
            if (discoveryTitleMarket == null) {
                break missingId;
            }

            id = R.ViewIds.vImgSetting;
            ImageView vImgSetting = ViewBindings.findChildViewById(rootView, id);
            if (vImgSetting == null) {
                break missingId;
            }

            // A root that is not a LinearLayout throws ClassCastException here.
            return new DiscoveryLayoutRightBinding((LinearLayout) rootView, discoveryTitleMarket,
                    vImgSetting);
        }
        // The numeric id becomes its full package:type/entry resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
