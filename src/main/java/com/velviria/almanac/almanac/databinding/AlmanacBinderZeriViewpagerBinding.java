/*
 * Abstract data-binding type for a page layout whose root is a RecyclerView. It carries two layout
 * variables, a multi-type adapter and a raw item list. The setters are abstract; the concrete
 * subclass stores the value, marks it dirty and requests a rebind that pushes both into the
 * RecyclerView. The getters return whatever was last set, or null before that. The static inflate
 * and bind methods resolve the concrete subclass through the data binding library for this layout
 * id, passing the default component when none is given.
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
import com.velviria.almanac.base.adapter.BaseMultiTypeAdapter;

import java.util.List;

public abstract class AlmanacBinderZeriViewpagerBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvTypes;

  @Bindable
  protected BaseMultiTypeAdapter mAdapter;

  /**
   * A raw List, so element types are not checked here; the adapter it is paired with decides how
   * items are shown.
   */
  @Bindable
  protected List mItemList;

  protected AlmanacBinderZeriViewpagerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvTypes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvTypes = rvTypes;
  }

  /**
   * The concrete subclass stores the adapter, flags it dirty and schedules a rebind rather than
   * touching rvTypes directly.
   */
  public abstract void setAdapter(@Nullable BaseMultiTypeAdapter adapter);

  @Nullable
  public BaseMultiTypeAdapter getAdapter() {
    // Returns the stored field without side effects; null until setAdapter or setVariable has
    // supplied a value.
    return mAdapter;
  }

  public abstract void setItemList(@Nullable List itemList);

  @Nullable
  public List getItemList() {
    // Returns the stored list reference as given to setItemList.
    return mItemList;
  }

  @NonNull
  public static AlmanacBinderZeriViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AlmanacBinderZeriViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with a null parent and attachToRoot false.
    return ViewDataBinding.<AlmanacBinderZeriViewpagerBinding>inflateInternal(inflater, R.layout.almanac_binder_zeri_viewpager, null, false, component);
  }

  @NonNull
  public static AlmanacBinderZeriViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AlmanacBinderZeriViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaching, when requested, is handled by inflateInternal.
    return ViewDataBinding.<AlmanacBinderZeriViewpagerBinding>inflateInternal(inflater, R.layout.almanac_binder_zeri_viewpager, root, attachToRoot, component);
  }

  public static AlmanacBinderZeriViewpagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AlmanacBinderZeriViewpagerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the base ViewDataBinding returned for this layout id.
    return (AlmanacBinderZeriViewpagerBinding)bind(component, view, R.layout.almanac_binder_zeri_viewpager);
  }
}
