/*
 * Drives a single RecyclerView root from three inputs: an adapter, a layout manager and a
 * BookCategoryData whose result list is handed to the adapter. Each setter stores its value, sets
 * its own dirty bit (adapter 0x1, layout manager 0x2, data 0x4) and requests a rebind, while
 * invalidateAll sets 0x8 for a full pass. executeBindings tests combined masks, so each view call
 * reruns only when one of its inputs changed.
 */
package com.velviria.almanac.feature.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import almanac.binding.BindingIds;

public class CourseBinderBlockCategoryBindingImpl extends CourseBinderBlockCategoryBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView0;

    public CourseBinderBlockCategoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Only one view is mapped: the RecyclerView at index 0, which is also the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private CourseBinderBlockCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.recyclerview.widget.RecyclerView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit and the only bit that triggers initRecyclerView, so
                // that call runs after construction or after an explicit invalidateAll.
                mDirtyFlags = 0x8L;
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
        // Dispatches by BindingIds; an unknown id returns false and changes nothing.
        if (BindingIds.adapter == variableId) {
            setAdapter((com.velviria.almanac.base.adapter.BaseMultiTypeAdapter) variable);
        }
        else if (BindingIds.layoutManager == variableId) {
            setLayoutManager((androidx.recyclerview.widget.RecyclerView.LayoutManager) variable);
        }
        else if (BindingIds.data == variableId) {
            setData((com.velviria.almanac.feature.course.bean.BookCategoryData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAdapter(@Nullable com.velviria.almanac.base.adapter.BaseMultiTypeAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.adapter);
        super.requestRebind();
    }
    public void setLayoutManager(@Nullable androidx.recyclerview.widget.RecyclerView.LayoutManager LayoutManager) {
        this.mLayoutManager = LayoutManager;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.layoutManager);
        super.requestRebind();
    }
    public void setData(@Nullable com.velviria.almanac.feature.course.bean.BookCategoryData Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The lock covers only the snapshot, so setters can flag new changes while the views
            // are being updated.
            mDirtyFlags = 0;
        }
        com.velviria.almanac.base.adapter.BaseMultiTypeAdapter adapter = mAdapter;
        androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager = mLayoutManager;
        java.util.List<com.velviria.almanac.feature.course.bean.BookCategory> dataResult = null;
        com.velviria.almanac.feature.course.bean.BookCategoryData data = mData;

        // 0xd is adapter, data or full rebind; result is read only then, and it stays null when
        // data is null.
        if ((dirtyFlags & 0xdL) != 0) {



                if (data != null) {
                    // read data.result
                    dataResult = data.getResult();
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            com.velviria.almanac.expansion.BindingExpansion.initRecyclerView(this.mboundView0, null);
        }
        // 0xa is layout manager or full rebind. Example: setLayoutManager alone leaves flags at
        // 0x2, so 0x2 & 0xa applies it while 0x2 & 0xd is 0 and the adapter call is skipped.
        if ((dirtyFlags & 0xaL) != 0) {

            this.mboundView0.setLayoutManager(layoutManager);
        }
        // The adapter and list are passed together, so a new adapter or new data rebinds both; on
        // a full pass this runs after initRecyclerView and setLayoutManager.
        if ((dirtyFlags & 0xdL) != 0) {

            com.velviria.almanac.expansion.BindingExpansion.bindAdapter(this.mboundView0, adapter, dataResult, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
