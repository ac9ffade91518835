/*
 * Binds the tongsheng_block_year layout to two variables, an adapter and a NianSui data object,
 * and keeps the title text in step with the data. Construction maps the whole view tree into a
 * twenty-slot array once, hands the slots to the superclass fields, then marks everything dirty so
 * that a first rebind runs. Setters record a dirty bit and request a rebind. executeBindings later
 * reads and clears the bits under the same lock and applies only the changes those bits call for.
 */
package com.velviria.almanac.perpetualcalendar.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.velviria.almanac.almanac.BR;

public class TongshengBlockYearBindingImpl extends TongshengBlockYearBinding {

    /**
     * There are no included layouts, so mapBindings creates no nested bindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root, and slot 1 is
     * tvYearTitle, which is found by its binding tag rather than by id, so neither appears here.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.velviria.almanac.perpetualcalendar.R.id.ivFangwei, 2);
        sViewsWithIds.put(com.velviria.almanac.perpetualcalendar.R.id.ivLock1, 3);
        sViewsWithIds.put(com.velviria.almanac.perpetualcalendar.R.id.ivLock2, 4);
        sViewsWithIds.put(com.velviria.almanac.perpetualcalendar.R.id.ivYear, 5);
        sViewsWithIds.put(com.velviria.almanac.perpetualcalendar.R.id.lyContent, 6);
        sViewsWithIds.put(com.velviria.almanac.perpetualcalendar.R.id.rvContent, 7);
        sViewsWithIds.put(com.velviria.almanac.perpetualcalendar.R.id.rvNianYun, 8);
        sViewsWithIds.put(com.velviria.almanac.perpetualcalendar.R.id.tvFangweiTitle, 9);
        sViewsWithIds.put(com.velviria.almanac.perpetualcalendar.R.id.tvNianYunTitle, 10);
        sViewsWithIds.put(com.velviria.almanac.perpetualcalendar.R.id.tvfangwei01, 11);
        sViewsWithIds.put(com.velviria.almanac.perpetualcalendar.R.id.tvfangwei02, 12);
        sViewsWithIds.put(com.velviria.almanac.perpetualcalendar.R.id.tvfangwei03, 13);
        sViewsWithIds.put(com.velviria.almanac.perpetualcalendar.R.id.tvfangwei04, 14);
        sViewsWithIds.put(com.velviria.almanac.perpetualcalendar.R.id.tvfangwei05, 15);
        sViewsWithIds.put(com.velviria.almanac.perpetualcalendar.R.id.tvfangwei06, 16);
        sViewsWithIds.put(com.velviria.almanac.perpetualcalendar.R.id.tvfangwei07, 17);
        sViewsWithIds.put(com.velviria.almanac.perpetualcalendar.R.id.tvfangwei08, 18);
        sViewsWithIds.put(com.velviria.almanac.perpetualcalendar.R.id.tvfangwei09, 19);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;

    public TongshengBlockYearBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 20 is the slot count: the root, tvYearTitle and the eighteen id-mapped views at indices
        // 2 to 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private TongshengBlockYearBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.FrameLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing these tags removes the markers used to find the views, now that the fields hold
        // them.
        this.mboundView0.setTag(null);
        this.tvYearTitle.setTag(null);
        setRootTag(root);
        // This runs last so that the first rebind sees every field assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are replaced here, not ORed: 0x4 is the everything-changed bit, and on
                // its own it is enough for executeBindings to refresh the title.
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
        boolean variableSet = true;
        // Dispatches on the BR id. An unknown id leaves the binding untouched and returns false,
        // and a value of the wrong type fails the cast.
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
    public void setAdapter(@androidx.annotation.Nullable com.velviria.almanac.base.adapter.BaseMultiTypeAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged alerts observers of this binding's adapter property, and
        // requestRebind then schedules executeBindings.
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    @Override
    public void setData(@androidx.annotation.Nullable com.velviria.almanac.base.bean.NianSui Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    /**
     * With a local field count of 0, no observable fields are tracked, so there is never a field
     * change to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and zeroing the flags under the lock means that a setter running during this pass
        // sets fresh bits and causes another pass, so its change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velviria.almanac.base.adapter.BaseMultiTypeAdapter adapter = mAdapter;
        com.velviria.almanac.base.bean.NianSui data = mData;

        // 0x6 covers the data bit and the invalidate-all bit; the adapter bit 0x1 is left out
        // because no expression reads the adapter. For example, setAdapter alone gives 0x1 & 0x6 =
        // 0 and skips. setData gives 0x2 & 0x6 = 2 and sets the title, which is null when data is
        // null.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvYearTitle, data != null ? data.getTitle() : null);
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
