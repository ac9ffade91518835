/*
 * Holds typed references to the root ConstraintLayout of the festival-remind layout and sixteen
 * child views. It is built either by inflating that layout or by binding an existing view tree.
 * Both inflate overloads end in bind, which looks each child up by resource id in a fixed order.
 * It stops at the first child that is absent and throws a NullPointerException naming its
 * resource. clContent is not looked up: it is the root cast to ConstraintLayout, so it and getRoot
 * return the same object.
 */
package com.velviria.almanac.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.main.R;
import com.velviria.almanac.main.view.RollView;
import com.velviria.almanac.main.view.VerticalTextView;
import com.velviria.almanac.widget.DrawableTextView;

import oms.mmc.fastlist.view.StatusBarHeightView;

public final class MainActivityFestivalRemindBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnBegin;

    /**
     * Same object as rootView; bind assigns it by casting the root rather than by searching for
     * it.
     */
    @NonNull
    public final ConstraintLayout clContent;

    /**
     * Typed as plain View, so whatever view carries the divider id is accepted without a narrower
     * cast.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final ImageView ivImg;

    @NonNull
    public final LinearLayout llFloat;

    @NonNull
    public final RollView rollView;

    @NonNull
    public final StatusBarHeightView statusView;

    @NonNull
    public final SwitchCompat swFloat;

    @NonNull
    public final TextView tvAppName;

    @NonNull
    public final TextView tvFestival;

    @NonNull
    public final TextView tvLunarDay;

    @NonNull
    public final TextView tvLunarMonth;

    @NonNull
    public final TextView tvLunarYear;

    @NonNull
    public final DrawableTextView tvWNL;

    @NonNull
    public final VerticalTextView tvYear;

    @NonNull
    public final DrawableTextView tvYunShi;

    private MainActivityFestivalRemindBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button btnBegin, @NonNull ConstraintLayout clContent, @NonNull View divider,
            @NonNull AppCompatImageView ivClose, @NonNull ImageView ivImg,
            @NonNull LinearLayout llFloat, @NonNull RollView rollView,
            @NonNull StatusBarHeightView statusView, @NonNull SwitchCompat swFloat,
            @NonNull TextView tvAppName, @NonNull TextView tvFestival, @NonNull TextView tvLunarDay,
            @NonNull TextView tvLunarMonth, @NonNull TextView tvLunarYear,
            @NonNull DrawableTextView tvWNL, @NonNull VerticalTextView tvYear,
            @NonNull DrawableTextView tvYunShi) {
        this.rootView = rootView;
        this.btnBegin = btnBegin;
        this.clContent = clContent;
        this.divider = divider;
        this.ivClose = ivClose;
        this.ivImg = ivImg;
        this.llFloat = llFloat;
        this.rollView = rollView;
        this.statusView = statusView;
        this.swFloat = swFloat;
        this.tvAppName = tvAppName;
        this.tvFestival = tvFestival;
        this.tvLunarDay = tvLunarDay;
        this.tvLunarMonth = tvLunarMonth;
        this.tvLunarYear = tvLunarYear;
        this.tvWNL = tvWNL;
        this.tvYear = tvYear;
        this.tvYunShi = tvYunShi;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainActivityFestivalRemindBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes from the XML are not resolved against any
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainActivityFestivalRemindBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false and the add is done below, so the returned view is the inflated
        // root rather than the parent; parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.main_activity_festival_remind, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainActivityFestivalRemindBinding bind(@NonNull View rootView) {
        int id;
        // Each step writes id before its lookup, so a break out of this block leaves id holding
        // the resource that was not found; for instance, with tvFestival absent, the steps never
        // reach tvLunarDay and the message names tvFestival.
        missingId: {
            id = R.ViewIds.btnBegin;
            Button btnBegin = ViewBindings.findChildViewById(rootView, id);
            if (btnBegin == null) {
                break missingId;
            }

            // findChildViewById searches only the root's children, so the root itself is taken
            // directly here; a root that is not a ConstraintLayout fails with ClassCastException.
            ConstraintLayout clContent = (ConstraintLayout) rootView;

            id = R.ViewIds.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.ViewIds.ivClose;
            // The lookup is generic and the result is cast to the declared type on assignment, so
            // a view with this id but of another class throws ClassCastException instead of
            // breaking out.
            AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.ViewIds.ivImg;
            ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
            if (ivImg == null) {
                break missingId;
            }

            id = R.ViewIds.llFloat;
            LinearLayout llFloat = ViewBindings.findChildViewById(rootView, id);
            if (llFloat == null) {
                break missingId;
            }

            id = R.ViewIds.rollView;
            RollView rollView = ViewBindings.findChildViewById(rootView, id);
            if (rollView == null) {
                break missingId;
            }

            id = R.ViewIds.statusView;
            StatusBarHeightView statusView = ViewBindings.findChildViewById(rootView, id);
            if (statusView == null) {
                break missingId;
            }

            id = R.ViewIds.swFloat;
            SwitchCompat swFloat = ViewBindings.findChildViewById(rootView, id);
            if (swFloat == null) {
                break missingId;
            }

            id = R.ViewIds.tvAppName;
            TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
            if (tvAppName == null) {
                break missingId;
            }

            id = R.ViewIds.tvFestival;
            TextView tvFestival = ViewBindings.findChildViewById(rootView, id);
            if (tvFestival == null) {
                break missingId;
            }

            id = R.ViewIds.tvLunarDay;
            TextView tvLunarDay = ViewBindings.findChildViewById(rootView, id);
            if (tvLunarDay == null) {
                break missingId;
            }

            id = R.ViewIds.tvLunarMonth;
            TextView tvLunarMonth = ViewBindings.findChildViewById(rootView, id);
            if (tvLunarMonth == null) {
                break missingId;
            }

            id = R.ViewIds.tvLunarYear;
            TextView tvLunarYear = ViewBindings.findChildViewById(rootView, id);
            if (tvLunarYear == null) {
                break missingId;
            }

            id = R.ViewIds.tvWNL;
            DrawableTextView tvWNL = ViewBindings.findChildViewById(rootView, id);
            if (tvWNL == null) {
                break missingId;
            }

            id = R.ViewIds.tvYear;
            VerticalTextView tvYear = ViewBindings.findChildViewById(rootView, id);
            if (tvYear == null) {
                break missingId;
            }

            id = R.ViewIds.tvYunShi;
            DrawableTextView tvYunShi = ViewBindings.findChildViewById(rootView, id);
            if (tvYunShi == null) {
                break missingId;
            }

            // Reached only when all sixteen lookups succeed; the root is passed twice, once as
            // rootView and once as clContent.
            return new MainActivityFestivalRemindBinding((ConstraintLayout) rootView, btnBegin,
                    clContent, divider, ivClose, ivImg, llFloat, rollView, statusView, swFloat,
                    tvAppName, tvFestival, tvLunarDay, tvLunarMonth, tvLunarYear, tvWNL, tvYear,
                    tvYunShi);
        }
        // getResourceName turns the numeric id into its full package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
