/*
 * Exposes the alc_home_exit_stay_dialog views: a ConstraintLayout root and eighteen required
 * descendants, namely one FrameLayout, four ImageViews, three plain Views, nine TextViews and the
 * nested blockNews ConstraintLayout. The inflate overloads create the tree and pass it to bind,
 * which looks up each id in a fixed order and calls the private constructor only when all eighteen
 * are found. Callers then read the public final fields directly; none is reassigned after
 * construction.
 */
package com.velviria.almanac.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.main.R;

public final class AlcHomeExitStayDialogBinding implements ViewBinding {
    /**
     * The root handed to bind, cast to ConstraintLayout and returned by getRoot; it is not one of
     * the eighteen id lookups.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout HomeExitDialogFlAdContainer;

    @NonNull
    public final ImageView HomeExitDialogIvClose;

    @NonNull
    public final ImageView HomeExitDialogIvNewsPic1;

    @NonNull
    public final ImageView HomeExitDialogIvNewsPic2;

    @NonNull
    public final ImageView HomeExitDialogIvNewsPic3;

    /**
     * Typed only as View, so any view class under the line ids satisfies bind, while the typed
     * fields throw ClassCastException when the view found under their id has another class.
     */
    @NonNull
    public final View HomeExitDialogLine1;

    @NonNull
    public final View HomeExitDialogLine2;

    @NonNull
    public final View HomeExitDialogLine3;

    @NonNull
    public final TextView HomeExitDialogTvCancel;

    @NonNull
    public final TextView HomeExitDialogTvConfirm;

    @NonNull
    public final TextView HomeExitDialogTvGoSetting;

    @NonNull
    public final TextView HomeExitDialogTvGuessLike;

    @NonNull
    public final TextView HomeExitDialogTvHotNewsTitle;

    @NonNull
    public final TextView HomeExitDialogTvNewsContent;

    @NonNull
    public final TextView HomeExitDialogTvNewsMore;

    @NonNull
    public final TextView HomeExitDialogTvTitle;

    /**
     * A nested ConstraintLayout found by id, separate from the root even though both have the same
     * type.
     */
    @NonNull
    public final ConstraintLayout blockNews;

    @NonNull
    public final TextView tvTips;

    /**
     * Parameters arrive in the order bind finds the views; several neighbours share a type, such
     * as the nine TextViews, so a swapped argument would still compile and bind the wrong view to
     * a field.
     */
    private AlcHomeExitStayDialogBinding(@NonNull ConstraintLayout rootView,
                                         @NonNull FrameLayout HomeExitDialogFlAdContainer,
                                         @NonNull ImageView HomeExitDialogIvClose,
                                         @NonNull ImageView HomeExitDialogIvNewsPic1,
                                         @NonNull ImageView HomeExitDialogIvNewsPic2,
                                         @NonNull ImageView HomeExitDialogIvNewsPic3,
                                         @NonNull View HomeExitDialogLine1, @NonNull View HomeExitDialogLine2,
                                         @NonNull View HomeExitDialogLine3, @NonNull TextView HomeExitDialogTvCancel,
                                         @NonNull TextView HomeExitDialogTvConfirm,
                                         @NonNull TextView HomeExitDialogTvGoSetting,
                                         @NonNull TextView HomeExitDialogTvGuessLike,
                                         @NonNull TextView HomeExitDialogTvHotNewsTitle,
                                         @NonNull TextView HomeExitDialogTvNewsContent,
                                         @NonNull TextView HomeExitDialogTvNewsMore,
                                         @NonNull TextView HomeExitDialogTvTitle,
                                         @NonNull ConstraintLayout blockNews, @NonNull TextView tvTips) {
        this.rootView = rootView;
        this.HomeExitDialogFlAdContainer = HomeExitDialogFlAdContainer;
        this.HomeExitDialogIvClose = HomeExitDialogIvClose;
        this.HomeExitDialogIvNewsPic1 = HomeExitDialogIvNewsPic1;
        this.HomeExitDialogIvNewsPic2 = HomeExitDialogIvNewsPic2;
        this.HomeExitDialogIvNewsPic3 = HomeExitDialogIvNewsPic3;
        this.HomeExitDialogLine1 = HomeExitDialogLine1;
        this.HomeExitDialogLine2 = HomeExitDialogLine2;
        this.HomeExitDialogLine3 = HomeExitDialogLine3;
        this.HomeExitDialogTvCancel = HomeExitDialogTvCancel;
        this.HomeExitDialogTvConfirm = HomeExitDialogTvConfirm;
        this.HomeExitDialogTvGoSetting = HomeExitDialogTvGoSetting;
        this.HomeExitDialogTvGuessLike = HomeExitDialogTvGuessLike;
        this.HomeExitDialogTvHotNewsTitle = HomeExitDialogTvHotNewsTitle;
        this.HomeExitDialogTvNewsContent = HomeExitDialogTvNewsContent;
        this.HomeExitDialogTvNewsMore = HomeExitDialogTvNewsMore;
        this.HomeExitDialogTvTitle = HomeExitDialogTvTitle;
        this.blockNews = blockNews;
        this.tvTips = tvTips;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AlcHomeExitStayDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root's layout_ attributes are not turned into LayoutParams, so
        // whoever adds the view later must supply them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlcHomeExitStayDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes parent only for LayoutParams and attaches by hand, because attachToRoot true
        // would make inflate return parent rather than the dialog root bind expects; a true
        // attachToParent requires a non-null parent.
        View root = inflater.inflate(R.layout.alc_home_exit_stay_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AlcHomeExitStayDialogBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // Each step stores its id before the lookup and breaks out on null, so after a break id
        // holds exactly the missing id and the remaining lookups are skipped; with several views
        // absent only the earliest in this order is reported.
        missingId: {
            id = R.id.HomeExitDialog_flAdContainer;
            // findChildViewById searches the descendants of rootView at any depth, excluding the
            // root itself, so these ids need not be direct children.
            FrameLayout HomeExitDialogFlAdContainer = ViewBindings.findChildViewById(rootView, id);
            if (HomeExitDialogFlAdContainer == null) {
                break missingId;
            }

            id = R.id.HomeExitDialog_ivClose;
            ImageView HomeExitDialogIvClose = ViewBindings.findChildViewById(rootView, id);
            if (HomeExitDialogIvClose == null) {
                break missingId;
            }

            // The news pictures are checked in the order 1, 2, 3, so with pic2 and pic3 both
            // absent the error names HomeExitDialog_ivNewsPic2.
            id = R.id.HomeExitDialog_ivNewsPic1;
            ImageView HomeExitDialogIvNewsPic1 = ViewBindings.findChildViewById(rootView, id);
            if (HomeExitDialogIvNewsPic1 == null) {
                break missingId;
            }

            id = R.id.HomeExitDialog_ivNewsPic2;
            ImageView HomeExitDialogIvNewsPic2 = ViewBindings.findChildViewById(rootView, id);
            if (HomeExitDialogIvNewsPic2 == null) {
                break missingId;
            }

            id = R.id.HomeExitDialog_ivNewsPic3;
            ImageView HomeExitDialogIvNewsPic3 = ViewBindings.findChildViewById(rootView, id);
            if (HomeExitDialogIvNewsPic3 == null) {
                break missingId;
            }

            // The three line views are required as well: a layout without any one of them fails
            // the whole bind despite their plain View type.
            id = R.id.HomeExitDialog_line1;
            View HomeExitDialogLine1 = ViewBindings.findChildViewById(rootView, id);
            if (HomeExitDialogLine1 == null) {
                break missingId;
            }

            id = R.id.HomeExitDialog_line2;
            View HomeExitDialogLine2 = ViewBindings.findChildViewById(rootView, id);
            if (HomeExitDialogLine2 == null) {
                break missingId;
            }

            id = R.id.HomeExitDialog_line3;
            View HomeExitDialogLine3 = ViewBindings.findChildViewById(rootView, id);
            if (HomeExitDialogLine3 == null) {
                break missingId;
            }

            id = R.id.HomeExitDialog_tvCancel;
            TextView HomeExitDialogTvCancel = ViewBindings.findChildViewById(rootView, id);
            if (HomeExitDialogTvCancel == null) {
                break missingId;
            }

            id = R.id.HomeExitDialog_tvConfirm;
            TextView HomeExitDialogTvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (HomeExitDialogTvConfirm == null) {
                break missingId;
            }

            id = R.id.HomeExitDialog_tvGoSetting;
            TextView HomeExitDialogTvGoSetting = ViewBindings.findChildViewById(rootView, id);
            if (HomeExitDialogTvGoSetting == null) {
                break missingId;
            }

            id = R.id.HomeExitDialog_tvGuessLike;
            TextView HomeExitDialogTvGuessLike = ViewBindings.findChildViewById(rootView, id);
            if (HomeExitDialogTvGuessLike == null) {
                break missingId;
            }

            id = R.id.HomeExitDialog_tvHotNewsTitle;
            TextView HomeExitDialogTvHotNewsTitle = ViewBindings.findChildViewById(rootView, id);
            if (HomeExitDialogTvHotNewsTitle == null) {
                break missingId;
            }

            id = R.id.HomeExitDialog_tvNewsContent;
            TextView HomeExitDialogTvNewsContent = ViewBindings.findChildViewById(rootView, id);
            if (HomeExitDialogTvNewsContent == null) {
                break missingId;
            }

            id = R.id.HomeExitDialog_tvNewsMore;
            TextView HomeExitDialogTvNewsMore = ViewBindings.findChildViewById(rootView, id);
            if (HomeExitDialogTvNewsMore == null) {
                break missingId;
            }

            id = R.id.HomeExitDialog_tvTitle;
            TextView HomeExitDialogTvTitle = ViewBindings.findChildViewById(rootView, id);
            if (HomeExitDialogTvTitle == null) {
                break missingId;
            }

            id = R.id.blockNews;
            ConstraintLayout blockNews = ViewBindings.findChildViewById(rootView, id);
            if (blockNews == null) {
                break missingId;
            }

            // tvTips is the last required view; reaching its check means the seventeen before it
            // were all found.
            id = R.id.tvTips;
            TextView tvTips = ViewBindings.findChildViewById(rootView, id);
            if (tvTips == null) {
                break missingId;
            }

            // Reached only after all eighteen lookups succeed; the cast requires the layout root
            // to be a ConstraintLayout, else ClassCastException.
            return new AlcHomeExitStayDialogBinding((ConstraintLayout) rootView, HomeExitDialogFlAdContainer,
                    HomeExitDialogIvClose, HomeExitDialogIvNewsPic1, HomeExitDialogIvNewsPic2,
                    HomeExitDialogIvNewsPic3, HomeExitDialogLine1, HomeExitDialogLine2,
                    HomeExitDialogLine3, HomeExitDialogTvCancel, HomeExitDialogTvConfirm,
                    HomeExitDialogTvGoSetting, HomeExitDialogTvGuessLike, HomeExitDialogTvHotNewsTitle,
                    HomeExitDialogTvNewsContent, HomeExitDialogTvNewsMore, HomeExitDialogTvTitle,
                    blockNews, tvTips);
        }
        // getResourceName gives the package:type/entry form, so a missing tvTips yields a message
        // ending in id/tvTips, thrown as a NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
