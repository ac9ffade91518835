/*
 * Binds an audio card layout: a ConstraintLayout root with an rvAudios RecyclerView, a card title
 * and a tvMore text view, all required. inflate builds the view tree and hands it to bind. bind
 * resolves the three children once, so callers use these fields instead of repeated lookups.
 */
package com.velviria.almanac.almanac.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.almanac.R;

public final class AlmanacItemCardAudioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvAudios;

  @NonNull
  public final TextView tvCardTitle;

  @NonNull
  public final TextView tvMore;

  private AlmanacItemCardAudioBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvAudios, @NonNull TextView tvCardTitle, @NonNull TextView tvMore) {
    this.rootView = rootView;
    this.rvAudios = rvAudios;
    this.tvCardTitle = tvCardTitle;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlmanacItemCardAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root that the caller must add to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlmanacItemCardAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; if attachToParent is true, the view is added afterwards, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.almanac_item_card_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlmanacItemCardAudioBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked in the order rvAudios, tvCardTitle, tvMore. For example, if tvCardTitle and tvMore
      // are both absent, the message names only tvCardTitle.
      id = R.id.rvAudios;
      RecyclerView rvAudios = ViewBindings.findChildViewById(rootView, id);
      if (rvAudios == null) {
        break missingId;
      }

      id = R.id.tvCardTitle;
      TextView tvCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCardTitle == null) {
        break missingId;
      }

      id = R.id.tvMore;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new AlmanacItemCardAudioBinding((ConstraintLayout) rootView, rvAudios, tvCardTitle,
          tvMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
