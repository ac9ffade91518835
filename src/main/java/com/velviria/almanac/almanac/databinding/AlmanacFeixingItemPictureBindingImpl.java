/*
 * Turns the adapter and data variables of the almanac_feixing_item_picture layout into view
 * updates. Each setter stores a value, sets a bit in mDirtyFlags under the object lock and
 * requests a rebind. executeBindings later takes and clears the bits and refreshes only the views
 * whose inputs changed. The title text view shows the data title framed by dots. The RecyclerView
 * receives a layout manager once, then gets the adapter and the model's ad list whenever either
 * variable changes.
 */
package com.velviria.almanac.almanac.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velviria.almanac.almanac.R;
import com.velviria.almanac.almanac.BindingVariableIds;

public class AlmanacFeixingItemPictureBindingImpl extends AlmanacFeixingItemPictureBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.ViewIds.tv_more, 3);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;

    public AlmanacFeixingItemPictureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the size of the bindings array: root at 0, title text view at 1, rvImage at 2
        // and tvMore at 3, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AlmanacFeixingItemPictureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Tags are cleared after mapping so the bound views carry no binding tag; setRootTag then
        // marks the root as belonging to this binding.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.rvImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so only the initial-binding bit remains; that bit
                // counts for every expression because each mask executeBindings tests includes
                // 0x4.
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
        // Returns false for any ID other than adapter or data, so callers can tell the variable
        // does not belong to this layout.
        if (BindingVariableIds.adapter == variableId) {
            setAdapter((com.velviria.almanac.base.adapter.BaseMultiTypeAdapter) variable);
        }
        else if (BindingVariableIds.data == variableId) {
            setData((oms.mmc.repository.dto.model.AdBlockModel) variable);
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
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariableIds.adapter);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable oms.mmc.repository.dto.model.AdBlockModel Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariableIds.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step means a setter that runs during binding
        // leaves its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velviria.almanac.base.adapter.BaseMultiTypeAdapter adapter = mAdapter;
        oms.mmc.repository.dto.model.AdBlockModel data = mData;
        java.util.List adList = null;
        java.lang.String stringValueQutoDot = null;
        java.lang.String data2TitleStringQutoDot = null;
        java.lang.String data2Title = null;

        if ((dirtyFlags & 0x7L) != 0) {



                // Text is rebuilt only for data or initial changes: with a title of Tips the view
                // shows "· Tips ·".
                if ((dirtyFlags & 0x6L) != 0) {
                        if (data != null) {
                            // read data.title
                            data2Title = data.getTitle();
                        }
                        // read "· " + data.title
                        data2TitleStringQutoDot = "· " + data2Title;
                        // read "· " + data.title + " ·"
                        stringValueQutoDot = data2TitleStringQutoDot + " ·";
                }
                if (data != null) {
                    // read data.adList
                    adList = data.getAdList();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, stringValueQutoDot);
        }
        // Only the initial pass (bit 0x4) sets the layout manager; a later setAdapter alone gives
        // flags 0x1, which skips this and the text update but still rebinds items.
        if ((dirtyFlags & 0x4L) != 0) {
            // only on the first binding
            com.velviria.almanac.expansion.BindingExpansion.bindLayoutManager(this.rvImage, null);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // adList stays null when data is null, so null is passed as the list.
            com.velviria.almanac.expansion.BindingExpansion.bindAdapterItems(this.rvImage, adapter, adList, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): adapter
        flag 1 (0x2L): data
        flag 2 (0x4L): initial binding
    flag mapping end*/
}
