/*
 * Declares the binding contract for a single details text row: a HuangLiDetails item, a split text
 * and a nullable text color are held as bindable variables, with setters left to a subclass. No
 * views are kept as fields, so callers reach the layout only through the variables or getRoot.
 * Static inflate and bind methods create or attach a binding for
 * R.layout.almanac_item_huangli_details_text, the shorter overloads using DataBindingUtil's
 * default component.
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
import com.velviria.almanac.almanac.bean.HuangLiDetails;

public abstract class AlmanacItemHuangliDetailsTextBinding extends ViewDataBinding {
  @Bindable
  protected HuangLiDetails mData;

  @Bindable
  protected String mSplitText;

  /**
   * Boxed so that null can mean no color was given; the subclass then falls back to a fixed
   * default.
   */
  @Bindable
  protected Integer mTextColor;

  /**
   * Only the root and binding component are passed on, since this class keeps no view fields.
   */
  protected AlmanacItemHuangliDetailsTextBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setData(@Nullable HuangLiDetails data);

  @Nullable
  public HuangLiDetails getData() {
    return mData;
  }

  public abstract void setSplitText(@Nullable String splitText);

  @Nullable
  public String getSplitText() {
    return mSplitText;
  }

  public abstract void setTextColor(@Nullable Integer textColor);

  @Nullable
  public Integer getTextColor() {
    return mTextColor;
  }

  @NonNull
  public static AlmanacItemHuangliDetailsTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AlmanacItemHuangliDetailsTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AlmanacItemHuangliDetailsTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null, in which case the new view is returned without being attached.
    return ViewDataBinding.<AlmanacItemHuangliDetailsTextBinding>inflateInternal(inflater, R.layout.almanac_item_huangli_details_text, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AlmanacItemHuangliDetailsTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AlmanacItemHuangliDetailsTextBinding>inflateInternal(inflater, R.layout.almanac_item_huangli_details_text, null, false, component);
  }

  public static AlmanacItemHuangliDetailsTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AlmanacItemHuangliDetailsTextBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Attaches to a view already inflated from this layout rather than inflating one.
    return (AlmanacItemHuangliDetailsTextBinding)bind(component, view, R.layout.almanac_item_huangli_details_text);
  }
}
