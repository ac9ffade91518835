/*
 * Declares the binding type for the xingzuo_fm_yunshi layout. It exposes a LinearLayout block,
 * four text views and a MultipleStatusView, plus a bindable XingZuoYunShiVm variable that
 * subclasses apply through setVm. The static inflate and bind overloads all resolve to this layout
 * id. The overloads without a component use DataBindingUtil's default component.
 */
package com.velviria.almanac.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galravan.widget.multiple.MultipleStatusView;
import com.velviria.almanac.feature.R;
import com.velviria.almanac.feature.xingzuo.vm.XingZuoYunShiVm;

public abstract class XingzuoFmYunshiBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout blockComprehensive;

  @NonNull
  public final TextView tvCardTitle;

  @NonNull
  public final TextView tvComprehensive;

  @NonNull
  public final TextView tvDayAttr;

  @NonNull
  public final TextView tvFortuneTitle;

  @NonNull
  public final MultipleStatusView vLoadView;

  /**
   * Holds the view model last passed to setVm. getVm returns it, or null before any call.
   */
  @Bindable
  protected XingZuoYunShiVm mVm;

  /**
   * Views must be passed in this parameter order so each lands in its matching field.
   */
  protected XingzuoFmYunshiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout blockComprehensive, TextView tvCardTitle, TextView tvComprehensive,
      TextView tvDayAttr, TextView tvFortuneTitle, MultipleStatusView vLoadView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blockComprehensive = blockComprehensive;
    this.tvCardTitle = tvCardTitle;
    this.tvComprehensive = tvComprehensive;
    this.tvDayAttr = tvDayAttr;
    this.tvFortuneTitle = tvFortuneTitle;
    this.vLoadView = vLoadView;
  }

  public abstract void setVm(@Nullable XingZuoYunShiVm vm);

  @Nullable
  public XingZuoYunShiVm getVm() {
    return mVm;
  }

  @NonNull
  public static XingzuoFmYunshiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static XingzuoFmYunshiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent root supplies layout parameters, and attachToRoot decides whether the inflated
    // view is added to it.
    return ViewDataBinding.<XingzuoFmYunshiBinding>inflateInternal(inflater, R.layout.xingzuo_fm_yunshi, root, attachToRoot, component);
  }

  @NonNull
  public static XingzuoFmYunshiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static XingzuoFmYunshiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent or attaching, so the caller must add the root view itself.
    return ViewDataBinding.<XingzuoFmYunshiBinding>inflateInternal(inflater, R.layout.xingzuo_fm_yunshi, null, false, component);
  }

  public static XingzuoFmYunshiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static XingzuoFmYunshiBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks which binding class is built for an existing view, and the result is
    // cast to this type.
    return (XingzuoFmYunshiBinding)bind(component, view, R.layout.xingzuo_fm_yunshi);
  }
}
