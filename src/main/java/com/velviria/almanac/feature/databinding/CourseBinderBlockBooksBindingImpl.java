/*
 * Binds one books block: a title and subtitle taken from CourseBooksBinder.ItemData, and a
 * RecyclerView filled by the adapter with the item's list. With no observable fields, updates come
 * only from setData and setAdapter, which set bits in mDirtyFlags and request a rebind.
 * executeBindings reads the item's values for the bits that are set. It adds the spacing
 * decoration only on a full invalidate and rebinds the list on any change.
 */
package com.velviria.almanac.feature.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velviria.almanac.expansion.BindingExpansion;
import com.velviria.almanac.feature.course.binder.CourseBooksBinder;

import almanac.binding.BindingIds;
import util.DisplayUtils;

public class CourseBinderBlockBooksBindingImpl extends CourseBinderBlockBooksBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // No id map is needed; every bound view is found by its binding tag.
        sViewsWithIds = null;
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView3;

    public CourseBinderBlockBooksBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots: root at 0, title at 1, subtitle at 2 and RecyclerView at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CourseBinderBlockBooksBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, so onFieldChange never sees a change and always returns false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.recyclerview.widget.RecyclerView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidate flag and sits in every mask below, so the first pass
                // sets texts, decoration and adapter.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts data and adapter; other ids return false.
        if (BindingIds.data == variableId) {
            setData((CourseBooksBinder.ItemData) variable);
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
    public void setData(@Nullable com.velviria.almanac.feature.course.binder.CourseBooksBinder.ItemData Data) {
        this.mData = Data;
        synchronized(this) {
            // 0x2 falls in both 0x6 and 0x7, so new data refreshes the texts and the list.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.data);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable com.velviria.almanac.base.adapter.BaseMultiTypeAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // 0x1 lies only in 0x7, so a new adapter rebinds the list but leaves the texts alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.adapter);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velviria.almanac.feature.course.binder.CourseBooksBinder.ItemData data = mData;
        java.util.List<com.velviria.almanac.feature.course.bean.MainCourse> dataGetList = null;
        int dataSubTitle = 0;
        int dataTitle = 0;
        com.velviria.almanac.base.adapter.BaseMultiTypeAdapter adapter = mAdapter;

        if ((dirtyFlags & 0x7L) != 0) {


                // The list is read on any dirty bit, because an adapter-only change still needs it
                // to rebind the RecyclerView.
                if (data != null) {
                    // read data.getList()
                    dataGetList = data.getList();
                }
                // Title and subtitle are read only when data changed or on a full invalidate.
                if ((dirtyFlags & 0x6L) != 0) {

                        if (data != null) {
                            // read data.subTitle
                            dataSubTitle = data.getSubTitle();
                            // read data.title
                            dataTitle = data.getTitle();
                        }
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The values are ints, so the int setText overload is used, which reads them as string
            // resource ids.
            this.mboundView2.setText(dataSubTitle);
            this.tvTitle.setText(dataTitle);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Bit 0x4 is set only by invalidateAll, so the 10 by 10 spacing decoration is added
            // once per full invalidate rather than on every data change.
            BindingExpansion.bindItemDecoration(this.mboundView3, DisplayUtils.Companion.spaceDecoration(10.0F, 10.0F));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Reached on any of the three bits; a null data passes a null list to the adapter
            // binding.
            BindingExpansion.bindAdapter(this.mboundView3, adapter, dataGetList, null);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): adapter
        flag 1 (0x2L): data
        flag 2 (0x4L): null
    flag mapping end*/
}
