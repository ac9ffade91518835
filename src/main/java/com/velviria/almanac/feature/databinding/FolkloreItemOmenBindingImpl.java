/*
 * Fills the omen list item's title and subtitle from a plain OmenData object. setItem stores the
 * item, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2.
 * executeBindings reads and clears the bits under the lock; if either bit is set, it copies omen
 * into tvTitle and omen_result into tvSubTitle. No LiveData is observed, so later changes inside
 * the same OmenData object show only after setItem or invalidateAll runs again.
 */
package com.velviria.almanac.feature.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velviria.almanac.feature.R;

import almanac.binding.BindingIds;

public class FolkloreItemOmenBindingImpl extends FolkloreItemOmenBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // tvSolve has an id but no expression, so it sits in slot 3 and keeps its tag; slots 0 to
        // 2 are the root and the two bound text views.
        sViewsWithIds.put(R.id.tvSolve, 3);
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
    private long mDirtyFlags = -1L;

    public FolkloreItemOmenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FolkloreItemOmenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 matches onFieldChange always returning false: nothing here is
        // observed.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvSubTitle.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-invalidate bit and lies in the 0x3 mask, so the first pass after
            // construction sets both texts even before an item is assigned.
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
        if (BindingIds.item == variableId) {
            setItem((com.velviria.almanac.bean.folklore.OmenData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable com.velviria.almanac.bean.folklore.OmenData Item) {
        // The item is stored before the flag is set, so the queued pass reads the new value.
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.item);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ItemOmenResult = null;
        java.lang.String ItemOmen = null;
        com.velviria.almanac.bean.folklore.OmenData Item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null item both strings stay null, and both text views are given null
                // text.
                if (Item != null) {
                    // read item.omenResult
                    ItemOmenResult = Item.getOmen_result();
                    // read item.omen
                    ItemOmen = Item.getOmen();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubTitle, ItemOmenResult);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, ItemOmen);
        }
    }
}
