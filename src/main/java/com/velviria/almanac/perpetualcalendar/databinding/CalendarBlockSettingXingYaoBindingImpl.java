/*
 * Fills the xing yao settings block from a SettingXingYaoData object by putting its liu yao, zhi
 * shen and jian chu strings into three text views. The constructor maps the view tree into an
 * 8-slot array, hands six views to the base class and keeps the root and one jian chu text view
 * itself. It then calls invalidateAll so the first rebind runs. setData records the object, sets a
 * dirty bit and schedules a rebind. executeBindings takes and clears the bits under the object's
 * lock, reads the three strings and sets them, so a null object clears all three texts.
 */
package com.velviria.almanac.perpetualcalendar.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.velviria.almanac.almanac.BR;

public class CalendarBlockSettingXingYaoBindingImpl extends CalendarBlockSettingXingYaoBinding {

    /**
     * There are no included layouts to bind.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views reached by ID go to slots 4 to 7 (zhi_shen, liu_yao, barrier and jian_chu); slots 0 to
     * 3 are the tag-bound root and text views.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.velviria.almanac.perpetualcalendar.R.id.zhi_shen, 4);
        sViewsWithIds.put(com.velviria.almanac.perpetualcalendar.R.id.liu_yao, 5);
        sViewsWithIds.put(com.velviria.almanac.perpetualcalendar.R.id.barrier, 6);
        sViewsWithIds.put(com.velviria.almanac.perpetualcalendar.R.id.jian_chu, 7);
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @androidx.annotation.NonNull
    private final androidx.appcompat.widget.AppCompatTextView mBoundJianChu;

    public CalendarBlockSettingXingYaoBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The count of 8 must cover the highest slot index in use, which is 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CalendarBlockSettingXingYaoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order matters. The base field tvLiuYao is slot 2 and tvZhiShen is slot 1, both
        // tag-bound, while liuYao and zhiShen are the ID-mapped views at slots 5 and 4. Swapping
        // indices would send the text to the wrong view.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The base class field jianChu is the ID-mapped view in slot 7, while this private view in
        // slot 3 is the one that receives data.getJianChu().
        this.mBoundJianChu = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mBoundJianChu.setTag(null);
        // These base-class views are bound views too, so their binding tags are cleared here as
        // well.
        this.tvLiuYao.setTag(null);
        this.tvZhiShen.setTag(null);
        setRootTag(root);
        // Sets flag 0x2 so the first rebind writes all three texts even if no data is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 rather than ORing it; 0x2 is enough because both checks in
                // executeBindings test 0x3.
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
        // Only BR.data is accepted, and any other ID returns false with no state changed.
        if (BR.data == variableId) {
            setData((com.velviria.almanac.base.bean.SettingXingYaoData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@androidx.annotation.Nullable com.velviria.almanac.base.bean.SettingXingYaoData Data) {
        this.mData = Data;
        synchronized(this) {
            // ORing keeps a pending 0x2. For example, invalidateAll followed by setData leaves
            // 0x3, and one rebind covers both.
            mDirtyFlags |= 0x1L;
        }
        // Listeners hear about the new data before the views are updated by the scheduled rebind.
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
            // Taking a snapshot and clearing it under the lock lets a concurrent setData schedule
            // its own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataLiuYao = null;
        java.lang.String dataZhiShen = null;
        java.lang.String dataJianChu = null;
        com.velviria.almanac.base.bean.SettingXingYaoData data = mData;

        // The 0x3 mask covers both a data change (0x1) and a full invalidation (0x2), so either
        // one triggers the read and the writes.
        if ((dirtyFlags & 0x3L) != 0) {

                // With null data all three strings stay null, and setText clears each view.
                if (data != null) {
                    // read data.getLiuYao()
                    dataLiuYao = data.getLiuYao();
                    // read data.getZhiShen()
                    dataZhiShen = data.getZhiShen();
                    // read data.getJianChu()
                    dataJianChu = data.getJianChu();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mBoundJianChu, dataJianChu);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLiuYao, dataLiuYao);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvZhiShen, dataZhiShen);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
