/*
 * Shows a single image in the banner item, loaded from the String held in mData. Setting the data
 * marks bit 0x1 and requests a rebind, and a full rebind marks bit 0x2. executeBindings loads the
 * image when either bit is set. The constructor maps two views from the root and calls
 * invalidateAll. So the first pass loads whatever mData holds, which is null at that point.
 */
package com.velviria.almanac.feature.databinding;

import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import almanac.binding.BindingIds;

public class CourseDetailsBinderBannerBindingImpl extends CourseDetailsBinderBannerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView imageView;

    // 0x1: data changed, 0x2: full rebind
    private long dirtyFlags = -1;

    public CourseDetailsBinderBannerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Two slots: the root layout at 0 and the image at 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private CourseDetailsBinderBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root,
                0);

        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.imageView.setTag(null);
        setRootTag(root);
        // Queues the first pass. A setData call made before that pass runs only ORs in 0x1, so one
        // pass handles both.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() { // 检查变量是否脏了
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BindingIds.data == variableId) {
            // The value is cast to String, and other types throw ClassCastException. An id other
            // than data returns false.
            setData((java.lang.String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(@Nullable java.lang.String data) {
        this.mData = data;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes the flags and resets them under the lock, so bits set during the image load
            // carry over to the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        java.lang.String data = mData;

        // Mask 0x3 matches 0x1 after setData and also 0x2 after invalidateAll. With no fixed
        // bindings in this layout, both cases do the same work: loadImageWithOptions is called
        // with the URL and two null options.
        if ((dirtyFlags & 0x3L) != 0) {
            com.velviria.almanac.expansion.BindingExpansion.loadImageWithOptions(this.imageView, data, null, null);
        }
    }
}
