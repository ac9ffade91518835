/*
 * Binds a layout made of a LinearLayoutCompat root and two AppCompatTextView buttons, and gives
 * both buttons the same drawable background. The layout declares no variables, so the only work is
 * one background pass. The constructor maps the three views, clears their tags and calls
 * invalidateAll. That sets the single dirty bit, so executeBindings applies the backgrounds on the
 * next rebind.
 */
package com.velviria.almanac.feature.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class WallpaperDialogDownloadBindingImpl extends WallpaperDialogDownloadBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat containerLayout;

    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public WallpaperDialogDownloadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 3 sizes the bindings array: slot 0 is the root and slots 1 and 2 are the
        // buttons. With no include table and no id map, mapBindings finds every view by its
        // binding tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private WallpaperDialogDownloadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.btnVideoUnLock.setTag(null);
        this.btnVipSave.setTag(null);
        this.containerLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.containerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only dirty bit this binding uses, and executeBindings tests for it alone.
            mDirtyFlags = 0x1L;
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
            // Returns true for any variable id and stores nothing, because the layout has no
            // variables to set.
            return variableSet;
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
            // The flags are copied and cleared under the same lock the setters use. An
            // invalidateAll arriving during this pass therefore marks the next pass instead of
            // being lost.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
                // Both buttons load the same drawable through AppCompatResources, each with its
                // own view's context. This only happens on a pass that follows invalidateAll.
                com.velviria.almanac.expansion.BindingExpansion.setBackground(this.btnVideoUnLock, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.btnVideoUnLock.getContext(), com.velviria.almanac.feature.R.drawable.wallpaper_btn_ffdaa7_ffb753), null);
                com.velviria.almanac.expansion.BindingExpansion.setBackground(this.btnVipSave, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.btnVipSave.getContext(), com.velviria.almanac.feature.R.drawable.wallpaper_btn_ffdaa7_ffb753), null);
        }
    }
}
