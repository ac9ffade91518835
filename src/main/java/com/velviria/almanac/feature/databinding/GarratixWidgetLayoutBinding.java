/*
 * Holds direct references to the views of one inflated widget layout. inflate creates the view
 * tree and hands it to bind. bind resolves each required child by ID in a fixed order, then builds
 * the immutable holder. Callers read the public final fields and getRoot, with no lookups after
 * construction.
 */
package com.velviria.almanac.feature.databinding;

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

import com.velviria.almanac.feature.R;

/**
 * Every field is final and set once in the private constructor, so instances are only made by
 * bind.
 */
public final class GarratixWidgetLayoutBinding implements ViewBinding {

    @NonNull

    private final LinearLayout rootView;

    @NonNull

    public final TextView divider1;

    @NonNull

    public final TextView divider2;

    @NonNull

    public final ImageView ivBg;

    @NonNull

    public final ImageView ivIcon;

    @NonNull

    public final LinearLayout llContainer;

    @NonNull

    public final LinearLayout llJieqian;

    @NonNull

    public final TextView tvName;

    @NonNull

    public final TextView tvPoe1;

    @NonNull

    public final TextView tvPoe2;

    @NonNull

    public final TextView tvQian0;

    @NonNull

    public final TextView tvQian1;

    @NonNull

    public final TextView tvQian2;

    @NonNull

    public final TextView tvQian3;

    @NonNull

    public final TextView tvQianIndex;

    /**
     * Private so that bind's presence checks cannot be skipped. Every argument must already be
     * non-null.
     */
    private GarratixWidgetLayoutBinding(@NonNull LinearLayout rootView,

                                        @NonNull TextView divider1,

                                        @NonNull TextView divider2,

                                        @NonNull ImageView ivBg,

                                        @NonNull ImageView ivIcon,

                                        @NonNull LinearLayout llContainer,

                                        @NonNull LinearLayout llJieqian,

                                        @NonNull TextView tvName,

                                        @NonNull TextView tvPoe1,

                                        @NonNull TextView tvPoe2,

                                        @NonNull TextView tvQian0,

                                        @NonNull TextView tvQian1,

                                        @NonNull TextView tvQian2,

                                        @NonNull TextView tvQian3,

                                        @NonNull TextView tvQianIndex) {

        this.rootView = rootView;

        this.divider1 = divider1;

        this.divider2 = divider2;

        this.ivBg = ivBg;

        this.ivIcon = ivIcon;

        this.llContainer = llContainer;

        this.llJieqian = llJieqian;

        this.tvName = tvName;

        this.tvPoe1 = tvPoe1;

        this.tvPoe2 = tvPoe2;

        this.tvQian0 = tvQian0;

        this.tvQian1 = tvQian1;

        this.tvQian2 = tvQian2;

        this.tvQian3 = tvQian3;

        this.tvQianIndex = tvQianIndex;

    }



    @Override
    @NonNull

    public LinearLayout getRoot() {

        // Returns the LinearLayout that bind cast from its input, the top of the inflated tree.
        return rootView;

    }



    @NonNull

    public static GarratixWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater) {

        // Inflates without a parent, so layout params from the XML root are not resolved against
        // any container.
        return inflate(inflater, null, false);

    }



    @NonNull

    public static GarratixWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {

        // Always inflates with attach false and attaches afterward, so root is the layout's own
        // top view rather than the parent. Passing attachToParent true with a null parent fails at
        // addView.
        View root = inflater.inflate(R.layout.garratix_widget_layout, parent, false);

        if (attachToParent) {

            parent.addView(root);

        }

        return bind(root);

    }



    @NonNull

    public static GarratixWidgetLayoutBinding bind(@NonNull View rootView) {

        // Holds the ID currently being looked up, so the error after the labeled block can name
        // the first view that was not found.
        int id;

        // Each lookup breaks out of the block on the first null. Reaching the return means all
        // fourteen child views were found.
        missingId: {

            id = R.id.divider1;

            // Looks the view up by ID under rootView. The result is cast to the type of the local
            // it is assigned to.
            TextView divider1 = ViewBindings.findChildViewById(rootView, id);

            if (divider1 == null) {

                break missingId;

            }



            id = R.id.divider2;

            TextView divider2 = ViewBindings.findChildViewById(rootView, id);

            if (divider2 == null) {

                break missingId;

            }



            id = R.id.iv_bg;

            ImageView ivBg = ViewBindings.findChildViewById(rootView, id);

            if (ivBg == null) {

                break missingId;

            }



            id = R.id.iv_icon;

            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);

            if (ivIcon == null) {

                break missingId;

            }



            id = R.id.llContainer;

            LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);

            if (llContainer == null) {

                break missingId;

            }



            id = R.id.ll_jieqian;

            LinearLayout llJieqian = ViewBindings.findChildViewById(rootView, id);

            if (llJieqian == null) {

                break missingId;

            }



            id = R.id.tvName;

            TextView tvName = ViewBindings.findChildViewById(rootView, id);

            if (tvName == null) {

                break missingId;

            }



            id = R.id.tv_poe1;

            TextView tvPoe1 = ViewBindings.findChildViewById(rootView, id);

            if (tvPoe1 == null) {

                break missingId;

            }



            id = R.id.tv_poe2;

            TextView tvPoe2 = ViewBindings.findChildViewById(rootView, id);

            if (tvPoe2 == null) {

                break missingId;

            }



            id = R.id.tv_qian_0;

            TextView tvQian0 = ViewBindings.findChildViewById(rootView, id);

            if (tvQian0 == null) {

                break missingId;

            }



            id = R.id.tv_qian_1;

            TextView tvQian1 = ViewBindings.findChildViewById(rootView, id);

            if (tvQian1 == null) {

                break missingId;

            }



            id = R.id.tv_qian_2;

            TextView tvQian2 = ViewBindings.findChildViewById(rootView, id);

            if (tvQian2 == null) {

                break missingId;

            }



            id = R.id.tv_qian_3;

            TextView tvQian3 = ViewBindings.findChildViewById(rootView, id);

            if (tvQian3 == null) {

                break missingId;

            }



            id = R.id.tv_qian_index;

            TextView tvQianIndex = ViewBindings.findChildViewById(rootView, id);

            if (tvQianIndex == null) {

                break missingId;

            }



            // The cast fails with ClassCastException if the layout's top view is not a
            // LinearLayout, even when every child was found.
            return new GarratixWidgetLayoutBinding((LinearLayout) rootView, divider1, divider2,

                    ivBg, ivIcon, llContainer, llJieqian, tvName, tvPoe1, tvPoe2, tvQian0,

                    tvQian1, tvQian2, tvQian3, tvQianIndex);

        }

        // Reached only through a break, with id still naming the failed lookup. For example, if
        // tv_poe2 is absent, the first eight lookups succeed and the message names tv_poe2.
        String missingId = rootView.getResources().getResourceName(id);

        // Reports the missing view as a NullPointerException with its resource name in the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));

    }

}
