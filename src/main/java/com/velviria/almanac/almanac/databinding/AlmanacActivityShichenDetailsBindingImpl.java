/*
 * Binds the shichen details screen. The title bar and pager are only held as view references,
 * while the inner RecyclerView is filled from the view model's list LiveData through the supplied
 * adapter. Setters and LiveData callbacks only set bits in a shared dirty mask and request a
 * rebind. executeBindings later takes that mask, re-reads the view model and pushes the values
 * into the list. Four bits are used: the list value, the view model, the adapter, and a
 * full-refresh bit set by invalidateAll, which the constructor calls so the first pass binds
 * everything.
 */
package com.velviria.almanac.almanac.databinding;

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
import androidx.viewpager2.widget.ViewPager2;

import com.velviria.almanac.almanac.BR;
import com.velviria.almanac.almanac.R;
import com.velviria.almanac.almanac.shichen.vm.ShiChenDetailsVm;
import com.velviria.almanac.expansion.BindingExpansion;
import com.velviria.almanac.widget.AppThemeTitleBar;

import java.util.List;

import util.DisplayUtils;

public class AlmanacActivityShichenDetailsBindingImpl extends AlmanacActivityShichenDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the title bar and pager have ids, so they land at slots 2 and 3 of the four-slot
        // array; slots 0 and 1 hold the root layout and the list, which are found without ids.
        sViewsWithIds.put(R.id.titleBar, 2);
        sViewsWithIds.put(R.id.viewPager, 3);
    }
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final RecyclerView mboundView1;

    public AlmanacActivityShichenDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AlmanacActivityShichenDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, matching the single LiveData registered
        // under id 0 in executeBindings.
        super(bindingComponent, root, 1
            , (AppThemeTitleBar) bindings[2]
            , (ViewPager2) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the tags removes the binding markers that mapBindings used to locate these
        // views.
        this.mboundView0.setTag(null);
        this.mboundView1 = (RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the mask rather than ORing into it, so any pending bits collapse
                // into the full-refresh bit 0x8, which the 0xf checks still cover.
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
        // Any variable id other than vm or adapter leaves this false, telling the caller the value
        // was not consumed.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((ShiChenDetailsVm) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((RecyclerView.Adapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable ShiChenDetailsVm Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x2 marks the view model as changed, so the next pass re-fetches its list
            // LiveData and rebinds the list.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable RecyclerView.Adapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Id 0 is the slot under which executeBindings registers the view model's list
                // LiveData.
                return onChangeVmMShichenList((MutableLiveData<List<String>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmMShichenList(MutableLiveData<List<String>> MShichenList, int fieldId) {
        // Only a whole-value change (BR._all) marks the list dirty; other field ids are reported
        // as unhandled.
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
            // The mask is copied and cleared under the lock, so changes arriving during this pass
            // set fresh bits and schedule another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ShiChenDetailsVm vm = mVm;
        RecyclerView.Adapter adapter = mAdapter;
        List<String> vmShichenList = null;

        // Mask 0xf covers all four bits, so any change re-reads the list. For example, setAdapter
        // sets 0x4, and 0x4 & 0xf is nonzero, so the list is re-read and rebound with the new
        // adapter.
        if ((dirtyFlags & 0xfL) != 0) {

            LiveData<List<String>> vmMShichenList = null;
            if (vm != null) {
                // read vm.MShichenList
                vmMShichenList = vm.getMShichenList();
            }
            // Registering again on each pass moves the observer to the current view model's
            // LiveData; with a null view model the argument is null and the list is bound with
            // null data.
            updateLiveDataRegistration(0, vmMShichenList);

            if (vmMShichenList != null) {
                // read vm.MShichenList.getValue()
                vmShichenList = vmMShichenList.getValue();
            }
        }
        // The 8dp decoration is applied only on a full refresh (bit 0x8), so later setVm or
        // setAdapter calls do not call setItemDecoration again.
        if ((dirtyFlags & 0x8L) != 0) {
            BindingExpansion.setItemDecoration(this.mboundView1, DisplayUtils.Companion.createItemDecoration(8.0F, 8.0F));
        }
        if ((dirtyFlags & 0xfL) != 0) {
            BindingExpansion.bindData(this.mboundView1, adapter, vmShichenList, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.MShichenList
        flag 1 (0x2L): vm
        flag 2 (0x4L): adapter
        flag 3 (0x8L): null
    flag mapping end*/
}
