/*
 * Binds the alc_activity_privicy_policy layout, a LinearLayout root holding a TextView, a
 * ScrollView, a Toolbar and a WebView, all required. inflate builds the view tree without
 * attaching it, optionally adds the root to the parent, and hands it to bind. bind resolves the
 * four children by id in a fixed order and returns a binding exposing them as public final fields.
 * If any child is missing, it throws NullPointerException naming the first id it did not find.
 */
package com.velviria.almanac.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.settings.R;

public final class AlcActivityPrivicyPolicyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from the view id Privacy_tvContent, so the field keeps its leading capital.
   */
  @NonNull
  public final TextView PrivacyTvContent;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final WebView webview;

  private AlcActivityPrivicyPolicyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView PrivacyTvContent, @NonNull ScrollView scrollView,
      @NonNull Toolbar toolbar, @NonNull WebView webview) {
    this.rootView = rootView;
    this.PrivacyTvContent = PrivacyTvContent;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlcActivityPrivicyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlcActivityPrivicyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root itself; a true attachToParent with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.alc_activity_privicy_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlcActivityPrivicyPolicyBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order Privacy_tvContent, scrollView, toolbar, webview, which decides the
    // reported id when several are missing. For example, if both toolbar and webview are absent,
    // the message names toolbar.
    missingId: {
      id = R.ViewIds.Privacy_tvContent;
      TextView PrivacyTvContent = ViewBindings.findChildViewById(rootView, id);
      if (PrivacyTvContent == null) {
        break missingId;
      }

      id = R.ViewIds.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.ViewIds.toolbar;
      // The view with this id must be an androidx.appcompat Toolbar or a subclass; any other type
      // fails the assignment with ClassCastException.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.ViewIds.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new AlcActivityPrivicyPolicyBinding((LinearLayout) rootView, PrivacyTvContent,
          scrollView, toolbar, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
