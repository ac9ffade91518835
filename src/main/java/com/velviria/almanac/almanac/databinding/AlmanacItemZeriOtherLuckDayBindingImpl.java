/*
 * Copies three fields of an AlmanacData into the lunar date, solar day and weekday text views. The
 * constructor maps the four views, clears their tags and calls invalidateAll. setData stores the
 * data, sets bit 0x1 and schedules a rebind. executeBindings then takes and clears the bits and,
 * if either bit is set, reads the values and sets all three texts. Null data leaves both strings
 * null and the day at 0.
 */
package com.velviria.almanac.almanac.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velviria.almanac.almanac.BindingVariableIds;

public class AlmanacItemZeriOtherLuckDayBindingImpl extends AlmanacItemZeriOtherLuckDayBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AlmanacItemZeriOtherLuckDayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 4 slots: the root at index 0 and the three text views at 1 to 3, in
        // the order the superclass constructor expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AlmanacItemZeriOtherLuckDayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags removes the binding markers that mapBindings used to locate these
        // views.
        this.mboundView0.setTag(null);
        this.tvLunarDate.setTag(null);
        this.tvSolarDay.setTag(null);
        this.tvWeek.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is set here, but the 0x3 mask in executeBindings covers it, so an
                // invalidation rewrites all three texts.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown variable id returns false. A value that is not AlmanacData makes the cast
        // throw ClassCastException.
        if (BindingVariableIds.data == variableId) {
            setData((com.velviria.almanac.modelnterface.module.almanac.data.AlmanacData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.velviria.almanac.modelnterface.module.almanac.data.AlmanacData Data) {
        this.mData = Data;
        synchronized(this) {
            // ORing keeps a pending invalidation bit set alongside the data bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariableIds.data);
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
            // The bits are copied and reset under the lock, so changes made while binding runs
            // trigger another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velviria.almanac.modelnterface.module.almanac.data.AlmanacData data = mData;
        java.lang.String dataWeekCNStr = null;
        java.lang.String dataGetLunarMonthDay = null;
        java.lang.String stringValueOfDataSolarDay1 = null;
        int dataSolarDay = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With null data these reads are skipped: the lunar date and weekday are passed as
                // null, and the day stays 0.
                if (data != null) {
                    // read data.weekCNStr
                    dataWeekCNStr = data.weekCNStr;
                    // read data.getLunarMonthDay()
                    dataGetLunarMonthDay = data.getLunarMonthDay();
                    // read data.solarDay
                    dataSolarDay = data.solarDay;
                }


                // read ("") + (data.solarDay)
                stringValueOfDataSolarDay1 = ("") + (dataSolarDay);
        }
        // This uses the same mask as the read block, so the texts are written exactly when their
        // values were recomputed.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLunarDate, dataGetLunarMonthDay);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSolarDay, stringValueOfDataSolarDay1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWeek, dataWeekCNStr);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
