/*
 * Pushes the four LiveData of a DreamDetailsViewModel into the details screen views: dream data,
 * pull state, unlock flag and max lines. Each LiveData owns an observed slot 0 to 3, registered
 * through updateLiveDataRegistration. When one emits, onFieldChange sets that slot's dirty bit;
 * setVm sets bit 4 and invalidateAll sets bit 5. executeBindings snapshots the mask under the
 * instance lock and re-reads only the LiveData whose section mask matches. In a second pass it
 * writes those results to the views.
 */
package com.velviria.almanac.feature.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velviria.almanac.feature.R;

import almanac.binding.BindingIds;

import almanac.state.ViewState;

public class DreamUiDetailsBindingImpl extends DreamUiDetailsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with an id but no binding expression are found by id at indices 5 to 8. Views with
     * expressions are found by tag at indices 0 to 4.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.vTitleBar, 5);
        sViewsWithIds.put(R.id.ivLock, 6);
        sViewsWithIds.put(R.id.btnAdvert, 7);
        sViewsWithIds.put(R.id.btnVip, 8);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView hotLabel;

    public DreamUiDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the binding array size, covering indices 0 through 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private DreamUiDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 4 observed slots, one per LiveData. Array indices map as blockLock 4,
        // btnAdvert 7, btnVip 8, ivLock 6, tvDescription 3, vLoadView 1, vTitleBar 5.
        super(bindingComponent, root, 4
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (android.widget.TextView) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.TextView) bindings[3]
                , (com.galravan.widget.multiple.MultipleStatusView) bindings[1]
                , (com.velviria.almanac.widget.AppThemeTitleBar) bindings[5]
        );
        // Tags are cleared on the five views located by tag, indices 0 to 4.
        this.blockLock.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.hotLabel = (android.widget.TextView) bindings[2];
        this.hotLabel.setTag(null);
        this.tvDescription.setTag(null);
        this.vLoadView.setTag(null);
        setRootTag(root);
        // Sets bit 5, so the first pass reads every LiveData and registers its observer.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 5 (0x20) is part of every section mask below (0x31, 0x32, 0x34 and 0x38), so it
            // alone refreshes all views.
            mDirtyFlags = 0x20L;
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
        if (BindingIds.vm == variableId) {
            setVm((com.velviria.almanac.feature.dream.vm.DreamDetailsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable com.velviria.almanac.feature.dream.vm.DreamDetailsViewModel Vm) {
        this.mVm = Vm;
        synchronized (this) {
            // Bit 4 (0x10) is also in every section mask. Swapping the view model therefore
            // re-reads all four LiveData and re-registers each slot on the new instances.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindingIds.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 dream data, 1 pull
        // state, 2 unlock flag, 3 max lines. Returning true tells the caller a rebind is needed.
        switch (localFieldId) {
            case 0:
                return onChangeVmDreamData((androidx.lifecycle.MutableLiveData<com.velviria.almanac.bean.dream.Dream>) object, fieldId);
            case 1:
                return onChangeVmPullState((androidx.lifecycle.MutableLiveData<ViewState>) object, fieldId);
            case 2:
                return onChangeVmIsUnLock((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3:
                return onChangeVmMaxLines((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVmDreamData(androidx.lifecycle.MutableLiveData<com.velviria.almanac.bean.dream.Dream> VmDreamData, int fieldId) {
        // A LiveData change is reported with BindingIds.all. Any other field id is ignored and
        // leaves the mask untouched.
        if (fieldId == BindingIds.all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmPullState(androidx.lifecycle.MutableLiveData<ViewState> VmPullState, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmIsUnLock(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsUnLock, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmMaxLines(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmMaxLines, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so every section of this pass sees the same view model.
        com.velviria.almanac.feature.dream.vm.DreamDetailsViewModel vm = mVm;
        java.lang.String vmDreamDataHotLabelAndroidStringDreamLabelHotVmDreamDataKeyword = null;
        androidx.lifecycle.LiveData<com.velviria.almanac.bean.dream.Dream> vmDreamData = null;
        com.velviria.almanac.bean.dream.Dream vmDreamDataValue = null;
        java.lang.String vmDreamDataDescription = null;
        androidx.lifecycle.LiveData<ViewState> vmPullState = null;
        ViewState vmPullStateValue = null;
        java.lang.String vmDreamDataKeyword = null;
        androidx.lifecycle.LiveData<java.lang.Integer> vmMaxLines = null;
        java.lang.Integer vmMaxLinesValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmIsUnLock = null;
        java.lang.Boolean vmIsUnLockValue = null;
        int vmMaxLinesJavaLangObjectNull = 0;
        boolean vmIsUnLockJavaLangObjectNullBooleanTrueBooleanFalse = false;
        boolean vmIsUnLockJavaLangBooleanFalse = false;
        java.lang.CharSequence hotLabelResourcesGetStringDreamLabelHot = null;

        // 0x3f covers all six bits; with none set, nothing is read.
        if ((dirtyFlags & 0x3fL) != 0) {



            // 0x31 = dream data 0x1 + view model 0x10 + full refresh 0x20.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (vm != null) {
                        // read vm.dreamData
                        vmDreamData = vm.getDreamData();
                    }
                // With a null view model the slot is registered with null, which drops any earlier
                // observer for slot 0.
                updateLiveDataRegistration(0, vmDreamData);


                if (vmDreamData != null) {
                    // read vm.dreamData.getValue()
                    vmDreamDataValue = vmDreamData.getValue();
                }


                // With no current value, description stays null. Keyword also stays null, so the
                // string concatenation below appends the text null after the hot-label resource
                // string.
                if (vmDreamDataValue != null) {
                    // read vm.dreamData.getValue().description
                    vmDreamDataDescription = vmDreamDataValue.getDescription();
                    // read vm.dreamData.getValue().keyword
                    vmDreamDataKeyword = vmDreamDataValue.getKeyword();
                }


                // read hotLabel.getResources().getString(R.string.dream_label_hot)
                hotLabelResourcesGetStringDreamLabelHot = hotLabel.getResources().getString(R.string.dream_label_hot);


                // read (R.string.dream_label_hot) + (vm.dreamData.getValue().keyword)
                vmDreamDataHotLabelAndroidStringDreamLabelHotVmDreamDataKeyword = (hotLabelResourcesGetStringDreamLabelHot) + (vmDreamDataKeyword);
            }
            // 0x32 = pull state 0x2 + 0x10 + 0x20.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (vm != null) {
                        // read vm.pullState
                        vmPullState = vm.getPullState();
                    }
                updateLiveDataRegistration(1, vmPullState);


                if (vmPullState != null) {
                    // read vm.pullState.getValue()
                    vmPullStateValue = vmPullState.getValue();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (vm != null) {
                        // read vm.maxLines
                        vmMaxLines = vm.getMaxLines();
                    }
                updateLiveDataRegistration(3, vmMaxLines);


                // A missing LiveData or value leaves vmMaxLinesValue null, and safeUnbox turns
                // that into 0, which is then applied as the max line count.
                if (vmMaxLines != null) {
                    // read vm.maxLines.getValue()
                    vmMaxLinesValue = vmMaxLines.getValue();
                }


                // read safeUnbox(vm.maxLines.getValue())
                vmMaxLinesJavaLangObjectNull = androidx.databinding.ViewDataBinding.safeUnbox(vmMaxLinesValue);
            }
            // 0x34 = unlock flag 0x4 + 0x10 + 0x20.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (vm != null) {
                        // read vm.isUnLock
                        vmIsUnLock = vm.isUnLock();
                    }
                updateLiveDataRegistration(2, vmIsUnLock);


                // safeUnbox maps a null value to false, so null and false both give a negated flag
                // of true. Only a stored true gives false.
                if (vmIsUnLock != null) {
                    // read vm.isUnLock.getValue()
                    vmIsUnLockValue = vmIsUnLock.getValue();
                }


                // read (vm.isUnLock.getValue())==(true)
                vmIsUnLockJavaLangObjectNullBooleanTrueBooleanFalse = (androidx.databinding.ViewDataBinding.safeUnbox(vmIsUnLockValue)) == (true);
                // read !((vm.isUnLock.getValue())==(true))
                vmIsUnLockJavaLangBooleanFalse = !(vmIsUnLockJavaLangObjectNullBooleanTrueBooleanFalse);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x34L) != 0) {

            // The writes reuse the read masks, so a view is touched only when its value was
            // recomputed above. blockLock receives the negated unlock flag.
            com.velviria.almanac.expansion.BindingExpansion.v(this.blockLock, vmIsUnLockJavaLangBooleanFalse);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Both texts come from the same dream data section, so they always update together.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hotLabel, vmDreamDataHotLabelAndroidStringDreamLabelHotVmDreamDataKeyword);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDescription, vmDreamDataDescription);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // Receives 0 when max lines is unset, per the safeUnbox step above.
            this.tvDescription.setMaxLines(vmMaxLinesJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // Passes the pull-state value, which may be null, along with two null extra arguments.
            com.velviria.almanac.expansion.BindingExpansion.h(this.vLoadView, vmPullStateValue, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.dreamData
        flag 1 (0x2L): vm.pullState
        flag 2 (0x4L): vm.isUnLock
        flag 3 (0x8L): vm.maxLines
        flag 4 (0x10L): vm
        flag 5 (0x20L): null
    flag mapping end*/
}
