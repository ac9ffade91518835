/*
 * Wraps the alc_item_festival layout, whose root is itself a TextView, so getRoot returns that
 * TextView directly and bind performs no child lookups.
 */
package com.velviria.almanac.almanac.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velviria.almanac.almanac.R;

public final class AlcItemFestivalBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private AlcItemFestivalBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static AlcItemFestivalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlcItemFestivalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, supplies layout parameters. Attaching happens afterwards through
        // addView, which needs a non-null parent if attachToParent is true.
        View root = inflater.inflate(R.layout.alc_item_festival, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AlcItemFestivalBinding bind(@NonNull View rootView) {
        // bind only rejects a null root here. A root that is not a TextView fails at the cast
        // below with a ClassCastException instead.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new AlcItemFestivalBinding((TextView) rootView);
    }
}
