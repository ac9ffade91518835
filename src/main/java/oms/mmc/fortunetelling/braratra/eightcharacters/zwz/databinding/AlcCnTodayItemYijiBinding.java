/*
 * Binds the alc_cn_today_item_yiji layout, a LinearLayout root with two TextViews, to an immutable
 * holder. Both inflate overloads create the tree and pass its root to bind. bind must find both
 * text views before building the holder; otherwise it throws a NullPointerException carrying the
 * resource name of the first absent one.
 */
package oms.mmc.fortunetelling.braratra.eightcharacters.zwz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.R;

public final class AlcCnTodayItemYijiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alcTodayVoiceJiTv;

  @NonNull
  public final TextView alcTodayVoiceYiTv;

  /**
   * Only bind calls this, after both lookups succeed, so neither text field is ever null.
   */
  private AlcCnTodayItemYijiBinding(@NonNull LinearLayout rootView,
      @NonNull TextView alcTodayVoiceJiTv, @NonNull TextView alcTodayVoiceYiTv) {
    this.rootView = rootView;
    this.alcTodayVoiceJiTv = alcTodayVoiceJiTv;
    this.alcTodayVoiceYiTv = alcTodayVoiceYiTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlcCnTodayItemYijiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlcCnTodayItemYijiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind always gets the layout's own LinearLayout root even when a
    // parent is given. Attachment, if requested, follows through addView, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.alc_cn_today_item_yiji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlcCnTodayItemYijiBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The ji view is checked first, so when both are missing the message names
      // alc_today_voice_ji_tv.
      id = R.ViewIds.alc_today_voice_ji_tv;
      TextView alcTodayVoiceJiTv = ViewBindings.findChildViewById(rootView, id);
      if (alcTodayVoiceJiTv == null) {
        break missingId;
      }

      id = R.ViewIds.alc_today_voice_yi_tv;
      TextView alcTodayVoiceYiTv = ViewBindings.findChildViewById(rootView, id);
      if (alcTodayVoiceYiTv == null) {
        break missingId;
      }

      return new AlcCnTodayItemYijiBinding((LinearLayout) rootView, alcTodayVoiceJiTv,
          alcTodayVoiceYiTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
