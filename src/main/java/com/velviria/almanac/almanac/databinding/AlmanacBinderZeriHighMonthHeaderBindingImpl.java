/*
 * Binds the month header. Whenever the view model, the pager adapter or the view model's month
 * page list changes, it hands the adapter and the current list to monthPager, and on a full
 * invalidation it also rounds the root's corners. Setters and the LiveData callback only set bits
 * in mDirtyFlags and request a rebind; executeBindings later reads and clears those bits under the
 * lock and decides what to reapply. The LiveData observer is attached during a binding pass, so
 * page list updates are noticed only after vm has been set and one pass has run.
 */
package com.velviria.almanac.almanac.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.velviria.almanac.almanac.BindingVariableIds;
import com.velviria.almanac.almanac.R;
import com.velviria.almanac.almanac.zeri.vm.ZeRiHighResultVm;
import com.velviria.almanac.base.adapter.BaseMultiTypeAdapter;
import com.velviria.almanac.expansion.BindingExpansion;

import java.util.List;

public class AlmanacBinderZeriHighMonthHeaderBindingImpl extends AlmanacBinderZeriHighMonthHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Views found by id fill slots 2 through 6. Slot 0 is the root, and slot 1 is monthPager,
        // which carries an expression and is located through its tag instead.
        sViewsWithIds.put(R.ViewIds.blockDate, 2);
        sViewsWithIds.put(R.ViewIds.tvDate, 3);
        sViewsWithIds.put(R.ViewIds.btnPrevious, 4);
        sViewsWithIds.put(R.ViewIds.btnNext, 5);
        sViewsWithIds.put(R.ViewIds.blockWeek, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AlmanacBinderZeriHighMonthHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AlmanacBinderZeriHighMonthHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: the month page LiveData at local field id 0.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.viewpager2.widget.ViewPager2) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The lookup tags on the root and monthPager are cleared once the views have been found.
        this.monthPager.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Of the methods here, only invalidateAll sets 0x8, so the corner radius is
                // reapplied only on a full invalidation. The bit also lies inside the 0xf mask, so
                // the pager is rebound then too.
                mDirtyFlags = 0x8L;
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
        if (BindingVariableIds.vm == variableId) {
            setVm((com.velviria.almanac.almanac.zeri.vm.ZeRiHighResultVm) variable);
        }
        else if (BindingVariableIds.pagerAdapter == variableId) {
            setPagerAdapter((com.velviria.almanac.base.adapter.BaseMultiTypeAdapter) variable);
        }
        else {
            // Unknown ids return false, so the caller can tell the variable does not belong to
            // this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.velviria.almanac.almanac.zeri.vm.ZeRiHighResultVm Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x2 marks vm as changed; the next pass re-reads its page list LiveData and moves
            // the observer to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariableIds.vm);
        super.requestRebind();
    }
    @Override
    public void setPagerAdapter(@Nullable com.velviria.almanac.base.adapter.BaseMultiTypeAdapter PagerAdapter) {
        this.mPagerAdapter = PagerAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariableIds.pagerAdapter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (0 == localFieldId) {
            return onChangeVmMonthPageList((androidx.lifecycle.MutableLiveData<java.util.List<com.velviria.almanac.almanac.zeri.vm.ZeRiHighResultVm.MonthPageItem>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmMonthPageList(androidx.lifecycle.MutableLiveData<java.util.List<com.velviria.almanac.almanac.zeri.vm.ZeRiHighResultVm.MonthPageItem>> VmMonthPageList, int fieldId) {
        // Only the whole-value change id counts. For a LiveData that means a new value arrived,
        // which sets bit 0x1, and returning true lets the base class schedule a rebind.
        if (fieldId == BindingVariableIds._all) {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during this pass sets
            // bits for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ZeRiHighResultVm Vm = mVm;
        BaseMultiTypeAdapter pagerAdapter = mPagerAdapter;
        List<ZeRiHighResultVm.MonthPageItem> vmMonthPageListVmMonthPageList = null;

        if ((dirtyFlags & 0xfL) != 0) {
            LiveData<List<ZeRiHighResultVm.MonthPageItem>> VmMonthPageList = null;
            if (Vm != null) {
                // read Vm.monthPageList
                VmMonthPageList = Vm.getMonthPageList();
            }
            // Moves the observer on local field 0 to the current LiveData and drops it from the
            // old one; with no vm it observes nothing.
            updateLiveDataRegistration(0, VmMonthPageList);
            // For example, a vm whose list LiveData has no value yet gives a null list, and that
            // null still goes to bindViewPagerData.
            vmMonthPageListVmMonthPageList = (VmMonthPageList != null) ? VmMonthPageList.getValue() : null;
        }
        if ((dirtyFlags & 0x8L) != 0) {
            BindingExpansion.bindCornerRadius(this.mboundView0, 5f);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            BindingExpansion.bindViewPagerData(this.monthPager, pagerAdapter, vmMonthPageListVmMonthPageList, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Vm.monthPageList
        flag 1 (0x2L): Vm
        flag 2 (0x4L): pagerAdapter
        flag 3 (0x8L): null
    flag mapping end*/
}
