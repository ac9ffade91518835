/*
 * Binds the eightcharacters_bazi_fragment_dayun_liunian_yindao layout, whose whole content is a
 * single TextView, so the root and yindaoOrEndText are the same object. inflate loads the layout
 * and calls bind, which needs no id lookups.
 */
package oms.mmc.app.eightcharacters.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import oms.mmc.app.eightcharacters.R;

public final class EightcharactersBaziFragmentDayunLiunianYindaoBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * The same object as rootView, exposed under its own name.
   */
  @NonNull
  public final TextView yindaoOrEndText;

  private EightcharactersBaziFragmentDayunLiunianYindaoBinding(@NonNull TextView rootView,
      @NonNull TextView yindaoOrEndText) {
    this.rootView = rootView;
    this.yindaoOrEndText = yindaoOrEndText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static EightcharactersBaziFragmentDayunLiunianYindaoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EightcharactersBaziFragmentDayunLiunianYindaoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.eightcharacters_bazi_fragment_dayun_liunian_yindao, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EightcharactersBaziFragmentDayunLiunianYindaoBinding bind(@NonNull View rootView) {
    // With no child lookup that could fail, this explicit check is the only null guard. A non-null
    // root that is not a TextView fails at the cast with a ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView yindaoOrEndText = (TextView) rootView;

    // The one cast view is stored in both fields.
    return new EightcharactersBaziFragmentDayunLiunianYindaoBinding((TextView) rootView,
        yindaoOrEndText);
  }
}
