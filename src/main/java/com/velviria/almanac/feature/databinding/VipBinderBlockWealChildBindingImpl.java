/*
 * Binds one AdContentModel to a root layout holding a single image. setData sets bit 0x1 and
 * invalidateAll sets 0x2, and both request a rebind. executeBindings clears the bits under the
 * lock, and if either was set it passes the model's img string and the default_image_round
 * drawable for the image view to BindingExpansion.d.
 */
package com.velviria.almanac.feature.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velviria.almanac.feature.R;

import almanac.binding.BindingIds;

public  class VipBinderBlockWealChildBindingImpl extends VipBinderBlockWealChildBinding  {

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
    private final androidx.appcompat.widget.AppCompatImageView ivImage;

    public VipBinderBlockWealChildBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings expects 2 views: index 0 is the root layout and index 1 is the image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private VipBinderBlockWealChildBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.clRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.clRoot.setTag(null);
        this.ivImage = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.ivImage.setTag(null);
        setRootTag(root);
        // Field initializers have already run, so this replaces the all-ones value with 0x2 and
        // schedules the first pass.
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
            return variableSet;
    }

    @Override
    public void setData(@Nullable oms.mmc.repository.dto.model.AdContentModel Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.data);
        // The image changes only when the pending executeBindings runs, not here.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 no field is observed, so there is never a change to
        // handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock lets a setData made during this pass set a new bit and cause
            // another pass.
            mDirtyFlags = 0;
        }
        oms.mmc.repository.dto.model.AdContentModel data = mData;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxDataCouponImg = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With null data the string stays null, but the drawable argument below is still
                // supplied.
                if (data != null) {
                    // read data.img
                    androidxDatabindingViewDataBindingSafeUnboxDataCouponImg = data.getImg();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The drawable is looked up from the image's own context on every pass. Unlike the
            // wallpaper card, bit 0x2 has no branch of its own and only counts through the 0x3
            // mask.
            com.velviria.almanac.expansion.BindingExpansion.d(this.ivImage, androidxDatabindingViewDataBindingSafeUnboxDataCouponImg, androidx.appcompat.content.res.AppCompatResources.getDrawable(ivImage.getContext(), R.drawable.default_image_round));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
