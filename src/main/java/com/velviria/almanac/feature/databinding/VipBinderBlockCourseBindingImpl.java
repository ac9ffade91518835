/*
 * Binds a course block: an AdBlockModel, a BaseMultiTypeAdapter and a subtitle string feed a title
 * view, a subtitle TextView and a RecyclerView under a LinearLayout root. Each setter stores its
 * value, ORs its own bit into a four-bit dirty mask while holding the binding's lock, notifies
 * listeners and requests a rebind. executeBindings then takes and clears the mask in one step and
 * updates only the views whose inputs changed. Bit 0x8 stands for a full refresh. The list reads
 * both adapter and data, so changing either one rebinds it.
 */
package com.velviria.almanac.feature.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.velviria.almanac.almanac.BR;

public class VipBinderBlockCourseBindingImpl extends VipBinderBlockCourseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    @androidx.annotation.NonNull
    private final android.widget.TextView mboundView2;
    @androidx.annotation.NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView3;

    public VipBinderBlockCourseBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Four views are mapped. Index 1 goes to the superclass as tvTitle, and the others are
        // kept in this class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private VipBinderBlockCourseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.recyclerview.widget.RecyclerView) bindings[3];
        this.mboundView3.setTag(null);
        // tvTitle's tag is cleared here too, after the superclass has stored the view.
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Starting with the refresh bit set means the first pass fills the title, subtitle and
        // list even if no setter has run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of every test mask in executeBindings, so this single value
                // refreshes all three targets.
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches by variable id to the matching setter. An unknown id changes nothing and
        // returns false. A known id given a value of the wrong type throws ClassCastException at
        // the cast.
        if (BR.adapter == variableId) {
            setAdapter((com.velviria.almanac.base.adapter.BaseMultiTypeAdapter) variable);
        }
        else if (BR.data == variableId) {
            setData((oms.mmc.repository.dto.model.AdBlockModel) variable);
        }
        else if (BR.subTitle == variableId) {
            setSubTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter(@androidx.annotation.Nullable com.velviria.almanac.base.adapter.BaseMultiTypeAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Bit 0x1: the adapter is read only by the list binding.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    @Override
    public void setData(@androidx.annotation.Nullable oms.mmc.repository.dto.model.AdBlockModel Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x2: data feeds both the title and the list.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    public void setSubTitle(@androidx.annotation.Nullable java.lang.String SubTitle) {
        this.mSubTitle = SubTitle;
        synchronized(this) {
            // Bit 0x4: the subtitle feeds only the second text view.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.subTitle);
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
            // Zeroing the mask under the lock lets setters that run during the rebind set new bits
            // and request another pass.
            mDirtyFlags = 0;
        }
        com.velviria.almanac.base.adapter.BaseMultiTypeAdapter adapter = mAdapter;
        oms.mmc.repository.dto.model.AdBlockModel data = mData;
        java.lang.String subTitle = mSubTitle;

        // 0xa is data 0x2 plus refresh 0x8, so setting only the adapter (0x1) leaves the title
        // untouched. Null data clears the title.
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, data != null ? data.getTitle() : null);
        }

        // 0xc is subtitle 0x4 plus 0x8; a null subtitle is passed through as is.
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, subTitle);
        }

        // 0xb joins adapter 0x1, data 0x2 and 0x8. After setSubTitle alone the mask is 0x4, and
        // 0x4 & 0xb is 0, so the list is not reset. With null data, null is passed as the list.
        if ((dirtyFlags & 0xbL) != 0) {
            com.velviria.almanac.expansion.BindingExpansion.setAdapterData(this.mboundView3, adapter, data != null ? data.getAdList() : null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): adapter
        flag 1 (0x2L): data
        flag 2 (0x4L): subTitle
        flag 3 (0x8L): null
    flag mapping end*/
}
