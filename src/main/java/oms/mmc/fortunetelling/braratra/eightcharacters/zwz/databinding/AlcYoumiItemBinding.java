/*
 * Holds the views of the alc_youmi_item layout, whose root is an androidx CardView containing two
 * TextViews and a RelativeLayout. Inflation hands the root to bind, which resolves the three
 * children by id in a fixed order. A missing child ends in a NullPointerException naming it, so a
 * returned binding always has every field set.
 */
package oms.mmc.fortunetelling.braratra.eightcharacters.zwz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.R;

public final class AlcYoumiItemBinding implements ViewBinding {
  /**
   * The view given to bind, cast to CardView; getRoot returns it with that type.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView alcAdContent;

  @NonNull
  public final TextView alcAdTitle;

  @NonNull
  public final RelativeLayout alcAdxmiadTvLayout;

  private AlcYoumiItemBinding(@NonNull CardView rootView, @NonNull TextView alcAdContent,
      @NonNull TextView alcAdTitle, @NonNull RelativeLayout alcAdxmiadTvLayout) {
    this.rootView = rootView;
    this.alcAdContent = alcAdContent;
    this.alcAdTitle = alcAdTitle;
    this.alcAdxmiadTvLayout = alcAdxmiadTvLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AlcYoumiItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlcYoumiItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the CardView root. Attaching inside
    // inflate would return the parent instead, and bind would then search and cast the parent.
    View root = inflater.inflate(R.layout.alc_youmi_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlcYoumiItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookup order is alc_ad_content, alc_ad_title, alc_adxmiad_tv_layout. If the title is
      // missing, content is found first and the message names alc_ad_title.
      id = R.ViewIds.alc_ad_content;
      TextView alcAdContent = ViewBindings.findChildViewById(rootView, id);
      if (alcAdContent == null) {
        break missingId;
      }

      id = R.ViewIds.alc_ad_title;
      TextView alcAdTitle = ViewBindings.findChildViewById(rootView, id);
      if (alcAdTitle == null) {
        break missingId;
      }

      id = R.ViewIds.alc_adxmiad_tv_layout;
      RelativeLayout alcAdxmiadTvLayout = ViewBindings.findChildViewById(rootView, id);
      if (alcAdxmiadTvLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a CardView, even when all three children were
      // found.
      return new AlcYoumiItemBinding((CardView) rootView, alcAdContent, alcAdTitle,
          alcAdxmiadTvLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
