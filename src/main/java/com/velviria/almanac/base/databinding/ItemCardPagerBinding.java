/*
 * Binds the ConstraintLayout root of an item layout to its image, its name text and its redPoint
 * text view. The inflate overloads forward the inflated root to bind, which looks up the three
 * children in the order homeFunImg, homeFuncName, redPoint. The first view that is not found ends
 * the lookups and is named in the thrown NullPointerException, so bind never returns a partial
 * binding.
 */
package com.velviria.almanac.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.base.R;

public final class ItemCardPagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView homeFunImg;

  @NonNull
  public final TextView homeFuncName;

  @NonNull
  public final TextView redPoint;

  private ItemCardPagerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView homeFunImg,
      @NonNull TextView homeFuncName, @NonNull TextView redPoint) {
    this.rootView = rootView;
    this.homeFunImg = homeFunImg;
    this.homeFuncName = homeFuncName;
    this.redPoint = redPoint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching inside inflate keeps the inflated root as the return value. attachToParent
    // true with a null parent throws on addView.
    View root = inflater.inflate(R.layout.item_card_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardPagerBinding bind(@NonNull View rootView) {
    // Example: homeFunImg is found but homeFuncName is absent. Then id was last set to
    // R.id.homeFuncName and the break skips the redPoint lookup. getResourceName turns that ID
    // into the name shown in the message.
    int id;
    missingId: {
      id = R.id.homeFunImg;
      ImageView homeFunImg = ViewBindings.findChildViewById(rootView, id);
      if (homeFunImg == null) {
        break missingId;
      }

      id = R.id.homeFuncName;
      TextView homeFuncName = ViewBindings.findChildViewById(rootView, id);
      if (homeFuncName == null) {
        break missingId;
      }

      id = R.id.redPoint;
      TextView redPoint = ViewBindings.findChildViewById(rootView, id);
      if (redPoint == null) {
        break missingId;
      }

      return new ItemCardPagerBinding((ConstraintLayout) rootView, homeFunImg, homeFuncName,
          redPoint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
