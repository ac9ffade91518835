/*
 * Binds the launcher layout, a RelativeLayout root with a nested RelativeLayout and a version
 * TextView, so the launch screen reaches both views through one object built by inflate or bind.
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

public final class BaziLauncherBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout alimamaLayoutIv;

  @NonNull
  public final TextView version;

  private BaziLauncherBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout alimamaLayoutIv, @NonNull TextView version) {
    this.rootView = rootView;
    this.alimamaLayoutIv = alimamaLayoutIv;
    this.version = version;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaziLauncherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaziLauncherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Attaching happens separately, so
    // the returned view is always the layout root that is passed to bind.
    View root = inflater.inflate(R.layout.bazi_launcher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaziLauncherBinding bind(@NonNull View rootView) {
    int id;
    // alimama_layout_iv is checked before version, so if both are absent only alimama_layout_iv is
    // reported.
    missingId: {
      id = R.id.alimama_layout_iv;
      RelativeLayout alimamaLayoutIv = ViewBindings.findChildViewById(rootView, id);
      if (alimamaLayoutIv == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      // The cast requires the launcher layout's root to be a RelativeLayout.
      return new BaziLauncherBinding((RelativeLayout) rootView, alimamaLayoutIv, version);
    }
    // id still holds the failed lookup when control arrives here, so its resource name identifies
    // the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
