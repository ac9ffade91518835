/*
 * Binds a SettingTaiShenData object to a ConstraintLayout block by putting its title and
 * description into two text views, while a third text view found by ID is passed to the base
 * class. The constructor maps the inflated view tree into an array, keeps the bound views and then
 * marks everything dirty so that the first rebind fills both texts. setData stores the object,
 * sets a dirty bit and schedules a rebind. executeBindings later takes and clears the dirty bits
 * under the object's lock and writes the texts. The dirty bits are only read or written inside
 * blocks synchronized on this object.
 */
package com.velviria.almanac.perpetualcalendar.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.velviria.almanac.almanac.BR;

public class CalendarBlockSettingTaiShenBindingImpl extends CalendarBlockSettingTaiShenBinding {

    /**
     * There are no included layouts, so the mapping step has nothing nested to bind.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view IDs to slots in the bindings array for views reached by ID rather than by binding
     * tag; the one entry puts tv_tai_shen in slot 3.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.velviria.almanac.perpetualcalendar.R.id.tv_tai_shen, 3);
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @androidx.annotation.NonNull
    private final androidx.appcompat.widget.AppCompatTextView mBoundTitle;
    @androidx.annotation.NonNull
    private final androidx.appcompat.widget.AppCompatTextView mBoundDesc;

    public CalendarBlockSettingTaiShenBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The array has 4 slots: slots 0 to 2 hold the tagged root, title and description views,
        // and slot 3 holds the ID-mapped view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CalendarBlockSettingTaiShenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields means onFieldChange never has a field to react to.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing each tag removes its binding marker once the view has been captured.
        this.mboundView0.setTag(null);
        this.mBoundTitle = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mBoundTitle.setTag(null);
        this.mBoundDesc = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mBoundDesc.setTag(null);
        setRootTag(root);
        // Sets flag 0x2, so the first executeBindings passes its 0x3 check even if setData is
        // never called, and both views then get null text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, dropping earlier bits; 0x2 alone is enough because
                // every branch in executeBindings tests 0x3.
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
        // Only the data variable is accepted, and any other ID returns false. A value of the wrong
        // type fails the cast with ClassCastException.
        if (BR.data == variableId) {
            setData((com.velviria.almanac.base.bean.SettingTaiShenData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@androidx.annotation.Nullable com.velviria.almanac.base.bean.SettingTaiShenData Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x1 marks the data as changed, and ORing keeps any pending 0x2 from
            // invalidateAll.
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
            // Copying and then zeroing inside the lock means a setData that arrives while the
            // views are being updated sets fresh bits and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataTitle = null;
        java.lang.String dataDesc = null;
        com.velviria.almanac.base.bean.SettingTaiShenData data = mData;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null data object leaves both strings null, which clears the two text views.
                if (data != null) {
                    // read data.getTitle()
                    dataTitle = data.getTitle();
                    // read data.getDesc()
                    dataDesc = data.getDesc();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mBoundTitle, dataTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mBoundDesc, dataDesc);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
