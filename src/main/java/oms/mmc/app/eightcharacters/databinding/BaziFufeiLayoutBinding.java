/*
 * Binds a view tree rooted in a FrameLayout with one required Button child. Inflation reads the
 * layout resource, optionally adds the root to the given parent, then calls bind. bind fails with
 * an exception naming the resource when the button is absent.
 */
package oms.mmc.app.eightcharacters.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oms.mmc.app.eightcharacters.R;

public final class BaziFufeiLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button baZiPersonAnalyzeCaiYunTopFuFeiButton;

  private BaziFufeiLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull Button baZiPersonAnalyzeCaiYunTopFuFeiButton) {
    this.rootView = rootView;
    this.baZiPersonAnalyzeCaiYunTopFuFeiButton = baZiPersonAnalyzeCaiYunTopFuFeiButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaziFufeiLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and a false flag, the root stays detached and gets no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaziFufeiLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bazi_fufei_layout, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaziFufeiLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.baZiPersonAnalyzeCaiYunTopFuFeiButton;
      Button baZiPersonAnalyzeCaiYunTopFuFeiButton = ViewBindings.findChildViewById(rootView, id);
      if (baZiPersonAnalyzeCaiYunTopFuFeiButton == null) {
        break missingId;
      }

      // Unlike most bindings in this package, this cast is to FrameLayout; a root of any other
      // type throws ClassCastException.
      return new BaziFufeiLayoutBinding((FrameLayout) rootView, baZiPersonAnalyzeCaiYunTopFuFeiButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
