/*
 * Binds the alc_activity_wood_fish layout, rooted at a ConstraintLayout, to twenty-one typed child
 * views: a Button, two EditTexts, three ImageViews, three LinearLayouts, two RelativeLayouts,
 * three RecyclerViews, an AppThemeTitleBar and six TextViews. inflate creates the view tree and
 * passes its root to bind. bind resolves each child by id one after another. It either returns a
 * fully populated holder or throws a NullPointerException carrying the name of the first id it
 * could not find. Fields are final and set once in the private constructor.
 */
package com.velviria.almanac.widget.databinding;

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

import com.velviria.almanac.widget.AppThemeTitleBar;
import com.velviria.almanac.widget.R;

public final class AlcActivityWoodFishBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText etTips;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivReset;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final LinearLayout llStyle;

  @NonNull
  public final LinearLayout llStyleTitle;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RelativeLayout rlPreview;

  @NonNull
  public final RecyclerView rvBgColor;

  @NonNull
  public final RecyclerView rvSound;

  @NonNull
  public final RecyclerView rvTextColor;

  @NonNull
  public final AppThemeTitleBar titleBar;

  @NonNull
  public final TextView tvBgColor;

  @NonNull
  public final TextView tvCount;

  /**
   * Typed EditText, like etTips, while tvTips and the other tv fields are TextViews; code that
   * reads or edits its text must treat it as an input field.
   */
  @NonNull
  public final EditText tvName;

  @NonNull
  public final TextView tvSound;

  @NonNull
  public final TextView tvStyle;

  @NonNull
  public final TextView tvTextColor;

  @NonNull
  public final TextView tvTips;

  /**
   * Parameter order mirrors the field list, and bind must pass the views in this same order.
   * Several parameters share a type, so a swap would still compile.
   */
  private AlcActivityWoodFishBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSave,
      @NonNull EditText etTips, @NonNull ImageView ivBg, @NonNull ImageView ivIcon,
      @NonNull ImageView ivReset, @NonNull LinearLayout llName, @NonNull LinearLayout llStyle,
      @NonNull LinearLayout llStyleTitle, @NonNull RelativeLayout rlBottom,
      @NonNull RelativeLayout rlPreview, @NonNull RecyclerView rvBgColor,
      @NonNull RecyclerView rvSound, @NonNull RecyclerView rvTextColor,
      @NonNull AppThemeTitleBar titleBar, @NonNull TextView tvBgColor, @NonNull TextView tvCount,
      @NonNull EditText tvName, @NonNull TextView tvSound, @NonNull TextView tvStyle,
      @NonNull TextView tvTextColor, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.etTips = etTips;
    this.ivBg = ivBg;
    this.ivIcon = ivIcon;
    this.ivReset = ivReset;
    this.llName = llName;
    this.llStyle = llStyle;
    this.llStyleTitle = llStyleTitle;
    this.rlBottom = rlBottom;
    this.rlPreview = rlPreview;
    this.rvBgColor = rvBgColor;
    this.rvSound = rvSound;
    this.rvTextColor = rvTextColor;
    this.titleBar = titleBar;
    this.tvBgColor = tvBgColor;
    this.tvCount = tvCount;
    this.tvName = tvName;
    this.tvSound = tvSound;
    this.tvStyle = tvStyle;
    this.tvTextColor = tvTextColor;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlcActivityWoodFishBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for no parent: the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlcActivityWoodFishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in the inflate call, so the root is added at most once, by the
    // explicit addView. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.alc_activity_wood_fish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlcActivityWoodFishBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before the lookup. A null result breaks out of this block and leaves
    // id at the missing view's id for the error below.
    missingId: {
      id = R.ViewIds.btnSave;
      // findChildViewById is generic, so the declared local type is the type the found view must
      // have. A view of another type throws ClassCastException at this assignment rather than a
      // missing-view error.
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.ViewIds.etTips;
      EditText etTips = ViewBindings.findChildViewById(rootView, id);
      if (etTips == null) {
        break missingId;
      }

      id = R.ViewIds.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      // This lookup uses the id iv_icon while the field is ivIcon. The field name and the layout
      // id are separate, so renaming one does not rename the other.
      id = R.ViewIds.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.ViewIds.ivReset;
      ImageView ivReset = ViewBindings.findChildViewById(rootView, id);
      if (ivReset == null) {
        break missingId;
      }

      id = R.ViewIds.llName;
      LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = R.ViewIds.llStyle;
      LinearLayout llStyle = ViewBindings.findChildViewById(rootView, id);
      if (llStyle == null) {
        break missingId;
      }

      id = R.ViewIds.llStyleTitle;
      LinearLayout llStyleTitle = ViewBindings.findChildViewById(rootView, id);
      if (llStyleTitle == null) {
        break missingId;
      }

      id = R.ViewIds.rlBottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.ViewIds.rlPreview;
      RelativeLayout rlPreview = ViewBindings.findChildViewById(rootView, id);
      if (rlPreview == null) {
        break missingId;
      }

      id = R.ViewIds.rvBgColor;
      RecyclerView rvBgColor = ViewBindings.findChildViewById(rootView, id);
      if (rvBgColor == null) {
        break missingId;
      }

      id = R.ViewIds.rvSound;
      RecyclerView rvSound = ViewBindings.findChildViewById(rootView, id);
      if (rvSound == null) {
        break missingId;
      }

      id = R.ViewIds.rvTextColor;
      RecyclerView rvTextColor = ViewBindings.findChildViewById(rootView, id);
      if (rvTextColor == null) {
        break missingId;
      }

      id = R.ViewIds.titleBar;
      AppThemeTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.ViewIds.tvBgColor;
      TextView tvBgColor = ViewBindings.findChildViewById(rootView, id);
      if (tvBgColor == null) {
        break missingId;
      }

      // Same as ivIcon: tvCount reads the id tv_count, and tvTips below reads tv_tips.
      id = R.ViewIds.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.ViewIds.tvName;
      EditText tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.ViewIds.tvSound;
      TextView tvSound = ViewBindings.findChildViewById(rootView, id);
      if (tvSound == null) {
        break missingId;
      }

      id = R.ViewIds.tvStyle;
      TextView tvStyle = ViewBindings.findChildViewById(rootView, id);
      if (tvStyle == null) {
        break missingId;
      }

      id = R.ViewIds.tvTextColor;
      TextView tvTextColor = ViewBindings.findChildViewById(rootView, id);
      if (tvTextColor == null) {
        break missingId;
      }

      id = R.ViewIds.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // Only reached after all twenty-one lookups succeed. The root must be a ConstraintLayout or
      // this cast throws ClassCastException.
      return new AlcActivityWoodFishBinding((ConstraintLayout) rootView, btnSave, etTips, ivBg,
          ivIcon, ivReset, llName, llStyle, llStyleTitle, rlBottom, rlPreview, rvBgColor, rvSound,
          rvTextColor, titleBar, tvBgColor, tvCount, tvName, tvSound, tvStyle, tvTextColor, tvTips);
    }
    // getResourceName yields the package-qualified name of the id, so the message names the exact
    // missing view, for example one ending in id/tv_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
