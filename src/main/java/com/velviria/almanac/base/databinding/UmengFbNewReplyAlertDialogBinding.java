/*
 * Inflates or wraps the umeng_fb_new_reply_alert_dialog layout. The binding exposes only its
 * LinearLayout root, so bind performs no child lookups and checks only the root.
 */
package com.velviria.almanac.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velviria.almanac.base.R;

public final class UmengFbNewReplyAlertDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private UmengFbNewReplyAlertDialogBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UmengFbNewReplyAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UmengFbNewReplyAlertDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater returns the layout root unattached, and parent, if given, supplies layout
        // params. attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.umeng_fb_new_reply_alert_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UmengFbNewReplyAlertDialogBinding bind(@NonNull View rootView) {
        // @NonNull is not enforced at runtime, so a null root is rejected explicitly with a
        // message naming the parameter.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a LinearLayout throws ClassCastException here.
        return new UmengFbNewReplyAlertDialogBinding((LinearLayout) rootView);
    }
}
