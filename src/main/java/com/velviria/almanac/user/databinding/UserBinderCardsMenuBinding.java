/*
 * Declares the typed holder for the user_binder_cards_menu layout, which shows one ad-content item
 * as an image and a text. Its single bindable variable is that model, set through an abstract
 * setter that the subclass implements. The inflate and bind overloads funnel into ViewDataBinding
 * with the default binding component.
 */
package com.velviria.almanac.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velviria.almanac.user.R;

import oms.mmc.repository.dto.model.AdContentModel;

public abstract class UserBinderCardsMenuBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final AppCompatTextView tvText;

  /**
   * Read back by getData. UserBinderCardsMenuBindingImpl writes it in setData before scheduling a
   * rebind.
   */
  @Bindable
  protected AdContentModel mData;

  /**
   * The children arrive already located; this constructor only stores them.
   */
  protected UserBinderCardsMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivImage, AppCompatTextView tvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
    this.tvText = tvText;
  }

  /**
   * Abstract so the concrete binding can also flag the change and request a rebind.
   */
  public abstract void setData(@Nullable AdContentModel data);

  @Nullable
  public AdContentModel getData() {
    return mData;
  }

  @NonNull
  public static UserBinderCardsMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent through the component overload, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserBinderCardsMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserBinderCardsMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout into root, attaching only when asked, and returns the binding tied to
    // that layout.
    return ViewDataBinding.<UserBinderCardsMenuBinding>inflateInternal(inflater, R.layout.user_binder_cards_menu, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static UserBinderCardsMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UserBinderCardsMenuBinding>inflateInternal(inflater, R.layout.user_binder_cards_menu, null, false, component);
  }

  public static UserBinderCardsMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserBinderCardsMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // Works on a view already inflated from user_binder_cards_menu; the cast assumes that layout's
    // binding.
    return (UserBinderCardsMenuBinding)bind(component, view, R.layout.user_binder_cards_menu);
  }
}
