/*
 * Inflates or wraps the view_indicator_cardpager layout, whose whole content is a single TextView
 * root. There are no child fields, so bind only null-checks and casts the root.
 */
package com.velviria.almanac.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velviria.almanac.base.R;

public final class ViewIndicatorCardpagerBinding implements ViewBinding {
    /**
     * The root is the layout's only view; getRoot returns it typed as TextView.
     */
    @NonNull
    private final TextView rootView;

    private ViewIndicatorCardpagerBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewIndicatorCardpagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewIndicatorCardpagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Unattached inflation returns the TextView itself. If attachToParent is true, parent must
        // be non-null for addView.
        View root = inflater.inflate(R.layout.view_indicator_cardpager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewIndicatorCardpagerBinding bind(@NonNull View rootView) {
        // Guards against a null root at runtime, because the @NonNull annotation alone does not
        // prevent one.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the layout root is anything other than a TextView.
        return new ViewIndicatorCardpagerBinding((TextView) rootView);
    }
}
