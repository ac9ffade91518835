/*
 * Binds the garratix_fm_main_new layout to a GarraTixMainViewModel and a GarraTixMainNewAdapter.
 * The setters and the two LiveData callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits, reads the view model, and updates the
 * RecyclerView and the status view. Observer slot 0 watches the view model's garraTixData and slot
 * 1 its pullState, and onFieldChange maps them back to bits 0x1 and 0x2. The item list is the data
 * value's getXin(), and whether it has any items sets both the status view background and the
 * empty flag passed to bindLoadState.
 */
package com.velviria.almanac.feature.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velviria.almanac.feature.R;

import com.velviria.almanac.almanac.BR;

import util.DisplayUtils;

import almanac.state.ViewState;

/**
 * Dirty bits: 0x1 garraTixData, 0x2 pullState, 0x4 newAdapter, 0x8 vm, and 0x10 for a full
 * refresh. 0x20 and 0x40 record which branch of the "has items" test was taken.
 */
public class GarratixFmMainNewBindingImpl extends GarratixFmMainNewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView1;

    public GarratixFmMainNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 here is the number of views to map: index 0 becomes vLoadView and index 1 the
        // RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private GarratixFmMainNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This 2 sizes the observed-field slots, 0 for garraTixData and 1 for pullState, which
        // updateLiveDataRegistration and onFieldChange share.
        super(bindingComponent, root, 2
            , (com.galravan.widget.multiple.MultipleStatusView) bindings[0]
            );
        this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        this.vLoadView.setTag(null);
        setRootTag(root);
        // Starts from the full-refresh bit alone, so the first pass applies the item decoration
        // and every data binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the bits rather than ORing them; 0x10 alone passes every mask in
                // executeBindings, so the earlier bits are not needed.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any id other than newAdapter or vm; a value of the wrong type fails
        // the cast.
        boolean variableSet = true;
        if (BR.newAdapter == variableId) {
            setNewAdapter((com.velviria.almanac.feature.garratix.adapter.GarraTixMainNewAdapter) variable);
        }
        else if (BR.vm == variableId) {
            setVm((com.velviria.almanac.feature.garratix.vm.GarraTixMainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNewAdapter(@Nullable com.velviria.almanac.feature.garratix.adapter.GarraTixMainNewAdapter NewAdapter) {
        this.mNewAdapter = NewAdapter;
        synchronized(this) {
            // Bit 0x4 is only in mask 0x1d, so a new adapter just reruns bindAdapter on the next
            // pass.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.newAdapter);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable com.velviria.almanac.feature.garratix.vm.GarraTixMainViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x8 is in every data mask, so a new view model re-registers both LiveData slots
            // and redoes the list, background and load state.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmGarraTixData((androidx.lifecycle.MutableLiveData<com.velviria.almanac.feature.garratix.bean.GarraTixData>) object, fieldId);
            case 1 :
                return onChangeVmPullState((androidx.lifecycle.MutableLiveData<ViewState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmGarraTixData(androidx.lifecycle.MutableLiveData<com.velviria.almanac.feature.garratix.bean.GarraTixData> VmGarraTixData, int fieldId) {
        // Only the whole-value id sets the data bit; returning true makes the base class schedule
        // a rebind.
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
                    // Bit 0x2 is only in mask 0x1b, so a pull state change reaches only the
                    // has-items test and bindLoadState.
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
            // Copying and clearing under the lock means a change arriving while views are set adds
            // fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velviria.almanac.feature.garratix.vm.GarraTixMainViewModel vm = mVm;
        com.velviria.almanac.feature.garratix.adapter.GarraTixMainNewAdapter newAdapter = mNewAdapter;
        ViewState pullStateGetValue = null;
        androidx.lifecycle.MutableLiveData<ViewState> vmPullState = null;
        androidx.lifecycle.MutableLiveData<com.velviria.almanac.feature.garratix.bean.GarraTixData> vmGarraTixData = null;
        boolean okGetValue = false;
        com.velviria.almanac.feature.garratix.bean.GarraTixData vmGarraTixDataGetValue = null;
        java.util.List<com.velviria.almanac.feature.garratix.bean.GarraTixDetail> vmGarraTixDataXin0 = null;
        android.graphics.drawable.Drawable vLoadViewAndroidBackgroundVmGarraTixDataXinSizeLargerThan0Drawable0 = null;

        if ((dirtyFlags & 0x1fL) != 0) {



                if (vm != null) {
                    // read vm.garratixData
                    vmGarraTixData = vm.getGarraTixData();
                }
            // Any bit reaches here, so slot 0 is re-registered on every pass; with a null view
            // model it gets null, which drops the earlier observer.
            updateLiveDataRegistration(0, vmGarraTixData);


            if (vmGarraTixData != null) {
                // read vm.garratixData.getValue()
                vmGarraTixDataGetValue = vmGarraTixData.getValue();
            }


            // A null view model, LiveData, value or list all leave the item list null, which
            // counts as zero items below.
            if (vmGarraTixDataGetValue != null) {
                // read vm.garratixData.getValue().getXin()
                vmGarraTixDataXin0 = vmGarraTixDataGetValue.getXin();
            }


            // Example: a list of 3 items gives true, and an empty or null list gives false. An
            // adapter-only pass (0x4) skips this, leaving the flag false, but it also skips every
            // call that reads the flag.
            if ((dirtyFlags & 0x1bL) != 0) {
                // read (vm.garratixData.getValue().getXin() != null ? size : 0) > 0
                okGetValue = ((vmGarraTixDataXin0 != null) ? vmGarraTixDataXin0.size() : 0) > 0;
                if((dirtyFlags & 0x19L) != 0) {
                    if(okGetValue) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
            }


            // When the list has items the drawable stays null, so setBackground below clears the
            // status view background instead of keeping the base one.
            if ((dirtyFlags & 0x19L) != 0) {
                if(!okGetValue) {
                    // no items: show the base background
                    vLoadViewAndroidBackgroundVmGarraTixDataXinSizeLargerThan0Drawable0 = androidx.appcompat.content.res.AppCompatResources.getDrawable(vLoadView.getContext(), R.drawable.alc_base_background);
                }
            }


            // Every bit except the adapter bit re-reads and re-registers the pull state.
            if ((dirtyFlags & 0x1bL) != 0) {
                if (vm != null) {
                    // read vm.pullState
                    vmPullState = vm.getPullState();
                }
                updateLiveDataRegistration(1, vmPullState);


                if (vmPullState != null) {
                    // read vm.pullState.getValue()
                    pullStateGetValue = vmPullState.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Only a full refresh runs this, so the decoration is applied once per invalidateAll
            // and not on each adapter, view model or data change.
            com.velviria.almanac.expansion.BindingExpansion.bindItemDecoration(this.mboundView1, DisplayUtils.DefaultFactory.createDecoration(15f).setBorder(10f, 10f, 10f, 15f));
        }
        if ((dirtyFlags & 0x1dL) != 0) {
            // The list passed in may be null when the view model, its LiveData or the value is
            // missing.
            com.velviria.almanac.expansion.BindingExpansion.bindAdapter(this.mboundView1, newAdapter, vmGarraTixDataXin0, null);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.vLoadView, vLoadViewAndroidBackgroundVmGarraTixDataXinSizeLargerThan0Drawable0);
        }
        if ((dirtyFlags & 0x1bL) != 0) {
            // The empty-tips string is loaded from resources on each pass through this branch and
            // passed with the pull state and the has-items flag.
            com.velviria.almanac.expansion.BindingExpansion.bindLoadState(this.vLoadView, pullStateGetValue, okGetValue, this.vLoadView.getResources().getString(R.string.dream_search_empty_tips));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
