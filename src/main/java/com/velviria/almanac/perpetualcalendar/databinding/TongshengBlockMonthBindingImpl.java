/*
 * Concrete binding for tongsheng_block_month that maps the root and its included yueyun item
 * layout into a two-slot array and keeps one dirty-flag word for this level. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each act on this binding and then on
 * monthLayout. A child change reported through onFieldChange marks this level dirty.
 */
package com.velviria.almanac.perpetualcalendar.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.velviria.almanac.base.adapter.BaseMultiTypeAdapter;
import com.velviria.almanac.base.bean.NianSui;
import com.velviria.almanac.almanac.BR;
import com.velviria.almanac.perpetualcalendar.R;

public class TongshengBlockMonthBindingImpl extends TongshengBlockMonthBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, holds one include tagged tongsheng_block_yueyun_item; its binding goes
        // to index 1 of the two-slot array that mapBindings fills.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"tongsheng_block_yueyun_item"},
            new int[] {1}, 
            new int[] {R.layout.tongsheng_block_yueyun_item});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public TongshengBlockMonthBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private TongshengBlockMonthBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, id 0, stands for the included binding, and onFieldChange sends it to
        // onChangeMonthLayout.
        super(bindingComponent, root, 1
            , (TongshengBlockYueyunItemBinding) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes monthLayout a child of this binding so that its changes reach onFieldChange here.
        setContainedBinding(this.monthLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is separate from the 0x1 used for child changes, yet any nonzero value
                // counts as pending; monthLayout is reset as well before the rebind request.
                mDirtyFlags = 0x8L;
        }
        monthLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if either level has some: for example, 0 here with the child still
        // dirty gives true.
        if (monthLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than adapter or data returns false, telling the caller this layout has no
        // such variable.
        if (BR.adapter == variableId) {
            setAdapter((BaseMultiTypeAdapter) variable);
        }
        else if (BR.data == variableId) {
            setData((NianSui) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter(@Nullable BaseMultiTypeAdapter adapter) {
        this.mAdapter = adapter;
    }

    @Override
    public void setData(@Nullable NianSui data) {
        this.mData = data;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        monthLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMonthLayout((TongshengBlockYueyunItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMonthLayout(TongshengBlockYueyunItemBinding MonthLayout, int fieldId) {
        // Only BR._all, a whole-object change, sets bit 0x1; other field ids return false with the
        // flags untouched.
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
        synchronized(this) {
            // The flags are cleared under the lock before the child pass, so a change arriving
            // meanwhile marks this level dirty again.
            mDirtyFlags = 0;
        }
        executeBindingsOn(monthLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xFFFFFFFFFFFFFFFFL;
}
