/*
 * Binds the alc_fragment_card_kind_item layout, whose RelativeLayout root holds a content
 * TextView, a LinearLayout and a title TextView. inflate builds the tree without attaching it,
 * optionally adds it to the parent, then calls bind. bind finds the three children by id in the
 * order content, kind root, title, and returns a binding or throws with the name of the first
 * missing id. After construction the binding only exposes these views; it holds no other state.
 */
package com.velviria.almanac.perpetualcalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.perpetualcalendar.R;

public final class AlcFragmentCardKindItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView calendarItemKindContent;

    /**
     * Although named as a root, this is a LinearLayout child found by id below the RelativeLayout
     * root, and it is a different object from the one getRoot returns.
     */
    @NonNull
    public final LinearLayout calendarItemKindRoot;

    @NonNull
    public final TextView calendarItemKindTitle;

    private AlcFragmentCardKindItemBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView calendarItemKindContent,
            @NonNull LinearLayout calendarItemKindRoot,
            @NonNull TextView calendarItemKindTitle) {
        this.rootView = rootView;
        this.calendarItemKindContent = calendarItemKindContent;
        this.calendarItemKindRoot = calendarItemKindRoot;
        this.calendarItemKindTitle = calendarItemKindTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AlcFragmentCardKindItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlcFragmentCardKindItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false gives the root layout parameters suited to parent while
        // leaving the attach decision to the check below.
        View root = inflater.inflate(R.layout.alc_fragment_card_kind_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AlcFragmentCardKindItemBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so that a missing view can be named in the exception.
        int id;
        missingId: {
            id = R.ViewIds.calendar_item_kind_content;
            TextView calendarItemKindContent = ViewBindings.findChildViewById(rootView, id);
            if (calendarItemKindContent == null) {
                break missingId;
            }

            // This id is looked up among the root's descendants, so the layout must contain a
            // LinearLayout with it; a RelativeLayout root carrying this id would not be found.
            id = R.ViewIds.calendar_item_kind_root;
            LinearLayout calendarItemKindRoot = ViewBindings.findChildViewById(rootView, id);
            if (calendarItemKindRoot == null) {
                break missingId;
            }

            id = R.ViewIds.calendar_item_kind_title;
            TextView calendarItemKindTitle = ViewBindings.findChildViewById(rootView, id);
            if (calendarItemKindTitle == null) {
                break missingId;
            }

            // The cast requires the inflated root to be a RelativeLayout; it runs only once all
            // three children exist.
            return new AlcFragmentCardKindItemBinding((RelativeLayout) rootView,
                    calendarItemKindContent, calendarItemKindRoot, calendarItemKindTitle);
        }
        // id holds the first id that returned null. With the content text missing, for example,
        // the message names calendar_item_kind_content.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
