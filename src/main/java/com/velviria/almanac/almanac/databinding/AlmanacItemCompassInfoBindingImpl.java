/*
 * Binds a VIP flag and a CompassParseData to the compass info item layout. The flag switches
 * between two states: while isVip is true the vInfoL group is shown and btnLock is hidden, and
 * otherwise the reverse. Three text views show the data's title, item position and item location.
 * Setters set dirty bits and request a rebind. executeBindings takes and clears the bits under the
 * lock and updates only the views whose inputs changed.
 */
package com.velviria.almanac.almanac.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velviria.almanac.almanac.BR;

public class AlmanacItemCompassInfoBindingImpl extends AlmanacItemCompassInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Every view this binding needs carries a binding tag, so no id lookup table is required.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView4;
    // dirty bits: 0x1 isVip, 0x2 data, 0x4 invalidate all
    private long mDirtyFlags = 0xffffffffffffffffL;

    public AlmanacItemCompassInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // All six slots, 0 to 5, are filled from the layout's binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AlmanacItemCompassInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // btnLock is slot 5 and vInfoL slot 2; slots 0, 1, 3 and 4 hold the root and the three
        // text views captured below.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
            );
        this.btnLock.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.vInfoL.setTag(null);
        setRootTag(root);
        // Sets the invalidate-all bit 0x4 so the first pass sets both visibilities and all three
        // texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside both masks 0x5 and 0x6, so one bit refreshes everything.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any variable id other than isVip or data.
        boolean variableSet = true;
        if (BR.isVip == variableId) {
            setIsVip((Boolean) variable);
        }
        else if (BR.data == variableId) {
            setData((com.velviria.almanac.almanac.bean.CompassParseData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsVip(@Nullable Boolean IsVip) {
        this.mIsVip = IsVip;
        synchronized(this) {
            // Bit 0x1 marks isVip as changed; ORing keeps bits from earlier setters.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isVip);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable com.velviria.almanac.almanac.bean.CompassParseData Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x2 marks data as changed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // No observable fields are registered (count 0), so nothing reaches this switch.
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the bits under the lock lets a setter that runs during this pass
            // set a new bit and cause another pass.
            mDirtyFlags = 0;
        }
        java.lang.Boolean IsVip = mIsVip;
        com.velviria.almanac.almanac.bean.CompassParseData Data = mData;
        java.lang.String dataGetTitle = null;
        boolean isVipSafeUnboxIsVip = false;
        boolean isVipSafeUnboxIsVip2 = false;
        java.lang.String dataGetItemLoc = null;
        java.lang.String dataGetItemPos = null;

        // The two flags are always opposites. For example, isVip null gives false and true, so
        // btnLock is shown and vInfoL is hidden, while isVip true gives true and false, so vInfoL
        // is shown and btnLock is hidden.
        if ((dirtyFlags & 0x5L) != 0) {


                // read ViewDataBinding.safeUnbox(isVip)
                isVipSafeUnboxIsVip = androidx.databinding.ViewDataBinding.safeUnbox(IsVip);


                // read ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(isVip))
                isVipSafeUnboxIsVip2 = androidx.databinding.ViewDataBinding.safeUnbox(Boolean.valueOf(!isVipSafeUnboxIsVip));
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // Null data leaves all three texts null, and they are written to the views as
                // null.
                if (Data != null) {
                    // read data.title
                    dataGetTitle = Data.getTitle();
                    // read data.itemLoc
                    dataGetItemLoc = Data.getItemLoc();
                    // read data.itemPos
                    dataGetItemPos = Data.getItemPos();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Both visibilities are set in the same pass, so at any time exactly one of btnLock
            // and vInfoL is visible.
            com.velviria.almanac.expansion.BindingExpansion.setVisible(this.btnLock, isVipSafeUnboxIsVip2);
            com.velviria.almanac.expansion.BindingExpansion.setVisible(this.vInfoL, isVipSafeUnboxIsVip);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // title goes to mboundView1, itemPos to mboundView3 and itemLoc to mboundView4.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dataGetTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dataGetItemPos);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, dataGetItemLoc);
        }
    }



}
