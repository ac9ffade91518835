/*
 * Binds the garratix_activity_jieqian layout, a FitRelativeLayout holding a RecyclerView, an
 * AppCompatEditText and several image, text and layout views, to typed fields. Every inflate path
 * goes through bind, which checks the nine ids in declaration order. It either builds the binding
 * or throws for the first absent id. Unlike clContainer in the activity binding, no field here
 * aliases the root.
 */
package oms.mmc.almanac.gm.garratix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.widget.AppThemeTitleBar;

import oms.mmc.almanac.gm.garratix.R;
import oms.mmc.almanac.gm.garratix.view.FitRelativeLayout;

/**
 * Binding for R.layout.garratix_activity_jieqian; its root must be a FitRelativeLayout, and all
 * nine child views are required.
 */
public final class GarratixActivityJieqianBinding implements ViewBinding {
  @NonNull
  private final FitRelativeLayout rootView;

  /**
   * Typed TextView, so the binding offers no Button-specific API for it.
   */
  @NonNull
  public final TextView btnSend;

  @NonNull
  public final ConstraintLayout clTip;

  @NonNull
  public final AppCompatEditText etText;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final ConstraintLayout llBottom;

  @NonNull
  public final RecyclerView rvConversation;

  @NonNull
  public final AppThemeTitleBar titleBar;

  @NonNull
  public final TextView tvTips;

  /**
   * Typed ImageView, not TextView, so text setters are not available through this field.
   */
  @NonNull
  public final ImageView tvUnlock;

  private GarratixActivityJieqianBinding(@NonNull FitRelativeLayout rootView,
      @NonNull TextView btnSend, @NonNull ConstraintLayout clTip, @NonNull AppCompatEditText etText,
      @NonNull AppCompatImageView ivClose, @NonNull ConstraintLayout llBottom,
      @NonNull RecyclerView rvConversation, @NonNull AppThemeTitleBar titleBar,
      @NonNull TextView tvTips, @NonNull ImageView tvUnlock) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.clTip = clTip;
    this.etText = etText;
    this.ivClose = ivClose;
    this.llBottom = llBottom;
    this.rvConversation = rvConversation;
    this.titleBar = titleBar;
    this.tvTips = tvTips;
    this.tvUnlock = tvUnlock;
  }

  @Override
  @NonNull
  public FitRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GarratixActivityJieqianBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GarratixActivityJieqianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the layout params here; attachment is done separately
    // below.
    View root = inflater.inflate(R.layout.garratix_activity_jieqian, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GarratixActivityJieqianBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the failing view, so the
    // throw below reports it. The order here decides which id is reported when several are absent.
    missingId: {
      id = R.ViewIds.btnSend;
      // A view found under this id but of a different class fails with ClassCastException rather
      // than being reported as missing.
      TextView btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.ViewIds.clTip;
      ConstraintLayout clTip = ViewBindings.findChildViewById(rootView, id);
      if (clTip == null) {
        break missingId;
      }

      id = R.ViewIds.etText;
      AppCompatEditText etText = ViewBindings.findChildViewById(rootView, id);
      if (etText == null) {
        break missingId;
      }

      id = R.ViewIds.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.ViewIds.llBottom;
      ConstraintLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.ViewIds.rvConversation;
      RecyclerView rvConversation = ViewBindings.findChildViewById(rootView, id);
      if (rvConversation == null) {
        break missingId;
      }

      id = R.ViewIds.titleBar;
      AppThemeTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.ViewIds.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.ViewIds.tvUnlock;
      ImageView tvUnlock = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlock == null) {
        break missingId;
      }

      // The root cast happens only after all nine children are found, so a root of the wrong type
      // surfaces as ClassCastException and only when every child exists.
      return new GarratixActivityJieqianBinding((FitRelativeLayout) rootView, btnSend, clTip, etText,
          ivClose, llBottom, rvConversation, titleBar, tvTips, tvUnlock);
    }
    // Resolves the id to its resource name for the message, for instance package:id/tvUnlock when
    // only the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
