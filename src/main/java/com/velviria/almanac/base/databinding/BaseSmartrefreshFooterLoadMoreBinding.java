/*
 * Builds a holder for the base_smartrefresh_footer_load_more layout, whose views are inflated
 * straight into a required parent instead of under a root of their own. The parent then serves as
 * the holder's root, and bind finds the loading image and the message text among its children.
 */
package com.velviria.almanac.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.base.R;

public final class BaseSmartrefreshFooterLoadMoreBinding implements ViewBinding {
    /**
     * Typed as plain View because bind stores whatever view it receives, which here is the parent
     * passed to inflate.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView ivLoading;

    @NonNull
    public final TextView tvMessage;

    private BaseSmartrefreshFooterLoadMoreBinding(@NonNull View rootView,
            @NonNull ImageView ivLoading, @NonNull TextView tvMessage) {
        this.rootView = rootView;
        this.ivLoading = ivLoading;
        this.tvMessage = tvMessage;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static BaseSmartrefreshFooterLoadMoreBinding inflate(@NonNull LayoutInflater inflater,
                                                                @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // This two-argument inflate attaches the layout's content to parent, and its return value
        // is ignored. bind is handed parent, so the lookups search all of parent's children, not
        // only the ones just added.
        inflater.inflate(R.layout.base_smartrefresh_footer_load_more, parent);
        return bind(parent);
    }

    @NonNull
    public static BaseSmartrefreshFooterLoadMoreBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.ViewIds.ivLoading;
            ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
            if (ivLoading == null) {
                break missingId;
            }

            id = R.ViewIds.tvMessage;
            TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            return new BaseSmartrefreshFooterLoadMoreBinding(rootView, ivLoading, tvMessage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
