/*
 * Gathers typed references to the share layout's FrameLayout root and its content container,
 * image, share-code view and title text. Each of the four children is required, and bind fails on
 * the first one it cannot find. Both inflate overloads inflate the same layout and then pass the
 * root to bind.
 */
package com.velviria.almanac.almanac.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.almanac.R;
import com.velviria.almanac.almanac.zeri.view.ZeriShareCodeView;
import com.velviria.almanac.util.view.FontTextView;

public final class AlmanacZeriDetailShareLayoutBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout almanacZeriShareContentContainer;

    @NonNull
    public final ImageView almanacZeriShareImgIv;

    @NonNull
    public final ZeriShareCodeView almanacZeriShareQrView;

    @NonNull
    public final FontTextView almanacZeriShareTitleTv;

    private AlmanacZeriDetailShareLayoutBinding(@NonNull FrameLayout rootView,
            @NonNull LinearLayout almanacZeriShareContentContainer,
            @NonNull ImageView almanacZeriShareImgIv,
            @NonNull ZeriShareCodeView almanacZeriShareQrView,
            @NonNull FontTextView almanacZeriShareTitleTv) {
        this.rootView = rootView;
        this.almanacZeriShareContentContainer = almanacZeriShareContentContainer;
        this.almanacZeriShareImgIv = almanacZeriShareImgIv;
        this.almanacZeriShareQrView = almanacZeriShareQrView;
        this.almanacZeriShareTitleTv = almanacZeriShareTitleTv;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AlmanacZeriDetailShareLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout params are not resolved against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlmanacZeriDetailShareLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.almanac_zeri_detail_share_layout, parent, false);
        if (attachToParent) {
            // Attaching by hand after inflating with attach false gives the same result as
            // attaching during inflation, but it needs a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AlmanacZeriDetailShareLayoutBinding bind(@NonNull View rootView) {
        int id;
        // The lookup order is container, image, share-code view, then title. When more than one
        // view is missing, the error names whichever comes first in that order.
        missingId: {
            id = R.id.almanac_zeri_share_content_container;
            LinearLayout almanacZeriShareContentContainer = ViewBindings.findChildViewById(rootView, id);
            if (almanacZeriShareContentContainer == null) {
                break missingId;
            }

            id = R.id.almanac_zeri_share_img_iv;
            ImageView almanacZeriShareImgIv = ViewBindings.findChildViewById(rootView, id);
            if (almanacZeriShareImgIv == null) {
                break missingId;
            }

            id = R.id.almanac_zeri_share_qr_view;
            // The generic findChildViewById result is assigned straight to ZeriShareCodeView, so a
            // view of another type with this id throws ClassCastException here.
            ZeriShareCodeView almanacZeriShareQrView = ViewBindings.findChildViewById(rootView, id);
            if (almanacZeriShareQrView == null) {
                break missingId;
            }

            id = R.id.almanac_zeri_share_title_tv;
            FontTextView almanacZeriShareTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (almanacZeriShareTitleTv == null) {
                break missingId;
            }

            // The root is cast to FrameLayout without a check, and this is the only path that
            // builds an instance.
            return new AlmanacZeriDetailShareLayoutBinding((FrameLayout) rootView,
                    almanacZeriShareContentContainer, almanacZeriShareImgIv, almanacZeriShareQrView,
                    almanacZeriShareTitleTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Example: if the share-code view is missing, id still holds
        // R.id.almanac_zeri_share_qr_view, and the thrown message ends with its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
