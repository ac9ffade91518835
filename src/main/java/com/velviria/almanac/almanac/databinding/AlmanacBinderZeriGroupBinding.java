/*
 * Wraps a layout whose root view is itself a text view, so getRoot and tvLabel hand back the same
 * object. The inflate overloads inflate the layout and then go through bind, which does no lookup
 * beyond casting the root.
 */
package com.velviria.almanac.almanac.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.velviria.almanac.almanac.R;

public final class AlmanacBinderZeriGroupBinding implements ViewBinding {
    @NonNull
    private final AppCompatTextView rootView;

    @NonNull
    public final AppCompatTextView tvLabel;

    private AlmanacBinderZeriGroupBinding(@NonNull AppCompatTextView rootView, @NonNull AppCompatTextView tvLabel) {
        this.rootView = rootView;
        this.tvLabel = tvLabel;
    }

    @Override
    @NonNull
    public AppCompatTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static AlmanacBinderZeriGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlmanacBinderZeriGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false lets the parent supply layout parameters only; the
        // explicit addView below does the attaching, so a true flag needs a non-null parent.
        View root = inflater.inflate(R.layout.almanac_binder_zeri_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AlmanacBinderZeriGroupBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A view that is not an AppCompatTextView makes this cast throw ClassCastException.
        AppCompatTextView tvLabel = (AppCompatTextView) rootView;

        return new AlmanacBinderZeriGroupBinding((AppCompatTextView) rootView, tvLabel);
    }
}
