/*
 * Binds the discovery menu message layout, whose RelativeLayout root holds a user message text, a
 * toolbar row, a discover label, an avatar image, and name and content texts. inflate creates the
 * layout detached and passes it to bind. bind looks up six children by id in declaration order,
 * takes the root itself as alcToolbarMessage, and throws NullPointerException naming the first
 * child it cannot find.
 */
package com.velviria.almanac.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.main.R;

import oms.mmc.liba_login.widget.image.SmartImageView;

public final class AlcDiscoveryMenuMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView alcDcMenuUserMessage;

  @NonNull
  public final LinearLayout alcToolbarDiscoveryUserMessage;

  /**
   * Same object as rootView: bind casts the root for both, so changes through either affect the
   * same view.
   */
  @NonNull
  public final RelativeLayout alcToolbarMessage;

  @NonNull
  public final TextView alcToolbarMessageDiscover;

  /**
   * If the view with this id has another type, the assignment in bind throws ClassCastException
   * rather than the missing-view error.
   */
  @NonNull
  public final SmartImageView avatarImage;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView nameText;

  private AlcDiscoveryMenuMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView alcDcMenuUserMessage,
      @NonNull LinearLayout alcToolbarDiscoveryUserMessage,
      @NonNull RelativeLayout alcToolbarMessage,
      @NonNull TextView alcToolbarMessageDiscover,
      @NonNull SmartImageView avatarImage,
      @NonNull TextView contentText,
      @NonNull TextView nameText) {
    this.rootView = rootView;
    this.alcDcMenuUserMessage = alcDcMenuUserMessage;
    this.alcToolbarDiscoveryUserMessage = alcToolbarDiscoveryUserMessage;
    this.alcToolbarMessage = alcToolbarMessage;
    this.alcToolbarMessageDiscover = alcToolbarMessageDiscover;
    this.avatarImage = avatarImage;
    this.contentText = contentText;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlcDiscoveryMenuMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlcDiscoveryMenuMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; when attachToParent is true the root is added via addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.alc_discovery_menu_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlcDiscoveryMenuMessageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      // The six lookups run in field order, and id always holds the one just tried, so the
      // exception names the first absent child.
      id = R.id.alc_dc_menu_user_message;
      TextView alcDcMenuUserMessage = ViewBindings.findChildViewById(rootView, id);
      if (alcDcMenuUserMessage == null) {
        break missingId;
      }

      id = R.id.alc_toolbar_discovery_user_message;
      LinearLayout alcToolbarDiscoveryUserMessage = ViewBindings.findChildViewById(rootView, id);
      if (alcToolbarDiscoveryUserMessage == null) {
        break missingId;
      }

      // No lookup is needed here because the root is this view; the cast throws ClassCastException
      // if the layout's root is not a RelativeLayout.
      RelativeLayout alcToolbarMessage = (RelativeLayout) rootView;

      id = R.id.alc_toolbar_message_discover;
      TextView alcToolbarMessageDiscover = ViewBindings.findChildViewById(rootView, id);
      if (alcToolbarMessageDiscover == null) {
        break missingId;
      }

      id = R.id.avatarImage;
      SmartImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.contentText;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      return new AlcDiscoveryMenuMessageBinding((RelativeLayout) rootView, alcDcMenuUserMessage,
          alcToolbarDiscoveryUserMessage, alcToolbarMessage, alcToolbarMessageDiscover, avatarImage,
          contentText, nameText);
    }
    // Reached only through a break; for example, a layout lacking nameText makes the
    // NullPointerException carry the nameText resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
