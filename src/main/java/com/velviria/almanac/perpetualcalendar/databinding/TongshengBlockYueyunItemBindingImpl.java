/*
 * Implements the yueyun-item binding for a layout that declares no variables. It finds six child
 * views by id and keeps the dirty-flag cycle that the superclass drives. The constructor maps the
 * tree into seven slots and passes slots 1 to 6 to the superclass fields in declaration order. It
 * then clears the root's tag and requests the first rebind.
 */
package com.velviria.almanac.perpetualcalendar.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.velviria.almanac.almanac.BR;

public class TongshengBlockYueyunItemBindingImpl extends TongshengBlockYueyunItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each id maps to its slot. For example, tvGuiRenContent sits at 4, so bindings[4] is the
     * fourth view passed to the superclass.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.velviria.almanac.perpetualcalendar.R.id.ivLock1, 1);
        sViewsWithIds.put(com.velviria.almanac.perpetualcalendar.R.id.ivLock2, 2);
        sViewsWithIds.put(com.velviria.almanac.perpetualcalendar.R.id.tvContent, 3);
        sViewsWithIds.put(com.velviria.almanac.perpetualcalendar.R.id.tvGuiRenContent, 4);
        sViewsWithIds.put(com.velviria.almanac.perpetualcalendar.R.id.tvTip, 5);
        sViewsWithIds.put(com.velviria.almanac.perpetualcalendar.R.id.tvTitle, 6);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;

    public TongshengBlockYueyunItemBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 7 is the slot count: the root at 0 plus the six ids at 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private TongshengBlockYueyunItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This runs after every field is set, so the rebind it schedules sees a complete holder.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 0 exists, and executeBindings never tests it; its one job is to mark
                // the binding as pending.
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // No variables are declared, so every id is rejected.
        variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Zeroing the flags under the lock ends the pending state.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
