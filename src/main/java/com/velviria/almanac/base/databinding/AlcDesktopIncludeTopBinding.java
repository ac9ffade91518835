/*
 * Binds the alc_desktop_include_top layout's two ImageViews, one LinearLayout and one TextView to
 * typed fields. inflate attaches the layout's views straight into a required parent and then binds
 * that parent, so getRoot returns the parent. AlcDesktopNotifyDialogBinding also calls bind
 * directly on the view it finds for an included copy. bind checks the four ids in order and throws
 * a NullPointerException naming the first one it cannot find.
 */
package com.velviria.almanac.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.base.R;

public final class AlcDesktopIncludeTopBinding implements ViewBinding {
  /**
   * Holds the view bind received, uncast: the parent after inflate, or the included view when
   * another binding calls bind.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView alcDesktopIconImg;

  @NonNull
  public final LinearLayout alcDesktopIconLl;

  @NonNull
  public final TextView alcDesktopTilte;

  @NonNull
  public final ImageView alcDesktopTopImg;

  private AlcDesktopIncludeTopBinding(@NonNull View rootView, @NonNull ImageView alcDesktopIconImg,
      @NonNull LinearLayout alcDesktopIconLl, @NonNull TextView alcDesktopTilte,
      @NonNull ImageView alcDesktopTopImg) {
    this.rootView = rootView;
    this.alcDesktopIconImg = alcDesktopIconImg;
    this.alcDesktopIconLl = alcDesktopIconLl;
    this.alcDesktopTilte = alcDesktopTilte;
    this.alcDesktopTopImg = alcDesktopTopImg;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no detached form, because the layout's views go straight into parent.
   */
  @NonNull
  public static AlcDesktopIncludeTopBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Annotations do not stop a null at runtime. This gives a clear NullPointerException labelled
    // parent before inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Supplying a root to the two-argument inflate attaches the new views to it.
    inflater.inflate(R.layout.alc_desktop_include_top, parent);
    // The parent is what gets bound, so lookups cover all of its descendants, not only the views
    // just inflated.
    return bind(parent);
  }

  @NonNull
  public static AlcDesktopIncludeTopBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // For example, if alc_desktop_tilte is missing, both icon views are found, id stays at the
    // tilte id, and alc_desktop_top_img is never checked.
    missingId: {
      id = R.id.alc_desktop_icon_img;
      // The generic lookup is cast on assignment, so a view of another class under this id throws
      // ClassCastException.
      ImageView alcDesktopIconImg = ViewBindings.findChildViewById(rootView, id);
      if (alcDesktopIconImg == null) {
        break missingId;
      }

      id = R.id.alc_desktop_icon_ll;
      LinearLayout alcDesktopIconLl = ViewBindings.findChildViewById(rootView, id);
      if (alcDesktopIconLl == null) {
        break missingId;
      }

      id = R.id.alc_desktop_tilte;
      TextView alcDesktopTilte = ViewBindings.findChildViewById(rootView, id);
      if (alcDesktopTilte == null) {
        break missingId;
      }

      id = R.id.alc_desktop_top_img;
      ImageView alcDesktopTopImg = ViewBindings.findChildViewById(rootView, id);
      if (alcDesktopTopImg == null) {
        break missingId;
      }

      // rootView is stored without a cast, unlike bindings whose root type is fixed.
      return new AlcDesktopIncludeTopBinding(rootView, alcDesktopIconImg, alcDesktopIconLl,
          alcDesktopTilte, alcDesktopTopImg);
    }
    // Turns the missing numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
