/*
 * Binds a layout showing two people: the user info container is found as a child, and two views
 * are each wrapped by BaziPlugPersonMainItemBinding.bind into nested bindings. Lookups run in the
 * order container, user one, user two. The first absent id ends bind with a NullPointerException
 * naming it. Unlike the one-user layout, the container here is looked up as a child rather than
 * taken from the root.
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

public final class BaziJiehuoResultTwoUserInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout baZiLayoutUserInfo;

  /**
   * Holds the nested binding, not a View; the item's own views are reached through it.
   */
  @NonNull
  public final BaziPlugPersonMainItemBinding baziLayoutUserInfoUserOne;

  @NonNull
  public final BaziPlugPersonMainItemBinding baziLayoutUserInfoUserTwo;

  private BaziJiehuoResultTwoUserInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout baZiLayoutUserInfo,
      @NonNull BaziPlugPersonMainItemBinding baziLayoutUserInfoUserOne,
      @NonNull BaziPlugPersonMainItemBinding baziLayoutUserInfoUserTwo) {
    this.rootView = rootView;
    this.baZiLayoutUserInfo = baZiLayoutUserInfo;
    this.baziLayoutUserInfoUserOne = baziLayoutUserInfoUserOne;
    this.baziLayoutUserInfoUserTwo = baziLayoutUserInfoUserTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaziJiehuoResultTwoUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaziJiehuoResultTwoUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bazi_jiehuo_result_two_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaziJiehuoResultTwoUserInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.Id.baZiLayoutUserInfo;
      LinearLayout baZiLayoutUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (baZiLayoutUserInfo == null) {
        break missingId;
      }

      id = R.Id.baziLayoutUserInfo_user_one;
      View baziLayoutUserInfoUserOne = ViewBindings.findChildViewById(rootView, id);
      if (baziLayoutUserInfoUserOne == null) {
        break missingId;
      }
      // User one's nested binding is built before user two is looked up. A missing user two
      // therefore discards it, and bind throws after that work is done.
      BaziPlugPersonMainItemBinding baziLayoutUserInfoUserOneBinding = BaziPlugPersonMainItemBinding.bind(baziLayoutUserInfoUserOne);

      id = R.Id.baziLayoutUserInfo_user_two;
      View baziLayoutUserInfoUserTwo = ViewBindings.findChildViewById(rootView, id);
      if (baziLayoutUserInfoUserTwo == null) {
        break missingId;
      }
      // Both nested bindings come from the same bind method applied to different views, so both
      // items must contain the person item layout's required ids.
      BaziPlugPersonMainItemBinding baziLayoutUserInfoUserTwoBinding = BaziPlugPersonMainItemBinding.bind(baziLayoutUserInfoUserTwo);

      return new BaziJiehuoResultTwoUserInfoBinding((LinearLayout) rootView, baZiLayoutUserInfo,
          baziLayoutUserInfoUserOneBinding, baziLayoutUserInfoUserTwoBinding);
    }
    // id names whichever of the three lookups broke first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
