/*
 * Concrete binding for the wallpaper preview item: it shows a Wallpaper's image in ivIcon and its
 * name in a text view. setData stores the item and sets dirty bit 0x1, and invalidateAll sets 0x2.
 * executeBindings takes and clears the bits under the lock, then loads the image and sets the text
 * whenever either bit is set. The item is a plain object and is not observed, so changes inside a
 * Wallpaper only appear after setData is called again.
 */
package com.velviria.almanac.feature.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velviria.almanac.almanac.BR;

public class WallpaperBinderPreviewBindingImpl extends WallpaperBinderPreviewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id-only views, so the mapped array holds just the three bound views: the root at 0,
        // the icon at 1 and the name text at 2.
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1L;

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;

    public WallpaperBinderPreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private WallpaperBinderPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is observed, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
              , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
              );
        this.ivIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so the views are set even before an item arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed, which replaces the initial -1 with the full-refresh
                // bit.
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
        // Returns false for any other variable id, so the caller knows the value was not applied.
        if (BR.data == variableId) {
            setData((com.velviria.almanac.feature.wallpaper.bean.Wallpaper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.velviria.almanac.feature.wallpaper.bean.Wallpaper Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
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
        java.lang.String dataGetImg = null;
        java.lang.String dataGetName = null;
        // Local copy, so the whole pass uses one item.
        com.velviria.almanac.feature.wallpaper.bean.Wallpaper data = mData;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null item both strings stay null and are still passed to loadImage and
                // setText below.
                if (data != null) {
                    // read data.getImg()
                    dataGetImg = data.getImg();
                    // read data.getName()
                    dataGetName = data.getName();
                }
        }
        // Mask 0x3 covers both a new item and a full refresh.
        if ((dirtyFlags & 0x3L) != 0) {

            com.velviria.almanac.expansion.BindingExpansion.loadImage(this.ivIcon, dataGetImg, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataGetName);
        }
    }
}
