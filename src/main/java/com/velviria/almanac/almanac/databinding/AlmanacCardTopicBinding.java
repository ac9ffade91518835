/*
 * Holds typed references to the views of the almanac_card_topic layout: a FrameLayout root, a
 * loading footer and a WebView. The static inflate methods create the view tree and pass it to
 * bind. bind looks up the two children by ID in a fixed order and builds the holder, or throws
 * with the resource name of the first missing one. Fields are final, so a holder keeps pointing at
 * the one view tree it was bound to.
 */
package com.velviria.almanac.almanac.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.almanac.R;
import com.velviria.almanac.base.view.recyclerview.LoadMoreDefaultFooterView;

public final class AlmanacCardTopicBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LoadMoreDefaultFooterView almanacTopicLoadingView;

  /**
   * Not a separate child: bind assigns the cast root view here, so this field and getRoot return
   * the same FrameLayout.
   */
  @NonNull
  public final FrameLayout almanacTopicRoot;

  @NonNull
  public final WebView almanacTopicWebView;

  private AlmanacCardTopicBinding(@NonNull FrameLayout rootView,
      @NonNull LoadMoreDefaultFooterView almanacTopicLoadingView,
      @NonNull FrameLayout almanacTopicRoot, @NonNull WebView almanacTopicWebView) {
    this.rootView = rootView;
    this.almanacTopicLoadingView = almanacTopicLoadingView;
    this.almanacTopicRoot = almanacTopicRoot;
    this.almanacTopicWebView = almanacTopicWebView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlmanacCardTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlmanacCardTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.almanac_card_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlmanacCardTopicBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run loading view first, then web view; if both are missing, the exception names only
    // the loading view's ID because that break happens first.
    missingId: {
      id = R.ViewIds.almanac_topic_loading_view;
      LoadMoreDefaultFooterView almanacTopicLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (almanacTopicLoadingView == null) {
        break missingId;
      }

      FrameLayout almanacTopicRoot = (FrameLayout) rootView;

      id = R.ViewIds.almanac_topic_web_view;
      WebView almanacTopicWebView = ViewBindings.findChildViewById(rootView, id);
      if (almanacTopicWebView == null) {
        break missingId;
      }

      return new AlmanacCardTopicBinding((FrameLayout) rootView, almanacTopicLoadingView,
          almanacTopicRoot, almanacTopicWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
