/*
 * Maps the views of the garratix_activity layout onto typed final fields so callers reach them
 * without repeated lookups. Both inflate overloads end in bind, which walks the required ids in a
 * fixed order. On success it returns a fully populated binding; on the first absent id it throws.
 * The private constructor only stores what bind has already checked. The root ConstraintLayout
 * doubles as clContainer, so getRoot() and clContainer hand back the same object.
 */
package oms.mmc.almanac.gm.garratix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.base.view.SvgaFixImageView;
import com.velviria.almanac.widget.AppThemeTitleBar;

import oms.mmc.almanac.gm.garratix.R;
import oms.mmc.almanac.gm.garratix.view.ScaleCircleAnimView;

/**
 * Binding for R.layout.garratix_activity; every field is a required view found once in bind(), so
 * a layout variant lacking any of them fails at bind time rather than on first use.
 */
public final class GarratixActivityBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot(), which returns it already typed as ConstraintLayout
   * rather than as a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ScaleCircleAnimView animView;

  /**
   * Same object as rootView: bind casts the root into this field instead of searching for it among
   * the descendants.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ConstraintLayout clShake;

  @NonNull
  public final SvgaFixImageView ivAnim;

  @NonNull
  public final SvgaFixImageView ivAnim1;

  @NonNull
  public final ImageView ivBird;

  @NonNull
  public final ImageView ivFly;

  @NonNull
  public final SvgaFixImageView ivGuanYin;

  @NonNull
  public final SvgaFixImageView ivLight;

  @NonNull
  public final ImageView ivLightSpot;

  @NonNull
  public final ImageView ivShake;

  @NonNull
  public final ImageView ivTip;

  @NonNull
  public final AppThemeTitleBar titleBar;

  @NonNull
  public final TextView tvNum;

  private GarratixActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScaleCircleAnimView animView, @NonNull ConstraintLayout clContainer,
      @NonNull ConstraintLayout clShake, @NonNull SvgaFixImageView ivAnim,
      @NonNull SvgaFixImageView ivAnim1, @NonNull ImageView ivBird, @NonNull ImageView ivFly,
      @NonNull SvgaFixImageView ivGuanYin, @NonNull SvgaFixImageView ivLight,
      @NonNull ImageView ivLightSpot, @NonNull ImageView ivShake, @NonNull ImageView ivTip,
      @NonNull AppThemeTitleBar titleBar, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.animView = animView;
    this.clContainer = clContainer;
    this.clShake = clShake;
    this.ivAnim = ivAnim;
    this.ivAnim1 = ivAnim1;
    this.ivBird = ivBird;
    this.ivFly = ivFly;
    this.ivGuanYin = ivGuanYin;
    this.ivLight = ivLight;
    this.ivLightSpot = ivLightSpot;
    this.ivShake = ivShake;
    this.ivTip = ivTip;
    this.titleBar = titleBar;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the inflated root gets no parent-derived layout params until a caller
   * adds it somewhere.
   */
  @NonNull
  public static GarratixActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the parent only supplies layout params, then adds the view
   * by hand when asked. An attachToParent of true therefore needs a non-null parent. The binding
   * is always built from the inflated root, never from the parent.
   */
  @NonNull
  public static GarratixActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.garratix_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GarratixActivityBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. It is set before each search so that, when the
    // labelled block is left early, the code after it can name exactly which view was missing.
    int id;
    // Leaving this block with break skips the constructor call and falls through to the throw
    // below, so only a complete set of views reaches the return.
    missingId: {
      id = R.ViewIds.animView;
      // The generic lookup takes its target type from the variable, so a view with this id but of
      // another class raises ClassCastException instead of coming back as null.
      ScaleCircleAnimView animView = ViewBindings.findChildViewById(rootView, id);
      if (animView == null) {
        break missingId;
      }

      // The root is cast, not looked up, since it is itself the container. A root that is not a
      // ConstraintLayout throws ClassCastException here, and only after animView was already
      // found.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      id = R.ViewIds.clShake;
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

      id = R.ViewIds.ivBird;
      ImageView ivBird = ViewBindings.findChildViewById(rootView, id);
      if (ivBird == null) {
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
      ImageView ivShake = ViewBindings.findChildViewById(rootView, id);
      if (ivShake == null) {
        break missingId;
      }

      id = R.ViewIds.ivTip;
      ImageView ivTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
        break missingId;
      }

      id = R.ViewIds.titleBar;
      AppThemeTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.ViewIds.tvNum;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      return new GarratixActivityBinding((ConstraintLayout) rootView, animView, clContainer,
          clShake, ivAnim, ivAnim1, ivBird, ivFly, ivGuanYin, ivLight, ivLightSpot, ivShake, ivTip,
          titleBar, tvNum);
    }
    // Turns the last attempted id into its full resource name, so a missing tvNum is reported in
    // package:id/tvNum form, naming which of the thirteen looked-up views was absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException from bind and from both inflate overloads,
    // since each of them ends in bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
