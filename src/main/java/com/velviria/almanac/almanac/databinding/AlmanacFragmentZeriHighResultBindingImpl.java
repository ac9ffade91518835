/*
 * Binds a screen's view model and adapter to a LinearLayoutCompat root holding a RecyclerView, a
 * MultipleStatusView and a filter button. Setters and LiveData change callbacks each OR a bit into
 * mDirtyFlags and request a rebind. executeBindings later takes a snapshot of those bits, clears
 * them, and uses them to decide which views to refresh. The item list LiveData is observed as
 * local field 0 and the pull-state LiveData as field 1. The bits are 0x1 items, 0x2 pull state,
 * 0x4 vm, 0x8 adapter and 0x10 full invalidation.
 */
package com.velviria.almanac.almanac.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velviria.almanac.almanac.BR;
import com.velviria.almanac.almanac.R;

public class AlmanacFragmentZeriHighResultBindingImpl extends AlmanacFragmentZeriHighResultBinding {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lists views that have an id but no binding expression, with their slot in the bindings
     * array; only btnFilters, in slot 3, is listed.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btnFilters, 3);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public AlmanacFragmentZeriHighResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 4 slots: 0 is the root layout, 1 the status view, 2 the recycler and 3
        // the filter button, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AlmanacFragmentZeriHighResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable local fields the base class tracks, matching the two
        // ids handled in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.galravan.widget.multiple.MultipleStatusView) bindings[1]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.rvViews.setTag(null);
        this.statusView.setTag(null);
        setRootTag(root);
        // Ensures the first executeBindings sets every view, because bit 0x10 passes every mask
        // there.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops the all-ones initial value and any earlier
                // bits; 0x10 alone already satisfies the 0x1f, 0x17, 0x10 and 0x1d checks.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit still awaits executeBindings; it is read under the same lock the
            // setters use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches on the generated BR id and returns false for any other id. A value of the
        // wrong type fails the cast with ClassCastException.
        if (BR.vm == variableId) {
            setVm((com.velviria.almanac.almanac.zeri.vm.ZeRiHighResultVm) variable);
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
    public void setVm(@Nullable com.velviria.almanac.almanac.zeri.vm.ZeRiHighResultVm Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Only the flag changes here; the vm's LiveData are read and re-registered later in
            // executeBindings.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable com.velviria.almanac.base.adapter.BaseMultiTypeAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Bit 0x8 is in mask 0x1d but not in 0x17, so a new adapter rebinds the list only and
            // never the status view.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to updateLiveDataRegistration: 0 for items, 1 for pull
        // state. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmItemsObserver((androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Object>>) object, fieldId);
            case 1 :
                return onChangeVmPullState((androidx.lifecycle.MutableLiveData<almanac.state.ViewState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmItemsObserver(androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Object>> VmItemsObserver, int fieldId) {
        // Only a whole-value change (BR.all) counts; returning true makes the base class schedule
        // a rebind.
        if (fieldId == BR.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPullState(androidx.lifecycle.MutableLiveData<almanac.state.ViewState> VmPullState, int fieldId) {
        // Bit 0x2 is only in mask 0x17, so a pull-state emission refreshes the status view but not
        // the list.
        if (fieldId == BR.all) {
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
        // Snapshot and clear under one lock, so bits set by another thread during binding survive
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velviria.almanac.almanac.zeri.vm.ZeRiHighResultVm vm = mVm;
        com.velviria.almanac.base.adapter.BaseMultiTypeAdapter adapter = mAdapter;
        java.util.List<java.lang.Object> vmItemsObserverGetValue = null;
        almanac.state.ViewState vmPullStateGetValue = null;
        androidx.lifecycle.LiveData<almanac.state.ViewState> vmPullState = null;
        androidx.lifecycle.LiveData<java.util.List<java.lang.Object>> vmItemsObserver = null;
        java.lang.String statusViewResourcesGetStringAlmanac_zeri_high_result_empty = null;
        boolean vmItemsObserverGetValueSize0 = false;

        // 0x1f covers every bit, so the item list is read on any change; both the list block and
        // the status block below need it.
        if ((dirtyFlags & 0x1fL) != 0) {

                if (vm != null) {
                    // read vm.itemsObserver
                    vmItemsObserver = vm.getItemsObserver();
                }
                // Re-registered on each pass, so swapping the vm moves observation to the new vm's
                // LiveData, and a null vm drops it.
                updateLiveDataRegistration(0, vmItemsObserver);

                if (vmItemsObserver != null) {
                    // read vm.itemsObserver.getValue()
                    vmItemsObserverGetValue = vmItemsObserver.getValue();
                }

            // 0x17 omits the adapter bit. When only the adapter changed, pull state is not read
            // and field 1 keeps its old registration.
            if((dirtyFlags & 0x17L) != 0) {

                    // read vm.itemsObserver.getValue().size() > 0
                    vmItemsObserverGetValueSize0 = (vmItemsObserverGetValue != null ? vmItemsObserverGetValue.size() : 0) > 0;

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
        // Runs only on full invalidation, such as the first pass after construction; later setter
        // or LiveData changes leave the root's listener alone.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView0.setOnClickListener(null);
        }
        // 0x1d omits the pull-state bit. For example, dirty 0x8 (adapter only) gives 0x8 & 0x1d =
        // 0x8, so the items rebind, while 0x8 & 0x17 = 0 skips the status block.
        if ((dirtyFlags & 0x1dL) != 0) {

                com.velviria.almanac.expansion.BindingExpansion.bindItems(this.rvViews, adapter, vmItemsObserverGetValue, null);
        }
        if ((dirtyFlags & 0x17L) != 0) {

            // The empty-state text is resolved from the status view's resources on every pass that
            // refreshes the status.
            statusViewResourcesGetStringAlmanac_zeri_high_result_empty = this.statusView.getResources().getString(R.string.almanac_zeri_high_result_empty);
            com.velviria.almanac.expansion.BindingExpansion.bindStatus(this.statusView, vmPullStateGetValue, vmItemsObserverGetValueSize0, statusViewResourcesGetStringAlmanac_zeri_high_result_empty);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
