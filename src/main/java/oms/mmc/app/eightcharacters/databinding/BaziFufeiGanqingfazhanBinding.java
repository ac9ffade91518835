/*
 * Wraps a LinearLayout-rooted view whose one required child is a Button, exposed as a public field
 * for callers to wire up. The inflate overloads create the tree and pass it to bind. bind fails
 * with an exception naming the button's resource if the lookup finds nothing.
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

public final class BaziFufeiGanqingfazhanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Non-null once construction succeeds, because bind throws rather than pass a missing view to
   * the constructor.
   */
  @NonNull
  public final Button baZiPersonAnalyzeGanQingFaZhanFuFeiButton;

  private BaziFufeiGanqingfazhanBinding(@NonNull LinearLayout rootView,
      @NonNull Button baZiPersonAnalyzeGanQingFaZhanFuFeiButton) {
    this.rootView = rootView;
    this.baZiPersonAnalyzeGanQingFaZhanFuFeiButton = baZiPersonAnalyzeGanQingFaZhanFuFeiButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaziFufeiGanqingfazhanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaziFufeiGanqingfazhanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching happens through addView and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.bazi_fufei_ganqingfazhan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaziFufeiGanqingfazhanBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.baZiPersonAnalyzeGanQingFaZhanFuFeiButton;
      Button baZiPersonAnalyzeGanQingFaZhanFuFeiButton = ViewBindings.findChildViewById(rootView, id);
      if (baZiPersonAnalyzeGanQingFaZhanFuFeiButton == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout root is not a LinearLayout.
      return new BaziFufeiGanqingfazhanBinding((LinearLayout) rootView,
          baZiPersonAnalyzeGanQingFaZhanFuFeiButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
