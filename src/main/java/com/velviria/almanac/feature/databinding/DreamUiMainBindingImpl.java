/*
 * Binds the dream home screen. It holds a view model and two list adapters, observes the view
 * model's dream data and pull state as LiveData, and pushes their values into two RecyclerViews
 * and a status view. Each setter or LiveData change sets one bit in a shared dirty mask and
 * requests a rebind. executeBindings later takes and clears that mask under a lock and reruns only
 * the view updates whose input bits are set. The constructor must call invalidateAll so that the
 * first pass covers every view, including the one-time item decorations.
 */
package com.velviria.almanac.feature.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velviria.almanac.expansion.BindingExpansion;
import com.velviria.almanac.feature.R;
import com.velviria.almanac.feature.dream.adapter.DreamHotAdapter;
import com.velviria.almanac.feature.dream.adapter.DreamTypeAdapter;
import com.velviria.almanac.feature.dream.vm.DreamViewModel;

import almanac.binding.BindingIds;

import almanac.state.ViewState;

import util.DisplayUtils;

/**
 * All mutable binding state lives in the dirty mask, which is read and written only inside
 * synchronized(this).
 */
public class DreamUiMainBindingImpl extends DreamUiMainBinding {

    /**
     * There are no included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each id-bearing view to its slot in the bindings array, filling slots 4 to 11.
        // Slots 0 to 3 (root, status view and both recyclers) have no entry here and are located
        // by their binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vTitleBar, 4);
        sViewsWithIds.put(R.id.nestedScrollView, 5);
        sViewsWithIds.put(R.id.etSearch, 6);
        sViewsWithIds.put(R.id.btnSearch, 7);
        sViewsWithIds.put(R.id.tvTitleType, 8);
        sViewsWithIds.put(R.id.tvSubTitleType, 9);
        sViewsWithIds.put(R.id.tvTitleHot, 10);
        sViewsWithIds.put(R.id.tvSubTitleHot, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;
    /**
     * Only executeBindings drives these recyclers, giving each one an adapter, a list and an item
     * decoration.
     */
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mTypeRecycler;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mHotRecycler;

    // internal, do not set
    private long mDirtyFlags = -1L;

    public DreamUiMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots covers the highest index used, 11, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private DreamUiMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: slot 0 for vm.dreamData and slot 1 for
        // vm.pullState, matching onFieldChange and the updateLiveDataRegistration calls.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[7]
            , (android.widget.EditText) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (com.galravan.widget.multiple.MultipleStatusView) bindings[1]
            , (com.velviria.almanac.widget.AppThemeTitleBar) bindings[4]
            );
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags only served to locate these views in mapBindings, so they are reset to null
        // once the views are held in fields.
        this.mRootLayout.setTag(null);
        this.mTypeRecycler = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.mTypeRecycler.setTag(null);
        this.mHotRecycler = (androidx.recyclerview.widget.RecyclerView) bindings[3];
        this.mHotRecycler.setTag(null);
        this.vLoadView.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 mask with just the invalidateAll bit, which every mask in
        // executeBindings includes, so the first pass updates every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because 0x20 alone already selects every branch of
                // executeBindings.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until a pass of executeBindings has consumed the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids this layout does not declare, so a caller can tell an unknown
        // variable from one that was set.
        boolean variableSet = true;
        if (BindingIds.hotAdapter == variableId) {
            setHotAdapter((DreamHotAdapter) variable);
        }
        else if (BindingIds.vm == variableId) {
            setVm((DreamViewModel) variable);
        }
        else if (BindingIds.typeAdapter == variableId) {
            setTypeAdapter((DreamTypeAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHotAdapter(@Nullable DreamHotAdapter HotAdapter) {
        // The field is written before the flag is raised, so a pass that sees bit 0x4 also sees
        // the new adapter. Only the hot list is rebound: 0x4 & 0x2d is 4, while 0x4 & 0x39 and 0x4
        // & 0x2a are both 0.
        this.mHotAdapter = HotAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.hotAdapter);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable DreamViewModel Vm) {
        // A new view model touches every output, because bit 0x8 is part of the hot, category and
        // pull-state masks.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingIds.vm);
        super.requestRebind();
    }
    @Override
    public void setTypeAdapter(@Nullable DreamTypeAdapter TypeAdapter) {
        // Bit 0x10 reaches only the outer data-read mask 0x3d and the category mask 0x39, so the
        // hot list and status view are left alone.
        this.mTypeAdapter = TypeAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindingIds.typeAdapter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration; any other slot is ignored
        // and reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmDreamData((androidx.lifecycle.MutableLiveData<com.velviria.almanac.bean.dream.DreamMainData>) object, fieldId);
            case 1 :
                return onChangeVmPullState((androidx.lifecycle.MutableLiveData<ViewState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmDreamData(androidx.lifecycle.MutableLiveData<com.velviria.almanac.bean.dream.DreamMainData> VmDreamData, int fieldId) {
        // Only a whole-object change (BindingIds.all) marks the data dirty; returning true tells
        // the base class to schedule a rebind.
        if (fieldId == BindingIds.all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPullState(androidx.lifecycle.MutableLiveData<ViewState> VmPullState, int fieldId) {
        // The same rule applies to the pull state, which raises bit 0x2 and so drives only the
        // status view branch.
        if (fieldId == BindingIds.all) {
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
            // The mask is copied and cleared in one locked step, so changes that arrive while
            // views are updating set fresh bits and cause another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<ViewState> vmPullState = null;
        DreamHotAdapter hotAdapter = mHotAdapter;
        com.velviria.almanac.feature.dream.vm.DreamViewModel vm = mVm;
        ViewState bignumberToStringJavalangIntegerValueCastVmPullStateValue = null;
        androidx.lifecycle.MutableLiveData<com.velviria.almanac.bean.dream.DreamMainData> vmDreamData = null;
        java.util.List<com.velviria.almanac.bean.dream.Dream> dreamDataHot = null;
        DreamTypeAdapter typeAdapter = mTypeAdapter;
        java.util.List<com.velviria.almanac.bean.dream.DreamCate> dreamDataCate = null;
        com.velviria.almanac.bean.dream.DreamMainData dreamDataValue = null;

        // 0x3f covers all six bits; the nested masks then skip any read whose outputs are not
        // dirty.
        if ((dirtyFlags & 0x3fL) != 0) {
            // 0x3d is every bit except the pull state's 0x2, so a pull-state change on its own
            // never re-reads the dream data.
            if ((dirtyFlags & 0x3dL) != 0) {
                if (vm != null) {
                    // read vm.dreamData
                    vmDreamData = vm.getDreamData();
                }
                // This runs even when vm is null, so swapping or clearing the view model re-points
                // the slot 0 observer to the current LiveData or to none.
                updateLiveDataRegistration(0, vmDreamData);

                if (vmDreamData != null) {
                    // read vm.dreamData.getValue()
                    dreamDataValue = vmDreamData.getValue();
                }

                // 0x2d combines invalidateAll, vm, hotAdapter and dreamData. When dreamDataValue
                // is null the hot list stays null and is still handed to the recycler.
                if((dirtyFlags & 0x2dL) != 0) {

                        if (dreamDataValue != null) {
                            // read vm.dreamData.getValue().getHot()
                            dreamDataHot = dreamDataValue.getHot();
                        }
                }
                // 0x39 combines invalidateAll, typeAdapter, vm and dreamData, which are the inputs
                // of the category list.
                if((dirtyFlags & 0x39L) != 0) {

                        if (dreamDataValue != null) {
                            // read vm.dreamData.getValue().getCate()
                            dreamDataCate = dreamDataValue.getCate();
                        }
                }
            }
            // 0x2a combines invalidateAll, vm and pullState, so adapter changes skip this read.
            if ((dirtyFlags & 0x2aL) != 0) {
                if (vm != null) {
                    // read vm.pullState
                    vmPullState = vm.getPullState();
                }
                // Slot 1 follows the current view model's pull state, just as slot 0 follows its
                // dream data.
                updateLiveDataRegistration(1, vmPullState);

                if (vmPullState != null) {
                    // read vm.pullState.getValue()
                    bignumberToStringJavalangIntegerValueCastVmPullStateValue = vmPullState.getValue();
                }
            }
        }
        // Item decorations are added only on the invalidateAll bit, that is, on the first pass or
        // a later invalidateAll, and never on an adapter or data change.
        if ((dirtyFlags & 0x20L) != 0) {

            BindingExpansion.setItemDecoration(this.mTypeRecycler, DisplayUtils.INSTANCE.create(10f, 10f));
            BindingExpansion.setItemDecoration(this.mHotRecycler, DisplayUtils.INSTANCE.create(10f, 10f));
        }
        if ((dirtyFlags & 0x39L) != 0) {

            BindingExpansion.set(this.mTypeRecycler, typeAdapter, dreamDataCate, null);
        }
        if ((dirtyFlags & 0x2dL) != 0) {

            BindingExpansion.set(this.mHotRecycler, hotAdapter, dreamDataHot, null);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            // Only the state value is passed here; both remaining arguments are null.
            BindingExpansion.setViewState(this.vLoadView, bignumberToStringJavalangIntegerValueCastVmPullStateValue, null, null);
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm.dreamData
        flag 1 (0x2L): vm.pullState
        flag 2 (0x4L): hotAdapter
        flag 3 (0x8L): vm
        flag 4 (0x10L): typeAdapter
        flag 5 (0x20L): invalidateAll
    flag mapping end*/
}
