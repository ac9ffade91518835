/*
 * Holds typed references to the views of the setting_item_fes_visible layout under a LinearLayout
 * root. It covers six AlcSettingSwitchView switches, each paired with a TextView label, plus one
 * header TextView. Both inflate overloads inflate the layout detached and pass the root to bind,
 * so every instance comes from the same lookups. bind searches the root's children for the
 * thirteen IDs in a fixed order and throws a NullPointerException naming the first one it cannot
 * find. Because an instance is built only when all views are found, every public field can be
 * final and non-null.
 */
package com.velviria.almanac.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.base.view.AlcSettingSwitchView;
import com.velviria.almanac.settings.R;

public final class SettingItemFesVisibleBinding implements ViewBinding {
  /**
   * Top view of the layout and the value getRoot returns; bind casts the passed view to
   * LinearLayout, so the layout's root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Switch and label fields come in pairs: each switch is bound from an ID ending in _checkbox,
   * and its label from the same ID with _tv appended.
   */
  @NonNull
  public final AlcSettingSwitchView settingDaoCheckbox;

  @NonNull
  public final TextView settingDaoCheckboxTv;

  @NonNull
  public final AlcSettingSwitchView settingFoCheckbox;

  @NonNull
  public final TextView settingFoCheckboxTv;

  @NonNull
  public final AlcSettingSwitchView settingInternationalCheckbox;

  @NonNull
  public final TextView settingInternationalCheckboxTv;

  @NonNull
  public final AlcSettingSwitchView settingJieqiCheckbox;

  @NonNull
  public final TextView settingJieqiCheckboxTv;

  @NonNull
  public final AlcSettingSwitchView settingNativeCheckbox;

  @NonNull
  public final TextView settingNativeCheckboxTv;

  @NonNull
  public final AlcSettingSwitchView settingTraditionalCheckbox;

  @NonNull
  public final TextView settingTraditionalCheckboxTv;

  /**
   * Header label whose ID is checked last, so a layout missing only this view fails after all
   * twelve switch and label views have been found.
   */
  @NonNull
  public final TextView tvFestivalSetting;

  /**
   * Private, so bind is the only way to create an instance, and it calls this only after
   * confirming every view exists.
   */
  private SettingItemFesVisibleBinding(@NonNull LinearLayout rootView,
      @NonNull AlcSettingSwitchView settingDaoCheckbox, @NonNull TextView settingDaoCheckboxTv,
      @NonNull AlcSettingSwitchView settingFoCheckbox, @NonNull TextView settingFoCheckboxTv,
      @NonNull AlcSettingSwitchView settingInternationalCheckbox,
      @NonNull TextView settingInternationalCheckboxTv,
      @NonNull AlcSettingSwitchView settingJieqiCheckbox, @NonNull TextView settingJieqiCheckboxTv,
      @NonNull AlcSettingSwitchView settingNativeCheckbox,
      @NonNull TextView settingNativeCheckboxTv,
      @NonNull AlcSettingSwitchView settingTraditionalCheckbox,
      @NonNull TextView settingTraditionalCheckboxTv, @NonNull TextView tvFestivalSetting) {
    this.rootView = rootView;
    this.settingDaoCheckbox = settingDaoCheckbox;
    this.settingDaoCheckboxTv = settingDaoCheckboxTv;
    this.settingFoCheckbox = settingFoCheckbox;
    this.settingFoCheckboxTv = settingFoCheckboxTv;
    this.settingInternationalCheckbox = settingInternationalCheckbox;
    this.settingInternationalCheckboxTv = settingInternationalCheckboxTv;
    this.settingJieqiCheckbox = settingJieqiCheckbox;
    this.settingJieqiCheckboxTv = settingJieqiCheckboxTv;
    this.settingNativeCheckbox = settingNativeCheckbox;
    this.settingNativeCheckboxTv = settingNativeCheckboxTv;
    this.settingTraditionalCheckbox = settingTraditionalCheckbox;
    this.settingTraditionalCheckboxTv = settingTraditionalCheckboxTv;
    this.tvFestivalSetting = tvFestivalSetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingItemFesVisibleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the inflater has no container from which to build
    // layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingItemFesVisibleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params and the
    // returned View is the layout root rather than the parent; attaching is left to the addView
    // below.
    View root = inflater.inflate(R.layout.setting_item_fes_visible, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent is dereferenced here, so a non-null parent is
      // required.
      parent.addView(root);
    }
    // Runs the same lookups as a direct bind call, so a layout lacking any required ID fails at
    // inflation time.
    return bind(root);
  }

  @NonNull
  public static SettingItemFesVisibleBinding bind(@NonNull View rootView) {
    // Looks up each required child view; on the first missing one, falls through to the throw.
    int id;
    missingId: {
      // id is updated before every lookup, so after a break it still holds the ID that was not
      // found. For example, if only setting_fo_checkbox is absent, both dao lookups succeed and
      // the message names setting_fo_checkbox.
      id = R.ViewIds.setting_dao_checkbox;
      AlcSettingSwitchView settingDaoCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (settingDaoCheckbox == null) {
        break missingId;
      }

      id = R.ViewIds.setting_dao_checkbox_tv;
      TextView settingDaoCheckboxTv = ViewBindings.findChildViewById(rootView, id);
      if (settingDaoCheckboxTv == null) {
        break missingId;
      }

      id = R.ViewIds.setting_fo_checkbox;
      AlcSettingSwitchView settingFoCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (settingFoCheckbox == null) {
        break missingId;
      }

      id = R.ViewIds.setting_fo_checkbox_tv;
      TextView settingFoCheckboxTv = ViewBindings.findChildViewById(rootView, id);
      if (settingFoCheckboxTv == null) {
        break missingId;
      }

      id = R.ViewIds.setting_international_checkbox;
      AlcSettingSwitchView settingInternationalCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (settingInternationalCheckbox == null) {
        break missingId;
      }

      id = R.ViewIds.setting_international_checkbox_tv;
      TextView settingInternationalCheckboxTv = ViewBindings.findChildViewById(rootView, id);
      if (settingInternationalCheckboxTv == null) {
        break missingId;
      }

      id = R.ViewIds.setting_jieqi_checkbox;
      AlcSettingSwitchView settingJieqiCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (settingJieqiCheckbox == null) {
        break missingId;
      }

      id = R.ViewIds.setting_jieqi_checkbox_tv;
      TextView settingJieqiCheckboxTv = ViewBindings.findChildViewById(rootView, id);
      if (settingJieqiCheckboxTv == null) {
        break missingId;
      }

      id = R.ViewIds.setting_native_checkbox;
      AlcSettingSwitchView settingNativeCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (settingNativeCheckbox == null) {
        break missingId;
      }

      id = R.ViewIds.setting_native_checkbox_tv;
      TextView settingNativeCheckboxTv = ViewBindings.findChildViewById(rootView, id);
      if (settingNativeCheckboxTv == null) {
        break missingId;
      }

      id = R.ViewIds.setting_traditional_checkbox;
      AlcSettingSwitchView settingTraditionalCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (settingTraditionalCheckbox == null) {
        break missingId;
      }

      id = R.ViewIds.setting_traditional_checkbox_tv;
      TextView settingTraditionalCheckboxTv = ViewBindings.findChildViewById(rootView, id);
      if (settingTraditionalCheckboxTv == null) {
        break missingId;
      }

      id = R.ViewIds.tvFestivalSetting;
      TextView tvFestivalSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvFestivalSetting == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null; the cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new SettingItemFesVisibleBinding((LinearLayout) rootView, settingDaoCheckbox,
          settingDaoCheckboxTv, settingFoCheckbox, settingFoCheckboxTv, settingInternationalCheckbox,
          settingInternationalCheckboxTv, settingJieqiCheckbox, settingJieqiCheckboxTv,
          settingNativeCheckbox, settingNativeCheckboxTv, settingTraditionalCheckbox,
          settingTraditionalCheckboxTv, tvFestivalSetting);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, which is
    // appended to the fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
