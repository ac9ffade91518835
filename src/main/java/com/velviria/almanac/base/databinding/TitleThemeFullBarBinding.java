/*
 * Inflates or wraps the title_theme_full_bar layout and publishes its ConstraintLayout root and
 * the child views it needs as final fields. The inflate overloads delegate to bind. bind resolves
 * the ids in a fixed order and throws a NullPointerException naming the first id it cannot find.
 * titleLayout is not a separate child but the root view reused, so it and getRoot always refer to
 * one object.
 */
package com.velviria.almanac.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.base.R;
import com.velviria.almanac.base.R.ViewIds;

public final class TitleThemeFullBarBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final View actionBarLine;
    @NonNull
    public final ImageView back;
    @NonNull
    public final ImageView rightImage;
    @NonNull
    public final ImageView rightImage2;
    @NonNull
    public final TextView rightText;
    /**
     * Same object as rootView: bind assigns the root here instead of searching for a child.
     */
    @NonNull
    public final ConstraintLayout titleLayout;
    /**
     * Declared as AppCompatTextView, so the view under ViewIds.titleText must be an instance of
     * that class, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final AppCompatTextView titleText;

    private TitleThemeFullBarBinding(@NonNull ConstraintLayout rootView, @NonNull View actionBarLine,
                                     @NonNull ImageView back, @NonNull ImageView rightImage,
                                     @NonNull ImageView rightImage2, @NonNull TextView rightText,
                                     @NonNull ConstraintLayout titleLayout,
                                     @NonNull AppCompatTextView titleText) {
        this.rootView = rootView;
        this.actionBarLine = actionBarLine;
        this.back = back;
        this.rightImage = rightImage;
        this.rightImage2 = rightImage2;
        this.rightText = rightText;
        this.titleLayout = titleLayout;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TitleThemeFullBarBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached root with no container layout params. The caller is responsible for
        // adding it to a view hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TitleThemeFullBarBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching, so the returned view is the layout root that
        // bind expects. parent still supplies layout params. If attachToParent is true, parent
        // must not be null, or addView fails.
        View root = inflater.inflate(R.layout.title_theme_full_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TitleThemeFullBarBinding bind(@NonNull View rootView) {
        // A missing child view breaks out so its id can be reported.
        int id;
        missingId:
        {
            // Lookups run in this order: actionBarLine, back, rightImage, rightImage2, rightText,
            // titleText. When several views are missing, only the first in this sequence is
            // reported, because id is overwritten before each search.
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
            id = ViewIds.rightImage;
            ImageView rightImage = ViewBindings.findChildViewById(rootView, id);
            if (rightImage == null) {
                break missingId;
            }
            id = ViewIds.rightImage2;
            ImageView rightImage2 = ViewBindings.findChildViewById(rootView, id);
            if (rightImage2 == null) {
                break missingId;
            }
            id = ViewIds.rightText;
            TextView rightText = ViewBindings.findChildViewById(rootView, id);
            if (rightText == null) {
                break missingId;
            }
            // Assigned between lookups without touching id, because it cannot fail by absence.
            // Only the cast can fail, with ClassCastException, if the root is not a
            // ConstraintLayout.
            ConstraintLayout titleLayout = (ConstraintLayout) rootView;
            id = ViewIds.titleText;
            // The generic lookup result is assigned to AppCompatTextView, so a view of another
            // type under this id fails here rather than as a null.
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            return new TitleThemeFullBarBinding((ConstraintLayout) rootView, actionBarLine, back,
                    rightImage, rightImage2, rightText, titleLayout, titleText);
        }
        // Only reachable after a break. id still holds the failed lookup's id, and its resource
        // name makes the exception message readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
