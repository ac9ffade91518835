/*
 * Declares the god details layout binding: twelve view fields set once by the constructor, two
 * bindable variables (a GarraTixGodAdapter and a GarraTixGodDetailsVm), and static helpers that
 * either inflate the layout or bind an existing view. Subclasses implement setGodsAdapter and
 * setVm, which write the protected fields that the getters return. The plain inflate and bind
 * overloads pass DataBindingUtil's default component to the deprecated overloads, which hand the
 * layout id to ViewDataBinding.
 */
package com.velviria.almanac.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galravan.widget.multiple.MultipleStatusView;
import com.velviria.almanac.feature.R;
import com.velviria.almanac.feature.garratix.adapter.GarraTixGodAdapter;
import com.velviria.almanac.feature.garratix.vm.GarraTixGodDetailsVm;
import com.velviria.almanac.widget.AppThemeTitleBar;

public abstract class GarratixUiGodDetailsBinding extends ViewDataBinding {
  /**
   * Each public view field is final and assigned exactly once in the constructor, from the views
   * the subclass maps.
   */
  @NonNull
  public final LinearLayout blockGarraTix;

  @NonNull
  public final LinearLayout blockShakeTips;

  @NonNull
  public final TextView btnShake;

  @NonNull
  public final ImageView ivAnimQt;

  @NonNull
  public final ImageView ivBottomBg;

  @NonNull
  public final ImageView ivGod;

  @NonNull
  public final ImageView ivLight;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final RecyclerView rvGods;

  @NonNull
  public final TextView tvSignCount;

  @NonNull
  public final MultipleStatusView vLoadView;

  @NonNull
  public final AppThemeTitleBar vTitleBar;

  @Bindable
  protected GarraTixGodAdapter mGodsAdapter;

  @Bindable
  protected GarraTixGodDetailsVm mVm;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks, which is six in the
   * Impl. The views arrive by position, so callers must pass them in exactly this order.
   */
  protected GarratixUiGodDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout blockGarraTix, LinearLayout blockShakeTips, TextView btnShake,
      ImageView ivAnimQt, ImageView ivBottomBg, ImageView ivGod, ImageView ivLight,
      ImageView ivTopBg, RecyclerView rvGods, TextView tvSignCount, MultipleStatusView vLoadView,
      AppThemeTitleBar vTitleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blockGarraTix = blockGarraTix;
    this.blockShakeTips = blockShakeTips;
    this.btnShake = btnShake;
    this.ivAnimQt = ivAnimQt;
    this.ivBottomBg = ivBottomBg;
    this.ivGod = ivGod;
    this.ivLight = ivLight;
    this.ivTopBg = ivTopBg;
    this.rvGods = rvGods;
    this.tvSignCount = tvSignCount;
    this.vLoadView = vLoadView;
    this.vTitleBar = vTitleBar;
  }

  @Nullable
  public GarraTixGodAdapter getGodsAdapter() {
    return mGodsAdapter;
  }

  /**
   * The Impl stores the adapter, raises its dirty bit and requests a rebind; null is allowed.
   */
  public abstract void setGodsAdapter(@Nullable GarraTixGodAdapter godsAdapter);

  @Nullable
  public GarraTixGodDetailsVm getVm() {
    return mVm;
  }

  /**
   * The Impl stores the view model, raises its dirty bit and requests a rebind, which re-reads
   * every LiveData it exposes.
   */
  public abstract void setVm(@Nullable GarraTixGodDetailsVm vm);

  @NonNull
  public static GarratixUiGodDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; attachToRoot decides whether the inflated view is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GarratixUiGodDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view is not attached and gets no layout params from a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GarratixUiGodDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates garratix_ui_god_details and returns the generated binding for it. The component is
    // passed untyped to inflateInternal.
    return ViewDataBinding.<GarratixUiGodDetailsBinding>inflateInternal(inflater, R.layout.garratix_ui_god_details, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static GarratixUiGodDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<GarratixUiGodDetailsBinding>inflateInternal(inflater, R.layout.garratix_ui_god_details, null, false, component);
  }

  public static GarratixUiGodDetailsBinding bind(@NonNull View view) {
    // Wraps an already inflated view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GarratixUiGodDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated. The cast relies on the view's layout being
    // garratix_ui_god_details.
    return (GarratixUiGodDetailsBinding)bind(component, view, R.layout.garratix_ui_god_details);
  }
}
