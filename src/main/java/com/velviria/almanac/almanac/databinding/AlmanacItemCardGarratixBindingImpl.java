/*
 * Implements the garratix card binding with three dirty bits: bit 0 for the adapter, bit 1 for the
 * item and bit 2 for a full refresh. Setters store the value, set their bit under the instance
 * lock, notify listeners and request a rebind. executeBindings later takes and clears the bits
 * and, if any is set, hands the RecyclerView and adapter to BindingExpansion.setAdapterData and
 * refills the adapter from the item.
 */
package com.velviria.almanac.almanac.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.velviria.almanac.almanac.BR;

public class AlmanacItemCardGarratixBindingImpl extends AlmanacItemCardGarratixBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // btnMore has an id but no expression, so mapBindings places it at slot 2, after slots 0
        // and 1 for the two bound views; the 3 passed to mapBindings is the slot count.
        sViewsWithIds.put(com.velviria.almanac.almanac.R.id.btnMore, 2);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    @androidx.annotation.NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView1;

    public AlmanacItemCardGarratixBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AlmanacItemCardGarratixBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tags removes the markers the layout used to locate bound views, so they do
        // not remain as ordinary view tags.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the flags rather than ORing into them, and it overwrites the
                // all-ones initial value. Only bit 2 is left, which still makes the next
                // executeBindings refresh everything.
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
        // Unknown ids return false instead of throwing. A value of the wrong type for adapter or
        // item fails with a ClassCastException at the cast.
        if (BR.adapter == variableId) {
            setAdapter((com.velviria.almanac.almanac.card.holder.GarraTixBinder.GridAdapter) variable);
        }
        else if (BR.item == variableId) {
            setItem((com.velviria.almanac.almanac.card.holder.GarraTixBinder.GarraTixItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter(@androidx.annotation.Nullable com.velviria.almanac.almanac.card.holder.GarraTixBinder.GridAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    @Override
    public void setItem(@androidx.annotation.Nullable com.velviria.almanac.almanac.card.holder.GarraTixBinder.GarraTixItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the local field count is 0, so no field
        // change ever arrives here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velviria.almanac.almanac.card.holder.GarraTixBinder.GridAdapter adapter = mAdapter;
        com.velviria.almanac.almanac.card.holder.GarraTixBinder.GarraTixItem item = mItem;

        // Example: setItem alone leaves 0x2, and 0x2 & 0x7 is non-zero, so the adapter is handed
        // to the RecyclerView and refilled again, not only the item.
        if ((dirtyFlags & 0x7L) != 0) {
            com.velviria.almanac.expansion.BindingExpansion.setAdapterData(this.mboundView1, adapter, null, null);
            // If either value is still null, only the setAdapterData call runs and nothing is
            // reset.
            if (adapter != null && item != null) {
                adapter.resetNotify(item.getItems(), false);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): adapter
        flag 1 (0x2L): item
        flag 2 (0x4L): null
    flag mapping end*/
}
