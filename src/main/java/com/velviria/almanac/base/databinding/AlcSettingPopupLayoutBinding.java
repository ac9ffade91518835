/*
 * Binds the alc_setting_popup_layout layout, a FrameLayout holding one ListView that is exposed as
 * the listview field. inflate creates the tree and calls bind, which requires that ListView and
 * throws with its resource name if it is absent.
 */
package com.velviria.almanac.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.base.R;

public final class AlcSettingPopupLayoutBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ListView listview;

    private AlcSettingPopupLayoutBinding(@NonNull FrameLayout rootView, @NonNull ListView listview) {
        this.rootView = rootView;
        this.listview = listview;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AlcSettingPopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlcSettingPopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only provides layout parameters at inflation; the root is added to it just
        // below when attachToParent is true.
        View root = inflater.inflate(R.layout.alc_setting_popup_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AlcSettingPopupLayoutBinding bind(@NonNull View rootView) {
        int id = R.ViewIds.listview;
        ListView listView = (ListView) ViewBindings.findChildViewById(rootView, id);
        // With only one required view there is no chain of lookups, so the check throws directly.
        // The message carries the full resource name, not the integer id.
        if (listView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The layout root must be a FrameLayout, or this cast fails.
        return new AlcSettingPopupLayoutBinding((FrameLayout) rootView, listView);
    }
}
