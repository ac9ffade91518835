/*
 * Backs a layout with no binding variables: it maps the root ConstraintLayout and one FrameLayout.
 * executeBindings only clears the dirty flag and never updates a view. The constructor still calls
 * invalidateAll, so one empty pass is scheduled after creation.
 */
package com.velviria.almanac.feature.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velviria.almanac.feature.R;

public class VipFmMainTabBindingImpl extends VipFmMainTabBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The FrameLayout has only an ID, so it takes slot 1, after the root in slot 0 of the
        // two-slot array.
        sViewsWithIds.put(R.id.frameLayout, 1);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Starts with every bit set, so a binding reports pending work from the moment it exists.
     */
    private long mDirtyFlags = -1L;

    public VipFmMainTabBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding
                .mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private VipFmMainTabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
                                     View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[1]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag and means a full refresh. The pass it triggers does nothing
            // except clear it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Nothing is stored, and every id is reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
