/*
 * Gives typed access to the bazi_person_center_item2 layout, a row with an icon, a title and a
 * Switch. inflate inflates it and passes the root to bind. bind finds the three children by id and
 * reuses the root itself as the layout field. If a child is missing, it throws a
 * NullPointerException naming the first id it cannot find.
 */
package oms.mmc.app.eightcharacters.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oms.mmc.app.eightcharacters.R;

public final class BaziPersonCenterItem2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView baziPersonCenterItemIcon;

  /**
   * Refers to the same LinearLayout as rootView and getRoot(); bind assigns the root here instead
   * of looking it up.
   */
  @NonNull
  public final LinearLayout baziPersonCenterItemLayout;

  @NonNull
  public final TextView baziPersonCenterItemTitle;

  @NonNull
  public final Switch noticeOpen;

  private BaziPersonCenterItem2Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView baziPersonCenterItemIcon, @NonNull LinearLayout baziPersonCenterItemLayout,
      @NonNull TextView baziPersonCenterItemTitle, @NonNull Switch noticeOpen) {
    this.rootView = rootView;
    this.baziPersonCenterItemIcon = baziPersonCenterItemIcon;
    this.baziPersonCenterItemLayout = baziPersonCenterItemLayout;
    this.baziPersonCenterItemTitle = baziPersonCenterItemTitle;
    this.noticeOpen = noticeOpen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaziPersonCenterItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaziPersonCenterItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent for layout params but not attached, so the view is added only in
    // the next step; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.bazi_person_center_item2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaziPersonCenterItem2Binding bind(@NonNull View rootView) {
    // Looks up each required child; on the first one missing, breaks out with its id.
    int id;
    missingId: {
      id = R.id.baziPersonCenterItemIcon;
      ImageView baziPersonCenterItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (baziPersonCenterItemIcon == null) {
        break missingId;
      }

      // No lookup or null check here, so id still holds the icon's id; the cast throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout baziPersonCenterItemLayout = (LinearLayout) rootView;

      id = R.id.baziPersonCenterItemTitle;
      TextView baziPersonCenterItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (baziPersonCenterItemTitle == null) {
        break missingId;
      }

      id = R.id.notice_open;
      Switch noticeOpen = ViewBindings.findChildViewById(rootView, id);
      if (noticeOpen == null) {
        break missingId;
      }

      return new BaziPersonCenterItem2Binding((LinearLayout) rootView, baziPersonCenterItemIcon,
          baziPersonCenterItemLayout, baziPersonCenterItemTitle, noticeOpen);
    }
    // id names the child whose lookup failed; getResourceName makes it readable for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
