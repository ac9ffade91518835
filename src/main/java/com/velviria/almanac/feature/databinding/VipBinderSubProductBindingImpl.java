/*
 * Binds a VipProduct to a product card: the title and description fill two text views, and
 * tvDiscount is driven by the negation of isForever. setData sets dirty bit 0x1 and invalidateAll
 * sets 0x2, and each then requests a rebind. executeBindings takes and clears the bits under the
 * object lock, and it pushes values to the views whenever either bit falls inside mask 0x3. The
 * constructor maps the views once through mapBindings and ends with invalidateAll, so the first
 * pass always binds.
 */
package com.velviria.almanac.feature.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import almanac.binding.BindingIds;

public class VipBinderSubProductBindingImpl extends VipBinderSubProductBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views that have only an ID and no binding tag take slots after the tagged ones, so
        // cardBg lands in slot 4 and tvDiscountCenter in slot 5 of the six-slot array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.velviria.almanac.feature.R.id.cardBg, 4);
        sViewsWithIds.put(com.velviria.almanac.feature.R.id.tvDiscountCenter, 5);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll narrows the flags to 0x2.
     */
    private long mDirtyFlags = -1L;

    public VipBinderSubProductBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding
                .mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private VipBinderSubProductBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
                                           View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.view.View) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (android.widget.Space) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDiscount.setTag(null);
        this.tvName.setTag(null);
        this.tvPayDesc.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs the flags. 0x2 means rebind everything, and executeBindings
            // treats it like new data because both bits pass mask 0x3.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BindingIds.data is accepted. Any other id returns false and leaves state untouched,
        // and a value of the wrong type fails at the cast.
        if (BindingIds.data == variableId) {
            setData((com.velviria.almanac.feature.vip.bean.VipProduct) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(@Nullable com.velviria.almanac.feature.vip.bean.VipProduct Data) {
        this.mData = Data;
        synchronized (this) {
            // The bit is set under the same lock that executeBindings uses to read and clear the
            // flags, so a change that arrives while a pass is pending is not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and zeroes the flags in one locked step. A setData after this point sets a
            // fresh bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velviria.almanac.feature.vip.bean.VipProduct data = mData;
        java.lang.String dataTitle = null;
        java.lang.String dataDesc = null;
        boolean dataIsForever = false;
        boolean dataIsForeverNot = false;

        if ((dirtyFlags & 0x3L) != 0) {

            // With null data, the title and description stay null and isForever stays false. The
            // text views are then set to null and tvDiscount gets true; only a product with
            // isForever true gives it false.
            if (data != null) {
                // read DataBean.title
                dataTitle = data.getTitle();
                // read DataBean.isForever
                dataIsForever = data.isForever();
                // read DataBean.desc
                dataDesc = data.getDesc();
            }
            dataIsForeverNot = !dataIsForever;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.velviria.almanac.expansion.BindingExpansion.setShown(this.tvDiscount, dataIsForeverNot);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, dataTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPayDesc, dataDesc);
        }
    }

    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
