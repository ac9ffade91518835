/*
 * Implements the zeri card binding by mapping four layout views into an array and tracking which
 * bindable variables changed in a bit mask. setItem and setAdapter each set their own bit and
 * request a rebind. executeBindings snapshots and clears the mask under a lock, then does
 * RecyclerView setup only on a full rebind and rebinds the adapter and labels on any change. The
 * constructor ends with invalidateAll, so the first pass always runs both steps.
 */
package com.velviria.almanac.almanac.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velviria.almanac.almanac.R;
import com.velviria.almanac.almanac.BindingVariableIds;

public class AlmanacItemCardZeriBindingImpl extends AlmanacItemCardZeriBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array: tvCardTitle goes to 2 and tvMore to 3.
        // Slots 0 and 1 are read by position as the root and the RecyclerView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.ViewIds.tvCardTitle, 2);
        sViewsWithIds.put(R.ViewIds.tvMore, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView1;

    public AlmanacItemCardZeriBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 4 must cover indices 0 to 3 used by the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AlmanacItemCardZeriBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the view's tag once it has been mapped to its field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings sets up the RecyclerView and binds
        // the adapter.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending bits are replaced by the full-rebind
                // bit. Because 0x4 lies inside the 0x7 mask, the adapter step still runs.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial all-ones value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingVariableIds.item == variableId) {
            setItem((com.velviria.almanac.almanac.card.holder.ZeRiBinder.ZeriItem) variable);
        }
        else if (BindingVariableIds.adapter == variableId) {
            setAdapter((com.velviria.almanac.almanac.card.holder.ZeRiBinder.GridAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.velviria.almanac.almanac.card.holder.ZeRiBinder.ZeriItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 makes the next pass re-read the item's labels and rebind the adapter.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariableIds.item);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable com.velviria.almanac.almanac.card.holder.ZeRiBinder.GridAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Bit 0x2 triggers the same adapter rebind but never the one-time RecyclerView setup.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariableIds.adapter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshotting and clearing under the lock means a setter called during this pass sets
        // fresh bits for the next pass instead of losing them.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List itemLabelResIds = null;
        com.velviria.almanac.almanac.card.holder.ZeRiBinder.ZeriItem item = mItem;
        com.velviria.almanac.almanac.card.holder.ZeRiBinder.GridAdapter adapter = mAdapter;

        // Runs for any of the three bits. A null item leaves itemLabelResIds null, and that null
        // is passed on.
        if ((dirtyFlags & 0x7L) != 0) {



                if (item != null) {
                    itemLabelResIds = item.getLabelResIds();
                }
        }
        // Only a full rebind reaches here. Example: after setItem alone the mask is 0x1, 0x1 & 0x4
        // is 0 so setup is skipped, while 0x1 & 0x7 is non-zero so the adapter is rebound.
        if ((dirtyFlags & 0x4L) != 0) {

            com.velviria.almanac.expansion.BindingExpansion.setupRecyclerView(this.mboundView1, util.DisplayUtils.DefaultFactory.create(10.0f, 10.0f));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Both the adapter and the labels may be null here.
            com.velviria.almanac.expansion.BindingExpansion.bindAdapter(this.mboundView1, adapter, itemLabelResIds, null);
        }
    }
    // Dirty bits: 0x1 item, 0x2 adapter, 0x4 full rebind.
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
