/*
 * Binds the alc_football_more_item_fragment layout, whose FrameLayout root holds a RecyclerView.
 * inflate builds the tree, optionally adds it to a parent, and passes the root to bind. bind
 * returns a binding only if the RecyclerView id is found below the root, and otherwise throws with
 * that id's resource name.
 */
package com.velviria.almanac.perpetualcalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.perpetualcalendar.R;

public final class AlcFootballMoreItemFragmentBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView alcFootballMoreItemRecycleview;

    private AlcFootballMoreItemFragmentBinding(@NonNull FrameLayout rootView,
            @NonNull RecyclerView alcFootballMoreItemRecycleview) {
        this.rootView = rootView;
        this.alcFootballMoreItemRecycleview = alcFootballMoreItemRecycleview;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AlcFootballMoreItemFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and false, the root is neither attached nor given layout parameters
        // from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlcFootballMoreItemFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.alc_football_more_item_fragment, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AlcFootballMoreItemFragmentBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so that a missing view can be named in the exception.
        int id;
        missingId: {
            id = R.ViewIds.alc_football_more_item_recycleview;
            RecyclerView alcFootballMoreItemRecycleview = ViewBindings.findChildViewById(rootView, id);
            if (alcFootballMoreItemRecycleview == null) {
                break missingId;
            }

            // The cast requires the inflated root to be a FrameLayout; it runs only after the
            // RecyclerView lookup succeeded.
            return new AlcFootballMoreItemFragmentBinding((FrameLayout) rootView,
                    alcFootballMoreItemRecycleview);
        }
        // With only one lookup, id here is always alc_football_more_item_recycleview, turned into
        // its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
