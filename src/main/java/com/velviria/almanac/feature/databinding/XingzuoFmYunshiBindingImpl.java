/*
 * Fills two text views of the layout from the value of a LiveData that the bound object gives
 * through getSelectData. Changes are recorded as bits in mDirtyFlags under the object's lock, and
 * requestRebind schedules executeBindings. Setting the object sets bit 0x2, a change in the
 * LiveData sets 0x1, and invalidateAll sets 0x4. executeBindings takes and clears the bits. It
 * then re-registers the LiveData in observable slot 0, which routes later changes back through
 * onFieldChange, and writes both texts.
 */
package com.velviria.almanac.feature.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.velviria.almanac.almanac.BR;

public class XingzuoFmYunshiBindingImpl extends XingzuoFmYunshiBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with ids but no expressions go to slots 3 to 6 of the bindings array; slot 0 is the
     * root, and slots 1 and 2 are the two bound text views.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.velviria.almanac.feature.R.id.blockComprehensive, 3);
        sViewsWithIds.put(com.velviria.almanac.feature.R.id.tvCardTitle, 4);
        sViewsWithIds.put(com.velviria.almanac.feature.R.id.tvFortuneTitle, 5);
        sViewsWithIds.put(com.velviria.almanac.feature.R.id.vLoadView, 6);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;

    public XingzuoFmYunshiBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 7 is the length of the bindings array: the root plus six views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private XingzuoFmYunshiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observables this binding can watch: the LiveData handled as case 0 of
        // onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (com.galravan.widget.multiple.MultipleStatusView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tags only served to find these views during mapBindings, so they are cleared once
        // the views are held in fields.
        this.mboundView0.setTag(null);
        this.tvComprehensive.setTag(null);
        this.tvDayAttr.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass writes the texts even if no object is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x4 alone passes the 0x7 test in executeBindings, so
                // both texts are rewritten.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // An id that this layout does not use returns false, so a caller can tell the variable was
        // not taken.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.velviria.almanac.feature.xingzuo.vm.XingZuoYunShiVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@androidx.annotation.Nullable com.velviria.almanac.feature.xingzuo.vm.XingZuoYunShiVm Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Only marks the change; the old LiveData is swapped for the new object's one when
            // executeBindings re-registers slot 0.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onVmSelectData((androidx.lifecycle.MutableLiveData<com.velviria.almanac.bean.constellation.ConstellationDayYunShi>) object, fieldId);
        }
        return false;
    }
    private boolean onVmSelectData(androidx.lifecycle.MutableLiveData<com.velviria.almanac.bean.constellation.ConstellationDayYunShi> VmSelectData, int fieldId) {
        // A LiveData change arrives with the all-fields id; returning true leads the base class to
        // schedule a rebind.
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
            // Taking and clearing under the lock means a change that lands during the writes below
            // sets a bit again and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velviria.almanac.feature.xingzuo.vm.XingZuoYunShiVm vm = mVm;
        com.velviria.almanac.bean.constellation.ConstellationDayYunShi vmSelectDataValue = null;

        if ((dirtyFlags & 0x7L) != 0) {
            androidx.lifecycle.MutableLiveData<com.velviria.almanac.bean.constellation.ConstellationDayYunShi> vmSelectData = null;
            if (vm != null) {
                vmSelectData = vm.getSelectData();
            }
            // Registering null drops the observer on any previous LiveData, so an old object's
            // data no longer triggers rebinds.
            updateLiveDataRegistration(0, vmSelectData);
            if (vmSelectData != null) {
                vmSelectDataValue = vmSelectData.getValue();
            }
        }

        if ((dirtyFlags & 0x7L) != 0) {
            // A null object, LiveData or value sets both texts to null, which leaves the views
            // empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvComprehensive, vmSelectDataValue != null ? vmSelectDataValue.getGeneralComment() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDayAttr, vmSelectDataValue != null ? vmSelectDataValue.getXingzuoTime() : null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vmSelectData
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
