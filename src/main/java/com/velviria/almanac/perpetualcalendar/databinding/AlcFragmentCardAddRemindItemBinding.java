/*
 * Binds the alc_fragment_card_add_remind_item layout, a LinearLayout root with an ImageView and a
 * TextView. inflate builds and optionally attaches the tree, then calls bind. bind finds the icon
 * and then the text by id, and either builds the binding or throws with the resource name of the
 * first absent view.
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

public final class AlcFragmentCardAddRemindItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView calendarCardItemRemindIv;

    @NonNull
    public final TextView calendarCardItemRemindTv;

    private AlcFragmentCardAddRemindItemBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView calendarCardItemRemindIv,
            @NonNull TextView calendarCardItemRemindTv) {
        this.rootView = rootView;
        this.calendarCardItemRemindIv = calendarCardItemRemindIv;
        this.calendarCardItemRemindTv = calendarCardItemRemindTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AlcFragmentCardAddRemindItemBinding inflate(@NonNull LayoutInflater inflater) {
        // This overload passes a null parent and false, so the result is detached and has no
        // container-derived layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlcFragmentCardAddRemindItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is deliberately not passed to the inflater here; attaching is handled
        // just below so that bind always receives the layout root itself.
        View root = inflater.inflate(R.layout.alc_fragment_card_add_remind_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AlcFragmentCardAddRemindItemBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so that a missing view can be named in the exception.
        int id;
        missingId: {
            // The ImageView is checked before the TextView. If both are absent, only
            // calendar_card_item_remind_iv appears in the message.
            id = R.ViewIds.calendar_card_item_remind_iv;
            ImageView calendarCardItemRemindIv = ViewBindings.findChildViewById(rootView, id);
            if (calendarCardItemRemindIv == null) {
                break missingId;
            }

            id = R.ViewIds.calendar_card_item_remind_tv;
            TextView calendarCardItemRemindTv = ViewBindings.findChildViewById(rootView, id);
            if (calendarCardItemRemindTv == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException after both
            // lookups succeeded.
            return new AlcFragmentCardAddRemindItemBinding((LinearLayout) rootView,
                    calendarCardItemRemindIv, calendarCardItemRemindTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message joins a fixed prefix with the name getResourceName returns for the failing
        // id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
