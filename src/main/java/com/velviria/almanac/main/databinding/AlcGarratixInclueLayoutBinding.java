/*
 * Wraps the views of the alc_garratix_inclue_layout resource so callers reach each child through a
 * final field instead of looking it up again. Both inflate methods inflate the layout and hand its
 * root to bind. bind finds every child in a fixed order and stops at the first one that is absent.
 * Only when all are found does it call the private constructor, so a binding stays tied to the one
 * view tree it was built from.
 */
package com.velviria.almanac.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.main.R;

/**
 * Binds the garratix include: a ConstraintLayout root with a clickable content area, title row,
 * four poem lines, a tip and a more label; all eleven children are required.
 */
public final class AlcGarratixInclueLayoutBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; it is the same view that was passed to bind, cast
   * to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout vAlcHlGarraTixContentClickCl;

  @NonNull
  public final TextView vAlcHlGarraTixJXTitle;

  @NonNull
  public final TextView vAlcHlGarraTixMore;

  @NonNull
  public final TextView vAlcHlGarraTixPoemContentFour;

  @NonNull
  public final TextView vAlcHlGarraTixPoemContentOne;

  @NonNull
  public final TextView vAlcHlGarraTixPoemContentThree;

  @NonNull
  public final TextView vAlcHlGarraTixPoemContentTwo;

  @NonNull
  public final TextView vAlcHlGarraTixPoemtitle;

  @NonNull
  public final TextView vAlcHlGarraTixTipTv;

  @NonNull
  public final TextView vAlcHlGarraTixTitle;

  @NonNull
  public final LinearLayout vAlcHlGarraTixTitleLl;

  /**
   * Private, so instances come only from bind, and only after every argument has passed its null
   * check there.
   */
  private AlcGarratixInclueLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout vAlcHlGarraTixContentClickCl,
      @NonNull TextView vAlcHlGarraTixJXTitle, @NonNull TextView vAlcHlGarraTixMore,
      @NonNull TextView vAlcHlGarraTixPoemContentFour,
      @NonNull TextView vAlcHlGarraTixPoemContentOne,
      @NonNull TextView vAlcHlGarraTixPoemContentThree,
      @NonNull TextView vAlcHlGarraTixPoemContentTwo, @NonNull TextView vAlcHlGarraTixPoemtitle,
      @NonNull TextView vAlcHlGarraTixTipTv, @NonNull TextView vAlcHlGarraTixTitle,
      @NonNull LinearLayout vAlcHlGarraTixTitleLl) {
    this.rootView = rootView;
    this.vAlcHlGarraTixContentClickCl = vAlcHlGarraTixContentClickCl;
    this.vAlcHlGarraTixJXTitle = vAlcHlGarraTixJXTitle;
    this.vAlcHlGarraTixMore = vAlcHlGarraTixMore;
    this.vAlcHlGarraTixPoemContentFour = vAlcHlGarraTixPoemContentFour;
    this.vAlcHlGarraTixPoemContentOne = vAlcHlGarraTixPoemContentOne;
    this.vAlcHlGarraTixPoemContentThree = vAlcHlGarraTixPoemContentThree;
    this.vAlcHlGarraTixPoemContentTwo = vAlcHlGarraTixPoemContentTwo;
    this.vAlcHlGarraTixPoemtitle = vAlcHlGarraTixPoemtitle;
    this.vAlcHlGarraTixTipTv = vAlcHlGarraTixTipTv;
    this.vAlcHlGarraTixTitle = vAlcHlGarraTixTitle;
    this.vAlcHlGarraTixTitleLl = vAlcHlGarraTixTitleLl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlcGarratixInclueLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes are not turned into layout params, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlcGarratixInclueLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that suit it. Attaching is always
    // false here because LayoutInflater would then return the parent rather than the layout's own
    // root, and bind needs the root.
    View root = inflater.inflate(R.layout.alc_garratix_inclue_layout, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlcGarratixInclueLayoutBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labelled block and skips the constructor call; id
    // still holds the ID that failed, so the code after the block can name it.
    missingId: {
      id = R.ViewIds.vAlcHlGarraTixContentClickCl;
      // findChildViewById searches below rootView. A found view of the wrong class fails the
      // implicit generic cast with ClassCastException instead of reaching the null check.
      ConstraintLayout vAlcHlGarraTixContentClickCl = ViewBindings.findChildViewById(rootView, id);
      if (vAlcHlGarraTixContentClickCl == null) {
        break missingId;
      }

      id = R.ViewIds.vAlcHlGarraTixJXTitle;
      TextView vAlcHlGarraTixJXTitle = ViewBindings.findChildViewById(rootView, id);
      if (vAlcHlGarraTixJXTitle == null) {
        break missingId;
      }

      id = R.ViewIds.vAlcHlGarraTixMore;
      TextView vAlcHlGarraTixMore = ViewBindings.findChildViewById(rootView, id);
      if (vAlcHlGarraTixMore == null) {
        break missingId;
      }

      id = R.ViewIds.vAlcHlGarraTixPoemContentFour;
      TextView vAlcHlGarraTixPoemContentFour = ViewBindings.findChildViewById(rootView, id);
      if (vAlcHlGarraTixPoemContentFour == null) {
        break missingId;
      }

      id = R.ViewIds.vAlcHlGarraTixPoemContentOne;
      TextView vAlcHlGarraTixPoemContentOne = ViewBindings.findChildViewById(rootView, id);
      if (vAlcHlGarraTixPoemContentOne == null) {
        break missingId;
      }

      id = R.ViewIds.vAlcHlGarraTixPoemContentThree;
      TextView vAlcHlGarraTixPoemContentThree = ViewBindings.findChildViewById(rootView, id);
      if (vAlcHlGarraTixPoemContentThree == null) {
        break missingId;
      }

      id = R.ViewIds.vAlcHlGarraTixPoemContentTwo;
      TextView vAlcHlGarraTixPoemContentTwo = ViewBindings.findChildViewById(rootView, id);
      if (vAlcHlGarraTixPoemContentTwo == null) {
        break missingId;
      }

      id = R.ViewIds.vAlcHlGarraTixPoemtitle;
      TextView vAlcHlGarraTixPoemtitle = ViewBindings.findChildViewById(rootView, id);
      if (vAlcHlGarraTixPoemtitle == null) {
        break missingId;
      }

      id = R.ViewIds.vAlcHlGarraTixTipTv;
      TextView vAlcHlGarraTixTipTv = ViewBindings.findChildViewById(rootView, id);
      if (vAlcHlGarraTixTipTv == null) {
        break missingId;
      }

      id = R.ViewIds.vAlcHlGarraTixTitle;
      TextView vAlcHlGarraTixTitle = ViewBindings.findChildViewById(rootView, id);
      if (vAlcHlGarraTixTitle == null) {
        break missingId;
      }

      id = R.ViewIds.vAlcHlGarraTixTitleLl;
      LinearLayout vAlcHlGarraTixTitleLl = ViewBindings.findChildViewById(rootView, id);
      if (vAlcHlGarraTixTitleLl == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a missing child is reported before a
      // root of the wrong type could raise ClassCastException.
      return new AlcGarratixInclueLayoutBinding((ConstraintLayout) rootView,
          vAlcHlGarraTixContentClickCl, vAlcHlGarraTixJXTitle, vAlcHlGarraTixMore,
          vAlcHlGarraTixPoemContentFour, vAlcHlGarraTixPoemContentOne,
          vAlcHlGarraTixPoemContentThree, vAlcHlGarraTixPoemContentTwo, vAlcHlGarraTixPoemtitle,
          vAlcHlGarraTixTipTv, vAlcHlGarraTixTitle, vAlcHlGarraTixTitleLl);
    }
    // For example, if the third lookup fails, the message names the vAlcHlGarraTixMore ID in the
    // package:type/entry form that getResourceName returns, and the remaining eight lookups never
    // run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
