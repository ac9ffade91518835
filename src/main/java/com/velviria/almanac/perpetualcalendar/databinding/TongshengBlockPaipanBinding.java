/*
 * Exposes the views of the tongsheng_block_paipan layout: two included layouts reached through
 * their own bindings, five lists, and a title text view. It also holds two bindable variables, a
 * list adapter and a NianSui data object, which subclasses set through the abstract setters. The
 * static inflate and bind overloads without a component argument fetch DataBindingUtil's default
 * component and delegate to the deprecated overloads. Those overloads call inflateInternal or bind
 * with this layout's id.
 */
package com.velviria.almanac.perpetualcalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velviria.almanac.base.adapter.BaseMultiTypeAdapter;
import com.velviria.almanac.base.bean.NianSui;
import com.velviria.almanac.perpetualcalendar.R;

public abstract class TongshengBlockPaipanBinding extends ViewDataBinding {
  /**
   * An included layout's binding, not a plain view; its own views are reached through this object.
   */
  @NonNull
  public final TongshengBlockDayItemBinding dayLayout;

  @NonNull
  public final TongshengBlockYueyunItemBinding monthLayout;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final RecyclerView rvDayYun;

  @NonNull
  public final RecyclerView rvFangwei;

  @NonNull
  public final RecyclerView rvNianYun;

  @NonNull
  public final RecyclerView rvYueYun;

  @NonNull
  public final TextView tvTitle;

  /**
   * Written only by the subclass's setAdapter; the getter returns whatever was last stored there.
   */
  @Bindable
  protected BaseMultiTypeAdapter mAdapter;

  /**
   * The concrete binding reads getChunGeng().getTitle() from this object to fill tvTitle; a null
   * object leaves the title null.
   */
  @Bindable
  protected NianSui mData;

  /**
   * _localFieldCount is the number of watched local fields; the concrete subclass passes 2, one
   * for each included binding.
   */
  protected TongshengBlockPaipanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TongshengBlockDayItemBinding dayLayout, TongshengBlockYueyunItemBinding monthLayout,
      RecyclerView rvContent, RecyclerView rvDayYun, RecyclerView rvFangwei, RecyclerView rvNianYun,
      RecyclerView rvYueYun, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dayLayout = dayLayout;
    this.monthLayout = monthLayout;
    this.rvContent = rvContent;
    this.rvDayYun = rvDayYun;
    this.rvFangwei = rvFangwei;
    this.rvNianYun = rvNianYun;
    this.rvYueYun = rvYueYun;
    this.tvTitle = tvTitle;
  }

  public abstract void setAdapter(@Nullable BaseMultiTypeAdapter adapter);

  @Nullable
  public BaseMultiTypeAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setData(@Nullable NianSui data);

  @Nullable
  public NianSui getData() {
    return mData;
  }

  @NonNull
  public static TongshengBlockPaipanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TongshengBlockPaipanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the caller attaches the returned root view.
    return ViewDataBinding.<TongshengBlockPaipanBinding>inflateInternal(inflater, R.layout.tongsheng_block_paipan, null, false, component);
  }

  @NonNull
  public static TongshengBlockPaipanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TongshengBlockPaipanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<TongshengBlockPaipanBinding>inflateInternal(inflater, R.layout.tongsheng_block_paipan, root, attachToRoot, component);
  }

  public static TongshengBlockPaipanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TongshengBlockPaipanBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (TongshengBlockPaipanBinding)bind(component, view, R.layout.tongsheng_block_paipan);
  }
}
