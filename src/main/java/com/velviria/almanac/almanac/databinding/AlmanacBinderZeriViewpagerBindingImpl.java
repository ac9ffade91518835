/*
 * Concrete binding for the page layout, whose RecyclerView root is the only mapped view.
 * setAdapter and setItemList each store a value, set their dirty bit and request a rebind, so
 * several setter calls can be handled by one pass. executeBindings reads and clears the flags
 * under the same lock. After the constructor's invalidateAll, that first pass adds an item
 * decoration and removes the item animator. Every pass in which any bit is set hands the current
 * adapter and list to BindingExpansion.bindAdapter.
 */
package com.velviria.almanac.almanac.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velviria.almanac.almanac.BindingVariableIds;
import com.velviria.almanac.expansion.BindingExpansion;

import java.util.List;

import util.DisplayUtils;

public class AlmanacBinderZeriViewpagerBindingImpl extends AlmanacBinderZeriViewpagerBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both are null because no ids are mapped; the root RecyclerView alone fills the one-slot
        // array.
        sViewsWithIds = null;
    }

    public AlmanacBinderZeriViewpagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private AlmanacBinderZeriViewpagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[0]
            );
        // rvTypes is the root itself, so clearing its tag removes the tag that mapBindings used
        // for lookup.
        this.rvTypes.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with only the setup bit, 0x4. That bit lies
                // inside the 0x7 mask, so the next pass runs both the setup and bindAdapter.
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
        // Returns false for ids other than adapter and itemList, so a generic caller can tell the
        // variable does not exist here. For example, passing BindingVariableIds.itemList with a
        // List calls setItemList and returns true.
        boolean variableSet = true;
        if (BindingVariableIds.adapter == variableId) {
            // A value of the wrong type throws ClassCastException.
            setAdapter((com.velviria.almanac.base.adapter.BaseMultiTypeAdapter) variable);
        }
        else if (BindingVariableIds.itemList == variableId) {
            setItemList((List) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter(@Nullable com.velviria.almanac.base.adapter.BaseMultiTypeAdapter Adapter) {
        this.mAdapter = Adapter;
        // Taken under the same lock that executeBindings uses to read and clear the flags, so a
        // bit set during a pass is not lost.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // ViewDataBinding is observable, so listeners registered on this binding hear about the
        // change immediately, before any rebind.
        notifyPropertyChanged(BindingVariableIds.adapter);
        // Schedules a binding pass instead of running one now, so setting both variables back to
        // back results in a single bindAdapter call.
        super.requestRebind();
    }
    @Override
    public void setItemList(@Nullable List ItemList) {
        this.mItemList = ItemList;
        synchronized(this) {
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
            // Snapshots and clears in one step, so changes made while the pass runs raise fresh
            // flags for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velviria.almanac.base.adapter.BaseMultiTypeAdapter adapter = mAdapter;
        List itemList = mItemList;

        // 0x7 covers all three bits. Example: only setItemList ran, so the flags are 0x2; 0x2 &
        // 0x7 is non-zero and 0x2 & 0x4 is zero, so only bindAdapter runs.
        if ((dirtyFlags & 0x7L) != 0) {
            // 0x4 is only set by invalidateAll: one-time list setup
            if ((dirtyFlags & 0x4L) != 0) {
                // Passes the two values 10f and 10f to DisplayUtils.DefaultFactory.create and adds
                // the result as a decoration on rvTypes, then passes null to setItemAnimator.
                BindingExpansion.addItemDecoration(rvTypes, DisplayUtils.DefaultFactory.create(10f, 10f));
                BindingExpansion.setItemAnimator(rvTypes, null);
            }
            // Both current values are passed even when only one changed, and either may still be
            // null.
            BindingExpansion.bindAdapter(rvTypes, adapter, itemList, null);
        }
    }
    // dirty flag: 0x1 adapter, 0x2 itemList, 0x4 initial setup
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
