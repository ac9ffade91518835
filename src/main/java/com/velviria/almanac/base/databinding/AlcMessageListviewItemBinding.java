/*
 * Binds one message list row: a LinearLayout root with a date, icon, text and title child, each
 * reached through a typed final field. inflate creates the row and hands its root to bind. bind
 * finds each child by id in a fixed order and either builds the holder or throws, naming the first
 * id not found.
 */
package com.velviria.almanac.base.databinding;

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

import com.velviria.almanac.base.R;

public final class AlcMessageListviewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alcMessageDate;

  @NonNull
  public final ImageView alcMessageIcon;

  @NonNull
  public final TextView alcMessageText;

  @NonNull
  public final TextView alcMessageTitle;

  private AlcMessageListviewItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView alcMessageDate, @NonNull ImageView alcMessageIcon,
      @NonNull TextView alcMessageText, @NonNull TextView alcMessageTitle) {
    this.rootView = rootView;
    this.alcMessageDate = alcMessageDate;
    this.alcMessageIcon = alcMessageIcon;
    this.alcMessageText = alcMessageText;
    this.alcMessageTitle = alcMessageTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlcMessageListviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlcMessageListviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here. The row is attached by the addView below when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.alc_message_listview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlcMessageListviewItemBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds the failing id. For example, if only the
    // icon is missing, id equals the icon's id when the block exits, and the date lookup, which
    // ran first, has already succeeded.
    int id;
    missingId: {
      id = R.ViewIds.alc_message_date;
      TextView alcMessageDate = ViewBindings.findChildViewById(rootView, id);
      if (alcMessageDate == null) {
        break missingId;
      }

      id = R.ViewIds.alc_message_icon;
      ImageView alcMessageIcon = ViewBindings.findChildViewById(rootView, id);
      if (alcMessageIcon == null) {
        break missingId;
      }

      id = R.ViewIds.alc_message_text;
      TextView alcMessageText = ViewBindings.findChildViewById(rootView, id);
      if (alcMessageText == null) {
        break missingId;
      }

      id = R.ViewIds.alc_message_title;
      TextView alcMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (alcMessageTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null; the cast needs a LinearLayout root.
      return new AlcMessageListviewItemBinding((LinearLayout) rootView, alcMessageDate,
          alcMessageIcon, alcMessageText, alcMessageTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
