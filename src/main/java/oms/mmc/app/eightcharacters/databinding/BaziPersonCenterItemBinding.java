/*
 * Gives typed access to the bazi_person_center_item layout, an icon and a title inside a
 * LinearLayout root. bind finds the two children by id and uses the root itself as the layout
 * field. If a child is missing, it throws a NullPointerException naming the first id it cannot
 * find. Both inflate overloads inflate the layout and pass the root to bind. It matches the item2
 * row except for the Switch.
 */
package oms.mmc.app.eightcharacters.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oms.mmc.app.eightcharacters.R;

public final class BaziPersonCenterItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView baziPersonCenterItemIcon;

  /**
   * Same object as rootView and getRoot(), not searched for by id.
   */
  @NonNull
  public final LinearLayout baziPersonCenterItemLayout;

  @NonNull
  public final TextView baziPersonCenterItemTitle;

  private BaziPersonCenterItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView baziPersonCenterItemIcon, @NonNull LinearLayout baziPersonCenterItemLayout,
      @NonNull TextView baziPersonCenterItemTitle) {
    this.rootView = rootView;
    this.baziPersonCenterItemIcon = baziPersonCenterItemIcon;
    this.baziPersonCenterItemLayout = baziPersonCenterItemLayout;
    this.baziPersonCenterItemTitle = baziPersonCenterItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaziPersonCenterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaziPersonCenterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the inflater apply the parent's layout
    // params; the addView below does the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.bazi_person_center_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaziPersonCenterItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first one missing, breaks out with its id.
    int id;
    missingId: {
      id = R.id.baziPersonCenterItemIcon;
      ImageView baziPersonCenterItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (baziPersonCenterItemIcon == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a LinearLayout throws
      // ClassCastException here, before the title is checked.
      LinearLayout baziPersonCenterItemLayout = (LinearLayout) rootView;

      id = R.id.baziPersonCenterItemTitle;
      TextView baziPersonCenterItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (baziPersonCenterItemTitle == null) {
        break missingId;
      }

      return new BaziPersonCenterItemBinding((LinearLayout) rootView, baziPersonCenterItemIcon,
          baziPersonCenterItemLayout, baziPersonCenterItemTitle);
    }
    // id still holds the failed lookup's id, turned into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
