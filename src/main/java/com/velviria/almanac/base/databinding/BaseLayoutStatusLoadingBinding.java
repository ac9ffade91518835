/*
 * Builds a holder for the base_layout_status_loading layout, whose root is a LinearLayout holding
 * a ProgressBar and a loading text. inflate creates the root, and bind finds both children by id,
 * first progressView and then tvLoading, building the holder only when both are present.
 */
package com.velviria.almanac.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.base.R;

public final class BaseLayoutStatusLoadingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ProgressBar progressView;

    @NonNull
    public final TextView tvLoading;

    private BaseLayoutStatusLoadingBinding(@NonNull LinearLayout rootView,
            @NonNull ProgressBar progressView, @NonNull TextView tvLoading) {
        this.rootView = rootView;
        this.progressView = progressView;
        this.tvLoading = tvLoading;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached; the caller adds it where needed.
     */
    @NonNull
    public static BaseLayoutStatusLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BaseLayoutStatusLoadingBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.base_layout_status_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BaseLayoutStatusLoadingBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Lookup order decides which id is reported: if both children are missing, the message
            // names progressView, because the block stops at the first null.
            id = R.ViewIds.progressView;
            ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
            if (progressView == null) {
                break missingId;
            }

            id = R.ViewIds.tvLoading;
            TextView tvLoading = ViewBindings.findChildViewById(rootView, id);
            if (tvLoading == null) {
                break missingId;
            }

            // The root is cast only here, after both lookups pass, so a root that is not a
            // LinearLayout fails with a ClassCastException rather than a missing-id error.
            return new BaseLayoutStatusLoadingBinding((LinearLayout) rootView, progressView,
                    tvLoading);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
