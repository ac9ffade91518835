/*
 * Binds the alc_cn_today_activity layout, a ScrollView that holds a FrameLayout and a
 * LinearLayout, to typed fields. Either inflate overload builds the view tree and passes it to
 * bind. bind checks the two ids in turn and stops at the first one that is absent.
 */
package oms.mmc.fortunetelling.braratra.eightcharacters.zwz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.R;

public final class AlcCnTodayActivityBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final FrameLayout alcTodayFlAdContainer;

    @NonNull
    public final LinearLayout alcTodayView;

    private AlcCnTodayActivityBinding(@NonNull ScrollView rootView,
            @NonNull FrameLayout alcTodayFlAdContainer, @NonNull LinearLayout alcTodayView) {
        this.rootView = rootView;
        this.alcTodayFlAdContainer = alcTodayFlAdContainer;
        this.alcTodayView = alcTodayView;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static AlcCnTodayActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlcCnTodayActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params here. Attaching happens through addView below,
        // which throws NullPointerException if attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.alc_cn_today_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AlcCnTodayActivityBinding bind(@NonNull View rootView) {
        // Tracks which lookup is in progress. If the frame is found but alc_today_view is not, id
        // equals R.id.alc_today_view when the block is left, and that name goes into the exception
        // message.
        int id;
        missingId: {
            id = R.id.alc_today_fl_adContainer;
            FrameLayout alcTodayFlAdContainer = (FrameLayout) ViewBindings.findChildViewById(rootView,
                    R.id.alc_today_fl_adContainer);
            if (alcTodayFlAdContainer == null) {
                break missingId;
            }

            id = R.id.alc_today_view;
            LinearLayout alcTodayView = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.alc_today_view);
            if (alcTodayView == null) {
                break missingId;
            }

            // The root is cast to ScrollView only after both children are found, so a root of the
            // wrong type shows up as ClassCastException here rather than as a missing-view error.
            return new AlcCnTodayActivityBinding((ScrollView) rootView, alcTodayFlAdContainer,
                    alcTodayView);
        }
        // Only the break paths reach this line. The numeric id is converted to its resource name
        // so the failure is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
