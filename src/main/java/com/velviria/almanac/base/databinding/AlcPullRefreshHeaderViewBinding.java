/*
 * Binds the alc_pull_refresh_header_view layout, which holds an image and a state TextView under a
 * LinearLayout root. Both inflate overloads pass the new tree to bind, which looks up the image
 * and then the text view. If either lookup comes back null, bind throws with that view's resource
 * name; otherwise it returns a binding whose fields are never null. No other state is kept.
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

public final class AlcPullRefreshHeaderViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView alcPullUpImage;

    @NonNull
    public final TextView alcPullUpStateTv;

    private AlcPullRefreshHeaderViewBinding(@NonNull LinearLayout rootView,
                                            @NonNull ImageView alcPullUpImage,
                                            @NonNull TextView alcPullUpStateTv) {
        this.rootView = rootView;
        this.alcPullUpImage = alcPullUpImage;
        this.alcPullUpStateTv = alcPullUpStateTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AlcPullRefreshHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlcPullRefreshHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here, so the root gets the parent's layout parameters but is not
        // added. The next step adds it when attachToParent asks for it.
        View root = inflater.inflate(R.layout.alc_pull_refresh_header_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AlcPullRefreshHeaderViewBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this labelled block skips the return and reaches the shared throw, with
        // id naming the view that was missing. For example, an absent image reports
        // alc_pull_up_image, and the text lookup never runs.
        missingId: {
            id = R.ViewIds.alc_pull_up_image;
            ImageView alcPullUpImage = ViewBindings.findChildViewById(rootView, id);
            if (alcPullUpImage == null) {
                break missingId;
            }

            id = R.ViewIds.alc_pull_up_state_tv;
            TextView alcPullUpStateTv = ViewBindings.findChildViewById(rootView, id);
            if (alcPullUpStateTv == null) {
                break missingId;
            }

            return new AlcPullRefreshHeaderViewBinding((LinearLayout) rootView, alcPullUpImage,
                    alcPullUpStateTv);
        }
        // The resource name replaces the raw integer id in the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
