/*
 * Declares the abstract binding for the wallpaper_binder_preview layout. It exposes the icon view
 * and a bindable Wallpaper, and its static inflate and bind factories create the concrete binding
 * for that layout or attach one to an existing view. The overloads without a component forward to
 * the deprecated ones, passing DataBindingUtil's default component.
 */
package com.velviria.almanac.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velviria.almanac.feature.R;
import com.velviria.almanac.feature.wallpaper.bean.Wallpaper;

public abstract class WallpaperBinderPreviewBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivIcon;

  @Bindable
  protected Wallpaper mData;

  protected WallpaperBinderPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
  }

  /**
   * The generated subclass implements this: it stores the value and schedules a rebind.
   */
  public abstract void setData(@Nullable Wallpaper data);

  @Nullable
  public Wallpaper getData() {
    return mData;
  }

  @NonNull
  public static WallpaperBinderPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WallpaperBinderPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // A null parent with attachToRoot false inflates a detached root, so the caller must add it to
    // a hierarchy.
    return ViewDataBinding.<WallpaperBinderPreviewBinding>inflateInternal(inflater, R.layout.wallpaper_binder_preview, null, false, bindingComponent);
  }

  @NonNull
  public static WallpaperBinderPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WallpaperBinderPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With a parent, LayoutInflater takes layout params from it; attachToRoot decides whether the
    // root is also added to it.
    return ViewDataBinding.<WallpaperBinderPreviewBinding>inflateInternal(inflater, R.layout.wallpaper_binder_preview, root, attachToRoot, bindingComponent);
  }

  public static WallpaperBinderPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WallpaperBinderPreviewBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Gets the binding for this layout on a view that is already inflated, instead of inflating a
    // new one.
    return (WallpaperBinderPreviewBinding)bind(bindingComponent, view, R.layout.wallpaper_binder_preview);
  }
}
