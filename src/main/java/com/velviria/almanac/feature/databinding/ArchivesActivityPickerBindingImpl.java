/*
 * Connects ArchivesPickerVm's three LiveData values and a BaseMultiTypeAdapter to the confirm
 * button, the item list, the refresh layout and the status view. Setters and LiveData change
 * callbacks each set a bit in mDirtyFlags and request a rebind. executeBindings takes the bits,
 * re-reads and re-registers only the affected LiveData, then updates the matching views. Bit 0x20,
 * set by invalidateAll, runs the one-time button and list setup. Clicks on the confirm button come
 * back through _internalCallbackOnClick to the view model.
 */
package com.velviria.almanac.feature.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velviria.almanac.feature.R;

public class ArchivesActivityPickerBindingImpl extends ArchivesActivityPickerBinding implements almanac.callback.ClickDispatcher.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ArchivesActivityPickerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * Slots map as follows: 0 the root LinearLayout, 1 stateView, 2 smartRefresh, 3 rvItems, 4
     * btnConfirm, 5 titleBar. The 3 passed on reserves local field ids 0 to 2 for the observed
     * LiveData.
     */
    private ArchivesActivityPickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            , (com.galravan.widget.multiple.MultipleStatusView) bindings[1]
            , (com.velviria.almanac.widget.AppThemeTitleBar) bindings[5]
            );
        this.btnConfirm.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvItems.setTag(null);
        this.smartRefresh.setTag(null);
        this.stateView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new almanac.callback.ClickDispatcher(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x20. Every mask in executeBindings includes it, so a full pass
                // re-reads all three LiveData and sets every view.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit from a setter, a LiveData change or invalidateAll is still
            // unconsumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a variable id to its typed setter and returns false for ids this layout does not
        // declare; a value of the wrong type fails at the cast.
        boolean variableSet = true;
        if (almanac.binding.BindingIds.vm == variableId) {
            setVm((com.velviria.almanac.feature.archives.vm.ArchivesPickerVm) variable);
        }
        else if (almanac.binding.BindingIds.adapter == variableId) {
            setAdapter((com.velviria.almanac.base.adapter.BaseMultiTypeAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.velviria.almanac.feature.archives.vm.ArchivesPickerVm Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x8 is in all three LiveData masks. A new view model therefore makes the next
            // pass fetch each LiveData again and move its observer to the new instance; with null,
            // all three observers are dropped.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(almanac.binding.BindingIds.vm);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable com.velviria.almanac.base.adapter.BaseMultiTypeAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Bit 0x10 reaches only the 0x3a branch, which rebinds rvItems with the new adapter
            // and also re-reads and re-registers itemListData.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(almanac.binding.BindingIds.adapter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the updateLiveDataRegistration calls: 0 is isMultipleModel, 1
        // itemListData and 2 pullState. A true result tells ViewDataBinding to schedule a rebind;
        // any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmIsMultipleModel((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmItemListData((androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Object>>) object, fieldId);
            case 2 :
                return onChangeVmPullState((androidx.lifecycle.MutableLiveData<almanac.state.ViewState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmIsMultipleModel(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsMultipleModel, int fieldId) {
        // Only the LiveData value-change id counts. Bit 0x1 sends the next pass through the 0x29
        // branch to refresh btnConfirm's visibility.
        if (fieldId == almanac.binding.BindingIds.liveData) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmItemListData(androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Object>> VmItemListData, int fieldId) {
        // Bit 0x2 makes the next pass re-read the list and rebind rvItems.
        if (fieldId == almanac.binding.BindingIds.liveData) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPullState(androidx.lifecycle.MutableLiveData<almanac.state.ViewState> VmPullState, int fieldId) {
        // Bit 0x4 makes the next pass push the new ViewState to both smartRefresh and stateView.
        if (fieldId == almanac.binding.BindingIds.liveData) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the bits in one locked step, so a change arriving afterwards sets
            // bits for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velviria.almanac.feature.archives.vm.ArchivesPickerVm vm = mVm;
        java.lang.Boolean vmIsMultipleModelGetValue = null;
        androidx.lifecycle.LiveData<almanac.state.ViewState> vmPullState = null;
        com.velviria.almanac.base.adapter.BaseMultiTypeAdapter adapter = mAdapter;
        java.util.List<java.lang.Object> vmItemListDataGetValue = null;
        almanac.state.ViewState vmPullStateGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmIsMultipleModel = null;
        androidx.lifecycle.LiveData<java.util.List<java.lang.Object>> vmItemListData = null;

        if ((dirtyFlags & 0x3fL) != 0) {


            // For example, a change to isMultipleModel alone leaves dirtyFlags at 0x1. Since 0x1 &
            // 0x29 is non-zero, this branch runs; since 0x1 & 0x3a and 0x1 & 0x2c are zero, the
            // list and the refresh views are left alone.
            if ((dirtyFlags & 0x29L) != 0) {

                    if (vm != null) {
                        // read vm.isMultipleModel
                        vmIsMultipleModel = vm.isMultipleModel();
                    }
                    // Runs even when vm is null, so an observer on a previous view model's
                    // LiveData is removed. LiveData updates reach onFieldChange only once a
                    // lifecycle owner is set on the binding.
                    updateLiveDataRegistration(0, vmIsMultipleModel);


                    if (vmIsMultipleModel != null) {
                        // read vm.isMultipleModel.getValue()
                        vmIsMultipleModelGetValue = vmIsMultipleModel.getValue();
                    }
            }
            if ((dirtyFlags & 0x3aL) != 0) {

                    if (vm != null) {
                        // read vm.itemListData
                        vmItemListData = vm.getItemListData();
                    }
                    updateLiveDataRegistration(1, vmItemListData);


                    if (vmItemListData != null) {
                        // read vm.itemListData.getValue()
                        vmItemListDataGetValue = vmItemListData.getValue();
                    }
            }
            if ((dirtyFlags & 0x2cL) != 0) {

                    if (vm != null) {
                        // read vm.pullState
                        vmPullState = vm.getPullState();
                    }
                    updateLiveDataRegistration(2, vmPullState);


                    if (vmPullState != null) {
                        // read vm.pullState.getValue()
                        vmPullStateGetValue = vmPullState.getValue();
                    }
            }
        }
        // batch finished

        if ((dirtyFlags & 0x29L) != 0) {

            // safeUnbox turns a null Boolean, from a missing vm or an unset LiveData, into false.
            com.velviria.almanac.expansion.BindingExpansion.setVisible(this.btnConfirm, androidx.databinding.ViewDataBinding.safeUnbox(vmIsMultipleModelGetValue));
        }
        // Runs only in a full pass, so the click listener, the ripple background and the 10-unit
        // spacing decoration with its 10-unit borders are applied once, not on every data change.
        if ((dirtyFlags & 0x20L) != 0) {

            this.btnConfirm.setOnClickListener(mCallback2);
            com.velviria.almanac.expansion.BindingExpansion.setBackground(this.btnConfirm, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.btnConfirm.getContext(), R.drawable.ripple_round), null);
            com.velviria.almanac.expansion.BindingExpansion.setItemDecoration(this.rvItems, util.DisplayUtils.INSTANCE.spaceDecoration(10.0F).setBorder(10.0F, 10.0F, 10.0F, 10.0F));
        }
        if((dirtyFlags & 0x3aL) != 0) {

            // Receives a null list when vm, its LiveData or its value is null. The rebind follows
            // a change to itemListData, the adapter, vm, or a full pass.
            com.velviria.almanac.expansion.BindingExpansion.bindItems(this.rvItems, adapter, vmItemListDataGetValue, null);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            // Both views receive the same ViewState, which is null when no pull state is
            // available.
            com.velviria.almanac.expansion.BindingExpansion.setRefreshState(this.smartRefresh, vmPullStateGetValue);
            com.velviria.almanac.expansion.BindingExpansion.setStatusState(this.stateView, vmPullStateGetValue, null, null);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm
        com.velviria.almanac.feature.archives.vm.ArchivesPickerVm vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        // mVm is read once into a local, so the null check and the call use the same instance even
        // if setVm runs meanwhile; with no view model the click does nothing.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {


            // Hands the clicked view to the view model; sourceId is not consulted.
            vm.setMultipleResult(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.isMultipleModel
        flag 1 (0x2L): vm.itemListData
        flag 2 (0x4L): vm.pullState
        flag 3 (0x8L): vm
        flag 4 (0x10L): adapter
        flag 5 (0x20L): null
    flag mapping end*/
}
