/*
 * Holds the view references of the dream_ui_main layout together with three bindable variables: a
 * DreamHotAdapter, a DreamTypeAdapter and a DreamViewModel. A concrete subclass implements the
 * three setters and passes the looked-up views into the constructor. The static factories inflate
 * or bind that layout. The overloads without a component forward DataBindingUtil's default
 * component to the deprecated ones.
 */
package com.velviria.almanac.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galravan.widget.multiple.MultipleStatusView;
import com.velviria.almanac.feature.R;
import com.velviria.almanac.feature.dream.adapter.DreamHotAdapter;
import com.velviria.almanac.feature.dream.adapter.DreamTypeAdapter;
import com.velviria.almanac.feature.dream.vm.DreamViewModel;
import com.velviria.almanac.widget.AppThemeTitleBar;

public abstract class DreamUiMainBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnSearch;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView tvSubTitleHot;

  @NonNull
  public final TextView tvSubTitleType;

  @NonNull
  public final TextView tvTitleHot;

  @NonNull
  public final TextView tvTitleType;

  @NonNull
  public final MultipleStatusView vLoadView;

  @NonNull
  public final AppThemeTitleBar vTitleBar;

  /**
   * The bindable fields are written only by the subclass setters and read back unchanged by the
   * getters. Each is null until set.
   */
  @Bindable
  protected DreamHotAdapter mHotAdapter;

  @Bindable
  protected DreamTypeAdapter mTypeAdapter;

  @Bindable
  protected DreamViewModel mVm;

  /**
   * The views arrive already cast by the subclass. _localFieldCount is the number of observable
   * slots it tracks.
   */
  protected DreamUiMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnSearch, EditText etSearch, NestedScrollView nestedScrollView,
      TextView tvSubTitleHot, TextView tvSubTitleType, TextView tvTitleHot, TextView tvTitleType,
      MultipleStatusView vLoadView, AppThemeTitleBar vTitleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSearch = btnSearch;
    this.etSearch = etSearch;
    this.nestedScrollView = nestedScrollView;
    this.tvSubTitleHot = tvSubTitleHot;
    this.tvSubTitleType = tvSubTitleType;
    this.tvTitleHot = tvTitleHot;
    this.tvTitleType = tvTitleType;
    this.vLoadView = vLoadView;
    this.vTitleBar = vTitleBar;
  }

  /**
   * Implemented by the subclass; the getters below return whatever these setters last stored.
   */
  public abstract void setHotAdapter(@Nullable DreamHotAdapter hotAdapter);

  public abstract void setTypeAdapter(@Nullable DreamTypeAdapter typeAdapter);

  public abstract void setVm(@Nullable DreamViewModel vm);

  @Nullable
  public DreamHotAdapter getHotAdapter() {
    return mHotAdapter;
  }

  @Nullable
  public DreamTypeAdapter getTypeAdapter() {
    return mTypeAdapter;
  }

  @Nullable
  public DreamViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static DreamUiMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DreamUiMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DreamUiMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DreamUiMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates dream_ui_main and returns its binding. root and attachToRoot behave
    // as they do in LayoutInflater.
    return ViewDataBinding.<DreamUiMainBinding>inflateInternal(inflater, R.layout.dream_ui_main, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DreamUiMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller must add the returned root view itself.
    return ViewDataBinding.<DreamUiMainBinding>inflateInternal(inflater, R.layout.dream_ui_main, null, false, component);
  }

  @Deprecated
  public static DreamUiMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view of this layout. The cast narrows the general ViewDataBinding result.
    return (DreamUiMainBinding)bind(component, view, R.layout.dream_ui_main);
  }
}
