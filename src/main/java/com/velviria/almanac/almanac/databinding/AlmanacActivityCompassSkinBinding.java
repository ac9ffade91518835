/*
 * Declares the skin screen binding's public surface: the status view and title bar it exposes, and
 * three bindable values (two list adapters and a CompassSkinVm). The values have getters over
 * protected fields and abstract setters, and static factories inflate or bind the
 * almanac_activity_compass_skin layout. A subclass supplies the setters, which store the value and
 * schedule a rebind.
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
import com.galravan.widget.multiple.MultipleStatusView;
import com.velviria.almanac.almanac.R;
import com.velviria.almanac.almanac.luopan.vm.CompassSkinVm;
import com.velviria.almanac.widget.AppThemeTitleBar;

public abstract class AlmanacActivityCompassSkinBinding extends ViewDataBinding {
  protected AlmanacActivityCompassSkinBinding(Object _bindingComponent,
      View _root, int _localFieldCount, MultipleStatusView statusView, AppThemeTitleBar titleBar) {
    // _localFieldCount is the number of observable slots the subclass will register.
    super(_bindingComponent, _root, _localFieldCount);
    this.statusView = statusView;
    this.titleBar = titleBar;
  }

  @Nullable
  public MultiTypeAdapter getCommonAdapter() {
    return mCommonAdapter;
  }

  public abstract void setCommonAdapter(@Nullable MultiTypeAdapter commonAdapter);

  @Nullable
  public MultiTypeAdapter getHdAdapter() {
    return mHdAdapter;
  }

  public abstract void setHdAdapter(@Nullable MultiTypeAdapter hdAdapter);

  @Nullable
  public CompassSkinVm getVm() {
    return mVm;
  }

  public abstract void setVm(@Nullable CompassSkinVm vm);

  @NonNull
  public final MultipleStatusView statusView;

  @NonNull
  public final AppThemeTitleBar titleBar;

  @Bindable
  protected MultiTypeAdapter mCommonAdapter;

  @Bindable
  protected MultiTypeAdapter mHdAdapter;

  @Bindable
  protected CompassSkinVm mVm;

  @Deprecated
  @NonNull
  public static AlmanacActivityCompassSkinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<AlmanacActivityCompassSkinBinding>inflateInternal(inflater, R.layout.almanac_activity_compass_skin, root, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static AlmanacActivityCompassSkinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AlmanacActivityCompassSkinBinding>inflateInternal(inflater, R.layout.almanac_activity_compass_skin, null, false, component);
  }

  /**
   * Binds an already inflated view with the default component. The cast in the two-argument form
   * assumes the view was built from this layout.
   */
  public static AlmanacActivityCompassSkinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AlmanacActivityCompassSkinBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AlmanacActivityCompassSkinBinding)bind(component, view, R.layout.almanac_activity_compass_skin);
  }

  /**
   * The non-deprecated factories delegate to the deprecated overloads, passing DataBindingUtil's
   * default component.
   */
  @NonNull
  public static AlmanacActivityCompassSkinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AlmanacActivityCompassSkinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }
}
