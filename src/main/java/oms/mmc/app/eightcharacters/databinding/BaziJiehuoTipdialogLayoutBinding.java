/*
 * Gives typed access to a tip dialog layout's background image and button under a LinearLayout
 * root. The inflate methods, and callers holding an already inflated view, all go through bind.
 * bind resolves the image, then the button, by id and throws naming the first one absent.
 */
package oms.mmc.app.eightcharacters.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oms.mmc.app.eightcharacters.R;

public final class BaziJiehuoTipdialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView baziJiehuoTipDialogBg;

  /**
   * Found by the id btn_i_known. A view of a type other than Button with that id makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final Button btnIKnown;

  private BaziJiehuoTipdialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView baziJiehuoTipDialogBg, @NonNull Button btnIKnown) {
    this.rootView = rootView;
    this.baziJiehuoTipDialogBg = baziJiehuoTipDialogBg;
    this.btnIKnown = btnIKnown;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with a null parent and no attachment, so the root gets
   * no layout params from a parent.
   */
  @NonNull
  public static BaziJiehuoTipdialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaziJiehuoTipdialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bazi_jiehuo_tipdialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaziJiehuoTipdialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.Id.bazi_jiehuo_tip_dialog_bg;
      ImageView baziJiehuoTipDialogBg = ViewBindings.findChildViewById(rootView, id);
      if (baziJiehuoTipDialogBg == null) {
        break missingId;
      }

      id = R.Id.btn_i_known;
      Button btnIKnown = ViewBindings.findChildViewById(rootView, id);
      if (btnIKnown == null) {
        break missingId;
      }

      // Only reached when both lookups succeeded; the cast requires the root to be a LinearLayout.
      return new BaziJiehuoTipdialogLayoutBinding((LinearLayout) rootView, baziJiehuoTipDialogBg,
          btnIKnown);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
