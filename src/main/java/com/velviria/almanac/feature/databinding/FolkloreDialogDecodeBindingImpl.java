/*
 * Binds a solve-dialog view model to a dialog layout: the omenData LiveData fills the title,
 * subtitle and content texts, and the unLockMap LiveData chooses between a locked panel and the
 * scrolling content. Setters and LiveData callbacks only set bits in mDirtyFlags and request a
 * rebind. executeBindings later reads and clears those bits under the instance lock, then
 * recomputes just the expression groups whose masks they hit. The bits are 0x1 omenData, 0x2
 * unLockMap, 0x4 vm and 0x8 full invalidate, and the LiveData field ids 0 and 1 must match between
 * updateLiveDataRegistration and onFieldChange.
 */
package com.velviria.almanac.feature.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velviria.almanac.expansion.BindingExpansion;
import com.velviria.almanac.feature.R;

import almanac.binding.BindingIds;

public class FolkloreDialogDecodeBindingImpl extends FolkloreDialogDecodeBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Views with an id but no binding expression go to slots 6 to 11 of the bindings array;
        // slots 0 to 5 hold the expression-bound views, whose tags the constructor clears.
        sViewsWithIds.put(R.id.btnCancel, 6);
        sViewsWithIds.put(R.id.tvSolveTitle, 7);
        sViewsWithIds.put(R.id.ivMengCeng, 8);
        sViewsWithIds.put(R.id.ivLock, 9);
        sViewsWithIds.put(R.id.btnAdvert, 10);
        sViewsWithIds.put(R.id.btnVip, 11);
    }

    /**
     * Root container in slot 0; mboundView5 in slot 5 is the panel whose visibility follows the
     * locked state.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ConstraintLayout mboundView5;
    /* flag mapping
        flag 0 (0x1L): vm.omenData
        flag 1 (0x2L): vm.unLockMap
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
    flag mapping end*/
    private long mDirtyFlags = -1L;

    public FolkloreDialogDecodeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the total slot count, covering the indices 0 through 11 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private FolkloreDialogDecodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed LiveData fields, ids 0 and 1; the casts must follow the
        // superclass constructor's parameter order, since each slot index picks one view.
        super(bindingComponent, root, 2
                , (com.velviria.almanac.widget.DrawableCenterTextView) bindings[10]
                , (android.widget.ImageView) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.ImageView) bindings[8]
                , (androidx.core.widget.NestedScrollView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (ConstraintLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.svSolveContent.setTag(null);
        this.tvSolveContent.setTag(null);
        this.tvSubTitle.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing is enough because 0x8 lies in every mask that
            // executeBindings tests (0xf, 0xd, 0xe), so all expressions are recomputed.
            mDirtyFlags = 0x8L;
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
        // Only the vm variable is accepted; any other id leaves the binding unchanged and returns
        // false.
        if (BindingIds.vm == variableId) {
            setVm((com.velviria.almanac.feature.folklore.vm.SolveDialogVm) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable com.velviria.almanac.feature.folklore.vm.SolveDialogVm Vm) {
        // The field is stored before flagging so the queued pass reads the new value; bit 0x4 is
        // in both 0xd and 0xe, so both LiveData are fetched again from the new vm and registered
        // again.
        this.mVm = Vm;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateLiveDataRegistration: 0 for omenData, 1 for
        // unLockMap; any other id reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeVmOmenData((androidx.lifecycle.MutableLiveData<com.velviria.almanac.bean.folklore.OmenData>) object, fieldId);
            case 1:
                return onChangeVmUnLockMap((androidx.lifecycle.MutableLiveData<java.util.HashMap<java.lang.String, java.lang.Boolean>>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVmOmenData(androidx.lifecycle.MutableLiveData<com.velviria.almanac.bean.folklore.OmenData> VmOmenData, int fieldId) {
        // Only a whole-value notification (BindingIds.all) marks omenData dirty; returning true
        // reports that the change matters to this binding.
        if (fieldId == BindingIds.all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmUnLockMap(androidx.lifecycle.MutableLiveData<java.util.HashMap<java.lang.String, java.lang.Boolean>> VmUnLockMap, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reading and zeroing the flags in one synchronized block means a change that arrives
        // during this pass sets fresh bits and requests another pass, so it is not lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velviria.almanac.feature.folklore.vm.SolveDialogVm vm = mVm;
        androidx.lifecycle.MutableLiveData<com.velviria.almanac.bean.folklore.OmenData> vmOmenData = null;
        java.util.HashMap<java.lang.String, java.lang.Boolean> vmUnLockMapGetValue = null;
        com.velviria.almanac.bean.folklore.OmenData vmOmenDataGetValue = null;
        java.lang.String tvSubTitleAndroidStringFolkloreDialogOmenVmOmenDataGetValueOmenResult = null;
        boolean vmUnLock = false;
        androidx.lifecycle.MutableLiveData<java.util.HashMap<java.lang.String, java.lang.Boolean>> vmUnLockMap = null;
        java.lang.String vmOmenDataAdjustMethod = null;
        java.lang.String vmOmenDataOmen = null;
        boolean vmUnLockGetValue = false;
        java.lang.String vmOmenDataOmenResult = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x8|0x4|0x1, meaning full invalidate, a new vm or a new omenData value. For
            // example, dirtyFlags 0x2 (unLockMap only) gives 0x2 & 0xd = 0, so the three texts are
            // left as they are.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (vm != null) {
                        // read vm.omenData
                        vmOmenData = vm.getOmenData();
                    }
                    // Registration runs even when vmOmenData is null, so the observed LiveData
                    // always follows the current vm.
                    updateLiveDataRegistration(0, vmOmenData);


                    if (vmOmenData != null) {
                        // read vm.omenData.getValue()
                        vmOmenDataGetValue = vmOmenData.getValue();
                    }


                    // With no current value the three strings stay null, and the content and title
                    // views are given null text.
                    if (vmOmenDataGetValue != null) {
                        // read vm.omenData.getValue().omenResult
                        vmOmenDataOmenResult = vmOmenDataGetValue.getOmen_result();
                        // read vm.omenData.getValue().omen
                        vmOmenDataOmen = vmOmenDataGetValue.getOmen();
                        // read vm.omenData.getValue().adjustMethod
                        vmOmenDataAdjustMethod = vmOmenDataGetValue.getAdjust_method();
                    }


                    // read tvSubTitle.getResources().getString(R.string.folklore_dialog_omen)
                    tvSubTitleAndroidStringFolkloreDialogOmenVmOmenDataGetValueOmenResult = tvSubTitle.getResources().getString(R.string.folklore_dialog_omen) + vmOmenDataOmenResult;
            }
            // 0xe is 0x8|0x4|0x2, meaning full invalidate, a new vm or a new unLockMap value; an
            // omenData-only change (0x1) skips this group.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (vm != null) {
                        // read vm.unLockMap
                        vmUnLockMap = vm.getUnLockMap();
                    }
                    updateLiveDataRegistration(1, vmUnLockMap);


                    if (vmUnLockMap != null) {
                        // read vm.unLockMap.getValue()
                        vmUnLockMapGetValue = vmUnLockMap.getValue();
                    }


                    // isUnLock gets the map value, which is null when the LiveData is missing or
                    // holds nothing; with a null vm, vmUnLock stays false and the locked panel's
                    // flag becomes true.
                    if (vm != null) {
                        // read vm.isUnLock(vm.unLockMap.getValue())
                        vmUnLock = vm.isUnLock(vmUnLockMapGetValue);
                    }


                // read !vm.isUnLock(vm.unLockMap.getValue())
                vmUnLockGetValue = !vmUnLock;
            }
        }
        // The two calls always get opposite flags: the locked panel gets true exactly when the
        // scrolling content gets false.
        if ((dirtyFlags & 0xeL) != 0) {

            BindingExpansion.setVisible(this.mboundView5, vmUnLockGetValue);
            BindingExpansion.setVisible(this.svSolveContent, vmUnLock);
        }
        // The subtitle is the folklore_dialog_omen resource string followed by omenResult; the
        // content shows adjustMethod and the title shows omen.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSolveContent, vmOmenDataAdjustMethod);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubTitle, tvSubTitleAndroidStringFolkloreDialogOmenVmOmenDataGetValueOmenResult);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, vmOmenDataOmen);
        }
    }
}
