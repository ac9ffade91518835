/*
 * Binds a Compass item and an unlock flag to a compass list item layout: ivCompass gets the
 * thumbnail image, tvName gets the title, and a second image view is visible only while the item
 * is not unlocked. Each setter stores its value, sets a dirty bit, notifies property listeners and
 * asks for a rebind. executeBindings later takes and clears the dirty bits under the lock and
 * updates only the views whose inputs changed. btnButton is located by id and carries no binding.
 */
package com.velviria.almanac.almanac.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velviria.almanac.almanac.BR;

public class AlmanacItemCompassCompassBindingImpl extends AlmanacItemCompassCompassBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // btnButton has an id but no binding expression, so it is mapped by id to slot 4 of the
        // bindings array, while tagged views fill slots 0 to 3.
        sViewsWithIds.put(com.velviria.almanac.almanac.R.id.btnButton, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView2;
    // dirty bits: 0x1 isUnLock, 0x2 data, 0x4 invalidate all
    private long mDirtyFlags = 0xffffffffffffffffL;

    public AlmanacItemCompassCompassBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills a five-slot array: slots 0 to 3
        // come from the layout's binding tags and slot 4 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AlmanacItemCompassCompassBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable local fields, so the base class registers no field
        // listeners and onFieldChange is never given work.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // The tags that located each bound view are cleared once the view has been captured.
        this.ivCompass.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvName.setTag(null);
        // Stores this binding on the root view so that a later bind on the same view can find it.
        setRootTag(root);
        // Sets only the invalidate-all bit, which both update masks 0x5 and 0x6 include, so the
        // first executeBindings writes every bound view even if no setter was ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because 0x4 alone already selects every update branch.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value that exists
            // until the constructor's invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for a variable id this layout does not declare, so the caller can tell the
        // value was ignored.
        boolean variableSet = true;
        if (BR.isUnLock == variableId) {
            setIsUnLock((Boolean) variable);
        }
        else if (BR.data == variableId) {
            setData((com.velviria.almanac.base.bean.Compass) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsUnLock(@Nullable Boolean IsUnLock) {
        this.mIsUnLock = IsUnLock;
        synchronized(this) {
            // Bit 0x1 marks isUnLock as changed; ORing keeps bits from earlier setters until the
            // next executeBindings takes them.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isUnLock);
        // requestRebind schedules executeBindings instead of running it now, so several setters
        // called in a row are applied in one pass.
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable com.velviria.almanac.base.bean.Compass Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x2 marks data as changed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the bits and zeroing them under the lock means a setter that runs while views
            // are being updated sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean IsUnLock = mIsUnLock;
        com.velviria.almanac.base.bean.Compass Data = mData;
        java.lang.String dataGetTitle = null;
        java.lang.String dataGetThumbnail = null;
        boolean isUnLockSafeUnboxIsUnLock = false;

        // Mask 0x5 is isUnLock or invalidate-all. safeUnbox turns null into false, so a null flag
        // counts as locked: null gives false, negated to true, and mboundView2 is shown.
        if ((dirtyFlags & 0x5L) != 0) {

                // read !ViewDataBinding.safeUnbox(isUnLock)
                isUnLockSafeUnboxIsUnLock = !androidx.databinding.ViewDataBinding.safeUnbox(IsUnLock);
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // With null data the title and thumbnail stay null and are passed to the views as
                // null.
                if (Data != null) {
                    // read data.title
                    dataGetTitle = Data.getTitle();
                    // read data.thumbnail
                    dataGetThumbnail = Data.getThumbnail();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.velviria.almanac.expansion.BindingExpansion.loadImage(this.ivCompass, dataGetThumbnail, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, dataGetTitle);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Shows mboundView2 while isUnLock is false or null and hides it while isUnLock is
            // true.
            com.velviria.almanac.expansion.BindingExpansion.setVisible(this.mboundView2, isUnLockSafeUnboxIsUnLock);
        }
    }



}
