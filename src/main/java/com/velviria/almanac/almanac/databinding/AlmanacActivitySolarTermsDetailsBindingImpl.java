/*
 * Binds the solar terms details screen, where a background image, a status view and a RecyclerView
 * are driven by three LiveData values on the view model plus an adapter and an item decoration set
 * from outside. Setters and LiveData callbacks only OR bits into a shared dirty mask and request a
 * rebind. executeBindings takes and clears that mask, then for each view checks a mask of exactly
 * the inputs that view reads, so a change re-reads and re-pushes only what depends on it. Bit 0x40
 * is the full refresh set by invalidateAll from the constructor, so the first pass fills every
 * view.
 */
package com.velviria.almanac.almanac.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.galravan.widget.multiple.MultipleStatusView;
import com.velviria.almanac.almanac.BR;
import com.velviria.almanac.almanac.R;
import com.velviria.almanac.almanac.bean.SolarTermsDetails;
import com.velviria.almanac.almanac.vm.TermsDetailsVm;
import com.velviria.almanac.expansion.BindingExpansion;
import com.velviria.almanac.widget.AppThemeTitleBar;

import java.util.List;

import oms.mmc.fast.multitype.RAdapter;

import almanac.state.ViewState;

public class AlmanacActivitySolarTermsDetailsBindingImpl extends AlmanacActivitySolarTermsDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the title bar has an id, placed at slot 4; slots 0 to 3 are the root, background
        // image, status view and list, located by their binding tags.
        sViewsWithIds.put(R.id.titleBar, 4);
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final RecyclerView mboundView3;

    public AlmanacActivitySolarTermsDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AlmanacActivitySolarTermsDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields, one per view model LiveData: ids 0, 1 and 2 for the item list, the
        // pull state and the terms details.
        super(bindingComponent, root, 3
            , (AppCompatImageView) bindings[1]
            , (MultipleStatusView) bindings[2]
            , (AppThemeTitleBar) bindings[4]
            );
        this.ivPictureBg.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (RecyclerView) bindings[3];
        this.mboundView3.setTag(null);
        this.stateView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites the mask with only the full-refresh bit, which every check in
                // executeBindings includes.
                mDirtyFlags = 0x40L;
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
        // Unknown ids fall through to false; only vm, adapter and itemDecoration are accepted.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((TermsDetailsVm) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((RAdapter) variable);
        }
        else if (BR.itemDecoration == variableId) {
            setItemDecoration((RecyclerView.ItemDecoration) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable TermsDetailsVm Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x8 is part of all three LiveData masks, so a new view model re-fetches and
            // re-registers all three values.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable RAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Bit 0x10 appears only in the list mask 0x59, so a new adapter rebinds the list but
            // not the image or the status view.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    @Override
    public void setItemDecoration(@Nullable RecyclerView.ItemDecoration ItemDecoration) {
        this.mItemDecoration = ItemDecoration;
        synchronized(this) {
            // Bit 0x20 appears only in mask 0x60, so this change skips every LiveData read and
            // just reapplies the decoration.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.itemDecoration);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case number matches the id passed to updateLiveDataRegistration in executeBindings;
        // other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmItemListData((MutableLiveData<List<Object>>) object, fieldId);
            case 1 :
                return onChangeVmPullState((MutableLiveData<ViewState>) object, fieldId);
            case 2 :
                return onChangeVmTermsDetails((MutableLiveData<SolarTermsDetails>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmItemListData(MutableLiveData<List<Object>> ItemListData, int fieldId) {
        // Only whole-value changes mark the field dirty; other field ids return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPullState(MutableLiveData<ViewState> PullState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTermsDetails(MutableLiveData<SolarTermsDetails> TermsDetails, int fieldId) {
        if (fieldId == BR._all) {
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
            // The mask is taken and cleared under the lock, so bits set while binding trigger the
            // next pass rather than being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String vmTermsDetailsBackgroundImg = null;
        TermsDetailsVm vm = mVm;
        RAdapter adapter = mAdapter;
        RecyclerView.ItemDecoration itemDecoration = mItemDecoration;
        ViewState vmPullState = null;
        List<Object> vmItemListData = null;
        SolarTermsDetails vmTermsDetails = null;

        // 0x5f is every bit except 0x20, so a change to the item decoration alone skips the
        // LiveData reads entirely.
        if ((dirtyFlags & 0x5fL) != 0) {


            // 0x59 means item list, view model, adapter or full refresh. For example, a pull state
            // change sets 0x2, and 0x2 & 0x59 is zero, so the list is not rebound.
            if ((dirtyFlags & 0x59L) != 0) {

                    LiveData<List<Object>> vmItemListData1 = null;
                    if (vm != null) {
                        // read vm.ItemListData
                        vmItemListData1 = vm.getItemListData();
                    }
                    // Registration follows the current view model; a null view model registers
                    // null and the list gets null data.
                    updateLiveDataRegistration(0, vmItemListData1);


                    if (vmItemListData1 != null) {
                        // read vm.ItemListData.getValue()
                        vmItemListData = vmItemListData1.getValue();
                    }
            }
            // 0x4a means pull state, view model or full refresh.
            if ((dirtyFlags & 0x4aL) != 0) {

                    LiveData<ViewState> vmPullState1 = null;
                    if (vm != null) {
                        // read vm.PullState
                        vmPullState1 = vm.getPullState();
                    }
                    updateLiveDataRegistration(1, vmPullState1);


                    if (vmPullState1 != null) {
                        // read vm.PullState.getValue()
                        vmPullState = vmPullState1.getValue();
                    }
            }
            // 0x4c means terms details, view model or full refresh; the image URL stays null when
            // the LiveData or its value is missing.
            if ((dirtyFlags & 0x4cL) != 0) {

                    LiveData<SolarTermsDetails> vmTermsDetails1 = null;
                    if (vm != null) {
                        // read vm.TermsDetails
                        vmTermsDetails1 = vm.getTermsDetails();
                    }
                    updateLiveDataRegistration(2, vmTermsDetails1);


                    if (vmTermsDetails1 != null) {
                        // read vm.TermsDetails.getValue()
                        vmTermsDetails = vmTermsDetails1.getValue();
                    }


                    if (vmTermsDetails != null) {
                        // read vm.TermsDetails.getValue().background_img
                        vmTermsDetailsBackgroundImg = vmTermsDetails.getBackground_img();
                    }
            }
        }
        if ((dirtyFlags & 0x4cL) != 0) {
            // This uses the same 0x4c mask as the read above, so loadImage receives null when the
            // details are absent rather than an earlier URL.
            BindingExpansion.loadImage(this.ivPictureBg, vmTermsDetailsBackgroundImg, null);
        }
        // 0x60 is the decoration bit or a full refresh; a null decoration is passed to
        // setItemDecoration as is.
        if ((dirtyFlags & 0x60L) != 0) {
            BindingExpansion.setItemDecoration(this.mboundView3, itemDecoration);
        }
        if ((dirtyFlags & 0x59L) != 0) {
            BindingExpansion.bindData(this.mboundView3, adapter, vmItemListData, null);
        }
        if ((dirtyFlags & 0x4aL) != 0) {
            // Reapplies the pull state to the status view; the two trailing nulls go to
            // bindViewState unchanged.
            BindingExpansion.bindViewState(this.stateView, vmPullState, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.ItemListData
        flag 1 (0x2L): vm.PullState
        flag 2 (0x4L): vm.TermsDetails
        flag 3 (0x8L): vm
        flag 4 (0x10L): adapter
        flag 5 (0x20L): itemDecoration
        flag 6 (0x40L): null
    flag mapping end*/
}
