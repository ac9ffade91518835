/*
 * Abstract data binding for the dream card layout. It exposes the card title, the "more" button
 * and a RecyclerView, and holds two bindable variables: a grid adapter and a dream item. A
 * subclass must supply both setters, while the getters here just return the stored fields. The
 * static inflate and bind factories hand the layout id to ViewDataBinding and cast the result, so
 * the concrete class comes from the data binding framework. The overloads without a component use
 * DataBindingUtil's default component.
 */
package com.velviria.almanac.almanac.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velviria.almanac.almanac.R;
import com.velviria.almanac.almanac.card.holder.DreamBinder;

public abstract class AlmanacItemCardDreamBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnMore;

  @NonNull
  public final RecyclerView rvGarraTix;

  @NonNull
  public final TextView tvCardTitle;

  /**
   * Backing field for the adapter variable; only setAdapter in a subclass writes it, and
   * getAdapter reads it back.
   */
  @Bindable
  protected DreamBinder.GridAdapter mAdapter;

  /**
   * Backing field for the item variable; it stays null until setItem is called.
   */
  @Bindable
  protected DreamBinder.DreamItem mItem;

  /**
   * Receives views the subclass has already located, so these final fields are never null after
   * construction.
   */
  protected AlmanacItemCardDreamBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnMore, RecyclerView rvGarraTix, TextView tvCardTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMore = btnMore;
    this.rvGarraTix = rvGarraTix;
    this.tvCardTitle = tvCardTitle;
  }

  /**
   * Implementations must store the value and schedule a rebind; this class does neither.
   */
  public abstract void setAdapter(@Nullable DreamBinder.GridAdapter adapter);

  @Nullable
  public DreamBinder.GridAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setItem(@Nullable DreamBinder.DreamItem item);

  @Nullable
  public DreamBinder.DreamItem getItem() {
    return mItem;
  }

  /**
   * Passes root only for layout params and parenting; attachToRoot decides whether the inflated
   * view is added to root.
   */
  @NonNull
  public static AlmanacItemCardDreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AlmanacItemCardDreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only when the framework maps this layout id to a subclass of this type.
    return (AlmanacItemCardDreamBinding) ViewDataBinding.inflateInternal(inflater, R.layout.almanac_item_card_dream, root, attachToRoot, component);
  }

  @NonNull
  public static AlmanacItemCardDreamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AlmanacItemCardDreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (AlmanacItemCardDreamBinding) ViewDataBinding.inflateInternal(inflater, R.layout.almanac_item_card_dream, null, false, component);
  }

  /**
   * Binds an already inflated view of this layout instead of inflating a new one.
   */
  public static AlmanacItemCardDreamBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AlmanacItemCardDreamBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AlmanacItemCardDreamBinding)ViewDataBinding.bind(component, view, R.layout.almanac_item_card_dream);
  }
}
