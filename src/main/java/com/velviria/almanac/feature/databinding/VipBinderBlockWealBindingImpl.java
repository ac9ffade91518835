/*
 * Binds an AdBlockModel and a BaseMultiTypeAdapter to a block with a title and a RecyclerView.
 * setAdapter sets bit 0x1, setData sets 0x2 and invalidateAll sets 0x4, and each then requests a
 * rebind; executeBindings later takes and clears the bits under the lock. The title is refreshed
 * when data or a full refresh is pending, and the adapter with the data's adList goes to the
 * RecyclerView on any pending bit. A value built from 10f and 10f is applied to the list only on a
 * full refresh.
 */
package com.velviria.almanac.feature.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import util.DisplayUtils;

import almanac.binding.BindingIds;

public  class VipBinderBlockWealBindingImpl extends VipBinderBlockWealBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout clRoot;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView rvBlock;

    public VipBinderBlockWealBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings expects 3 views: index 0 is the root, index 1 the title passed to the
        // superclass, and index 2 the RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private VipBinderBlockWealBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.clRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.clRoot.setTag(null);
        this.rvBlock = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.rvBlock.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // This overwrites the all-ones initializer with 0x4, so the first pass runs every branch
        // of executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (BindingIds.adapter == variableId) {
            setAdapter((com.velviria.almanac.base.adapter.BaseMultiTypeAdapter) variable);
        }
        else if (BindingIds.data == variableId) {
            setData((oms.mmc.repository.dto.model.AdBlockModel) variable);
        }
        else {
            variableSet = false;
        }
            // An unknown id returns false and stores nothing.
            return variableSet;
    }

    @Override
    public void setAdapter(@Nullable com.velviria.almanac.base.adapter.BaseMultiTypeAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.adapter);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable oms.mmc.repository.dto.model.AdBlockModel Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
            mDirtyFlags = 0;
        }
        com.velviria.almanac.base.adapter.BaseMultiTypeAdapter adapter = mAdapter;
        oms.mmc.repository.dto.model.AdBlockModel data = mData;
        java.lang.String dataTitle = null;
        // Both locals start as null, so with null data the list call receives a null list and the
        // title is set to null.
        java.util.List<oms.mmc.repository.dto.model.AdContentModel> dataAdList = null;

        if ((dirtyFlags & 0x7L) != 0) {

            // Only new data or a full refresh re-reads the title; an adapter change alone (0x1)
            // gives 0 here and skips it.
            if ((dirtyFlags & 0x6L) != 0) {


                if (data != null) {
                    // read data.title
                    dataTitle = data.getTitle();
                }
            }


                // The list is read outside the 0x6 check because the 0x7 call below needs the
                // current list even when only the adapter changed.
                if (data != null) {
                    // read data.adList
                    dataAdList = data.getAdList();
                }
        }
        // Example: after construction the bits are 0x4, and setAdapter then setData raise them to
        // 0x7, so all three calls run. A later setAdapter alone gives 0x1, so only the list call
        // runs, with the new adapter and the list read again from the current data.
        if ((dirtyFlags & 0x4L) != 0) {

            com.velviria.almanac.expansion.BindingExpansion.p(this.rvBlock, DisplayUtils.DefaultFactory.create(10f, 10f));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            com.velviria.almanac.expansion.BindingExpansion.o(this.rvBlock, adapter, dataAdList, null);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, dataTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
