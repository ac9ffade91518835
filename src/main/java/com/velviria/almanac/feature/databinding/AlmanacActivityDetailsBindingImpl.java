/*
 * Data binding for the details activity layout, wiring the view model's item list and an adapter
 * into a RecyclerView. Setters and LiveData changes set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits, re-reads the LiveData when the view model or
 * its list changed, and passes the adapter and the list to BindingExpansion.setAdapterData. The
 * tab layout and title bar are only exposed as views, with no bound values.
 */
package com.velviria.almanac.feature.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.velviria.almanac.almanac.BR;

public class AlmanacActivityDetailsBindingImpl extends AlmanacActivityDetailsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array: tabLayout to slot 2 and titleBar to slot 3.
     * Slot 1 holds the RecyclerView and slot 0 the root.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.velviria.almanac.feature.R.id.tabLayout, 2);
        sViewsWithIds.put(com.velviria.almanac.feature.R.id.titleBar, 3);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;

    public AlmanacActivityDetailsBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Four slots are collected from the view tree before the private constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AlmanacActivityDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: the one item-list LiveData, tracked as
        // field 0.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            , (com.velviria.almanac.widget.AppThemeTitleBar) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvContent.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first binding pass runs in full.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites the flags rather than adding bits, replacing the all-ones
                // starting value. Flag 0x8 stands for a full rebind.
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
        if (BR.adapter == variableId) {
            setAdapter((com.drakeet.multitype.MultiTypeAdapter) variable);
        }
        else if (BR.vm == variableId) {
            setVm((com.velviria.almanac.feature.almanac.vm.AlmanacDetailsVm) variable);
        }
        else {
            // Unknown ids are refused by returning false, so callers can tell the variable was not
            // set.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter(@androidx.annotation.Nullable com.drakeet.multitype.MultiTypeAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    @Override
    public void setVm(@androidx.annotation.Nullable com.velviria.almanac.feature.almanac.vm.AlmanacDetailsVm Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onVmItemsList((androidx.lifecycle.MutableLiveData<java.util.List<?>>) object, fieldId);
        }
        return false;
    }
    private boolean onVmItemsList(androidx.lifecycle.MutableLiveData<java.util.List<?>> VmItemsList, int fieldId) {
        // Only a whole-object change notice marks the list dirty; any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are taken and cleared under the lock, so changes made during the pass set
            // fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.drakeet.multitype.MultiTypeAdapter adapter = mAdapter;
        com.velviria.almanac.feature.almanac.vm.AlmanacDetailsVm vm = mVm;
        java.util.List<?> vmItemsListValue = null;

        // 0xd covers the list, the view model and a full rebind, so an adapter-only change skips
        // this block.
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.lifecycle.MutableLiveData<java.util.List<?>> vmItemsList = null;
            if (vm != null) {
                vmItemsList = vm.getItemsList();
            }
            // Registering as local field 0 moves the observation to the current LiveData. As a
            // result, a replaced view model's old list stops triggering rebinds.
            updateLiveDataRegistration(0, vmItemsList);
            if (vmItemsList != null) {
                vmItemsListValue = vmItemsList.getValue();
            }
        }

        // 0xf matches any of the four flags.
        if ((dirtyFlags & 0xfL) != 0) {
            com.velviria.almanac.expansion.BindingExpansion.setAdapterData(this.rvContent, adapter, vmItemsListValue, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vmItemsList
        flag 1 (0x2L): adapter
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
    flag mapping end*/
}
