/*
 * Gives typed access to a footer layout's image and text views. Both inflate methods end in bind,
 * which can also take a view inflated elsewhere. bind finds each child by id and either builds the
 * binding or throws naming the first id it could not find.
 */
package oms.mmc.app.eightcharacters.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oms.mmc.app.eightcharacters.R;

public final class BaziJiehuoOrderRecordItemFootviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView rankingItemFootviewIv;

  @NonNull
  public final TextView rankingItemFootviewTv;

  private BaziJiehuoOrderRecordItemFootviewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView rankingItemFootviewIv, @NonNull TextView rankingItemFootviewTv) {
    this.rootView = rootView;
    this.rankingItemFootviewIv = rankingItemFootviewIv;
    this.rankingItemFootviewTv = rankingItemFootviewTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaziJiehuoOrderRecordItemFootviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so the root gets layout params from it. Attaching is
   * done by addView, so parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static BaziJiehuoOrderRecordItemFootviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bazi_jiehuo_order_record_item_footview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaziJiehuoOrderRecordItemFootviewBinding bind(@NonNull View rootView) {
    int id;
    // id is written before each lookup so that after a break it still names the view that was not
    // found. For example, a missing text view gives a message ending in ranking_item_footview_tv.
    missingId: {
      id = R.Id.ranking_item_footview_iv;
      ImageView rankingItemFootviewIv = ViewBindings.findChildViewById(rootView, id);
      if (rankingItemFootviewIv == null) {
        break missingId;
      }

      id = R.Id.ranking_item_footview_tv;
      TextView rankingItemFootviewTv = ViewBindings.findChildViewById(rootView, id);
      if (rankingItemFootviewTv == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout; otherwise this cast throws
      // ClassCastException.
      return new BaziJiehuoOrderRecordItemFootviewBinding((LinearLayout) rootView,
          rankingItemFootviewIv, rankingItemFootviewTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
