/*
 * Binds the view model's item list to the RecyclerView and its pull state to the status view.
 * setVm, setAdapter, LiveData callbacks and invalidateAll only set bits in mDirtyFlags and request
 * a rebind. executeBindings later clears those bits under the lock and updates just the views
 * whose inputs are flagged.
 */
package com.velviria.almanac.feature.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.velviria.almanac.expansion.BindingExpansion;
import com.velviria.almanac.feature.R;

import com.velviria.almanac.almanac.BR;
import almanac.state.ViewState;

import java.util.List;

public class VipFmVipDetailBindingImpl extends VipFmVipDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // actionBar has no binding expressions, so it is found by id and put at index 3 of the
        // bindings array; its tag is not cleared below.
        sViewsWithIds.put(R.id.actionBar, 3);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView2;

    public VipFmVipDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects 4 views, indices 0 to 3, from the root's binding tags and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private VipFmVipDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves observable slot 0 for the item list and slot 1 for the pull state,
        // matching onFieldChange.
        super(bindingComponent, root, 2
            , (com.velviria.almanac.widget.AppThemeTitleBar) bindings[3]
            , (com.galravan.widget.multiple.MultipleStatusView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        this.stateView.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit 0x10 so the first pass binds both views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Both update masks in executeBindings, 0x1d and 0x16, include 0x10, so assigning
                // it alone refreshes everything.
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
        if (BR.vm == variableId) {
            setVm((com.velviria.almanac.feature.vip.vm.VipDetailVM) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((com.velviria.almanac.base.adapter.BaseMultiTypeAdapter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable com.velviria.almanac.feature.vip.vm.VipDetailVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // The vm bit 0x4 is in both masks 0x1d and 0x16, so a new view model re-reads and
            // re-registers both LiveData.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable com.velviria.almanac.base.adapter.BaseMultiTypeAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // The adapter bit 0x8 is only in 0x1d, so a new adapter re-binds just the list.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. A true return lets the
        // base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmItemListData((androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Object>>) object, fieldId);
            case 1 :
                return onChangeVmPullState((androidx.lifecycle.MutableLiveData<ViewState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmItemListData(androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Object>> VmItemListData, int fieldId) {
        // Only BR._all, the id that LiveData changes arrive with, marks the item list dirty with
        // bit 0x1.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPullState(androidx.lifecycle.MutableLiveData<ViewState> VmPullState, int fieldId) {
        if (fieldId == BR._all) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the same lock the setters use means bits set during this pass survive
            // for the next one.
            mDirtyFlags = 0;
        }
        com.velviria.almanac.feature.vip.vm.VipDetailVM vm = mVm;
        com.velviria.almanac.base.adapter.BaseMultiTypeAdapter adapter = mAdapter;
        List<Object> vmItemListDataGetValue = null;
        ViewState vmPullStateGetValue = null;

        // 0x1f is every flag, so the reads are skipped only when nothing is dirty.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x1d is item list 0x1, vm 0x4, adapter 0x8 or full refresh 0x10. Example: an
            // emission from the list sets 0x1 and re-binds only the RecyclerView.
            if ((dirtyFlags & 0x1dL) != 0) {

                    // read vm.itemListData
                    LiveData<List<Object>> vmItemListData = null;
                    if (vm != null) {
                        vmItemListData = vm.getItemListData();
                    }
                // A null view model registers null here, dropping the observer on any earlier view
                // model's list.
                updateLiveDataRegistration(0, vmItemListData);

                    // read vm.itemListData.getValue()
                    if (vmItemListData != null) {
                        vmItemListDataGetValue = vmItemListData.getValue();
                    }
            }
            // 0x16 is pull state 0x2, vm 0x4 or full refresh 0x10, so a new adapter, 0x8, does not
            // reach the status view.
            if ((dirtyFlags & 0x16L) != 0) {

                    // read vm.pullState
                    LiveData<ViewState> vmPullState = null;
                    if (vm != null) {
                        vmPullState = vm.getPullState();
                    }
                updateLiveDataRegistration(1, vmPullState);

                    // read vm.pullState.getValue()
                    if (vmPullState != null) {
                        vmPullStateGetValue = vmPullState.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1dL) != 0) {
            // api target 1

            BindingExpansion.bindItems(this.mboundView2, adapter, vmItemListDataGetValue, null);
        }
        // bindState gets the current ViewState, or null when there is no view model or the
        // LiveData holds no value, plus two nulls passed as they are.
        if ((dirtyFlags & 0x16L) != 0) {
            // api target 1

            BindingExpansion.bindState(this.stateView, vmPullStateGetValue, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.itemListData
        flag 1 (0x2L): vm.pullState
        flag 2 (0x4L): vm
        flag 3 (0x8L): adapter
        flag 4 (0x10L): null
    flag mapping end*/
}
