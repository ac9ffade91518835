/*
 * Drives two RecyclerViews inside a LinearLayout root: index 1 shows titles and index 2 shows body
 * items. Each of the four setters stores its value, sets its own dirty bit and requests a rebind.
 * executeBindings takes and clears the bits under a lock, then refreshes each pair independently.
 * It sets the adapter on its RecyclerView through BindingExpansion.setAdapterData, then pushes the
 * list with resetNotify. A change to the title pair never touches the body pair, and the reverse
 * also holds.
 */
package com.velviria.almanac.feature.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.velviria.almanac.almanac.BR;

public class GarratixItemMainNewBindingImpl extends GarratixItemMainNewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    @androidx.annotation.NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView1;
    @androidx.annotation.NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView2;

    public GarratixItemMainNewBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The size 3 maps the root to index 0, the title RecyclerView to index 1 and the body
        // RecyclerView to index 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private GarratixItemMainNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // The first full pass wires both adapters and lists, even those that are still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit. It is part of both the title mask 0x1c and the
                // body mask 0x13.
                mDirtyFlags = 0x10L;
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
        // The lists are cast unchecked, so a wrong element type is not caught here. An unknown id
        // returns false.
        if (BR.bodyAdapter == variableId) {
            setBodyAdapter((com.velviria.almanac.feature.garratix.adapter.GarraTixMainNewBodyAdapter) variable);
        }
        else if (BR.bodyList == variableId) {
            setBodyList((java.util.List<com.velviria.almanac.feature.garratix.bean.GarraTixDetailX>) variable);
        }
        else if (BR.titleAdapter == variableId) {
            setTitleAdapter((com.velviria.almanac.feature.garratix.adapter.GarraTixMainNewTitleAdapter) variable);
        }
        else if (BR.titleList == variableId) {
            setTitleList((java.util.List<java.lang.String>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBodyAdapter(@androidx.annotation.Nullable com.velviria.almanac.feature.garratix.adapter.GarraTixMainNewBodyAdapter BodyAdapter) {
        // The body bits are 0x1 for the adapter and 0x2 for the list; the title bits are 0x4 and
        // 0x8.
        this.mBodyAdapter = BodyAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bodyAdapter);
        super.requestRebind();
    }

    @Override
    public void setBodyList(@androidx.annotation.Nullable java.util.List<com.velviria.almanac.feature.garratix.bean.GarraTixDetailX> BodyList) {
        this.mBodyList = BodyList;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.bodyList);
        super.requestRebind();
    }

    @Override
    public void setTitleAdapter(@androidx.annotation.Nullable com.velviria.almanac.feature.garratix.adapter.GarraTixMainNewTitleAdapter TitleAdapter) {
        this.mTitleAdapter = TitleAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.titleAdapter);
        super.requestRebind();
    }

    @Override
    public void setTitleList(@androidx.annotation.Nullable java.util.List<java.lang.String> TitleList) {
        this.mTitleList = TitleList;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.titleList);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false because no observable fields are registered. Changing the contents
        // of a list already set does not trigger a rebind, so the setter must be called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits together under the lock keeps a setter that runs mid-pass
        // from having its bit wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velviria.almanac.feature.garratix.adapter.GarraTixMainNewBodyAdapter bodyAdapter = mBodyAdapter;
        java.util.List<com.velviria.almanac.feature.garratix.bean.GarraTixDetailX> bodyList = mBodyList;
        com.velviria.almanac.feature.garratix.adapter.GarraTixMainNewTitleAdapter titleAdapter = mTitleAdapter;
        java.util.List<java.lang.String> titleList = mTitleList;

        // 0x1c is titleAdapter 0x4, titleList 0x8 and full refresh 0x10. For example, after
        // setTitleList alone the bits are 0x8: 0x8 & 0x1c is 8, so the titles refresh, while 0x8 &
        // 0x13 is 0, so the body is left untouched.
        if ((dirtyFlags & 0x1cL) != 0) {
            // The adapter is set on the view before it receives data. setAdapterData is called
            // even when titleAdapter is null, and its last two arguments are always null here.
            com.velviria.almanac.expansion.BindingExpansion.setAdapterData(this.mboundView1, titleAdapter, null, null);
            // With no adapter there is nothing to hold the list, so the title list is not
            // delivered until an adapter is set.
            if (titleAdapter != null) {
                titleAdapter.resetNotify(titleList, false);
            }
        }

        // 0x13 is bodyAdapter 0x1, bodyList 0x2 and full refresh 0x10. For example, setBodyAdapter
        // alone gives 0x1 & 0x13 = 1, so the new adapter is attached and then given the current
        // body list.
        if ((dirtyFlags & 0x13L) != 0) {
            com.velviria.almanac.expansion.BindingExpansion.setAdapterData(this.mboundView2, bodyAdapter, null, null);
            if (bodyAdapter != null) {
                // The list is passed with false as the second argument, the same as for the title
                // adapter.
                bodyAdapter.resetNotify(bodyList, false);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bodyAdapter
        flag 1 (0x2L): bodyList
        flag 2 (0x4L): titleAdapter
        flag 3 (0x8L): titleList
        flag 4 (0x10L): null
    flag mapping end*/
}
