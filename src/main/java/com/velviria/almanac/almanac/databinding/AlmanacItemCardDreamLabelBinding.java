/*
 * Abstract data binding for the dream label layout. It has no view fields and a single bindable
 * text string. The subclass implements setText, and getText returns whatever was last stored. The
 * static factories inflate or bind this layout through ViewDataBinding and cast the result.
 * Overloads without a component fall back to DataBindingUtil's default component.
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

public abstract class AlmanacItemCardDreamLabelBinding extends ViewDataBinding {
  /**
   * Holds the last text passed to setText; it is null until that method is first called.
   */
  @Bindable
  protected String mText;

  /**
   * Takes no view arguments, so every view this layout uses is held by the subclass.
   */
  protected AlmanacItemCardDreamLabelBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations must store the value in mText and schedule a rebind.
   */
  public abstract void setText(@Nullable String text);

  @Nullable
  public String getText() {
    return mText;
  }

  /**
   * The root is used for layout params; attachToRoot decides whether the new view is added to it.
   */
  @NonNull
  public static AlmanacItemCardDreamLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AlmanacItemCardDreamLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (AlmanacItemCardDreamLabelBinding) ViewDataBinding.inflateInternal(inflater, R.layout.almanac_item_card_dream_label, root, attachToRoot, component);
  }

  @NonNull
  public static AlmanacItemCardDreamLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AlmanacItemCardDreamLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root is detached and has no parent layout
    // params.
    return (AlmanacItemCardDreamLabelBinding) ViewDataBinding.inflateInternal(inflater, R.layout.almanac_item_card_dream_label, null, false, component);
  }

  /**
   * Wraps an existing view of this layout and does not inflate a new one.
   */
  public static AlmanacItemCardDreamLabelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AlmanacItemCardDreamLabelBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AlmanacItemCardDreamLabelBinding)ViewDataBinding.bind(component, view, R.layout.almanac_item_card_dream_label);
  }
}
