/*
 * Concrete binding for the fei-xing layout. mapBindings fills five slots, with the root
 * LinearLayout at 0 and the four JiuGongView views at 1 to 4, and the constructor hands the views
 * to the abstract parent. It follows the same dirty-flag cycle as the other setting blocks:
 * setData and invalidateAll set bits and request a rebind, and executeBindings takes and clears
 * them under the lock.
 */
package com.velviria.almanac.perpetualcalendar.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.velviria.almanac.almanac.BR;

public class CalendarBlockSettingFeiXingBindingImpl extends CalendarBlockSettingFeiXingBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The four gong views enter the binding array through this id table. Each number is the
        // view's slot, matched by the casts in the private constructor.
        sViewsWithIds.put(com.velviria.almanac.perpetualcalendar.R.id.gongDay, 1);
        sViewsWithIds.put(com.velviria.almanac.perpetualcalendar.R.id.gongHour, 2);
        sViewsWithIds.put(com.velviria.almanac.perpetualcalendar.R.id.gongMonth, 3);
        sViewsWithIds.put(com.velviria.almanac.perpetualcalendar.R.id.gongYear, 4);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;

    public CalendarBlockSettingFeiXingBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CalendarBlockSettingFeiXingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.velviria.almanac.widget.JiuGongView) bindings[1]
            , (com.velviria.almanac.widget.JiuGongView) bindings[2]
            , (com.velviria.almanac.widget.JiuGongView) bindings[3]
            , (com.velviria.almanac.widget.JiuGongView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // mDirtyFlags starts with every bit set, so a bind is pending from construction.
                // This assignment replaces those bits with 0x2, the full-refresh flag.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Unknown ids return false, so a caller setting variables generically learns that this
        // layout lacks them.
        if (BR.data == variableId) {
            setData((com.velviria.almanac.base.bean.SettingFeiXingData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@androidx.annotation.Nullable com.velviria.almanac.base.bean.SettingFeiXingData Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x1 marks the data as changed, and the OR keeps any pending refresh bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Resetting mDirtyFlags to 0 under the lock is what makes hasPendingBindings return false
        // after a rebind.
        com.velviria.almanac.base.bean.SettingFeiXingData data = mData;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
