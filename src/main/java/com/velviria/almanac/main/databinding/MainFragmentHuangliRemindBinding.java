/*
 * Binds the main_fragment_huangli_remind layout, whose root is a NestedScrollView, to twenty typed
 * fields: four ConstraintLayout sections, two LinearLayouts, two RecyclerViews, two SwitchCompat
 * toggles, text views, a DrawableTextView and two WheelViews. inflate creates the view tree and
 * hands its root to bind, and bind can also be called on a root inflated elsewhere. bind finds
 * each child by id in declaration order and stops at the first absent one with an exception naming
 * it, so a returned binding has every field set.
 */
package com.velviria.almanac.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.main.R;
import com.velviria.almanac.widget.DrawableTextView;

import oms.mmc.widget.WheelView;

public final class MainFragmentHuangliRemindBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final NestedScrollView clContent;

  @NonNull
  public final ConstraintLayout clFestival;

  @NonNull
  public final ConstraintLayout clFloat;

  @NonNull
  public final ConstraintLayout clNotification;

  @NonNull
  public final ConstraintLayout clRemindTime;

  @NonNull
  public final LinearLayout llNotify;

  @NonNull
  public final LinearLayout llSounds;

  @NonNull
  public final RecyclerView rvFestival;

  @NonNull
  public final RecyclerView rvSound;

  @NonNull
  public final SwitchCompat swFloat;

  @NonNull
  public final SwitchCompat swNotification;

  @NonNull
  public final TextView tvFestival;

  @NonNull
  public final TextView tvFloat;

  @NonNull
  public final TextView tvPreview;

  @NonNull
  public final TextView tvRemindTime;

  @NonNull
  public final TextView tvRepeat;

  @NonNull
  public final DrawableTextView tvRepeatMode;

  @NonNull
  public final TextView tvSort;

  @NonNull
  public final WheelView wheelHour;

  @NonNull
  public final WheelView wheelMinute;

  private MainFragmentHuangliRemindBinding(@NonNull NestedScrollView rootView,
      @NonNull NestedScrollView clContent, @NonNull ConstraintLayout clFestival,
      @NonNull ConstraintLayout clFloat, @NonNull ConstraintLayout clNotification,
      @NonNull ConstraintLayout clRemindTime, @NonNull LinearLayout llNotify,
      @NonNull LinearLayout llSounds, @NonNull RecyclerView rvFestival,
      @NonNull RecyclerView rvSound, @NonNull SwitchCompat swFloat,
      @NonNull SwitchCompat swNotification, @NonNull TextView tvFestival,
      @NonNull TextView tvFloat, @NonNull TextView tvPreview, @NonNull TextView tvRemindTime,
      @NonNull TextView tvRepeat, @NonNull DrawableTextView tvRepeatMode,
      @NonNull TextView tvSort, @NonNull WheelView wheelHour, @NonNull WheelView wheelMinute) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.clFestival = clFestival;
    this.clFloat = clFloat;
    this.clNotification = clNotification;
    this.clRemindTime = clRemindTime;
    this.llNotify = llNotify;
    this.llSounds = llSounds;
    this.rvFestival = rvFestival;
    this.rvSound = rvSound;
    this.swFloat = swFloat;
    this.swNotification = swNotification;
    this.tvFestival = tvFestival;
    this.tvFloat = tvFloat;
    this.tvPreview = tvPreview;
    this.tvRemindTime = tvRemindTime;
    this.tvRepeat = tvRepeat;
    this.tvRepeatMode = tvRepeatMode;
    this.tvSort = tvSort;
    this.wheelHour = wheelHour;
    this.wheelMinute = wheelMinute;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFragmentHuangliRemindBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflate with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFragmentHuangliRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach argument is always false here. The manual addView below does the attaching, which
    // needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.main_fragment_huangli_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFragmentHuangliRemindBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches only the children of rootView, so the root itself
      // is taken by casting instead. A root that is not a NestedScrollView throws
      // ClassCastException before any lookup runs.
      NestedScrollView clContent = (NestedScrollView) rootView;

      // From here, each of the nineteen child lookups sets id first, and a null result breaks out
      // of the block with id naming that view. A layout without swFloat stops at the ninth lookup
      // and reports swFloat.
      id = R.ViewIds.clFestival;
      ConstraintLayout clFestival = ViewBindings.findChildViewById(rootView, id);
      if (clFestival == null) {
        break missingId;
      }

      id = R.ViewIds.clFloat;
      ConstraintLayout clFloat = ViewBindings.findChildViewById(rootView, id);
      if (clFloat == null) {
        break missingId;
      }

      id = R.ViewIds.clNotification;
      ConstraintLayout clNotification = ViewBindings.findChildViewById(rootView, id);
      if (clNotification == null) {
        break missingId;
      }

      id = R.ViewIds.clRemindTime;
      ConstraintLayout clRemindTime = ViewBindings.findChildViewById(rootView, id);
      if (clRemindTime == null) {
        break missingId;
      }

      id = R.ViewIds.llNotify;
      LinearLayout llNotify = ViewBindings.findChildViewById(rootView, id);
      if (llNotify == null) {
        break missingId;
      }

      id = R.ViewIds.llSounds;
      LinearLayout llSounds = ViewBindings.findChildViewById(rootView, id);
      if (llSounds == null) {
        break missingId;
      }

      id = R.ViewIds.rvFestival;
      RecyclerView rvFestival = ViewBindings.findChildViewById(rootView, id);
      if (rvFestival == null) {
        break missingId;
      }

      id = R.ViewIds.rvSound;
      RecyclerView rvSound = ViewBindings.findChildViewById(rootView, id);
      if (rvSound == null) {
        break missingId;
      }

      id = R.ViewIds.swFloat;
      SwitchCompat swFloat = ViewBindings.findChildViewById(rootView, id);
      if (swFloat == null) {
        break missingId;
      }

      id = R.ViewIds.swNotification;
      SwitchCompat swNotification = ViewBindings.findChildViewById(rootView, id);
      if (swNotification == null) {
        break missingId;
      }

      id = R.ViewIds.tvFestival;
      TextView tvFestival = ViewBindings.findChildViewById(rootView, id);
      if (tvFestival == null) {
        break missingId;
      }

      id = R.ViewIds.tvFloat;
      TextView tvFloat = ViewBindings.findChildViewById(rootView, id);
      if (tvFloat == null) {
        break missingId;
      }

      id = R.ViewIds.tvPreview;
      TextView tvPreview = ViewBindings.findChildViewById(rootView, id);
      if (tvPreview == null) {
        break missingId;
      }

      id = R.ViewIds.tvRemindTime;
      TextView tvRemindTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRemindTime == null) {
        break missingId;
      }

      id = R.ViewIds.tvRepeat;
      TextView tvRepeat = ViewBindings.findChildViewById(rootView, id);
      if (tvRepeat == null) {
        break missingId;
      }

      id = R.ViewIds.tvRepeatMode;
      // The lookup result is cast unchecked, so a view under this id that is not a
      // DrawableTextView fails at this assignment with ClassCastException.
      DrawableTextView tvRepeatMode = ViewBindings.findChildViewById(rootView, id);
      if (tvRepeatMode == null) {
        break missingId;
      }

      id = R.ViewIds.tvSort;
      TextView tvSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      id = R.ViewIds.wheelHour;
      WheelView wheelHour = ViewBindings.findChildViewById(rootView, id);
      if (wheelHour == null) {
        break missingId;
      }

      id = R.ViewIds.wheelMinute;
      WheelView wheelMinute = ViewBindings.findChildViewById(rootView, id);
      if (wheelMinute == null) {
        break missingId;
      }

      // Casting rootView again yields the same object as clContent, so getRoot() and clContent
      // refer to one view.
      return new MainFragmentHuangliRemindBinding((NestedScrollView) rootView, clContent,
          clFestival, clFloat, clNotification, clRemindTime, llNotify, llSounds, rvFestival,
          rvSound, swFloat, swNotification, tvFestival, tvFloat, tvPreview, tvRemindTime,
          tvRepeat, tvRepeatMode, tvSort, wheelHour, wheelMinute);
    }
    // Only reached through a break; id holds the resource id of the first missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
