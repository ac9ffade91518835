/*
 * Binds the views of the eightcharacters_notify_layout layout, whose root is a RelativeLayout, to
 * five typed fields. inflate builds the tree and passes its root to bind. bind finds each child by
 * id in turn and builds the binding only when all five exist. Otherwise the first missing one is
 * named in a NullPointerException.
 */
package oms.mmc.app.eightcharacters.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oms.mmc.app.eightcharacters.R;

public final class EightcharactersNotifyLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout notifyIconNotiLayout;

  @NonNull
  public final TextView personNameTextViewNotiLayout;

  @NonNull
  public final TextView yunshiDefenTextViewNotiLayout;

  @NonNull
  public final TextView yunshiDuanpingTextViewNotiLayout;

  @NonNull
  public final LinearLayout yunshiUserNotiLayout;

  /**
   * Takes the views bind has already found and checks none of them.
   */
  private EightcharactersNotifyLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout notifyIconNotiLayout, @NonNull TextView personNameTextViewNotiLayout,
      @NonNull TextView yunshiDefenTextViewNotiLayout,
      @NonNull TextView yunshiDuanpingTextViewNotiLayout,
      @NonNull LinearLayout yunshiUserNotiLayout) {
    this.rootView = rootView;
    this.notifyIconNotiLayout = notifyIconNotiLayout;
    this.personNameTextViewNotiLayout = personNameTextViewNotiLayout;
    this.yunshiDefenTextViewNotiLayout = yunshiDefenTextViewNotiLayout;
    this.yunshiDuanpingTextViewNotiLayout = yunshiDuanpingTextViewNotiLayout;
    this.yunshiUserNotiLayout = yunshiUserNotiLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EightcharactersNotifyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EightcharactersNotifyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned root is the layout's own RelativeLayout, which bind casts
    // to, while parent still supplies layout params.
    View root = inflater.inflate(R.layout.eightcharacters_notify_layout, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EightcharactersNotifyLayoutBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out, leaving its id for the error message.
    int id;
    // Lookups run from notify_icon_noti_layout to yunshi_user_noti_layout; when several ids are
    // absent, the first in this order is the one reported.
    missingId: {
      id = R.Id.notify_icon_noti_layout;
      FrameLayout notifyIconNotiLayout = ViewBindings.findChildViewById(rootView, id);
      if (notifyIconNotiLayout == null) {
        break missingId;
      }

      id = R.Id.personName_textView_noti_layout;
      TextView personNameTextViewNotiLayout = ViewBindings.findChildViewById(rootView, id);
      if (personNameTextViewNotiLayout == null) {
        break missingId;
      }

      id = R.Id.yunshi_defen_textView_noti_layout;
      TextView yunshiDefenTextViewNotiLayout = ViewBindings.findChildViewById(rootView, id);
      if (yunshiDefenTextViewNotiLayout == null) {
        break missingId;
      }

      id = R.Id.yunshi_duanping_textView_noti_layout;
      TextView yunshiDuanpingTextViewNotiLayout = ViewBindings.findChildViewById(rootView, id);
      if (yunshiDuanpingTextViewNotiLayout == null) {
        break missingId;
      }

      id = R.Id.yunshi_user_noti_layout;
      LinearLayout yunshiUserNotiLayout = ViewBindings.findChildViewById(rootView, id);
      if (yunshiUserNotiLayout == null) {
        break missingId;
      }

      // Built only after all five lookups succeed; a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new EightcharactersNotifyLayoutBinding((RelativeLayout) rootView, notifyIconNotiLayout,
          personNameTextViewNotiLayout, yunshiDefenTextViewNotiLayout,
          yunshiDuanpingTextViewNotiLayout, yunshiUserNotiLayout);
    }
    // Reached only through a break, with id still set to the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
