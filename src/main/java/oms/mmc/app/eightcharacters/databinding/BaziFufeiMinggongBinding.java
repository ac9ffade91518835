/*
 * Wraps a LinearLayout-rooted view and exposes its one required Button as a public field. The
 * inflate overloads build the tree and pass it to bind. bind wraps any tree whose root is a
 * LinearLayout holding that button, and otherwise throws.
 */
package oms.mmc.app.eightcharacters.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oms.mmc.app.eightcharacters.R;

public final class BaziFufeiMinggongBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set once in the private constructor, which is reached only from bind after the lookup
   * succeeds.
   */
  @NonNull
  public final Button baZiPersonAnalyzeProfessionMingGongSubmit;

  private BaziFufeiMinggongBinding(@NonNull LinearLayout rootView,
      @NonNull Button baZiPersonAnalyzeProfessionMingGongSubmit) {
    this.rootView = rootView;
    this.baZiPersonAnalyzeProfessionMingGongSubmit = baZiPersonAnalyzeProfessionMingGongSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaziFufeiMinggongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaziFufeiMinggongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done with addView, which needs a
    // non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.bazi_fufei_minggong, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaziFufeiMinggongBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.baZiPersonAnalyzeProfessionMingGongSubmit;
      Button baZiPersonAnalyzeProfessionMingGongSubmit = ViewBindings.findChildViewById(rootView, id);
      if (baZiPersonAnalyzeProfessionMingGongSubmit == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this cast.
      return new BaziFufeiMinggongBinding((LinearLayout) rootView, baZiPersonAnalyzeProfessionMingGongSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
