/*
 * Declares the binding type for the month header layout: a date block with its text, previous and
 * next image buttons, a week row and a ViewPager2 of months. Besides these views it carries two
 * bindable variables, a ZeRiHighResultVm and a BaseMultiTypeAdapter for the pager. The abstract
 * setters are where the subclass marks a variable dirty and schedules a rebind, while the getters
 * only read the stored fields. The static factories resolve to the library's inflateInternal or
 * bind with this layout's id, using DataBindingUtil.getDefaultComponent() when no component is
 * passed.
 */
package com.velviria.almanac.almanac.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.velviria.almanac.almanac.R;
import com.velviria.almanac.almanac.zeri.vm.ZeRiHighResultVm;
import com.velviria.almanac.base.adapter.BaseMultiTypeAdapter;

public abstract class AlmanacBinderZeriHighMonthHeaderBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout blockDate;
    @NonNull
    public final LinearLayout blockWeek;
    @NonNull
    public final AppCompatImageView btnNext;
    @NonNull
    public final AppCompatImageView btnPrevious;
    @NonNull
    public final ViewPager2 monthPager;
    @NonNull
    public final AppCompatTextView tvDate;

    /**
     * The subclass passes views in this parameter order after its count of observed fields;
     * swapping the two image buttons here would silently exchange btnNext and btnPrevious.
     */
    protected AlmanacBinderZeriHighMonthHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout blockDate, LinearLayout blockWeek, AppCompatImageView btnNext,
            AppCompatImageView btnPrevious, ViewPager2 monthPager, AppCompatTextView tvDate) {
        super(_bindingComponent, _root, _localFieldCount);
        this.blockDate = blockDate;
        this.blockWeek = blockWeek;
        this.btnNext = btnNext;
        this.btnPrevious = btnPrevious;
        this.monthPager = monthPager;
        this.tvDate = tvDate;
    }

    /**
     * Source of the month page list that the subclass feeds to monthPager; it stays null until
     * setVm is called.
     */
    @Bindable
    protected ZeRiHighResultVm mVm;
    /**
     * Adapter handed to monthPager together with that list.
     */
    @Bindable
    protected BaseMultiTypeAdapter mPagerAdapter;

    public abstract void setVm(@Nullable ZeRiHighResultVm vm);

    public abstract void setPagerAdapter(@Nullable BaseMultiTypeAdapter pagerAdapter);

    /**
     * Returns the last value given to setVm, or null if none has been set.
     */
    @Nullable
    public ZeRiHighResultVm getVm() {
        return mVm;
    }

    @Nullable
    public BaseMultiTypeAdapter getPagerAdapter() {
        return mPagerAdapter;
    }

    @NonNull
    public static AlmanacBinderZeriHighMonthHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AlmanacBinderZeriHighMonthHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates this layout under root and attaches it only when attachToRoot
        // is true.
        return ViewDataBinding.<AlmanacBinderZeriHighMonthHeaderBinding>inflateInternal(inflater, R.layout.almanac_binder_zeri_high_month_header, root, attachToRoot, component);
    }

    @NonNull
    public static AlmanacBinderZeriHighMonthHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AlmanacBinderZeriHighMonthHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<AlmanacBinderZeriHighMonthHeaderBinding>inflateInternal(inflater, R.layout.almanac_binder_zeri_high_month_header, null, false, component);
    }

    public static AlmanacBinderZeriHighMonthHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AlmanacBinderZeriHighMonthHeaderBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for views inflated from this layout.
        return (AlmanacBinderZeriHighMonthHeaderBinding)bind(component, view, R.layout.almanac_binder_zeri_high_month_header);
    }
}
