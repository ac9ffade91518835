/*
 * Binds a layout with one nested person item. The root serves as baZiLayoutUserInfo, and the view
 * with id baziLayoutUserInfo_user_one is wrapped by BaziPlugPersonMainItemBinding.bind into its
 * own binding. Callers reach the person item's views through that nested binding rather than
 * through fields here.
 */
package oms.mmc.app.eightcharacters.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oms.mmc.app.eightcharacters.R;

public final class BaziJiehuoResultOneUserInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout baZiLayoutUserInfo;

  @NonNull
  public final BaziPlugPersonMainItemBinding baziLayoutUserInfoUserOne;

  private BaziJiehuoResultOneUserInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout baZiLayoutUserInfo,
      @NonNull BaziPlugPersonMainItemBinding baziLayoutUserInfoUserOne) {
    this.rootView = rootView;
    this.baZiLayoutUserInfo = baZiLayoutUserInfo;
    this.baziLayoutUserInfoUserOne = baziLayoutUserInfoUserOne;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaziJiehuoResultOneUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaziJiehuoResultOneUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bazi_jiehuo_result_one_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaziJiehuoResultOneUserInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself is the user info container, so unlike a child lookup this cannot fail as
      // missing. It can only throw ClassCastException if the root is not a LinearLayout.
      LinearLayout baZiLayoutUserInfo = (LinearLayout) rootView;

      id = R.Id.baziLayoutUserInfo_user_one;
      View baziLayoutUserInfoUserOne = ViewBindings.findChildViewById(rootView, id);
      if (baziLayoutUserInfoUserOne == null) {
        break missingId;
      }
      // Runs only after the child was found; anything this nested bind throws for the item's own
      // views propagates out of this method.
      BaziPlugPersonMainItemBinding baziLayoutUserInfoUserOneBinding = BaziPlugPersonMainItemBinding.bind(baziLayoutUserInfoUserOne);

      return new BaziJiehuoResultOneUserInfoBinding((LinearLayout) rootView, baZiLayoutUserInfo,
          baziLayoutUserInfoUserOneBinding);
    }
    // Reached only by the break above, so id here is always baziLayoutUserInfo_user_one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
