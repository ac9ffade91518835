/*
 * Binds the alc_radio_health_test layout, whose root is itself a RadioButton with no child views
 * to look up. inflate creates it and calls bind, which only checks for null and casts. getRoot
 * returns that RadioButton.
 */
package com.velviria.almanac.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velviria.almanac.base.R;

public final class AlcRadioHealthTestBinding implements ViewBinding {
    @NonNull
    private final RadioButton rootView;

    private AlcRadioHealthTestBinding(@NonNull RadioButton rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RadioButton getRoot() {
        return rootView;
    }

    @NonNull
    public static AlcRadioHealthTestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlcRadioHealthTestBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.alc_radio_health_test, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AlcRadioHealthTestBinding bind(@NonNull View rootView) {
        // There is no child id to report here, so a null root is rejected with the parameter name
        // instead.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other class throws ClassCastException here.
        return new AlcRadioHealthTestBinding((RadioButton) rootView);
    }
}
