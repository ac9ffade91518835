package com.velviria.almanac.almanac.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.almanac.R;

/**
 * Binds the garratix_fragment_entry layout. Its root LinearLayout is also exposed as
 * garratixTouch, so both fields point to the same view.
 */
public final class GarratixFragmentEntryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button garratixEnterMeasure;

  @NonNull
  public final LinearLayout garratixGroupIntroduce;

  @NonNull
  public final TextView garratixIntroduce;

  @NonNull
  public final LinearLayout garratixTouch;

  private GarratixFragmentEntryBinding(@NonNull LinearLayout rootView,
      @NonNull Button garratixEnterMeasure, @NonNull LinearLayout garratixGroupIntroduce,
      @NonNull TextView garratixIntroduce, @NonNull LinearLayout garratixTouch) {
    this.rootView = rootView;
    this.garratixEnterMeasure = garratixEnterMeasure;
    this.garratixGroupIntroduce = garratixGroupIntroduce;
    this.garratixIntroduce = garratixIntroduce;
    this.garratixTouch = garratixTouch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GarratixFragmentEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GarratixFragmentEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, and it is added to the parent only when asked, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.garratix_fragment_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GarratixFragmentEntryBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The lookups run in field order. The first one that returns null stops the block, leaving its
    // id for the message.
    missingId: {
      id = R.id.garratix_enter_measure;
      Button garratixEnterMeasure = ViewBindings.findChildViewById(rootView, id);
      if (garratixEnterMeasure == null) {
        break missingId;
      }

      id = R.id.garratix_group_introduce;
      LinearLayout garratixGroupIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (garratixGroupIntroduce == null) {
        break missingId;
      }

      id = R.id.garratix_introduce;
      TextView garratixIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (garratixIntroduce == null) {
        break missingId;
      }

      // garratixTouch is the root view itself rather than a child lookup, so it never fails the
      // null check. It fails only with ClassCastException if the root is not a LinearLayout.
      LinearLayout garratixTouch = (LinearLayout) rootView;

      return new GarratixFragmentEntryBinding((LinearLayout) rootView, garratixEnterMeasure,
          garratixGroupIntroduce, garratixIntroduce, garratixTouch);
    }
    // Reached only after a break, so id always holds the id of the missing view that the message
    // names.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
