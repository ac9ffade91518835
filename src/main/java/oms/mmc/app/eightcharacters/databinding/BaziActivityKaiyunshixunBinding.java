/*
 * Binds bazi_activity_kaiyunshixun, a LinearLayout screen with back and banner images, a year
 * Spinner, a RecyclerView and a user-info block. The inflate overloads build the view tree and
 * hand it to bind. bind resolves the five children by id, stops at the first missing one and
 * reports it by resource name; otherwise it constructs the immutable binding.
 */
package oms.mmc.app.eightcharacters.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oms.mmc.app.eightcharacters.R;

public final class BaziActivityKaiyunshixunBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView baziShixunBack;

  @NonNull
  public final ImageView baziShixunBanner;

  @NonNull
  public final Spinner baziShixunChooseyear;

  @NonNull
  public final RecyclerView baziShixunRv;

  @NonNull
  public final LinearLayout baziUserInfo;

  /**
   * Only bind calls this, after checking that every view argument is non-null.
   */
  private BaziActivityKaiyunshixunBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView baziShixunBack, @NonNull ImageView baziShixunBanner,
      @NonNull Spinner baziShixunChooseyear, @NonNull RecyclerView baziShixunRv,
      @NonNull LinearLayout baziUserInfo) {
    this.rootView = rootView;
    this.baziShixunBack = baziShixunBack;
    this.baziShixunBanner = baziShixunBanner;
    this.baziShixunChooseyear = baziShixunChooseyear;
    this.baziShixunRv = baziShixunRv;
    this.baziUserInfo = baziUserInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaziActivityKaiyunshixunBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaziActivityKaiyunshixunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false at inflation time so the binding controls attachment, while
    // parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.bazi_activity_kaiyunshixun, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookups in bind start from root, so attaching it first does not change what they find.
    return bind(root);
  }

  @NonNull
  public static BaziActivityKaiyunshixunBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that was not found.
    int id;
    missingId: {
      // Checks run in this order: back, banner, year picker, list, user info. A layout missing
      // several of them reports the earliest one in that order.
      id = R.Id.bazi_shixun_back;
      ImageView baziShixunBack = ViewBindings.findChildViewById(rootView, id);
      if (baziShixunBack == null) {
        break missingId;
      }

      id = R.Id.bazi_shixun_banner;
      ImageView baziShixunBanner = ViewBindings.findChildViewById(rootView, id);
      if (baziShixunBanner == null) {
        break missingId;
      }

      id = R.Id.bazi_shixun_chooseyear;
      Spinner baziShixunChooseyear = ViewBindings.findChildViewById(rootView, id);
      if (baziShixunChooseyear == null) {
        break missingId;
      }

      id = R.Id.bazi_shixun_rv;
      RecyclerView baziShixunRv = ViewBindings.findChildViewById(rootView, id);
      if (baziShixunRv == null) {
        break missingId;
      }

      id = R.Id.bazi_user_info;
      LinearLayout baziUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (baziUserInfo == null) {
        break missingId;
      }

      // All five children exist at this point; the cast requires a LinearLayout root.
      return new BaziActivityKaiyunshixunBinding((LinearLayout) rootView, baziShixunBack,
          baziShixunBanner, baziShixunChooseyear, baziShixunRv, baziUserInfo);
    }
    // id still holds the value set just before the failing check, so the message names exactly
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
