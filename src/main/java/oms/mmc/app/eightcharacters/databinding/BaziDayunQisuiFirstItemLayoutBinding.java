/*
 * Binds bazi_dayun_qisui_first_item_layout, a LinearLayout holding one TextView. With a single
 * child, bind needs no labeled block: it does one lookup and either throws an exception naming the
 * id or returns the binding. inflate builds the tree and delegates to bind.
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

public final class BaziDayunQisuiFirstItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView baziDayunQisuiFirstTv1;

  private BaziDayunQisuiFirstItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView baziDayunQisuiFirstTv1) {
    this.rootView = rootView;
    this.baziDayunQisuiFirstTv1 = baziDayunQisuiFirstTv1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaziDayunQisuiFirstItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaziDayunQisuiFirstItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true; the manual addView below needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.bazi_dayun_qisui_first_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaziDayunQisuiFirstItemLayoutBinding bind(@NonNull View rootView) {
    // A null result means the layout lacks this id, and the exception below then reports the id's
    // full resource name.
    int id = R.Id.bazi_dayun_qisui__first_tv1;
    TextView baziDayunQisuiFirstTv1 = ViewBindings.findChildViewById(rootView, id);
    if (baziDayunQisuiFirstTv1 == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the root of the layout to be a LinearLayout.
    return new BaziDayunQisuiFirstItemLayoutBinding((LinearLayout) rootView, baziDayunQisuiFirstTv1);
  }
}
