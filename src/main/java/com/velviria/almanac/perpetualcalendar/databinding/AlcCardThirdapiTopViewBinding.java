/*
 * Binds a card layout whose root LinearLayout has two FrameLayouts, two ImageViews and two
 * TextViews beneath it. inflate creates the tree from the layout resource and passes it to bind.
 * bind resolves the six child views in order and throws a NullPointerException naming the first
 * one missing. On success it builds a binding whose every field is non-null.
 */
package com.velviria.almanac.perpetualcalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.perpetualcalendar.R;

public final class AlcCardThirdapiTopViewBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the given root before storing it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView alcCardHealthTopImage1;

  @NonNull
  public final ImageView alcCardHealthTopImage2;

  @NonNull
  public final FrameLayout alcCardHealthTopLeft;

  @NonNull
  public final FrameLayout alcCardHealthTopRight;

  @NonNull
  public final TextView alcCardHealthTopTitle1;

  @NonNull
  public final TextView alcCardHealthTopTitle2;

  /**
   * Holds the same instance that getRoot returns, so changing its visibility, padding or children
   * changes the whole card.
   */
  @NonNull
  public final LinearLayout alcHealthCardHeader;

  private AlcCardThirdapiTopViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView alcCardHealthTopImage1, @NonNull ImageView alcCardHealthTopImage2,
      @NonNull FrameLayout alcCardHealthTopLeft, @NonNull FrameLayout alcCardHealthTopRight,
      @NonNull TextView alcCardHealthTopTitle1, @NonNull TextView alcCardHealthTopTitle2,
      @NonNull LinearLayout alcHealthCardHeader) {
    this.rootView = rootView;
    this.alcCardHealthTopImage1 = alcCardHealthTopImage1;
    this.alcCardHealthTopImage2 = alcCardHealthTopImage2;
    this.alcCardHealthTopLeft = alcCardHealthTopLeft;
    this.alcCardHealthTopRight = alcCardHealthTopRight;
    this.alcCardHealthTopTitle1 = alcCardHealthTopTitle1;
    this.alcCardHealthTopTitle2 = alcCardHealthTopTitle2;
    this.alcHealthCardHeader = alcHealthCardHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlcCardThirdapiTopViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the caller adds getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlcCardThirdapiTopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the card root, which bind
    // casts; parent still provides layout parameters. addView runs only when requested, and then
    // parent must be non-null.
    View root = inflater.inflate(R.layout.alc_card_thirdapi_top_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlcCardThirdapiTopViewBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.ViewIds.alc_card_health_top_image_1;
      ImageView alcCardHealthTopImage1 = ViewBindings.findChildViewById(rootView, id);
      if (alcCardHealthTopImage1 == null) {
        break missingId;
      }

      id = R.ViewIds.alc_card_health_top_image_2;
      ImageView alcCardHealthTopImage2 = ViewBindings.findChildViewById(rootView, id);
      if (alcCardHealthTopImage2 == null) {
        break missingId;
      }

      // The left and right slots are typed FrameLayout, so the layout must declare these ids on
      // FrameLayouts or a subclass, or the assignment throws ClassCastException.
      id = R.ViewIds.alc_card_health_top_left;
      FrameLayout alcCardHealthTopLeft = ViewBindings.findChildViewById(rootView, id);
      if (alcCardHealthTopLeft == null) {
        break missingId;
      }

      id = R.ViewIds.alc_card_health_top_right;
      FrameLayout alcCardHealthTopRight = ViewBindings.findChildViewById(rootView, id);
      if (alcCardHealthTopRight == null) {
        break missingId;
      }

      id = R.ViewIds.alc_card_health_top_title_1;
      TextView alcCardHealthTopTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (alcCardHealthTopTitle1 == null) {
        break missingId;
      }

      id = R.ViewIds.alc_card_health_top_title_2;
      TextView alcCardHealthTopTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (alcCardHealthTopTitle2 == null) {
        break missingId;
      }

      // The header is the root layout itself.
      LinearLayout alcHealthCardHeader = (LinearLayout) rootView;

      return new AlcCardThirdapiTopViewBinding((LinearLayout) rootView, alcCardHealthTopImage1,
          alcCardHealthTopImage2, alcCardHealthTopLeft, alcCardHealthTopRight, alcCardHealthTopTitle1,
          alcCardHealthTopTitle2, alcHealthCardHeader);
    }
    // Only the six looked-up ids can reach here, since the header is never searched for. For
    // example, a missing right slot leaves id at alc_card_health_top_right.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
