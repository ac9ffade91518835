/*
 * Holds the binding for the almanac_block_horizontal_image layout. It exposes its title text view
 * and its "more" text view, plus three bindable variables: an adapter, an ad block model and a
 * more-text string. Callers get an instance through inflate or bind, then supply values through
 * the abstract setters, which the concrete subclass turns into dirty bits and a scheduled rebind.
 * The getters read the protected fields the setters write, so they return the last value set even
 * before the views show it. Each inflate overload without a component argument uses
 * DataBindingUtil's default component.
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

import com.velviria.almanac.almanac.R;
import com.velviria.almanac.base.adapter.BaseMultiTypeAdapter;

import oms.mmc.repository.dto.model.AdBlockModel;

public abstract class AlmanacBlockHorizontalImageBinding extends ViewDataBinding {
  @Bindable
  protected BaseMultiTypeAdapter mAdapter;

  @Bindable
  protected AdBlockModel mData;

  @Bindable
  protected String mMoreText;

  @NonNull
  public final AppCompatTextView tvMore;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the two text views that the subclass has already found in the layout in final fields.
   * The local field count goes unchanged to ViewDataBinding.
   */
  protected AlmanacBlockHorizontalImageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView tvMore, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMore = tvMore;
    this.tvTitle = tvTitle;
  }

  /**
   * Implemented by the subclass, which writes mAdapter before scheduling a rebind; null is
   * accepted and reaches the RecyclerView binding as null.
   */
  public abstract void setAdapter(@Nullable BaseMultiTypeAdapter adapter);

  @Nullable
  public BaseMultiTypeAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setData(@Nullable AdBlockModel data);

  @Nullable
  public AdBlockModel getData() {
    return mData;
  }

  /**
   * A null or empty string here hides tvMore once the bindings run.
   */
  public abstract void setMoreText(@Nullable String moreText);

  @Nullable
  public String getMoreText() {
    return mMoreText;
  }

  @NonNull
  public static AlmanacBlockHorizontalImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AlmanacBlockHorizontalImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlmanacBlockHorizontalImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Goes straight to the layout id with the given component; the overloads above reach this
    // point with the default component.
    return ViewDataBinding.<AlmanacBlockHorizontalImageBinding>inflateInternal(inflater, R.layout.almanac_block_horizontal_image, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AlmanacBlockHorizontalImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the returned root is standalone until the
    // caller adds it somewhere.
    return ViewDataBinding.<AlmanacBlockHorizontalImageBinding>inflateInternal(inflater, R.layout.almanac_block_horizontal_image, null, false, component);
  }

  public static AlmanacBlockHorizontalImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AlmanacBlockHorizontalImageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view; the cast assumes the view came from
    // almanac_block_horizontal_image.
    return (AlmanacBlockHorizontalImageBinding)bind(component, view, R.layout.almanac_block_horizontal_image);
  }
}
