/*
 * Wraps the alc_card_yiji layout, a LinearLayout root holding three TextViews and one ImageView,
 * in an object whose public fields give typed access to those views. Both inflate overloads build
 * the view tree and hand its root to bind. bind looks up each child by id and returns a binding,
 * or throws and names the first id it could not find. Instances share no state, and the fields can
 * be read as soon as inflate or bind returns.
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

public final class AlcCardYijiBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView alcCardYijiJiText;

    @NonNull
    public final TextView alcCardYijiPzText;

    @NonNull
    public final TextView alcCardYijiYiText;

    /**
     * This field is typed as ImageView, so the view with id alc_card_yiji_zeri_text must be an
     * ImageView; any other view class makes the generic lookup in bind throw ClassCastException.
     */
    @NonNull
    public final ImageView alcCardYijiZeriText;

    /**
     * The constructor is private, so instances come only from bind, after every view has been
     * found non-null.
     */
    private AlcCardYijiBinding(@NonNull LinearLayout rootView, @NonNull TextView alcCardYijiJiText,
            @NonNull TextView alcCardYijiPzText, @NonNull TextView alcCardYijiYiText,
            @NonNull ImageView alcCardYijiZeriText) {
        this.rootView = rootView;
        this.alcCardYijiJiText = alcCardYijiJiText;
        this.alcCardYijiPzText = alcCardYijiPzText;
        this.alcCardYijiYiText = alcCardYijiYiText;
        this.alcCardYijiZeriText = alcCardYijiZeriText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AlcCardYijiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlcCardYijiBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build layout parameters from parent without
        // adding the view; attaching happens below. When attachToParent is true, parent must be
        // non-null.
        View root = inflater.inflate(R.layout.alc_card_yiji, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AlcCardYijiBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so that a missing view can be named in the exception.
        int id;
        missingId: {
            id = R.ViewIds.alc_card_yiji_ji_text;
            TextView alcCardYijiJiText = ViewBindings.findChildViewById(rootView, id);
            if (alcCardYijiJiText == null) {
                break missingId;
            }

            id = R.ViewIds.alc_card_yiji_pz_text;
            TextView alcCardYijiPzText = ViewBindings.findChildViewById(rootView, id);
            if (alcCardYijiPzText == null) {
                break missingId;
            }

            id = R.ViewIds.alc_card_yiji_yi_text;
            TextView alcCardYijiYiText = ViewBindings.findChildViewById(rootView, id);
            if (alcCardYijiYiText == null) {
                break missingId;
            }

            id = R.ViewIds.alc_card_yiji_zeri_text;
            ImageView alcCardYijiZeriText = ViewBindings.findChildViewById(rootView, id);
            if (alcCardYijiZeriText == null) {
                break missingId;
            }

            return new AlcCardYijiBinding((LinearLayout) rootView, alcCardYijiJiText,
                    alcCardYijiPzText, alcCardYijiYiText, alcCardYijiZeriText);
        }
        // This line is reached only through a break, and id then holds the first id whose lookup
        // returned null. For example, if ji and pz are found but yi is not, the message names
        // alc_card_yiji_yi_text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
