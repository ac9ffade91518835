/*
 * Declares the binding for the tongsheng_block_day_item layout and exposes 22 of its views as
 * final public fields: two image views, two container layouts and text views, nine of which share
 * one numbered prefix. The constructor only assigns each argument to its field, so the subclass
 * must pass the views in exactly the declared order. inflate and bind resolve the layout id
 * through the data binding library and return the concrete subclass. No bindable variables are
 * declared here.
 */
package com.velviria.almanac.perpetualcalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velviria.almanac.perpetualcalendar.R;

public abstract class TongshengBlockDayItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDaymonth;

  /**
   * Despite its prefix, this field is a ConstraintLayout, not an image view.
   */
  @NonNull
  public final ConstraintLayout ivFangwei;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final TextView tvDayTitle;

  @NonNull
  public final TextView tvFangwei;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  /**
   * tvfangwei01 through tvfangwei09 are nine separate fields; nothing here groups them, so code
   * that fills them must name each one.
   */
  @NonNull
  public final TextView tvfangwei01;

  @NonNull
  public final TextView tvfangwei02;

  @NonNull
  public final TextView tvfangwei03;

  @NonNull
  public final TextView tvfangwei04;

  @NonNull
  public final TextView tvfangwei05;

  @NonNull
  public final TextView tvfangwei06;

  @NonNull
  public final TextView tvfangwei07;

  @NonNull
  public final TextView tvfangwei08;

  @NonNull
  public final TextView tvfangwei09;

  @NonNull
  public final TextView tvjiShi;

  @NonNull
  public final TextView tvjiShiTitle;

  @NonNull
  public final TextView tvjiXiong;

  @NonNull
  public final TextView tvjiZuo;

  @NonNull
  public final TextView tvyiZuo;

  @NonNull
  public final LinearLayout yijiLayout;

  /**
   * _localFieldCount is the number of observed fields the subclass watches; the item subclass
   * passes 0.
   */
  protected TongshengBlockDayItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDaymonth, ConstraintLayout ivFangwei, ImageView ivLock, TextView tvDayTitle,
      TextView tvFangwei, TextView tvTips, TextView tvTitle, TextView tvfangwei01,
      TextView tvfangwei02, TextView tvfangwei03, TextView tvfangwei04, TextView tvfangwei05,
      TextView tvfangwei06, TextView tvfangwei07, TextView tvfangwei08, TextView tvfangwei09,
      TextView tvjiShi, TextView tvjiShiTitle, TextView tvjiXiong, TextView tvjiZuo,
      TextView tvyiZuo, LinearLayout yijiLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    // Each field takes the argument of the same name, so reordering these parameters would also
    // require the same change in the subclass's super call.
    this.ivDaymonth = ivDaymonth;
    this.ivFangwei = ivFangwei;
    this.ivLock = ivLock;
    this.tvDayTitle = tvDayTitle;
    this.tvFangwei = tvFangwei;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
    this.tvfangwei01 = tvfangwei01;
    this.tvfangwei02 = tvfangwei02;
    this.tvfangwei03 = tvfangwei03;
    this.tvfangwei04 = tvfangwei04;
    this.tvfangwei05 = tvfangwei05;
    this.tvfangwei06 = tvfangwei06;
    this.tvfangwei07 = tvfangwei07;
    this.tvfangwei08 = tvfangwei08;
    this.tvfangwei09 = tvfangwei09;
    this.tvjiShi = tvjiShi;
    this.tvjiShiTitle = tvjiShiTitle;
    this.tvjiXiong = tvjiXiong;
    this.tvjiZuo = tvjiZuo;
    this.tvyiZuo = tvyiZuo;
    this.yijiLayout = yijiLayout;
  }

  /**
   * Inflates with the default binding component; with attachToRoot false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static TongshengBlockDayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TongshengBlockDayItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both explicit-component overloads pass R.layout.tongsheng_block_day_item to inflateInternal,
   * which returns the subclass instance for that layout.
   */
  @NonNull
  @Deprecated
  public static TongshengBlockDayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TongshengBlockDayItemBinding>inflateInternal(inflater, R.layout.tongsheng_block_day_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TongshengBlockDayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TongshengBlockDayItemBinding>inflateInternal(inflater, R.layout.tongsheng_block_day_item, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout rather than inflating a new one.
   */
  public static TongshengBlockDayItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TongshengBlockDayItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (TongshengBlockDayItemBinding)bind(component, view, R.layout.tongsheng_block_day_item);
  }
}
