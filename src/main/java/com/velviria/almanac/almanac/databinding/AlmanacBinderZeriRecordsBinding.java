/*
 * Abstract data-binding type for the records layout, exposing an avatar image view and a name text
 * view. Its static inflate and bind methods go through ViewDataBinding.inflateInternal and
 * ViewDataBinding.bind with this layout id. The data binding library then constructs the concrete
 * subclass, so callers always receive an instance of a subclass typed as this class. Overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.velviria.almanac.almanac.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velviria.almanac.almanac.R;

public abstract class AlmanacBinderZeriRecordsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivAvatar;

  @NonNull
  public final AppCompatTextView tvName;

  /**
   * _localFieldCount tells ViewDataBinding how many observable-field listener slots to reserve;
   * the concrete subclass passes 0.
   */
  protected AlmanacBinderZeriRecordsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivAvatar, AppCompatTextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.tvName = tvName;
  }

  @NonNull
  public static AlmanacBinderZeriRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies the globally configured default binding component, which may be null when none has
    // been set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AlmanacBinderZeriRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the result is detached and has no parent-generated layout
    // params.
    return ViewDataBinding.<AlmanacBinderZeriRecordsBinding>inflateInternal(inflater, R.layout.almanac_binder_zeri_records, null, false, component);
  }

  @NonNull
  public static AlmanacBinderZeriRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AlmanacBinderZeriRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the view-binding classes, attaching is left to inflateInternal through attachToRoot.
    return ViewDataBinding.<AlmanacBinderZeriRecordsBinding>inflateInternal(inflater, R.layout.almanac_binder_zeri_records, root, attachToRoot, component);
  }

  public static AlmanacBinderZeriRecordsBinding bind(@NonNull View view) {
    // For a view already inflated from this layout, as in a list item; the default component is
    // used.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AlmanacBinderZeriRecordsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind resolves the binding class from the layout id; the cast narrows the
    // base type it returns.
    return (AlmanacBinderZeriRecordsBinding)bind(component, view, R.layout.almanac_binder_zeri_records);
  }
}
