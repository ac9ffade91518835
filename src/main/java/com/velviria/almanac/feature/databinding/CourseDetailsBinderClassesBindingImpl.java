/*
 * Fills the course class detail item. Three text views show the title, the describe text and the
 * explain text, and an image view shows the detail image. A chapter list is built from the bound
 * adapter and the CourseClass chapter list. Each setter stores its value, sets its own bit in
 * dirtyFlags and requests a rebind. executeBindings then takes and clears the flags under the lock
 * and picks, by mask, which views to update. Text and image follow the data or full-rebind bit,
 * the chapter list follows any bit, and list spacing and decoration are set only on a full rebind,
 * which the constructor triggers.
 */
package com.velviria.almanac.feature.databinding;

import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velviria.almanac.feature.course.bean.CourseClass;

import almanac.binding.BindingIds;
import util.DisplayUtils;

public class CourseDetailsBinderClassesBindingImpl extends CourseDetailsBinderClassesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView explainView;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView describeView;

    // 0x1: adapter changed, 0x2: data changed, 0x4: full rebind
    private long dirtyFlags = -1;

    public CourseDetailsBinderClassesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Six slots: root at 0, image at 1, title at 2, describe at 3, explain at 4 and the
        // chapter list at 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private CourseDetailsBinderClassesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root,
                0,
                bindings[1] == null ? null : (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , bindings[5] == null ? null : (androidx.recyclerview.widget.RecyclerView) bindings[5],
                bindings[2] == null ? null : (androidx.appcompat.widget.AppCompatTextView) bindings[2]);

        this.ivImage.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.describeView = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.describeView.setTag(null);
        this.explainView = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.explainView.setTag(null);
        this.rvChapter.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Sets only bit 0x4, so the first pass applies the spacing and decoration; later setter
        // bits are ORed in before that pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() { // 检查变量是否脏了
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The adapter id is checked first, then data. An id that matches neither returns false,
        // and a value of the wrong type fails its cast.
        if (BindingIds.adapter == variableId) {
            setAdapter((com.velviria.almanac.base.adapter.BaseMultiTypeAdapter) variable);
        } else if (BindingIds.data == variableId) {
            setData((CourseClass) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAdapter(@Nullable com.velviria.almanac.base.adapter.BaseMultiTypeAdapter adapter) {
        this.mAdapter = adapter;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.adapter);
        super.requestRebind();
    }

    @Override
    public void setData(@Nullable CourseClass data) {
        this.mData = data;
        synchronized (this) {
            dirtyFlags |= 0x2L;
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
        synchronized (this) {
            // The flags are copied and cleared in one locked step, so a setter running during the
            // view updates leaves its bit for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        com.velviria.almanac.base.adapter.BaseMultiTypeAdapter adapter = mAdapter;
        java.util.List listChapter = null;
        com.velviria.almanac.feature.course.bean.CourseClass data = mData;
        java.lang.String strTitle = null;
        java.lang.String strDetailImage = null;
        java.lang.String strDescribe = null;
        java.lang.String strExplain = null;

        // Mask 0x6 covers the data and full-rebind bits. A change to the adapter alone (0x1) skips
        // these reads and leaves the texts and the image untouched.
        if ((dirtyFlags & 0x6L) != 0) {

            if (data != null) {
                // read data.getTitle()
                strTitle = data.getTitle();
                // read data.getDetail_image()
                strDetailImage = data.getDetail_image();
                // read data.getDescribe()
                strDescribe = data.getDescribe();
                // read data.getExplain()
                strExplain = data.getExplain();
            }
        }

        // The chapter list is read under 0x7 because setItems needs it along with the adapter. For
        // example, flags of 0x1 after setAdapter still read data.getChapter(), so the new adapter
        // gets the current list and not null.
        if ((dirtyFlags & 0x7L) != 0) {

            if (data != null) {
                // read data.getChapter()
                listChapter = data.getChapter();
            }
        }

        if ((dirtyFlags & 0x6L) != 0) {
            com.velviria.almanac.expansion.BindingExpansion.loadImageWithOptions(this.ivImage, strDetailImage, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.describeView, strDescribe);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.explainView, strExplain);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, strTitle);
        }
        // The 6 dp spacing, converted to pixels by DisplayUtils, and the null decoration never
        // change, so they run only when bit 0x4 is set.
        if ((dirtyFlags & 0x4L) != 0) {
            // static bindings
            com.velviria.almanac.expansion.BindingExpansion.setItemSpacing(this.rvChapter, DisplayUtils.DefaultFactory.dpToPx(6.0f));
            com.velviria.almanac.expansion.BindingExpansion.setItemDecoration(this.rvChapter, null);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // On a full rebind this runs after the spacing and decoration are set. A null adapter
            // or a null CourseClass reaches setItems as a null argument.
            com.velviria.almanac.expansion.BindingExpansion.setItems(this.rvChapter, adapter, listChapter, null);
        }
    }
}
