/*
 * Binds the views of the alc_item_baisui layout: a LinearLayout root holding four TextViews and
 * one plain View, each exposed as a public final field. The inflate overloads build the view tree
 * and hand its root to bind. bind looks up every child by ID and passes them with the root to the
 * private constructor, so a binding exists only when all five views are found. A missing child
 * stops bind with a NullPointerException that names the resource of the first ID not found.
 */
package com.velviria.almanac.almanac.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.almanac.R;

public final class AlcItemBaisuiBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView vTvAge;

    @NonNull
    public final TextView vTvAnimal;

    @NonNull
    public final TextView vTvBirthday;

    @NonNull
    public final TextView vTvGangzhi;

    @NonNull
    public final View vVLine;

    private AlcItemBaisuiBinding(@NonNull LinearLayout rootView, @NonNull TextView vTvAge,
            @NonNull TextView vTvAnimal, @NonNull TextView vTvBirthday,
            @NonNull TextView vTvGangzhi, @NonNull View vVLine) {
        this.rootView = rootView;
        this.vTvAge = vTvAge;
        this.vTvAnimal = vTvAnimal;
        this.vTvBirthday = vTvBirthday;
        this.vTvGangzhi = vTvGangzhi;
        this.vVLine = vVLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AlcItemBaisuiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlcItemBaisuiBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout parameters, and the inflater is told not to attach,
        // so it returns the inflated root rather than the parent. Attaching is then done by hand,
        // which needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.alc_item_baisui, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AlcItemBaisuiBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its ID in id before searching, so a break out of this block leaves id
        // holding the first missing one. For example, with vTvAge found and vTvAnimal absent, the
        // error names vTvAnimal's resource.
        missingId: {
            id = R.ViewIds.vTvAge;
            TextView vTvAge = ViewBindings.findChildViewById(rootView, id);
            if (vTvAge == null) {
                break missingId;
            }

            id = R.ViewIds.vTvAnimal;
            TextView vTvAnimal = ViewBindings.findChildViewById(rootView, id);
            if (vTvAnimal == null) {
                break missingId;
            }

            id = R.ViewIds.vTvBirthday;
            TextView vTvBirthday = ViewBindings.findChildViewById(rootView, id);
            if (vTvBirthday == null) {
                break missingId;
            }

            id = R.ViewIds.vTvGangzhi;
            TextView vTvGangzhi = ViewBindings.findChildViewById(rootView, id);
            if (vTvGangzhi == null) {
                break missingId;
            }

            id = R.ViewIds.vVLine;
            View vVLine = ViewBindings.findChildViewById(rootView, id);
            if (vVLine == null) {
                break missingId;
            }

            return new AlcItemBaisuiBinding((LinearLayout) rootView, vTvAge, vTvAnimal, vTvBirthday,
                    vTvGangzhi, vVLine);
        }
        // Reached only through a break; getResourceName turns the failed numeric ID into a
        // readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
