/*
 * Declares the data-binding class for the almanac_zeri_detail_fragment layout. It holds eighteen
 * view references, set once in the constructor, and three bindable variables: two MultiTypeAdapter
 * instances and a ZeRiDetailsVm. Every inflate and bind factory funnels into ViewDataBinding,
 * either through inflateInternal or through its bind with this layout's ID, and gets back a
 * concrete subclass of this abstract type. Callers obtain the binding from a factory, then supply
 * the adapters and view model through the setters; the getters only return what is currently
 * stored.
 */
package com.velviria.almanac.almanac.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drakeet.multitype.MultiTypeAdapter;
import com.velviria.almanac.almanac.R;
import com.velviria.almanac.almanac.zeri.vm.ZeRiDetailsVm;
import com.velviria.almanac.util.view.FontTextView;

/**
 * Abstract because the three setters have no body here; the instance handed back by the factories
 * is a subclass that implements them.
 */
public abstract class AlmanacZeriDetailFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout almanacZeriBottomBtns;

  @NonNull
  public final LinearLayout almanacZeriBottomContainer;

  @NonNull
  public final ImageView almanacZeriDetailJianyiIv;

  @NonNull
  public final FontTextView almanacZeriDetailJianyiTv;

  @NonNull
  public final TextView almanacZeriGongliTv;

  @NonNull
  public final Button almanacZeriMarryAskBtn;

  @NonNull
  public final Button almanacZeriMarryBtn;

  @NonNull
  public final TextView almanacZeriNongliTv;

  @NonNull
  public final Button almanacZeriScheduleBtn;

  @NonNull
  public final Button almanacZeriShareBtn;

  @NonNull
  public final TextView almanacZeriXiuTv;

  @NonNull
  public final ConstraintLayout blockOtherLuckDay;

  @NonNull
  public final AppCompatTextView btnFeedback;

  @NonNull
  public final AppCompatTextView btnMore;

  @NonNull
  public final AppCompatImageView ivFloating;

  @NonNull
  public final AppCompatTextView tvIntro;

  @NonNull
  public final AppCompatTextView tvOtherLuckDay;

  @NonNull
  public final View viewSpace;

  /**
   * Starts null, and getAdapter returns it as stored, with no copy or default.
   */
  @Bindable
  protected MultiTypeAdapter mAdapter;

  /**
   * A second adapter held apart from mAdapter; getPageAdapter returns it as is, or null when
   * unset.
   */
  @Bindable
  protected MultiTypeAdapter mPageAdapter;

  /**
   * The view model variable, returned unchanged by getVm.
   */
  @Bindable
  protected ZeRiDetailsVm mVm;

  /**
   * _localFieldCount goes to ViewDataBinding, which uses it to size its table of observed local
   * fields; each view argument is stored as passed.
   */
  protected AlmanacZeriDetailFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout almanacZeriBottomBtns,
      LinearLayout almanacZeriBottomContainer, ImageView almanacZeriDetailJianyiIv,
      FontTextView almanacZeriDetailJianyiTv, TextView almanacZeriGongliTv,
      Button almanacZeriMarryAskBtn, Button almanacZeriMarryBtn, TextView almanacZeriNongliTv,
      Button almanacZeriScheduleBtn, Button almanacZeriShareBtn, TextView almanacZeriXiuTv,
      ConstraintLayout blockOtherLuckDay, AppCompatTextView btnFeedback, AppCompatTextView btnMore,
      AppCompatImageView ivFloating, AppCompatTextView tvIntro, AppCompatTextView tvOtherLuckDay,
      View viewSpace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.almanacZeriBottomBtns = almanacZeriBottomBtns;
    this.almanacZeriBottomContainer = almanacZeriBottomContainer;
    this.almanacZeriDetailJianyiIv = almanacZeriDetailJianyiIv;
    this.almanacZeriDetailJianyiTv = almanacZeriDetailJianyiTv;
    this.almanacZeriGongliTv = almanacZeriGongliTv;
    this.almanacZeriMarryAskBtn = almanacZeriMarryAskBtn;
    this.almanacZeriMarryBtn = almanacZeriMarryBtn;
    this.almanacZeriNongliTv = almanacZeriNongliTv;
    this.almanacZeriScheduleBtn = almanacZeriScheduleBtn;
    this.almanacZeriShareBtn = almanacZeriShareBtn;
    this.almanacZeriXiuTv = almanacZeriXiuTv;
    this.blockOtherLuckDay = blockOtherLuckDay;
    this.btnFeedback = btnFeedback;
    this.btnMore = btnMore;
    this.ivFloating = ivFloating;
    this.tvIntro = tvIntro;
    this.tvOtherLuckDay = tvOtherLuckDay;
    this.viewSpace = viewSpace;
  }

  public abstract void setAdapter(@Nullable MultiTypeAdapter adapter);

  @Nullable
  public MultiTypeAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setPageAdapter(@Nullable MultiTypeAdapter pageAdapter);

  @Nullable
  public MultiTypeAdapter getPageAdapter() {
    return mPageAdapter;
  }

  public abstract void setVm(@Nullable ZeRiDetailsVm vm);

  @Nullable
  public ZeRiDetailsVm getVm() {
    return mVm;
  }

  @NonNull
  public static AlmanacZeriDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component from DataBindingUtil, so callers of this form need not handle
    // the component argument that the deprecated overload takes.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AlmanacZeriDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, through the deprecated component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlmanacZeriDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // inflateInternal inflates the layout ID given here with no parent and returns the binding for
    // it, typed by the explicit type argument.
    return ViewDataBinding.<AlmanacZeriDetailFragmentBinding>inflateInternal(inflater, R.layout.almanac_zeri_detail_fragment, null, false, component);
  }

  @NonNull
  @Deprecated
  public static AlmanacZeriDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the view-binding classes, root and attachToRoot pass straight through, so the
    // inflater itself attaches the tree when attachToRoot is true.
    return ViewDataBinding.<AlmanacZeriDetailFragmentBinding>inflateInternal(inflater, R.layout.almanac_zeri_detail_fragment, root, attachToRoot, component);
  }

  public static AlmanacZeriDetailFragmentBinding bind(@NonNull View view) {
    // Binds an existing view tree using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AlmanacZeriDetailFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The static bind in ViewDataBinding resolves the binding for this layout ID; the cast assumes
    // the view tree came from that layout.
    return (AlmanacZeriDetailFragmentBinding)bind(component, view, R.layout.almanac_zeri_detail_fragment);
  }
}
