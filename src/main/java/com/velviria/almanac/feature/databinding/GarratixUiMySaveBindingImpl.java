/*
 * Completes the my-save binding by tracking a bit mask of what changed and observing two LiveData
 * values on the view-model: the pull state and the list. Setters and LiveData callbacks only set
 * bits and request a rebind. executeBindings later takes and clears the mask and runs only the
 * view updates whose masks overlap it. Bits: 0x1 pull state changed, 0x2 list changed, 0x4 vm set,
 * 0x8 adapter set, 0x10 full invalidation. The list goes to the RecyclerView adapter, the pull
 * state to the refresh layout, and both to the status view.
 */
package com.velviria.almanac.feature.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.galravan.widget.multiple.MultipleStatusView;
import com.velviria.almanac.expansion.BindingExpansion;
import com.velviria.almanac.feature.R;
import com.velviria.almanac.feature.garratix.adapter.MyGarraTixAdapter;
import com.velviria.almanac.feature.garratix.bean.MyGarraTix;
import com.velviria.almanac.feature.garratix.vm.MySaveGarraTixVm;
import com.velviria.almanac.widget.AppThemeTitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.velviria.almanac.almanac.BR;

import util.DisplayUtils;

import java.util.List;

import almanac.state.ViewState;

public class GarratixUiMySaveBindingImpl extends GarratixUiMySaveBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the title bar is found by id, at slot 4 of the five-slot bindings array. Slots 0 to
        // 3 (root, status view, refresh layout, RecyclerView) come from binding tags, which the
        // constructor then clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vTitleBar, 4);
    }
    // -1 marks every binding as dirty until the first rebind
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final RecyclerView mboundView3;

    public GarratixUiMySaveBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the views indexed by those slot
        // numbers.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private GarratixUiMySaveBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local fields: slot 0 for vm.pullState and slot 1 for vm.mGarraTixList, as used by
        // onFieldChange.
        super(bindingComponent, root, 2
            , (SmartRefreshLayout) bindings[2]
            , (MultipleStatusView) bindings[1]
            , (AppThemeTitleBar) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (RecyclerView) bindings[3];
        this.mboundView3.setTag(null);
        this.smartRefresh.setTag(null);
        this.stateView.setTag(null);
        setRootTag(root);
        // Ends construction so the first executeBindings runs every update with the 0x10 bit set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces any pending bits with 0x10. That is
                // enough, because every mask tested in executeBindings includes 0x10.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.velviria.almanac.feature.garratix.vm.MySaveGarraTixVm) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((com.velviria.almanac.feature.garratix.adapter.MyGarraTixAdapter) variable);
        }
        else {
            // Unknown ids return false, so the caller can tell this layout has no such variable.
            variableSet = false;
        }
        return variableSet;
    }

    public void setVm(@Nullable com.velviria.almanac.feature.garratix.vm.MySaveGarraTixVm Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x4 falls inside the masks for adapter data, refresh state and status state, so a
            // new vm redoes all three but not the item decoration.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    public void setAdapter(@Nullable com.velviria.almanac.feature.garratix.adapter.MyGarraTixAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // 0x8 is only in the 0x1e mask, so swapping the adapter re-sends the list but leaves
            // the refresh and status views alone.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateLiveDataRegistration calls in executeBindings: 0 for pull
        // state, 1 for the list.
        switch (localFieldId) {
            case 0 :
                return onChangeVmPullState((MutableLiveData<ViewState>) object, fieldId);
            case 1 :
                return onChangeVmMGarraTixList((MutableLiveData<List<MyGarraTix>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmPullState(MutableLiveData<ViewState> VmPullState, int fieldId) {
        // Only a whole-value change counts. Returning true makes the base class schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMGarraTixList(MutableLiveData<List<MyGarraTix>> VmMGarraTixList, int fieldId) {
        // Same rule as for the pull state, but it sets the list bit 0x2.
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
            // Taking and clearing the mask under the lock means a change arriving during this pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ViewState vmPullStateGetValue = null;
        MySaveGarraTixVm vm = mVm;
        MyGarraTixAdapter adapter = mAdapter;
        List<MyGarraTix> vmMGarraTixListGetValue = null;
        boolean vmMGarraTixListGetValueJavaLangObjectNullVmMGarraTixListGetValueSizeGreaterThan0 = false;

        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x17 leaves out 0x8, so a rebind caused only by a new adapter skips reading the pull
            // state and keeps the has-items flag false.
            long pullStateFlags = dirtyFlags & 0x17L;
            if (pullStateFlags != 0) {
                    // read vm.pullState
                    LiveData vmPullState = (vm != null) ? vm.getPullState() : null;
                    // Registering on every pass moves the observer to whatever LiveData the
                    // current vm returns, or drops it when vm is null.
                    updateLiveDataRegistration(0, vmPullState);
                    vmPullStateGetValue = (vmPullState != null) ? (ViewState) vmPullState.getValue() : null;
            }

            // read vm.mGarraTixList
            LiveData vmMGarraTixList = (vm != null) ? vm.getMGarraTixList() : null;
            updateLiveDataRegistration(1, vmMGarraTixList);
            // read vm.mGarraTixList.getValue()
            vmMGarraTixListGetValue = (vmMGarraTixList != null) ? (List<MyGarraTix>) vmMGarraTixList.getValue() : null;

            // Example: the list LiveData gets three items, so dirtyFlags is 0x2. 0x2 & 0x17 is
            // nonzero and 3 > 0, so the flag becomes true. A null or empty list leaves it false.
            if (pullStateFlags != 0 && (vmMGarraTixListGetValue != null ? vmMGarraTixListGetValue.size() : 0) > 0) {
                vmMGarraTixListGetValueJavaLangObjectNullVmMGarraTixListGetValueSizeGreaterThan0 = true;
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Runs only on 0x10, so vm, adapter and LiveData changes never apply the decoration
            // again.
            BindingExpansion.setItemDecoration(this.mboundView3, DisplayUtils.Companion.create(10.0F).setBorder(10.0F, 10.0F, 10.0F, 10.0F));
        }
        if ((dirtyFlags & 0x1eL) != 0) {
            // A null vm or an unset list passes null data on to setAdapterData.
            BindingExpansion.setAdapterData(this.mboundView3, adapter, vmMGarraTixListGetValue, null);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // Continuing the 0x2 example: 0x2 & 0x15 is zero, so a list change alone leaves the
            // refresh layout as it is.
            BindingExpansion.setRefreshState(this.smartRefresh, vmPullStateGetValue);
        }
        if ((dirtyFlags & 0x17L) != 0) {
            // The status view receives the pull state, the has-items flag computed above and the
            // base_status_empty text, so it reacts to list changes as well as state changes.
            BindingExpansion.setStatusState(this.stateView, vmPullStateGetValue, vmMGarraTixListGetValueJavaLangObjectNullVmMGarraTixListGetValueSizeGreaterThan0, this.stateView.getResources().getString(R.string.base_status_empty));
        }
    }
}
