/*
 * Declares the data-binding base for the zeri card: it exposes the title and "more" text views as
 * fields and holds two bindable variables, a grid adapter and a zeri item. The setters are
 * abstract, and the generated subclass implements them so that a change marks the binding dirty
 * and schedules a rebind. The getters return whatever was last set, or null. The inflate and bind
 * overloads without a component fall back to DataBindingUtil's default component.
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

import com.velviria.almanac.almanac.R;
import com.velviria.almanac.almanac.card.holder.ZeRiBinder;

public abstract class AlmanacItemCardZeriBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCardTitle;

  @NonNull
  public final TextView tvMore;

  /**
   * Read by the subclass when bindings execute and handed to the card's RecyclerView.
   */
  @Bindable
  protected ZeRiBinder.GridAdapter mAdapter;

  /**
   * Supplies the label resource ids that are bound alongside the adapter; a null item means null
   * labels are passed.
   */
  @Bindable
  protected ZeRiBinder.ZeriItem mItem;

  /**
   * _localFieldCount is the number of observable fields the binding tracks; the implementation
   * passes 0.
   */
  protected AlmanacItemCardZeriBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCardTitle, TextView tvMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCardTitle = tvCardTitle;
    this.tvMore = tvMore;
  }

  /**
   * Implementations must record the change and request a rebind, not just store the value.
   */
  public abstract void setAdapter(@Nullable ZeRiBinder.GridAdapter adapter);

  @Nullable
  public ZeRiBinder.GridAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setItem(@Nullable ZeRiBinder.ZeriItem item);

  @Nullable
  public ZeRiBinder.ZeriItem getItem() {
    return mItem;
  }

  @NonNull
  public static AlmanacItemCardZeriBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AlmanacItemCardZeriBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlmanacItemCardZeriBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this card's layout and creates its binding, passing root and
    // attachToRoot through unchanged.
    return ViewDataBinding.<AlmanacItemCardZeriBinding>inflateInternal(inflater, R.layout.almanac_item_card_zeri, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AlmanacItemCardZeriBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Never attaches: root is null and attachToRoot is false.
    return ViewDataBinding.<AlmanacItemCardZeriBinding>inflateInternal(inflater, R.layout.almanac_item_card_zeri, null, false, component);
  }

  public static AlmanacItemCardZeriBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AlmanacItemCardZeriBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this view under this card's layout id; the cast assumes the view
    // was inflated from that layout.
    return (AlmanacItemCardZeriBinding)bind(component, view, R.layout.almanac_item_card_zeri);
  }
}
