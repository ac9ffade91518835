/*
 * Keeps the compass intro screen's views in step with a CompassIntroVm. setVm and the four
 * LiveData observers each set a bit in mDirtyFlags and request a rebind. executeBindings later
 * takes those bits and rereads only the LiveData whose bit, the view-model bit or the
 * full-invalidate bit is set. It then pushes the description text, button label, status-view state
 * and compass visibility into the views. Clicks on the button and on the status view's retry come
 * back through _internalCallbackOnClick, which forwards them to the view model when one is set.
 */
package com.velviria.almanac.almanac.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velviria.almanac.almanac.R;
import com.velviria.almanac.almanac.BindingVariableIds;

import ui.listener.IndexClickListener;

public class AlmanacActivityCompassIntroBindingImpl extends AlmanacActivityCompassIntroBinding implements IndexClickListener.ClickCallback {

    /**
     * No included layouts. sViewsWithIds maps the four views found by id to slots 5 to 8 of the
     * bindings array, while slots 0 to 4 hold the tagged views whose tags the constructor clears.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.velviria.almanac.almanac.R.id.titleBar, 5);
        sViewsWithIds.put(com.velviria.almanac.almanac.R.id.vCompassBottom, 6);
        sViewsWithIds.put(com.velviria.almanac.almanac.R.id.blockCompassInfo, 7);
        sViewsWithIds.put(com.velviria.almanac.almanac.R.id.vCompassInfoTitle, 8);
    }

    /**
     * Pending-work bits: 0x1 intro data, 0x2 pull state, 0x4 current compass, 0x8 unlock flag,
     * 0x10 view model replaced, 0x20 full invalidate. It starts with every bit set, and the
     * constructor's invalidateAll then narrows it to 0x20.
     */
    private long mDirtyFlags = -1L;

    private
    @NonNull
    final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    private
    @NonNull
    final com.galravan.widget.multiple.MultipleStatusView mboundView1;

    /**
     * Button click handler; the id 2 passed in the constructor matches the onChangeClick case of
     * _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback13;

    /**
     * Retry handler for the status view; its id 1 matches the loadCompassIntroData case.
     */
    private final android.view.View.OnClickListener mCallback12;

    public AlmanacActivityCompassIntroBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Scans the layout tree for 9 views into an array whose indices match the casts in the
        // private constructor.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private AlmanacActivityCompassIntroBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View
            root, Object[] bindings) {
        // Four local observer slots, one for each LiveData registered in executeBindings under ids
        // 0 to 3. Slots 3, 7, 4, 5, 6, 8 and 2 are handed to the base class in its parameter
        // order.
        super(bindingComponent, root, 4, (androidx.appcompat.widget.AppCompatTextView) bindings[3],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[7],
                (androidx.appcompat.widget.AppCompatTextView) bindings[4],
                (com.velviria.almanac.widget.AppThemeTitleBar) bindings[5], (android.view.View) bindings[6],
                (androidx.appcompat.widget.AppCompatTextView) bindings[8],
                (com.velviria.almanac.widget.NewCompassView) bindings[2]
        );
        // Clears the tags that let the scan locate these views, now that the views are captured.
        this.HdCompassIntroduceTvContent.setTag(null);
        this.btnButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.galravan.widget.multiple.MultipleStatusView) bindings[1];
        this.mboundView1.setTag(null);
        this.vCompassView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback13 = new IndexClickListener(this, 2);
        mCallback12 = new IndexClickListener(this, 1);
        // Schedules the first full bind so the views show the view model's state and receive their
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs. 0x20 alone is enough because every mask in executeBindings
            // contains it, so all values are reread.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while executeBindings has not yet consumed some change bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the vm variable is known here; any other id returns false so the caller can tell
        // the value was not applied.
        boolean variableSet = true;
        if (BindingVariableIds.vm == variableId) {
            setVm((com.velviria.almanac.almanac.luopan.vm.CompassIntroVm) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable com.velviria.almanac.almanac.luopan.vm.CompassIntroVm Vm) {
        // Bit 0x10 makes the next executeBindings re-fetch all four LiveData from the new view
        // model and move the observers onto them. With a null view model, every LiveData value is
        // read as null.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindingVariableIds.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration. Each case records the
        // matching dirty bit, and a true result makes the base class request a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeVmCompassIntroData((androidx.lifecycle.MutableLiveData<com.velviria.almanac.almanac.bean.CompassIntroData>) object, fieldId);
            case 1:
                return onChangeVmPullState((androidx.lifecycle.MutableLiveData<almanac.state.ViewState>) object, fieldId);
            case 2:
                return onChangeVmCurrentCompass((androidx.lifecycle.MutableLiveData<com.velviria.almanac.base.bean.Compass>) object, fieldId);
            case 3:
                return onChangeVmIsUnLock((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVmCompassIntroData(androidx.lifecycle.MutableLiveData<com.velviria.almanac.almanac.bean.CompassIntroData> VmCompassIntroData, int fieldId) {
        // Only a whole-value change (_all) counts; other field ids are ignored and return false.
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmPullState(androidx.lifecycle.MutableLiveData<almanac.state.ViewState> VmPullState, int fieldId) {
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmCurrentCompass(androidx.lifecycle.MutableLiveData<com.velviria.almanac.base.bean.Compass> VmCurrentCompass, int fieldId) {
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmIsUnLock(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsUnLock, int fieldId) {
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the bits under the lock, so a change arriving mid-bind sets fresh bits
        // and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmCompassIntroDataDesc = null;
        com.velviria.almanac.almanac.luopan.vm.CompassIntroVm vm = mVm;
        androidx.lifecycle.LiveData<com.velviria.almanac.almanac.bean.CompassIntroData> VmCompassIntroData = null;
        almanac.state.ViewState vmPullStateGetValue = null;
        androidx.lifecycle.LiveData<com.velviria.almanac.base.bean.Compass> VmCurrentCompass = null;
        com.velviria.almanac.almanac.bean.CompassIntroData vmCompassIntroDataGetValue = null;
        boolean vmCurrentCompassGetValueNull = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> VmIsUnLock = null;
        com.velviria.almanac.base.bean.Compass vmCurrentCompassGetValue = null;
        java.lang.String vmIsUnLockBooleanValueBtnButtonAndroidStringAlmanacCompassIntroChage = null;
        Boolean vmIsUnLockGetValue = null;
        androidx.lifecycle.LiveData<almanac.state.ViewState> VmPullState = null;
        boolean vmIsUnLockBooleanValue = false;

        // 0x3f covers all six change bits. Each inner block runs when its own LiveData bit, the vm
        // bit 0x10 or the invalidate bit 0x20 is set; for example, 0x31 governs the intro data.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                if (vm != null) {
                    // read vm.compassIntroData
                    VmCompassIntroData = vm.getCompassIntroData();
                }
                // Moves observer slot 0 onto the current LiveData. With no view model, the null
                // argument drops the previous observer.
                updateLiveDataRegistration(0, VmCompassIntroData);


                if (VmCompassIntroData != null) {
                    // read vm.compassIntroData.getValue()
                    vmCompassIntroDataGetValue = VmCompassIntroData.getValue();
                }


                // A missing view model, LiveData or value at any step leaves the description null,
                // and the text view receives that null as is.
                if (vmCompassIntroDataGetValue != null) {
                    // read vm.compassIntroData.getValue().desc
                    vmCompassIntroDataDesc = vmCompassIntroDataGetValue.getDesc();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                if (vm != null) {
                    // read vm.pullState
                    VmPullState = vm.getPullState();
                }
                updateLiveDataRegistration(1, VmPullState);


                if (VmPullState != null) {
                    // read vm.pullState.getValue()
                    vmPullStateGetValue = VmPullState.getValue();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                if (vm != null) {
                    // read vm.currentCompass
                    VmCurrentCompass = vm.getCurrentCompass();
                }
                updateLiveDataRegistration(2, VmCurrentCompass);


                if (VmCurrentCompass != null) {
                    // read vm.currentCompass.getValue()
                    vmCurrentCompassGetValue = VmCurrentCompass.getValue();
                }


                // True exactly when a current compass value is present; the compass view is shown
                // only then.
                vmCurrentCompassGetValueNull = (vmCurrentCompassGetValue) != (null);
            }
            if ((dirtyFlags & 0x38L) != 0) {

                if (vm != null) {
                    // read vm.isUnLock
                    VmIsUnLock = vm.isUnLock();
                }
                updateLiveDataRegistration(3, VmIsUnLock);


                if (VmIsUnLock != null) {
                    // read vm.isUnLock.getValue()
                    vmIsUnLockGetValue = VmIsUnLock.getValue();
                }


                // safeUnbox turns a null Boolean into false. So a missing unlock value, like
                // false, selects the almanac_compass_intro_vip label, and true selects
                // almanac_compass_intro_chage.
                vmIsUnLockBooleanValue = androidx.databinding.ViewDataBinding.safeUnbox(vmIsUnLockGetValue);
                if ((dirtyFlags & 0x38L) != 0) {
                    if (vmIsUnLockBooleanValue) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }


                // read vm.isUnLock.getValue() ? @string/almanac_compass_intro_chage : @string/almanac_compass_intro_vip
                vmIsUnLockBooleanValueBtnButtonAndroidStringAlmanacCompassIntroChage = (vmIsUnLockBooleanValue) ? (btnButton.getResources().getString(R.string.almanac_compass_intro_chage)) : (btnButton.getResources().getString(R.string.almanac_compass_intro_vip));
            }
        }
        // Each view update below uses the same mask as the block that computed its value, so a
        // view is written only when its inputs may have changed.
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.HdCompassIntroduceTvContent, vmCompassIntroDataDesc);
        }
        // Listeners are attached only on a full invalidate, and setVm alone does not re-attach
        // them. The callbacks read mVm at click time, so they still reach the newest view model.
        if ((dirtyFlags & 0x20L) != 0) {

            com.velviria.almanac.expansion.BindingExpansion.bindClick(this.btnButton, mCallback13);
            com.velviria.almanac.expansion.BindingExpansion.bindRetryClick(this.mboundView1, mCallback12);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnButton, vmIsUnLockBooleanValueBtnButtonAndroidStringAlmanacCompassIntroChage);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            com.velviria.almanac.expansion.BindingExpansion.bindViewState(this.mboundView1, vmPullStateGetValue, null, null);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            com.velviria.almanac.expansion.BindingExpansion.bindVisible(this.vCompassView, vmCurrentCompassGetValueNull);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // sourceId is the id given to each IndexClickListener in the constructor. A null view
        // model makes the click do nothing, and an unknown id falls to the empty default.
        switch (sourceId) {
            case 1: {
                com.velviria.almanac.almanac.luopan.vm.CompassIntroVm vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {

                    vm.loadCompassIntroData();
                }
                break;
            }
            case 2: {
                com.velviria.almanac.almanac.luopan.vm.CompassIntroVm vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onChangeClick(callbackArg_0);
                }
                break;
            }
            default: {
            }
        }
    }
}
