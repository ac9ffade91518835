/*
 * Binds one AdContentModel to a small card made of a root ConstraintLayout, an icon image and a
 * title text. setData and invalidateAll only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the object's lock and pushes the image
 * string and title into the views. Bit 0x1 marks new data and bit 0x2 marks a full refresh, which
 * also sends the constant 10f to the root layout.
 */
package com.velviria.almanac.feature.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import almanac.binding.BindingIds;

public  class VipBinderBlockWallpaperChildBindingImpl extends VipBinderBlockWallpaperChildBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout clRoot;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView tvTitle;

    public VipBinderBlockWallpaperChildBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings expects 3 views: the private constructor reads index 0 as the root layout,
        // index 1 as the icon handed to the superclass and index 2 as the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private VipBinderBlockWallpaperChildBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        this.ivIcon.setTag(null);
        this.clRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.clRoot.setTag(null);
        this.tvTitle = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Field initializers have already run by now, so this replaces the all-ones starting value
        // with 0x2 and schedules the first bind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        if (BindingIds.data == variableId) {
            setData((oms.mmc.repository.dto.model.AdContentModel) variable);
        }
        else {
            variableSet = false;
        }
            // false tells the caller that variableId is not a variable of this layout, and nothing
            // is stored.
            return variableSet;
    }

    @Override
    public void setData(@Nullable oms.mmc.repository.dto.model.AdContentModel Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given a local field count of 0, so no observable field is ever
        // registered and there is no change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Because the bits are cleared under the lock, a setData that arrives during this pass
            // sets a fresh bit and triggers another pass instead of being lost.
            mDirtyFlags = 0;
        }
        oms.mmc.repository.dto.model.AdContentModel data = mData;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxDataPic = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxDataTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With null data both strings stay null, so the icon call gets a null string and
                // the title is set to null.
                if (data != null) {
                    // read data.img
                    androidxDatabindingViewDataBindingSafeUnboxDataPic = data.getImg();
                    // read data.title
                    androidxDatabindingViewDataBindingSafeUnboxDataTitle = data.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.velviria.almanac.expansion.BindingExpansion.d(this.ivIcon, androidxDatabindingViewDataBindingSafeUnboxDataPic, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, androidxDatabindingViewDataBindingSafeUnboxDataTitle);
        }
        // Example: a later setData alone leaves 0x1, which passes the 0x3 tests above but gives 0
        // here, so the constant root call runs only after invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {

            com.velviria.almanac.expansion.BindingExpansion.k(this.clRoot, 10f);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
