/*
 * Provides the typed binding for the vip_binder_block_wallpaper layout, with a
 * BaseMultiTypeAdapter and an AdBlockModel as its bindable variables. All static inflate and bind
 * overloads converge on ViewDataBinding.inflateInternal or bind with this layout id. When the
 * caller gives no component, DataBindingUtil's default component is supplied. setAdapter and
 * setData are abstract: VipBinderBlockWallpaperBindingImpl records each change and refreshes the
 * views. The getters return the last value set, or null before any.
 */
package com.velviria.almanac.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class VipBinderBlockWallpaperBinding extends ViewDataBinding {
    /**
     * Handed to the layout's RecyclerView with the block's ad list; null until setAdapter.
     */
    @Bindable
    protected com.velviria.almanac.base.adapter.BaseMultiTypeAdapter mAdapter;
    @Bindable
    protected oms.mmc.repository.dto.model.AdBlockModel mData;

    /**
     * Only the implementation class calls this, with zero observable local fields.
     */
    protected VipBinderBlockWallpaperBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setAdapter(@Nullable com.velviria.almanac.base.adapter.BaseMultiTypeAdapter adapter);

    @Nullable
    public com.velviria.almanac.base.adapter.BaseMultiTypeAdapter getAdapter() {
        return mAdapter;
    }

    public abstract void setData(@Nullable oms.mmc.repository.dto.model.AdBlockModel data);

    @Nullable
    public oms.mmc.repository.dto.model.AdBlockModel getData() {
        return mData;
    }

    @NonNull
    public static VipBinderBlockWallpaperBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Forwards to the four-argument overload with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static VipBinderBlockWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static VipBinderBlockWallpaperBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent ViewGroup and does not attach.
        return (VipBinderBlockWallpaperBinding)ViewDataBinding.inflateInternal(inflater, com.velviria.almanac.feature.R.layout.vip_binder_block_wallpaper, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static VipBinderBlockWallpaperBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (VipBinderBlockWallpaperBinding)ViewDataBinding.inflateInternal(inflater, com.velviria.almanac.feature.R.layout.vip_binder_block_wallpaper, root, attachToRoot, bindingComponent);
    }
    public static VipBinderBlockWallpaperBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static VipBinderBlockWallpaperBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast holds only if the view was inflated from vip_binder_block_wallpaper.
        return (VipBinderBlockWallpaperBinding)bind(bindingComponent, view, com.velviria.almanac.feature.R.layout.vip_binder_block_wallpaper);
    }
}
