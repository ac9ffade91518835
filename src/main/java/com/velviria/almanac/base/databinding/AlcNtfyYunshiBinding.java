/*
 * Binds the alc_ntfy_yunshi layout and gives callers direct fields for its content, summary and
 * title TextViews. Either inflate overload creates the views and calls bind. bind resolves the
 * three children in the order content, summary, title, and returns a binding only when every one
 * is found. The binding only holds references and sets no text, and getRoot returns the
 * LinearLayout root.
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

/**
 * 通知运势ViewBinding
 */
public final class AlcNtfyYunshiBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView alcNtfyYunshiContentText;

    @NonNull
    public final TextView alcNtfyYunshiSummaryText;

    @NonNull
    public final TextView alcNtfyYunshiTitleText;

    private AlcNtfyYunshiBinding(@NonNull LinearLayout rootView,
                                 @NonNull TextView alcNtfyYunshiContentText,
                                 @NonNull TextView alcNtfyYunshiSummaryText,
                                 @NonNull TextView alcNtfyYunshiTitleText) {
        this.rootView = rootView;
        this.alcNtfyYunshiContentText = alcNtfyYunshiContentText;
        this.alcNtfyYunshiSummaryText = alcNtfyYunshiSummaryText;
        this.alcNtfyYunshiTitleText = alcNtfyYunshiTitleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AlcNtfyYunshiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlcNtfyYunshiBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching still gives the root the parent's layout parameters, and
        // attachToParent below decides whether it is added.
        View root = inflater.inflate(R.layout.alc_ntfy_yunshi, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AlcNtfyYunshiBinding bind(@NonNull View rootView) {
        int id;
        // The three lookups share one error path. The first one to come back null breaks here with
        // id left at that view's id. For example, a missing summary reports
        // alc_ntfy_yunshi_summary_text even if the title is also absent, because the title is
        // never searched.
        missingId: {
            id = R.ViewIds.alc_ntfy_yunshi_content_text;
            TextView alcNtfyYunshiContentText = ViewBindings.findChildViewById(rootView, id);
            if (alcNtfyYunshiContentText == null) {
                break missingId;
            }

            id = R.ViewIds.alc_ntfy_yunshi_summary_text;
            TextView alcNtfyYunshiSummaryText = ViewBindings.findChildViewById(rootView, id);
            if (alcNtfyYunshiSummaryText == null) {
                break missingId;
            }

            id = R.ViewIds.alc_ntfy_yunshi_title_text;
            TextView alcNtfyYunshiTitleText = ViewBindings.findChildViewById(rootView, id);
            if (alcNtfyYunshiTitleText == null) {
                break missingId;
            }

            return new AlcNtfyYunshiBinding((LinearLayout) rootView, alcNtfyYunshiContentText,
                    alcNtfyYunshiSummaryText, alcNtfyYunshiTitleText);
        }
        // getResourceName yields the full package:type/entry form, so the message names the exact
        // layout id rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
