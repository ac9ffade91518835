/*
 * Binds the alc_setting_list_item layout, a RelativeLayout holding an ImageView and a TextView.
 * inflate builds the item, adds it to the parent if asked and passes it to bind. bind finds the
 * image and then the text, and returns a binding only when both exist; otherwise it throws with
 * the missing view's resource name. Callers reach the children through the public fields without
 * repeated lookups.
 */
package com.velviria.almanac.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.base.R;

public final class AlcSettingListItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView listItemSelectImageview;

    @NonNull
    public final TextView listItemSelectTextview;

    private AlcSettingListItemBinding(@NonNull RelativeLayout rootView,
                                      @NonNull ImageView listItemSelectImageview,
                                      @NonNull TextView listItemSelectTextview) {
        this.rootView = rootView;
        this.listItemSelectImageview = listItemSelectImageview;
        this.listItemSelectTextview = listItemSelectTextview;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AlcSettingListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlcSettingListItemBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the root take the parent's layout
        // parameters while the caller decides whether it is added.
        View root = inflater.inflate(R.layout.alc_setting_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AlcSettingListItemBinding bind(@NonNull View rootView) {
        int id;
        // The first failed lookup leaves the block with id still set to the view that was
        // searched, so the message names it. A missing image is reported even if the text is
        // absent too.
        missingId: {
            id = R.ViewIds.list_item_select_imageview;
            ImageView listItemSelectImageview = ViewBindings.findChildViewById(rootView, id);
            if (listItemSelectImageview == null) {
                break missingId;
            }

            id = R.ViewIds.list_item_select_textview;
            TextView listItemSelectTextview = ViewBindings.findChildViewById(rootView, id);
            if (listItemSelectTextview == null) {
                break missingId;
            }

            // Throws ClassCastException when the root is not a RelativeLayout.
            return new AlcSettingListItemBinding((RelativeLayout) rootView,
                    listItemSelectImageview, listItemSelectTextview);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
