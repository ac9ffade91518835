/*
 * Declares the typed handle for the shichen details layout. It exposes the layout's icon and text
 * views as final fields. It holds four bindable inputs: shichen info, view model, current index
 * and folklore adapter. Their setters are abstract, so a subclass must store each value and
 * schedule the views to refresh. The static inflate and bind methods route through ViewDataBinding
 * with R.layout.almanac_fm_shichen_details, which picks the concrete subclass for that layout.
 * Callers then set the inputs, and the getters return whatever the setters last stored, or null
 * before any set.
 */
package com.velviria.almanac.almanac.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velviria.almanac.almanac.R;
import com.velviria.almanac.almanac.shichen.adapter.ShiChenFolkloreAdapter;
import com.velviria.almanac.almanac.shichen.vm.ShiChenDetailsVm;
import com.velviria.almanac.base.bean.ShiChen;

public abstract class AlmanacFmShichenDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tv6;

  @NonNull
  public final TextView tv7;

  @NonNull
  public final TextView tv8;

  @NonNull
  public final TextView tvLabel1;

  @NonNull
  public final TextView tvLabel2;

  @NonNull
  public final TextView tvLabel3;

  @NonNull
  public final TextView tvLabel4;

  @NonNull
  public final TextView tvLabel5;

  @NonNull
  public final TextView tvLabel6;

  @NonNull
  public final TextView tvLabel7;

  @NonNull
  public final TextView tvLabel8;

  @NonNull
  public final TextView tvTitle;

  /**
   * Source of the title and the eight label texts; the subclass reads it during its binding pass.
   */
  @Bindable
  protected ShiChen mShiChenInfo;

  /**
   * View model that supplies the folklore LiveData and the filtered folklore list.
   */
  @Bindable
  protected ShiChenDetailsVm mVm;

  /**
   * Index passed to the view model when selecting folklore; a null value is read as 0 by the
   * subclass.
   */
  @Bindable
  protected Integer mCurrentIndex;

  /**
   * Adapter that receives the selected folklore list for the RecyclerView.
   */
  @Bindable
  protected ShiChenFolkloreAdapter mAdapter;

  /**
   * Views arrive already located by the subclass, which pulls them out of its mapped bindings
   * array. _localFieldCount is the number of observable fields the subclass watches; the
   * implementation passes 1.
   */
  protected AlmanacFmShichenDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon, TextView tv1, TextView tv2, TextView tv3, TextView tv4, TextView tv5,
      TextView tv6, TextView tv7, TextView tv8, TextView tvLabel1, TextView tvLabel2,
      TextView tvLabel3, TextView tvLabel4, TextView tvLabel5, TextView tvLabel6,
      TextView tvLabel7, TextView tvLabel8, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
    this.tv7 = tv7;
    this.tv8 = tv8;
    this.tvLabel1 = tvLabel1;
    this.tvLabel2 = tvLabel2;
    this.tvLabel3 = tvLabel3;
    this.tvLabel4 = tvLabel4;
    this.tvLabel5 = tvLabel5;
    this.tvLabel6 = tvLabel6;
    this.tvLabel7 = tvLabel7;
    this.tvLabel8 = tvLabel8;
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations must store the value and request a rebind; the base class only reads the
   * field.
   */
  public abstract void setShiChenInfo(@Nullable ShiChen shiChenInfo);

  @Nullable
  public ShiChen getShiChenInfo() {
    return mShiChenInfo;
  }

  public abstract void setVm(@Nullable ShiChenDetailsVm vm);

  @Nullable
  public ShiChenDetailsVm getVm() {
    return mVm;
  }

  /**
   * Nullable because it is a boxed Integer; the implementation converts null to 0 before use.
   */
  public abstract void setCurrentIndex(@Nullable Integer currentIndex);

  @Nullable
  public Integer getCurrentIndex() {
    return mCurrentIndex;
  }

  public abstract void setAdapter(@Nullable ShiChenFolkloreAdapter adapter);

  @Nullable
  public ShiChenFolkloreAdapter getAdapter() {
    return mAdapter;
  }

  /**
   * Uses the app-wide default binding component; attachToRoot is passed through unchanged.
   */
  @NonNull
  public static AlmanacFmShichenDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AlmanacFmShichenDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Explicit-component overload that every inflate path ends in; inflateInternal inflates the
   * layout and returns its concrete binding.
   */
  @Deprecated
  @NonNull
  public static AlmanacFmShichenDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AlmanacFmShichenDetailsBinding>inflateInternal(inflater, R.layout.almanac_fm_shichen_details, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AlmanacFmShichenDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AlmanacFmShichenDetailsBinding>inflateInternal(inflater, R.layout.almanac_fm_shichen_details, null, false, component);
  }

  /**
   * For a view already inflated from this layout, such as a fragment's root view.
   */
  public static AlmanacFmShichenDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AlmanacFmShichenDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the base bind resolves the binding class from the layout id given
    // here.
    return (AlmanacFmShichenDetailsBinding)bind(component, view, R.layout.almanac_fm_shichen_details);
  }
}
