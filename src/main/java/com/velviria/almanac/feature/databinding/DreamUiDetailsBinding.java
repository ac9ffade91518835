/*
 * Holds the view references and the bindable DreamDetailsViewModel for the dream_ui_details
 * layout, and offers static factories that build a binding for it. The overloads without a
 * component fetch DataBindingUtil's default component and forward to the deprecated overloads.
 * Those call into ViewDataBinding with the layout id. A concrete subclass supplies setVm and the
 * view lookup.
 */
package com.velviria.almanac.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galravan.widget.multiple.MultipleStatusView;
import com.velviria.almanac.feature.R;
import com.velviria.almanac.feature.dream.vm.DreamDetailsViewModel;
import com.velviria.almanac.widget.AppThemeTitleBar;

public abstract class DreamUiDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout blockLock;

  @NonNull
  public final TextView btnAdvert;

  @NonNull
  public final AppCompatTextView btnVip;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final MultipleStatusView vLoadView;

  @NonNull
  public final AppThemeTitleBar vTitleBar;

  /**
   * Written only through the subclass's setVm. getVm just returns it, so it is null until a view
   * model is set.
   */
  @Bindable
  protected DreamDetailsViewModel mVm;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks. The view arguments
   * arrive already cast from its binding array.
   */
  protected DreamUiDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout blockLock, TextView btnAdvert, AppCompatTextView btnVip, ImageView ivLock,
      TextView tvDescription, MultipleStatusView vLoadView, AppThemeTitleBar vTitleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blockLock = blockLock;
    this.btnAdvert = btnAdvert;
    this.btnVip = btnVip;
    this.ivLock = ivLock;
    this.tvDescription = tvDescription;
    this.vLoadView = vLoadView;
    this.vTitleBar = vTitleBar;
  }

  public abstract void setVm(@Nullable DreamDetailsViewModel vm);

  @Nullable
  public DreamDetailsViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static DreamUiDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DreamUiDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DreamUiDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DreamUiDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates dream_ui_details under the given parent and returns its binding.
    // attachToRoot decides whether the new view is added to root.
    return ViewDataBinding.<DreamUiDetailsBinding>inflateInternal(inflater, R.layout.dream_ui_details, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DreamUiDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<DreamUiDetailsBinding>inflateInternal(inflater, R.layout.dream_ui_details, null, false, component);
  }

  @Deprecated
  public static DreamUiDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view of this layout that is already inflated. The cast is needed because bind
    // returns the general ViewDataBinding type.
    return (DreamUiDetailsBinding)bind(component, view, R.layout.dream_ui_details);
  }
}
