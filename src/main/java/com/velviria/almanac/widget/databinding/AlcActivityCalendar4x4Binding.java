/*
 * Holds typed references to the views of the alc_activity_calendar_4x4 layout, so callers reach
 * them without repeated lookups. The inflate overloads build the view tree from the layout
 * resource and hand its root to bind. bind resolves each required child by id, wraps the rlPreview
 * subtree in an AlcLayoutCalendar4x4Binding, and passes all of them to the private constructor.
 * Fields are final and assigned once, and any absent view makes bind throw rather than return an
 * incomplete object.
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
import com.velviria.almanac.widget.R.ViewIds;

public final class AlcActivityCalendar4x4Binding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; its type matches the ConstraintLayout cast that
   * bind performs on the root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final RelativeLayout rlBottom;

  /**
   * A nested binding for the 4x4 preview subtree, not a plain view; the preview's inner views are
   * reached through this object's fields.
   */
  @NonNull
  public final AlcLayoutCalendar4x4Binding rlPreview;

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

  @NonNull
  public final EditText tvName;

  @NonNull
  public final TextView tvTextColor;

  @NonNull
  public final TextView tvTitleBgColor;

  @NonNull
  public final TextView tvTitleTextColor;

  /**
   * Private, so the only way to get an instance is bind, which has already null-checked every
   * argument.
   */
  private AlcActivityCalendar4x4Binding(@NonNull ConstraintLayout rootView, @NonNull Button btnSave,
      @NonNull LinearLayout llName, @NonNull RelativeLayout rlBottom,
      @NonNull AlcLayoutCalendar4x4Binding rlPreview, @NonNull RecyclerView rvBgColor,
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
    return rootView;
  }

  /**
   * Without a parent, the root gets no container layout params and stays unattached.
   */
  @NonNull
  public static AlcActivityCalendar4x4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Giving parent to the inflater yields correct layout params for the root, and false keeps it
   * unattached; addView attaches only when attachToParent is true, so that case needs a non-null
   * parent.
   */
  @NonNull
  public static AlcActivityCalendar4x4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alc_activity_calendar_4x4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Performs the lookups in a fixed order and quits at the first missing view. Because id is
   * overwritten before each lookup, after a break it identifies the failing view. For example, if
   * sbAlpha is absent, every earlier lookup succeeded and the message names ViewIds.sbAlpha.
   */
  @NonNull
  public static AlcActivityCalendar4x4Binding bind(@NonNull View rootView) {
    int id;
    // Each break jumps past the return to the one shared error path.
    missingId: {
      id = ViewIds.btnSave;
      // The cast to the declared type is implicit, so a view of another class under this id throws
      // ClassCastException instead of returning null.
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = ViewIds.llName;
      LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = ViewIds.rlBottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = ViewIds.rlPreview;
      View rlPreview = ViewBindings.findChildViewById(rootView, id);
      if (rlPreview == null) {
        break missingId;
      }
      // Bound immediately after the preview root is found, so a failure inside the nested bind
      // shows up before the later lookups run.
      AlcLayoutCalendar4x4Binding binding_rlPreview = AlcLayoutCalendar4x4Binding.bind(rlPreview);

      id = ViewIds.rvBgColor;
      RecyclerView rvBgColor = ViewBindings.findChildViewById(rootView, id);
      if (rvBgColor == null) {
        break missingId;
      }

      id = ViewIds.rvTextColor;
      RecyclerView rvTextColor = ViewBindings.findChildViewById(rootView, id);
      if (rvTextColor == null) {
        break missingId;
      }

      id = ViewIds.rvTitleBgColor;
      RecyclerView rvTitleBgColor = ViewBindings.findChildViewById(rootView, id);
      if (rvTitleBgColor == null) {
        break missingId;
      }

      id = ViewIds.rvTitleTextColor;
      RecyclerView rvTitleTextColor = ViewBindings.findChildViewById(rootView, id);
      if (rvTitleTextColor == null) {
        break missingId;
      }

      id = ViewIds.sbAlpha;
      SeekBar sbAlpha = ViewBindings.findChildViewById(rootView, id);
      if (sbAlpha == null) {
        break missingId;
      }

      id = ViewIds.titleBar;
      AppThemeTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = ViewIds.tvAlpha;
      TextView tvAlpha = ViewBindings.findChildViewById(rootView, id);
      if (tvAlpha == null) {
        break missingId;
      }

      id = ViewIds.tvAlphaValue;
      TextView tvAlphaValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAlphaValue == null) {
        break missingId;
      }

      id = ViewIds.tvBgColor;
      TextView tvBgColor = ViewBindings.findChildViewById(rootView, id);
      if (tvBgColor == null) {
        break missingId;
      }

      id = ViewIds.tvName;
      EditText tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = ViewIds.tvTextColor;
      TextView tvTextColor = ViewBindings.findChildViewById(rootView, id);
      if (tvTextColor == null) {
        break missingId;
      }

      id = ViewIds.tvTitleBgColor;
      TextView tvTitleBgColor = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBgColor == null) {
        break missingId;
      }

      id = ViewIds.tvTitleTextColor;
      TextView tvTitleTextColor = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTextColor == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the root must be a ConstraintLayout for this cast
      // to work.
      return new AlcActivityCalendar4x4Binding((ConstraintLayout) rootView, btnSave, llName,
          rlBottom, binding_rlPreview, rvBgColor, rvTextColor, rvTitleBgColor, rvTitleTextColor,
          sbAlpha, titleBar, tvAlpha, tvAlphaValue, tvBgColor, tvName, tvTextColor, tvTitleBgColor,
          tvTitleTextColor);
    }
    // Resolves the numeric id to its resource name for a readable exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
