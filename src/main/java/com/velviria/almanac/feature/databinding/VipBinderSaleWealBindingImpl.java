/*
 * Implements VipBinderSaleWealBinding by showing a VipWeal's title in tvTitle and handing its
 * sub_icon, together with ivIcon, to BindingExpansion.c. setData records bit 0x1 and schedules a
 * rebind, and invalidateAll records bit 0x2. executeBindings treats either bit the same way,
 * re-reading both values and updating both views.
 */
package com.velviria.almanac.feature.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import almanac.binding.BindingIds;

public class VipBinderSaleWealBindingImpl extends VipBinderSaleWealBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no id-only views: the root and both bound views are located by tag, which is
        // why three slots are enough.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public VipBinderSaleWealBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private VipBinderSaleWealBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.ivIcon.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2, so the first pass binds whatever data is
        // set by then, possibly null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only the data id is handled; any other id returns false.
        if (BindingIds.data == variableId) {
            setData((com.velviria.almanac.feature.vip.bean.VipWeal) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.velviria.almanac.feature.vip.bean.VipWeal Data) {
        this.mData = Data;
        synchronized(this) {
            // Both 0x1 and the full-refresh 0x2 pass the 0x3 mask, so a data change and
            // invalidateAll do the same work.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Cleared under the lock before reading, so a concurrent setData is picked up by a
            // later pass.
            mDirtyFlags = 0;
        }
        java.lang.String dataTitle = null;
        java.lang.String dataSub_icon = null;
        com.velviria.almanac.feature.vip.bean.VipWeal data = mData;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null VipWeal leaves dataTitle and dataSub_icon null, and both calls below
                // still run with those nulls.
                if (data != null) {
                    // read data.title
                    dataTitle = data.getTitle();
                    // read data.sub_icon
                    dataSub_icon = data.getSub_icon();
                }


                // batch finished

                com.velviria.almanac.expansion.BindingExpansion.c(this.ivIcon, dataSub_icon, null);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, dataTitle);
            
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
