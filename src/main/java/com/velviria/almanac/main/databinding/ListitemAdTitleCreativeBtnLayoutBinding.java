/*
 * Binds the ad title and creative-button list item: a RelativeLayout root and three children
 * located by resource id. inflate always goes through bind. bind fails with a NullPointerException
 * naming the first child it cannot find, and otherwise hands everything to the private
 * constructor.
 */
package com.velviria.almanac.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.main.R;

public final class ListitemAdTitleCreativeBtnLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * This is the root itself; bind assigns it without a lookup, so it is the same object getRoot
     * returns.
     */
    @NonNull
    public final RelativeLayout adTitleCreativeBtnLayout;

    @NonNull
    public final RelativeLayout ttAdLogo;

    @NonNull
    public final Button ttCreativeBtn;

    @NonNull
    public final TextView tvListitemAdTitle;

    private ListitemAdTitleCreativeBtnLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout adTitleCreativeBtnLayout, @NonNull RelativeLayout ttAdLogo,
            @NonNull Button ttCreativeBtn, @NonNull TextView tvListitemAdTitle) {
        this.rootView = rootView;
        this.adTitleCreativeBtnLayout = adTitleCreativeBtnLayout;
        this.ttAdLogo = ttAdLogo;
        this.ttCreativeBtn = ttCreativeBtn;
        this.tvListitemAdTitle = tvListitemAdTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListitemAdTitleCreativeBtnLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListitemAdTitleCreativeBtnLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to addView below so that bind receives the inflated root; parent must
        // be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.listitem_ad_title_creative_btn_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListitemAdTitleCreativeBtnLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order tt_ad_logo, tt_creative_btn, tv_listitem_ad_title, setting id
        // first each time; with the button and the title both absent, the break happens at the
        // button and the message names tt_creative_btn.
        missingId: {
            // findChildViewById only searches the root's children, so the root's own id would
            // never be found; it is cast directly instead.
            RelativeLayout adTitleCreativeBtnLayout = (RelativeLayout) rootView;

            id = R.ViewIds.tt_ad_logo;
            RelativeLayout ttAdLogo = ViewBindings.findChildViewById(rootView, id);
            if (ttAdLogo == null) {
                break missingId;
            }

            id = R.ViewIds.tt_creative_btn;
            Button ttCreativeBtn = ViewBindings.findChildViewById(rootView, id);
            if (ttCreativeBtn == null) {
                break missingId;
            }

            id = R.ViewIds.tv_listitem_ad_title;
            TextView tvListitemAdTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvListitemAdTitle == null) {
                break missingId;
            }

            return new ListitemAdTitleCreativeBtnLayoutBinding((RelativeLayout) rootView,
                    adTitleCreativeBtnLayout, ttAdLogo, ttCreativeBtn, tvListitemAdTitle);
        }
        // getResourceName turns the int id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
