/*
 * Binds the views of the alc_fm_luopan layout, whose root is a MultipleStatusView, to typed final
 * fields so callers can reach them without their own lookups. Callers either use inflate, which
 * creates the view tree and hands its root to bind, or call bind on a tree they already inflated.
 * bind looks up each required child by id in a fixed order. On the first one missing it throws a
 * NullPointerException naming that id's resource, so a half-filled binding is never built. Once
 * built, the object holds only final view references and keeps no other state.
 */
package com.velviria.almanac.almanac.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galravan.widget.multiple.MultipleStatusView;
import com.velviria.almanac.almanac.R;
import com.velviria.almanac.base.view.AlmanacViewSwitcher;
import com.velviria.almanac.widget.LockableNestedScrollView;
import com.velviria.almanac.widget.NewCompassView;

/**
 * Holds one final reference per required child view plus the root. Every field is set once in the
 * private constructor, and only bind creates instances.
 */
public final class AlcFmLuopanBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object that statusView refers to, because bind passes the
   * root, cast to MultipleStatusView, for both arguments.
   */
  @NonNull
  private final MultipleStatusView rootView;

  @NonNull
  public final TextView alcLuopanFangweiAnalysis;

  @NonNull
  public final ConstraintLayout blockBottom;

  @NonNull
  public final AlmanacViewSwitcher blockFmData;

  @NonNull
  public final ConstraintLayout blockFullExit;

  @NonNull
  public final FrameLayout blockPageData;

  @NonNull
  public final AppCompatTextView btnFullExit;

  @NonNull
  public final TextView btnMoreCompass;

  @NonNull
  public final CheckedTextView checkCai;

  @NonNull
  public final CheckedTextView checkSheng;

  @NonNull
  public final CheckedTextView checkXi;

  @NonNull
  public final CheckedTextView checkYang;

  @NonNull
  public final CheckedTextView checkYing;

  @NonNull
  public final NewCompassView compassView;

  @NonNull
  public final AppCompatImageView ivCompassDirectionBg;

  @NonNull
  public final ImageView ivDirectionIconBg;

  @NonNull
  public final AppCompatImageView ivFullScreen;

  @NonNull
  public final AppCompatImageView ivLock;

  @NonNull
  public final AppCompatImageView ivScaleBig;

  @NonNull
  public final AppCompatImageView ivScaleSmall;

  @NonNull
  public final ConstraintLayout rgDirection;

  @NonNull
  public final RecyclerView rvLuoPan;

  @NonNull
  public final RecyclerView rvPageBlock;

  @NonNull
  public final LockableNestedScrollView scrollView;

  /**
   * Unlike the other fields, this one is not found by id among the children. bind fills it from
   * the root itself, so statusView and getRoot() are the same reference.
   */
  @NonNull
  public final MultipleStatusView statusView;

  @NonNull
  public final AppCompatTextView tvCompassDirection;

  @NonNull
  public final AppCompatTextView tvCompassPosition;

  @NonNull
  public final AppCompatTextView tvLevelHorizontal;

  @NonNull
  public final AppCompatTextView tvLevelVertical;

  @NonNull
  public final View vCompassMeasureHelper;

  /**
   * Private, so instances only come from bind, which has already checked every child argument for
   * null. The parameters follow the same order as the fields.
   */
  private AlcFmLuopanBinding(@NonNull MultipleStatusView rootView,
      @NonNull TextView alcLuopanFangweiAnalysis, @NonNull ConstraintLayout blockBottom,
      @NonNull AlmanacViewSwitcher blockFmData, @NonNull ConstraintLayout blockFullExit,
      @NonNull FrameLayout blockPageData, @NonNull AppCompatTextView btnFullExit,
      @NonNull TextView btnMoreCompass, @NonNull CheckedTextView checkCai,
      @NonNull CheckedTextView checkSheng, @NonNull CheckedTextView checkXi,
      @NonNull CheckedTextView checkYang, @NonNull CheckedTextView checkYing,
      @NonNull NewCompassView compassView, @NonNull AppCompatImageView ivCompassDirectionBg,
      @NonNull ImageView ivDirectionIconBg, @NonNull AppCompatImageView ivFullScreen,
      @NonNull AppCompatImageView ivLock, @NonNull AppCompatImageView ivScaleBig,
      @NonNull AppCompatImageView ivScaleSmall, @NonNull ConstraintLayout rgDirection,
      @NonNull RecyclerView rvLuoPan, @NonNull RecyclerView rvPageBlock,
      @NonNull LockableNestedScrollView scrollView, @NonNull MultipleStatusView statusView,
      @NonNull AppCompatTextView tvCompassDirection, @NonNull AppCompatTextView tvCompassPosition,
      @NonNull AppCompatTextView tvLevelHorizontal, @NonNull AppCompatTextView tvLevelVertical,
      @NonNull View vCompassMeasureHelper) {
    this.rootView = rootView;
    this.alcLuopanFangweiAnalysis = alcLuopanFangweiAnalysis;
    this.blockBottom = blockBottom;
    this.blockFmData = blockFmData;
    this.blockFullExit = blockFullExit;
    this.blockPageData = blockPageData;
    this.btnFullExit = btnFullExit;
    this.btnMoreCompass = btnMoreCompass;
    this.checkCai = checkCai;
    this.checkSheng = checkSheng;
    this.checkXi = checkXi;
    this.checkYang = checkYang;
    this.checkYing = checkYing;
    this.compassView = compassView;
    this.ivCompassDirectionBg = ivCompassDirectionBg;
    this.ivDirectionIconBg = ivDirectionIconBg;
    this.ivFullScreen = ivFullScreen;
    this.ivLock = ivLock;
    this.ivScaleBig = ivScaleBig;
    this.ivScaleSmall = ivScaleSmall;
    this.rgDirection = rgDirection;
    this.rvLuoPan = rvLuoPan;
    this.rvPageBlock = rvPageBlock;
    this.scrollView = scrollView;
    this.statusView = statusView;
    this.tvCompassDirection = tvCompassDirection;
    this.tvCompassPosition = tvCompassPosition;
    this.tvLevelHorizontal = tvLevelHorizontal;
    this.tvLevelVertical = tvLevelVertical;
    this.vCompassMeasureHelper = vCompassMeasureHelper;
  }

  /**
   * The covariant return type gives callers the MultipleStatusView root directly, with no cast
   * needed before attaching it to a container.
   */
  @Override
  @NonNull
  public MultipleStatusView getRoot() {
    return rootView;
  }

  @NonNull
  public static AlcFmLuopanBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes get no container to be resolved against,
    // and the root stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlcFmLuopanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. The parent is passed only so the root's layout attributes
    // become layout parameters for that parent type, and the next step adds the root when
    // attachToParent is true. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.alc_fm_luopan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path ends in bind, so a layout lacking a required id fails here with the same
    // exception as a direct bind call.
    return bind(root);
  }

  @NonNull
  public static AlcFmLuopanBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Worked case: if compassView is absent, the checks through checkYing pass, id is set to
    // R.ViewIds.compassView, its lookup returns null, and control jumps past the block to the
    // throw with that id. Because id is assigned before each lookup, it always names the failing
    // view.
    missingId: {
      id = R.ViewIds.alc_luopan_fangwei_analysis;
      // findChildViewById searches below rootView, not rootView itself, and returns null rather
      // than throwing when nothing matches. That null is what lets each check break out of the
      // block.
      TextView alcLuopanFangweiAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (alcLuopanFangweiAnalysis == null) {
        break missingId;
      }

      id = R.ViewIds.blockBottom;
      ConstraintLayout blockBottom = ViewBindings.findChildViewById(rootView, id);
      if (blockBottom == null) {
        break missingId;
      }

      id = R.ViewIds.blockFmData;
      AlmanacViewSwitcher blockFmData = ViewBindings.findChildViewById(rootView, id);
      if (blockFmData == null) {
        break missingId;
      }

      id = R.ViewIds.blockFullExit;
      ConstraintLayout blockFullExit = ViewBindings.findChildViewById(rootView, id);
      if (blockFullExit == null) {
        break missingId;
      }

      id = R.ViewIds.blockPageData;
      FrameLayout blockPageData = ViewBindings.findChildViewById(rootView, id);
      if (blockPageData == null) {
        break missingId;
      }

      id = R.ViewIds.btnFullExit;
      AppCompatTextView btnFullExit = ViewBindings.findChildViewById(rootView, id);
      if (btnFullExit == null) {
        break missingId;
      }

      id = R.ViewIds.btnMoreCompass;
      TextView btnMoreCompass = ViewBindings.findChildViewById(rootView, id);
      if (btnMoreCompass == null) {
        break missingId;
      }

      id = R.ViewIds.checkCai;
      CheckedTextView checkCai = ViewBindings.findChildViewById(rootView, id);
      if (checkCai == null) {
        break missingId;
      }

      id = R.ViewIds.checkSheng;
      CheckedTextView checkSheng = ViewBindings.findChildViewById(rootView, id);
      if (checkSheng == null) {
        break missingId;
      }

      id = R.ViewIds.checkXi;
      CheckedTextView checkXi = ViewBindings.findChildViewById(rootView, id);
      if (checkXi == null) {
        break missingId;
      }

      id = R.ViewIds.checkYang;
      CheckedTextView checkYang = ViewBindings.findChildViewById(rootView, id);
      if (checkYang == null) {
        break missingId;
      }

      id = R.ViewIds.checkYing;
      CheckedTextView checkYing = ViewBindings.findChildViewById(rootView, id);
      if (checkYing == null) {
        break missingId;
      }

      id = R.ViewIds.compassView;
      NewCompassView compassView = ViewBindings.findChildViewById(rootView, id);
      if (compassView == null) {
        break missingId;
      }

      id = R.ViewIds.ivCompassDirectionBg;
      AppCompatImageView ivCompassDirectionBg = ViewBindings.findChildViewById(rootView, id);
      if (ivCompassDirectionBg == null) {
        break missingId;
      }

      id = R.ViewIds.ivDirectionIconBg;
      ImageView ivDirectionIconBg = ViewBindings.findChildViewById(rootView, id);
      if (ivDirectionIconBg == null) {
        break missingId;
      }

      id = R.ViewIds.ivFullScreen;
      AppCompatImageView ivFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (ivFullScreen == null) {
        break missingId;
      }

      id = R.ViewIds.ivLock;
      AppCompatImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.ViewIds.ivScaleBig;
      AppCompatImageView ivScaleBig = ViewBindings.findChildViewById(rootView, id);
      if (ivScaleBig == null) {
        break missingId;
      }

      id = R.ViewIds.ivScaleSmall;
      AppCompatImageView ivScaleSmall = ViewBindings.findChildViewById(rootView, id);
      if (ivScaleSmall == null) {
        break missingId;
      }

      id = R.ViewIds.rgDirection;
      ConstraintLayout rgDirection = ViewBindings.findChildViewById(rootView, id);
      if (rgDirection == null) {
        break missingId;
      }

      id = R.ViewIds.rvLuoPan;
      RecyclerView rvLuoPan = ViewBindings.findChildViewById(rootView, id);
      if (rvLuoPan == null) {
        break missingId;
      }

      id = R.ViewIds.rvPageBlock;
      RecyclerView rvPageBlock = ViewBindings.findChildViewById(rootView, id);
      if (rvPageBlock == null) {
        break missingId;
      }

      id = R.ViewIds.scrollView;
      LockableNestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // No lookup or null check here. The status view is the root itself, which a child search
      // would not find, so it is taken by a cast instead. A root that is not a MultipleStatusView
      // raises ClassCastException rather than the missing-view exception. id still holds the
      // scrollView id at this point, but it matters only if a later lookup fails and overwrites
      // it.
      MultipleStatusView statusView = (MultipleStatusView) rootView;

      id = R.ViewIds.tvCompassDirection;
      AppCompatTextView tvCompassDirection = ViewBindings.findChildViewById(rootView, id);
      if (tvCompassDirection == null) {
        break missingId;
      }

      id = R.ViewIds.tvCompassPosition;
      AppCompatTextView tvCompassPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvCompassPosition == null) {
        break missingId;
      }

      id = R.ViewIds.tvLevelHorizontal;
      AppCompatTextView tvLevelHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelHorizontal == null) {
        break missingId;
      }

      id = R.ViewIds.tvLevelVertical;
      AppCompatTextView tvLevelVertical = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelVertical == null) {
        break missingId;
      }

      id = R.ViewIds.vCompassMeasureHelper;
      View vCompassMeasureHelper = ViewBindings.findChildViewById(rootView, id);
      if (vCompassMeasureHelper == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. rootView is cast again for the root field,
      // giving root and statusView the same reference.
      return new AlcFmLuopanBinding((MultipleStatusView) rootView, alcLuopanFangweiAnalysis,
          blockBottom, blockFmData, blockFullExit, blockPageData, btnFullExit, btnMoreCompass,
          checkCai, checkSheng, checkXi, checkYang, checkYing, compassView, ivCompassDirectionBg,
          ivDirectionIconBg, ivFullScreen, ivLock, ivScaleBig, ivScaleSmall, rgDirection, rvLuoPan,
          rvPageBlock, scrollView, statusView, tvCompassDirection, tvCompassPosition,
          tvLevelHorizontal, tvLevelVertical, vCompassMeasureHelper);
    }
    // getResourceName turns the numeric id into its full resource name, ending in id/ followed by
    // the entry name. For example, a missing vCompassMeasureHelper is reported by that name, which
    // is easier to match against the layout than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though nothing was dereferenced, so a caller
    // that wants to survive a mismatched layout has to catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
