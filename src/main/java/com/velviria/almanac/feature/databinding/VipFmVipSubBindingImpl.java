/*
 * Binds a VIP subscription screen layout. A view model and a product adapter are set as variables,
 * two LiveData fields of the view model are observed, and a product RecyclerView and a status view
 * are updated from them. Each setter or LiveData change ORs a bit into mDirtyFlags and requests a
 * rebind. executeBindings then takes and clears those bits under the lock and reruns only the
 * blocks whose masks overlap them, using the bit layout in the flag mapping comment at the end of
 * the class. Bit 0x10 is set only by invalidateAll, so the one-time RecyclerView setup runs only
 * on a full pass.
 */
package com.velviria.almanac.feature.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velviria.almanac.feature.R;

import com.velviria.almanac.almanac.BR;

import util.DisplayUtils;

import almanac.state.ViewState;

public class VipFmVipSubBindingImpl extends VipFmVipSubBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to their slots in the 9-element bindings array that mapBindings fills.
        // Slots 0 to 2 are not in this map, but the constructor still reads them from bindings and
        // clears their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivVipIcon, 3);
        sViewsWithIds.put(R.id.banner, 4);
        sViewsWithIds.put(R.id.btnBuy, 5);
        sViewsWithIds.put(R.id.btnVipProtocol, 6);
        sViewsWithIds.put(R.id.tvManageSub, 7);
        sViewsWithIds.put(R.id.ivClose, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public VipFmVipSubBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 is the highest slot index, 8, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private VipFmVipSubBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable local fields, which matches cases 0 and 1 in
        // onFieldChange.
        super(bindingComponent, root, 2
            , (com.stx.xhb.androidx.XBanner) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.galravan.widget.multiple.MultipleStatusView) bindings[1]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvProduct.setTag(null);
        this.stateView.setTag(null);
        setRootTag(root);
        // Starts the first pass with every block enabled, because 0x10 falls inside each mask
        // tested in executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR, so any pending bits are replaced by 0x10
                // alone, which still reaches every block.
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
        // Any other variable id leaves the fields untouched and returns false.
        if (BR.vm == variableId) {
            setVm((com.velviria.almanac.feature.vip.vm.VipSubVM) variable);
        }
        else if (BR.productAdapter == variableId) {
            setProductAdapter((com.velviria.almanac.base.adapter.BaseMultiTypeAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.velviria.almanac.feature.vip.vm.VipSubVM Vm) {
        // The field is written before the flag is raised, so the next pass reads the new vm. Bit
        // 0x4 lies in masks 0x1d, 0x16 and 0x15, so both LiveData fields are re-read and
        // re-registered.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setProductAdapter(@Nullable com.velviria.almanac.base.adapter.BaseMultiTypeAdapter productAdapter) {
        this.mProductAdapter = productAdapter;
        synchronized(this) {
            // Bit 0x8 lies only in mask 0x1d, so a new adapter re-reads payPoints and resubmits
            // the list, but leaves visibility and the status view alone.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.productAdapter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The ids 0 and 1 are the slots passed to updateLiveDataRegistration. Any other id reports
        // no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmPayPoints((androidx.lifecycle.MutableLiveData<java.util.List<com.velviria.almanac.feature.vip.bean.VipProduct>>) object, fieldId);
            case 1 :
                return onChangeVmPullState((androidx.lifecycle.MutableLiveData<ViewState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmPayPoints(androidx.lifecycle.MutableLiveData<java.util.List<com.velviria.almanac.feature.vip.bean.VipProduct>> VmPayPoints, int fieldId) {
        // Only a whole-value change marks the field dirty. Any other field id returns false, so no
        // rebind follows.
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
            // Flags are copied and cleared inside the lock. A setter that runs while this pass is
            // in progress sets bits in the fresh flags and gets a later pass, so its change is not
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velviria.almanac.feature.vip.vm.VipSubVM vm = mVm;
        com.velviria.almanac.base.adapter.BaseMultiTypeAdapter productAdapter = mProductAdapter;
        java.util.List<com.velviria.almanac.feature.vip.bean.VipProduct> vmPayPointsGetValue = null;
        java.lang.Object vmPullStateGetValue = null;
        ViewState vmPullStateValue = null;
        boolean vmPayPointsGetValueSizeInt0 = false;
        androidx.lifecycle.MutableLiveData<java.util.List<com.velviria.almanac.feature.vip.bean.VipProduct>> vmPayPoints = null;
        int vmPayPointsGetValueInt0 = 0;
        androidx.lifecycle.MutableLiveData<ViewState> vmPullState = null;

        if ((dirtyFlags & 0x1fL) != 0) {


                // The mask 0x1d covers payPoints, vm, productAdapter and the full-pass bit.
                if ((dirtyFlags & 0x1dL) != 0) {
                        if (vm != null) {
                            // read vm.payPoints
                            vmPayPoints = vm.getPayPoints();
                        }
                        // Runs even when vmPayPoints is null, for example when vm is null, so slot
                        // 0 always tracks the current vm's LiveData.
                        updateLiveDataRegistration(0, vmPayPoints);


                        if (vmPayPoints != null) {
                            // read vm.payPoints.getValue()
                            vmPayPointsGetValue = vmPayPoints.getValue();
                        }


                        // read vmPayPointsGetValue.size()
                        vmPayPointsGetValueInt0 = (vmPayPointsGetValue != null ? vmPayPointsGetValue.size() : 0);


                        // read vmPayPointsGetValue.size() > 0
                        vmPayPointsGetValueSizeInt0 = (vmPayPointsGetValueInt0) > (0);
                }
                // The mask 0x16 covers pullState, vm and the full-pass bit, but not
                // productAdapter.
                if ((dirtyFlags & 0x16L) != 0) {


                        if (vm != null) {
                            // read vm.pullState
                            vmPullState = vm.getPullState();
                        }
                        updateLiveDataRegistration(1, vmPullState);


                        if (vmPullState != null) {
                            // read vm.pullState.getValue()
                            vmPullStateGetValue = vmPullState.getValue();
                        }
                        // The cast is applied to a value read from a MutableLiveData<ViewState>. A
                        // null value stays null.
                        vmPullStateValue = (ViewState) vmPullStateGetValue;
                }
        }
        // Setters never set this bit, so spacing and RecyclerView config are applied only after
        // invalidateAll.
        if ((dirtyFlags & 0x10L) != 0) {

            // The 5F is in dp and is converted to pixels before it is applied as item spacing.
            com.velviria.almanac.expansion.BindingExpansion.setItemSpacing(this.rvProduct, DisplayUtils.DefaultFactory.dpToPx(5F));
            com.velviria.almanac.expansion.BindingExpansion.setRvConfig(this.rvProduct, null);
        }
        // The mask 0x15 leaves out productAdapter, so swapping only the adapter does not change
        // visibility.
        if ((dirtyFlags & 0x15L) != 0) {

            // Receives false whenever the list is null or empty.
            com.velviria.almanac.expansion.BindingExpansion.setVisible(this.rvProduct, vmPayPointsGetValueSizeInt0);
        }
        if ((dirtyFlags & 0x1dL) != 0) {

            com.velviria.almanac.expansion.BindingExpansion.setRvItems(this.rvProduct, productAdapter, vmPayPointsGetValue, null);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            // Receives null when vm or its pullState is null.
            com.velviria.almanac.expansion.BindingExpansion.setViewState(this.stateView, vmPullStateValue, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.payPoints
        flag 1 (0x2L): vm.pullState
        flag 2 (0x4L): vm
        flag 3 (0x8L): productAdapter
        flag 4 (0x10L): null
    flag mapping end*/
}
