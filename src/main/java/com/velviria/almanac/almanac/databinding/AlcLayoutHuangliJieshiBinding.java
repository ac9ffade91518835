/*
 * Binds the alc_layout_huangli_jieshi layout, a LinearLayout root holding a TextView and an
 * ImageView. alcAlmanacJieshiAdLayout and the root field point to one LinearLayout, so callers
 * reach the root under either name. inflate builds the tree and calls bind. bind takes the root as
 * the ad layout, then looks up the text and the image by ID in that order, and throws a
 * NullPointerException naming the first missing ID.
 */
package com.velviria.almanac.almanac.databinding;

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

import com.velviria.almanac.almanac.R;

public final class AlcLayoutHuangliJieshiBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Same object as rootView: bind assigns it from the cast root, not from a lookup.
     */
    @NonNull
    public final LinearLayout alcAlmanacJieshiAdLayout;

    @NonNull
    public final TextView alcAlmanacJieshiAdText;

    @NonNull
    public final ImageView alcAlmanacJieshiGuanggaoImg;

    private AlcLayoutHuangliJieshiBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout alcAlmanacJieshiAdLayout,
            @NonNull TextView alcAlmanacJieshiAdText,
            @NonNull ImageView alcAlmanacJieshiGuanggaoImg) {
        this.rootView = rootView;
        this.alcAlmanacJieshiAdLayout = alcAlmanacJieshiAdLayout;
        this.alcAlmanacJieshiAdText = alcAlmanacJieshiAdText;
        this.alcAlmanacJieshiGuanggaoImg = alcAlmanacJieshiGuanggaoImg;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AlcLayoutHuangliJieshiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlcLayoutHuangliJieshiBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so it returns this layout's root. addView below then
        // attaches it and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.alc_layout_huangli_jieshi, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AlcLayoutHuangliJieshiBinding bind(@NonNull View rootView) {
        int id;
        // The root is cast before any ID is set, so a root that is not a LinearLayout fails with a
        // ClassCastException before any lookup. When bind throws, id names one of the two
        // looked-up views.
        missingId: {
            // The root layout itself serves as the ad layout.
            LinearLayout alcAlmanacJieshiAdLayout = (LinearLayout) rootView;

            id = R.ViewIds.alc_almanac_jieshi_ad_text;
            TextView alcAlmanacJieshiAdText = ViewBindings.findChildViewById(rootView, id);
            if (alcAlmanacJieshiAdText == null) {
                break missingId;
            }

            id = R.ViewIds.alc_almanac_jieshi_guanggao_img;
            ImageView alcAlmanacJieshiGuanggaoImg = ViewBindings.findChildViewById(rootView, id);
            if (alcAlmanacJieshiGuanggaoImg == null) {
                break missingId;
            }

            // Both casts of rootView yield the same object, which is why the root field and
            // alcAlmanacJieshiAdLayout end up identical.
            return new AlcLayoutHuangliJieshiBinding((LinearLayout) rootView,
                    alcAlmanacJieshiAdLayout, alcAlmanacJieshiAdText, alcAlmanacJieshiGuanggaoImg);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
