/*
 * Holds the result item layout's LinearLayout root together with its content and title TextViews.
 * Both are found once in bind, so a list or screen can fill in text without repeated lookups. Both
 * inflate overloads end in bind.
 */
package oms.mmc.app.eightcharacters.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oms.mmc.app.eightcharacters.R;

public final class BaziJiehuoZhuanquResultViewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView resultContent;

  @NonNull
  public final TextView resultTitle;

  private BaziJiehuoZhuanquResultViewItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView resultContent, @NonNull TextView resultTitle) {
    this.rootView = rootView;
    this.resultContent = resultContent;
    this.resultTitle = resultTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaziJiehuoZhuanquResultViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaziJiehuoZhuanquResultViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that the inflated root, not the parent, is returned for
    // bind. With attachToParent true, a null parent would make addView throw.
    View root = inflater.inflate(R.layout.bazi_jiehuo_zhuanqu_result_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaziJiehuoZhuanquResultViewItemBinding bind(@NonNull View rootView) {
    int id;
    // If result_content is absent, control leaves the block before result_title is checked, so the
    // message names result_content even when both views are absent.
    missingId: {
      id = R.id.result_content;
      TextView resultContent = ViewBindings.findChildViewById(rootView, id);
      if (resultContent == null) {
        break missingId;
      }

      id = R.id.result_title;
      TextView resultTitle = ViewBindings.findChildViewById(rootView, id);
      if (resultTitle == null) {
        break missingId;
      }

      return new BaziJiehuoZhuanquResultViewItemBinding((LinearLayout) rootView, resultContent,
          resultTitle);
    }
    // getResourceName converts the last tried id to its resource name for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
