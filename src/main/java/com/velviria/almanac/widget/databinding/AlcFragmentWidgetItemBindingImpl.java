/*
 * Drives the item layout's status view and widget list from a view model's pull state and item
 * list and a separately set adapter. Setters and LiveData callbacks mark bits in mDirtyFlags under
 * the lock (0x1 pull state, 0x2 item list, 0x4 view model, 0x8 adapter, 0x10 full) and request a
 * rebind. executeBindings snapshots and clears the mask, then rebinds the status view for 0x15 and
 * the list for 0x1e.
 */
package com.velviria.almanac.widget.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velviria.almanac.almanac.BR;

import almanac.state.ViewState;

public class AlcFragmentWidgetItemBindingImpl extends AlcFragmentWidgetItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1L;

    public AlcFragmentWidgetItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: index 0 is the status view and index 1 is the list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private AlcFragmentWidgetItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.galravan.widget.multiple.MultipleStatusView) bindings[0]
            );
        this.rvWidgets.setTag(null);
        this.stateView.setTag(null);
        setRootTag(root);
        // Sets 0x10 so the first pass binds both views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones mask with only the full-invalidation bit.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit, including one set during a pass, counts as pending.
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
            setVm((com.velviria.almanac.widget.vm.WidgetViewModel) variable);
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
    public void setVm(@Nullable com.velviria.almanac.widget.vm.WidgetViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Covered by both view masks, so a new view model rebinds both the status view and the
            // list.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable com.velviria.almanac.base.adapter.BaseMultiTypeAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // For example, a mask of 0x8 rebinds only the list, because 0x8 & 0x15 is zero.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmPullState((androidx.lifecycle.MutableLiveData<ViewState>) object, fieldId);
            case 1 :
                return onChangeVmItemList((androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Object>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmPullState(androidx.lifecycle.MutableLiveData<ViewState> VmPullState, int fieldId) {
        // Only the whole-object id marks a change; any other field id returns false and causes no
        // rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmItemList(androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Object>> VmItemList, int fieldId) {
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
            // Clearing at once lets changes that arrive mid-pass set bits that the next pass picks
            // up.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velviria.almanac.widget.vm.WidgetViewModel Vm = mVm;
        ViewState VmPullStateGet = null;
        androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Object>> VmItemList = null;
        com.velviria.almanac.base.adapter.BaseMultiTypeAdapter adapter = mAdapter;
        java.util.List<java.lang.Object> VmItemListGet = null;
        androidx.lifecycle.MutableLiveData<ViewState> VmPullState = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x15L) != 0) {
                    if (Vm != null) {
                        // read Vm.pullState
                        VmPullState = Vm.getPullState();
                    }
                    // A null view model registers null here, removing any observer from slot 0.
                    updateLiveDataRegistration(0, VmPullState);


                    if (VmPullState != null) {
                        // read Vm.pullState.get()
                        VmPullStateGet = VmPullState.getValue();
                    }
            }
            if ((dirtyFlags & 0x1eL) != 0) {
                    if (Vm != null) {
                        // read Vm.itemList
                        VmItemList = Vm.getItemList();
                    }
                    updateLiveDataRegistration(1, VmItemList);


                    // An empty LiveData leaves the list value null when it is handed to
                    // bindRecyclerView.
                    if (VmItemList != null) {
                        // read Vm.itemList.get()
                        VmItemListGet = VmItemList.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x1eL) != 0) {

            com.velviria.almanac.expansion.BindingExpansion.bindRecyclerView(this.rvWidgets, adapter, VmItemListGet, null);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // Runs for pull state, view model or full changes; the two trailing arguments are
            // null.
            com.velviria.almanac.expansion.BindingExpansion.bindViewState(this.stateView, VmPullStateGet, null, null);
        }
    }
}
