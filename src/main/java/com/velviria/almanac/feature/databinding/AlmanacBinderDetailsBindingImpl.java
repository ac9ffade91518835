/*
 * Binds one AlmanacAnalyzeData object and two RAdapter instances onto a layout made of a root
 * LinearLayout, two TextViews, two RecyclerViews and a separately mapped tvMore view. Each setter
 * stores its value, sets its own bit in mDirtyFlags, notifies property listeners and requests a
 * rebind. executeBindings later takes and clears those bits under the object lock and refreshes
 * only the views whose inputs changed. The constructor finishes with invalidateAll, so the first
 * pass binds every view, and nothing observable is tracked, so views change only through the
 * setters.
 */
package com.velviria.almanac.feature.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.velviria.almanac.almanac.BR;

public class AlmanacBinderDetailsBindingImpl extends AlmanacBinderDetailsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // tvMore has no binding expression, so it is found by its id; the value 5 is its slot in
        // the bindings array and must match bindings[5] in the constructor.
        sViewsWithIds.put(com.velviria.almanac.feature.R.id.tvMore, 5);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    @androidx.annotation.NonNull
    private final android.widget.TextView mboundView1;
    @androidx.annotation.NonNull
    private final android.widget.TextView mboundView2;
    @androidx.annotation.NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView3;
    @androidx.annotation.NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView4;

    public AlmanacBinderDetailsBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 6 is the size of the bindings array that mapBindings fills, covering slots 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AlmanacBinderDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the superclass there are no observable local fields to watch, which is why
        // onFieldChange never has work to do.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to locate this view, so the view no longer carries
        // that binding marker.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.recyclerview.widget.RecyclerView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.recyclerview.widget.RecyclerView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills all views even if no setter is
        // ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is not tied to any variable; it is present in all three masks used by
                // executeBindings (0xa, 0xb and 0xe), so this single bit forces every block to
                // run.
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Each known id is cast to its setter's type; an id not matched here returns false so the
        // caller can tell the variable does not belong to this layout.
        if (BR.adapter == variableId) {
            setAdapter((oms.mmc.fast.multitype.RAdapter) variable);
        }
        else if (BR.data == variableId) {
            setData((almanac.model.AlmanacAnalyzeData) variable);
        }
        else if (BR.pageAdapter == variableId) {
            setPageAdapter((oms.mmc.fast.multitype.RAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter(@androidx.annotation.Nullable oms.mmc.fast.multitype.RAdapter Adapter) {
        // The field is written before the flag is set, so a rebind triggered by the flag always
        // reads the new value.
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    @Override
    public void setData(@androidx.annotation.Nullable almanac.model.AlmanacAnalyzeData Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    public void setPageAdapter(@androidx.annotation.Nullable oms.mmc.fast.multitype.RAdapter PageAdapter) {
        this.mPageAdapter = PageAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.pageAdapter);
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
            // Copying and clearing under the lock means a setter called while this pass runs sets
            // a fresh bit for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        oms.mmc.fast.multitype.RAdapter adapter = mAdapter;
        almanac.model.AlmanacAnalyzeData data = mData;
        oms.mmc.fast.multitype.RAdapter pageAdapter = mPageAdapter;

        // 0xa matches data (0x2) or the full-rebind bit (0x8); a change to either adapter alone
        // leaves the two texts untouched. When data is null both texts are set to null.
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, data != null ? data.getTabText() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, data != null ? data.getDescription() : null);
        }

        // 0xb matches adapter, data or the full-rebind bit; for example, after only setAdapter the
        // flags are 0x1, so 0x1 & 0xa is 0 and the texts are skipped, 0x1 & 0xb is 1 so this list
        // rebinds, and 0x1 & 0xe is 0 so the second list is skipped.
        if ((dirtyFlags & 0xbL) != 0) {
            com.velviria.almanac.expansion.BindingExpansion.setAdapterData(this.mboundView3, adapter, data != null ? data.getData() : null, null);
        }

        // 0xe matches pageAdapter, data or the full-rebind bit; with data null the ad-block list
        // is passed as null.
        if ((dirtyFlags & 0xeL) != 0) {
            com.velviria.almanac.expansion.BindingExpansion.setAdapterData(this.mboundView4, pageAdapter, data != null ? data.getAdBlocks() : null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): adapter
        flag 1 (0x2L): data
        flag 2 (0x4L): pageAdapter
        flag 3 (0x8L): null
    flag mapping end*/
}
