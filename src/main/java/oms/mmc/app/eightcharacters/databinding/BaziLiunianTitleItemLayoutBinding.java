/*
 * Binds the bazi_liunian_title_item_layout layout, exposing the root RelativeLayout under a second
 * name, baziLiunianXiaonianLayout, plus one year TextView. As in the other bindings, inflate
 * funnels into bind.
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

public final class BaziLiunianTitleItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout baziLiunianXiaonianLayout;

  @NonNull
  public final TextView baziLiunianYear;

  private BaziLiunianTitleItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout baziLiunianXiaonianLayout, @NonNull TextView baziLiunianYear) {
    this.rootView = rootView;
    this.baziLiunianXiaonianLayout = baziLiunianXiaonianLayout;
    this.baziLiunianYear = baziLiunianYear;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaziLiunianTitleItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaziLiunianTitleItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root for bind. Attaching is done
    // afterwards and only when requested, and parent must then be non-null.
    View root = inflater.inflate(R.layout.bazi_liunian_title_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaziLiunianTitleItemLayoutBinding bind(@NonNull View rootView) {
    // Here the root is cast before the text lookup, so a root of the wrong type throws
    // ClassCastException before the year view is checked. This field and getRoot() refer to the
    // same object.
    RelativeLayout baziLiunianXiaonianLayout = (RelativeLayout) rootView;

    int id = R.id.bazi_liunian_year;
    TextView baziLiunianYear = ViewBindings.findChildViewById(rootView, id);
    // With no bazi_liunian_year descendant, the exception names that resource instead of returning
    // a partly filled binding.
    if (baziLiunianYear == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new BaziLiunianTitleItemLayoutBinding((RelativeLayout) rootView,
        baziLiunianXiaonianLayout, baziLiunianYear);
  }
}
