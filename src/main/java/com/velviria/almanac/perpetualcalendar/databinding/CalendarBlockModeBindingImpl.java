/*
 * Binds a card layout whose list view gets an adapter and a data list through Android data
 * binding. Each setter stores its value, sets a dirty bit under the lock and asks for a rebind.
 * executeBindings later reads and clears the bits and pushes the stored values to the list through
 * BindingExpansion helpers. Bit 0x4, set only by invalidateAll, also applies a layout manager and
 * item spacing.
 */
package com.velviria.almanac.perpetualcalendar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velviria.almanac.expansion.BindingExpansion;
import com.velviria.almanac.almanac.BR;
import com.velviria.almanac.perpetualcalendar.R;

import util.DisplayUtils;

public class CalendarBlockModeBindingImpl extends CalendarBlockModeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 and 3 of the bindings array take the title and "more" views found by id. Slot 0
        // is the root and slot 1 the list, so the array size passed below is 4.
        sViewsWithIds.put(R.id.tvCardTitle, 2);
        sViewsWithIds.put(R.id.tvMore, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CalendarBlockModeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CalendarBlockModeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvList.setTag(null);
        setRootTag(root);
        // The first rebind runs with only bit 0x4 set, and that still binds the adapter because
        // the 0x7 check covers it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so the all-ones initial value is replaced by 0x4 before
                // any binding runs.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.adapter == variableId) {
            setAdapter((com.velviria.almanac.base.adapter.BaseMultiTypeAdapter) variable);
        }
        else if (BR.data == variableId) {
            setData((java.util.List<java.lang.Object>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter(@Nullable com.velviria.almanac.base.adapter.BaseMultiTypeAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings uses to read and clear the
            // flags, so a change made during a rebind is not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable java.util.List Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
            // Copies and clears in one locked step; a setter that runs after this marks a fresh
            // bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velviria.almanac.base.adapter.BaseMultiTypeAdapter adapter = mAdapter;
        java.util.List<java.lang.Object> data = mData;

        // Because only invalidateAll sets 0x4, the layout manager and 10dp spacing are applied at
        // first bind and after a full invalidate, not on every setter call.
        if ((dirtyFlags & 0x4L) != 0) {
            BindingExpansion.bindLayoutManager(this.rvList, null);
            BindingExpansion.bindItemSpacing(this.rvList, DisplayUtils.INSTANCE.dpToPx(10.0f));
        }
        // Any of the three bits rebinds the adapter. For example, setData alone gives 0x2, which
        // skips the block above (0x2 & 0x4 = 0) but passes here (0x2 & 0x7 = 0x2).
        if ((dirtyFlags & 0x7L) != 0) {
            BindingExpansion.bindAdapter(this.rvList, adapter, data, Boolean.TRUE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): adapter
        flag 1 (0x2L): data
        flag 2 (0x4L): null
    flag mapping end*/
}
