/*
 * Declares the binding contract for a details row: it holds the RecyclerView and description text
 * view found in the layout, plus an adapter and a HuangLiDetailsData as bindable variables whose
 * setters are left to a subclass. The static inflate and bind methods create or attach a binding
 * for R.layout.almanac_item_huangli_details, with the shorter overloads passing DataBindingUtil's
 * default component.
 */
package com.velviria.almanac.almanac.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.MultiTypeAdapter;
import com.velviria.almanac.almanac.R;
import com.velviria.almanac.almanac.bean.HuangLiDetailsData;

public abstract class AlmanacItemHuangliDetailsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final AppCompatTextView tvDescription;

  @Bindable
  protected MultiTypeAdapter mAdapter;

  @Bindable
  protected HuangLiDetailsData mData;

  /**
   * The views arrive already resolved from the layout by the subclass, which is why the final
   * fields are marked NonNull.
   */
  protected AlmanacItemHuangliDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvContent, AppCompatTextView tvDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvContent = rvContent;
    this.tvDescription = tvDescription;
  }

  /**
   * The subclass stores the adapter and marks it dirty, so the next binding pass hands it to the
   * RecyclerView again.
   */
  public abstract void setAdapter(@Nullable MultiTypeAdapter adapter);

  @Nullable
  public MultiTypeAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setData(@Nullable HuangLiDetailsData data);

  @Nullable
  public HuangLiDetailsData getData() {
    return mData;
  }

  @NonNull
  public static AlmanacItemHuangliDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AlmanacItemHuangliDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AlmanacItemHuangliDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root; root may be null, in which
    // case the view is returned unattached.
    return ViewDataBinding.<AlmanacItemHuangliDetailsBinding>inflateInternal(inflater, R.layout.almanac_item_huangli_details, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AlmanacItemHuangliDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AlmanacItemHuangliDetailsBinding>inflateInternal(inflater, R.layout.almanac_item_huangli_details, null, false, component);
  }

  public static AlmanacItemHuangliDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AlmanacItemHuangliDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from this layout instead of inflating a new one.
    return (AlmanacItemHuangliDetailsBinding)bind(component, view, R.layout.almanac_item_huangli_details);
  }
}
