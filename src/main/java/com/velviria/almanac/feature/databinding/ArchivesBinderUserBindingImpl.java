/*
 * Inflates a user-record layout in which only the name TextView is filled from a RecordModel,
 * while eight more views are mapped by id and handed to the superclass for other code to use.
 * setData marks bit 0x1 and requests a rebind. executeBindings copies and clears the flags under
 * the lock, then writes getName into tvName. The constructor calls invalidateAll so the first pass
 * runs even before any data is set.
 */
package com.velviria.almanac.feature.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.velviria.almanac.almanac.BR;

public class ArchivesBinderUserBindingImpl extends ArchivesBinderUserBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 9 hold views without binding expressions, found by id; slot 1 is missing from
        // this map because that view is located through its binding tag instead.
        sViewsWithIds.put(com.velviria.almanac.feature.R.id.btnMenus, 2);
        sViewsWithIds.put(com.velviria.almanac.feature.R.id.ivAvatar, 3);
        sViewsWithIds.put(com.velviria.almanac.feature.R.id.ivCheck, 4);
        sViewsWithIds.put(com.velviria.almanac.feature.R.id.ivSex, 5);
        sViewsWithIds.put(com.velviria.almanac.feature.R.id.tvBirthday, 6);
        sViewsWithIds.put(com.velviria.almanac.feature.R.id.tvBirthdayNext, 7);
        sViewsWithIds.put(com.velviria.almanac.feature.R.id.tv_pay_services, 8);
        sViewsWithIds.put(com.velviria.almanac.feature.R.id.tvSimple, 9);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;

    public ArchivesBinderUserBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 10 slots: the root at 0, the bound view at 1 and the eight id-mapped views at 2 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ArchivesBinderUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass constructor's parameter order, not the slot order,
        // which is why bindings[1] appears seventh; reordering them would hand the wrong views to
        // the wrong fields.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // tvName is the only superclass view bound by expression, so it is the only one whose
        // mapping tag is cleared.
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit; it falls inside the 0x3 mask, so the name is written
                // on the next pass even if data was never set.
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
        // data is the only variable this layout accepts; any other id returns false.
        if (BR.data == variableId) {
            setData((com.talvavan.pay.model.RecordModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@androidx.annotation.Nullable com.talvavan.pay.model.RecordModel Data) {
        this.mData = Data;
        synchronized(this) {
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
            // Read and reset under the lock so a setData call arriving mid-pass sets a bit that
            // survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talvavan.pay.model.RecordModel data = mData;

        // 0x3 matches data (0x1) or the full-rebind bit (0x2); when data is null the name is set
        // to null, which empties the view.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, data != null ? data.getName() : null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
