/*
 * Binds the alc_item_qifu_block_image layout, a ConstraintLayout root with one ImageView.
 * clContainer and the private root field refer to the same ConstraintLayout, so both names reach
 * one view. inflate builds the tree and passes it to bind. bind needs only the ImageView lookup
 * and throws a NullPointerException naming its ID when that child is absent.
 */
package com.velviria.almanac.almanac.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.almanac.R;

public final class AlcItemQifuBlockImageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Holds the same object as rootView; bind sets it from the cast root rather than finding it by
     * ID.
     */
    @NonNull
    public final ConstraintLayout clContainer;

    @NonNull
    public final ImageView ivImage;

    private AlcItemQifuBlockImageBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clContainer, @NonNull ImageView ivImage) {
        this.rootView = rootView;
        this.clContainer = clContainer;
        this.ivImage = ivImage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AlcItemQifuBlockImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlcItemQifuBlockImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done afterwards by addView, so the inflater returns the new root. A true
        // attachToParent requires a non-null parent.
        View root = inflater.inflate(R.layout.alc_item_qifu_block_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AlcItemQifuBlockImageBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The root layout itself serves as the container.
            ConstraintLayout clContainer = (ConstraintLayout) rootView;

            // This is the only lookup, so when bind throws, the message always names ivImage's ID.
            id = R.ViewIds.ivImage;
            ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }

            return new AlcItemQifuBlockImageBinding((ConstraintLayout) rootView, clContainer, ivImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
