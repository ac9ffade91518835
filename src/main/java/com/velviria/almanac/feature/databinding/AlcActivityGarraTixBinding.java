/*
 * Binds the views of R.layout.alc_activity_ling_qian to typed final fields. inflate creates the
 * view tree and hands it to bind. bind looks up each child by id and throws NullPointerException
 * naming the first id it does not find; otherwise it passes all the views to the private
 * constructor. Callers reach the root through getRoot and the children through the public fields.
 * There are no setters, so a binding keeps referring to the views of the one tree it was built
 * from.
 */
package com.velviria.almanac.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.feature.R;
import com.velviria.almanac.widget.AppThemeTitleBar;

public final class AlcActivityGarraTixBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is typed ConstraintLayout because bind casts
   * the root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivShadow;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llJieqian;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final LinearLayout llStyle;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RelativeLayout rlPreview;

  @NonNull
  public final RecyclerView rvBgColor;

  @NonNull
  public final RecyclerView rvTextColor;

  @NonNull
  public final AppThemeTitleBar titleBar;

  @NonNull
  public final TextView tvBgColor;

  @NonNull
  public final TextView tvContent;

  /**
   * Although it is named like the tv fields, this one is an EditText, so the user can edit its
   * text.
   */
  @NonNull
  public final EditText tvName;

  @NonNull
  public final TextView tvPoe1;

  @NonNull
  public final TextView tvPoe2;

  /**
   * tvQian0 to tvQian3 are four separate TextViews found by distinct ids, not a list, so code that
   * indexes them has to pick the field itself.
   */
  @NonNull
  public final TextView tvQian0;

  @NonNull
  public final TextView tvQian1;

  @NonNull
  public final TextView tvQian2;

  @NonNull
  public final TextView tvQian3;

  @NonNull
  public final TextView tvQianIndex;

  @NonNull
  public final TextView tvStyle;

  @NonNull
  public final TextView tvTextColor;

  /**
   * Only bind calls this, after every lookup has returned non-null, so each field is set once and
   * is never null.
   */
  private AlcActivityGarraTixBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSave,
      @NonNull View divider1, @NonNull View divider2, @NonNull ImageView ivBg,
      @NonNull ImageView ivIcon, @NonNull ImageView ivShadow, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llJieqian, @NonNull LinearLayout llName, @NonNull LinearLayout llStyle,
      @NonNull RelativeLayout rlBottom, @NonNull RelativeLayout rlPreview,
      @NonNull RecyclerView rvBgColor, @NonNull RecyclerView rvTextColor,
      @NonNull AppThemeTitleBar titleBar, @NonNull TextView tvBgColor, @NonNull TextView tvContent,
      @NonNull EditText tvName, @NonNull TextView tvPoe1, @NonNull TextView tvPoe2,
      @NonNull TextView tvQian0, @NonNull TextView tvQian1, @NonNull TextView tvQian2,
      @NonNull TextView tvQian3, @NonNull TextView tvQianIndex, @NonNull TextView tvStyle,
      @NonNull TextView tvTextColor) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.ivBg = ivBg;
    this.ivIcon = ivIcon;
    this.ivShadow = ivShadow;
    this.llContent = llContent;
    this.llJieqian = llJieqian;
    this.llName = llName;
    this.llStyle = llStyle;
    this.rlBottom = rlBottom;
    this.rlPreview = rlPreview;
    this.rvBgColor = rvBgColor;
    this.rvTextColor = rvTextColor;
    this.titleBar = titleBar;
    this.tvBgColor = tvBgColor;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvPoe1 = tvPoe1;
    this.tvPoe2 = tvPoe2;
    this.tvQian0 = tvQian0;
    this.tvQian1 = tvQian1;
    this.tvQian2 = tvQian2;
    this.tvQian3 = tvQian3;
    this.tvQianIndex = tvQianIndex;
    this.tvStyle = tvStyle;
    this.tvTextColor = tvTextColor;
  }

  /**
   * Returns the same root that was passed to bind, narrowed to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is not attached and takes no layout params from a
   * parent.
   */
  @NonNull
  public static AlcActivityGarraTixBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlcActivityGarraTixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the root take layout params from parent and
    // leaves attaching to the step below.
    View root = inflater.inflate(R.layout.alc_activity_ling_qian, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be a ConstraintLayout that contains every listed id. A missing id raises
   * NullPointerException, and a root of another type raises ClassCastException at the final cast.
   */
  @NonNull
  public static AlcActivityGarraTixBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its id before the lookup, so when a lookup fails and breaks out of this
    // labelled block, id still holds the failing one for the message below.
    missingId: {
      id = R.id.btnSave;
      // ViewBindings.findChildViewById searches the descendants of rootView for the id and returns
      // null when none match; the result is cast to the declared type.
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      // Resource names here do not always follow the field names: iv_icon feeds ivIcon, as
      // ll_jieqian, tv_poe1 and the tv_qian ids do below. Renaming a view id in the layout
      // therefore means changing the matching R.id here.
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivShadow;
      ImageView ivShadow = ViewBindings.findChildViewById(rootView, id);
      if (ivShadow == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_jieqian;
      LinearLayout llJieqian = ViewBindings.findChildViewById(rootView, id);
      if (llJieqian == null) {
        break missingId;
      }

      id = R.id.llName;
      LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.llStyle;
      LinearLayout llStyle = ViewBindings.findChildViewById(rootView, id);
      if (llStyle == null) {
        break missingId;
      }

      id = R.id.rlBottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rlPreview;
      RelativeLayout rlPreview = ViewBindings.findChildViewById(rootView, id);
      if (rlPreview == null) {
        break missingId;
      }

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

      id = R.id.titleBar;
      AppThemeTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvBgColor;
      TextView tvBgColor = ViewBindings.findChildViewById(rootView, id);
      if (tvBgColor == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The tvName id is bound as an EditText, so the layout's view with this id must be an
      // EditText or a subclass.
      id = R.id.tvName;
      EditText tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_poe1;
      TextView tvPoe1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPoe1 == null) {
        break missingId;
      }

      id = R.id.tv_poe2;
      TextView tvPoe2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPoe2 == null) {
        break missingId;
      }

      id = R.id.tv_qian_0;
      TextView tvQian0 = ViewBindings.findChildViewById(rootView, id);
      if (tvQian0 == null) {
        break missingId;
      }

      id = R.id.tv_qian_1;
      TextView tvQian1 = ViewBindings.findChildViewById(rootView, id);
      if (tvQian1 == null) {
        break missingId;
      }

      id = R.id.tv_qian_2;
      TextView tvQian2 = ViewBindings.findChildViewById(rootView, id);
      if (tvQian2 == null) {
        break missingId;
      }

      id = R.id.tv_qian_3;
      TextView tvQian3 = ViewBindings.findChildViewById(rootView, id);
      if (tvQian3 == null) {
        break missingId;
      }

      id = R.id.tv_qian_index;
      TextView tvQianIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvQianIndex == null) {
        break missingId;
      }

      id = R.id.tvStyle;
      TextView tvStyle = ViewBindings.findChildViewById(rootView, id);
      if (tvStyle == null) {
        break missingId;
      }

      id = R.id.tvTextColor;
      TextView tvTextColor = ViewBindings.findChildViewById(rootView, id);
      if (tvTextColor == null) {
        break missingId;
      }

      // Reached only when all 27 lookups have succeeded; the root itself is cast, not looked up.
      return new AlcActivityGarraTixBinding((ConstraintLayout) rootView, btnSave, divider1,
          divider2, ivBg, ivIcon, ivShadow, llContent, llJieqian, llName, llStyle, rlBottom,
          rlPreview, rvBgColor, rvTextColor, titleBar, tvBgColor, tvContent, tvName, tvPoe1, tvPoe2,
          tvQian0, tvQian1, tvQian2, tvQian3, tvQianIndex, tvStyle, tvTextColor);
    }
    // The label and this local share the name missingId without clashing, because labels and
    // variables live in separate namespaces. getResourceName turns the stored int id into its full
    // resource name for the error text, and it throws Resources.NotFoundException if the id has no
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never get a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
