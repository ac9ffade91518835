/*
 * Turns the bazi_person_center layout into typed view references. Both inflate overloads end in
 * bind, which looks up twelve required children in a fixed order. It then either builds an
 * instance holding them or throws a NullPointerException naming the first id it could not find.
 * All fields are final and set once by the private constructor, so an instance exists only after
 * every lookup has succeeded, and each field can be used without a null check.
 */
package oms.mmc.app.eightcharacters.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oms.mmc.app.eightcharacters.R;

public final class BaziPersonCenterBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the view it receives to NestedScrollView
   * before storing it here.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView baziMainMeRV;

  @NonNull
  public final LinearLayout baziSettingHuanglitixingLayout;

  @NonNull
  public final TextView baziSettingHuanglitixingTv;

  @NonNull
  public final Switch baziSettingNoticeOpen;

  @NonNull
  public final RadioButton baziSettingSuanfaRbNew;

  @NonNull
  public final RadioButton baziSettingSuanfaRbOld;

  @NonNull
  public final RadioGroup baziSettingSuanfaRgTypes;

  @NonNull
  public final TextView baziSettingSuanfaVersion;

  @NonNull
  public final LinearLayout baziSettingYunchengtixingLayout;

  @NonNull
  public final TextView baziSettingYunchengtixingTv;

  @NonNull
  public final EditText baziUmengToken;

  @NonNull
  public final FrameLayout toolBar;

  /**
   * Private, so the only way to get an instance is through inflate or bind, which pass non-null
   * views found under one root.
   */
  private BaziPersonCenterBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView baziMainMeRV, @NonNull LinearLayout baziSettingHuanglitixingLayout,
      @NonNull TextView baziSettingHuanglitixingTv, @NonNull Switch baziSettingNoticeOpen,
      @NonNull RadioButton baziSettingSuanfaRbNew, @NonNull RadioButton baziSettingSuanfaRbOld,
      @NonNull RadioGroup baziSettingSuanfaRgTypes, @NonNull TextView baziSettingSuanfaVersion,
      @NonNull LinearLayout baziSettingYunchengtixingLayout,
      @NonNull TextView baziSettingYunchengtixingTv, @NonNull EditText baziUmengToken,
      @NonNull FrameLayout toolBar) {
    this.rootView = rootView;
    this.baziMainMeRV = baziMainMeRV;
    this.baziSettingHuanglitixingLayout = baziSettingHuanglitixingLayout;
    this.baziSettingHuanglitixingTv = baziSettingHuanglitixingTv;
    this.baziSettingNoticeOpen = baziSettingNoticeOpen;
    this.baziSettingSuanfaRbNew = baziSettingSuanfaRbNew;
    this.baziSettingSuanfaRbOld = baziSettingSuanfaRbOld;
    this.baziSettingSuanfaRgTypes = baziSettingSuanfaRgTypes;
    this.baziSettingSuanfaVersion = baziSettingSuanfaVersion;
    this.baziSettingYunchengtixingLayout = baziSettingYunchengtixingLayout;
    this.baziSettingYunchengtixingTv = baziSettingYunchengtixingTv;
    this.baziUmengToken = baziUmengToken;
    this.toolBar = toolBar;
  }

  /**
   * Returns the NestedScrollView that bind received, typed narrower than the View the ViewBinding
   * interface declares, so callers can use scroll methods without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attach, so the root gets no layout params from a container, and the
   * caller must add getRoot() somewhere itself.
   */
  @NonNull
  public static BaziPersonCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaziPersonCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attachToRoot false lets the inflater build layout params
    // from the parent while leaving the adding to the next step, so the view is added once at
    // most.
    View root = inflater.inflate(R.layout.bazi_person_center, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view already inflated from this layout, but children are searched under rootView,
   * so it must be the layout's root and not one of its children.
   */
  @NonNull
  public static BaziPersonCenterBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first one missing, breaks out with its id.
    int id;
    missingId: {
      // Lookups run in this order, so when several children are missing the exception names
      // whichever comes first here; id is set before each check so a break carries the failing id.
      id = R.id.baziMainMeRV;
      RecyclerView baziMainMeRV = ViewBindings.findChildViewById(rootView, id);
      if (baziMainMeRV == null) {
        break missingId;
      }

      id = R.id.bazi_setting_huanglitixing_layout;
      LinearLayout baziSettingHuanglitixingLayout = ViewBindings.findChildViewById(rootView, id);
      if (baziSettingHuanglitixingLayout == null) {
        break missingId;
      }

      id = R.id.bazi_setting_huanglitixing_tv;
      TextView baziSettingHuanglitixingTv = ViewBindings.findChildViewById(rootView, id);
      if (baziSettingHuanglitixingTv == null) {
        break missingId;
      }

      id = R.id.bazi_setting_notice_open;
      Switch baziSettingNoticeOpen = ViewBindings.findChildViewById(rootView, id);
      if (baziSettingNoticeOpen == null) {
        break missingId;
      }

      id = R.id.bazi_setting_suanfaRbNew;
      RadioButton baziSettingSuanfaRbNew = ViewBindings.findChildViewById(rootView, id);
      if (baziSettingSuanfaRbNew == null) {
        break missingId;
      }

      id = R.id.bazi_setting_suanfaRbOld;
      RadioButton baziSettingSuanfaRbOld = ViewBindings.findChildViewById(rootView, id);
      if (baziSettingSuanfaRbOld == null) {
        break missingId;
      }

      id = R.id.bazi_setting_suanfaRgTypes;
      RadioGroup baziSettingSuanfaRgTypes = ViewBindings.findChildViewById(rootView, id);
      if (baziSettingSuanfaRgTypes == null) {
        break missingId;
      }

      id = R.id.bazi_setting_suanfaVersion;
      TextView baziSettingSuanfaVersion = ViewBindings.findChildViewById(rootView, id);
      if (baziSettingSuanfaVersion == null) {
        break missingId;
      }

      id = R.id.bazi_setting_yunchengtixing_layout;
      LinearLayout baziSettingYunchengtixingLayout = ViewBindings.findChildViewById(rootView, id);
      if (baziSettingYunchengtixingLayout == null) {
        break missingId;
      }

      id = R.id.bazi_setting_yunchengtixing_tv;
      TextView baziSettingYunchengtixingTv = ViewBindings.findChildViewById(rootView, id);
      if (baziSettingYunchengtixingTv == null) {
        break missingId;
      }

      id = R.id.bazi_umeng_token;
      EditText baziUmengToken = ViewBindings.findChildViewById(rootView, id);
      if (baziUmengToken == null) {
        break missingId;
      }

      id = R.id.toolBar;
      FrameLayout toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // The cast assumes the root is a NestedScrollView; a root of another type throws
      // ClassCastException even when all twelve children were found.
      return new BaziPersonCenterBinding((NestedScrollView) rootView, baziMainMeRV,
          baziSettingHuanglitixingLayout, baziSettingHuanglitixingTv, baziSettingNoticeOpen,
          baziSettingSuanfaRbNew, baziSettingSuanfaRbOld, baziSettingSuanfaRgTypes,
          baziSettingSuanfaVersion, baziSettingYunchengtixingLayout, baziSettingYunchengtixingTv,
          baziUmengToken, toolBar);
    }
    // Reached only by a break, so id is the missing child; getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a layout without one of these ids fails when bound, not later on first
    // use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
