/*
 * Provides the typed handle for the garratix_ui_result layout. Callers obtain an instance through
 * inflate or bind, then supply the view-model and the three adapters through the abstract setters.
 * The concrete subclass implements those setters, so what each one triggers is decided there. The
 * getters here only return the stored fields. The fourteen stored views are final and assigned
 * once, so references taken from them stay valid for the binding's life.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galravan.widget.multiple.MultipleStatusView;
import com.velviria.almanac.feature.R;
import com.velviria.almanac.feature.garratix.adapter.GarraTixDecodeGodAdapter;
import com.velviria.almanac.feature.garratix.adapter.GarraTixDecodeVipIntroAdapter;
import com.velviria.almanac.feature.garratix.adapter.GarraTixMainNewTitleAdapter;
import com.velviria.almanac.feature.garratix.vm.GarraTixDecodeVm;
import com.velviria.almanac.widget.AppThemeTitleBar;

/**
 * Base binding for the garratix_ui_result layout. It holds every view with an id, plus four
 * bindable variables: three RecyclerView adapters and the decode view-model.
 */
public abstract class GarratixUiResultBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout blockDecode;

  @NonNull
  public final ConstraintLayout blockLock;

  @NonNull
  public final LinearLayout blockQianWen;

  @NonNull
  public final AppCompatTextView btnVideoUnLock;

  @NonNull
  public final AppCompatTextView btnVipUnLock;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final RecyclerView rvQianLevel;

  @NonNull
  public final RecyclerView rvVipIntro;

  @NonNull
  public final AppCompatTextView tvLockTitle;

  @NonNull
  public final TextView tvQianNum;

  @NonNull
  public final TextView tvVipTitle;

  @NonNull
  public final MultipleStatusView vLoadView;

  @NonNull
  public final AppThemeTitleBar vTitleBar;

  @Bindable
  protected GarraTixDecodeGodAdapter mGodsAdapter;

  @Bindable
  protected GarraTixMainNewTitleAdapter mLevelAdapter;

  @Bindable
  protected GarraTixDecodeVipIntroAdapter mVipIntroAdapter;

  @Bindable
  protected GarraTixDecodeVm mVm;

  /**
   * Several parameters share a type: three AppCompatTextView, two LinearLayout, two ImageView and
   * two RecyclerView. A caller that swaps two of them still compiles, so the argument order must
   * match this list exactly.
   */
  protected GarratixUiResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout blockDecode, ConstraintLayout blockLock, LinearLayout blockQianWen,
      AppCompatTextView btnVideoUnLock, AppCompatTextView btnVipUnLock, ImageView ivBg,
      ImageView ivTopBg, RecyclerView rvQianLevel, RecyclerView rvVipIntro,
      AppCompatTextView tvLockTitle, TextView tvQianNum, TextView tvVipTitle,
      MultipleStatusView vLoadView, AppThemeTitleBar vTitleBar) {
    // _localFieldCount fixes how many observable slots the subclass can register for the life of
    // the binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.blockDecode = blockDecode;
    this.blockLock = blockLock;
    this.blockQianWen = blockQianWen;
    this.btnVideoUnLock = btnVideoUnLock;
    this.btnVipUnLock = btnVipUnLock;
    this.ivBg = ivBg;
    this.ivTopBg = ivTopBg;
    this.rvQianLevel = rvQianLevel;
    this.rvVipIntro = rvVipIntro;
    this.tvLockTitle = tvLockTitle;
    this.tvQianNum = tvQianNum;
    this.tvVipTitle = tvVipTitle;
    this.vLoadView = vLoadView;
    this.vTitleBar = vTitleBar;
  }

  /**
   * Abstract so the subclass can mark and rebind whatever depends on the gods adapter.
   */
  public abstract void setGodsAdapter(@Nullable GarraTixDecodeGodAdapter godsAdapter);

  /**
   * Returns the adapter last stored in mGodsAdapter, or null before any adapter has been set.
   */
  @Nullable
  public GarraTixDecodeGodAdapter getGodsAdapter() {
    return mGodsAdapter;
  }

  /**
   * Like setGodsAdapter, the effect of a new level adapter is decided by the subclass.
   */
  public abstract void setLevelAdapter(@Nullable GarraTixMainNewTitleAdapter levelAdapter);

  @Nullable
  public GarraTixMainNewTitleAdapter getLevelAdapter() {
    return mLevelAdapter;
  }

  /**
   * Same pattern for the VIP intro adapter.
   */
  public abstract void setVipIntroAdapter(@Nullable GarraTixDecodeVipIntroAdapter vipIntroAdapter);

  @Nullable
  public GarraTixDecodeVipIntroAdapter getVipIntroAdapter() {
    return mVipIntroAdapter;
  }

  /**
   * Setting the view-model follows the same pattern; the subclass decides which views are
   * refreshed.
   */
  public abstract void setVm(@Nullable GarraTixDecodeVm vm);

  /**
   * Returns null until a view-model has been set.
   */
  @Nullable
  public GarraTixDecodeVm getVm() {
    return mVm;
  }

  @NonNull
  public static GarratixUiResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component and no parent, so the returned root view is not attached
    // to any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GarratixUiResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's root and attach choice and adds only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GarratixUiResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here, so garratix_ui_result is named in this one place.
    return ViewDataBinding.<GarratixUiResultBinding>inflateInternal(inflater, R.layout.garratix_ui_result, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static GarratixUiResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, calling inflateInternal directly instead of
    // the four-argument overload.
    return ViewDataBinding.<GarratixUiResultBinding>inflateInternal(inflater, R.layout.garratix_ui_result, null, false, component);
  }

  /**
   * For a view already inflated from garratix_ui_result.
   */
  public static GarratixUiResultBinding bind(@NonNull View view) {
    // Falls back to the default binding component, as the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GarratixUiResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class is built for the view, which is why the result can
    // be cast to this type.
    return (GarratixUiResultBinding)bind(component, view, R.layout.garratix_ui_result);
  }
}
