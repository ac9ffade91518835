/*
 * Binds bazi_dayun_qisui_item_layout, a LinearLayout row with two TextViews. Both inflate
 * overloads end in bind, which finds the two text views by id in order. On a miss it breaks out of
 * the labeled block with id set to the first missing view, so the error message can name it.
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

public final class BaziDayunQisuiItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView baziDayunQisuiTv1;

  @NonNull
  public final TextView baziDayunQisuiTv2;

  /**
   * Private, so instances exist only after bind has confirmed both text views.
   */
  private BaziDayunQisuiItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView baziDayunQisuiTv1, @NonNull TextView baziDayunQisuiTv2) {
    this.rootView = rootView;
    this.baziDayunQisuiTv1 = baziDayunQisuiTv1;
    this.baziDayunQisuiTv2 = baziDayunQisuiTv2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaziDayunQisuiItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaziDayunQisuiItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the row's layout params without attachment; attaching is left to the check
    // that follows.
    View root = inflater.inflate(R.layout.bazi_dayun_qisui_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaziDayunQisuiItemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that was not found.
    int id;
    missingId: {
      // tv1 is checked first, so if both are absent the message names bazi_dayun_qisui_tv1.
      id = R.Id.bazi_dayun_qisui_tv1;
      TextView baziDayunQisuiTv1 = ViewBindings.findChildViewById(rootView, id);
      if (baziDayunQisuiTv1 == null) {
        break missingId;
      }

      id = R.Id.bazi_dayun_qisui_tv2;
      TextView baziDayunQisuiTv2 = ViewBindings.findChildViewById(rootView, id);
      if (baziDayunQisuiTv2 == null) {
        break missingId;
      }

      // Both lookups succeeded here; the cast needs a LinearLayout root.
      return new BaziDayunQisuiItemLayoutBinding((LinearLayout) rootView, baziDayunQisuiTv1,
          baziDayunQisuiTv2);
    }
    // Reached only through break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
