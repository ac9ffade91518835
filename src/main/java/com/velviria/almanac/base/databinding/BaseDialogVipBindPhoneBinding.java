/*
 * Builds a holder for the root, the two image views and the confirm text of the
 * base_dialog_vip_bind_phone layout. inflate produces the layout's root and hands it to bind, and
 * bind can also be called on a view inflated elsewhere. Lookups run in the order vIvBg, vIvClose,
 * vTvConfirm, and the holder is created only when each one is found.
 */
package com.velviria.almanac.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.base.R;

public final class BaseDialogVipBindPhoneBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView vIvBg;

    @NonNull
    public final ImageView vIvClose;

    @NonNull
    public final TextView vTvConfirm;

    private BaseDialogVipBindPhoneBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView vIvBg, @NonNull ImageView vIvClose, @NonNull TextView vTvConfirm) {
        this.rootView = rootView;
        this.vIvBg = vIvBg;
        this.vIvClose = vIvClose;
        this.vTvConfirm = vTvConfirm;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BaseDialogVipBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BaseDialogVipBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.base_dialog_vip_bind_phone, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a ConstraintLayout, or the cast throws a ClassCastException. The cast runs
     * only after all three children are found, so a missing child is reported first.
     */
    @NonNull
    public static BaseDialogVipBindPhoneBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.ViewIds.vIvBg;
            ImageView vIvBg = ViewBindings.findChildViewById(rootView, id);
            if (vIvBg == null) {
                break missingId;
            }

            id = R.ViewIds.vIvClose;
            ImageView vIvClose = ViewBindings.findChildViewById(rootView, id);
            if (vIvClose == null) {
                break missingId;
            }

            id = R.ViewIds.vTvConfirm;
            TextView vTvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (vTvConfirm == null) {
                break missingId;
            }

            return new BaseDialogVipBindPhoneBinding((ConstraintLayout) rootView, vIvBg, vIvClose,
                    vTvConfirm);
        }
        // getResourceName turns the failing numeric id back into its resource name, so the
        // NullPointerException message names the view the layout lacks. The failure is thrown here
        // rather than a partial holder being returned.
        String missingId =
                rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
