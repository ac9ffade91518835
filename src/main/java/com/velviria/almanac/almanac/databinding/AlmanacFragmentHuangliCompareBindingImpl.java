/*
 * Implements the comparison screen binding by tracking changed inputs as bits in mDirtyFlags.
 * Setters and LiveData callbacks mark bits and request a rebind. The library later calls
 * executeBindings, which reads and clears the bits and updates only the views whose inputs
 * changed. The view model's compareData LiveData is observed through local field slot 0, so its
 * emissions re-enter through onFieldChange. Clicks on the add button reach
 * _internalCallbackOnClick through one IndexClickListener.
 */
package com.velviria.almanac.almanac.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velviria.almanac.almanac.BindingVariableIds;
import com.velviria.almanac.almanac.R;

import ui.listener.IndexClickListener;
import vip.VipManager;

public class AlmanacFragmentHuangliCompareBindingImpl extends AlmanacFragmentHuangliCompareBinding implements IndexClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry an id but no binding expression go into fixed slots of the bindings
        // array, here 5 and 6. The other slots are filled from the layout's binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.ViewIds.tvDate, 5);
        sViewsWithIds.put(R.ViewIds.llFirstColumn, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    // dirty bits: 0x1 vm.compareData, 0x2 rowCellAdapter, 0x4 vm, 0x8 rowFirstAdapter, 0x10 initial binding
    private long mDirtyFlags = -1L;

    public AlmanacFragmentHuangliCompareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots cover the root and the six named views; mapBindings fills them before the
        // private constructor casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AlmanacFragmentHuangliCompareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable fields this binding watches, matching the single
        // compareData slot used by updateLiveDataRegistration.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        // Clearing the tags removes the binding markers that mapBindings read, which frees the
        // views' tags for other use.
        this.blockVip.setTag(null);
        this.btnCalendarAdd.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvRowCell.setTag(null);
        this.rvRowFirst.setTag(null);
        setRootTag(root);
        // listeners
        mCallback11 = new IndexClickListener(this, 1);
        // Starts with only the initial-binding bit set, so the first executeBindings sets up
        // visibility, listeners and both recyclers.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingVariableIds.rowCellAdapter == variableId) {
            setRowCellAdapter((com.drakeet.multitype.MultiTypeAdapter) variable);
        }
        else if (BindingVariableIds.vm == variableId) {
            setVm((com.velviria.almanac.almanac.vm.AlmanacCompareVm) variable);
        }
        else if (BindingVariableIds.rowFirstAdapter == variableId) {
            setRowFirstAdapter((com.drakeet.multitype.MultiTypeAdapter) variable);
        }
        else {
            // An unrecognized id changes nothing and returns false. A matching id with a value of
            // the wrong type throws ClassCastException from the cast.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRowCellAdapter(@Nullable com.drakeet.multitype.MultiTypeAdapter RowCellAdapter) {
        this.mRowCellAdapter = RowCellAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariableIds.rowCellAdapter);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable com.velviria.almanac.almanac.vm.AlmanacCompareVm Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariableIds.vm);
        super.requestRebind();
    }
    @Override
    public void setRowFirstAdapter(@Nullable com.drakeet.multitype.MultiTypeAdapter RowFirstAdapter) {
        this.mRowFirstAdapter = RowFirstAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingVariableIds.rowFirstAdapter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmCompareData((androidx.lifecycle.MutableLiveData<java.util.List<com.velviria.almanac.almanac.vm.AlmanacCompareVm.CompareItem>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmCompareData(androidx.lifecycle.MutableLiveData<java.util.List<com.velviria.almanac.almanac.vm.AlmanacCompareVm.CompareItem>> VmCompareData, int fieldId) {
        // A LiveData emission arrives as _all. Only then is bit 0x1 set and true returned, which
        // tells the library to schedule a rebind.
        if (fieldId == BindingVariableIds._all) {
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
            // Copying and clearing the bits under the lock means a change that lands while binding
            // runs sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.drakeet.multitype.MultiTypeAdapter rowCellAdapter = mRowCellAdapter;
        com.velviria.almanac.almanac.vm.AlmanacCompareVm vm = mVm;
        java.util.List<com.velviria.almanac.almanac.vm.AlmanacCompareVm.CompareItem> vmCompareDataGetValue = null;
        boolean btnCalendarAddVisible = false;
        com.drakeet.multitype.MultiTypeAdapter rowFirstAdapter = mRowFirstAdapter;

        if ((dirtyFlags & 0x1fL) != 0) {


            // read vm.compareData
            androidx.lifecycle.MutableLiveData<java.util.List<com.velviria.almanac.almanac.vm.AlmanacCompareVm.CompareItem>> vmCompareData = null;
            // read vm.compareData.getValue()
            if (vm != null) {
                // read vm.compareData
                vmCompareData = vm.getCompareData();
            }

            // Registering again on every pass moves the observer to the current view model's
            // LiveData, or drops it when vm or compareData is null.
            updateLiveDataRegistration(0, vmCompareData);


            if (vmCompareData != null) {
                // read vm.compareData.getValue()
                vmCompareDataGetValue = vmCompareData.getValue();
            }


            // The button shows while the list has fewer than five items, and a null list counts as
            // zero. For example, 4 items gives 4 < 5 and the button is visible; 5 items hides it.
            if ((dirtyFlags & 0x15L) != 0) {
                // read vm.compareData.getValue().size()
                btnCalendarAddVisible = (((vmCompareDataGetValue != null) ? vmCompareDataGetValue.size() : 0) < 5);
            }
        }
        if ((0x10L & dirtyFlags) != 0) {
                // VIP status is read only on the initial pass, so the block does not react to a
                // later change until invalidateAll runs again.
                boolean blockVipVisible = !VipManager.isVip();

                com.velviria.almanac.expansion.BindingExpansion.setVisible(this.blockVip, blockVipVisible);
            this.btnCalendarAdd.setOnClickListener(mCallback11);
            com.velviria.almanac.expansion.BindingExpansion.setupRecyclerView(this.rvRowCell, null);
            com.velviria.almanac.expansion.BindingExpansion.setupRecyclerView(this.rvRowFirst, null);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            com.velviria.almanac.expansion.BindingExpansion.setVisible(this.btnCalendarAdd, btnCalendarAddVisible);
        }
        // Mask 0x17 leaves out rowFirstAdapter, so changing that adapter does not rebind the cell
        // list; mask 0x1d below likewise leaves out rowCellAdapter. Both lists get the same
        // compareData items.
        if ((dirtyFlags & 0x17L) != 0) {
            com.velviria.almanac.expansion.BindingExpansion.bindItems(this.rvRowCell, rowCellAdapter, vmCompareDataGetValue, (java.lang.Boolean) true);
        }
        if ((dirtyFlags & 0x1dL) != 0) {
            com.velviria.almanac.expansion.BindingExpansion.bindItems(this.rvRowFirst, rowFirstAdapter, vmCompareDataGetValue, (java.lang.Boolean) true);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // sourceId is not checked because mCallback11 is the only click callback. With no view
        // model, the click is dropped.
        com.velviria.almanac.almanac.vm.AlmanacCompareVm vm = mVm;
        if (vm != null) {
            vm.showDatePickerDialog(view);
        }
    }
}
