/*
 * Builds a holder for the base_layout_status_network_error layout: its ConstraintLayout root,
 * which is also exposed as blockContent, and the hint text view. inflate produces the root, and
 * bind checks for tvNetworkErrorHint, the only child it looks up, before building the holder.
 */
package com.velviria.almanac.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.base.R;

public final class BaseLayoutStatusNetworkErrorBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Holds the root itself, not a child. bind assigns it from the same cast view that becomes
     * rootView.
     */
    @NonNull
    public final ConstraintLayout blockContent;

    @NonNull
    public final AppCompatTextView tvNetworkErrorHint;

    private BaseLayoutStatusNetworkErrorBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout blockContent,
            @NonNull AppCompatTextView tvNetworkErrorHint) {
        this.rootView = rootView;
        this.blockContent = blockContent;
        this.tvNetworkErrorHint = tvNetworkErrorHint;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BaseLayoutStatusNetworkErrorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BaseLayoutStatusNetworkErrorBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the root take layout params sized for
        // parent, while the check below decides whether it is attached.
        View root = inflater.inflate(R.layout.base_layout_status_network_error, parent,
                false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BaseLayoutStatusNetworkErrorBinding bind(@NonNull View rootView) {
        // The root is cast before the lookup, so a root that is not a ConstraintLayout throws a
        // ClassCastException even when the hint view exists.
        ConstraintLayout block_content = (ConstraintLayout) rootView;

        int id;
        missingId:
        {
            id = R.ViewIds.tvNetworkErrorHint;
            AppCompatTextView tvNetworkErrorHint = ViewBindings.findChildViewById(rootView, id);
            if (tvNetworkErrorHint == null) {
                break missingId;
            }

            return new BaseLayoutStatusNetworkErrorBinding((ConstraintLayout) rootView,
                    block_content, tvNetworkErrorHint);
        }
        // Reached only when tvNetworkErrorHint is missing; its resource name is put into the
        // NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
