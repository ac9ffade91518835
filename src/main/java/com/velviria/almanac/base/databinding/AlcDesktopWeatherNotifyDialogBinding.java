/*
 * Gives typed access to the views of the alc_desktop_weather_notify_dialog layout: a
 * RelativeLayout root, two included sections wrapped in their own bindings, four text views and
 * one image view. The inflate overloads build the view tree and pass its root to bind. bind finds
 * each view by id in a fixed order and constructs the binding only if all seven are present. A
 * missing view stops the lookups and produces a NullPointerException carrying that view's resource
 * name.
 */
package com.velviria.almanac.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.base.R;

public final class AlcDesktopWeatherNotifyDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the binding made from the included bottom view rather than the raw view, so its inner
   * views are reached through this object.
   */
  @NonNull
  public final AlcDesktopIncludeBottomBinding alcDesktopIncludeBottomRoot;

  @NonNull
  public final AlcDesktopIncludeTopBinding alcDesktopIncludeTopRoot;

  @NonNull
  public final TextView alcDesktopWeatherDescTv;

  @NonNull
  public final TextView alcDesktopWeatherTempTv;

  @NonNull
  public final TextView alcDesktopWeatherTitleDescTv;

  @NonNull
  public final ImageView alcDesktopWeatherTitleIv;

  @NonNull
  public final TextView alcDesktopWeatherTitleTv;

  /**
   * Every argument is required, and bind passes them in field order; the five views share similar
   * types, so a swapped argument would still compile.
   */
  private AlcDesktopWeatherNotifyDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull AlcDesktopIncludeBottomBinding alcDesktopIncludeBottomRoot,
      @NonNull AlcDesktopIncludeTopBinding alcDesktopIncludeTopRoot,
      @NonNull TextView alcDesktopWeatherDescTv, @NonNull TextView alcDesktopWeatherTempTv,
      @NonNull TextView alcDesktopWeatherTitleDescTv, @NonNull ImageView alcDesktopWeatherTitleIv,
      @NonNull TextView alcDesktopWeatherTitleTv) {
    this.rootView = rootView;
    this.alcDesktopIncludeBottomRoot = alcDesktopIncludeBottomRoot;
    this.alcDesktopIncludeTopRoot = alcDesktopIncludeTopRoot;
    this.alcDesktopWeatherDescTv = alcDesktopWeatherDescTv;
    this.alcDesktopWeatherTempTv = alcDesktopWeatherTempTv;
    this.alcDesktopWeatherTitleDescTv = alcDesktopWeatherTitleDescTv;
    this.alcDesktopWeatherTitleIv = alcDesktopWeatherTitleIv;
    this.alcDesktopWeatherTitleTv = alcDesktopWeatherTitleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlcDesktopWeatherNotifyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlcDesktopWeatherNotifyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the layout root itself, which bind needs for its cast. Attaching
    // happens on the next line only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.alc_desktop_weather_notify_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlcDesktopWeatherNotifyDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Each step stores the id before the lookup, so after a break id still holds the id that
      // failed.
      id = R.ViewIds.alc_desktop_include_bottom_root;
      View alcDesktopIncludeBottomRoot = ViewBindings.findChildViewById(rootView, id);
      if (alcDesktopIncludeBottomRoot == null) {
        break missingId;
      }
      // The included bottom view is wrapped immediately, so its binding exists before the top
      // section is looked up.
      AlcDesktopIncludeBottomBinding binding_alcDesktopIncludeBottomRoot = AlcDesktopIncludeBottomBinding.bind(alcDesktopIncludeBottomRoot);

      id = R.ViewIds.alc_desktop_include_top_root;
      View alcDesktopIncludeTopRoot = ViewBindings.findChildViewById(rootView, id);
      if (alcDesktopIncludeTopRoot == null) {
        break missingId;
      }
      AlcDesktopIncludeTopBinding binding_alcDesktopIncludeTopRoot = AlcDesktopIncludeTopBinding.bind(alcDesktopIncludeTopRoot);

      id = R.ViewIds.alc_desktop_weather_desc_tv;
      TextView alcDesktopWeatherDescTv = ViewBindings.findChildViewById(rootView, id);
      if (alcDesktopWeatherDescTv == null) {
        break missingId;
      }

      // For example, if alc_desktop_weather_temp_tv is absent, the three earlier lookups succeed,
      // id keeps this value, and the exception message names it.
      id = R.ViewIds.alc_desktop_weather_temp_tv;
      TextView alcDesktopWeatherTempTv = ViewBindings.findChildViewById(rootView, id);
      if (alcDesktopWeatherTempTv == null) {
        break missingId;
      }

      id = R.ViewIds.alc_desktop_weather_title_desc_tv;
      TextView alcDesktopWeatherTitleDescTv = ViewBindings.findChildViewById(rootView, id);
      if (alcDesktopWeatherTitleDescTv == null) {
        break missingId;
      }

      id = R.ViewIds.alc_desktop_weather_title_iv;
      // The found view is assigned as an ImageView; if the id belongs to a view of another class,
      // the assignment throws a ClassCastException.
      ImageView alcDesktopWeatherTitleIv = ViewBindings.findChildViewById(rootView, id);
      if (alcDesktopWeatherTitleIv == null) {
        break missingId;
      }

      id = R.ViewIds.alc_desktop_weather_title_tv;
      TextView alcDesktopWeatherTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (alcDesktopWeatherTitleTv == null) {
        break missingId;
      }

      // The cast assumes the root of the bound tree is a RelativeLayout.
      return new AlcDesktopWeatherNotifyDialogBinding((RelativeLayout) rootView,
          binding_alcDesktopIncludeBottomRoot, binding_alcDesktopIncludeTopRoot,
          alcDesktopWeatherDescTv, alcDesktopWeatherTempTv, alcDesktopWeatherTitleDescTv,
          alcDesktopWeatherTitleIv, alcDesktopWeatherTitleTv);
    }
    // Runs only after a break, with id holding the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
