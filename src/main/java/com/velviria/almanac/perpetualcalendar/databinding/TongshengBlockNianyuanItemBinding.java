/*
 * Holds typed, final references to the three text views of the tongsheng_block_nianyuan_item
 * layout. It gets them either by inflating that layout or by binding a view that is already
 * inflated. Each overload without a component argument fetches DataBindingUtil's default component
 * and forwards to the deprecated overload. That overload does the work through
 * ViewDataBinding.inflateInternal or bind, using the layout's resource id. A concrete subclass
 * finds the views and passes them to the protected constructor.
 */
package com.velviria.almanac.perpetualcalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velviria.almanac.perpetualcalendar.R;

public abstract class TongshengBlockNianyuanItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  protected TongshengBlockNianyuanItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvContent, TextView tvTip, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static TongshengBlockNianyuanItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TongshengBlockNianyuanItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a hierarchy itself.
    return ViewDataBinding.<TongshengBlockNianyuanItemBinding>inflateInternal(inflater, R.layout.tongsheng_block_nianyuan_item, null, false, component);
  }

  @NonNull
  public static TongshengBlockNianyuanItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TongshengBlockNianyuanItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With a non-null root, the inflated view can take its layout params from it, and it is
    // attached only when attachToRoot is true.
    return ViewDataBinding.<TongshengBlockNianyuanItemBinding>inflateInternal(inflater, R.layout.tongsheng_block_nianyuan_item, root, attachToRoot, component);
  }

  public static TongshengBlockNianyuanItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TongshengBlockNianyuanItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of the tongsheng_block_nianyuan_item layout.
    return (TongshengBlockNianyuanItemBinding)bind(component, view, R.layout.tongsheng_block_nianyuan_item);
  }
}
