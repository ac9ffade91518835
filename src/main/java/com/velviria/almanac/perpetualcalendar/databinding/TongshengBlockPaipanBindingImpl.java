/*
 * Binds the tongsheng_block_paipan layout and keeps its title in step with the data variable. It
 * also drives the two included bindings along with it. The constructor collects nine views from
 * mapBindings, links the included day and month bindings to this one, and marks everything dirty.
 * Setters and change callbacks set bits in mDirtyFlags under the lock. executeBindings snapshots
 * and clears those bits, updates tvTitle when the data or a full invalidation bit is set, and then
 * runs both included bindings. invalidateAll, hasPendingBindings and setLifecycleOwner each
 * forward to both included bindings, so the three stay consistent.
 */
package com.velviria.almanac.perpetualcalendar.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velviria.almanac.base.bean.NianSui;
import com.velviria.almanac.almanac.BR;
import com.velviria.almanac.perpetualcalendar.R;

public class TongshengBlockPaipanBindingImpl extends TongshengBlockPaipanBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots in all. The root at slot 0 includes the day layout at slot 2 and the month
        // layout at slot 3. The five lists fill slots 4 to 8 below, and tvTitle fills slot 1
        // without an entry in the id table.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"tongsheng_block_day_item", "tongsheng_block_yueyun_item"},
            new int[] {2, 3},
            new int[] {com.velviria.almanac.perpetualcalendar.R.layout.tongsheng_block_day_item,
                com.velviria.almanac.perpetualcalendar.R.layout.tongsheng_block_yueyun_item});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.ViewIds.rvDayYun, 4);
        sViewsWithIds.put(R.ViewIds.rvFangwei, 5);
        sViewsWithIds.put(R.ViewIds.rvContent, 6);
        sViewsWithIds.put(R.ViewIds.rvNianYun, 7);
        sViewsWithIds.put(R.ViewIds.rvYueYun, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Bit 0x1 means the day binding changed, 0x2 the month binding, 0x8 the data variable, and
     * 0x10 a full invalidation. No bit is set by setAdapter.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public TongshengBlockPaipanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private TongshengBlockPaipanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (com.velviria.almanac.perpetualcalendar.databinding.TongshengBlockDayItemBinding) bindings[2]
            , (com.velviria.almanac.perpetualcalendar.databinding.TongshengBlockYueyunItemBinding) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (TextView) bindings[1]
            );
        setContainedBinding(this.dayLayout);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.monthLayout);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier bits, because 0x10 alone already forces the title to be
                // recomputed.
                mDirtyFlags = 0x10L;
        }
        dayLayout.invalidateAll();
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
        // Pending work in either included binding also counts as pending for this one.
        if (dayLayout.hasPendingBindings()) {
            return true;
        }
        if (monthLayout.hasPendingBindings()) {
            return true;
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
            setData((com.velviria.almanac.base.bean.NianSui) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter(@Nullable com.velviria.almanac.base.adapter.BaseMultiTypeAdapter Adapter) {
        // Stores the adapter without setting a dirty bit or notifying, so this call alone triggers
        // no rebind.
        this.mAdapter = Adapter;
    }
    @Override
    public void setData(@Nullable com.velviria.almanac.base.bean.NianSui Data) {
        this.mData = Data;
        synchronized(this) {
            // The 0x8 bit is set before requesting the rebind, so executeBindings sees that the
            // data changed.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner to both included bindings, so their lifecycle matches this
        // binding.
        super.setLifecycleOwner(lifecycleOwner);
        dayLayout.setLifecycleOwner(lifecycleOwner);
        monthLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the day binding and 1 is the month binding; only a BR.ALL change marks
        // a bit, and every other field id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeDayLayout((com.velviria.almanac.perpetualcalendar.databinding.TongshengBlockDayItemBinding) object, fieldId);
            case 1 :
                return onChangeMonthLayout((com.velviria.almanac.perpetualcalendar.databinding.TongshengBlockYueyunItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDayLayout(com.velviria.almanac.perpetualcalendar.databinding.TongshengBlockDayItemBinding DayLayout, int fieldId) {
        if (fieldId == BR.ALL) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMonthLayout(com.velviria.almanac.perpetualcalendar.databinding.TongshengBlockYueyunItemBinding MonthLayout, int fieldId) {
        if (fieldId == BR.ALL) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and clearing under the lock lets changes that arrive during the update
            // set fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NianSui data = mData;
            java.lang.String dataChunGengTitle = null;

        // 0x18 covers data and full invalidation: after setData the flags are 0x8, and 0x8 & 0x18
        // = 0x8, so the title is recomputed; after only a day-layout change the flags are 0x1, and
        // 0x1 & 0x18 = 0, so tvTitle is left as it is.
        if ((dirtyFlags & 0x18L) != 0) {



                if (data != null) {
                    // read data.chunGeng
                    com.velviria.almanac.base.bean.ChunGeng dataChunGeng = data.getChunGeng();


                    if (dataChunGeng != null) {
                        // read data.chunGeng.title
                        dataChunGengTitle = dataChunGeng.getTitle();
                    }
                }
        }
        if ((dirtyFlags & 0x18L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, dataChunGengTitle);
        }
        // Runs on every pass, whatever the flags, so the included bindings apply their own pending
        // changes.
        executeBindingsOn(dayLayout);
        executeBindingsOn(monthLayout);
    }
}
