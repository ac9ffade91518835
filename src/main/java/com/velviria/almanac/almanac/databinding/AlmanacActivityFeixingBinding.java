/*
 * Binding for the almanac_activity_feixing layout, exposing its title bar and holding two bindable
 * variables: a MultiTypeAdapter and a FeiXingViewModel. The setters are abstract, so the concrete
 * subclass decides how to mark them dirty and schedule a rebind; the getters return the stored
 * fields. Every static inflate and bind overload routes to inflateInternal or bind with this
 * layout id. Where no component is given, the default one from DataBindingUtil is used.
 */
package com.velviria.almanac.almanac.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drakeet.multitype.MultiTypeAdapter;
import com.velviria.almanac.almanac.R;
import com.velviria.almanac.almanac.vm.FeiXingViewModel;
import com.velviria.almanac.widget.AppThemeTitleBar;

public abstract class AlmanacActivityFeixingBinding extends ViewDataBinding {
  @NonNull
  public final AppThemeTitleBar titleBar;

  /**
   * Written only through setAdapter and read during the subclass's executeBindings; stays null
   * until a caller sets it.
   */
  @Bindable
  protected MultiTypeAdapter mAdapter;

  @Bindable
  protected FeiXingViewModel mVm;

  /**
   * Only the title bar is a public view; the root and the list are held privately by the subclass.
   */
  protected AlmanacActivityFeixingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppThemeTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
  }

  /**
   * The subclass stores the adapter, sets its dirty bit and requests a rebind instead of updating
   * views here.
   */
  public abstract void setAdapter(@Nullable MultiTypeAdapter adapter);

  @Nullable
  public MultiTypeAdapter getAdapter() {
    return mAdapter;
  }

  /**
   * Same contract as setAdapter: store, mark dirty, then rebind later.
   */
  public abstract void setVm(@Nullable FeiXingViewModel vm);

  @Nullable
  public FeiXingViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static AlmanacActivityFeixingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlmanacActivityFeixingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths with a parent end here with the layout id fixed, so a caller cannot
    // inflate a different layout into this type.
    return ViewDataBinding.<AlmanacActivityFeixingBinding>inflateInternal(inflater, R.layout.almanac_activity_feixing, root, attachToRoot, component);
  }

  @NonNull
  public static AlmanacActivityFeixingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlmanacActivityFeixingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and no attach mean the caller must add the returned root view itself.
    return ViewDataBinding.<AlmanacActivityFeixingBinding>inflateInternal(inflater, R.layout.almanac_activity_feixing, null, false, component);
  }

  public static AlmanacActivityFeixingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AlmanacActivityFeixingBinding bind(@NonNull View view, @Nullable Object component) {
    // bind looks up the binding for this layout id on the view, and the result is cast to this
    // type.
    return (AlmanacActivityFeixingBinding)bind(component, view, R.layout.almanac_activity_feixing);
  }
}
