/*
 * Binds the garratix_dialog_shake layout's ConstraintLayout root and fourteen descendant views to
 * typed fields. As in the sibling bindings, inflate delegates to bind, which looks up each id in
 * declaration order and throws for the first one absent. A returned binding therefore never holds
 * a null field. Unlike the activity binding, no field aliases the root; it is reachable only
 * through getRoot().
 */
package oms.mmc.almanac.gm.garratix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.velviria.almanac.base.view.SvgaFixImageView;

import oms.mmc.almanac.gm.garratix.R;

/**
 * Binding for R.layout.garratix_dialog_shake; like the activity layout but ivShake is a
 * SvgaFixImageView here, and ivBg, ivClose and ivVoice are added while titleBar and animView are
 * absent.
 */
public final class GarratixDialogShakeBinding implements ViewBinding {
  /**
   * No public field refers to this view, in contrast to clContainer in GarratixActivityBinding, so
   * code ported from there must use getRoot() instead.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clShake;

  @NonNull
  public final SvgaFixImageView ivAnim;

  @NonNull
  public final SvgaFixImageView ivAnim1;

  /**
   * A ShapeableImageView, so the lookup in bind fails with ClassCastException if the layout
   * declares a plain ImageView under this id.
   */
  @NonNull
  public final ShapeableImageView ivBg;

  @NonNull
  public final ImageView ivBird;

  /**
   * Same class as ivClose in GarratixActivityJieqianBinding, so handlers written against
   * AppCompatImageView accept either.
   */
  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final ImageView ivFly;

  @NonNull
  public final SvgaFixImageView ivGuanYin;

  @NonNull
  public final SvgaFixImageView ivLight;

  @NonNull
  public final ImageView ivLightSpot;

  /**
   * Typed SvgaFixImageView, unlike ivShake in GarratixActivityBinding, which is a plain ImageView;
   * code shared between the two cannot assume one type.
   */
  @NonNull
  public final SvgaFixImageView ivShake;

  @NonNull
  public final ImageView ivTip;

  /**
   * Typed AppCompatImageView like ivClose, not plain ImageView like ivBird and ivTip.
   */
  @NonNull
  public final AppCompatImageView ivVoice;

  @NonNull
  public final TextView tvNum;

  private GarratixDialogShakeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clShake, @NonNull SvgaFixImageView ivAnim,
      @NonNull SvgaFixImageView ivAnim1, @NonNull ShapeableImageView ivBg, @NonNull ImageView ivBird,
      @NonNull AppCompatImageView ivClose, @NonNull ImageView ivFly,
      @NonNull SvgaFixImageView ivGuanYin, @NonNull SvgaFixImageView ivLight,
      @NonNull ImageView ivLightSpot, @NonNull SvgaFixImageView ivShake, @NonNull ImageView ivTip,
      @NonNull AppCompatImageView ivVoice, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.clShake = clShake;
    this.ivAnim = ivAnim;
    this.ivAnim1 = ivAnim1;
    this.ivBg = ivBg;
    this.ivBird = ivBird;
    this.ivClose = ivClose;
    this.ivFly = ivFly;
    this.ivGuanYin = ivGuanYin;
    this.ivLight = ivLight;
    this.ivLightSpot = ivLightSpot;
    this.ivShake = ivShake;
    this.ivTip = ivTip;
    this.ivVoice = ivVoice;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GarratixDialogShakeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GarratixDialogShakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; a non-null parent is required only when attachToParent is true,
    // for the addView call below.
    View root = inflater.inflate(R.layout.garratix_dialog_shake, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GarratixDialogShakeBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first and breaks out on null. Reordering these steps changes which view
    // the error names when several are missing, but not whether bind succeeds.
    missingId: {
      id = R.ViewIds.clShake;
      // The generic lookup casts to the variable's type, so each view must be that class or a
      // subclass, or bind throws ClassCastException before any missing-view check runs.
      ConstraintLayout clShake = ViewBindings.findChildViewById(rootView, id);
      if (clShake == null) {
        break missingId;
      }

      id = R.ViewIds.ivAnim;
      SvgaFixImageView ivAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivAnim == null) {
        break missingId;
      }

      id = R.ViewIds.ivAnim1;
      SvgaFixImageView ivAnim1 = ViewBindings.findChildViewById(rootView, id);
      if (ivAnim1 == null) {
        break missingId;
      }

      id = R.ViewIds.ivBg;
      ShapeableImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.ViewIds.ivBird;
      ImageView ivBird = ViewBindings.findChildViewById(rootView, id);
      if (ivBird == null) {
        break missingId;
      }

      id = R.ViewIds.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.ViewIds.ivFly;
      ImageView ivFly = ViewBindings.findChildViewById(rootView, id);
      if (ivFly == null) {
        break missingId;
      }

      id = R.ViewIds.ivGuanYin;
      SvgaFixImageView ivGuanYin = ViewBindings.findChildViewById(rootView, id);
      if (ivGuanYin == null) {
        break missingId;
      }

      id = R.ViewIds.ivLight;
      SvgaFixImageView ivLight = ViewBindings.findChildViewById(rootView, id);
      if (ivLight == null) {
        break missingId;
      }

      id = R.ViewIds.ivLightSpot;
      ImageView ivLightSpot = ViewBindings.findChildViewById(rootView, id);
      if (ivLightSpot == null) {
        break missingId;
      }

      id = R.ViewIds.ivShake;
      // Looked up as SvgaFixImageView here; the same id bound through GarratixActivityBinding is
      // fetched as ImageView, so the two lookups accept different layouts.
      SvgaFixImageView ivShake = ViewBindings.findChildViewById(rootView, id);
      if (ivShake == null) {
        break missingId;
      }

      id = R.ViewIds.ivTip;
      ImageView ivTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
        break missingId;
      }

      id = R.ViewIds.ivVoice;
      AppCompatImageView ivVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.ViewIds.tvNum;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; the root cast happens last, so a wrong
      // root type shows up as ClassCastException only when every child exists.
      return new GarratixDialogShakeBinding((ConstraintLayout) rootView, clShake, ivAnim, ivAnim1,
          ivBg, ivBird, ivClose, ivFly, ivGuanYin, ivLight, ivLightSpot, ivShake, ivTip, ivVoice,
          tvNum);
    }
    // Names the failing view, for example package:id/ivVoice when every lookup before it succeeded
    // and that one returned null.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown from bind and therefore from both inflate overloads, with the resource name appended
    // to a fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
