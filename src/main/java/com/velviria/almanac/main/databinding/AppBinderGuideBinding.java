/*
 * Gives typed access to three views of the app_binder_guide layout, btnSkip, ivImage and tvEnter,
 * as a data-binding class. The non-deprecated inflate and bind methods supply DataBindingUtil's
 * default component and delegate to the deprecated overloads. Those overloads pass the layout id
 * to ViewDataBinding's inflateInternal or bind to obtain the instance.
 */
package com.velviria.almanac.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velviria.almanac.main.R;

public abstract class AppBinderGuideBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnSkip;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final TextView tvEnter;

  /**
   * The subclass supplies the three views. _bindingComponent and _localFieldCount go unchanged to
   * ViewDataBinding.
   */
  protected AppBinderGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView btnSkip, AppCompatImageView ivImage, TextView tvEnter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSkip = btnSkip;
    this.ivImage = ivImage;
    this.tvEnter = tvEnter;
  }

  @NonNull
  public static AppBinderGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null only when attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AppBinderGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static AppBinderGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AppBinderGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AppBinderGuideBinding>inflateInternal(inflater, R.layout.app_binder_guide, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AppBinderGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must add the root to a container.
    return ViewDataBinding.<AppBinderGuideBinding>inflateInternal(inflater, R.layout.app_binder_guide, null, false, component);
  }

  @Deprecated
  public static AppBinderGuideBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds when view is the root of a tree inflated from app_binder_guide.
    return (AppBinderGuideBinding)bind(component, view, R.layout.app_binder_guide);
  }
}
