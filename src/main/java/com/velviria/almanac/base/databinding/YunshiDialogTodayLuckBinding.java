/*
 * Abstract data-binding type for the yunshi_dialog_today_luck layout. It exposes the cancel image,
 * the finish button text and four text views as final fields. Every static overload ends in
 * ViewDataBinding.inflateInternal or bind with this layout's ID. The overloads that take no
 * component pass DataBindingUtil's default component. The subclass
 * YunshiDialogTodayLuckBindingImpl supplies the actual view lookups and the dirty-flag handling.
 */
package com.velviria.almanac.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velviria.almanac.base.R;

public abstract class YunshiDialogTodayLuckBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnCancel;

  @NonNull
  public final TextView btnFinish;

  @NonNull
  public final TextView tvLuckContent;

  @NonNull
  public final TextView tvTip2;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  /**
   * _localFieldCount is the number of observable fields the binding tracks. The subclass passes 0,
   * and it fills the six view fields from its own bindings array.
   */
  protected YunshiDialogTodayLuckBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnCancel, TextView btnFinish, TextView tvLuckContent, TextView tvTip2,
      TextView tvTips, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnFinish = btnFinish;
    this.tvLuckContent = tvLuckContent;
    this.tvTip2 = tvTip2;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static YunshiDialogTodayLuckBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload uses no parent and no attach, and falls through to the component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static YunshiDialogTodayLuckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static YunshiDialogTodayLuckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object bindingComponent) {
    // inflateInternal inflates the layout into parent, attaching only if attachToParent is true.
    // It returns the binding created for that layout.
    return ViewDataBinding.<YunshiDialogTodayLuckBinding>inflateInternal(inflater, R.layout.yunshi_dialog_today_luck, parent, attachToParent, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static YunshiDialogTodayLuckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<YunshiDialogTodayLuckBinding>inflateInternal(inflater, R.layout.yunshi_dialog_today_luck, null, false, bindingComponent);
  }

  /**
   * The view must be the root of yunshi_dialog_today_luck for the lookup by layout ID to produce
   * this type.
   */
  public static YunshiDialogTodayLuckBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static YunshiDialogTodayLuckBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The base bind returns a general ViewDataBinding for the layout ID. The cast narrows it to
    // this class.
    return (YunshiDialogTodayLuckBinding)bind(bindingComponent, view, R.layout.yunshi_dialog_today_luck);
  }
}
