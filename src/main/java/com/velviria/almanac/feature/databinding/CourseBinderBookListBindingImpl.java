/*
 * Binds a Book to the list item: a name text view, an icon loaded from an image URL, and a
 * visibility toggle for a VIP marker. setData stores the value, sets the data bit in dirtyFlags
 * and asks for a rebind. executeBindings later takes and clears the flags under the object lock
 * and pushes the Book's fields to the views. The constructor maps four views from the root and
 * clears their tags. It then calls invalidateAll, so the first pass also applies the fixed corner
 * radius to the root.
 */
package com.velviria.almanac.feature.databinding;

import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velviria.almanac.feature.course.bean.Book;

import almanac.binding.BindingIds;

public class CourseBinderBookListBindingImpl extends CourseBinderBookListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView vipView;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView nameView;

    // 0x1: data changed, 0x2: full rebind
    private long dirtyFlags = -1;

    public CourseBinderBookListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // mapBindings is asked for 4 slots: root at 0, icon at 1, name at 2 and VIP marker at 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private CourseBinderBookListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root,
                0,
                bindings[1] == null ? null : (androidx.appcompat.widget.AppCompatImageView) bindings[1]);

        this.ivIcon.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameView = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.nameView.setTag(null);
        this.vipView = (androidx.appcompat.widget.AppCompatImageView) bindings[3];
        this.vipView.setTag(null);
        // After the view tags are cleared, setRootTag links the root view to this binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Shares the object lock with setData and executeBindings, so a bit set on another thread
        // is not lost between a read and a reset.
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() { // 检查变量是否脏了
        synchronized (this) {
            // Any bit still set means executeBindings has work to do. The flags return to zero
            // only when executeBindings takes them.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the data id is accepted; any other id returns false and changes nothing. A value
        // that is not a Book fails the cast with ClassCastException.
        if (BindingIds.data == variableId) {
            setData((Book) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(@Nullable Book data) {
        this.mData = data;
        synchronized (this) {
            // OR keeps a pending full-rebind bit. For example, right after construction the flags
            // are 0x2, and setData makes them 0x3, so the next pass does both jobs.
            dirtyFlags |= 0x1L;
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
            // Copying and clearing happen in one locked step. A change that arrives while the
            // views update sets fresh bits for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        java.lang.String strImgUrl = null;
        Book data = mData;
        java.lang.String strName = null;
        boolean boolVip = false;

        if ((dirtyFlags & 0x3L) != 0) {

            // With a null Book the defaults stay in place, so the views receive null text, a null
            // URL and false for the marker.
            if (data != null) {
                // read data.getName()
                strName = data.getName();
                // read data.getImg_url()
                strImgUrl = data.getImg_url();
                // read data.isVip()
                boolVip = data.isVip();
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            com.velviria.almanac.expansion.BindingExpansion.loadImage(this.ivIcon, strImgUrl, null);
            com.velviria.almanac.expansion.BindingExpansion.setVisible(this.vipView, boolVip);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, strName);
        }
        // The corner radius of 10 never changes, so it is applied only on a full rebind and not on
        // each data change.
        if ((dirtyFlags & 0x2L) != 0) {
            // static bindings
            com.velviria.almanac.expansion.BindingExpansion.setCornerRadius(this.rootLayout, 1.0E1f);
        }
    }
}
