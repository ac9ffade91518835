/*
 * Binds the alc_activity_yueli_notes layout, exposing a TabLayout, a ViewPager, a LinearLayout
 * named vLlBox and a TextView named vTvFestival beneath a LinearLayout root. The inflate overloads
 * and bind form one path. inflate builds the tree without attaching it and attaches it to the
 * parent only on request. bind then checks the four ids in turn before creating the holder.
 */
package com.velviria.almanac.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.velviria.almanac.note.R;

public final class AlcActivityYueliNotesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout alcJishiSlidingTabs;

  @NonNull
  public final ViewPager alcYueliNotesViewpager;

  @NonNull
  public final LinearLayout vLlBox;

  @NonNull
  public final TextView vTvFestival;

  private AlcActivityYueliNotesBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout alcJishiSlidingTabs, @NonNull ViewPager alcYueliNotesViewpager,
      @NonNull LinearLayout vLlBox, @NonNull TextView vTvFestival) {
    this.rootView = rootView;
    this.alcJishiSlidingTabs = alcJishiSlidingTabs;
    this.alcYueliNotesViewpager = alcYueliNotesViewpager;
    this.vLlBox = vLlBox;
    this.vTvFestival = vTvFestival;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlcActivityYueliNotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlcActivityYueliNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent is accepted here only while attachToParent is false; true with a null parent
    // makes addView throw.
    View root = inflater.inflate(R.layout.alc_activity_yueli_notes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlcActivityYueliNotesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is reassigned before every lookup, so after a break it identifies the view that could not
    // be found.
    missingId: {
      id = R.id.alc_jishi_sliding_tabs;
      TabLayout alcJishiSlidingTabs = ViewBindings.findChildViewById(rootView, id);
      if (alcJishiSlidingTabs == null) {
        break missingId;
      }

      id = R.id.alc_yueli_notes_viewpager;
      ViewPager alcYueliNotesViewpager = ViewBindings.findChildViewById(rootView, id);
      if (alcYueliNotesViewpager == null) {
        break missingId;
      }

      // If both the tabs and the pager are present but vLlBox is not, this is the id reported.
      id = R.id.vLlBox;
      LinearLayout vLlBox = ViewBindings.findChildViewById(rootView, id);
      if (vLlBox == null) {
        break missingId;
      }

      id = R.id.vTvFestival;
      TextView vTvFestival = ViewBindings.findChildViewById(rootView, id);
      if (vTvFestival == null) {
        break missingId;
      }

      return new AlcActivityYueliNotesBinding((LinearLayout) rootView, alcJishiSlidingTabs,
          alcYueliNotesViewpager, vLlBox, vTvFestival);
    }
    // getResourceName turns the numeric id into its package-qualified name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
