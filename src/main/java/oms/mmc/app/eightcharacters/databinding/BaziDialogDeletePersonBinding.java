/*
 * Gives typed access to a LinearLayout-rooted view with three required TextView children. The
 * inflate overloads build the tree from its layout resource and pass it to bind, while bind alone
 * wraps a view inflated elsewhere. Children are looked up in a fixed order, and the first one not
 * found stops construction with an exception naming its resource.
 */
package oms.mmc.app.eightcharacters.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oms.mmc.app.eightcharacters.R;

public final class BaziDialogDeletePersonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView baZiUserInfoDelButtonCancel;

  @NonNull
  public final TextView baZiUserInfoDelButtonOK;

  @NonNull
  public final TextView baZiUserInfoDelName;

  private BaziDialogDeletePersonBinding(@NonNull LinearLayout rootView,
      @NonNull TextView baZiUserInfoDelButtonCancel, @NonNull TextView baZiUserInfoDelButtonOK,
      @NonNull TextView baZiUserInfoDelName) {
    this.rootView = rootView;
    this.baZiUserInfoDelButtonCancel = baZiUserInfoDelButtonCancel;
    this.baZiUserInfoDelButtonOK = baZiUserInfoDelButtonOK;
    this.baZiUserInfoDelName = baZiUserInfoDelName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaziDialogDeletePersonBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaziDialogDeletePersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, and when attachToParent is true the parent must be
    // non-null.
    View root = inflater.inflate(R.layout.bazi_dialog_delete_person, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaziDialogDeletePersonBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.baZiUserInfoDelButtonCancel;
      TextView baZiUserInfoDelButtonCancel = ViewBindings.findChildViewById(rootView, id);
      if (baZiUserInfoDelButtonCancel == null) {
        break missingId;
      }

      // id is overwritten before every lookup, so after a break it holds the id of the first
      // missing view. If the OK view is absent, the message names baZiUserInfoDelButtonOK and the
      // cancel view found earlier is discarded.
      id = R.id.baZiUserInfoDelButtonOK;
      TextView baZiUserInfoDelButtonOK = ViewBindings.findChildViewById(rootView, id);
      if (baZiUserInfoDelButtonOK == null) {
        break missingId;
      }

      id = R.id.baZiUserInfoDelName;
      TextView baZiUserInfoDelName = ViewBindings.findChildViewById(rootView, id);
      if (baZiUserInfoDelName == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new BaziDialogDeletePersonBinding((LinearLayout) rootView, baZiUserInfoDelButtonCancel,
          baZiUserInfoDelButtonOK, baZiUserInfoDelName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
