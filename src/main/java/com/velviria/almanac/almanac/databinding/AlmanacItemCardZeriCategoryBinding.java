/*
 * Declares the data-binding base for a zeri category row, which has one bindable String and
 * exposes no view fields. The generated subclass implements setText so that a change schedules a
 * rebind, and getText returns the last value set, or null. The inflate and bind overloads resolve
 * this row's layout and use DataBindingUtil's default component when none is given.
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

import com.velviria.almanac.almanac.R;

public abstract class AlmanacItemCardZeriCategoryBinding extends ViewDataBinding {
  /**
   * Read by the subclass when bindings execute and written into the row's text view.
   */
  @Bindable
  protected String mText;

  /**
   * Nothing is passed beyond the field count because the layout has no id-bearing views exposed as
   * fields.
   */
  protected AlmanacItemCardZeriCategoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations must mark the text dirty and request a rebind, not just store it.
   */
  public abstract void setText(@Nullable String text);

  @Nullable
  public String getText() {
    return mText;
  }

  @NonNull
  public static AlmanacItemCardZeriCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AlmanacItemCardZeriCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlmanacItemCardZeriCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this row's layout and creates its binding, passing root and attachToRoot through
    // unchanged.
    return ViewDataBinding.<AlmanacItemCardZeriCategoryBinding>inflateInternal(inflater, R.layout.almanac_item_card_zeri_category, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AlmanacItemCardZeriCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Never attaches: root is null and attachToRoot is false.
    return ViewDataBinding.<AlmanacItemCardZeriCategoryBinding>inflateInternal(inflater, R.layout.almanac_item_card_zeri_category, null, false, component);
  }

  public static AlmanacItemCardZeriCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AlmanacItemCardZeriCategoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this row's layout.
    return (AlmanacItemCardZeriCategoryBinding)bind(component, view, R.layout.almanac_item_card_zeri_category);
  }
}
