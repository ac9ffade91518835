/*
 * Binds the alc_huangli_item_hot_zixun layout, rooted at a LinearLayout, to a more button and a
 * content LinearLayout. inflate builds the tree and delegates to bind. bind finds both views by id
 * under the root and throws, naming the first missing one, if either lookup returns null.
 */
package com.velviria.almanac.almanac.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.almanac.R;

public final class AlcHuangliItemHotZixunBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alcHomeHlMoreBtn;

  @NonNull
  public final LinearLayout alcHotZixunContentview;

  private AlcHuangliItemHotZixunBinding(@NonNull LinearLayout rootView,
      @NonNull TextView alcHomeHlMoreBtn, @NonNull LinearLayout alcHotZixunContentview) {
    this.rootView = rootView;
    this.alcHomeHlMoreBtn = alcHomeHlMoreBtn;
    this.alcHotZixunContentview = alcHotZixunContentview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlcHuangliItemHotZixunBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlcHuangliItemHotZixunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and attaches by hand only on request; attaching needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.alc_huangli_item_hot_zixun, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlcHuangliItemHotZixunBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The button is checked before the content view, so when both are absent the error names
      // alc_home_hl_more_btn.
      id = R.ViewIds.alc_home_hl_more_btn;
      TextView alcHomeHlMoreBtn = ViewBindings.findChildViewById(rootView, id);
      if (alcHomeHlMoreBtn == null) {
        break missingId;
      }

      id = R.ViewIds.alc_hot_zixun_contentview;
      LinearLayout alcHotZixunContentview = ViewBindings.findChildViewById(rootView, id);
      if (alcHotZixunContentview == null) {
        break missingId;
      }

      return new AlcHuangliItemHotZixunBinding((LinearLayout) rootView, alcHomeHlMoreBtn,
          alcHotZixunContentview);
    }
    // getResourceName converts the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
