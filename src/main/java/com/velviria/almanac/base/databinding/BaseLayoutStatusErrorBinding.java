/*
 * Builds a holder for the base_layout_status_error layout, exposing its ConstraintLayout root
 * under the name errorRetryView as well as the hint text view. inflate makes the root and passes
 * it to bind, which needs only tvErrorHint to be present.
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

public final class BaseLayoutStatusErrorBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView. No separate lookup finds it, so it is whatever view bind was given,
     * cast to ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout errorRetryView;

    @NonNull
    public final AppCompatTextView tvErrorHint;

    private BaseLayoutStatusErrorBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout errorRetryView, @NonNull AppCompatTextView tvErrorHint) {
        this.rootView = rootView;
        this.errorRetryView = errorRetryView;
        this.tvErrorHint = tvErrorHint;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BaseLayoutStatusErrorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BaseLayoutStatusErrorBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.base_layout_status_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BaseLayoutStatusErrorBinding bind(@NonNull View rootView) {
        // Casting first means a wrong root type throws a ClassCastException before the hint lookup
        // could report a missing id.
        ConstraintLayout error_root_view = (ConstraintLayout) rootView;

        int id;
        // The labelled block exits by break only when tvErrorHint is null. A successful lookup
        // returns from inside it, so the throw below runs only on failure.
        missingId:
        {
            id = R.ViewIds.tvErrorHint;
            AppCompatTextView tvErrorHint = ViewBindings.findChildViewById(rootView, id);
            if (tvErrorHint == null) {
                break missingId;
            }

            return new BaseLayoutStatusErrorBinding((ConstraintLayout) rootView, error_root_view,
                    tvErrorHint);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
