/*
 * Holds the four named views of the jiehuo_jingpin_item_layout layout: two ImageViews and two
 * TextViews under a LinearLayout root. A caller gets an instance from inflate, which builds the
 * tree and hands its root to bind, or by calling bind on an existing tree. bind finds the views by
 * id in declaration order and returns the holder only if all four are present. Otherwise it throws
 * a NullPointerException that names the missing id.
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

public final class JiehuoJingpinItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView jieyiQuestionBannerPic;

  @NonNull
  public final ImageView jieyiQuestionHotPic;

  @NonNull
  public final TextView jieyiQuestionTitle;

  @NonNull
  public final TextView jieyiQuestionViewNumber;

  private JiehuoJingpinItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView jieyiQuestionBannerPic, @NonNull ImageView jieyiQuestionHotPic,
      @NonNull TextView jieyiQuestionTitle, @NonNull TextView jieyiQuestionViewNumber) {
    this.rootView = rootView;
    this.jieyiQuestionBannerPic = jieyiQuestionBannerPic;
    this.jieyiQuestionHotPic = jieyiQuestionHotPic;
    this.jieyiQuestionTitle = jieyiQuestionTitle;
    this.jieyiQuestionViewNumber = jieyiQuestionViewNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JiehuoJingpinItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JiehuoJingpinItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind receives the layout root; the manual addView that
    // follows needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.jiehuo_jingpin_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JiehuoJingpinItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still set
    // to the id that was not found.
    missingId: {
      id = R.Id.jieyi_question_banner_pic;
      ImageView jieyiQuestionBannerPic = ViewBindings.findChildViewById(rootView, id);
      if (jieyiQuestionBannerPic == null) {
        break missingId;
      }

      id = R.Id.jieyi_question_hot_pic;
      ImageView jieyiQuestionHotPic = ViewBindings.findChildViewById(rootView, id);
      if (jieyiQuestionHotPic == null) {
        break missingId;
      }

      id = R.Id.jieyi_question_title;
      TextView jieyiQuestionTitle = ViewBindings.findChildViewById(rootView, id);
      if (jieyiQuestionTitle == null) {
        break missingId;
      }

      id = R.Id.jieyi_question_view_number;
      TextView jieyiQuestionViewNumber = ViewBindings.findChildViewById(rootView, id);
      if (jieyiQuestionViewNumber == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException for a tree whose root is
      // another type, even when all four children exist.
      return new JiehuoJingpinItemLayoutBinding((LinearLayout) rootView, jieyiQuestionBannerPic,
          jieyiQuestionHotPic, jieyiQuestionTitle, jieyiQuestionViewNumber);
    }
    // For example, a tree lacking jieyi_question_title passes the two image lookups and breaks at
    // the title, and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
