/*
 * Binds a container screen with a title bar and a content area to typed fields. The root
 * RelativeLayout appears twice, as rootView and as activityRoot. The title RelativeLayout, the
 * back ImageView, the shadow View and three TextViews are found below the root. Callers get an
 * instance from inflate, which delegates to bind, or from bind directly with an existing view;
 * bind either returns every field filled or throws before any object is built.
 */
package com.velviria.almanac.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.base.R;

public final class AliFeedbackContainerLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activityRoot;

  @NonNull
  public final RelativeLayout hybirdContainer;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final ImageView titleBack;

  @NonNull
  public final View titleBarShadowView;

  @NonNull
  public final TextView titleButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView webviewIconBack;

  private AliFeedbackContainerLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityRoot, @NonNull RelativeLayout hybirdContainer,
      @NonNull RelativeLayout title, @NonNull ImageView titleBack,
      @NonNull View titleBarShadowView, @NonNull TextView titleButton,
      @NonNull TextView titleText, @NonNull TextView webviewIconBack) {
    // rootView and activityRoot receive the same object from bind, so setting a property through
    // either one changes the same view.
    this.rootView = rootView;
    this.activityRoot = activityRoot;
    this.hybirdContainer = hybirdContainer;
    this.title = title;
    this.titleBack = titleBack;
    this.titleBarShadowView = titleBarShadowView;
    this.titleButton = titleButton;
    this.titleText = titleText;
    this.webviewIconBack = webviewIconBack;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AliFeedbackContainerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AliFeedbackContainerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the new layout, not the parent, which bind requires. parent still
    // lends its layout params, and the manual addView below does the attaching.
    View root = inflater.inflate(R.layout.ali_feedback_container_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AliFeedbackContainerLayoutBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the view id named in the exception.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a RelativeLayout throws ClassCastException
      // before a single id is checked.
      RelativeLayout activityRoot = (RelativeLayout) rootView;

      // From here on, each assignment to id comes before its search, which keeps id pointing at
      // the child being looked for when a break leaves the block.
      id = R.id.hybird_container;
      RelativeLayout hybirdContainer = ViewBindings.findChildViewById(rootView, id);
      if (hybirdContainer == null) {
        break missingId;
      }

      id = R.id.title;
      RelativeLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_back;
      // titleBack must be an ImageView and webviewIconBack a TextView; a view of another class
      // under either id fails with ClassCastException from the generic lookup.
      ImageView titleBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBack == null) {
        break missingId;
      }

      id = R.id.title_bar_shadow_view;
      View titleBarShadowView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarShadowView == null) {
        break missingId;
      }

      id = R.id.title_button;
      TextView titleButton = ViewBindings.findChildViewById(rootView, id);
      if (titleButton == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.webview_icon_back;
      TextView webviewIconBack = ViewBindings.findChildViewById(rootView, id);
      if (webviewIconBack == null) {
        break missingId;
      }

      return new AliFeedbackContainerLayoutBinding((RelativeLayout) rootView, activityRoot,
          hybirdContainer, title, titleBack, titleBarShadowView, titleButton, titleText,
          webviewIconBack);
    }
    // Example: if hybird_container resolves but title is absent, id is R.id.title here, and the
    // message reports that resource even when later children are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
