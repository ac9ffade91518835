/*
 * Binds a layout whose root is itself the only exposed view. bind reuses the root as
 * baziJieyiRefreshClick, so no child lookup happens and no missing-id error can arise.
 */
package oms.mmc.app.eightcharacters.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import oms.mmc.app.eightcharacters.R;

public final class BaziJiehuoRefreshLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, so changes made through either field apply to one view.
   */
  @NonNull
  public final LinearLayout baziJieyiRefreshClick;

  private BaziJiehuoRefreshLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout baziJieyiRefreshClick) {
    this.rootView = rootView;
    this.baziJieyiRefreshClick = baziJieyiRefreshClick;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaziJiehuoRefreshLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaziJiehuoRefreshLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bazi_jiehuo_refresh_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaziJiehuoRefreshLayoutBinding bind(@NonNull View rootView) {
    // The NonNull annotation is not enforced at run time, so this check turns a null argument into
    // a NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout baziJieyiRefreshClick = (LinearLayout) rootView;

    return new BaziJiehuoRefreshLayoutBinding((LinearLayout) rootView, baziJieyiRefreshClick);
  }
}
