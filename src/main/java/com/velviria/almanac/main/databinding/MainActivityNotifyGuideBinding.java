/*
 * Binds the views of the main_activity_notify_guide layout to typed final fields that callers use
 * in place of findViewById. The usual path is inflate, which builds the layout, optionally adds it
 * to a parent and then calls bind; bind can also wrap a tree built elsewhere. bind finds sixteen
 * views by id in field order, casts each one and passes them with the root to the private
 * constructor, with the root also filling clRoot. The first lookup that returns null ends the
 * search, and bind throws a NullPointerException naming that view's resource instead of returning
 * a binding with gaps.
 */
package com.velviria.almanac.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.main.R;
import com.velviria.almanac.widget.CornerImageView;

public final class MainActivityNotifyGuideBinding implements ViewBinding {
  /**
   * The inflated root; it is also stored as clRoot and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ConstraintLayout clList;

  /**
   * Filled from the root itself rather than by an id lookup, so it is the same view as getRoot().
   */
  @NonNull
  public final ConstraintLayout clRoot;

  /**
   * Declared as plain View, so whatever class the layout uses under this id is accepted without a
   * cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final CornerImageView ivIcon;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final LinearLayout llName;

  /**
   * Only the reference is held here; this class sets no adapter or layout manager on the list.
   */
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SwitchCompat scFestival;

  @NonNull
  public final SwitchCompat scGongFeng;

  @NonNull
  public final SwitchCompat scHuangli;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvChoose;

  @NonNull
  public final TextView tvFestival;

  @NonNull
  public final TextView tvGongFeng;

  @NonNull
  public final TextView tvHuangli;

  @NonNull
  public final TextView tvWelcome;

  /**
   * Reached only from bind once every view is known to be non-null, which is why each field can
   * carry NonNull.
   */
  private MainActivityNotifyGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnConfirm, @NonNull ConstraintLayout clList, @NonNull ConstraintLayout clRoot,
      @NonNull View divider, @NonNull CornerImageView ivIcon, @NonNull ImageView ivTopBg,
      @NonNull LinearLayout llName, @NonNull RecyclerView rvList, @NonNull SwitchCompat scFestival,
      @NonNull SwitchCompat scGongFeng, @NonNull SwitchCompat scHuangli, @NonNull TextView tvAppName,
      @NonNull TextView tvChoose, @NonNull TextView tvFestival, @NonNull TextView tvGongFeng,
      @NonNull TextView tvHuangli, @NonNull TextView tvWelcome) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.clList = clList;
    this.clRoot = clRoot;
    this.divider = divider;
    this.ivIcon = ivIcon;
    this.ivTopBg = ivTopBg;
    this.llName = llName;
    this.rvList = rvList;
    this.scFestival = scFestival;
    this.scGongFeng = scGongFeng;
    this.scHuangli = scHuangli;
    this.tvAppName = tvAppName;
    this.tvChoose = tvChoose;
    this.tvFestival = tvFestival;
    this.tvGongFeng = tvGongFeng;
    this.tvHuangli = tvHuangli;
    this.tvWelcome = tvWelcome;
  }

  /**
   * Gives generic ViewBinding code the top-level ConstraintLayout, the view to attach to a window
   * or parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without any container, so the root has no layout parameters from a parent yet.
   */
  @NonNull
  public static MainActivityNotifyGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is never asked to attach; parent only shapes the root's layout parameters, and
   * the root is added by hand when attachToParent is true, which then requires a non-null parent
   * or addView throws.
   */
  @NonNull
  public static MainActivityNotifyGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_activity_notify_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityNotifyGuideBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view in `id`.
    int id;
    missingId: {
      // Every lookup first writes its id, so after a break id names the absent view; for example,
      // if btnConfirm and clList are found but divider is not, id is R.ViewIds.divider when the
      // exception is built.
      id = R.ViewIds.btnConfirm;
      Button btnConfirm = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.ViewIds.clList;
      ConstraintLayout clList = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clList == null) {
        break missingId;
      }

      // No search and no id update here: the root is already in hand, so this step cannot trigger
      // a break.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.ViewIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.ViewIds.ivIcon;
      CornerImageView ivIcon = (CornerImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.ViewIds.ivTopBg;
      ImageView ivTopBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.ViewIds.llName;
      LinearLayout llName = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = R.ViewIds.rvList;
      RecyclerView rvList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.ViewIds.scFestival;
      // The three switches are looked up in the same way as the text views; this class reads and
      // sets none of their states.
      SwitchCompat scFestival = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (scFestival == null) {
        break missingId;
      }

      id = R.ViewIds.scGongFeng;
      SwitchCompat scGongFeng = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (scGongFeng == null) {
        break missingId;
      }

      id = R.ViewIds.scHuangli;
      SwitchCompat scHuangli = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (scHuangli == null) {
        break missingId;
      }

      id = R.ViewIds.tvAppName;
      TextView tvAppName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.ViewIds.tvChoose;
      TextView tvChoose = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvChoose == null) {
        break missingId;
      }

      id = R.ViewIds.tvFestival;
      TextView tvFestival = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFestival == null) {
        break missingId;
      }

      id = R.ViewIds.tvGongFeng;
      TextView tvGongFeng = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGongFeng == null) {
        break missingId;
      }

      id = R.ViewIds.tvHuangli;
      TextView tvHuangli = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHuangli == null) {
        break missingId;
      }

      id = R.ViewIds.tvWelcome;
      TextView tvWelcome = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWelcome == null) {
        break missingId;
      }

      // All sixteen lookups succeeded; the root is passed both as rootView and as clRoot.
      return new MainActivityNotifyGuideBinding((ConstraintLayout) rootView, btnConfirm, clList,
          clRoot, divider, ivIcon, ivTopBg, llName, rvList, scFestival, scGongFeng, scHuangli,
          tvAppName, tvChoose, tvFestival, tvGongFeng, tvHuangli, tvWelcome);
    }
    // Runs only after a break; getResourceName converts the saved id into its package:type/entry
    // name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
