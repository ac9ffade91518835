/*
 * Binds the options dialog's item RecyclerView to an adapter and a list, and styles the confirm
 * button. Each setter sets one bit in mDirtyFlags under synchronized(this) and then asks for a
 * rebind. executeBindings takes and clears the bits, rebuilds the list when any bit is set, and
 * applies the one-time background and decoration only on a full refresh. No LiveData is observed,
 * so changes arrive only through the two setters or invalidateAll.
 */
package com.velviria.almanac.almanac.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velviria.almanac.almanac.BR;
import com.velviria.almanac.almanac.R;

import util.DisplayUtils;

public class AlmanacZeriDialogOptionsBindingImpl extends AlmanacZeriDialogOptionsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the title is found by id, in slot 3; slots 0 to 2 hold the root, the RecyclerView
        // and the confirm button, which are found by their tags.
        sViewsWithIds.put(R.id.tvTitle, 3);
    }
    /**
     * Starts as all ones, but the constructor's invalidateAll call resets this to 0x4 before the
     * first pass.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat rootLayout;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView itemListView;

    public AlmanacZeriDialogOptionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AlmanacZeriDialogOptionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Zero local fields, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.btnConfirm.setTag(null);
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        this.itemListView = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.itemListView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with the full-refresh bit; 0x4 is inside both masks
                // that executeBindings tests.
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
        // Returns false for any id other than adapter or itemList, so the caller knows the
        // variable was not applied.
        if (BR.adapter == variableId) {
            setAdapter((com.velviria.almanac.base.adapter.BaseMultiTypeAdapter) variable);
        }
        else if (BR.itemList == variableId) {
            setItemList((java.util.List) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter(@Nullable com.velviria.almanac.base.adapter.BaseMultiTypeAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Bit 0x1, like itemList's 0x2, is only in the 0x7 mask, so a new adapter rebinds the
            // items but does not reapply the background or decoration.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    @Override
    public void setItemList(@Nullable java.util.List ItemList) {
        this.mItemList = ItemList;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.itemList);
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
            // Snapshotting and clearing under the lock means a setter called during binding leaves
            // its bit set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velviria.almanac.base.adapter.BaseMultiTypeAdapter adapter = mAdapter;
        java.util.List itemList = mItemList;

        // Runs only on a full refresh, so the ripple_round background and the 0f/24f decoration
        // are set once per invalidateAll and are not added again on later updates.
        if ((dirtyFlags & 0x4L) != 0) {
                android.view.View view = this.btnConfirm;
            com.velviria.almanac.expansion.BindingExpansion.setBackground(view, androidx.appcompat.content.res.AppCompatResources.getDrawable(view.getContext(), R.drawable.ripple_round), null);
            com.velviria.almanac.expansion.BindingExpansion.setItemDecoration(this.itemListView, DisplayUtils.DefaultFactory.create(0f, 24f));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Example: setItemList alone gives 0x2; 0x2 & 0x7 is nonzero, so only this call runs,
            // with whatever adapter is currently set, which may still be null.
            com.velviria.almanac.expansion.BindingExpansion.bindItems(this.itemListView, adapter, itemList, null);
        }
    }

     /* flag mapping
        flag 0 (0x1L): adapter
        flag 1 (0x2L): itemList
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
