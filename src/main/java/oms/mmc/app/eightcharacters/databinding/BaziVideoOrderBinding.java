/*
 * Holds typed references to the views of the bazi_video_order layout: a pay Button, two TextViews,
 * nine RadioButtons and a MultiLineRadioGroup. Callers therefore need no findViewById calls of
 * their own. Both inflate overloads load the layout and pass its root to bind. bind looks up each
 * child by id in a fixed order and builds the instance only when all thirteen are found. bind can
 * also be called directly on a view inflated elsewhere, and every field is final, so the
 * references never change after construction.
 */
package oms.mmc.app.eightcharacters.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oms.mmc.app.eightcharacters.R;
import oms.mmc.app.eightcharacters.view.MultiLineRadioGroup;

public final class BaziVideoOrderBinding implements ViewBinding {
  /**
   * Top view of the layout, kept so getRoot can return it. bind casts the root to LinearLayout, so
   * a layout with a different root type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBaziPay;

  @NonNull
  public final TextView paydialogPersonMessage;

  @NonNull
  public final TextView paydialogTitleDiscount;

  /**
   * Each of the nine RadioButton fields below is found separately by id, so all of them point into
   * the same view tree that rdpSelect belongs to.
   */
  @NonNull
  public final RadioButton radioAllVideo;

  @NonNull
  public final RadioButton radioCaiyun;

  @NonNull
  public final RadioButton radioGongming;

  @NonNull
  public final RadioButton radioGuiren;

  @NonNull
  public final RadioButton radioPocai;

  @NonNull
  public final RadioButton radioRenmai;

  @NonNull
  public final RadioButton radioTaohua;

  @NonNull
  public final RadioButton radioWeiji;

  @NonNull
  public final RadioButton radioXueguang;

  @NonNull
  public final MultiLineRadioGroup rdpSelect;

  /**
   * Private, so instances come only from bind, which has already checked that none of these
   * arguments is null.
   */
  private BaziVideoOrderBinding(@NonNull LinearLayout rootView, @NonNull Button btnBaziPay,
      @NonNull TextView paydialogPersonMessage, @NonNull TextView paydialogTitleDiscount,
      @NonNull RadioButton radioAllVideo, @NonNull RadioButton radioCaiyun,
      @NonNull RadioButton radioGongming, @NonNull RadioButton radioGuiren,
      @NonNull RadioButton radioPocai, @NonNull RadioButton radioRenmai,
      @NonNull RadioButton radioTaohua, @NonNull RadioButton radioWeiji,
      @NonNull RadioButton radioXueguang, @NonNull MultiLineRadioGroup rdpSelect) {
    this.rootView = rootView;
    this.btnBaziPay = btnBaziPay;
    this.paydialogPersonMessage = paydialogPersonMessage;
    this.paydialogTitleDiscount = paydialogTitleDiscount;
    this.radioAllVideo = radioAllVideo;
    this.radioCaiyun = radioCaiyun;
    this.radioGongming = radioGongming;
    this.radioGuiren = radioGuiren;
    this.radioPocai = radioPocai;
    this.radioRenmai = radioRenmai;
    this.radioTaohua = radioTaohua;
    this.radioWeiji = radioWeiji;
    this.radioXueguang = radioXueguang;
    this.rdpSelect = rdpSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaziVideoOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no LayoutParams from a parent and is not attached; the
    // caller places getRoot() wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaziVideoOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the layout root itself comes back rather than
    // parent. parent is still passed so the root's layout_ attributes become LayoutParams that
    // match it.
    View root = inflater.inflate(R.layout.bazi_video_order, parent, false);
    // Attaching is done by hand after inflation, so parent must be non-null whenever
    // attachToParent is true; otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaziVideoOrderBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with its id for the error message.
    int id;
    // Each step stores the id it is about to search for before the lookup, so on break, id still
    // names the view that was not found. For example, if btn_bazi_pay exists but
    // paydialog_person_message does not, id holds R.id.paydialog_person_message when control
    // leaves the block.
    missingId: {
      id = R.id.btn_bazi_pay;
      Button btnBaziPay = ViewBindings.findChildViewById(rootView, id);
      if (btnBaziPay == null) {
        break missingId;
      }

      id = R.id.paydialog_person_message;
      TextView paydialogPersonMessage = ViewBindings.findChildViewById(rootView, id);
      if (paydialogPersonMessage == null) {
        break missingId;
      }

      id = R.id.paydialog_title_discount;
      TextView paydialogTitleDiscount = ViewBindings.findChildViewById(rootView, id);
      if (paydialogTitleDiscount == null) {
        break missingId;
      }

      id = R.id.radio_all_video;
      RadioButton radioAllVideo = ViewBindings.findChildViewById(rootView, id);
      if (radioAllVideo == null) {
        break missingId;
      }

      id = R.id.radio_caiyun;
      RadioButton radioCaiyun = ViewBindings.findChildViewById(rootView, id);
      if (radioCaiyun == null) {
        break missingId;
      }

      id = R.id.radio_gongming;
      RadioButton radioGongming = ViewBindings.findChildViewById(rootView, id);
      if (radioGongming == null) {
        break missingId;
      }

      id = R.id.radio_guiren;
      RadioButton radioGuiren = ViewBindings.findChildViewById(rootView, id);
      if (radioGuiren == null) {
        break missingId;
      }

      id = R.id.radio_pocai;
      RadioButton radioPocai = ViewBindings.findChildViewById(rootView, id);
      if (radioPocai == null) {
        break missingId;
      }

      id = R.id.radio_renmai;
      RadioButton radioRenmai = ViewBindings.findChildViewById(rootView, id);
      if (radioRenmai == null) {
        break missingId;
      }

      id = R.id.radio_taohua;
      RadioButton radioTaohua = ViewBindings.findChildViewById(rootView, id);
      if (radioTaohua == null) {
        break missingId;
      }

      id = R.id.radio_weiji;
      RadioButton radioWeiji = ViewBindings.findChildViewById(rootView, id);
      if (radioWeiji == null) {
        break missingId;
      }

      id = R.id.radio_xueguang;
      RadioButton radioXueguang = ViewBindings.findChildViewById(rootView, id);
      if (radioXueguang == null) {
        break missingId;
      }

      id = R.id.rdp_select;
      MultiLineRadioGroup rdpSelect = ViewBindings.findChildViewById(rootView, id);
      if (rdpSelect == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned a view; the cast of the root happens here,
      // after the children are checked.
      return new BaziVideoOrderBinding((LinearLayout) rootView, btnBaziPay, paydialogPersonMessage,
          paydialogTitleDiscount, radioAllVideo, radioCaiyun, radioGongming, radioGuiren, radioPocai,
          radioRenmai, radioTaohua, radioWeiji, radioXueguang, rdpSelect);
    }
    // getResourceName turns the int id into its full resource name for the message. Only the first
    // missing view is reported, even if several later ones are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
