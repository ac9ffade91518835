/*
 * Declares the binding type for the wallpaper_dialog_intro layout, with one nullable Wallpaper
 * variable that subclasses apply through setData. The static inflate and bind overloads all
 * resolve to the same layout id. The overloads without a component pass DataBindingUtil's default
 * component.
 */
package com.velviria.almanac.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velviria.almanac.feature.R;
import com.velviria.almanac.feature.wallpaper.bean.Wallpaper;

public abstract class WallpaperDialogIntroBinding extends ViewDataBinding {
  /**
   * Holds the value last passed to setData. getData returns it, or null if it has never been set.
   */
  @Bindable
  protected Wallpaper mData;

  protected WallpaperDialogIntroBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setData(@Nullable Wallpaper data);

  @Nullable
  public Wallpaper getData() {
    return mData;
  }

  @NonNull
  public static WallpaperDialogIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WallpaperDialogIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent root is passed to the inflater, and attachToRoot decides whether the new view is
    // also added to it.
    return ViewDataBinding.<WallpaperDialogIntroBinding>inflateInternal(inflater, R.layout.wallpaper_dialog_intro, root, attachToRoot, component);
  }

  @NonNull
  public static WallpaperDialogIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WallpaperDialogIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view itself.
    return ViewDataBinding.<WallpaperDialogIntroBinding>inflateInternal(inflater, R.layout.wallpaper_dialog_intro, null, false, component);
  }

  public static WallpaperDialogIntroBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WallpaperDialogIntroBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binding lookup which binding class to build for an already inflated
    // view. The cast narrows the result to this type.
    return (WallpaperDialogIntroBinding)bind(component, view, R.layout.wallpaper_dialog_intro);
  }
}
