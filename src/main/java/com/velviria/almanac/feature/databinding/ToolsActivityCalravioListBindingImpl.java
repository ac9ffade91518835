/*
 * Keeps the calravio list screen's status view and RecyclerView in step with a CalravioListVM and
 * an adapter. It tracks changes in a bit mask of dirty flags guarded by synchronized(this).
 * Setters and LiveData callbacks only set bits and request a rebind. executeBindings later takes
 * and clears the mask, re-reads only the sources whose bits are set, and pushes the values through
 * BindingExpansion. The pullState and blockItems LiveData are observed through registration slots
 * 0 and 1, which is why the base constructor receives a field count of 2.
 */
package com.velviria.almanac.feature.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velviria.almanac.feature.R;

import almanac.binding.BindingIds;

public class ToolsActivityCalravioListBindingImpl extends ToolsActivityCalravioListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the title bar's id to slot 3, so mapBindings finds that view by id. Slots 0 to 2 are
     * filled from views the layout marks for binding.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 3);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView2;

    public ToolsActivityCalravioListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root LinearLayoutCompat, 1 the status view, 2 the RecyclerView and
        // 3 the title bar, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ToolsActivityCalravioListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (com.galravan.widget.multiple.MultipleStatusView) bindings[1]
            , (com.velviria.almanac.widget.AppThemeTitleBar) bindings[3]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Clears the marker tag mapBindings used to find this view, which frees the view's tag
        // once lookup is finished.
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        this.stateView.setTag(null);
        // Tags the root with this binding, so a later lookup of the binding on the same view
        // returns this instance.
        setRootTag(root);
        // Starts with a full rebind even before any variable is set. This replaces the all-ones
        // starting value of mDirtyFlags with just flag 4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 belongs to both masks tested in executeBindings, 0x15 and 0x1e. This single
                // bit therefore forces both the status view and the list to rebind.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one set by a change that arrived while
            // bindings were running.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for an id this layout does not declare, so callers that set variables
        // generically can tell which ones were accepted. For a known id, an object of the wrong
        // type fails at the cast.
        if (BindingIds.vm == variableId) {
            setVm((com.velviria.almanac.feature.tools.vm.CalravioListVM) variable);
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
    public void setVm(@Nullable com.velviria.almanac.feature.tools.vm.CalravioListVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // A new vm changes where both LiveData come from. Bit 0x4 is therefore in both masks,
            // and both views are re-read.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.vm);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable com.velviria.almanac.base.adapter.BaseMultiTypeAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // The adapter only feeds the list, so 0x8 is in mask 0x1e but not in 0x15, and the
            // status view is left untouched.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingIds.adapter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Runs when the LiveData in slot 0 or slot 1 emits. Returning true makes the base class
        // schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmPullState((androidx.lifecycle.MutableLiveData<almanac.state.ViewState>) object, fieldId);
            case 1 :
                return onChangeVmBlockItems((androidx.lifecycle.MutableLiveData<java.util.List<oms.mmc.repository.dto.model.AdBlockModel>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmPullState(androidx.lifecycle.MutableLiveData<almanac.state.ViewState> VmPullState, int fieldId) {
        // Only a DATA change marks pullState dirty. Any other field id returns false, and no
        // rebind is scheduled.
        if (fieldId == almanac.binding.BindingIds.DATA) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmBlockItems(androidx.lifecycle.MutableLiveData<java.util.List<oms.mmc.repository.dto.model.AdBlockModel>> VmBlockItems, int fieldId) {
        if (fieldId == almanac.binding.BindingIds.DATA) {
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
            // Reads the mask and zeroes it in one locked step. A setter or emission that races
            // with this pass then sets bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        almanac.state.ViewState vmPullStateDataValue = null;
        com.velviria.almanac.feature.tools.vm.CalravioListVM vm = mVm;
        java.util.List<oms.mmc.repository.dto.model.AdBlockModel> vmBlockItemsDataValue = null;
        androidx.lifecycle.MutableLiveData<java.util.List<oms.mmc.repository.dto.model.AdBlockModel>> vmBlockItems = null;
        com.velviria.almanac.base.adapter.BaseMultiTypeAdapter adapter = mAdapter;
        androidx.lifecycle.MutableLiveData<almanac.state.ViewState> vmPullState = null;

        // 0x1f covers all five flags. Both output masks are subsets of it, so an empty mask reads
        // nothing and binds nothing.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Mask 0x15 covers pullState, vm and full invalidation. For example, if only pullState
            // emitted, the flags are 0x1: 0x1 & 0x15 is non-zero but 0x1 & 0x1e is zero, so only
            // the status view refreshes.
            if ((dirtyFlags & 0x15L) != 0) {

                    if (vm != null) {
                        // read vm.pullState
                        vmPullState = vm.getPullState();
                    }
                    // Moves the slot 0 observer onto the current pullState, or drops it when the
                    // vm or its pullState is null. Emissions from a replaced vm then stop marking
                    // this binding dirty.
                    updateLiveDataRegistration(0, vmPullState);


                    if (vmPullState != null) {
                        // read vm.pullState.getValue()
                        vmPullStateDataValue = vmPullState.getValue();
                    }
            }
            // Mask 0x1e covers blockItems, vm, adapter and full invalidation. An adapter swap
            // lands here, so the list is rebound with the current items.
            if ((dirtyFlags & 0x1eL) != 0) {

                    if (vm != null) {
                        // read vm.blockItems
                        vmBlockItems = vm.getBlockItems();
                    }
                    updateLiveDataRegistration(1, vmBlockItems);


                    if (vmBlockItems != null) {
                        // read vm.blockItems.getValue()
                        vmBlockItemsDataValue = vmBlockItems.getValue();
                    }
            }
        }
        // The binders still run when values are null, for instance with no vm set. In that case
        // BindingExpansion receives null items or a null state.
        if ((dirtyFlags & 0x1eL) != 0) {

            com.velviria.almanac.expansion.BindingExpansion.bindRecyclerData(this.mboundView2, adapter, vmBlockItemsDataValue, null);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            com.velviria.almanac.expansion.BindingExpansion.bindStatusView(this.stateView, vmPullStateDataValue, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.pullState
        flag 1 (0x2L): vm.blockItems
        flag 2 (0x4L): vm
        flag 3 (0x8L): adapter
        flag 4 (0x10L): null
    flag mapping end*/
}
