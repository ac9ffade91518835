/*
 * Binds a month pager page whose root is a RecyclerView. On a full invalidation it installs an
 * item decoration and a layout manager. Whenever the adapter, the item list or that invalidation
 * is pending, it passes the adapter and list to bindRecyclerData. Setters only set dirty bits and
 * request a rebind; executeBindings reads and clears them under the lock.
 */
package com.velviria.almanac.almanac.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velviria.almanac.almanac.BindingVariableIds;
import com.velviria.almanac.base.adapter.BaseMultiTypeAdapter;
import com.velviria.almanac.expansion.BindingExpansion;

import java.util.List;

import util.DisplayUtils;

public class AlmanacBinderZeriHighMonthPagerBindingImpl extends AlmanacBinderZeriHighMonthPagerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView0;

    public AlmanacBinderZeriHighMonthPagerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot for the root; no view is found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private AlmanacBinderZeriHighMonthPagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields: the item list is a plain List, so changing its contents triggers
        // nothing, and only calling setItemList again does.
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
                // Of the methods here, only invalidateAll sets 0x4. The 0x7 mask includes that
                // bit, so a full invalidation reinstalls the decoration and layout manager and
                // also rebinds the data.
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
        boolean variableSet = true;
        if (BindingVariableIds.adapter == variableId) {
            setAdapter((com.velviria.almanac.base.adapter.BaseMultiTypeAdapter) variable);
        }
        else if (BindingVariableIds.itemList == variableId) {
            setItemList((java.util.List) variable);
        }
        else {
            // Unknown ids return false, so the caller knows the variable is not part of this
            // layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter(@Nullable com.velviria.almanac.base.adapter.BaseMultiTypeAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariableIds.adapter);
        super.requestRebind();
    }
    @Override
    public void setItemList(@Nullable java.util.List ItemList) {
        this.mItemList = ItemList;
        synchronized(this) {
            // Bit 0x2 marks the list as changed. For example, a later setItemList alone gives 0x2
            // & 0x7 != 0, so the data is rebound while the 0x4 block with the decoration is
            // skipped.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariableIds.itemList);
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
            mDirtyFlags = 0;
        }
        BaseMultiTypeAdapter adapter = mAdapter;
        List itemList = mItemList;
        if ((dirtyFlags & 0x4L) != 0) {
                // Runs only on passes with bit 0x4, so passes caused by the setters alone do not
                // call bindItemDecoration again.
                BindingExpansion.bindItemDecoration(this.mboundView0, DisplayUtils.DefaultFactory.create(0f, 8f));
                BindingExpansion.bindLayoutManager(this.mboundView0, null);
        }
        if ((dirtyFlags & 0x7L) != 0) {
                BindingExpansion.bindRecyclerData(this.mboundView0, adapter, itemList, Boolean.TRUE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): adapter
        flag 1 (0x2L): itemList
        flag 2 (0x4L): null
    flag mapping end*/
}
