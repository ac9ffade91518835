package com.velviria.almanac.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.user.R;

/**
 * A view binding for the user_item_order_list.xml {@link View}.
 */
public final class UserItemOrderListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Contains non-null {@link View} with id:
     * <br>
     * {@link com.velviria.almanac.user.R.id#bottomBarrier}
     */
    @NonNull
    public final Barrier bottomBarrier;

    /**
     * Contains non-null {@link View} with id:
     * <br>
     * {@link com.velviria.almanac.user.R.id#btnCopy}
     */
    @NonNull
    public final TextView btnCopy;

    /**
     * Contains non-null {@link View} with id:
     * <br>
     * {@link com.velviria.almanac.user.R.id#ivIcon}
     */
    @NonNull
    public final ImageView ivIcon;

    /**
     * Contains non-null {@link View} with id:
     * <br>
     * {@link com.velviria.almanac.user.R.id#tvDate}
     */
    @NonNull
    public final TextView tvDate;

    /**
     * Contains non-null {@link View} with id:
     * <br>
     * {@link com.velviria.almanac.user.R.id#tvName}
     */
    @NonNull
    public final TextView tvName;

    /**
     * Contains non-null {@link View} with id:
     * <br>
     * {@link com.velviria.almanac.user.R.id#tvOrderNum}
     */
    @NonNull
    public final TextView tvOrderNum;

    private UserItemOrderListBinding(@NonNull ConstraintLayout rootView,
            @NonNull Barrier bottomBarrier, @NonNull TextView btnCopy, @NonNull ImageView ivIcon,
            @NonNull TextView tvDate, @NonNull TextView tvName, @NonNull TextView tvOrderNum) {
        this.rootView = rootView;
        this.bottomBarrier = bottomBarrier;
        this.btnCopy = btnCopy;
        this.ivIcon = ivIcon;
        this.tvDate = tvDate;
        this.tvName = tvName;
        this.tvOrderNum = tvOrderNum;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates a new instance of this view binding from the provided {@code layoutInflater}.
     *
     * @param layoutInflater The {@link LayoutInflater} used to inflate the view.
     * @return A new instance of this view binding.
     */
    @NonNull
    public static UserItemOrderListBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return UserItemOrderListBinding.inflate(layoutInflater, null, false);
    }

    /**
     * Inflates a new instance of this view binding from the provided {@code layoutInflater}, as a child of the provided {@code parent}.
     * <br><br>
     * If {@code attachToParent} is {@code true}, the inflated layout will be attached to {@code parent}.
     *
     * @param layoutInflater The {@link LayoutInflater} used to inflate the view.
     * @param parent The {@link ViewGroup} to attach the inflated layout to, if {@code attachToParent} is {@code true}.
     * @param attachToParent Whether the inflated layout should be attached to the parent.
     * @return A new instance of this view binding.
     */
    @NonNull
    public static UserItemOrderListBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached and then added, so the binding root is always the row
        // itself.
        final View root = layoutInflater.inflate(R.layout.user_item_order_list, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }

        return UserItemOrderListBinding.bind(root);
    }

    /**
     * Binds an already inflated layout.
     *
     * @param rootView Expects an instance of {@link ConstraintLayout}.
     * @throws NullPointerException if a required child view is missing.
     */
    @NonNull
    public static UserItemOrderListBinding bind(@NonNull View rootView) {
        int id;

        // The Barrier is checked as well, so a layout without it fails here even if no code uses
        // it.
        id = R.id.bottomBarrier;
        final Barrier bottomBarrier = ViewBindings.findChildViewById(rootView, id);
        if (bottomBarrier == null) {
            // The error names the first view that could not be found. Later views are not checked.
            final String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = R.id.btnCopy;
        final TextView btnCopy = ((TextView) ViewBindings.findChildViewById(rootView, id));
        if (btnCopy == null) {
            final String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = com.velviria.almanac.user.R.id.ivIcon;
        final ImageView ivIcon = ((ImageView) ViewBindings.findChildViewById(rootView, id));
        if (ivIcon == null) {
            final String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = com.velviria.almanac.user.R.id.tvDate;
        final TextView tvDate = ViewBindings.findChildViewById(rootView, id);
        if (tvDate == null) {
            final String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = com.velviria.almanac.user.R.id.tvName;
        final TextView tvName = ViewBindings.findChildViewById(rootView, id);
        if (tvName == null) {
            final String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = com.velviria.almanac.user.R.id.tvOrderNum;
        final TextView tvOrderNum = ViewBindings.findChildViewById(rootView, id);
        if (tvOrderNum == null) {
            final String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // This throws ClassCastException if the root of user_item_order_list is no longer a
        // ConstraintLayout.
        return new UserItemOrderListBinding((ConstraintLayout) rootView, bottomBarrier, btnCopy,
                ivIcon, tvDate, tvName, tvOrderNum);
    }
}
