/*
 * Data-binding class for R.layout.almanac_activity_details that exposes a RecyclerView, a
 * TabLayout and a title bar, plus two bindable variables: a MultiTypeAdapter and an
 * AlmanacDetailsVm. Every inflate and bind overload ends up in ViewDataBinding with that layout
 * id, and DataBindingUtil.getDefaultComponent() supplies the component when none is passed. The
 * setters are abstract, while the getters read the protected fields.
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
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.MultiTypeAdapter;
import com.google.android.material.tabs.TabLayout;
import com.velviria.almanac.feature.R;
import com.velviria.almanac.feature.almanac.vm.AlmanacDetailsVm;
import com.velviria.almanac.widget.AppThemeTitleBar;

public abstract class AlmanacActivityDetailsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final AppThemeTitleBar titleBar;

  @Bindable
  protected MultiTypeAdapter mAdapter;

  @Bindable
  protected AlmanacDetailsVm mVm;

  /**
   * The three view references are stored once here; the component, the root and the local field
   * count go to the superclass unchanged.
   */
  protected AlmanacActivityDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvContent, TabLayout tabLayout, AppThemeTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvContent = rvContent;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
  }

  /**
   * Abstract, so storing the value in mAdapter and refreshing the views is left to the concrete
   * subclass; getAdapter only returns mAdapter.
   */
  public abstract void setAdapter(@Nullable MultiTypeAdapter adapter);

  @Nullable
  public MultiTypeAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setVm(@Nullable AlmanacDetailsVm vm);

  @Nullable
  public AlmanacDetailsVm getVm() {
    return mVm;
  }

  @NonNull
  public static AlmanacActivityDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; the deprecated four-argument overload does the actual inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AlmanacActivityDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlmanacActivityDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout id, attaches the result to root if asked, and
    // returns the binding cast to this type.
    return ViewDataBinding.<AlmanacActivityDetailsBinding>inflateInternal(inflater, R.layout.almanac_activity_details, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AlmanacActivityDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AlmanacActivityDetailsBinding>inflateInternal(inflater, R.layout.almanac_activity_details, null, false, component);
  }

  public static AlmanacActivityDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AlmanacActivityDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind gets the binding for the given layout id on view, and the cast assumes
    // that this layout produced it.
    return (AlmanacActivityDetailsBinding)bind(component, view, R.layout.almanac_activity_details);
  }
}
