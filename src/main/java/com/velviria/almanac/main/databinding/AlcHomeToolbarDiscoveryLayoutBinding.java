/*
 * Exposes alc_home_toolbar_discovery_layout, a LinearLayout root with one required ImageButton,
 * alcDiscoveryPingfen. The inflate overloads create the tree and bind resolves that single id,
 * returning the binding or throwing with the id's name.
 */
package com.velviria.almanac.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.main.R;

public final class AlcHomeToolbarDiscoveryLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageButton alcDiscoveryPingfen;

    private AlcHomeToolbarDiscoveryLayoutBinding(@NonNull LinearLayout rootView,
                                                 @NonNull ImageButton alcDiscoveryPingfen) {
        this.rootView = rootView;
        this.alcDiscoveryPingfen = alcDiscoveryPingfen;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AlcHomeToolbarDiscoveryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlcHomeToolbarDiscoveryLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the layout root rather than parent;
        // attaching is done separately and needs a non-null parent.
        View root = inflater.inflate(R.layout.alc_home_toolbar_discovery_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AlcHomeToolbarDiscoveryLayoutBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.alc_discovery_pingfen;
            // The lookup result is cast to ImageButton on assignment, so a view of another class
            // under this id throws ClassCastException instead of the missing-view error.
            ImageButton alcDiscoveryPingfen = ViewBindings.findChildViewById(rootView, id);
            if (alcDiscoveryPingfen == null) {
                break missingId;
            }

            // Requires the root to be a LinearLayout; the cast fails otherwise.
            return new AlcHomeToolbarDiscoveryLayoutBinding((LinearLayout) rootView, alcDiscoveryPingfen);
        }
        // With one id checked, the message always ends in id/alc_discovery_pingfen.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
