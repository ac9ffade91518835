/*
 * Keeps the clock layout's status view and widget list in step with a view model's pull state and
 * item list, and with a separately set adapter. Every change source only records a bit in
 * mDirtyFlags while holding the object's lock and requests a rebind. The next executeBindings
 * reads and resets the mask, then updates only the views whose masks match. The masks are 0x15 for
 * the status view (pull state, view model, full) and 0x1e for the list (item list, view model,
 * adapter, full).
 */
package com.velviria.almanac.widget.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velviria.almanac.almanac.BR;
import com.velviria.almanac.widget.R;

import almanac.state.ViewState;

public class AlcFragmentWidgetClockBindingImpl extends AlcFragmentWidgetClockBinding {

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
     * All bits set at construction, so hasPendingBindings reports true even before invalidateAll
     * runs.
     */
    private long mDirtyFlags = -1L;

    public AlcFragmentWidgetClockBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array is sized 7 because slot indexes run from 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AlcFragmentWidgetClockBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.galravan.widget.multiple.MultipleStatusView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (com.velviria.almanac.widget.DrawableTextView) bindings[4]
            );
        // The root LinearLayout is kept only so its binding tag can be cleared; no expression
        // writes to it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvWidgets.setTag(null);
        this.stateView.setTag(null);
        setRootTag(root);
        // Without this call nothing would bind until a variable or LiveData changed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of 0x1f, 0x15 and 0x1e, so a single assignment is enough to make
                // every branch of the next pass run.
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
        // Stays true unless the id matches neither vm nor adapter.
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
            // A new view model invalidates both LiveData fields, so its bit is in both view masks.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable com.velviria.almanac.base.adapter.BaseMultiTypeAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // An adapter change cannot affect the status view, so 0x8 is left out of 0x15.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the slot given to updateLiveDataRegistration: 0 for pull state and
        // 1 for item list; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmPullState((androidx.lifecycle.MutableLiveData<ViewState>) object, fieldId);
            case 1 :
                return onChangeVmItemList((androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Object>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmPullState(androidx.lifecycle.MutableLiveData<ViewState> VmPullState, int fieldId) {
        // A true return makes the base class schedule executeBindings for this binding.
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
            // Reading and clearing in one locked step makes each change be handled by exactly one
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velviria.almanac.widget.vm.WidgetViewModel Vm = mVm;
        ViewState VmPullStateGet = null;
        androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Object>> VmItemList = null;
        com.velviria.almanac.base.adapter.BaseMultiTypeAdapter adapter = mAdapter;
        java.util.List<java.lang.Object> VmItemListGet = null;
        androidx.lifecycle.MutableLiveData<ViewState> VmPullState = null;

        // 0x1f is any of the five bits; when it is zero, nothing is read and neither view changes.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x15L) != 0) {
                    if (Vm != null) {
                        // read Vm.pullState
                        VmPullState = Vm.getPullState();
                    }
                    // Re-registering each pass moves the observer to whichever LiveData the
                    // current view model returns.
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
                    // Slot 1 is observed separately, so an item list change alone sets 0x2 and
                    // skips the pull state reads above.
                    updateLiveDataRegistration(1, VmItemList);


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

            // The last two arguments are passed as null.
            com.velviria.almanac.expansion.BindingExpansion.bindViewState(this.stateView, VmPullStateGet, null, null);
        }
    }
}
