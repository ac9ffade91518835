/*
 * Gives typed access to a score row holding two text views, score and scoreTitle, under a
 * LinearLayout root. Both inflate methods end in bind, which finds each text view by id and throws
 * naming the first one absent.
 */
package oms.mmc.app.eightcharacters.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oms.mmc.app.eightcharacters.R;

public final class BaziJiehuoResultScoreItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView score;

  @NonNull
  public final TextView scoreTitle;

  private BaziJiehuoResultScoreItemBinding(@NonNull LinearLayout rootView, @NonNull TextView score,
      @NonNull TextView scoreTitle) {
    this.rootView = rootView;
    this.score = score;
    this.scoreTitle = scoreTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaziJiehuoResultScoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params for the root during inflation, while addView does the
   * attaching. parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static BaziJiehuoResultScoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bazi_jiehuo_result_score_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaziJiehuoResultScoreItemBinding bind(@NonNull View rootView) {
    int id;
    // score is looked up before score_title, so if both are absent the message names score.
    missingId: {
      id = R.Id.score;
      TextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.Id.score_title;
      TextView scoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (scoreTitle == null) {
        break missingId;
      }

      return new BaziJiehuoResultScoreItemBinding((LinearLayout) rootView, score, scoreTitle);
    }
    // The message joins the fixed prefix with the resource name of id, for example one ending in
    // score_title when only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
