/*
 * Ties the almanac_yuyin_teacher layout to seven typed child views under a FrameLayout root.
 * inflate creates the views from the layout and delegates to bind. bind searches below the root
 * for each ID in turn, and either constructs the binding with all seven views or throws, naming
 * the first ID it could not find. Holders of the binding read the public fields directly and use
 * getRoot to place or return the whole tree.
 */
package com.velviria.almanac.almanac.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.almanac.R;
import com.velviria.almanac.almanac.R.ViewIds;

import oms.mmc.liba_login.widget.image.SmartImageView;

public final class AlmanacYuyinTeacherBinding implements ViewBinding {
  /**
   * Exposed as FrameLayout through getRoot, matching the cast made in bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView almanacYuyinTeacherAnswer;

  @NonNull
  public final TextView almanacYuyinTeacherAsk;

  @NonNull
  public final SmartImageView almanacYuyinTeacherAvactar;

  @NonNull
  public final TextView almanacYuyinTeacherDesc;

  @NonNull
  public final TextView almanacYuyinTeacherListened;

  @NonNull
  public final TextView almanacYuyinTeacherName;

  @NonNull
  public final TextView almanacYuyinTeacherPaise;

  /**
   * Only bind calls this, and only once every lookup has returned a view.
   */
  private AlmanacYuyinTeacherBinding(@NonNull FrameLayout rootView,
      @NonNull TextView almanacYuyinTeacherAnswer, @NonNull TextView almanacYuyinTeacherAsk,
      @NonNull SmartImageView almanacYuyinTeacherAvactar, @NonNull TextView almanacYuyinTeacherDesc,
      @NonNull TextView almanacYuyinTeacherListened, @NonNull TextView almanacYuyinTeacherName,
      @NonNull TextView almanacYuyinTeacherPaise) {
    this.rootView = rootView;
    this.almanacYuyinTeacherAnswer = almanacYuyinTeacherAnswer;
    this.almanacYuyinTeacherAsk = almanacYuyinTeacherAsk;
    this.almanacYuyinTeacherAvactar = almanacYuyinTeacherAvactar;
    this.almanacYuyinTeacherDesc = almanacYuyinTeacherDesc;
    this.almanacYuyinTeacherListened = almanacYuyinTeacherListened;
    this.almanacYuyinTeacherName = almanacYuyinTeacherName;
    this.almanacYuyinTeacherPaise = almanacYuyinTeacherPaise;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlmanacYuyinTeacherBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: nothing is attached, and the root's layout parameters are
    // not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlmanacYuyinTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater uses parent only to generate layout parameters; the
    // optional attach happens below, and passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.almanac_yuyin_teacher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A layout change that drops any of the seven IDs surfaces here as the exception thrown by
    // bind.
    return bind(root);
  }

  @NonNull
  public static AlmanacYuyinTeacherBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup and never reset, so when a null result breaks out of this
    // block the code after it still knows which ID was absent; if ask and name are both missing,
    // ask is reported because it is checked earlier.
    missingId: {
      id = ViewIds.almanac_yuyin_teacher_answer;
      TextView almanacYuyinTeacherAnswer = ViewBindings.findChildViewById(rootView, id);
      if (almanacYuyinTeacherAnswer == null) {
        break missingId;
      }

      id = ViewIds.almanac_yuyin_teacher_ask;
      TextView almanacYuyinTeacherAsk = ViewBindings.findChildViewById(rootView, id);
      if (almanacYuyinTeacherAsk == null) {
        break missingId;
      }

      id = ViewIds.almanac_yuyin_teacher_avactar;
      SmartImageView almanacYuyinTeacherAvactar = ViewBindings.findChildViewById(rootView, id);
      if (almanacYuyinTeacherAvactar == null) {
        break missingId;
      }

      id = ViewIds.almanac_yuyin_teacher_desc;
      TextView almanacYuyinTeacherDesc = ViewBindings.findChildViewById(rootView, id);
      if (almanacYuyinTeacherDesc == null) {
        break missingId;
      }

      id = ViewIds.almanac_yuyin_teacher_listened;
      TextView almanacYuyinTeacherListened = ViewBindings.findChildViewById(rootView, id);
      if (almanacYuyinTeacherListened == null) {
        break missingId;
      }

      id = ViewIds.almanac_yuyin_teacher_name;
      TextView almanacYuyinTeacherName = ViewBindings.findChildViewById(rootView, id);
      if (almanacYuyinTeacherName == null) {
        break missingId;
      }

      id = ViewIds.almanac_yuyin_teacher_paise;
      TextView almanacYuyinTeacherPaise = ViewBindings.findChildViewById(rootView, id);
      if (almanacYuyinTeacherPaise == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; a root that is not a FrameLayout throws
      // ClassCastException.
      return new AlmanacYuyinTeacherBinding((FrameLayout) rootView, almanacYuyinTeacherAnswer,
          almanacYuyinTeacherAsk, almanacYuyinTeacherAvactar, almanacYuyinTeacherDesc,
          almanacYuyinTeacherListened, almanacYuyinTeacherName, almanacYuyinTeacherPaise);
    }
    // The resource name, not the raw integer, goes into the message so the missing view can be
    // identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
