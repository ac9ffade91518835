/*
 * Declares the data-binding contract for the zeri common layout: one RecyclerView, rvContent, plus
 * two bindable variables, a BaseMultiTypeAdapter and a ZeRiCommonVm. The setters are abstract and
 * left to the concrete binding. The getters return whatever was last stored in the protected
 * fields, which is null before any set. The inflate and bind overloads all pass this layout's id
 * to the data binding library, using DataBindingUtil's default component when none is given.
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
import androidx.recyclerview.widget.RecyclerView;

import com.velviria.almanac.almanac.R;
import com.velviria.almanac.almanac.zeri.vm.ZeRiCommonVm;
import com.velviria.almanac.base.adapter.BaseMultiTypeAdapter;

public abstract class AlmanacFragmentZeriCommonBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvContent;

  @Bindable
  protected BaseMultiTypeAdapter mAdapter;

  @Bindable
  protected ZeRiCommonVm mVm;

  /**
   * _localFieldCount is the number of observable fields the concrete binding registers; rvContent
   * comes from the library's mapping of this layout.
   */
  protected AlmanacFragmentZeriCommonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvContent = rvContent;
  }

  public abstract void setAdapter(@Nullable BaseMultiTypeAdapter Adapter);

  @Nullable
  public BaseMultiTypeAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setVm(@Nullable ZeRiCommonVm vm);

  @Nullable
  public ZeRiCommonVm getVm() {
    return mVm;
  }

  @NonNull
  public static AlmanacFragmentZeriCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root, so the caller must add it to a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AlmanacFragmentZeriCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AlmanacFragmentZeriCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AlmanacFragmentZeriCommonBinding>inflateInternal(inflater, R.layout.almanac_fragment_zeri_common, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AlmanacFragmentZeriCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AlmanacFragmentZeriCommonBinding>inflateInternal(inflater, R.layout.almanac_fragment_zeri_common, null, false, component);
  }

  public static AlmanacFragmentZeriCommonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AlmanacFragmentZeriCommonBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this layout and that the library maps it to this
    // class.
    return (AlmanacFragmentZeriCommonBinding)bind(component, view, R.layout.almanac_fragment_zeri_common);
  }
}
