/*
 * Maps the alc_huangli_item_calravio layout, rooted at a LinearLayout, onto typed fields for a
 * WebView, a TextView and a FrameLayout. The inflate overloads create the tree and hand its root
 * to bind. bind fetches each view by id and builds the binding only after all three lookups
 * succeed; otherwise it reports the first id that was not found.
 */
package com.velviria.almanac.almanac.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.almanac.R;

/**
 * Binding for alc_huangli_item_calravio. bind throws unless the WebView, the more button and the
 * FrameLayout are all present, so none of the fields is ever null.
 */
public final class AlcHuangliItemCalravioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind only checks that a view with this id exists somewhere below the root, not where it sits,
   * for instance whether it is inside alcWebvewFl.
   */
  @NonNull
  public final WebView alcHomeHlCalravioWebview;

  @NonNull
  public final TextView alcHomeHlMoreBtn;

  @NonNull
  public final FrameLayout alcWebvewFl;

  private AlcHuangliItemCalravioBinding(@NonNull LinearLayout rootView,
      @NonNull WebView alcHomeHlCalravioWebview, @NonNull TextView alcHomeHlMoreBtn,
      @NonNull FrameLayout alcWebvewFl) {
    this.rootView = rootView;
    this.alcHomeHlCalravioWebview = alcHomeHlCalravioWebview;
    this.alcHomeHlMoreBtn = alcHomeHlMoreBtn;
    this.alcWebvewFl = alcWebvewFl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlcHuangliItemCalravioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlcHuangliItemCalravioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the root by hand only when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.alc_huangli_item_calravio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlcHuangliItemCalravioBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step records id before the lookup, so a break leaves id naming the view that was
      // missing.
      id = R.ViewIds.alc_home_hl_calravio_webview;
      WebView alcHomeHlCalravioWebview = ViewBindings.findChildViewById(rootView, id);
      if (alcHomeHlCalravioWebview == null) {
        break missingId;
      }

      id = R.ViewIds.alc_home_hl_more_btn;
      TextView alcHomeHlMoreBtn = ViewBindings.findChildViewById(rootView, id);
      if (alcHomeHlMoreBtn == null) {
        break missingId;
      }

      id = R.ViewIds.alc_webvew_fl;
      FrameLayout alcWebvewFl = ViewBindings.findChildViewById(rootView, id);
      if (alcWebvewFl == null) {
        break missingId;
      }

      // Casting the root throws a ClassCastException if the layout's root is not a LinearLayout.
      return new AlcHuangliItemCalravioBinding((LinearLayout) rootView, alcHomeHlCalravioWebview,
          alcHomeHlMoreBtn, alcWebvewFl);
    }
    // With the WebView present but the more button absent, id is alc_home_hl_more_btn here, and
    // getResourceName turns it into the readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
