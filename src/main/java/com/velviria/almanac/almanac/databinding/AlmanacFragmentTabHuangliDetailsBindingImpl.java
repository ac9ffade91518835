/*
 * Implements the details tab binding, whose root is a RecyclerView filled from the view model's
 * itemListData through the current adapter. Setting vm or adapter, and each itemListData emission,
 * sets a bit in mDirtyFlags and requests a rebind. executeBindings then reads and clears the bits
 * and registers the LiveData observer in slot 0 again. It then hands the current list and adapter
 * to BindingExpansion.bindItems.
 */
package com.velviria.almanac.almanac.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velviria.almanac.almanac.BindingVariableIds;

public class AlmanacFragmentTabHuangliDetailsBindingImpl extends AlmanacFragmentTabHuangliDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view needs a fixed slot, so mapBindings locates the one bound view, the root, by its
        // binding tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView0;
    // dirty bits: 0x1 vm.itemListData, 0x2 vm, 0x4 adapter, 0x8 initial binding
    private long mDirtyFlags = -1L;

    public AlmanacFragmentTabHuangliDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private AlmanacFragmentTabHuangliDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            );
        // The root itself is the bound list, so no view is passed up to the base class.
        this.mboundView0 = (androidx.recyclerview.widget.RecyclerView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves only the initial-binding bit set, so the first pass binds the list even before vm
        // or adapter is given.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingVariableIds.vm == variableId) {
            setVm((com.velviria.almanac.almanac.vm.HuangLiDetailsVm) variable);
        }
        else if (BindingVariableIds.adapter == variableId) {
            setAdapter((oms.mmc.fast.multitype.RAdapter) variable);
        }
        else {
            // Unrecognized ids return false and change nothing. A wrong-typed value for a known id
            // throws from the cast.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.velviria.almanac.almanac.vm.HuangLiDetailsVm Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariableIds.vm);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable oms.mmc.fast.multitype.RAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariableIds.adapter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmItemListData((androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Object>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmItemListData(androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Object>> VmItemListData, int fieldId) {
        // LiveData emissions arrive as _all. Only those set bit 0x1 and return true, so the
        // library schedules a rebind.
        if (fieldId == BindingVariableIds._all) {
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
            // Taking and zeroing the bits under the lock keeps changes made during binding for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velviria.almanac.almanac.vm.HuangLiDetailsVm vm = mVm;
        java.util.List<java.lang.Object> vmItemListDataGetValue = null;
        oms.mmc.fast.multitype.RAdapter adapter = mAdapter;

        // Mask 0xf covers every bit, so any change reads the list again and rebinds. With vm null,
        // the list passed on is null.
        if ((dirtyFlags & 0xfL) != 0) {


            // read vm.itemListData
            androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Object>> vmItemListData = null;
            // read vm.itemListData.getValue()
            if (vm != null) {
                // read vm.itemListData
                vmItemListData = vm.getItemListData();
            }

            // Moves observation to the current itemListData, or stops observing when it is null,
            // so emissions from a replaced view model no longer trigger rebinds.
            updateLiveDataRegistration(0, vmItemListData);


            if (vmItemListData != null) {
                // read vm.itemListData.getValue()
                vmItemListDataGetValue = vmItemListData.getValue();
            }
        }
        if ((0xfL & dirtyFlags) != 0) {
            com.velviria.almanac.expansion.BindingExpansion.bindItems(this.mboundView0, adapter, vmItemListDataGetValue, (java.lang.Boolean) true);
        }
    }
}
