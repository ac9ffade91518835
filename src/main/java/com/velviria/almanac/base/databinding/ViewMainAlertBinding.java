/*
 * Inflates or wraps the view_main_alert layout and exposes its ConstraintLayout root and two
 * required ImageViews. The inflate overloads call bind, which looks up the two images by id.
 * fslpAlertParent is assigned the root itself, not a looked-up child. A missing image leads to a
 * NullPointerException naming its id.
 */
package com.velviria.almanac.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.base.R;
import com.velviria.almanac.base.R.ViewIds;

public final class ViewMainAlertBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView fslpAlertImg;
    /**
     * Same object as rootView: bind assigns the root here, so it needs no id lookup.
     */
    @NonNull
    public final ConstraintLayout fslpAlertParent;
    @NonNull
    public final ImageView fslpCloseAlert;

    private ViewMainAlertBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView fslpAlertImg,
                                 @NonNull ConstraintLayout fslpAlertParent, @NonNull ImageView fslpCloseAlert) {
        this.rootView = rootView;
        this.fslpAlertImg = fslpAlertImg;
        this.fslpAlertParent = fslpAlertParent;
        this.fslpCloseAlert = fslpCloseAlert;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewMainAlertBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewMainAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching, so bind receives the layout root.
        // attachToParent true then adds it to parent, which must not be null.
        View root = inflater.inflate(R.layout.view_main_alert, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewMainAlertBinding bind(@NonNull View rootView) {
        // A missing child view breaks out so its id can be reported.
        int id;
        missingId:
        {
            // id is set before each search so that a break reports the missing view. If
            // fslp_alert_img is absent, the close button is never looked up.
            id = ViewIds.fslp_alert_img;
            ImageView fslpAlertImg = ViewBindings.findChildViewById(rootView, id);
            if (fslpAlertImg == null) {
                break missingId;
            }
            // Takes the root rather than searching, leaving id unchanged. The cast fails with
            // ClassCastException if the root is not a ConstraintLayout.
            ConstraintLayout fslpAlertParent = (ConstraintLayout) rootView;
            id = ViewIds.fslp_close_alert;
            ImageView fslpCloseAlert = ViewBindings.findChildViewById(rootView, id);
            if (fslpCloseAlert == null) {
                break missingId;
            }
            // rootView is passed twice, as the root and again as fslpAlertParent.
            return new ViewMainAlertBinding((ConstraintLayout) rootView, fslpAlertImg, fslpAlertParent, fslpCloseAlert);
        }
        // Reached only after a break. The resource name of the missing id makes the message
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
