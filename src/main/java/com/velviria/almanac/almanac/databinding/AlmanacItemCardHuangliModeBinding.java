/*
 * Abstract data binding for the huangli mode card layout. It holds a RecyclerView list, a title
 * and a "more" text view, along with two bindable variables: a multi-type adapter and a data list.
 * A subclass implements both setters, and the getters return the stored fields. The static
 * factories inflate or bind the layout through ViewDataBinding and cast the result, using
 * DataBindingUtil's default component when none is given.
 */
package com.velviria.almanac.almanac.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velviria.almanac.almanac.R;
import com.velviria.almanac.base.adapter.BaseMultiTypeAdapter;

import java.util.List;

public abstract class AlmanacItemCardHuangliModeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvCardTitle;

  @NonNull
  public final AppCompatTextView tvMore;

  /**
   * Backing field for the adapter variable; only the subclass's setAdapter writes it.
   */
  @Bindable
  protected BaseMultiTypeAdapter mAdapter;

  /**
   * A raw List, so element types are not checked here; it stays null until setData is called.
   */
  @Bindable
  protected List mData;

  /**
   * The three views arrive already located by the subclass and are stored as final fields.
   */
  protected AlmanacItemCardHuangliModeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvList, TextView tvCardTitle, AppCompatTextView tvMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvList = rvList;
    this.tvCardTitle = tvCardTitle;
    this.tvMore = tvMore;
  }

  /**
   * Implementations must store the adapter in mAdapter and schedule a rebind.
   */
  public abstract void setAdapter(@Nullable BaseMultiTypeAdapter adapter);

  @Nullable
  public BaseMultiTypeAdapter getAdapter() {
    return mAdapter;
  }

  /**
   * Implementations must store the list in mData and schedule a rebind.
   */
  public abstract void setData(@Nullable List data);

  @Nullable
  public List getData() {
    return mData;
  }

  @NonNull
  public static AlmanacItemCardHuangliModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component; root supplies layout params, and attachToRoot decides
    // whether the view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AlmanacItemCardHuangliModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast depends on the framework mapping this layout id to a subclass of this type.
    return (AlmanacItemCardHuangliModeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.almanac_item_card_huangli_mode, root, attachToRoot, component);
  }

  @NonNull
  public static AlmanacItemCardHuangliModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AlmanacItemCardHuangliModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller places the returned root.
    return (AlmanacItemCardHuangliModeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.almanac_item_card_huangli_mode, null, false, component);
  }

  public static AlmanacItemCardHuangliModeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AlmanacItemCardHuangliModeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing view of this layout; the cast holds only for a view inflated from it.
    return (AlmanacItemCardHuangliModeBinding)ViewDataBinding.bind(component, view, R.layout.almanac_item_card_huangli_mode);
  }
}
