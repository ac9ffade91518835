/*
 * Binds the bazi_liunian_ganzhi_item_layout layout, a RelativeLayout root with one TextView. bind
 * performs a single descendant lookup because the other exposed view, baziQiyunItemView, is the
 * root itself.
 */
package oms.mmc.app.eightcharacters.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oms.mmc.app.eightcharacters.R;

public final class BaziLiunianGanzhiItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView baziLiunianGanzhiItemText;

  @NonNull
  public final RelativeLayout baziQiyunItemView;

  private BaziLiunianGanzhiItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView baziLiunianGanzhiItemText, @NonNull RelativeLayout baziQiyunItemView) {
    this.rootView = rootView;
    this.baziLiunianGanzhiItemText = baziLiunianGanzhiItemText;
    this.baziQiyunItemView = baziQiyunItemView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaziLiunianGanzhiItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaziLiunianGanzhiItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the item's own root. The manual addView then
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.bazi_liunian_ganzhi_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaziLiunianGanzhiItemLayoutBinding bind(@NonNull View rootView) {
    // Only one id needs checking, so the check throws directly instead of using a labelled block.
    // The message carries the resource name of bazi_liunian_ganzhi_item_text.
    int id = R.id.bazi_liunian_ganzhi_item_text;
    TextView baziLiunianGanzhiItemText = ViewBindings.findChildViewById(rootView, id);
    if (baziLiunianGanzhiItemText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // This field is rootView cast rather than looked up, since findChildViewById searches
    // descendants only. baziQiyunItemView and getRoot() therefore return the same object.
    RelativeLayout baziQiyunItemView = (RelativeLayout) rootView;

    return new BaziLiunianGanzhiItemLayoutBinding((RelativeLayout) rootView,
        baziLiunianGanzhiItemText, baziQiyunItemView);
  }
}
