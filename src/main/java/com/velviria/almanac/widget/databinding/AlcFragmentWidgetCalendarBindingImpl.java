/*
 * Binds a view model's pull state and item list, plus an adapter that is supplied separately, onto
 * a status view and a RecyclerView. Setters and LiveData callbacks only OR bits into a shared
 * dirty mask under the object's lock and ask for a rebind. executeBindings later takes and clears
 * that mask and pushes only the affected values through BindingExpansion. Bit 0x1 means pull state
 * changed, 0x2 item list changed, 0x4 view model replaced, 0x8 adapter replaced, and 0x10 full
 * invalidation.
 */
package com.velviria.almanac.widget.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velviria.almanac.almanac.BR;
import com.velviria.almanac.widget.R;

import almanac.state.ViewState;

public class AlcFragmentWidgetCalendarBindingImpl extends AlcFragmentWidgetCalendarBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.clNotify, 3);
        sViewsWithIds.put(R.id.tvTips, 4);
        sViewsWithIds.put(R.id.tvOpenSetting, 5);
        sViewsWithIds.put(R.id.ivCloseTip, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Starts with every bit set so the binding counts as pending from the moment it exists; the
     * constructor then narrows the mask to 0x10.
     */
    private long mDirtyFlags = -1L;

    public AlcFragmentWidgetCalendarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots cover the highest index used, 6, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AlcFragmentWidgetCalendarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed LiveData fields: index 0 is pull state and index 1 is
        // item list, matching onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.galravan.widget.multiple.MultipleStatusView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (com.velviria.almanac.widget.DrawableTextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tags that were used to find these views, so they are not left set on
        // the views.
        this.mboundView0.setTag(null);
        this.rvWidgets.setTag(null);
        this.stateView.setTag(null);
        setRootTag(root);
        // Schedules a first full pass so both views are bound before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x10 lies inside both view masks, 0x15 and 0x1e, so the
                // next pass refreshes both views.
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
        // Returns false for any id this layout does not declare, so callers can tell the variable
        // was ignored.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.velviria.almanac.widget.vm.WidgetViewModel) variable);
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
    public void setVm(@Nullable com.velviria.almanac.widget.vm.WidgetViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x4 is in both 0x15 and 0x1e, so a new view model re-reads and re-registers both
            // LiveData fields and rebinds both views.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable com.velviria.almanac.base.adapter.BaseMultiTypeAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // 0x8 is only in 0x1e. For example, with a mask of 0x8, 0x8 & 0x15 = 0 leaves the
            // status view alone, and 0x8 & 0x1e = 0x8 rebinds only the list.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmPullState((androidx.lifecycle.MutableLiveData<ViewState>) object, fieldId);
            case 1 :
                return onChangeVmItemList((androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Object>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmPullState(androidx.lifecycle.MutableLiveData<ViewState> VmPullState, int fieldId) {
        // Only whole-object notices mark the field dirty; returning false tells the base class
        // that no rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmItemList(androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Object>> VmItemList, int fieldId) {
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
            // Copying and clearing together under the lock means a change that arrives during this
            // pass sets fresh bits for a later pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velviria.almanac.widget.vm.WidgetViewModel Vm = mVm;
        ViewState VmPullStateGet = null;
        androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Object>> VmItemList = null;
        com.velviria.almanac.base.adapter.BaseMultiTypeAdapter adapter = mAdapter;
        java.util.List<java.lang.Object> VmItemListGet = null;
        androidx.lifecycle.MutableLiveData<ViewState> VmPullState = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x15L) != 0) {
                    if (Vm != null) {
                        // read Vm.pullState
                        VmPullState = Vm.getPullState();
                    }
                    // With no view model this registers null, which drops any observer left on
                    // slot 0 from an earlier view model.
                    updateLiveDataRegistration(0, VmPullState);


                    if (VmPullState != null) {
                        // read Vm.pullState.get()
                        VmPullStateGet = VmPullState.getValue();
                    }
            }
            if ((dirtyFlags & 0x1eL) != 0) {
                    if (Vm != null) {
                        // read Vm.itemList
                        VmItemList = Vm.getItemList();
                    }
                    updateLiveDataRegistration(1, VmItemList);


                    // If the LiveData is absent or holds no value, a null list is passed on to
                    // bindRecyclerView.
                    if (VmItemList != null) {
                        // read Vm.itemList.get()
                        VmItemListGet = VmItemList.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x1eL) != 0) {

            com.velviria.almanac.expansion.BindingExpansion.bindRecyclerView(this.rvWidgets, adapter, VmItemListGet, null);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            com.velviria.almanac.expansion.BindingExpansion.bindViewState(this.stateView, VmPullStateGet, null, null);
        }
    }
}
