/*
 * Declares the data-binding contract for the almanac comparison screen: six views from the layout
 * as final fields and three bindable variables, two list adapters and the comparison view model.
 * The setters are abstract and implemented by the concrete binding, which stores each value in its
 * protected field and schedules a rebind. The getters return that field, so each is null until
 * set. Every inflate and bind overload passes this layout's id to the data binding library, which
 * builds the concrete binding; overloads without a component use DataBindingUtil's default
 * component.
 */
package com.velviria.almanac.almanac.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.MultiTypeAdapter;
import com.velviria.almanac.almanac.R;
import com.velviria.almanac.almanac.vm.AlmanacCompareVm;

public abstract class AlmanacFragmentHuangliCompareBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout blockVip;

  @NonNull
  public final AppCompatImageView btnCalendarAdd;

  @NonNull
  public final LinearLayoutCompat llFirstColumn;

  @NonNull
  public final RecyclerView rvRowCell;

  @NonNull
  public final RecyclerView rvRowFirst;

  @NonNull
  public final AppCompatTextView tvDate;

  /**
   * Held here so getRowCellAdapter can return it; the concrete binding reads it when binding
   * rvRowCell.
   */
  @Bindable
  protected MultiTypeAdapter mRowCellAdapter;

  @Bindable
  protected MultiTypeAdapter mRowFirstAdapter;

  @Bindable
  protected AlmanacCompareVm mVm;

  protected AlmanacFragmentHuangliCompareBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout blockVip, AppCompatImageView btnCalendarAdd,
      LinearLayoutCompat llFirstColumn, RecyclerView rvRowCell, RecyclerView rvRowFirst,
      AppCompatTextView tvDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blockVip = blockVip;
    this.btnCalendarAdd = btnCalendarAdd;
    this.llFirstColumn = llFirstColumn;
    this.rvRowCell = rvRowCell;
    this.rvRowFirst = rvRowFirst;
    this.tvDate = tvDate;
  }

  public abstract void setRowCellAdapter(@Nullable MultiTypeAdapter RowCellAdapter);

  @Nullable
  public MultiTypeAdapter getRowCellAdapter() {
    return mRowCellAdapter;
  }

  public abstract void setRowFirstAdapter(@Nullable MultiTypeAdapter RowFirstAdapter);

  @Nullable
  public MultiTypeAdapter getRowFirstAdapter() {
    return mRowFirstAdapter;
  }

  public abstract void setVm(@Nullable AlmanacCompareVm vm);

  @Nullable
  public AlmanacCompareVm getVm() {
    return mVm;
  }

  @NonNull
  public static AlmanacFragmentHuangliCompareBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and does not attach, so the caller must add the returned root to a view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AlmanacFragmentHuangliCompareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AlmanacFragmentHuangliCompareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which concrete binding the library creates; root and attachToRoot
    // behave as in LayoutInflater.inflate.
    return ViewDataBinding.<AlmanacFragmentHuangliCompareBinding>inflateInternal(inflater, R.layout.almanac_fragment_huangli_compare, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AlmanacFragmentHuangliCompareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AlmanacFragmentHuangliCompareBinding>inflateInternal(inflater, R.layout.almanac_fragment_huangli_compare, null, false, component);
  }

  public static AlmanacFragmentHuangliCompareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AlmanacFragmentHuangliCompareBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view of this layout; the cast assumes the library maps this layout
    // id to this class.
    return (AlmanacFragmentHuangliCompareBinding)bind(component, view, R.layout.almanac_fragment_huangli_compare);
  }
}
