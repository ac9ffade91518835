/*
 * Binds one Drawable onto an image view inside a constraint-layout row and gives the row's root a
 * fixed corner radius. The constructor pulls the two views out of the inflated hierarchy, clears
 * their tags and calls invalidateAll, which schedules the first rebind. setData stores the
 * drawable and sets bit 0x1. executeBindings then takes the dirty bits under the lock and applies
 * only the parts whose bits are set. Bit 0x2 marks a full invalidation, so the radius of 12 is
 * applied only then, while the image is set when either bit is set.
 */
package com.velviria.almanac.almanac.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velviria.almanac.almanac.BindingVariableIds;

public class AlmanacItemSolarTermsHealthChildBindingImpl extends AlmanacItemSolarTermsHealthChildBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AlmanacItemSolarTermsHealthChildBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 2-slot array: the root at index 0 and ivIcon at index 1. No includes
        // or id-only views are involved.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private AlmanacItemSolarTermsHealthChildBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        // Clearing the tags removes the binding markers that mapBindings used to find these views.
        this.ivIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, leaving exactly bit 0x2. For example, 0x2 & 0x3 is
                // nonzero, so the drawable is set, and 0x2 & 0x2 is nonzero, so the radius is
                // applied too.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set counts as pending; this layout has no child bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the data id is accepted; any other id returns false. A value that is not a Drawable
        // makes the cast throw ClassCastException.
        if (BindingVariableIds.data == variableId) {
            setData((android.graphics.drawable.Drawable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable android.graphics.drawable.Drawable Data) {
        this.mData = Data;
        synchronized(this) {
            // ORing keeps a pending 0x2 bit, so a setData right after construction still leads to
            // the radius being applied in the same pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariableIds.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and zeroed under the lock, so a setData that arrives during
            // binding sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable data = mData;

        // Mask 0x3 covers both the data bit and the invalidation bit; a null drawable is passed to
        // the adapter as is.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivIcon, data);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            com.velviria.almanac.expansion.BindingExpansion.setCornerRadius(this.mboundView0, 12f);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
