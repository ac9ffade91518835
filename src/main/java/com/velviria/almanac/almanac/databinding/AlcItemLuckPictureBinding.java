/*
 * Binds the alc_item_luck_picture layout, whose ConstraintLayout root holds an ImageView and two
 * TextViews, to public final fields. The inflate overloads produce the view tree and hand it to
 * bind. bind resolves vImgLuckImg, vTvLuckTitle and vTvName in that order and builds the binding
 * only once all three are found; otherwise it throws a NullPointerException naming the first ID
 * that was not found.
 */
package com.velviria.almanac.almanac.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.almanac.R;

public final class AlcItemLuckPictureBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView vImgLuckImg;

    @NonNull
    public final TextView vTvLuckTitle;

    @NonNull
    public final TextView vTvName;

    private AlcItemLuckPictureBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView vImgLuckImg, @NonNull TextView vTvLuckTitle,
            @NonNull TextView vTvName) {
        this.rootView = rootView;
        this.vImgLuckImg = vImgLuckImg;
        this.vTvLuckTitle = vTvLuckTitle;
        this.vTvName = vTvName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AlcItemLuckPictureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlcItemLuckPictureBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here, so it returns the new ConstraintLayout root. Attaching
        // afterwards through addView requires parent to be non-null whenever attachToParent is
        // true.
        View root = inflater.inflate(R.layout.alc_item_luck_picture, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AlcItemLuckPictureBinding bind(@NonNull View rootView) {
        int id;
        // Because id is reassigned before each search, a failure in the third lookup, vTvName,
        // reports vTvName's resource name even though the first two views were found.
        missingId: {
            id = R.ViewIds.vImgLuckImg;
            ImageView vImgLuckImg = ViewBindings.findChildViewById(rootView, id);
            if (vImgLuckImg == null) {
                break missingId;
            }

            id = R.ViewIds.vTvLuckTitle;
            TextView vTvLuckTitle = ViewBindings.findChildViewById(rootView, id);
            if (vTvLuckTitle == null) {
                break missingId;
            }

            id = R.ViewIds.vTvName;
            TextView vTvName = ViewBindings.findChildViewById(rootView, id);
            if (vTvName == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout; otherwise this cast throws a ClassCastException
            // after all lookups succeed.
            return new AlcItemLuckPictureBinding((ConstraintLayout) rootView, vImgLuckImg,
                    vTvLuckTitle, vTvName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
