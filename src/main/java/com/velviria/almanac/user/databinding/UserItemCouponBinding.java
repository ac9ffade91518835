package com.velviria.almanac.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.user.R;

/**
 * A view binding for the user_item_coupon.xml {@link View}.
 */
public final class UserItemCouponBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Contains non-null {@link View} with id:
     * <br>
     * {@link com.velviria.almanac.user.R.id#date}
     */
    @NonNull
    public final TextView date;

    /**
     * Contains non-null {@link View} with id:
     * <br>
     * {@link com.velviria.almanac.user.R.id#limit}
     */
    @NonNull
    public final TextView limit;

    /**
     * Contains non-null {@link View} with id:
     * <br>
     * {@link com.velviria.almanac.user.R.id#sale}
     */
    @NonNull
    public final TextView sale;

    /**
     * Contains non-null {@link View} with id:
     * <br>
     * {@link com.velviria.almanac.user.R.id#text}
     */
    @NonNull
    public final TextView text;

    private UserItemCouponBinding(@NonNull FrameLayout rootView, @NonNull TextView date,
            @NonNull TextView limit, @NonNull TextView sale, @NonNull TextView text) {
        this.rootView = rootView;
        this.date = date;
        this.limit = limit;
        this.sale = sale;
        this.text = text;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates a new instance of this view binding from the provided {@code layoutInflater}.
     *
     * @param layoutInflater The {@link LayoutInflater} used to inflate the view.
     * @return A new instance of this view binding.
     */
    @NonNull
    public static UserItemCouponBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // The view is inflated without a parent, so root layout params from the XML are not
        // resolved against any container.
        return UserItemCouponBinding.inflate(layoutInflater, null, false);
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
    public static UserItemCouponBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is always false here, and the view is added afterwards. This keeps the
        // returned root as the inflated view and not the parent.
        final View root = layoutInflater.inflate(R.layout.user_item_coupon, parent, false);
        if (attachToParent) {
            // Throws a NullPointerException if attachToParent is true and parent is null.
            parent.addView(root);
        }

        return UserItemCouponBinding.bind(root);
    }

    /**
     * Binds an already inflated layout.
     *
     * @param rootView Expects an instance of {@link FrameLayout}.
     * @throws NullPointerException if a required child view is missing.
     */
    @NonNull
    public static UserItemCouponBinding bind(@NonNull View rootView) {
        // id is reused so that the error message names whichever lookup failed.
        int id;

        id = R.id.date;
        final TextView date = ((TextView) ViewBindings.findChildViewById(rootView, id));
        if (date == null) {
            // The message gives the resource name of the missing view, not its number, which makes
            // layout mismatches easy to spot.
            final String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = com.velviria.almanac.user.R.id.limit;
        final TextView limit = ViewBindings.findChildViewById(rootView, id);
        if (limit == null) {
            final String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = com.velviria.almanac.user.R.id.sale;
        final TextView sale = ViewBindings.findChildViewById(rootView, id);
        if (sale == null) {
            final String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = com.velviria.almanac.user.R.id.text;
        final TextView text = ViewBindings.findChildViewById(rootView, id);
        if (text == null) {
            final String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // This cast throws ClassCastException if the layout root is not a FrameLayout.
        return new UserItemCouponBinding((FrameLayout) rootView, date, limit, sale, text);
    }
}
