/*
 * Fills a RecyclerView with the books of one category. The list comes from
 * vm.getBookCategoryData(), a MutableLiveData whose value's getResult() is a list of BookCategory.
 * tabIndex picks one entry, and that entry's getChildren() is passed, with the adapter, to
 * BindingExpansion.bindListData. The adapter, tabIndex and vm setters, and changes to the observed
 * LiveData, each raise their own bit in mDirtyFlags and schedule a rebind. executeBindings
 * rebuilds the whole chain whenever any bit is set, and applies a spacing item decoration only on
 * passes that carry the full-refresh bit.
 */
package com.velviria.almanac.feature.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import almanac.binding.BindingIds;

import decoration.SpacingItemDecoration;

public class CourseFragmentBookListBindingImpl extends CourseFragmentBookListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView0;

    public CourseFragmentBookListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private CourseFragmentBookListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 holds the observed bookCategoryData LiveData.
        super(bindingComponent, root, 1
        );
        this.mboundView0 = (androidx.recyclerview.widget.RecyclerView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies inside the 0x1f mask, so a full refresh both reapplies the decoration
                // and rebinds the list.
                mDirtyFlags = 0x10L;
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
        if (BindingIds.tabIndex == variableId) {
            setTabIndex((java.lang.Integer) variable);
        }
        else if (BindingIds.vm == variableId) {
            setVm((com.velviria.almanac.feature.course.vm.CourseBooksVm) variable);
        }
        else if (BindingIds.adapter == variableId) {
            setAdapter((com.velviria.almanac.base.adapter.BaseMultiTypeAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTabIndex(@Nullable java.lang.Integer TabIndex) {
        this.mTabIndex = TabIndex;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.tabIndex);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable com.velviria.almanac.feature.course.vm.CourseBooksVm Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.vm);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable com.velviria.almanac.base.adapter.BaseMultiTypeAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingIds.adapter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmBookCategoryData((androidx.lifecycle.MutableLiveData<com.velviria.almanac.feature.course.bean.BookCategoryData>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmBookCategoryData(androidx.lifecycle.MutableLiveData<com.velviria.almanac.feature.course.bean.BookCategoryData> VmBookCategoryData, int fieldId) {
        // Only a change reported with BindingIds._all raises the bookCategoryData bit; other ids
        // return false and trigger nothing.
        if (fieldId == BindingIds._all) {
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
        // Copying and clearing under the lock lets a setter call or LiveData change made during
        // this pass raise a bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer tabIndex = mTabIndex;
        androidx.lifecycle.MutableLiveData<com.velviria.almanac.feature.course.bean.BookCategoryData> vmBookCategoryData = null;
        java.util.List<com.velviria.almanac.feature.course.bean.BookCategory> vmBookCategoryDataResult = null;
        com.velviria.almanac.feature.course.vm.CourseBooksVm vm = mVm;
        com.velviria.almanac.feature.course.bean.BookCategoryData vmBookCategoryDataGetValue = null;
        int tabIndexInt0 = 0;
        java.util.List<com.velviria.almanac.feature.course.bean.Book> vmBookCategoryDataResultTabIndexGetNullTabIndexGetVmBookCategoryDataResultTabIndexGetChildren = null;
        com.velviria.almanac.base.adapter.BaseMultiTypeAdapter adapter = mAdapter;
        com.velviria.almanac.feature.course.bean.BookCategory vmBookCategoryDataResultTabIndex = null;

        if ((dirtyFlags & 0x1fL) != 0) {


                // read tabIndex.intValue
                tabIndexInt0 = androidx.databinding.ViewDataBinding.safeUnbox(tabIndex);
                if (vm != null) {
                    // read vm.bookCategoryData
                    vmBookCategoryData = vm.getBookCategoryData();
                }
                // Runs on every pass, even when vm or its LiveData is null, so slot 0 follows the
                // LiveData of the current vm; changes are only delivered once a lifecycle owner is
                // set on this binding.
                updateLiveDataRegistration(0, vmBookCategoryData);


                if (vmBookCategoryData != null) {
                    // read vm.bookCategoryData.getValue
                    vmBookCategoryDataGetValue = vmBookCategoryData.getValue();
                }


                // read vm.bookCategoryData.getValue() != null ? vm.bookCategoryData.getValue().getResult() : null
                vmBookCategoryDataResult = (vmBookCategoryDataGetValue) != (null) ? vmBookCategoryDataGetValue.getResult() : null;


                // read vm.bookCategoryData.getValue().getResult() != null ? vm.bookCategoryData.getValue().getResult().get(tabIndex.intValue) : null
                vmBookCategoryDataResultTabIndex = (vmBookCategoryDataResult) != (null) && tabIndexInt0 >= 0 && tabIndexInt0 < vmBookCategoryDataResult.size() ? vmBookCategoryDataResult.get(tabIndexInt0) : null;
                // The index above was checked against 0 and the list size before get(), so a
                // missing result or an out-of-range tab gives null children rather than an
                // exception. For example, a result of 3 categories with tabIndex 5 yields null,
                // and bindListData receives that null.
                vmBookCategoryDataResultTabIndexGetNullTabIndexGetVmBookCategoryDataResultTabIndexGetChildren = (vmBookCategoryDataResultTabIndex) != (null) ? vmBookCategoryDataResultTabIndex.getChildren() : null;
        }
        // Runs only on full-refresh passes, so a change of vm, tab or adapter does not reapply the
        // decoration.
        if ((dirtyFlags & 0x10L) != 0) {

                com.velviria.almanac.expansion.BindingExpansion.setItemDecoration(this.mboundView0, SpacingItemDecoration.Companion.create(10f, 10f).setBorder(10f, 10f, 10f, 10f));
        }
        if ((dirtyFlags & 0x1fL) != 0) {

            // The adapter and list go through on every pass, so a null adapter or null list still
            // reaches bindListData.
            com.velviria.almanac.expansion.BindingExpansion.bindListData(this.mboundView0, adapter, vmBookCategoryDataResultTabIndexGetNullTabIndexGetVmBookCategoryDataResultTabIndexGetChildren, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.bookCategoryData
        flag 1 (0x2L): tabIndex
        flag 2 (0x4L): vm
        flag 3 (0x8L): adapter
        flag 4 (0x10L): null
    flag mapping end*/
}
