/*
 * Holds direct references to the eight child views of the calendar_block_horse_lunar layout and
 * its ConstraintLayout root, with no variables and no rebinding. inflate inflates the layout
 * without attaching it, adds the root to the parent if asked, and hands the root to bind. bind
 * looks up each child by id and throws as soon as one is absent. The root must itself be a
 * ConstraintLayout, because bind casts it.
 */
package com.velviria.almanac.perpetualcalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.base.view.SvgaFixImageView;
import com.velviria.almanac.perpetualcalendar.R;

public final class CalendarBlockHorseLunarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout blockYiJi;

  @NonNull
  public final SvgaFixImageView ivAdvert;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final TextView tvIslamDate;

  @NonNull
  public final AppCompatTextView tvJi;

  @NonNull
  public final AppCompatTextView tvLunarDate;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final AppCompatTextView tvYi;

  private CalendarBlockHorseLunarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout blockYiJi, @NonNull SvgaFixImageView ivAdvert,
      @NonNull AppCompatTextView tvDate, @NonNull TextView tvIslamDate,
      @NonNull AppCompatTextView tvJi, @NonNull AppCompatTextView tvLunarDate,
      @NonNull TextView tvTime, @NonNull AppCompatTextView tvYi) {
    this.rootView = rootView;
    this.blockYiJi = blockYiJi;
    this.ivAdvert = ivAdvert;
    this.tvDate = tvDate;
    this.tvIslamDate = tvIslamDate;
    this.tvJi = tvJi;
    this.tvLunarDate = tvLunarDate;
    this.tvTime = tvTime;
    this.tvYi = tvYi;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarBlockHorseLunarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not resolved against a parent, and the
    // caller must add getRoot() to a view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarBlockHorseLunarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the view itself, so bind receives the layout root;
    // LayoutInflater would return the parent if asked to attach.
    View root = inflater.inflate(R.layout.calendar_block_horse_lunar, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarBlockHorseLunarBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept for the error message.
    int id;
    // Checks run in field order, so if both ivAdvert and tvYi are absent the message names
    // ivAdvert.
    missingId: {
      id = R.id.blockYiJi;
      ConstraintLayout blockYiJi = ViewBindings.findChildViewById(rootView, id);
      if (blockYiJi == null) {
        break missingId;
      }

      id = R.id.ivAdvert;
      SvgaFixImageView ivAdvert = ViewBindings.findChildViewById(rootView, id);
      if (ivAdvert == null) {
        break missingId;
      }

      id = R.id.tvDate;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvIslamDate;
      TextView tvIslamDate = ViewBindings.findChildViewById(rootView, id);
      if (tvIslamDate == null) {
        break missingId;
      }

      id = R.id.tvJi;
      AppCompatTextView tvJi = ViewBindings.findChildViewById(rootView, id);
      if (tvJi == null) {
        break missingId;
      }

      id = R.id.tvLunarDate;
      AppCompatTextView tvLunarDate = ViewBindings.findChildViewById(rootView, id);
      if (tvLunarDate == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvYi;
      AppCompatTextView tvYi = ViewBindings.findChildViewById(rootView, id);
      if (tvYi == null) {
        break missingId;
      }

      // Even when every child is found, this cast throws ClassCastException if rootView is not a
      // ConstraintLayout.
      return new CalendarBlockHorseLunarBinding((ConstraintLayout) rootView, blockYiJi, ivAdvert,
          tvDate, tvIslamDate, tvJi, tvLunarDate, tvTime, tvYi);
    }
    // Reached only through a break; getResourceName turns the int id into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
