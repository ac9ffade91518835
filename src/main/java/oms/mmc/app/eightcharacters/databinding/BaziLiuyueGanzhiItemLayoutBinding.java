/*
 * Binds the bazi_liuyue_ganzhi_item_layout layout to a holder with its RelativeLayout root, also
 * exposed as liuyueGanzhiItemLayout, and one TextView. Callers inflate through either overload or
 * call bind on an existing tree.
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

public final class BaziLiuyueGanzhiItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView baziLiuyueGanzhiItemText;

  @NonNull
  public final RelativeLayout liuyueGanzhiItemLayout;

  private BaziLiuyueGanzhiItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView baziLiuyueGanzhiItemText, @NonNull RelativeLayout liuyueGanzhiItemLayout) {
    this.rootView = rootView;
    this.baziLiuyueGanzhiItemText = baziLiuyueGanzhiItemText;
    this.liuyueGanzhiItemLayout = liuyueGanzhiItemLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaziLiuyueGanzhiItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaziLiuyueGanzhiItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent passed here shapes only the layout params. The returned view is the item root,
    // attached by hand afterwards, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.bazi_liuyue_ganzhi_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaziLiuyueGanzhiItemLayoutBinding bind(@NonNull View rootView) {
    // One required descendant means one direct check. A layout lacking
    // bazi_liuyue_ganzhi_item_text throws NullPointerException with that resource name.
    int id = R.id.bazi_liuyue_ganzhi_item_text;
    TextView baziLiuyueGanzhiItemText = ViewBindings.findChildViewById(rootView, id);
    if (baziLiuyueGanzhiItemText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // No lookup is made for this field: it is the root cast to RelativeLayout, because
    // findChildViewById searches descendants only and would not match the root.
    RelativeLayout liuyueGanzhiItemLayout = (RelativeLayout) rootView;

    return new BaziLiuyueGanzhiItemLayoutBinding((RelativeLayout) rootView,
        baziLiuyueGanzhiItemText, liuyueGanzhiItemLayout);
  }
}
