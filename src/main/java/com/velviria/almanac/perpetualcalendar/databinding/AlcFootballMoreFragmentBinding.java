/*
 * Binds the alc_football_more_fragment layout, a LinearLayout root with a TabLayout and a
 * ViewPager found by id. inflate creates the tree and delegates to bind. bind checks the tabs
 * first, then the pager, and builds a binding only when both are present; otherwise it throws and
 * names the id it could not find.
 */
package com.velviria.almanac.perpetualcalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.velviria.almanac.perpetualcalendar.R;

public final class AlcFootballMoreFragmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TabLayout alcFootballMoreTabs;

    @NonNull
    public final ViewPager alcFootballMoreViewpager;

    private AlcFootballMoreFragmentBinding(@NonNull LinearLayout rootView,
            @NonNull TabLayout alcFootballMoreTabs, @NonNull ViewPager alcFootballMoreViewpager) {
        this.rootView = rootView;
        this.alcFootballMoreTabs = alcFootballMoreTabs;
        this.alcFootballMoreViewpager = alcFootballMoreViewpager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AlcFootballMoreFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // This form inflates with no parent, so the root gets no layout parameters from a
        // container and is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlcFootballMoreFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.alc_football_more_fragment, parent, false);
        if (attachToParent) {
            // This call runs only after inflation with attach set to false, so the view is added
            // exactly once.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AlcFootballMoreFragmentBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so that a missing view can be named in the exception.
        int id;
        missingId: {
            id = R.ViewIds.alc_football_more_tabs;
            TabLayout alcFootballMoreTabs = ViewBindings.findChildViewById(rootView, id);
            if (alcFootballMoreTabs == null) {
                break missingId;
            }

            // This lookup runs only after the tabs were found; a layout missing both views reports
            // only alc_football_more_tabs.
            id = R.ViewIds.alc_football_more_viewpager;
            ViewPager alcFootballMoreViewpager = ViewBindings.findChildViewById(rootView, id);
            if (alcFootballMoreViewpager == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout; any other root class
            // throws ClassCastException here even when both children were found.
            return new AlcFootballMoreFragmentBinding((LinearLayout) rootView, alcFootballMoreTabs,
                    alcFootballMoreViewpager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
