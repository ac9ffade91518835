/*
 * Drives the course main screen: a RecyclerView fed by an adapter and the vm's item list, plus a
 * status view that follows the vm's pull state. Setters and LiveData callbacks set bits in
 * mDirtyFlags and request a rebind. executeBindings clears the bits under the lock, refreshes only
 * the affected values and observer registrations, then applies them. The layout manager is bound
 * only on a full invalidate, while list and state bindings also follow vm, adapter and LiveData
 * changes.
 */
package com.velviria.almanac.feature.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velviria.almanac.expansion.BindingExpansion;

import almanac.binding.BindingIds;

import almanac.state.ViewState;

public class CourseActivityMainBindingImpl extends CourseActivityMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the title bar needs an id entry (slot 3); the other bound views are found by their
        // binding tags.
        sViewsWithIds.put(com.velviria.almanac.feature.R.id.titleBar, 3);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView2;

    public CourseActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4-slot array holds root at 0, the status view at 1, the RecyclerView at 2 and the
        // title bar at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CourseActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed slots: 0 for vm.itemListData and 1 for vm.pullState.
        super(bindingComponent, root, 2
            , (com.galravan.widget.multiple.MultipleStatusView) bindings[1]
            , (com.velviria.almanac.widget.AppThemeTitleBar) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        this.stateView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is flag 4, present in 0x1d, 0x16 and the layout-manager mask, so a full
                // invalidate rebinds everything.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts vm and adapter; any other variable id returns false.
        if (BindingIds.vm == variableId) {
            setVm((com.velviria.almanac.feature.course.vm.CourseMainVm) variable);
        }
        else if (BindingIds.adapter == variableId) {
            setAdapter((com.velviria.almanac.base.adapter.BaseMultiTypeAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.velviria.almanac.feature.course.vm.CourseMainVm Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x4 falls in both 0x1d and 0x16, so replacing vm refreshes both the list and the
            // state view.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.vm);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable com.velviria.almanac.base.adapter.BaseMultiTypeAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // 0x8 lies only in 0x1d, so a new adapter re-reads the item list and rebinds the
            // RecyclerView, leaving the state view untouched.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingIds.adapter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateLiveDataRegistration calls: 0 is the item list and 1 is the
        // pull state.
        switch (localFieldId) {
            case 0 :
                return onChangeVmItemListData((androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Object>>) object, fieldId);
            case 1 :
                return onChangeVmPullState((androidx.lifecycle.MutableLiveData<ViewState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmItemListData(androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Object>> VmItemListData, int fieldId) {
        // Only whole-value changes mark the list dirty; true makes the base class schedule a
        // rebind.
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPullState(androidx.lifecycle.MutableLiveData<ViewState> VmPullState, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock so that changes landing during this pass trigger
        // another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<java.lang.Object> vmItemListDataGetValue = null;
        com.velviria.almanac.feature.course.vm.CourseMainVm vm = mVm;
        androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Object>> vmItemListData = null;
        ViewState vmPullStateGetValue = null;
        com.velviria.almanac.base.adapter.BaseMultiTypeAdapter adapter = mAdapter;
        androidx.lifecycle.MutableLiveData<ViewState> vmPullState = null;

        if ((dirtyFlags & 0x1fL) != 0) {


                // 0x1d is itemListData (0x1), vm (0x4), adapter (0x8) and full invalidate (0x10);
                // a pullState-only change (0x2) skips the list.
                if ((dirtyFlags & 0x1dL) != 0) {
                        if (vm != null) {
                            // read vm.itemListData
                            vmItemListData = vm.getItemListData();
                        }
                        // Registering null when vm is null releases the previous list observer.
                        updateLiveDataRegistration(0, vmItemListData);


                        if (vmItemListData != null) {
                            // read vm.itemListData.getValue()
                            vmItemListDataGetValue = vmItemListData.getValue();
                        }
                }
                // 0x16 is pullState (0x2), vm (0x4) and full invalidate (0x10).
                if ((dirtyFlags & 0x16L) != 0) {
                        if (vm != null) {
                            // read vm.pullState
                            vmPullState = vm.getPullState();
                        }
                        updateLiveDataRegistration(1, vmPullState);


                        if (vmPullState != null) {
                            // read vm.pullState.getValue()
                            vmPullStateGetValue = vmPullState.getValue();
                        }
                }
        }
        // Runs only on a full invalidate, such as the first bind from the constructor, because
        // nothing else sets bit 0x10.
        if ((dirtyFlags & 0x10L) != 0) {
            BindingExpansion.bindLayoutManager(this.mboundView2, null);
        }
        if ((dirtyFlags & 0x1dL) != 0) {
            // Passes the current adapter with the list value, which is null when vm or its
            // LiveData is missing.
            BindingExpansion.bindAdapter(this.mboundView2, adapter, vmItemListDataGetValue, null);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            // The state view gets a null state when no vm is set; the last two arguments are fixed
            // to null for this layout.
            BindingExpansion.bindStateView(this.stateView, vmPullStateGetValue, null, null);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.itemListData
        flag 1 (0x2L): vm.pullState
        flag 2 (0x4L): vm
        flag 3 (0x8L): adapter
        flag 4 (0x10L): null
    flag mapping end*/
}
