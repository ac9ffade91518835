/*
 * Builds a holder for the base_layout_status_empty layout: its ConstraintLayout root and the
 * AppCompatTextView that shows the hint. inflate yields the root and passes it to bind, which
 * checks for the one required child before building the holder.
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

public final class BaseLayoutStatusEmptyBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Not a separate child: bind sets it to the root itself, so emptyView and getRoot() return the
     * same ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout emptyView;

    @NonNull
    public final AppCompatTextView tvErrorHint;

    private BaseLayoutStatusEmptyBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout emptyView, @NonNull AppCompatTextView tvErrorHint) {
        this.rootView = rootView;
        this.emptyView = emptyView;
        this.tvErrorHint = tvErrorHint;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BaseLayoutStatusEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BaseLayoutStatusEmptyBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.base_layout_status_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BaseLayoutStatusEmptyBinding bind(@NonNull View rootView) {
        // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with a
        // ClassCastException even if tvErrorHint is present.
        ConstraintLayout empty_root_view = (ConstraintLayout) rootView;

        int id;
        missingId:
        {
            id = R.ViewIds.tvErrorHint;
            AppCompatTextView tvErrorHint = ViewBindings.findChildViewById(rootView, id);
            if (tvErrorHint == null) {
                break missingId;
            }

            return new BaseLayoutStatusEmptyBinding((ConstraintLayout) rootView, empty_root_view,
                    tvErrorHint);
        }
        // Reached only when tvErrorHint is absent, since it is the sole id checked; the message
        // then carries that id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
