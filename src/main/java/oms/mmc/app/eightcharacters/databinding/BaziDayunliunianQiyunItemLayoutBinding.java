/*
 * Wraps a RelativeLayout-rooted item view and holds typed references to its text view and to the
 * root itself. Callers use an inflate overload, which builds the view tree and passes it to bind,
 * or call bind directly on a view inflated elsewhere. bind checks each required child and throws
 * if one is absent.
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

public final class BaziDayunliunianQiyunItemLayoutBinding implements ViewBinding {
  /**
   * Exposed through getRoot, whose return type narrows the ViewBinding contract to RelativeLayout
   * so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView baziQiyunItemText;

  @NonNull
  public final RelativeLayout baziQiyunItemView;

  private BaziDayunliunianQiyunItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView baziQiyunItemText, @NonNull RelativeLayout baziQiyunItemView) {
    this.rootView = rootView;
    this.baziQiyunItemText = baziQiyunItemText;
    this.baziQiyunItemView = baziQiyunItemView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaziDayunliunianQiyunItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaziDayunliunianQiyunItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets a non-null parent supply layout params without attaching the view.
    // Attaching is done by hand below, so both paths end in the same bind call.
    View root = inflater.inflate(R.layout.bazi_dayunliunian_qiyun_item_layout, parent, false);
    if (attachToParent) {
      // A null parent here throws NullPointerException, so attachToParent true requires a non-null
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaziDayunliunianQiyunItemLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.bazi_qiyun_item_text;
      TextView baziQiyunItemText = ViewBindings.findChildViewById(rootView, id);
      if (baziQiyunItemText == null) {
        break missingId;
      }

      // The root itself fills this field, so it needs no lookup and is the same object as
      // rootView.
      RelativeLayout baziQiyunItemView = (RelativeLayout) rootView;

      return new BaziDayunliunianQiyunItemLayoutBinding((RelativeLayout) rootView, baziQiyunItemText,
          baziQiyunItemView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
