/*
 * Keeps the course-details screen's status view and tab strip in step with a CourseDetailsVm.
 * setVm and the two LiveData change callbacks only OR bits into mDirtyFlags and ask for a rebind.
 * executeBindings then takes and clears those bits under the lock, re-reads only the values whose
 * bits are set, moves its LiveData observers to the current objects, and pushes the results to the
 * views. The tab strip is shown only while the tabs list holds more than one entry.
 */
package com.velviria.almanac.feature.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velviria.almanac.expansion.BindingExpansion;

import almanac.binding.BindingIds;

import almanac.state.ViewState;

public class CourseActivityCourseDetailsBindingImpl extends CourseActivityCourseDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the id of each view that has no binding expression to its fixed slot in the bindings
     * array, here slots 3 and 4, so mapBindings can store those views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.velviria.almanac.feature.R.id.titleBar, 3);
        sViewsWithIds.put(com.velviria.almanac.feature.R.id.viewPager, 4);
    }

    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public CourseActivityCourseDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills a 5-slot array: root at 0, views found by
        // binding tag at 1 and 2, and the id-mapped views at 3 and 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CourseActivityCourseDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields: slot 0 watches vm.tabs and slot 1 watches
        // vm.pullState, matching the indexes passed to updateLiveDataRegistration and switched on
        // in onFieldChange.
        super(bindingComponent, root, 2
            , (com.galravan.widget.multiple.MultipleStatusView) bindings[2]
            , (com.google.android.material.tabs.TabLayout) bindings[1]
            , (com.velviria.almanac.widget.AppThemeTitleBar) bindings[3]
            , (androidx.viewpager2.widget.ViewPager2) bindings[4]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.stateView.setTag(null);
        this.tabLayout.setTag(null);
        // Links this binding to the root view so later lookups on that root return this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is flag 3, which both refresh masks (0xd and 0xe) contain, so a full
                // invalidate recomputes every binding on the next pass.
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
        // Only the vm variable is accepted; any other id returns false so the caller knows this
        // layout has no such variable.
        if (BindingIds.vm == variableId) {
            setVm((com.velviria.almanac.feature.course.vm.CourseDetailsVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.velviria.almanac.feature.course.vm.CourseDetailsVm Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x4 lies in both 0xd and 0xe, so a new vm, including null, re-reads both tabs
            // and pullState.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot from executeBindings: 0 is the tabs LiveData and 1
        // is the pullState LiveData.
        switch (localFieldId) {
            case 0 :
                return onChangeVmTabs((androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Integer>>) object, fieldId);
            case 1 :
                return onChangeVmPullState((androidx.lifecycle.MutableLiveData<ViewState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmTabs(androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Integer>> VmTabs, int fieldId) {
        // Only a whole-value change (_all) marks tabs dirty; returning true tells the base class a
        // rebind is needed.
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPullState(androidx.lifecycle.MutableLiveData<ViewState> VmPullState, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking a snapshot and clearing under the lock means a change that arrives while bindings
        // run sets fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<java.lang.Integer> tabsVmGetValue = null;
        int tabsVmGetValueSize = 0;
        com.velviria.almanac.feature.course.vm.CourseDetailsVm vm = mVm;
        boolean tabsVmGetValueSizeGt1 = false;
        androidx.lifecycle.MutableLiveData<ViewState> vmPullState = null;
        androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Integer>> vmTabs = null;
        ViewState vmPullStateGetValue = null;

        if ((dirtyFlags & 0xfL) != 0) {


                // 0xd is tabs (0x1), vm (0x4) and full invalidate (0x8); a pullState-only change
                // (0x2) skips this block.
                if ((dirtyFlags & 0xdL) != 0) {
                        if (vm != null) {
                            // read vm.tabs
                            vmTabs = vm.getTabs();
                        }
                        // Registering null when vm is null drops any earlier observer, and a new
                        // vm moves the observer to its own LiveData.
                        updateLiveDataRegistration(0, vmTabs);


                        if (vmTabs != null) {
                            // read vm.tabs.getValue()
                            tabsVmGetValue = vmTabs.getValue();
                        }


                        // A missing vm, LiveData or list leaves the size at 0; for example 3 tabs
                        // give true (shown), while 1 tab or none gives false (hidden).
                        if (tabsVmGetValue != null) {
                            // read vm.tabs.getValue().size()
                            tabsVmGetValueSize = tabsVmGetValue.size();
                        }


                        // read vm.tabs.getValue().size() > 1
                        tabsVmGetValueSizeGt1 = (tabsVmGetValueSize) > (1);
                }
                // 0xe is pullState (0x2), vm (0x4) and full invalidate (0x8).
                if ((dirtyFlags & 0xeL) != 0) {
                        if (vm != null) {
                            // read vm.pullState
                            vmPullState = vm.getPullState();
                        }
                        updateLiveDataRegistration(1, vmPullState);


                        if (vmPullState != null) {
                            // read vm.pullState.getValue()
                            vmPullStateGetValue = vmPullState.getValue();
                        }
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // With no vm the state view receives a null state; the last two arguments are always
            // null from this layout.
            BindingExpansion.bindStateView(this.stateView, vmPullStateGetValue, null, null);
        }
        // Uses the same mask as the computation above, so the visibility flag is never stale when
        // it is applied.
        if ((dirtyFlags & 0xdL) != 0) {
            BindingExpansion.bindVisible(this.tabLayout, tabsVmGetValueSizeGt1);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.tabs
        flag 1 (0x2L): vm.pullState
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
    flag mapping end*/
}
