/*
 * Concrete binding for tongsheng_block_day_item. A static table maps 22 view ids to array slots,
 * mapBindings fills a 23-slot array from the inflated tree, and the constructor casts each slot
 * into the matching field of the parent. No expressions are bound, so the dirty-flag word only
 * records that a rebind was requested, and executeBindings simply clears it. The day binding calls
 * invalidateAll and hasPendingBindings on this instance so that both levels stay in step.
 */
package com.velviria.almanac.perpetualcalendar.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velviria.almanac.perpetualcalendar.R;

public class TongshengBlockDayItemBindingImpl extends TongshengBlockDayItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers start at 1 because slot 0 is kept for the root; the largest slot, 22, fixes
        // the array size at the 23 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvjiXiong, 1);
        sViewsWithIds.put(R.id.yijiLayout, 2);
        sViewsWithIds.put(R.id.tvyiZuo, 3);
        sViewsWithIds.put(R.id.tvjiZuo, 4);
        sViewsWithIds.put(R.id.tvjiShiTitle, 5);
        sViewsWithIds.put(R.id.tvjiShi, 6);
        sViewsWithIds.put(R.id.tvTitle, 7);
        sViewsWithIds.put(R.id.tvFangwei, 8);
        sViewsWithIds.put(R.id.ivFangwei, 9);
        sViewsWithIds.put(R.id.tvfangwei01, 10);
        sViewsWithIds.put(R.id.tvfangwei02, 11);
        sViewsWithIds.put(R.id.tvfangwei03, 12);
        sViewsWithIds.put(R.id.tvfangwei04, 13);
        sViewsWithIds.put(R.id.tvfangwei05, 14);
        sViewsWithIds.put(R.id.tvfangwei06, 15);
        sViewsWithIds.put(R.id.tvfangwei07, 16);
        sViewsWithIds.put(R.id.tvfangwei08, 17);
        sViewsWithIds.put(R.id.tvfangwei09, 18);
        sViewsWithIds.put(R.id.ivDaymonth, 19);
        sViewsWithIds.put(R.id.tvDayTitle, 20);
        sViewsWithIds.put(R.id.ivLock, 21);
        sViewsWithIds.put(R.id.tvTips, 22);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public TongshengBlockDayItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private TongshengBlockDayItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing in this layout is observed. The arguments follow the
        // parent's parameter order: for example, the first, ivDaymonth, comes from slot 19 and the
        // last, yijiLayout, from slot 2, per the table above.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            );
        // The root sits in slot 0 and is kept so its tag can be cleared before setRootTag marks
        // the root.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag this class sets; any nonzero value makes
                // hasPendingBindings return true.
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change from elsewhere can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole pass, since no view here receives a bound value.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xFFFFFFFFFFFFFFFFL;
}
