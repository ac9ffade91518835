/*
 * ViewBinding for layout vip_binder_marquee_text, whose root is itself a TextView, so rootView and
 * tvMessage are the same view object. inflate always inflates without attaching, adds the view to
 * the parent itself when asked, and then hands it to bind.
 */
package com.velviria.almanac.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velviria.almanac.feature.R;

public final class VipBinderMarqueeTextBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView tvMessage;

    private VipBinderMarqueeTextBinding(@NonNull TextView rootView, @NonNull TextView tvMessage) {
        this.rootView = rootView;
        this.tvMessage = tvMessage;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static VipBinderMarqueeTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VipBinderMarqueeTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false still lets the parent supply layout params. If attachToParent is true
        // while parent is null, addView throws NullPointerException.
        View root = inflater.inflate(R.layout.vip_binder_marquee_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VipBinderMarqueeTextBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // There is no child lookup here, and a root that is not a TextView fails with
        // ClassCastException on this cast.
        TextView tvMessage = (TextView) rootView;

        return new VipBinderMarqueeTextBinding((TextView) rootView, tvMessage);
    }
}
