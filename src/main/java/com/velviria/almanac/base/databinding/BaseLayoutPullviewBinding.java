/*
 * Wraps the base_layout_pullview layout, whose root is itself a PullRecyclerView. inflate produces
 * that root and bind casts it, so the holder needs no child lookups.
 */
package com.velviria.almanac.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galravan.refresh.PullRecyclerView;
import com.velviria.almanac.base.R;

public final class BaseLayoutPullviewBinding implements ViewBinding {
    @NonNull
    private final PullRecyclerView rootView;

    /**
     * Refers to the same object as rootView, since both are set from the one cast view.
     */
    @NonNull
    public final PullRecyclerView pullView;

    private BaseLayoutPullviewBinding(@NonNull PullRecyclerView rootView,
            @NonNull PullRecyclerView pullView) {
        this.rootView = rootView;
        this.pullView = pullView;
    }

    @Override
    @NonNull
    public PullRecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static BaseLayoutPullviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BaseLayoutPullviewBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.base_layout_pullview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BaseLayoutPullviewBinding bind(@NonNull View rootView) {
        // A null root is rejected with a NullPointerException named rootView. A non-null root of
        // any other type fails the cast below with a ClassCastException instead.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        PullRecyclerView pullView = (PullRecyclerView) rootView;

        return new BaseLayoutPullviewBinding((PullRecyclerView) rootView, pullView);
    }
}
