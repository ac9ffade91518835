package com.velviria.almanac.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galravan.refresh.PullRecyclerView;
import com.velviria.almanac.user.R;

/**
 * A view binding for the user_layout_pullview.xml {@link View}.
 */
public final class UserLayoutPullviewBinding implements ViewBinding {
    @NonNull
    private final PullRecyclerView rootView;

    /**
     * The root view of the layout, which is the pull view itself.
     */
    @NonNull
    public final PullRecyclerView pullView;

    private UserLayoutPullviewBinding(@NonNull PullRecyclerView rootView,
            @NonNull PullRecyclerView pullView) {
        this.rootView = rootView;
        this.pullView = pullView;
    }

    @Override
    @NonNull
    public PullRecyclerView getRoot() {
        return rootView;
    }

    /**
     * Inflates a new instance of this view binding from the provided {@code layoutInflater}.
     *
     * @param layoutInflater The {@link LayoutInflater} used to inflate the view.
     * @return A new instance of this view binding.
     */
    @NonNull
    public static UserLayoutPullviewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return UserLayoutPullviewBinding.inflate(layoutInflater, null, false);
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
    public static UserLayoutPullviewBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached and then attached by hand, so the value returned is always
        // the PullRecyclerView.
        final View root = layoutInflater.inflate(R.layout.user_layout_pullview, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }

        return UserLayoutPullviewBinding.bind(root);
    }

    /**
     * Binds an already inflated layout.
     *
     * @param rootView Expects an instance of {@link PullRecyclerView}.
     */
    @NonNull
    public static UserLayoutPullviewBinding bind(@NonNull View rootView) {
        // There are no child views to look up, so the only check is for a null root.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Both fields hold the same view. A root of any other type fails with ClassCastException.
        return new UserLayoutPullviewBinding((PullRecyclerView) rootView,
                ((PullRecyclerView) rootView));
    }
}
