/*
 * Renders one selectable row: a LinearLayout root whose selected look follows isSelect, plus an
 * ImageView and a TextView filled from the item. The two setters set separate dirty bits, 0x1 and
 * 0x2, while 0x4 means refresh everything. executeBindings takes and clears the bits under a lock.
 * It reapplies the selection only for the select or full bit, and the image and title only for the
 * item or full bit.
 */
package com.velviria.almanac.feature.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.velviria.almanac.almanac.BR;

public class GarratixItemGodBindingImpl extends GarratixItemGodBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    @androidx.annotation.NonNull
    private final android.widget.ImageView mboundView1;
    @androidx.annotation.NonNull
    private final android.widget.TextView mboundView2;

    public GarratixItemGodBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The size 3 gives index 0 the root, index 1 the ImageView and index 2 the TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private GarratixItemGodBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // A first full pass applies both the selection state and the item views before any setter
        // is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit. Both masks in executeBindings, 0x5 and 0x6, include
                // it.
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.isSelect == variableId) {
            // The cast to Boolean is unboxed to call setIsSelect, so a null value throws
            // NullPointerException and a non-Boolean throws ClassCastException.
            setIsSelect((java.lang.Boolean) variable);
        }
        else if (BR.item == variableId) {
            setItem((com.velviria.almanac.feature.garratix.bean.GarraTixDetailX) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsSelect(boolean IsSelect) {
        // The field is written before bit 0x1 is set, so the following bind pass sees the new
        // value.
        this.mIsSelect = IsSelect;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isSelect);
        super.requestRebind();
    }

    @Override
    public void setItem(@androidx.annotation.Nullable com.velviria.almanac.feature.garratix.bean.GarraTixDetailX Item) {
        // Sets bit 0x2, which only the image-and-title branch tests.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the bits under the lock, so a setter that runs during this pass
        // re-marks its bit for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isSelect = mIsSelect;
        com.velviria.almanac.feature.garratix.bean.GarraTixDetailX item = mItem;

        // For example, after setIsSelect alone the bits are 0x1. 0x1 & 0x5 is 1, so bindSelected
        // runs, while 0x1 & 0x6 is 0, so the image and title are left as they are.
        if ((dirtyFlags & 0x5L) != 0) {
            com.velviria.almanac.expansion.BindingExpansion.bindSelected(this.mboundView0, isSelect);
        }

        // Both views read the same item. With a null item, loadImage gets a null source and the
        // title becomes null.
        if ((dirtyFlags & 0x6L) != 0) {
            com.velviria.almanac.expansion.BindingExpansion.loadImage(this.mboundView1, item != null ? item.getShen_xiang() : null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, item != null ? item.getBiao_ti() : null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isSelect
        flag 1 (0x2L): item
        flag 2 (0x4L): null
    flag mapping end*/
}
