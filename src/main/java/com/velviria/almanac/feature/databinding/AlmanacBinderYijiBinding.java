/*
 * Declares the typed binding for the almanac_binder_yiji layout. It exposes four views (two lists,
 * the more label and the title) and four bindable variables: three MultiTypeAdapter instances and
 * one AlmanacAnalyzeData. Every static inflate and bind method ends in
 * ViewDataBinding.inflateInternal or bind with that layout id, which returns the concrete
 * subclass. The setters are abstract, so the subclass stores each value and schedules the rebind.
 * The getters only return the stored field.
 */
package com.velviria.almanac.feature.databinding;

/**
 * 宜忌
 */
public abstract class AlmanacBinderYijiBinding extends androidx.databinding.ViewDataBinding {
  @androidx.annotation.NonNull
  public final androidx.recyclerview.widget.RecyclerView rvJi;

  @androidx.annotation.NonNull
  public final androidx.recyclerview.widget.RecyclerView rvYi;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvMore;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvTitle;

  /**
   * Holds the last adapter passed to setYiAdapter; it stays null until a value is set, and the
   * getter returns it unchanged.
   */
  @androidx.databinding.Bindable
  protected com.drakeet.multitype.MultiTypeAdapter mYiAdapter;

  @androidx.databinding.Bindable
  protected com.drakeet.multitype.MultiTypeAdapter mPageAdapter;

  @androidx.databinding.Bindable
  protected com.drakeet.multitype.MultiTypeAdapter mJiAdapter;

  /**
   * Holds the last value passed to setData, which the subclass reads for the title and all three
   * item lists.
   */
  @androidx.databinding.Bindable
  protected almanac.model.AlmanacAnalyzeData mData;

  /**
   * Stores views that the subclass has already located. _localFieldCount tells ViewDataBinding how
   * many observable fields the subclass tracks.
   */
  protected AlmanacBinderYijiBinding(java.lang.Object _bindingComponent, android.view.View _root,
      int _localFieldCount, androidx.recyclerview.widget.RecyclerView rvJi,
      androidx.recyclerview.widget.RecyclerView rvYi, androidx.appcompat.widget.AppCompatTextView tvMore,
      androidx.appcompat.widget.AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvJi = rvJi;
    this.rvYi = rvYi;
    this.tvMore = tvMore;
    this.tvTitle = tvTitle;
  }

  public abstract void setYiAdapter(@androidx.annotation.Nullable com.drakeet.multitype.MultiTypeAdapter yiAdapter);

  @androidx.annotation.Nullable
  public com.drakeet.multitype.MultiTypeAdapter getYiAdapter() {
    return mYiAdapter;
  }

  public abstract void setPageAdapter(@androidx.annotation.Nullable com.drakeet.multitype.MultiTypeAdapter pageAdapter);

  @androidx.annotation.Nullable
  public com.drakeet.multitype.MultiTypeAdapter getPageAdapter() {
    return mPageAdapter;
  }

  public abstract void setJiAdapter(@androidx.annotation.Nullable com.drakeet.multitype.MultiTypeAdapter jiAdapter);

  @androidx.annotation.Nullable
  public com.drakeet.multitype.MultiTypeAdapter getJiAdapter() {
    return mJiAdapter;
  }

  public abstract void setData(@androidx.annotation.Nullable almanac.model.AlmanacAnalyzeData data);

  @androidx.annotation.Nullable
  public almanac.model.AlmanacAnalyzeData getData() {
    return mData;
  }

  /**
   * Inflates almanac_binder_yiji under root with DataBindingUtil's default component; with
   * attachToRoot false the new view is not added to root.
   */
  @androidx.annotation.NonNull
  public static AlmanacBinderYijiBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the root view gets no layout params from a container.
   */
  @androidx.annotation.NonNull
  public static AlmanacBinderYijiBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both deprecated overloads pass the given component straight through. The non-deprecated ones
   * supply DataBindingUtil.getDefaultComponent() in its place.
   */
  @androidx.annotation.NonNull
  @Deprecated
  public static AlmanacBinderYijiBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable java.lang.Object component) {
    return androidx.databinding.ViewDataBinding.<AlmanacBinderYijiBinding>inflateInternal(inflater, com.velviria.almanac.feature.R.layout.almanac_binder_yiji, null, false, component);
  }

  @androidx.annotation.NonNull
  @Deprecated
  public static AlmanacBinderYijiBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable java.lang.Object component) {
    return androidx.databinding.ViewDataBinding.<AlmanacBinderYijiBinding>inflateInternal(inflater, com.velviria.almanac.feature.R.layout.almanac_binder_yiji, root, attachToRoot, component);
  }

  /**
   * Binds a view that is already inflated; the layout id is fixed in the overload below, so the
   * view must come from almanac_binder_yiji.
   */
  public static AlmanacBinderYijiBinding bind(@androidx.annotation.NonNull android.view.View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AlmanacBinderYijiBinding bind(@androidx.annotation.NonNull android.view.View view,
      @androidx.annotation.Nullable java.lang.Object component) {
    return (AlmanacBinderYijiBinding)bind(component, view, com.velviria.almanac.feature.R.layout.almanac_binder_yiji);
  }
}
