/*
 * Binds the chapter content screen: the chapter title goes to the title bar, the chapter text to
 * the content view and the load state to the status view. Setting the vm or a change in either
 * LiveData sets a bit in mDirtyFlags and requests a rebind, and executeBindings then runs only the
 * branches whose bits are set. The bit 0x1 means pullState changed, 0x2 chapterData changed, 0x4
 * the vm was set and 0x8 a full refresh.
 */
package com.velviria.almanac.feature.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galravan.widget.multiple.MultipleStatusView;
import com.velviria.almanac.expansion.BindingExpansion;

import almanac.binding.BindingIds;

import almanac.state.ViewState;

public class CourseActivityBookChapterContentBindingImpl extends CourseActivityBookChapterContentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are looked up by id, so all four views, in slots 0 to 3, are found through
        // their binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public CourseActivityBookChapterContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the number of view slots that mapBindings fills.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CourseActivityBookChapterContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are two observable slots: 0 watches vm.pullState and 1 watches vm.chapterData, the
        // same numbering onFieldChange switches on.
        super(bindingComponent, root, 2
            , (MultipleStatusView) bindings[2]
            , (com.velviria.almanac.widget.AppThemeTitleBar) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // The tags were needed only to locate these views during mapping, so each bound view's tag
        // is cleared afterwards.
        this.mboundView0.setTag(null);
        this.stateView.setTag(null);
        this.titleBar.setTag(null);
        this.tvContent.setTag(null);
        setRootTag(root);
        // 0x8 falls inside both 0xe and 0xd, so the first pass sets the title, the text and the
        // status.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Any id other than vm returns false, because the view model is the only variable this layout
     * accepts.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingIds.vm == variableId) {
            setVm((com.velviria.almanac.feature.course.vm.CourseBookChapterVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.velviria.almanac.feature.course.vm.CourseBookChapterVm Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x4 falls inside both 0xe and 0xd, so a new vm re-reads chapter data and pull state
            // and moves both observers to its fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmPullState((androidx.lifecycle.MutableLiveData<ViewState>) object, fieldId);
            case 1 :
                return onChangeVmChapterData((androidx.lifecycle.MutableLiveData<com.velviria.almanac.feature.course.bean.Article>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmPullState(androidx.lifecycle.MutableLiveData<ViewState> VmPullState, int fieldId) {
        // Only whole-value changes mark a bit; any other field id is ignored and returns false, so
        // no rebind follows.
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmChapterData(androidx.lifecycle.MutableLiveData<com.velviria.almanac.feature.course.bean.Article> VmChapterData, int fieldId) {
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
        synchronized(this) {
            // Taking and zeroing the mask in one locked step keeps bits that are set during this
            // pass for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmChapterDataContextText = null;
        androidx.lifecycle.LiveData<com.velviria.almanac.feature.course.bean.Article> vmChapterData = null;
        ViewState vmPullStateGetValue = null;
        java.lang.String vmChapterDataTitle = null;
        androidx.lifecycle.LiveData<ViewState> vmPullState = null;
        com.velviria.almanac.feature.course.bean.Article vmChapterDataGetValue = null;
        com.velviria.almanac.feature.course.vm.CourseBookChapterVm vm = mVm;

        if ((dirtyFlags & 0xfL) != 0) {


                // 0xe is every bit except pullState, so a pull state change on its own does not
                // re-read the chapter.
                if ((dirtyFlags & 0xeL) != 0) {
                    if (vm != null) {
                        // read vm.chapterData
                        vmChapterData = vm.getChapterData();
                    }
                    // Keeps slot 1 observing the current vm's chapterData, so later value changes
                    // reach onChangeVmChapterData.
                    updateLiveDataRegistration(1, vmChapterData);


                    if (vmChapterData != null) {
                        // read vm.chapterData.getValue()
                        vmChapterDataGetValue = vmChapterData.getValue();
                    }


                    // A null Article leaves the title and text null, and the views are then set to
                    // null rather than skipped.
                    if (vmChapterDataGetValue != null) {
                        // read vm.chapterData.getValue().getContextText()
                        vmChapterDataContextText = vmChapterDataGetValue.getContextText();
                        // read vm.chapterData.getValue().getTitle()
                        vmChapterDataTitle = vmChapterDataGetValue.getTitle();
                    }
                }


                // 0xd leaves out the chapter data bit, so new chapter content on its own does not
                // touch the status view.
                if ((dirtyFlags & 0xdL) != 0) {
                    if (vm != null) {
                        // read vm.pullState
                        vmPullState = vm.getPullState();
                    }
                    updateLiveDataRegistration(0, vmPullState);


                    if (vmPullState != null) {
                        // read vm.pullState.getValue()
                        vmPullStateGetValue = vmPullState.getValue();
                    }
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The title and text are always written together, whenever chapter data, the vm or a
            // full refresh is pending.
            this.titleBar.setBarTitle(vmChapterDataTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, vmChapterDataContextText);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Unlike the archives screen, no has-content flag or empty message is passed here;
            // both arguments are null.
            BindingExpansion.bindStateView(this.stateView, vmPullStateGetValue, (java.lang.Boolean) null, (java.lang.String) null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
