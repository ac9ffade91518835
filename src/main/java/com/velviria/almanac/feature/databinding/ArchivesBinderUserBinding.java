/*
 * Defines the data-bound holder for a user row layout, with public fields for nine views and a
 * bindable RecordModel kept in mData. Concrete subclasses implement setData, which stores the
 * model and schedules the views to refresh from it, while getData only returns the last value set.
 * Every inflate and bind overload ends in the library's inflateInternal or bind with this layout's
 * ID, and the shorter ones fill in DataBindingUtil's default component.
 */
package com.velviria.almanac.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvavan.pay.model.RecordModel;
import com.velviria.almanac.feature.R;

public abstract class ArchivesBinderUserBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnMenus;

  @NonNull
  public final AppCompatImageView ivAvatar;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivSex;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final AppCompatTextView tvBirthdayNext;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPayServices;

  @NonNull
  public final TextView tvSimple;

  /**
   * Written by subclass implementations of setData and read back by getData; it stays null until
   * setData is first called.
   */
  @Bindable
  protected RecordModel mData;

  /**
   * The binding component, root and local field count go straight to ViewDataBinding; the
   * remaining arguments are the views already resolved for this layout.
   */
  protected ArchivesBinderUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnMenus, AppCompatImageView ivAvatar, ImageView ivCheck, ImageView ivSex,
      TextView tvBirthday, AppCompatTextView tvBirthdayNext, TextView tvName,
      TextView tvPayServices, TextView tvSimple) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMenus = btnMenus;
    this.ivAvatar = ivAvatar;
    this.ivCheck = ivCheck;
    this.ivSex = ivSex;
    this.tvBirthday = tvBirthday;
    this.tvBirthdayNext = tvBirthdayNext;
    this.tvName = tvName;
    this.tvPayServices = tvPayServices;
    this.tvSimple = tvSimple;
  }

  /**
   * Abstract here so each concrete binding decides which of its views the new model marks for
   * rebinding.
   */
  public abstract void setData(@Nullable RecordModel data);

  @Nullable
  public RecordModel getData() {
    return mData;
  }

  @NonNull
  public static ArchivesBinderUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component so callers that have no custom component can use the
    // three-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ArchivesBinderUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ArchivesBinderUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ArchivesBinderUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Hands inflation and binding to the library with this class's layout ID; attachToRoot is
    // passed through unchanged, unlike the view-binding holders that inflate detached and add the
    // root themselves.
    return ViewDataBinding.<ArchivesBinderUserBinding>inflateInternal(inflater, R.layout.archives_binder_user, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ArchivesBinderUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ArchivesBinderUserBinding>inflateInternal(inflater, R.layout.archives_binder_user, null, false, component);
  }

  @Deprecated
  public static ArchivesBinderUserBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from this layout, because the layout ID given here is what the library
    // uses to pick the binding that the cast expects.
    return (ArchivesBinderUserBinding)bind(component, view, R.layout.archives_binder_user);
  }
}
