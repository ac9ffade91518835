/*
 * Abstract data binding for the almanac_layout_status_loading_zeri layout, exposing an
 * SvgaFixImageView and a loading text view and holding one bindable BaseMultiTypeAdapter. The
 * static inflate and bind overloads resolve to ViewDataBinding's inflateInternal or bind with this
 * layout id, which return the concrete subclass. Overloads without a component use
 * DataBindingUtil's default component. The adapter is stored through the subclass's setAdapter and
 * read back with getAdapter.
 */
package com.velviria.almanac.almanac.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velviria.almanac.almanac.R;
import com.velviria.almanac.base.adapter.BaseMultiTypeAdapter;
import com.velviria.almanac.base.view.SvgaFixImageView;

public abstract class AlmanacLayoutStatusLoadingZeriBinding extends ViewDataBinding {
  @NonNull
  public final SvgaFixImageView ivSvga;

  @NonNull
  public final AppCompatTextView tvLoading;

  /**
   * Stored by the subclass's setAdapter; setting it does not update any view in this layout.
   */
  @Bindable
  protected BaseMultiTypeAdapter mAdapter;

  /**
   * The views arrive already located by the subclass. _localFieldCount is the number of observable
   * fields tracked, which is 0 there.
   */
  protected AlmanacLayoutStatusLoadingZeriBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SvgaFixImageView ivSvga, AppCompatTextView tvLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSvga = ivSvga;
    this.tvLoading = tvLoading;
  }

  /**
   * Implemented by the subclass, which only stores the reference.
   */
  public abstract void setAdapter(@Nullable BaseMultiTypeAdapter adapter);

  @Nullable
  public BaseMultiTypeAdapter getAdapter() {
    return mAdapter;
  }

  @NonNull
  public static AlmanacLayoutStatusLoadingZeriBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The view is added to root only when attachToRoot is true; a non-null root still supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AlmanacLayoutStatusLoadingZeriBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlmanacLayoutStatusLoadingZeriBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root gets no container layout parameters and stays detached.
    return ViewDataBinding.<AlmanacLayoutStatusLoadingZeriBinding>inflateInternal(inflater, R.layout.almanac_layout_status_loading_zeri, null, false, component);
  }

  @NonNull
  @Deprecated
  public static AlmanacLayoutStatusLoadingZeriBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths meet here with this layout id, so the binding always matches this layout.
    return ViewDataBinding.<AlmanacLayoutStatusLoadingZeriBinding>inflateInternal(inflater, R.layout.almanac_layout_status_loading_zeri, root, attachToRoot, component);
  }

  public static AlmanacLayoutStatusLoadingZeriBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AlmanacLayoutStatusLoadingZeriBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from this layout, using the given component.
    return (AlmanacLayoutStatusLoadingZeriBinding)bind(component, view, R.layout.almanac_layout_status_loading_zeri);
  }
}
