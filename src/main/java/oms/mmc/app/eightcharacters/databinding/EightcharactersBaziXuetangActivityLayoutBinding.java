/*
 * Binds the eightcharacters_bazi_xuetang_activity_layout layout and exposes a ViewPager and two
 * TextViews under its LinearLayout root. Callers can use either inflate overload, both of which
 * end in bind, or pass an existing view to bind. bind resolves the ViewPager first and then the
 * two text views. It throws a NullPointerException naming the first id it cannot find.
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
import androidx.viewpager.widget.ViewPager;

import oms.mmc.app.eightcharacters.R;

public final class EightcharactersBaziXuetangActivityLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The ViewPager class comes from androidx.viewpager. The lookup assigns whatever view carries
   * this id to the field, so a view of another class under that id fails with a ClassCastException
   * at the assignment.
   */
  @NonNull
  public final ViewPager baziXuetangViewpagerBaziXuetang;

  @NonNull
  public final TextView normalTextViewBaziXuetang;

  @NonNull
  public final TextView professionalZixunTextViewBaziXuetang;

  private EightcharactersBaziXuetangActivityLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager baziXuetangViewpagerBaziXuetang,
      @NonNull TextView normalTextViewBaziXuetang,
      @NonNull TextView professionalZixunTextViewBaziXuetang) {
    this.rootView = rootView;
    this.baziXuetangViewpagerBaziXuetang = baziXuetangViewpagerBaziXuetang;
    this.normalTextViewBaziXuetang = normalTextViewBaziXuetang;
    this.professionalZixunTextViewBaziXuetang = professionalZixunTextViewBaziXuetang;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EightcharactersBaziXuetangActivityLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The same as inflate(inflater, null, false): no parent supplies LayoutParams, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EightcharactersBaziXuetangActivityLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build the root's LayoutParams here; the actual attach happens below,
    // so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.eightcharacters_bazi_xuetang_activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EightcharactersBaziXuetangActivityLayoutBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with its id for the error message.
    int id;
    // Lookup order is the ViewPager, then normal_textView_bazi_xuetang, then
    // professional_zixun_textView_bazi_xuetang. A layout missing both text views reports only the
    // first of them.
    missingId: {
      id = R.id.bazi_xuetang_viewpager_bazi_xuetang;
      ViewPager baziXuetangViewpagerBaziXuetang = ViewBindings.findChildViewById(rootView, id);
      if (baziXuetangViewpagerBaziXuetang == null) {
        break missingId;
      }

      id = R.id.normal_textView_bazi_xuetang;
      TextView normalTextViewBaziXuetang = ViewBindings.findChildViewById(rootView, id);
      if (normalTextViewBaziXuetang == null) {
        break missingId;
      }

      id = R.id.professional_zixun_textView_bazi_xuetang;
      TextView professionalZixunTextViewBaziXuetang = ViewBindings.findChildViewById(rootView, id);
      if (professionalZixunTextViewBaziXuetang == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all three children are found.
      return new EightcharactersBaziXuetangActivityLayoutBinding((LinearLayout) rootView,
          baziXuetangViewpagerBaziXuetang, normalTextViewBaziXuetang,
          professionalZixunTextViewBaziXuetang);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
