/*
 * Declares the binding for the wallpaper_dialog_download layout, which exposes two text views as
 * public fields and has no bindable variables. The static inflate overloads create a binding from
 * a LayoutInflater, and the bind overloads attach one to a view that is already inflated. The
 * overloads without a component forward to the deprecated ones, passing DataBindingUtil's default
 * component.
 */
package com.velviria.almanac.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velviria.almanac.feature.R;

public abstract class WallpaperDialogDownloadBinding extends ViewDataBinding {
  /**
   * Both views are assigned once in the constructor and never change afterwards.
   */
  @NonNull
  public final AppCompatTextView btnVideoUnLock;

  @NonNull
  public final AppCompatTextView btnVipSave;

  protected WallpaperDialogDownloadBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView btnVideoUnLock, AppCompatTextView btnVipSave) {
    // _localFieldCount sets how many observation slots the base class keeps.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnVideoUnLock = btnVideoUnLock;
    this.btnVipSave = btnVipSave;
  }

  @NonNull
  public static WallpaperDialogDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WallpaperDialogDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with attachToRoot false yields a detached root view.
    return ViewDataBinding.<WallpaperDialogDownloadBinding>inflateInternal(inflater, R.layout.wallpaper_dialog_download, null, false, bindingComponent);
  }

  @NonNull
  public static WallpaperDialogDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WallpaperDialogDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With a parent, LayoutInflater takes layout params from it; attachToRoot decides whether the
    // root is also added to it.
    return ViewDataBinding.<WallpaperDialogDownloadBinding>inflateInternal(inflater, R.layout.wallpaper_dialog_download, root, attachToRoot, bindingComponent);
  }

  public static WallpaperDialogDownloadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WallpaperDialogDownloadBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Attaches a binding to an existing view of this layout instead of inflating a new one.
    return (WallpaperDialogDownloadBinding)bind(bindingComponent, view, R.layout.wallpaper_dialog_download);
  }
}
