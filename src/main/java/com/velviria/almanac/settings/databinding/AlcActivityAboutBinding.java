/*
 * Binds the alc_activity_about layout, a LinearLayout root that holds a progress bar, a version
 * TextView and a WebView. inflate builds the view tree without attaching it, optionally adds it to
 * the parent, then hands the root to bind. bind looks up each child by id and either returns a
 * binding holding all three or throws, naming the first id it could not find. Callers reach the
 * children through the public final fields and the root through getRoot.
 */
package com.velviria.almanac.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.settings.R;

public final class AlcActivityAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar aboutProgressbar;

  @NonNull
  public final TextView aboutVersionTextview;

  @NonNull
  public final WebView aboutWebview;

  private AlcActivityAboutBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar aboutProgressbar,
      @NonNull TextView aboutVersionTextview, @NonNull WebView aboutWebview) {
    this.rootView = rootView;
    this.aboutProgressbar = aboutProgressbar;
    this.aboutVersionTextview = aboutVersionTextview;
    this.aboutWebview = aboutWebview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlcActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlcActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout root itself rather than the parent, and
    // bind receives the right view. If attachToParent is true with a null parent, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.alc_activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlcActivityAboutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of the labeled block with id still holding the failing id, so
    // the message below names it. The checks run in the order progress bar, version text, webview,
    // and the first missing view is the one reported.
    missingId: {
      id = R.ViewIds.about_progressbar;
      ProgressBar aboutProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (aboutProgressbar == null) {
        break missingId;
      }

      id = R.ViewIds.about_version_textview;
      TextView aboutVersionTextview = ViewBindings.findChildViewById(rootView, id);
      if (aboutVersionTextview == null) {
        break missingId;
      }

      id = R.ViewIds.about_webview;
      WebView aboutWebview = ViewBindings.findChildViewById(rootView, id);
      if (aboutWebview == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new AlcActivityAboutBinding((LinearLayout) rootView, aboutProgressbar,
          aboutVersionTextview, aboutWebview);
    }
    // getResourceName turns the int id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
