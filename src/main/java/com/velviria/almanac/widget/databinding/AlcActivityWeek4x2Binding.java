/*
 * Binds the alc_activity_week_4x2 configuration screen to typed fields. These cover a save button,
 * four colour lists, an alpha seek bar and labels, a name field, a title bar, and a nested binding
 * over the preview area. inflate builds the tree and hands the root to bind. bind resolves the ids
 * in a fixed order, wraps the preview in AlcLayoutWeek4x2Binding as soon as it is found, and
 * constructs this object only when nothing is absent. The first absent id produces a
 * NullPointerException naming it, and the root must be a ConstraintLayout.
 */
package com.velviria.almanac.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.widget.AppThemeTitleBar;
import com.velviria.almanac.widget.R;

public final class AlcActivityWeek4x2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final RelativeLayout rlBottom;

  /**
   * Stores the nested binding built from the preview view rather than the view, so the preview's
   * children are reached through it.
   */
  @NonNull
  public final AlcLayoutWeek4x2Binding rlPreview;

  @NonNull
  public final RecyclerView rvBgColor;

  @NonNull
  public final RecyclerView rvTextColor;

  @NonNull
  public final RecyclerView rvTitleBgColor;

  @NonNull
  public final RecyclerView rvTitleTextColor;

  @NonNull
  public final SeekBar sbAlpha;

  @NonNull
  public final AppThemeTitleBar titleBar;

  @NonNull
  public final TextView tvAlpha;

  @NonNull
  public final TextView tvAlphaValue;

  @NonNull
  public final TextView tvBgColor;

  /**
   * An EditText despite its tv prefix, so the view with this id must be an EditText or a subclass.
   */
  @NonNull
  public final EditText tvName;

  @NonNull
  public final TextView tvTextColor;

  @NonNull
  public final TextView tvTitleBgColor;

  @NonNull
  public final TextView tvTitleTextColor;

  /**
   * Private, so construction happens only in bind, once all seventeen lookups have returned
   * non-null views.
   */
  private AlcActivityWeek4x2Binding(@NonNull ConstraintLayout rootView, @NonNull Button btnSave,
      @NonNull LinearLayout llName, @NonNull RelativeLayout rlBottom,
      @NonNull AlcLayoutWeek4x2Binding rlPreview, @NonNull RecyclerView rvBgColor,
      @NonNull RecyclerView rvTextColor, @NonNull RecyclerView rvTitleBgColor,
      @NonNull RecyclerView rvTitleTextColor, @NonNull SeekBar sbAlpha,
      @NonNull AppThemeTitleBar titleBar, @NonNull TextView tvAlpha, @NonNull TextView tvAlphaValue,
      @NonNull TextView tvBgColor, @NonNull EditText tvName, @NonNull TextView tvTextColor,
      @NonNull TextView tvTitleBgColor, @NonNull TextView tvTitleTextColor) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.llName = llName;
    this.rlBottom = rlBottom;
    this.rlPreview = rlPreview;
    this.rvBgColor = rvBgColor;
    this.rvTextColor = rvTextColor;
    this.rvTitleBgColor = rvTitleBgColor;
    this.rvTitleTextColor = rvTitleTextColor;
    this.sbAlpha = sbAlpha;
    this.titleBar = titleBar;
    this.tvAlpha = tvAlpha;
    this.tvAlphaValue = tvAlphaValue;
    this.tvBgColor = tvBgColor;
    this.tvName = tvName;
    this.tvTextColor = tvTextColor;
    this.tvTitleBgColor = tvTitleBgColor;
    this.tvTitleTextColor = tvTitleTextColor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Typed as ConstraintLayout because bind casts the root to that class.
    return rootView;
  }

  @NonNull
  public static AlcActivityWeek4x2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent for layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlcActivityWeek4x2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the inflated root instead of the parent. The
    // manual addView then requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.alc_activity_week_4x2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlcActivityWeek4x2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A break jumps past the return to the throw, leaving id on the failed lookup. With
    // rvTextColor and titleBar both absent, the message names rvTextColor, since it is searched
    // first.
    missingId: {
      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.llName;
      LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.rlBottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rlPreview;
      // Kept as a plain View, since its concrete type matters only to the nested binding.
      View rlPreview = ViewBindings.findChildViewById(rootView, id);
      if (rlPreview == null) {
        break missingId;
      }
      // Created before the later ids are checked, so the nested bind has already run if a later
      // lookup fails.
      AlcLayoutWeek4x2Binding binding_rlPreview = AlcLayoutWeek4x2Binding.bind(rlPreview);

      id = R.id.rvBgColor;
      RecyclerView rvBgColor = ViewBindings.findChildViewById(rootView, id);
      if (rvBgColor == null) {
        break missingId;
      }

      id = R.id.rvTextColor;
      RecyclerView rvTextColor = ViewBindings.findChildViewById(rootView, id);
      if (rvTextColor == null) {
        break missingId;
      }

      id = R.id.rvTitleBgColor;
      RecyclerView rvTitleBgColor = ViewBindings.findChildViewById(rootView, id);
      if (rvTitleBgColor == null) {
        break missingId;
      }

      id = R.id.rvTitleTextColor;
      RecyclerView rvTitleTextColor = ViewBindings.findChildViewById(rootView, id);
      if (rvTitleTextColor == null) {
        break missingId;
      }

      id = R.id.sbAlpha;
      SeekBar sbAlpha = ViewBindings.findChildViewById(rootView, id);
      if (sbAlpha == null) {
        break missingId;
      }

      id = R.id.titleBar;
      AppThemeTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvAlpha;
      TextView tvAlpha = ViewBindings.findChildViewById(rootView, id);
      if (tvAlpha == null) {
        break missingId;
      }

      id = R.id.tvAlphaValue;
      TextView tvAlphaValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAlphaValue == null) {
        break missingId;
      }

      id = R.id.tvBgColor;
      TextView tvBgColor = ViewBindings.findChildViewById(rootView, id);
      if (tvBgColor == null) {
        break missingId;
      }

      id = R.id.tvName;
      // A view with this id that is not an EditText fails the implicit cast with
      // ClassCastException, not the missing-view error.
      EditText tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTextColor;
      TextView tvTextColor = ViewBindings.findChildViewById(rootView, id);
      if (tvTextColor == null) {
        break missingId;
      }

      id = R.id.tvTitleBgColor;
      TextView tvTitleBgColor = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBgColor == null) {
        break missingId;
      }

      id = R.id.tvTitleTextColor;
      TextView tvTitleTextColor = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTextColor == null) {
        break missingId;
      }

      // The root cast comes after all lookups, so a wrong root class is seen only once every child
      // was found.
      return new AlcActivityWeek4x2Binding((ConstraintLayout) rootView, btnSave, llName, rlBottom,
          binding_rlPreview, rvBgColor, rvTextColor, rvTitleBgColor, rvTitleTextColor, sbAlpha,
          titleBar, tvAlpha, tvAlphaValue, tvBgColor, tvName, tvTextColor, tvTitleBgColor,
          tvTitleTextColor);
    }
    // For example, an absent tvAlphaValue yields a message ending in id/tvAlphaValue, since
    // getResourceName returns package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
