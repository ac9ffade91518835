/*
 * Binds a Compass item and an unlock flag to the HD compass item layout. ivCompass gets the
 * thumbnail, tvColor gets the colour text, tvName gets the title plus an end drawable when the
 * item has details, and a second image view is visible only while the item is not unlocked.
 * Setters set dirty bits and request a rebind. executeBindings takes and clears the bits under the
 * lock and updates each group of views only when its inputs, or the invalidate-all bit, changed.
 * btnButton is located by id only.
 */
package com.velviria.almanac.almanac.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velviria.almanac.almanac.BR;

public class AlmanacItemCompassHdBindingImpl extends AlmanacItemCompassHdBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // btnButton has no binding expression, so it is mapped by id to slot 5, after the five
        // tagged views in slots 0 to 4.
        sViewsWithIds.put(com.velviria.almanac.almanac.R.id.btnButton, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView2;
    // dirty bits: 0x1 isUnLock, 0x2 data, 0x4 invalidate all
    private long mDirtyFlags = 0xffffffffffffffffL;

    public AlmanacItemCompassHdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: five filled from binding tags and one from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AlmanacItemCompassHdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from field order: btnButton is slot 5, ivCompass slot 1, tvColor slot
        // 3 and tvName slot 4.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.ivCompass.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvColor.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // Sets the invalidate-all bit 0x4 so the first pass writes every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside both masks 0x5 and 0x6, so a single bit is enough to refresh
                // everything.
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
        // Returns false for any variable id other than isUnLock or data.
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
            // Bit 0x1 marks isUnLock as changed; ORing keeps bits from earlier setters.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isUnLock);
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
        // No observable fields are registered (count 0), so there is never a field change to
        // handle.
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the bits under the lock lets a setter that runs during this pass
            // set a new bit and cause another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean IsUnLock = mIsUnLock;
        com.velviria.almanac.base.bean.Compass Data = mData;
        java.lang.String dataGetColorText = null;
        boolean dataIsDetails = false;
        java.lang.String dataGetTitle = null;
        android.graphics.drawable.Drawable tvNameDrawableEnd = null;
        boolean isUnLockSafeUnboxIsUnLock = false;
        java.lang.String dataGetThumbnail = null;

        // safeUnbox maps null to false, so a null flag is treated as locked and mboundView2 is
        // shown.
        if ((dirtyFlags & 0x5L) != 0) {

                // read !ViewDataBinding.safeUnbox(isUnLock)
                isUnLockSafeUnboxIsUnLock = !androidx.databinding.ViewDataBinding.safeUnbox(IsUnLock);
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // Null data leaves every text null and the details flag false, so tvName gets no
                // end drawable.
                if (Data != null) {
                    // read data.colorText
                    dataGetColorText = Data.getColorText();
                    // read data.isDetails
                    dataIsDetails = Data.isHaveDetails();
                    // read data.title
                    dataGetTitle = Data.getTitle();
                    // read data.thumbnail
                    dataGetThumbnail = Data.getThumbnail();
                }


                if((dirtyFlags & 0x6L) != 0) {
                    // The drawable is chosen from isHaveDetails: when it is true tvName gets
                    // almanac_compass_wenhao at its end, and when it is false the end drawable is
                    // null, which clears any drawable left from an earlier item.
                    if(dataIsDetails) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                // read data.isDetails ? @drawable/almanac_compass_wenhao : null
                tvNameDrawableEnd = dataIsDetails ? androidx.appcompat.content.res.AppCompatResources.getDrawable(tvName.getContext(), com.velviria.almanac.almanac.R.drawable.almanac_compass_wenhao) : null;
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // All four data-driven updates share mask 0x6, so changing data rewrites the image,
            // colour text, end drawable and title together.
            com.velviria.almanac.expansion.BindingExpansion.loadImage(this.ivCompass, dataGetThumbnail, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvColor, dataGetColorText);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableEnd(this.tvName, tvNameDrawableEnd);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, dataGetTitle);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Shows mboundView2 while isUnLock is false or null and hides it while isUnLock is
            // true.
            com.velviria.almanac.expansion.BindingExpansion.setVisible(this.mboundView2, isUnLockSafeUnboxIsUnLock);
        }
    }



}
