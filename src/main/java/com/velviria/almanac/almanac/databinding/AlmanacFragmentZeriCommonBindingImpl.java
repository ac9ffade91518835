/*
 * Binds one RecyclerView to a ZeRiCommonVm and a BaseMultiTypeAdapter. Setters mark dirty bits and
 * request a rebind, and the vm's itemList LiveData is observed as local field 0. executeBindings
 * then passes the view, the adapter and the list's current value to BindingExpansion.o. A single
 * long of dirty bits, guarded by synchronized(this), is the state shared by the setters, the
 * change callback and the binding pass.
 */
package com.velviria.almanac.almanac.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velviria.almanac.almanac.BindingVariableIds;

public class AlmanacFragmentZeriCommonBindingImpl extends AlmanacFragmentZeriCommonBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    // flag mapping
    //        flag  0 (0x1L): vm.itemList
    //        flag  1 (0x2L): vm
    //        flag  2 (0x4L): adapter
    //        flag  3 (0x8L): null
    // end
    private long mDirtyFlags = 0xffffffffffffffffL;
    
    public AlmanacFragmentZeriCommonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 1 view. With no includes and no id map, index 0 of the array is the
        // RecyclerView handed to the other constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private AlmanacFragmentZeriCommonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, matching the single LiveData slot registered at index 0
        // in executeBindings.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[0]
            );
        this.rvContent.setTag(null);
        // Stores this binding on the root view after the RecyclerView's tag has been reset to
        // null.
        setRootTag(root);
        // Runs last, so the first binding pass sees every field already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so earlier bits are replaced by 0x8, which still passes the
            // 0xf test in executeBindings and forces a full pass.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true while any bit is set, including the 0x8 from invalidateAll, until
            // executeBindings clears the bits.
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
            setVm((com.velviria.almanac.almanac.zeri.vm.ZeRiCommonVm) variable);
        }
        else if (BindingVariableIds.adapter == variableId) {
            setAdapter((com.velviria.almanac.base.adapter.BaseMultiTypeAdapter) variable);
        }
        else {
            // An unknown id returns false, so the caller can tell that the variable does not
            // belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.velviria.almanac.almanac.zeri.vm.ZeRiCommonVm Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // ORs in 0x2, so flags of 0 become 0x2. That is nonzero against 0xf, so the next pass
            // re-reads vm.itemList and re-registers its observer.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariableIds.vm);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable com.velviria.almanac.base.adapter.BaseMultiTypeAdapter Adapter) {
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
                return onChangeVmItemList((androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Object>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmItemList(androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Object>> VmItemList, int fieldId) {
        // Only a whole-object change (_all) sets flag 0x1 and returns true to ask for a rebind.
        // Any other field id is ignored.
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
        // The bits are copied and cleared under the lock, so a setter that runs during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<java.lang.Object> vmItemListJavaUtilListJavaLangObject = null;
        androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Object>> vmItemList = null;
        com.velviria.almanac.almanac.zeri.vm.ZeRiCommonVm vm = mVm;
        com.velviria.almanac.base.adapter.BaseMultiTypeAdapter adapter = mAdapter;

        // Every flag is inside the 0xf mask, so a change to any one of vm, adapter or itemList
        // re-reads everything.
        if ((dirtyFlags & 0xfL) != 0) {



                if (vm != null) {
                    // read vm.itemList
                    vmItemList = vm.getItemList();
                }
                // Runs even when vm is null. Registering null in slot 0 drops the earlier LiveData
                // observer.
                updateLiveDataRegistration(0, vmItemList);


                if (vmItemList != null) {
                    // read vm.itemList.getValue()
                    vmItemListJavaUtilListJavaLangObject = vmItemList.getValue();
                }
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // Called on every pass that had any dirty bit. With no vm or no LiveData, the list
            // argument is null.
            com.velviria.almanac.expansion.BindingExpansion.o(this.rvContent, adapter, vmItemListJavaUtilListJavaLangObject, null);
        }
    }
}
