/*
 * Binds the alc_pingfen_dialog layout, whose RelativeLayout root holds an advice TextView, a close
 * ImageView, a CheckBox and a rate TextView. inflate creates the tree and hands it to bind. bind
 * finds the four children in a fixed order and builds the binding, or stops at the first absent
 * one and reports it. Callers then use the public fields to attach listeners or read the CheckBox
 * state, since the class adds no behaviour of its own.
 */
package com.velviria.almanac.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.base.R;

public final class AlcPingfenDialogBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView alcPingfenAdvice;

    @NonNull
    public final ImageView alcPingfenClose;

    /**
     * Typed as CheckBox rather than TextView, so callers can read or set its checked state
     * directly.
     */
    @NonNull
    public final CheckBox alcPingfenNotips;

    @NonNull
    public final TextView alcPingfenRate;

    private AlcPingfenDialogBinding(@NonNull RelativeLayout rootView,
                                    @NonNull TextView alcPingfenAdvice,
                                    @NonNull ImageView alcPingfenClose,
                                    @NonNull CheckBox alcPingfenNotips,
                                    @NonNull TextView alcPingfenRate) {
        this.rootView = rootView;
        this.alcPingfenAdvice = alcPingfenAdvice;
        this.alcPingfenClose = alcPingfenClose;
        this.alcPingfenNotips = alcPingfenNotips;
        this.alcPingfenRate = alcPingfenRate;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AlcPingfenDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlcPingfenDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.alc_pingfen_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in the order advice, close, notips, rate, and that order decides which id a
     * failure names. If both close and rate are missing, only alc_pingfen_close is reported,
     * because the block is left before rate is searched.
     */
    @NonNull
    public static AlcPingfenDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.ViewIds.alc_pingfen_advice;
            TextView alcPingfenAdvice = ViewBindings.findChildViewById(rootView, id);
            if (alcPingfenAdvice == null) {
                break missingId;
            }

            id = R.ViewIds.alc_pingfen_close;
            ImageView alcPingfenClose = ViewBindings.findChildViewById(rootView, id);
            if (alcPingfenClose == null) {
                break missingId;
            }

            id = R.ViewIds.alc_pingfen_notips;
            // The lookup's return type is inferred as CheckBox from this assignment. A view with
            // this id but of another class therefore fails with ClassCastException here rather
            // than being reported as missing.
            CheckBox alcPingfenNotips = ViewBindings.findChildViewById(rootView, id);
            if (alcPingfenNotips == null) {
                break missingId;
            }

            id = R.ViewIds.alc_pingfen_rate;
            TextView alcPingfenRate = ViewBindings.findChildViewById(rootView, id);
            if (alcPingfenRate == null) {
                break missingId;
            }

            // The root must be a RelativeLayout, or this cast throws.
            return new AlcPingfenDialogBinding((RelativeLayout) rootView, alcPingfenAdvice,
                    alcPingfenClose, alcPingfenNotips, alcPingfenRate);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
