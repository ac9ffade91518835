/*
 * Binds the alc_pull_refresh_foot_view layout, which has a loading ImageView and a state TextView
 * inside a LinearLayout root. inflate creates the views and passes them to bind. bind resolves the
 * image first, then the text, and throws naming the first one it cannot find. A returned binding
 * therefore always carries both children, and getRoot returns the same root that was passed to
 * bind.
 */
package com.velviria.almanac.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.base.R;

public final class AlcPullRefreshFootViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView alcDyLoadingImg;

    @NonNull
    public final TextView alcPullDownStateTv;

    private AlcPullRefreshFootViewBinding(@NonNull LinearLayout rootView,
                                          @NonNull ImageView alcDyLoadingImg,
                                          @NonNull TextView alcPullDownStateTv) {
        this.rootView = rootView;
        this.alcDyLoadingImg = alcDyLoadingImg;
        this.alcPullDownStateTv = alcPullDownStateTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AlcPullRefreshFootViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlcPullRefreshFootViewBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only shapes the root's layout parameters here; adding it to the
        // parent happens next, and only if requested.
        View root = inflater.inflate(R.layout.alc_pull_refresh_foot_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AlcPullRefreshFootViewBinding bind(@NonNull View rootView) {
        int id;
        // A null lookup leaves this block with id still set to the view just tried, so the message
        // below names that view. If the image is missing, the text view is never searched.
        missingId: {
            id = R.ViewIds.alc_dy_loading_img;
            ImageView alcDyLoadingImg = ViewBindings.findChildViewById(rootView, id);
            if (alcDyLoadingImg == null) {
                break missingId;
            }

            id = R.ViewIds.alc_pull_down_state_tv;
            TextView alcPullDownStateTv = ViewBindings.findChildViewById(rootView, id);
            if (alcPullDownStateTv == null) {
                break missingId;
            }

            // Fails with ClassCastException if the layout's root is not a LinearLayout.
            return new AlcPullRefreshFootViewBinding((LinearLayout) rootView, alcDyLoadingImg,
                    alcPullDownStateTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
