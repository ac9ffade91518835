/*
 * Holds the views of the compass screen layout along with two observable variables, a
 * MultiTypeAdapter and a CompassAiVm, on top of ViewDataBinding. The class is abstract: the
 * setters for both variables are left to a subclass, while the getters only read the protected
 * fields those setters write. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * the compass layout id, and the overloads without a component argument pass DataBindingUtil's
 * default component. bind, given a view already built from that layout, returns the existing or
 * new binding through ViewDataBinding.bind, cast to this type.
 */
package com.velviria.almanac.almanac.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.MultiTypeAdapter;
import com.galravan.widget.multiple.MultipleStatusView;
import com.velviria.almanac.almanac.R;
import com.velviria.almanac.almanac.luopan.vm.CompassAiVm;
import com.velviria.almanac.widget.AppThemeTitleBar;
import com.velviria.almanac.widget.NewCompassView;

public abstract class AlmanacActivityCompassAiBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout blockCompassInfo;

  @NonNull
  public final MultipleStatusView stateView;

  @NonNull
  public final AppThemeTitleBar titleBar;

  @NonNull
  public final AppCompatTextView tvBaGua;

  @NonNull
  public final AppCompatTextView tvChaoXiang;

  @NonNull
  public final AppCompatTextView tvGuaXiang;

  @NonNull
  public final AppCompatTextView tvZuoXiang;

  @NonNull
  public final View vCompassBottom;

  @NonNull
  public final AppCompatImageView vCompassChange;

  @NonNull
  public final RecyclerView vCompassInfoRv;

  @NonNull
  public final AppCompatTextView vCompassInfoTitle;

  @NonNull
  public final AppCompatImageView vCompassScreenshot;

  @NonNull
  public final NewCompassView vCompassView;

  /**
   * Backing field for the adapter variable; it stays null until a subclass's setAdapter writes it.
   */
  @Bindable
  protected MultiTypeAdapter mAdapter;

  /**
   * Backing field for the view model variable, read by getVm and written only by the subclass's
   * setVm.
   */
  @Bindable
  protected CompassAiVm mVm;

  /**
   * The views arrive already found, so the constructor only stores them; _localFieldCount tells
   * ViewDataBinding how many observable local fields the subclass tracks.
   */
  protected AlmanacActivityCompassAiBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout blockCompassInfo, MultipleStatusView stateView,
      AppThemeTitleBar titleBar, AppCompatTextView tvBaGua, AppCompatTextView tvChaoXiang,
      AppCompatTextView tvGuaXiang, AppCompatTextView tvZuoXiang, View vCompassBottom,
      AppCompatImageView vCompassChange, RecyclerView vCompassInfoRv,
      AppCompatTextView vCompassInfoTitle, AppCompatImageView vCompassScreenshot,
      NewCompassView vCompassView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blockCompassInfo = blockCompassInfo;
    this.stateView = stateView;
    this.titleBar = titleBar;
    this.tvBaGua = tvBaGua;
    this.tvChaoXiang = tvChaoXiang;
    this.tvGuaXiang = tvGuaXiang;
    this.tvZuoXiang = tvZuoXiang;
    this.vCompassBottom = vCompassBottom;
    this.vCompassChange = vCompassChange;
    this.vCompassInfoRv = vCompassInfoRv;
    this.vCompassInfoTitle = vCompassInfoTitle;
    this.vCompassScreenshot = vCompassScreenshot;
    this.vCompassView = vCompassView;
  }

  @Nullable
  public MultiTypeAdapter getAdapter() {
    return mAdapter;
  }

  /**
   * A concrete subclass decides how setting the adapter updates the bound views; getAdapter
   * returns whatever it last stored.
   */
  public abstract void setAdapter(@Nullable MultiTypeAdapter adapter);

  @Nullable
  public CompassAiVm getVm() {
    return mVm;
  }

  public abstract void setVm(@Nullable CompassAiVm vm);

  @NonNull
  public static AlmanacActivityCompassAiBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies the default binding component so callers need only an inflater; the root is not
    // attached to any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AlmanacActivityCompassAiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same as the four-argument overload but with the default component filled in.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlmanacActivityCompassAiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflation goes through inflateInternal with this layout id; attachToParent is passed through
    // unchanged.
    return ViewDataBinding.<AlmanacActivityCompassAiBinding>inflateInternal(inflater, R.layout.almanac_activity_compass_ai, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static AlmanacActivityCompassAiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, using the component given by the caller.
    return ViewDataBinding.<AlmanacActivityCompassAiBinding>inflateInternal(inflater, R.layout.almanac_activity_compass_ai, null, false, component);
  }

  public static AlmanacActivityCompassAiBinding bind(@NonNull View view) {
    // Binds an existing view tree using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AlmanacActivityCompassAiBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result of ViewDataBinding.bind is cast to this type, with the compass layout id passed
    // so the lookup is tied to that layout.
    return (AlmanacActivityCompassAiBinding)bind(component, view, R.layout.almanac_activity_compass_ai);
  }
}
