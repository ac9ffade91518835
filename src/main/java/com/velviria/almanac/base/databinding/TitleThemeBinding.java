/*
 * Inflates or wraps the title_theme layout and exposes its ConstraintLayout root plus the child
 * views it needs as final fields. Both inflate overloads end in bind, which looks up each child by
 * id in a fixed order and builds the binding only when every lookup succeeds. If a lookup fails,
 * bind throws a NullPointerException naming the first missing id. The defaultActionBar field is
 * never looked up: it is the root itself, so it and getRoot return the same object.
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
import com.velviria.almanac.base.R.ViewIds;

public final class TitleThemeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final View actionBarLine;
    @NonNull
    public final ImageView back;
    @NonNull
    public final ConstraintLayout defaultActionBar;
    @NonNull
    public final ImageView rightImage;
    @NonNull
    public final TextView rightText;
    @NonNull
    public final TextView titleText;

    /**
     * Private, so instances come only from bind, which has already checked that every argument is
     * non-null.
     */
    private TitleThemeBinding(@NonNull ConstraintLayout rootView, @NonNull View actionBarLine,
                              @NonNull ImageView back, @NonNull ConstraintLayout defaultActionBar,
                              @NonNull ImageView rightImage, @NonNull TextView rightText, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.actionBarLine = actionBarLine;
        this.back = back;
        this.defaultActionBar = defaultActionBar;
        this.rightImage = rightImage;
        this.rightText = rightText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TitleThemeBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a container and is left
        // detached, so the caller must add it to a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TitleThemeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false so the inflater uses parent only to build layout params
        // and returns the layout's own root rather than the parent. Attaching is then done by
        // hand. When attachToParent is true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.title_theme, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TitleThemeBinding bind(@NonNull View rootView) {
        // A missing child view breaks out so its id can be reported.
        int id;
        missingId:
        {
            // Each lookup stores its id in id before searching. A break therefore leaves id
            // holding the id of the view that failed. For example, if back is absent, id ends as
            // ViewIds.back even though actionBarLine was found.
            id = ViewIds.actionBarLine;
            View actionBarLine = ViewBindings.findChildViewById(rootView, id);
            if (actionBarLine == null) {
                break missingId;
            }
            id = ViewIds.back;
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }
            // Not a child lookup: the root itself is reused here, and the cast throws
            // ClassCastException if the layout root is not a ConstraintLayout.
            ConstraintLayout defaultActionBar = (ConstraintLayout) rootView;
            id = ViewIds.rightImage;
            ImageView rightImage = ViewBindings.findChildViewById(rootView, id);
            if (rightImage == null) {
                break missingId;
            }
            id = ViewIds.rightText;
            TextView rightText = ViewBindings.findChildViewById(rootView, id);
            if (rightText == null) {
                break missingId;
            }
            id = ViewIds.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            return new TitleThemeBinding((ConstraintLayout) rootView, actionBarLine, back,
                    defaultActionBar, rightImage, rightText, titleText);
        }
        // Reached only through a break, since the success path returns inside the block.
        // getResourceName turns the raw integer into a qualified package:type/entry name for a
        // readable message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
