/*
 * Binds the alc_fragment_card_item layout, a LinearLayout root with an icon, a kind label inside
 * its own LinearLayout, a "more" text and four numbered TextViews. inflate produces the tree and
 * passes its root to bind. bind resolves the children in a fixed order and returns a binding that
 * holds every view, or throws at the first id it cannot find. One field is the layout root itself,
 * so rootView and calendarCardItemRoot refer to the same object.
 */
package com.velviria.almanac.perpetualcalendar.databinding;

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

import com.velviria.almanac.perpetualcalendar.R;

public final class AlcFragmentCardItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView calendarCardItemIcon;

    @NonNull
    public final TextView calendarCardItemKind;

    /**
     * This LinearLayout is a child found by id and is distinct from the root.
     */
    @NonNull
    public final LinearLayout calendarCardItemKindRoot;

    @NonNull
    public final TextView calendarCardItemMore;

    /**
     * This field is set from the root view in bind, not found by id, so it is the same object that
     * getRoot returns.
     */
    @NonNull
    public final LinearLayout calendarCardItemRoot;

    @NonNull
    public final TextView calendarCardTv1;

    @NonNull
    public final TextView calendarCardTv2;

    @NonNull
    public final TextView calendarCardTv3;

    @NonNull
    public final TextView calendarCardTv4;

    /**
     * The constructor takes the root twice, as rootView and as calendarCardItemRoot, and bind
     * passes the same view for both.
     */
    private AlcFragmentCardItemBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView calendarCardItemIcon, @NonNull TextView calendarCardItemKind,
            @NonNull LinearLayout calendarCardItemKindRoot,
            @NonNull TextView calendarCardItemMore,
            @NonNull LinearLayout calendarCardItemRoot, @NonNull TextView calendarCardTv1,
            @NonNull TextView calendarCardTv2, @NonNull TextView calendarCardTv3,
            @NonNull TextView calendarCardTv4) {
        this.rootView = rootView;
        this.calendarCardItemIcon = calendarCardItemIcon;
        this.calendarCardItemKind = calendarCardItemKind;
        this.calendarCardItemKindRoot = calendarCardItemKindRoot;
        this.calendarCardItemMore = calendarCardItemMore;
        this.calendarCardItemRoot = calendarCardItemRoot;
        this.calendarCardTv1 = calendarCardTv1;
        this.calendarCardTv2 = calendarCardTv2;
        this.calendarCardTv3 = calendarCardTv3;
        this.calendarCardTv4 = calendarCardTv4;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AlcFragmentCardItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlcFragmentCardItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, parent must be non-null, since addView is then called on
        // it.
        View root = inflater.inflate(R.layout.alc_fragment_card_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AlcFragmentCardItemBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so that a missing view can be named in the exception.
        int id;
        missingId: {
            // The lookup order is icon, kind, kind root, more, then tv1 to tv4. The first null
            // wins, so with kind and tv3 both missing only calendar_card_item_kind is reported.
            id = R.ViewIds.calendar_card_item_icon;
            ImageView calendarCardItemIcon = ViewBindings.findChildViewById(rootView, id);
            if (calendarCardItemIcon == null) {
                break missingId;
            }

            id = R.ViewIds.calendar_card_item_kind;
            TextView calendarCardItemKind = ViewBindings.findChildViewById(rootView, id);
            if (calendarCardItemKind == null) {
                break missingId;
            }

            id = R.ViewIds.calendar_card_item_kind_root;
            LinearLayout calendarCardItemKindRoot = ViewBindings.findChildViewById(rootView, id);
            if (calendarCardItemKindRoot == null) {
                break missingId;
            }

            id = R.ViewIds.calendar_card_item_more;
            TextView calendarCardItemMore = ViewBindings.findChildViewById(rootView, id);
            if (calendarCardItemMore == null) {
                break missingId;
            }

            // The root is taken directly because ViewBindings.findChildViewById searches only
            // below the given view and would not match the root's own id. This needs no null
            // check. The cast runs before the tv lookups, so a root that is not a LinearLayout
            // throws ClassCastException even if a numbered text view is missing.
            LinearLayout calendarCardItemRoot = (LinearLayout) rootView;

            id = R.ViewIds.calendar_card_tv1;
            TextView calendarCardTv1 = ViewBindings.findChildViewById(rootView, id);
            if (calendarCardTv1 == null) {
                break missingId;
            }

            id = R.ViewIds.calendar_card_tv2;
            TextView calendarCardTv2 = ViewBindings.findChildViewById(rootView, id);
            if (calendarCardTv2 == null) {
                break missingId;
            }

            id = R.ViewIds.calendar_card_tv3;
            TextView calendarCardTv3 = ViewBindings.findChildViewById(rootView, id);
            if (calendarCardTv3 == null) {
                break missingId;
            }

            // This is the last lookup; once it passes, every required view is non-null.
            id = R.ViewIds.calendar_card_tv4;
            TextView calendarCardTv4 = ViewBindings.findChildViewById(rootView, id);
            if (calendarCardTv4 == null) {
                break missingId;
            }

            // The first argument repeats the cast already made for calendarCardItemRoot, giving
            // both fields the same reference.
            return new AlcFragmentCardItemBinding((LinearLayout) rootView, calendarCardItemIcon,
                    calendarCardItemKind, calendarCardItemKindRoot, calendarCardItemMore,
                    calendarCardItemRoot, calendarCardTv1, calendarCardTv2, calendarCardTv3,
                    calendarCardTv4);
        }
        // Every break follows its own id assignment, so id names the view that was absent, never
        // the root.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
