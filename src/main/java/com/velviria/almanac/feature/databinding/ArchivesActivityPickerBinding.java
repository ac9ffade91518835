/*
 * Declares the typed binding for the archives_activity_picker layout. It exposes five views
 * (confirm button, item list, refresh layout, status view, title bar) and two bindable variables,
 * an ArchivesPickerVm and a BaseMultiTypeAdapter. Callers obtain it through the static inflate or
 * bind methods, which pass the layout id to ViewDataBinding and return the concrete subclass.
 * setVm and setAdapter are abstract, so the subclass stores the value and schedules the rebind,
 * while getVm and getAdapter only return the stored field.
 */
package com.velviria.almanac.feature.databinding;

public abstract class ArchivesActivityPickerBinding extends androidx.databinding.ViewDataBinding {
  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatTextView btnConfirm;

  @androidx.annotation.NonNull
  public final androidx.recyclerview.widget.RecyclerView rvItems;

  @androidx.annotation.NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout smartRefresh;

  @androidx.annotation.NonNull
  public final com.galravan.widget.multiple.MultipleStatusView stateView;

  @androidx.annotation.NonNull
  public final com.velviria.almanac.widget.AppThemeTitleBar titleBar;

  /**
   * Holds the last value passed to setVm; it stays null until one is set.
   */
  @androidx.databinding.Bindable
  protected com.velviria.almanac.feature.archives.vm.ArchivesPickerVm mVm;

  /**
   * Holds the last value passed to setAdapter, which the subclass uses to fill rvItems.
   */
  @androidx.databinding.Bindable
  protected com.velviria.almanac.base.adapter.BaseMultiTypeAdapter mAdapter;

  /**
   * Stores views that the subclass has already located. _localFieldCount tells ViewDataBinding how
   * many observable fields the subclass tracks.
   */
  protected ArchivesActivityPickerBinding(java.lang.Object _bindingComponent, android.view.View _root,
      int _localFieldCount, androidx.appcompat.widget.AppCompatTextView btnConfirm,
      androidx.recyclerview.widget.RecyclerView rvItems,
      com.scwang.smart.refresh.layout.SmartRefreshLayout smartRefresh,
      com.galravan.widget.multiple.MultipleStatusView stateView, com.velviria.almanac.widget.AppThemeTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.rvItems = rvItems;
    this.smartRefresh = smartRefresh;
    this.stateView = stateView;
    this.titleBar = titleBar;
  }

  public abstract void setVm(@androidx.annotation.Nullable com.velviria.almanac.feature.archives.vm.ArchivesPickerVm vm);

  @androidx.annotation.Nullable
  public com.velviria.almanac.feature.archives.vm.ArchivesPickerVm getVm() {
    return mVm;
  }

  public abstract void setAdapter(
      @androidx.annotation.Nullable com.velviria.almanac.base.adapter.BaseMultiTypeAdapter adapter);

  @androidx.annotation.Nullable
  public com.velviria.almanac.base.adapter.BaseMultiTypeAdapter getAdapter() {
    return mAdapter;
  }

  /**
   * Inflates archives_activity_picker under root with the default component; with attachToRoot
   * false the view is not added to root.
   */
  @androidx.annotation.NonNull
  public static ArchivesActivityPickerBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the root view gets no layout params from a container.
   */
  @androidx.annotation.NonNull
  public static ArchivesActivityPickerBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated overloads pass the given component straight through; the others supply
   * DataBindingUtil.getDefaultComponent().
   */
  @androidx.annotation.NonNull
  @Deprecated
  public static ArchivesActivityPickerBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable java.lang.Object component) {
    return androidx.databinding.ViewDataBinding.<ArchivesActivityPickerBinding>inflateInternal(inflater, com.velviria.almanac.feature.R.layout.archives_activity_picker, null, false, component);
  }

  @androidx.annotation.NonNull
  @Deprecated
  public static ArchivesActivityPickerBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable java.lang.Object component) {
    return androidx.databinding.ViewDataBinding.<ArchivesActivityPickerBinding>inflateInternal(inflater, com.velviria.almanac.feature.R.layout.archives_activity_picker, root, attachToRoot, component);
  }

  /**
   * Binds a view that is already inflated; the layout id is fixed in the overload below, so the
   * view must come from archives_activity_picker.
   */
  public static ArchivesActivityPickerBinding bind(@androidx.annotation.NonNull android.view.View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ArchivesActivityPickerBinding bind(@androidx.annotation.NonNull android.view.View view,
      @androidx.annotation.Nullable java.lang.Object component) {
    return (ArchivesActivityPickerBinding)bind(component, view, com.velviria.almanac.feature.R.layout.archives_activity_picker);
  }
}
