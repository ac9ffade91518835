/*
 * Fills a CourseChapter row with three things: the title goes into one text view, and the
 * duration, formatted by LunarUtils.formatDuration, goes into another. The vip flag goes to
 * tvVipLabel as both a selected state and a label string. setData marks the data bit and schedules
 * a rebind. executeBindings reads the chapter once, works out all four values, then writes them to
 * the views. The constructor's invalidateAll makes the first pass run even before any chapter is
 * set.
 */
package com.velviria.almanac.feature.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velviria.almanac.feature.R;

import almanac.binding.BindingIds;

public class CourseDetailsBinderNodeBindingImpl extends CourseDetailsBinderNodeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;

    public CourseDetailsBinderNodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, matching the casts below: index 0 is the root LinearLayoutCompat, 1 is
        // tvVipLabel, 2 is the title view and 3 is the duration view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CourseDetailsBinderNodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        // tvVipLabel is assigned in the superclass constructor, so its tag is cleared here along
        // with the views this class holds.
        this.tvVipLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-refresh bit stays set, and the 0x3 masks in executeBindings treat
                // it the same as a new chapter.
                mDirtyFlags = 0x2L;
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
        // A value under the data id that is not a CourseChapter throws ClassCastException; any
        // other id returns false and leaves the state as it was.
        if (BindingIds.data == variableId) {
            setData((com.velviria.almanac.feature.course.bean.CourseChapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.velviria.almanac.feature.course.bean.CourseChapter Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.data);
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
            // Copying and clearing under the lock lets a setData call made during this pass raise
            // its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velviria.almanac.feature.course.bean.CourseChapter data = mData;
        java.lang.String dataTitle = null;
        int dataDuration = 0;
        java.lang.String dataDurationFormatted = null;
        boolean dataVip = false;
        java.lang.String tvVipLabelResourcesGetStringVipTvVipLabelResourcesGetStringCourseClassesOpen = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null chapter the defaults stand: the title is null, a duration of 0 goes
                // to formatDuration, and vip is false. So the label takes the course_classes_open
                // string and bindSelected receives false.
                if (data != null) {
                    // read data.title
                    dataTitle = data.getTitle();
                    // read data.duration
                    dataDuration = data.getDuration();
                    // read data.vip
                    dataVip = data.isVip();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(dataVip) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read com.velviria.almanac.expansion.DateFormatKt.formatDuration(data.duration)
                dataDurationFormatted = oms.mmc.util.LunarUtils.formatDuration(dataDuration);


                // read data.vip ? @string/vip : @string/course_classes_open
                tvVipLabelResourcesGetStringVipTvVipLabelResourcesGetStringCourseClassesOpen = dataVip ? tvVipLabel.getResources().getString(R.string.vip) : tvVipLabel.getResources().getString(R.string.course_classes_open);
        }
        // All four writes happen together whenever either bit in 0x3 is set, and the selected
        // state is applied before the label text.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dataDurationFormatted);
                com.velviria.almanac.expansion.BindingExpansion.bindSelected(this.tvVipLabel, dataVip);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVipLabel, tvVipLabelResourcesGetStringVipTvVipLabelResourcesGetStringCourseClassesOpen);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
        flag 2 (0x4L): @string/course_classes_open
        flag 3 (0x8L): @string/vip
    flag mapping end*/
}
