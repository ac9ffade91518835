/*
 * Binds the bazi_xuetang_fragment_layout layout and exposes its toolBar FrameLayout and a ListView
 * through final fields set once. inflate loads the layout and calls bind. bind finds both children
 * by id under the LinearLayout root and throws a NullPointerException that names the first one
 * missing.
 */
package oms.mmc.app.eightcharacters.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oms.mmc.app.eightcharacters.R;

public final class BaziXuetangFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id like the ListView, so a view of another class carrying this id fails with a
   * ClassCastException at the assignment in bind.
   */
  @NonNull
  public final FrameLayout toolBar;

  @NonNull
  public final ListView zixunListViewBaziXuetangNormal;

  private BaziXuetangFragmentLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout toolBar, @NonNull ListView zixunListViewBaziXuetangNormal) {
    this.rootView = rootView;
    this.toolBar = toolBar;
    this.zixunListViewBaziXuetangNormal = zixunListViewBaziXuetangNormal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaziXuetangFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaziXuetangFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false gives the root LayoutParams that suit parent
    // without adding it yet. Calling with attachToParent true and a null parent fails at addView.
    View root = inflater.inflate(R.layout.bazi_xuetang_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaziXuetangFragmentLayoutBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with its id for the error message.
    int id;
    // toolBar is searched first, so if both children are absent the message names toolBar only.
    missingId: {
      id = R.id.toolBar;
      FrameLayout toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.zixun_listView_bazi_xuetang_normal;
      ListView zixunListViewBaziXuetangNormal = ViewBindings.findChildViewById(rootView, id);
      if (zixunListViewBaziXuetangNormal == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both lookups succeed, so a missing child is
      // reported before a wrong root type would be.
      return new BaziXuetangFragmentLayoutBinding((LinearLayout) rootView, toolBar,
          zixunListViewBaziXuetangNormal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
