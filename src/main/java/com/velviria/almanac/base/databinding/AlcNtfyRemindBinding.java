/*
 * Binds the alc_ntfy_remind layout and exposes its content and title TextViews as final fields.
 * inflate builds the view tree and hands it to bind, which looks up each required child in a fixed
 * order. bind either returns a complete binding or throws, so no instance exists with a missing
 * view. getRoot returns the LinearLayout that bind received.
 */
package com.velviria.almanac.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.base.R;

public final class AlcNtfyRemindBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView alcNtfyRemindContentText;

    @NonNull
    public final TextView alcNtfyRemindTitleText;

    private AlcNtfyRemindBinding(@NonNull LinearLayout rootView,
                                 @NonNull TextView alcNtfyRemindContentText,
                                 @NonNull TextView alcNtfyRemindTitleText) {
        this.rootView = rootView;
        this.alcNtfyRemindContentText = alcNtfyRemindContentText;
        this.alcNtfyRemindTitleText = alcNtfyRemindTitleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AlcNtfyRemindBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlcNtfyRemindBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent here supplies layout parameters only; the root joins the parent below, and
        // only when attachToParent is true.
        View root = inflater.inflate(R.layout.alc_ntfy_remind, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AlcNtfyRemindBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this block with id still holding the id just searched,
        // so the shared throw after the block names the first missing view. For example, if
        // content is present but title is absent, id is left at alc_ntfy_remind_title_text.
        missingId: {
            id = R.ViewIds.alc_ntfy_remind_content_text;
            TextView alcNtfyRemindContentText = ViewBindings.findChildViewById(rootView, id);
            if (alcNtfyRemindContentText == null) {
                break missingId;
            }

            id = R.ViewIds.alc_ntfy_remind_title_text;
            TextView alcNtfyRemindTitleText = ViewBindings.findChildViewById(rootView, id);
            if (alcNtfyRemindTitleText == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout; any other root type fails
            // here with ClassCastException.
            return new AlcNtfyRemindBinding((LinearLayout) rootView, alcNtfyRemindContentText,
                    alcNtfyRemindTitleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
