/*
 * Binds a card layout whose list view is filled from two variables, an adapter and a data list,
 * which are always passed together to BindingExpansion.setAdapterData. Each setter stores its
 * value, sets its own dirty bit under the object lock and requests a rebind. executeBindings then
 * takes and clears the bits and pushes the current adapter and list to the view. The constructor
 * maps the views before it calls invalidateAll, which queues the first bind pass.
 */
package com.velviria.almanac.almanac.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.velviria.almanac.almanac.BR;

public class AlmanacItemCardHuangliModeBindingImpl extends AlmanacItemCardHuangliModeBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Puts the title and "more" view ids in slots 2 and 3 of the bindings array; slots 0 and
        // 1, the root and the list, have no entry in this table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.velviria.almanac.almanac.R.id.tvCardTitle, 2);
        sViewsWithIds.put(com.velviria.almanac.almanac.R.id.tvMore, 3);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;

    public AlmanacItemCardHuangliModeBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Four slots are mapped: root, list, title and "more" view, in the order the private
        // constructor reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AlmanacItemCardHuangliModeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags on the root and the list once both have been mapped.
        this.mboundView0.setTag(null);
        this.rvList.setTag(null);
        setRootTag(root);
        // Queues the first pass, so the list receives the adapter and the data even if neither
        // setter is ever called; in that case both are null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, but bit 0x4 alone is enough because
                // executeBindings tests the mask 0x7, so any pending bit rebinds the list.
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
        // An unknown id returns false, so the caller can tell that this layout has no such
        // variable.
        if (BR.adapter == variableId) {
            setAdapter((com.velviria.almanac.base.adapter.BaseMultiTypeAdapter) variable);
        }
        else if (BR.data == variableId) {
            setData((java.util.List) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter(@androidx.annotation.Nullable com.velviria.almanac.base.adapter.BaseMultiTypeAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    @Override
    public void setData(@androidx.annotation.Nullable java.util.List Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: no observable fields are tracked (the local field count is 0), so only the
        // setters can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The bits are read and cleared under the same lock the setters use, so a bit set
            // meanwhile is either taken now or kept for the next pass.
            mDirtyFlags = 0;
        }
        com.velviria.almanac.base.adapter.BaseMultiTypeAdapter adapter = mAdapter;
        java.util.List data = mData;

        // The mask 0x7 covers the adapter bit, the data bit and the invalidate bit. For example,
        // setData alone leaves 0x2, 0x2 & 0x7 is non-zero, and setAdapterData gets the unchanged
        // adapter together with the new list.
        if ((dirtyFlags & 0x7L) != 0) {
            com.velviria.almanac.expansion.BindingExpansion.setAdapterData(this.rvList, adapter, data, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): adapter
        flag 1 (0x2L): data
        flag 2 (0x4L): null
    flag mapping end*/
}
