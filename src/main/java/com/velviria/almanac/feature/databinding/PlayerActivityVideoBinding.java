/*
 * Wraps the inflated video player layout, giving typed access to its FrameLayout root and its
 * single StandardGSYVideoPlayer child. inflate builds the tree, and bind checks that the player
 * view exists before constructing the holder.
 */
package com.velviria.almanac.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.feature.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public final class PlayerActivityVideoBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final StandardGSYVideoPlayer videoPlayer;

    private PlayerActivityVideoBinding(@NonNull FrameLayout rootView,
                                       @NonNull StandardGSYVideoPlayer videoPlayer) {
        this.rootView = rootView;
        this.videoPlayer = videoPlayer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PlayerActivityVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlayerActivityVideoBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached and adds manually, so bind always receives the layout's own root.
        // attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.player_activity_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlayerActivityVideoBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.videoPlayer;
            // The result is cast to StandardGSYVideoPlayer. A view with this ID of another type
            // fails at that cast.
            StandardGSYVideoPlayer videoPlayer = ViewBindings.findChildViewById(rootView, id);
            if (videoPlayer == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's root is not a FrameLayout.
            return new PlayerActivityVideoBinding((FrameLayout) rootView, videoPlayer);
        }
        // Reached only when the player view is absent. The exception message names its resource
        // ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
