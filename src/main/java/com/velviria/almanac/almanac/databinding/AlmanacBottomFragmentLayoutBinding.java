/*
 * Wraps the inflated almanac_bottom_fragment_layout so callers reach its root LinearLayout and its
 * RecyclerView through typed fields instead of repeated lookups. The inflate overloads load the
 * layout and hand the view to bind. bind resolves the child by ID and either builds the immutable
 * holder or throws, naming the ID it could not find.
 */
package com.velviria.almanac.almanac.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.almanac.R;

public final class AlmanacBottomFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind casts the root view itself into this field rather than looking
   * up a child.
   */
  @NonNull
  public final LinearLayout alcHomeHuangliPulllayout;

  @NonNull
  public final RecyclerView alcHomeHuangliRecycleview;

  private AlmanacBottomFragmentLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout alcHomeHuangliPulllayout,
      @NonNull RecyclerView alcHomeHuangliRecycleview) {
    this.rootView = rootView;
    this.alcHomeHuangliPulllayout = alcHomeHuangliPulllayout;
    this.alcHomeHuangliRecycleview = alcHomeHuangliRecycleview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlmanacBottomFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlmanacBottomFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout parameters, while
    // attaching is done by hand below only when asked.
    View root = inflater.inflate(R.layout.almanac_bottom_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlmanacBottomFragmentLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block to the throw below, with id still holding
    // the ID that was being searched.
    missingId: {
      LinearLayout alcHomeHuangliPulllayout = (LinearLayout) rootView;

      id = R.ViewIds.alc_home_huangli_recycleview;
      RecyclerView alcHomeHuangliRecycleview = ViewBindings.findChildViewById(rootView, id);
      if (alcHomeHuangliRecycleview == null) {
        break missingId;
      }

      return new AlmanacBottomFragmentLayoutBinding((LinearLayout) rootView,
          alcHomeHuangliPulllayout, alcHomeHuangliRecycleview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
