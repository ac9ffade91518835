/*
 * Data-binding implementation for the direction block: it maps the layout's views, holds one
 * SettingDirectionData and copies six of its text values into six text views. setData and
 * invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the lock and rewrites all six texts when either bit was set.
 */
package com.velviria.almanac.perpetualcalendar.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.velviria.almanac.almanac.BR;

public class CalendarBlockSettingDirectionBindingImpl extends CalendarBlockSettingDirectionBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The guideline is the only view found by id. 7 is its slot in the array that mapBindings
        // returns, and that slot is read back below as the Guideline argument.
        sViewsWithIds.put(com.velviria.almanac.perpetualcalendar.R.id.guide, 7);
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CalendarBlockSettingDirectionBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings returns eight slots, 0 to 7: the root layout at 0, the six text views at 1
        // to 6 and the guideline at 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CalendarBlockSettingDirectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.caiShen.setTag(null);
        this.fuShen.setTag(null);
        this.shengMen.setTag(null);
        this.xiShen.setTag(null);
        this.yangGui.setTag(null);
        this.yinGui.setTag(null);
        setRootTag(root);
        // This schedules the first bind, so even if setData is never called, each text view is
        // given null text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // mDirtyFlags starts with every bit set. This replaces them with 0x2, the
                // full-refresh flag, which the 0x3 mask in executeBindings still catches.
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
        // Only BR.data is accepted. Other ids return false, and a value of the wrong class throws
        // ClassCastException at the cast.
        if (BR.data == variableId) {
            setData((com.velviria.almanac.base.bean.SettingDirectionData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@androidx.annotation.Nullable com.velviria.almanac.base.bean.SettingDirectionData Data) {
        this.mData = Data;
        synchronized(this) {
            // The OR keeps a pending refresh bit instead of overwriting it.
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
        com.velviria.almanac.base.bean.SettingDirectionData data = mData;

        // 0x3 joins the data bit 0x1 and the refresh bit 0x2, so either one rewrites all six
        // texts. Example: setData alone leaves 0x1, and 0x1 & 0x3 = 1 enters the branch. Null data
        // clears every view.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.xiShen, data != null ? data.getXiShen() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.caiShen, data != null ? data.getCaiShen() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.yangGui, data != null ? data.getYangGui() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.yinGui, data != null ? data.getYinGui() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shengMen, data != null ? data.getShengMen() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fuShen, data != null ? data.getFuShen() : null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
