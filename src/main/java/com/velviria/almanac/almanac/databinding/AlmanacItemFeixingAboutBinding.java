/*
 * Declares the typed views and bindable data for the feixing "about" item layout, along with
 * static factories that inflate it or attach to an existing view. tvMore and an
 * ExpandableTextView, tvTags, are exposed as final fields set once in the constructor. The Explain
 * being shown is held in a protected field for a concrete subclass to read, and the subclass
 * provides setData. Overloads without a component use DataBindingUtil.getDefaultComponent(), and
 * every path resolves to layout almanac_item_feixing_about.
 */
package com.velviria.almanac.almanac.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galravan.widget.ExpandableTextView;
import com.velviria.almanac.almanac.R;
import com.velviria.almanac.almanac.bean.Explain;

public abstract class AlmanacItemFeixingAboutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvMore;

  @NonNull
  public final ExpandableTextView tvTags;

  /**
   * Null until setData is called.
   */
  @Bindable
  protected Explain mData;

  /**
   * The views arrive already located; _localFieldCount is how many observable fields the base
   * class tracks.
   */
  protected AlmanacItemFeixingAboutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView tvMore, ExpandableTextView tvTags) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMore = tvMore;
    this.tvTags = tvTags;
  }

  /**
   * Abstract so the implementation can record the change and schedule a rebind as well as storing
   * the value.
   */
  public abstract void setData(@Nullable Explain data);

  @Nullable
  public Explain getData() {
    return mData;
  }

  @NonNull
  public static AlmanacItemFeixingAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AlmanacItemFeixingAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attach set to false, the root is inflated without layout params taken
    // from a parent.
    return ViewDataBinding.<AlmanacItemFeixingAboutBinding>inflateInternal(inflater, R.layout.almanac_item_feixing_about, null, false, component);
  }

  @NonNull
  public static AlmanacItemFeixingAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AlmanacItemFeixingAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params, and the view is added to it only when attachToRoot is true.
    return ViewDataBinding.<AlmanacItemFeixingAboutBinding>inflateInternal(inflater, R.layout.almanac_item_feixing_about, root, attachToRoot, component);
  }

  public static AlmanacItemFeixingAboutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AlmanacItemFeixingAboutBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view as layout almanac_item_feixing_about.
    return (AlmanacItemFeixingAboutBinding)bind(component, view, R.layout.almanac_item_feixing_about);
  }
}
