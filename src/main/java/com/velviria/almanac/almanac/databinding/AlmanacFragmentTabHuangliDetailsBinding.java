/*
 * Declares the data-binding contract for the huangli details tab: no view fields, only two
 * bindable variables, an RAdapter and the details view model. The abstract setters are implemented
 * by the concrete binding, which stores each value in its protected field and schedules a rebind.
 * The getters return the field as last set, or null. All inflate and bind overloads hand this
 * layout's id to the data binding library, and the component defaults through DataBindingUtil.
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

import com.velviria.almanac.almanac.R;
import com.velviria.almanac.almanac.vm.HuangLiDetailsVm;

import oms.mmc.fast.multitype.RAdapter;

public abstract class AlmanacFragmentTabHuangliDetailsBinding extends ViewDataBinding {
  @Bindable
  protected RAdapter mAdapter;

  @Bindable
  protected HuangLiDetailsVm mVm;

  protected AlmanacFragmentTabHuangliDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // _localFieldCount tells the base class how many observable fields the concrete binding will
    // register.
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setAdapter(@Nullable RAdapter Adapter);

  @Nullable
  public RAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setVm(@Nullable HuangLiDetailsVm vm);

  @Nullable
  public HuangLiDetailsVm getVm() {
    return mVm;
  }

  @NonNull
  public static AlmanacFragmentTabHuangliDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller has to place the root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AlmanacFragmentTabHuangliDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AlmanacFragmentTabHuangliDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AlmanacFragmentTabHuangliDetailsBinding>inflateInternal(inflater, R.layout.almanac_fragment_tab_huangli_details, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AlmanacFragmentTabHuangliDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AlmanacFragmentTabHuangliDetailsBinding>inflateInternal(inflater, R.layout.almanac_fragment_tab_huangli_details, null, false, component);
  }

  public static AlmanacFragmentTabHuangliDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AlmanacFragmentTabHuangliDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Works only on a view inflated from this layout; the cast assumes the library maps it to this
    // class.
    return (AlmanacFragmentTabHuangliDetailsBinding)bind(component, view, R.layout.almanac_fragment_tab_huangli_details);
  }
}
