/*
 * Binds the garratix_fm_main_old layout to a GarraTixMainViewModel and a GarraTixMainOldAdapter.
 * The setters and the LiveData callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears the bits, reads the view model's garraTixOldData list and
 * pullState, and updates the RecyclerView and the status view. The list is the LiveData value
 * itself, and whether it holds any item sets both the status view background and the empty flag
 * passed to bindLoadState. Observer slot 0 is the old data list and slot 1 the pull state.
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
 * Dirty bits differ from the new-layout binding: 0x1 garraTixOldData, 0x2 pullState, 0x4 vm, 0x8
 * oldAdapter, 0x10 full refresh. Masks copied from the other class would be wrong here.
 */
public class GarratixFmMainOldBindingImpl extends GarratixFmMainOldBinding {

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

    public GarratixFmMainOldBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the number of views to map: index 0 is vLoadView and index 1 the RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private GarratixFmMainOldBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (com.galravan.widget.multiple.MultipleStatusView) bindings[0]
            );
        this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        this.vLoadView.setTag(null);
        setRootTag(root);
        // Sets only the full-refresh bit, which passes every mask, so the first pass applies the
        // decoration and all data bindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Ids other than vm and oldAdapter return false; a value of the wrong type fails the cast.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.velviria.almanac.feature.garratix.vm.GarraTixMainViewModel) variable);
        }
        else if (BR.oldAdapter == variableId) {
            setOldAdapter((com.velviria.almanac.feature.garratix.adapter.GarraTixMainOldAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOldAdapter(@Nullable com.velviria.almanac.feature.garratix.adapter.GarraTixMainOldAdapter OldAdapter) {
        this.mOldAdapter = OldAdapter;
        synchronized(this) {
            // Bit 0x8 is only in mask 0x1d, so a new adapter just reruns bindAdapter.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.oldAdapter);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable com.velviria.almanac.feature.garratix.vm.GarraTixMainViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x4 is in every data mask here, so a new view model re-registers both observers
            // and redoes the list, background and load state.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The casts hold because executeBindings registers slot 0 with the old data list and slot
        // 1 with the pull state.
        switch (localFieldId) {
            case 0 :
                return onChangeVmGarraTixOldData((androidx.lifecycle.MutableLiveData<java.util.List<com.velviria.almanac.feature.garratix.bean.GarraTixDetailX>>) object, fieldId);
            case 1 :
                return onChangeVmPullState((androidx.lifecycle.MutableLiveData<ViewState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmGarraTixOldData(androidx.lifecycle.MutableLiveData<java.util.List<com.velviria.almanac.feature.garratix.bean.GarraTixDetailX>> VmGarraTixOldData, int fieldId) {
        // Only the whole-value id counts; returning true makes the base class schedule a rebind.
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
                    // Bit 0x2 is only in mask 0x17, so a pull state change reaches only the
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
            // Copy and clear under the lock, so bits set by a change during this pass survive and
            // cause another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velviria.almanac.feature.garratix.vm.GarraTixMainViewModel vm = mVm;
        com.velviria.almanac.feature.garratix.adapter.GarraTixMainOldAdapter oldAdapter = mOldAdapter;
        java.util.List<com.velviria.almanac.feature.garratix.bean.GarraTixDetailX> vmGarraTixOldDataGetValue = null;
        ViewState pullStateGetValue = null;
        androidx.lifecycle.MutableLiveData<ViewState> vmPullState = null;
        androidx.lifecycle.MutableLiveData<java.util.List<com.velviria.almanac.feature.garratix.bean.GarraTixDetailX>> vmGarraTixOldData = null;
        boolean okGetValue = false;
        android.graphics.drawable.Drawable vLoadViewAndroidBackgroundVmGarraTixOldDataSizeLargerThan0Drawable0 = null;

        if ((dirtyFlags & 0x1fL) != 0) {



                if (vm != null) {
                    // read vm.garratixOldData
                    vmGarraTixOldData = vm.getGarraTixOldData();
                }
            // Any bit enters here, so slot 0 is re-registered on every pass; with a null view
            // model it gets null, which drops the earlier observer.
            updateLiveDataRegistration(0, vmGarraTixOldData);


            // A null view model or LiveData leaves the list null, and that null goes to
            // bindAdapter unchanged.
            if (vmGarraTixOldData != null) {
                // read vm.garratixOldData.getValue()
                vmGarraTixOldDataGetValue = vmGarraTixOldData.getValue();
            }


            // Example: a list of 2 items gives size 2 and true, and a null or empty list gives
            // false. An adapter-only pass (0x8) skips this, but it also skips every use of the
            // flag.
            if ((dirtyFlags & 0x17L) != 0) {
                // read vm.garratixOldData.getValue() != null ? vm.garratixOldData.getValue().size() : 0
                int vmGarraTixOldDataGetValueSize = (vmGarraTixOldDataGetValue != null) ? vmGarraTixOldDataGetValue.size() : 0;
                // read vm.garratixOldData.getValue() != null ? vm.garratixOldData.getValue().size() : 0 > 0
                okGetValue = (vmGarraTixOldDataGetValueSize) > (0);
                if((dirtyFlags & 0x15L) != 0) {
                    if(okGetValue) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
            }


            // When there are items the drawable stays null, so setBackground below clears the
            // background instead of keeping the base one.
            if ((dirtyFlags & 0x15L) != 0) {
                if(!okGetValue) {
                    // no items: show the base background
                    vLoadViewAndroidBackgroundVmGarraTixOldDataSizeLargerThan0Drawable0 = androidx.appcompat.content.res.AppCompatResources.getDrawable(vLoadView.getContext(), R.drawable.alc_base_background);
                }
            }


            // Every bit except the adapter bit re-reads and re-registers the pull state.
            if ((dirtyFlags & 0x17L) != 0) {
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
            // Only a full refresh applies the decoration; here the factory argument and all four
            // borders are 10f, unlike the new layout's values.
            com.velviria.almanac.expansion.BindingExpansion.bindItemDecoration(this.mboundView1, DisplayUtils.DefaultFactory.createDecoration(10f).setBorder(10f, 10f, 10f, 10f));
        }
        if ((dirtyFlags & 0x1dL) != 0) {
            com.velviria.almanac.expansion.BindingExpansion.bindAdapter(this.mboundView1, oldAdapter, vmGarraTixOldDataGetValue, null);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.vLoadView, vLoadViewAndroidBackgroundVmGarraTixOldDataSizeLargerThan0Drawable0);
        }
        if ((dirtyFlags & 0x17L) != 0) {
            // Receives the pull state, the has-items flag and the empty-tips string, which is
            // loaded from resources on each pass through this branch.
            com.velviria.almanac.expansion.BindingExpansion.bindLoadState(this.vLoadView, pullStateGetValue, okGetValue, this.vLoadView.getResources().getString(R.string.dream_search_empty_tips));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
