/*
 * Holds typed references to the two TextViews inside the detail item layout's LinearLayout root.
 * The bind method builds an instance from a view that was already inflated, and both inflate
 * overloads end up calling bind.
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

import com.velviria.almanac.almanac.R;

public final class AlmanacZeriDetailItemBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView almanacZeriDetailContentTv;

    @NonNull
    public final TextView almanacZeriDetailTitleTv;

    private AlmanacZeriDetailItemBinding(@NonNull LinearLayout rootView,
            @NonNull TextView almanacZeriDetailContentTv, @NonNull TextView almanacZeriDetailTitleTv) {
        this.rootView = rootView;
        this.almanacZeriDetailContentTv = almanacZeriDetailContentTv;
        this.almanacZeriDetailTitleTv = almanacZeriDetailTitleTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AlmanacZeriDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlmanacZeriDetailItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false even when a parent is given, so the parent can supply
        // layout params; attaching happens below, and then parent must not be null.
        View root = inflater.inflate(R.layout.almanac_zeri_detail_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AlmanacZeriDetailItemBinding bind(@NonNull View rootView) {
        int id;
        // Views are looked up in a fixed order. The first one that is missing breaks out of the
        // labeled block while id still holds its resource id, and only that name is reported.
        missingId: {
            id = R.id.almanac_zeri_detail_content_tv;
            TextView almanacZeriDetailContentTv = ViewBindings.findChildViewById(rootView, id);
            if (almanacZeriDetailContentTv == null) {
                break missingId;
            }

            id = R.id.almanac_zeri_detail_title_tv;
            TextView almanacZeriDetailTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (almanacZeriDetailTitleTv == null) {
                break missingId;
            }

            // The root is cast with no check, so a layout whose root is not a LinearLayout fails
            // here with a ClassCastException.
            return new AlmanacZeriDetailItemBinding((LinearLayout) rootView,
                    almanacZeriDetailContentTv, almanacZeriDetailTitleTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Example: if the title view is absent, id holds R.id.almanac_zeri_detail_title_tv and the
        // message ends with that resource's full name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
