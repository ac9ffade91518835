/*
 * Binds a course block made of a title view and a RecyclerView whose items come from an ItemData
 * object through a BaseMultiTypeAdapter. setData and setAdapter each set one bit and request a
 * rebind. executeBindings copies and clears the bits under the lock, then sets the title and
 * passes the adapter and item list to BindingExpansion.setAdapterData. The constructor's
 * invalidateAll makes the first pass run both steps.
 */
package com.velviria.almanac.feature.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.velviria.almanac.almanac.BR;

public class CourseBinderBlockCoursesBindingImpl extends CourseBinderBlockCoursesBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Null because every mapped view carries a binding expression.
        sViewsWithIds = null;
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    @androidx.annotation.NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView2;

    public CourseBinderBlockCoursesBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 3 slots: the root, the title at 1 and the list at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CourseBinderBlockCoursesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is passed to the superclass and is later reached as tvTitle.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit and lies inside both masks 0x5 and 0x7.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // The variable is cast to the setter's type; an unknown id leaves everything unchanged and
        // returns false.
        if (BR.data == variableId) {
            setData((com.velviria.almanac.feature.course.binder.CourseCoursesBinder.ItemData) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((com.velviria.almanac.base.adapter.BaseMultiTypeAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@androidx.annotation.Nullable com.velviria.almanac.feature.course.binder.CourseCoursesBinder.ItemData Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    public void setAdapter(@androidx.annotation.Nullable com.velviria.almanac.base.adapter.BaseMultiTypeAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.adapter);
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
            // The copy-and-clear happens under the same lock the setters use, so a setter running
            // concurrently is never lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velviria.almanac.feature.course.binder.CourseCoursesBinder.ItemData data = mData;
        com.velviria.almanac.base.adapter.BaseMultiTypeAdapter adapter = mAdapter;

        // 0x5 matches data (0x1) or the full-rebind bit (0x4); an adapter-only change (0x2) skips
        // the title.
        if ((dirtyFlags & 0x5L) != 0) {
            // Unlike the list below, the title is only written when data is non-null, so setting
            // null data leaves the previous title on screen.
            if (data != null) {
                tvTitle.setText(data.getTitle());
            }
        }

        // 0x7 matches any bit, so the list is rebound on every pass that has work. Both data and
        // getData() are null-checked before getList is called, and either being null sends a null
        // list.
        if ((dirtyFlags & 0x7L) != 0) {
            com.velviria.almanac.expansion.BindingExpansion.setAdapterData(this.mboundView2, adapter, data != null && data.getData() != null ? data.getData().getList() : null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): adapter
        flag 2 (0x4L): null
    flag mapping end*/
}
