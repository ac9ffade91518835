/*
 * Creates the concrete binding for xingzuo_fm_main. A static table maps seventeen view ids to
 * slots 2 through 18 of a 19-slot array, and mapBindings fills that array from the inflated tree.
 * Slot 0, the CoordinatorLayout root, and slot 1, a ConstraintLayout, are not in the table; they
 * are found by binding tag and kept privately. The constructor passes the mapped views to the
 * superclass in its parameter order, clears their tags and invalidates. The only binding work is a
 * single call on the ConstraintLayout after each invalidateAll.
 */
package com.velviria.almanac.feature.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class XingzuoFmMainBindingImpl extends XingzuoFmMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. A new id-bound view needs an unused
        // slot here and a larger array count in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.velviria.almanac.feature.R.Id.ivTop, 2);
        sViewsWithIds.put(com.velviria.almanac.feature.R.Id.ivAvatar, 3);
        sViewsWithIds.put(com.velviria.almanac.feature.R.Id.tvUserName, 4);
        sViewsWithIds.put(com.velviria.almanac.feature.R.Id.tvBirthday, 5);
        sViewsWithIds.put(com.velviria.almanac.feature.R.Id.btnArchives, 6);
        sViewsWithIds.put(com.velviria.almanac.feature.R.Id.ivXingZuo, 7);
        sViewsWithIds.put(com.velviria.almanac.feature.R.Id.tvXingZuo, 8);
        sViewsWithIds.put(com.velviria.almanac.feature.R.Id.tvZongHe, 9);
        sViewsWithIds.put(com.velviria.almanac.feature.R.Id.tvGanQing, 10);
        sViewsWithIds.put(com.velviria.almanac.feature.R.Id.tvGongZuo, 11);
        sViewsWithIds.put(com.velviria.almanac.feature.R.Id.tvCaiYun, 12);
        sViewsWithIds.put(com.velviria.almanac.feature.R.Id.ratingZongHe, 13);
        sViewsWithIds.put(com.velviria.almanac.feature.R.Id.ratingGanQing, 14);
        sViewsWithIds.put(com.velviria.almanac.feature.R.Id.ratingGongZuo, 15);
        sViewsWithIds.put(com.velviria.almanac.feature.R.Id.ratingCaiYun, 16);
        sViewsWithIds.put(com.velviria.almanac.feature.R.Id.tabDayLayout, 17);
        sViewsWithIds.put(com.velviria.almanac.feature.R.Id.viewPager, 18);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorRoot;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout constraintRoot;

    private long mDirtyFlags = -1L;

    public XingzuoFmMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is one more than the highest slot, 18. The count must stay larger than every slot in
        // sViewsWithIds, or the array cannot hold them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private XingzuoFmMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the superclass constructor, not the slot numbers. For example,
        // btnArchives comes first from slot 6, and ivAvatar comes next from slot 3.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (com.velviria.almanac.base.view.LingjiRatingBar) bindings[16]
            , (com.velviria.almanac.base.view.LingjiRatingBar) bindings[14]
            , (com.velviria.almanac.base.view.LingjiRatingBar) bindings[15]
            , (com.velviria.almanac.base.view.LingjiRatingBar) bindings[13]
            , (com.google.android.material.tabs.TabLayout) bindings[17]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (androidx.viewpager2.widget.ViewPager2) bindings[18]
            );
        this.coordinatorRoot = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // The tags were needed only to locate these views. Once they are cleared, setRootTag
        // records this binding on the root.
        this.coordinatorRoot.setTag(null);
        this.constraintRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.constraintRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only dirty bit, set by construction and any later invalidateAll.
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
            // Returns true for any id and stores nothing, because the layout declares no
            // variables.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing the flags together under the lock keeps a concurrent
            // invalidateAll for the next pass.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
                // Runs only when bit 0x1 was set, so rebinds without a new invalidateAll skip this
                // call.
                com.velviria.almanac.expansion.BindingExpansion.k(this.constraintRoot, (float) 5);
        }
    }
}
