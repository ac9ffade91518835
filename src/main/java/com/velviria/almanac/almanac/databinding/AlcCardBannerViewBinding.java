/*
 * Binds the alc_card_banner_view layout, holding its LinearLayout root and the
 * AlcHuangLiBannerView found under it by the alc_hl_news_banner id. inflate builds the tree
 * unattached, adds it to the parent when asked, and then calls bind, which either returns a
 * binding with the banner set or throws a NullPointerException naming the missing id.
 */
package com.velviria.almanac.almanac.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.almanac.R;
import com.velviria.almanac.almanac.view.AlcHuangLiBannerView;

public final class AlcCardBannerViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AlcHuangLiBannerView alcHlNewsBanner;

  private AlcCardBannerViewBinding(@NonNull LinearLayout rootView,
      @NonNull AlcHuangLiBannerView alcHlNewsBanner) {
    this.rootView = rootView;
    this.alcHlNewsBanner = alcHlNewsBanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlcCardBannerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlcCardBannerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; if attachToParent is true, parent must be
    // non-null for the addView call below.
    View root = inflater.inflate(R.layout.alc_card_banner_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlcCardBannerViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the view that is not found.
    int id;
    missingId: {
      id = R.ViewIds.alc_hl_news_banner;
      AlcHuangLiBannerView alcHlNewsBanner = ViewBindings.findChildViewById(rootView, id);
      if (alcHlNewsBanner == null) {
        break missingId;
      }

      // The lookup result is assigned to an AlcHuangLiBannerView, so a view with this id of
      // another type fails with a ClassCastException, as does a root that is not a LinearLayout.
      return new AlcCardBannerViewBinding((LinearLayout) rootView, alcHlNewsBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
