/*
 * Binds alc_hl_params_card, exposing eleven TextView children beside the LinearLayout root.
 * inflate creates the tree, optionally attaches it to a parent, and always hands the root to bind.
 * bind looks up each child by id in alphabetical order, from alc_jieqi_btn to alc_xiongshen_btn.
 * All are required, so one absent id stops the chain and is thrown as a NullPointerException
 * carrying its resource name; a partly filled binding is never returned.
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

public final class AlcHlParamsCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alcJieqiBtn;

  @NonNull
  public final TextView alcJinfujingBtn;

  @NonNull
  public final TextView alcJishenBtn;

  @NonNull
  public final TextView alcLiuheBtn;

  @NonNull
  public final TextView alcLiuyaoBtn;

  @NonNull
  public final TextView alcRiluBtn;

  @NonNull
  public final TextView alcSanheBtn;

  @NonNull
  public final TextView alcTianqiBtn;

  @NonNull
  public final TextView alcWuhouBtn;

  @NonNull
  public final TextView alcWuxingBtn;

  @NonNull
  public final TextView alcXiongshenBtn;

  /**
   * The constructor is private, so callers get instances only through bind or inflate. With eleven
   * TextView parameters in a row, the argument order in bind is the only thing tying each view to
   * its field.
   */
  private AlcHlParamsCardBinding(@NonNull LinearLayout rootView, @NonNull TextView alcJieqiBtn,
      @NonNull TextView alcJinfujingBtn, @NonNull TextView alcJishenBtn,
      @NonNull TextView alcLiuheBtn, @NonNull TextView alcLiuyaoBtn, @NonNull TextView alcRiluBtn,
      @NonNull TextView alcSanheBtn, @NonNull TextView alcTianqiBtn, @NonNull TextView alcWuhouBtn,
      @NonNull TextView alcWuxingBtn, @NonNull TextView alcXiongshenBtn) {
    this.rootView = rootView;
    this.alcJieqiBtn = alcJieqiBtn;
    this.alcJinfujingBtn = alcJinfujingBtn;
    this.alcJishenBtn = alcJishenBtn;
    this.alcLiuheBtn = alcLiuheBtn;
    this.alcLiuyaoBtn = alcLiuyaoBtn;
    this.alcRiluBtn = alcRiluBtn;
    this.alcSanheBtn = alcSanheBtn;
    this.alcTianqiBtn = alcTianqiBtn;
    this.alcWuhouBtn = alcWuhouBtn;
    this.alcWuxingBtn = alcWuxingBtn;
    this.alcXiongshenBtn = alcXiongshenBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlcHlParamsCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is neither attached nor given layout
    // params by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlcHlParamsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater create layout params from it while
    // still returning the layout root. Calling with attachToParent true and a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.alc_hl_params_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlcHlParamsCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The target id is stored before each findChildViewById, so after a break the error names
      // exactly the lookup that failed. For instance, a layout missing alc_tianqi_btn and
      // alc_wuhou_btn throws for alc_tianqi_btn, which is checked first.
      id = R.id.alc_jieqi_btn;
      TextView alcJieqiBtn = ViewBindings.findChildViewById(rootView, id);
      if (alcJieqiBtn == null) {
        break missingId;
      }

      id = R.id.alc_jinfujing_btn;
      TextView alcJinfujingBtn = ViewBindings.findChildViewById(rootView, id);
      if (alcJinfujingBtn == null) {
        break missingId;
      }

      id = R.id.alc_jishen_btn;
      TextView alcJishenBtn = ViewBindings.findChildViewById(rootView, id);
      if (alcJishenBtn == null) {
        break missingId;
      }

      id = R.id.alc_liuhe_btn;
      TextView alcLiuheBtn = ViewBindings.findChildViewById(rootView, id);
      if (alcLiuheBtn == null) {
        break missingId;
      }

      id = R.id.alc_liuyao_btn;
      TextView alcLiuyaoBtn = ViewBindings.findChildViewById(rootView, id);
      if (alcLiuyaoBtn == null) {
        break missingId;
      }

      id = R.id.alc_rilu_btn;
      TextView alcRiluBtn = ViewBindings.findChildViewById(rootView, id);
      if (alcRiluBtn == null) {
        break missingId;
      }

      id = R.id.alc_sanhe_btn;
      TextView alcSanheBtn = ViewBindings.findChildViewById(rootView, id);
      if (alcSanheBtn == null) {
        break missingId;
      }

      id = R.id.alc_tianqi_btn;
      TextView alcTianqiBtn = ViewBindings.findChildViewById(rootView, id);
      if (alcTianqiBtn == null) {
        break missingId;
      }

      id = R.id.alc_wuhou_btn;
      TextView alcWuhouBtn = ViewBindings.findChildViewById(rootView, id);
      if (alcWuhouBtn == null) {
        break missingId;
      }

      id = R.id.alc_wuxing_btn;
      TextView alcWuxingBtn = ViewBindings.findChildViewById(rootView, id);
      if (alcWuxingBtn == null) {
        break missingId;
      }

      id = R.id.alc_xiongshen_btn;
      TextView alcXiongshenBtn = ViewBindings.findChildViewById(rootView, id);
      if (alcXiongshenBtn == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found their view. The root is cast to LinearLayout,
      // which throws ClassCastException for any other root type.
      return new AlcHlParamsCardBinding((LinearLayout) rootView, alcJieqiBtn, alcJinfujingBtn,
          alcJishenBtn, alcLiuheBtn, alcLiuyaoBtn, alcRiluBtn, alcSanheBtn, alcTianqiBtn,
          alcWuhouBtn, alcWuxingBtn, alcXiongshenBtn);
    }
    // Turns the numeric id back into its resource name so the exception message is readable; that
    // message is the only detail given about the failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
