/*
 * Gives typed access to the alc_yiji_dialog_layout view tree: a LinearLayout root plus ten
 * children of several view types. The inflate overloads create the tree and pass the root to bind.
 * bind looks up all ten children by id in a fixed order and constructs the instance only when
 * every one is found. A missing id aborts the whole bind with an exception naming the first absent
 * id. Callers get either a fully populated instance or an exception, never a partly filled one.
 */
package com.velviria.almanac.almanac.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.almanac.R;

public final class AlcYijiDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as plain View, so any view class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View alcAnalysisBottomLine;

  @NonNull
  public final ScrollView alcAnalysisDialogContentLayout;

  @NonNull
  public final LinearLayout alcAnalysisDialogTitleLayout;

  @NonNull
  public final ImageView alcAnalysisDialogTitleShare;

  @NonNull
  public final LinearLayout alcYijiDialogTuijianLl;

  @NonNull
  public final TextView alcYijiDialogTuijianTv;

  @NonNull
  public final TextView dialogAnalysisText;

  /**
   * Found by its own id lookup in bind, not taken from the root, which is held separately in
   * rootView.
   */
  @NonNull
  public final LinearLayout dialogContainer;

  @NonNull
  public final TextView dialogTitleText;

  @NonNull
  public final TextView dialogTitleZeriText;

  private AlcYijiDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull View alcAnalysisBottomLine, @NonNull ScrollView alcAnalysisDialogContentLayout,
      @NonNull LinearLayout alcAnalysisDialogTitleLayout,
      @NonNull ImageView alcAnalysisDialogTitleShare, @NonNull LinearLayout alcYijiDialogTuijianLl,
      @NonNull TextView alcYijiDialogTuijianTv, @NonNull TextView dialogAnalysisText,
      @NonNull LinearLayout dialogContainer, @NonNull TextView dialogTitleText,
      @NonNull TextView dialogTitleZeriText) {
    this.rootView = rootView;
    this.alcAnalysisBottomLine = alcAnalysisBottomLine;
    this.alcAnalysisDialogContentLayout = alcAnalysisDialogContentLayout;
    this.alcAnalysisDialogTitleLayout = alcAnalysisDialogTitleLayout;
    this.alcAnalysisDialogTitleShare = alcAnalysisDialogTitleShare;
    this.alcYijiDialogTuijianLl = alcYijiDialogTuijianLl;
    this.alcYijiDialogTuijianTv = alcYijiDialogTuijianTv;
    this.dialogAnalysisText = dialogAnalysisText;
    this.dialogContainer = dialogContainer;
    this.dialogTitleText = dialogTitleText;
    this.dialogTitleZeriText = dialogTitleZeriText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlcYijiDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params for the root and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlcYijiDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns this layout's root, which bind needs.
    // parent only contributes layout params.
    View root = inflater.inflate(R.layout.alc_yiji_dialog_layout, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlcYijiDialogLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // Each step first stores the id and then looks it up, so at any break id names the view that
      // failed. Ten lookups follow, in field declaration order.
      id = R.id.alc_analysis_bottom_line;
      View alcAnalysisBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (alcAnalysisBottomLine == null) {
        break missingId;
      }

      // The ScrollView and the title LinearLayout are each looked up by id against rootView like
      // every other child, so the tree's nesting does not change the lookup.
      id = R.id.alc_analysis_dialog_content_layout;
      ScrollView alcAnalysisDialogContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (alcAnalysisDialogContentLayout == null) {
        break missingId;
      }

      id = R.id.alc_analysis_dialog_title_layout;
      LinearLayout alcAnalysisDialogTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (alcAnalysisDialogTitleLayout == null) {
        break missingId;
      }

      id = R.id.alc_analysis_dialog_title_share;
      ImageView alcAnalysisDialogTitleShare = ViewBindings.findChildViewById(rootView, id);
      if (alcAnalysisDialogTitleShare == null) {
        break missingId;
      }

      // Both ids starting with alc_yiji_dialog_tuijian are required. Their absence aborts the bind
      // just like any other missing view.
      id = R.id.alc_yiji_dialog_tuijian_ll;
      LinearLayout alcYijiDialogTuijianLl = ViewBindings.findChildViewById(rootView, id);
      if (alcYijiDialogTuijianLl == null) {
        break missingId;
      }

      id = R.id.alc_yiji_dialog_tuijian_tv;
      TextView alcYijiDialogTuijianTv = ViewBindings.findChildViewById(rootView, id);
      if (alcYijiDialogTuijianTv == null) {
        break missingId;
      }

      id = R.id.dialog_analysis_text;
      TextView dialogAnalysisText = ViewBindings.findChildViewById(rootView, id);
      if (dialogAnalysisText == null) {
        break missingId;
      }

      id = R.id.dialog_container;
      LinearLayout dialogContainer = ViewBindings.findChildViewById(rootView, id);
      if (dialogContainer == null) {
        break missingId;
      }

      id = R.id.dialog_title_text;
      TextView dialogTitleText = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitleText == null) {
        break missingId;
      }

      // The last lookup is reached only if the nine before it succeeded.
      id = R.id.dialog_title_zeri_text;
      TextView dialogTitleZeriText = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitleZeriText == null) {
        break missingId;
      }

      // All ten children are present. The cast needs the layout root to be a LinearLayout and
      // throws ClassCastException otherwise.
      return new AlcYijiDialogLayoutBinding((LinearLayout) rootView, alcAnalysisBottomLine,
          alcAnalysisDialogContentLayout, alcAnalysisDialogTitleLayout, alcAnalysisDialogTitleShare,
          alcYijiDialogTuijianLl, alcYijiDialogTuijianTv, dialogAnalysisText, dialogContainer,
          dialogTitleText, dialogTitleZeriText);
    }
    // For example, if dialog_container and dialog_title_text are both missing, the break at
    // dialog_container leaves id set to R.id.dialog_container. Only that resource name appears in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals the missing view with a NullPointerException whose message ends in the resource
    // name. No partly built binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
