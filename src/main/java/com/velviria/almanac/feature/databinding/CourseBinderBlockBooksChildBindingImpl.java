/*
 * Binds a MainCourse to a card of four views: the root ConstraintLayout, the icon, a name text and
 * a second image whose visibility follows the VIP flag. Setters record what changed as bits in
 * mDirtyFlags and request a rebind. executeBindings later reads and clears those bits under the
 * object lock and pushes only the affected values onto the views. The constructor maps the views
 * before calling invalidateAll, which queues the first full pass.
 */
package com.velviria.almanac.feature.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import almanac.binding.BindingIds;

public class CourseBinderBlockBooksChildBindingImpl extends CourseBinderBlockBooksChildBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView3;

    public CourseBinderBlockBooksChildBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and returns the four tagged views in an array indexed 0 to 3;
        // both static tables are null, so no included layouts or id-only views are looked up.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CourseBinderBlockBooksChildBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 1 is the icon, handed to the parent so it becomes the public ivIcon field; the
        // zero means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        this.ivIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatImageView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so only the full-rebind bit 0x2 remains, which is the
                // one bit that also triggers the corner radius step.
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
        // Only the data variable is known; any other id returns false so the caller can tell it
        // was not applied.
        if (BindingIds.data == variableId) {
            setData((com.velviria.almanac.feature.course.bean.MainCourse) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.velviria.almanac.feature.course.bean.MainCourse Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x1 marks the course as changed; views are updated later in executeBindings, so
            // several setter calls before the rebind collapse into one pass.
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
        // Snapshot and clear under the lock, so a setter running during the pass sets its bit
        // again and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataName = null;
        java.lang.String dataImg = null;
        boolean dataIsVip = false;
        com.velviria.almanac.feature.course.bean.MainCourse data = mData;

        // Mask 0x3 covers a data change or a full rebind; with a null course the views get a null
        // image, null text and false for the VIP marker.
        if ((dirtyFlags & 0x3L) != 0) {



                if (data != null) {
                    // read data.img
                    dataImg = data.getImg();
                    // read data.name
                    dataName = data.getName();
                    // read data.isVip
                    dataIsVip = data.isVip();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.velviria.almanac.expansion.BindingExpansion.loadImage(this.ivIcon, dataImg, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataName);
            com.velviria.almanac.expansion.BindingExpansion.setVisible(this.mboundView3, dataIsVip);
        }
        // Runs only on a full rebind: after construction flags are 0x2, while a later setData
        // leaves 0x1, and 0x1 & 0x2 is 0, so the radius is not reapplied.
        if ((dirtyFlags & 0x2L) != 0) {

            com.velviria.almanac.expansion.BindingExpansion.setCornerRadius(this.mboundView0, 10.0f);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
