/*
 * Gives typed access to the twelve text cells of the almanac_binder_huangli_compare_row_cell
 * layout, whose root is a FrameLayout. Either inflate overload builds the view tree and hands it
 * to bind, which looks up every cell by id and only then creates the instance through the private
 * constructor. Callers that already hold an inflated view can call bind directly. Every field is
 * final, so a binding keeps pointing at the views found when bind ran.
 */
package com.velviria.almanac.almanac.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.almanac.R;

public final class AlmanacBinderHuangliCompareRowCellBinding implements ViewBinding {
  /**
   * Top view of the layout, reachable from outside only through getRoot, typed as a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * bind finds all twelve text cells before the constructor runs, and the constructor is private,
   * so none of these fields is null on a built instance.
   */
  @NonNull
  public final AppCompatTextView blockBase;

  @NonNull
  public final AppCompatTextView blockChongSha;

  @NonNull
  public final AppCompatTextView blockDirection;

  @NonNull
  public final AppCompatTextView blockFeiXing;

  @NonNull
  public final AppCompatTextView blockHours;

  @NonNull
  public final AppCompatTextView blockJi;

  @NonNull
  public final AppCompatTextView blockLuckStar;

  @NonNull
  public final AppCompatTextView blockLuckZodiac;

  @NonNull
  public final AppCompatTextView blockPengZu;

  @NonNull
  public final AppCompatTextView blockTaiShen;

  @NonNull
  public final AppCompatTextView blockWuXing;

  @NonNull
  public final AppCompatTextView blockYi;

  private AlmanacBinderHuangliCompareRowCellBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView blockBase, @NonNull AppCompatTextView blockChongSha,
      @NonNull AppCompatTextView blockDirection, @NonNull AppCompatTextView blockFeiXing,
      @NonNull AppCompatTextView blockHours, @NonNull AppCompatTextView blockJi,
      @NonNull AppCompatTextView blockLuckStar, @NonNull AppCompatTextView blockLuckZodiac,
      @NonNull AppCompatTextView blockPengZu, @NonNull AppCompatTextView blockTaiShen,
      @NonNull AppCompatTextView blockWuXing, @NonNull AppCompatTextView blockYi) {
    this.rootView = rootView;
    this.blockBase = blockBase;
    this.blockChongSha = blockChongSha;
    this.blockDirection = blockDirection;
    this.blockFeiXing = blockFeiXing;
    this.blockHours = blockHours;
    this.blockJi = blockJi;
    this.blockLuckStar = blockLuckStar;
    this.blockLuckZodiac = blockLuckZodiac;
    this.blockPengZu = blockPengZu;
    this.blockTaiShen = blockTaiShen;
    this.blockWuXing = blockWuXing;
    this.blockYi = blockYi;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlmanacBinderHuangliCompareRowCellBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflater creates no layout params for the root from a container, and the
    // view stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlmanacBinderHuangliCompareRowCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout params for the root. Because
    // attachToRoot is false, the inflater returns the layout's own top view rather than the
    // parent, and that view is what bind expects.
    View root = inflater.inflate(R.layout.almanac_binder_huangli_compare_row_cell, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlmanacBinderHuangliCompareRowCellBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, and a null result breaks out of the labeled block
    // past the return. That leaves id holding the first missing view when the exception below is
    // built. Lookups run in field order, so if both blockBase and blockYi are absent, the error
    // names blockBase.
    missingId: {
      id = R.ViewIds.blockBase;
      AppCompatTextView blockBase = ViewBindings.findChildViewById(rootView, id);
      if (blockBase == null) {
        break missingId;
      }

      id = R.ViewIds.blockChongSha;
      AppCompatTextView blockChongSha = ViewBindings.findChildViewById(rootView, id);
      if (blockChongSha == null) {
        break missingId;
      }

      id = R.ViewIds.blockDirection;
      AppCompatTextView blockDirection = ViewBindings.findChildViewById(rootView, id);
      if (blockDirection == null) {
        break missingId;
      }

      id = R.ViewIds.blockFeiXing;
      AppCompatTextView blockFeiXing = ViewBindings.findChildViewById(rootView, id);
      if (blockFeiXing == null) {
        break missingId;
      }

      id = R.ViewIds.blockHours;
      AppCompatTextView blockHours = ViewBindings.findChildViewById(rootView, id);
      if (blockHours == null) {
        break missingId;
      }

      id = R.ViewIds.blockJi;
      AppCompatTextView blockJi = ViewBindings.findChildViewById(rootView, id);
      if (blockJi == null) {
        break missingId;
      }

      id = R.ViewIds.blockLuckStar;
      AppCompatTextView blockLuckStar = ViewBindings.findChildViewById(rootView, id);
      if (blockLuckStar == null) {
        break missingId;
      }

      id = R.ViewIds.blockLuckZodiac;
      AppCompatTextView blockLuckZodiac = ViewBindings.findChildViewById(rootView, id);
      if (blockLuckZodiac == null) {
        break missingId;
      }

      id = R.ViewIds.blockPengZu;
      AppCompatTextView blockPengZu = ViewBindings.findChildViewById(rootView, id);
      if (blockPengZu == null) {
        break missingId;
      }

      id = R.ViewIds.blockTaiShen;
      AppCompatTextView blockTaiShen = ViewBindings.findChildViewById(rootView, id);
      if (blockTaiShen == null) {
        break missingId;
      }

      id = R.ViewIds.blockWuXing;
      AppCompatTextView blockWuXing = ViewBindings.findChildViewById(rootView, id);
      if (blockWuXing == null) {
        break missingId;
      }

      id = R.ViewIds.blockYi;
      AppCompatTextView blockYi = ViewBindings.findChildViewById(rootView, id);
      if (blockYi == null) {
        break missingId;
      }

      // The cast requires the bound root to be a FrameLayout; any other type throws
      // ClassCastException here even when all twelve ids were found.
      return new AlmanacBinderHuangliCompareRowCellBinding((FrameLayout) rootView, blockBase,
          blockChongSha, blockDirection, blockFeiXing, blockHours, blockJi, blockLuckStar,
          blockLuckZodiac, blockPengZu, blockTaiShen, blockWuXing, blockYi);
    }
    // This line runs only after a break; the resource name of the missing id becomes the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
