/*
 * Binds the views of the alc_fragment_yunshi layout to typed final fields, so callers can reach
 * them without their own lookups. Either inflate overload builds the view tree and passes its root
 * to bind. bind looks up each required child by id, in field order, and only then calls the
 * private constructor. If any child is missing, binding stops with a NullPointerException naming
 * that id, so a binding object always holds every view. The root must be a LinearLayout, and it is
 * stored twice: as the root and as vLlParentBox.
 */
package com.velviria.almanac.almanac.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.almanac.R;
import com.velviria.almanac.widget.CornerImageView;
import com.garnemex.textview.view.SuperTextView;

import oms.mmc.talvavan.fortunechart.widget.ProgressHorizontallAndNumberView;

public final class AlcFragmentYunshiBinding implements ViewBinding {
  /**
   * Top of the inflated tree and the value getRoot returns. The same object is also exposed as
   * vLlParentBox.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView alcCardYunshiAddImg;

  @NonNull
  public final TextView alcCardYunshiExplainText;

  @NonNull
  public final CornerImageView vCimgHead;

  @NonNull
  public final LinearLayout vLlContent;

  /**
   * This is not a child lookup. bind fills it with the root itself, cast to LinearLayout, so it is
   * the same object as getRoot().
   */
  @NonNull
  public final LinearLayout vLlParentBox;

  @NonNull
  public final NestedScrollView vNscrollContent;

  /**
   * The five progress fields share the type ProgressHorizontallAndNumberView. bind looks up each
   * one separately, so a single missing one fails the whole binding.
   */
  @NonNull
  public final ProgressHorizontallAndNumberView vProgressBusiness;

  @NonNull
  public final ProgressHorizontallAndNumberView vProgressComplex;

  @NonNull
  public final ProgressHorizontallAndNumberView vProgressEmotion;

  @NonNull
  public final ProgressHorizontallAndNumberView vProgressHealth;

  @NonNull
  public final ProgressHorizontallAndNumberView vProgressWealth;

  @NonNull
  public final SuperTextView vStvLuck;

  @NonNull
  public final TextView vTvBirthday;

  @NonNull
  public final TextView vTvBusinessScore;

  @NonNull
  public final TextView vTvCompleteContent;

  @NonNull
  public final TextView vTvCompleteScore;

  @NonNull
  public final TextView vTvCompleteTitle;

  @NonNull
  public final TextView vTvEmotionScore;

  @NonNull
  public final TextView vTvHealthScore;

  @NonNull
  public final TextView vTvName;

  @NonNull
  public final TextView vTvNegativeContent;

  @NonNull
  public final TextView vTvNegativeTitle;

  @NonNull
  public final LinearLayout vTvNoneContact;

  @NonNull
  public final TextView vTvPositiveContent;

  @NonNull
  public final TextView vTvPositiveTitle;

  @NonNull
  public final TextView vTvScoreDay;

  @NonNull
  public final TextView vTvWealthScore;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument is null. The
   * argument order in bind's final call must match this parameter list exactly.
   */
  private AlcFragmentYunshiBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView alcCardYunshiAddImg, @NonNull TextView alcCardYunshiExplainText,
      @NonNull CornerImageView vCimgHead, @NonNull LinearLayout vLlContent,
      @NonNull LinearLayout vLlParentBox, @NonNull NestedScrollView vNscrollContent,
      @NonNull ProgressHorizontallAndNumberView vProgressBusiness,
      @NonNull ProgressHorizontallAndNumberView vProgressComplex,
      @NonNull ProgressHorizontallAndNumberView vProgressEmotion,
      @NonNull ProgressHorizontallAndNumberView vProgressHealth,
      @NonNull ProgressHorizontallAndNumberView vProgressWealth, @NonNull SuperTextView vStvLuck,
      @NonNull TextView vTvBirthday, @NonNull TextView vTvBusinessScore,
      @NonNull TextView vTvCompleteContent, @NonNull TextView vTvCompleteScore,
      @NonNull TextView vTvCompleteTitle, @NonNull TextView vTvEmotionScore,
      @NonNull TextView vTvHealthScore, @NonNull TextView vTvName,
      @NonNull TextView vTvNegativeContent, @NonNull TextView vTvNegativeTitle,
      @NonNull LinearLayout vTvNoneContact, @NonNull TextView vTvPositiveContent,
      @NonNull TextView vTvPositiveTitle, @NonNull TextView vTvScoreDay,
      @NonNull TextView vTvWealthScore) {
    this.rootView = rootView;
    this.alcCardYunshiAddImg = alcCardYunshiAddImg;
    this.alcCardYunshiExplainText = alcCardYunshiExplainText;
    this.vCimgHead = vCimgHead;
    this.vLlContent = vLlContent;
    this.vLlParentBox = vLlParentBox;
    this.vNscrollContent = vNscrollContent;
    this.vProgressBusiness = vProgressBusiness;
    this.vProgressComplex = vProgressComplex;
    this.vProgressEmotion = vProgressEmotion;
    this.vProgressHealth = vProgressHealth;
    this.vProgressWealth = vProgressWealth;
    this.vStvLuck = vStvLuck;
    this.vTvBirthday = vTvBirthday;
    this.vTvBusinessScore = vTvBusinessScore;
    this.vTvCompleteContent = vTvCompleteContent;
    this.vTvCompleteScore = vTvCompleteScore;
    this.vTvCompleteTitle = vTvCompleteTitle;
    this.vTvEmotionScore = vTvEmotionScore;
    this.vTvHealthScore = vTvHealthScore;
    this.vTvName = vTvName;
    this.vTvNegativeContent = vTvNegativeContent;
    this.vTvNegativeTitle = vTvNegativeTitle;
    this.vTvNoneContact = vTvNoneContact;
    this.vTvPositiveContent = vTvPositiveContent;
    this.vTvPositiveTitle = vTvPositiveTitle;
    this.vTvScoreDay = vTvScoreDay;
    this.vTvWealthScore = vTvWealthScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere. The caller has to add it.
   */
  @NonNull
  public static AlcFragmentYunshiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlcFragmentYunshiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent without adding it. The add happens below only when requested, so the view is never
    // added twice.
    View root = inflater.inflate(R.layout.alc_fragment_yunshi, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a failed lookup throws with the root already added to parent.
    return bind(root);
  }

  /**
   * Checks that every required child exists under rootView and wraps them in a binding. rootView
   * must be a LinearLayout or the casts throw ClassCastException. For example, if vTvName is
   * absent, the eighteen lookups before it succeed, the break leaves id holding vTvName's id, and
   * the exception names that resource.
   */
  @NonNull
  public static AlcFragmentYunshiBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block. That skips the constructor and falls
    // through to the throw below, with id still set to the failing lookup's value.
    missingId: {
      id = R.ViewIds.alc_card_yunshi_add_img;
      // findChildViewById searches below the root, not the root itself. It returns null when
      // nothing matches, which is why each result is checked before moving on.
      ImageView alcCardYunshiAddImg = ViewBindings.findChildViewById(rootView, id);
      if (alcCardYunshiAddImg == null) {
        break missingId;
      }

      id = R.ViewIds.alc_card_yunshi_explain_text;
      TextView alcCardYunshiExplainText = ViewBindings.findChildViewById(rootView, id);
      if (alcCardYunshiExplainText == null) {
        break missingId;
      }

      id = R.ViewIds.vCimgHead;
      // The result is cast to the declared type on assignment. If the layout gives this id a view
      // of another class, this line throws ClassCastException instead of the missing-view
      // exception.
      CornerImageView vCimgHead = ViewBindings.findChildViewById(rootView, id);
      if (vCimgHead == null) {
        break missingId;
      }

      id = R.ViewIds.vLlContent;
      LinearLayout vLlContent = ViewBindings.findChildViewById(rootView, id);
      if (vLlContent == null) {
        break missingId;
      }

      // The root is not found by id; it is cast here and later passed as vLlParentBox. This cast
      // runs after the first four lookups, so a root with a missing earlier child reports that id
      // before the cast is ever reached.
      LinearLayout rootView_ = (LinearLayout) rootView;
      id = R.ViewIds.vNscrollContent;
      NestedScrollView vNscrollContent = ViewBindings.findChildViewById(rootView, id);
      if (vNscrollContent == null) {
        break missingId;
      }

      id = R.ViewIds.vProgressBusiness;
      ProgressHorizontallAndNumberView vProgressBusiness = ViewBindings.findChildViewById(rootView, id);
      if (vProgressBusiness == null) {
        break missingId;
      }

      id = R.ViewIds.vProgressComplex;
      ProgressHorizontallAndNumberView vProgressComplex = ViewBindings.findChildViewById(rootView, id);
      if (vProgressComplex == null) {
        break missingId;
      }

      id = R.ViewIds.vProgressEmotion;
      ProgressHorizontallAndNumberView vProgressEmotion = ViewBindings.findChildViewById(rootView, id);
      if (vProgressEmotion == null) {
        break missingId;
      }

      id = R.ViewIds.vProgressHealth;
      ProgressHorizontallAndNumberView vProgressHealth = ViewBindings.findChildViewById(rootView, id);
      if (vProgressHealth == null) {
        break missingId;
      }

      id = R.ViewIds.vProgressWealth;
      ProgressHorizontallAndNumberView vProgressWealth = ViewBindings.findChildViewById(rootView, id);
      if (vProgressWealth == null) {
        break missingId;
      }

      id = R.ViewIds.vStvLuck;
      SuperTextView vStvLuck = ViewBindings.findChildViewById(rootView, id);
      if (vStvLuck == null) {
        break missingId;
      }

      id = R.ViewIds.vTvBirthday;
      TextView vTvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (vTvBirthday == null) {
        break missingId;
      }

      id = R.ViewIds.vTvBusinessScore;
      TextView vTvBusinessScore = ViewBindings.findChildViewById(rootView, id);
      if (vTvBusinessScore == null) {
        break missingId;
      }

      id = R.ViewIds.vTvCompleteContent;
      TextView vTvCompleteContent = ViewBindings.findChildViewById(rootView, id);
      if (vTvCompleteContent == null) {
        break missingId;
      }

      id = R.ViewIds.vTvCompleteScore;
      TextView vTvCompleteScore = ViewBindings.findChildViewById(rootView, id);
      if (vTvCompleteScore == null) {
        break missingId;
      }

      id = R.ViewIds.vTvCompleteTitle;
      TextView vTvCompleteTitle = ViewBindings.findChildViewById(rootView, id);
      if (vTvCompleteTitle == null) {
        break missingId;
      }

      id = R.ViewIds.vTvEmotionScore;
      TextView vTvEmotionScore = ViewBindings.findChildViewById(rootView, id);
      if (vTvEmotionScore == null) {
        break missingId;
      }

      id = R.ViewIds.vTvHealthScore;
      TextView vTvHealthScore = ViewBindings.findChildViewById(rootView, id);
      if (vTvHealthScore == null) {
        break missingId;
      }

      id = R.ViewIds.vTvName;
      TextView vTvName = ViewBindings.findChildViewById(rootView, id);
      if (vTvName == null) {
        break missingId;
      }

      id = R.ViewIds.vTvNegativeContent;
      TextView vTvNegativeContent = ViewBindings.findChildViewById(rootView, id);
      if (vTvNegativeContent == null) {
        break missingId;
      }

      id = R.ViewIds.vTvNegativeTitle;
      TextView vTvNegativeTitle = ViewBindings.findChildViewById(rootView, id);
      if (vTvNegativeTitle == null) {
        break missingId;
      }

      id = R.ViewIds.vTvNoneContact;
      // Bound as a LinearLayout to match its field type. Changing this view's class in the layout
      // means changing this local and the field together.
      LinearLayout vTvNoneContact = ViewBindings.findChildViewById(rootView, id);
      if (vTvNoneContact == null) {
        break missingId;
      }

      id = R.ViewIds.vTvPositiveContent;
      TextView vTvPositiveContent = ViewBindings.findChildViewById(rootView, id);
      if (vTvPositiveContent == null) {
        break missingId;
      }

      id = R.ViewIds.vTvPositiveTitle;
      TextView vTvPositiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (vTvPositiveTitle == null) {
        break missingId;
      }

      id = R.ViewIds.vTvScoreDay;
      TextView vTvScoreDay = ViewBindings.findChildViewById(rootView, id);
      if (vTvScoreDay == null) {
        break missingId;
      }

      id = R.ViewIds.vTvWealthScore;
      TextView vTvWealthScore = ViewBindings.findChildViewById(rootView, id);
      if (vTvWealthScore == null) {
        break missingId;
      }

      // The root is cast a second time here for the rootView field, so rootView and vLlParentBox
      // refer to one object.
      return new AlcFragmentYunshiBinding((LinearLayout) rootView, alcCardYunshiAddImg,
          alcCardYunshiExplainText, vCimgHead, vLlContent, rootView_, vNscrollContent,
          vProgressBusiness, vProgressComplex, vProgressEmotion, vProgressHealth, vProgressWealth,
          vStvLuck, vTvBirthday, vTvBusinessScore, vTvCompleteContent, vTvCompleteScore,
          vTvCompleteTitle, vTvEmotionScore, vTvHealthScore, vTvName, vTvNegativeContent,
          vTvNegativeTitle, vTvNoneContact, vTvPositiveContent, vTvPositiveTitle, vTvScoreDay,
          vTvWealthScore);
    }
    // getResourceName turns the failing id into its full package:type/name form for the message.
    // It throws Resources.NotFoundException if the id has no name in the resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
