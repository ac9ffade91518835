/*
 * Binds the almanac_zeri_main_tab layout, a LinearLayout holding six TextViews, to typed public
 * fields. The inflate overloads inflate the layout, optionally add it to a parent, and then call
 * bind. bind looks up each TextView by id in a fixed order and throws on the first one it cannot
 * find. The root LinearLayout is stored twice, as rootView for getRoot() and as
 * almanacZeriTabRoot.
 */
package com.velviria.almanac.almanac.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.almanac.R;

public final class AlmanacZeriMainTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView almanacZeriTabBuilding;

  @NonNull
  public final TextView almanacZeriTabFete;

  @NonNull
  public final TextView almanacZeriTabFrequently;

  @NonNull
  public final TextView almanacZeriTabGs;

  @NonNull
  public final TextView almanacZeriTabLife;

  @NonNull
  public final TextView almanacZeriTabMarry;

  /**
   * Holds the same LinearLayout as rootView, because both come from the single cast in bind.
   */
  @NonNull
  public final LinearLayout almanacZeriTabRoot;

  private AlmanacZeriMainTabBinding(@NonNull LinearLayout rootView,
      @NonNull TextView almanacZeriTabBuilding, @NonNull TextView almanacZeriTabFete,
      @NonNull TextView almanacZeriTabFrequently, @NonNull TextView almanacZeriTabGs,
      @NonNull TextView almanacZeriTabLife, @NonNull TextView almanacZeriTabMarry,
      @NonNull LinearLayout almanacZeriTabRoot) {
    this.rootView = rootView;
    this.almanacZeriTabBuilding = almanacZeriTabBuilding;
    this.almanacZeriTabFete = almanacZeriTabFete;
    this.almanacZeriTabFrequently = almanacZeriTabFrequently;
    this.almanacZeriTabGs = almanacZeriTabGs;
    this.almanacZeriTabLife = almanacZeriTabLife;
    this.almanacZeriTabMarry = almanacZeriTabMarry;
    this.almanacZeriTabRoot = almanacZeriTabRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlmanacZeriMainTabBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the returned root is detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlmanacZeriMainTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the branch below so that bind receives the layout's own root view
    // whether or not it is attached; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.almanac_zeri_main_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlmanacZeriMainTabBinding bind(@NonNull View rootView) {
    // id always holds the id of the latest lookup, so after a break it names the missing view; for
    // example, if building and fete are found but frequently is not, the message reports
    // almanac_zeri_tab_frequently.
    int id;
    missingId: {
      id = R.ViewIds.almanac_zeri_tab_building;
      // findChildViewById searches the root's descendants rather than the root itself, and returns
      // null when this layout has no view with the id.
      TextView almanacZeriTabBuilding = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (almanacZeriTabBuilding == null) {
        break missingId;
      }

      id = R.ViewIds.almanac_zeri_tab_fete;
      TextView almanacZeriTabFete = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (almanacZeriTabFete == null) {
        break missingId;
      }

      id = R.ViewIds.almanac_zeri_tab_frequently;
      TextView almanacZeriTabFrequently = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (almanacZeriTabFrequently == null) {
        break missingId;
      }

      id = R.ViewIds.almanac_zeri_tab_gs;
      TextView almanacZeriTabGs = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (almanacZeriTabGs == null) {
        break missingId;
      }

      id = R.ViewIds.almanac_zeri_tab_life;
      TextView almanacZeriTabLife = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (almanacZeriTabLife == null) {
        break missingId;
      }

      id = R.ViewIds.almanac_zeri_tab_marry;
      TextView almanacZeriTabMarry = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (almanacZeriTabMarry == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; a root that is not a LinearLayout fails with
      // ClassCastException.
      LinearLayout almanacZeriTabRoot = (LinearLayout) rootView;

      return new AlmanacZeriMainTabBinding(almanacZeriTabRoot, almanacZeriTabBuilding,
          almanacZeriTabFete, almanacZeriTabFrequently, almanacZeriTabGs, almanacZeriTabLife,
          almanacZeriTabMarry, almanacZeriTabRoot);
    }
    // getResourceName turns the numeric id into its package:type/name form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
