/*
 * Holds typed references to eight views of the alc_cn_today_item_weather layout, whose root is a
 * LinearLayout. Each inflate overload builds the view tree and hands its root to bind. bind looks
 * up the required children by id in a fixed order and creates the holder only when all eight are
 * found; a missing child ends in a NullPointerException that names its resource. Callers then use
 * the public final fields for the children and getRoot for the root.
 */
package oms.mmc.fortunetelling.braratra.eightcharacters.zwz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.fateYunshi.view.GridViewInScrollView;

import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.R;

public final class AlcCnTodayItemWeatherBinding implements ViewBinding {
  /**
   * The view bind was given, cast to LinearLayout; getRoot returns it with that narrower type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alcTodayTitle;

  @NonNull
  public final GridViewInScrollView alcTodayVoiceGuideGridView;

  @NonNull
  public final LinearLayout alcTodayVoiceGuideView;

  @NonNull
  public final LinearLayout alcTodayVoiceWethAdd;

  @NonNull
  public final TextView alcTodayVoiceWethCityTempTv;

  @NonNull
  public final ImageView alcTodayVoiceWethIconImg;

  @NonNull
  public final LinearLayout alcTodayVoiceWethView;

  @NonNull
  public final TextView alcYunshiMore;

  /**
   * Private, so an instance can only come from bind after each view has been checked for null,
   * which keeps every field non-null.
   */
  private AlcCnTodayItemWeatherBinding(@NonNull LinearLayout rootView,
      @NonNull TextView alcTodayTitle,
      @NonNull GridViewInScrollView alcTodayVoiceGuideGridView,
      @NonNull LinearLayout alcTodayVoiceGuideView, @NonNull LinearLayout alcTodayVoiceWethAdd,
      @NonNull TextView alcTodayVoiceWethCityTempTv, @NonNull ImageView alcTodayVoiceWethIconImg,
      @NonNull LinearLayout alcTodayVoiceWethView, @NonNull TextView alcYunshiMore) {
    this.rootView = rootView;
    this.alcTodayTitle = alcTodayTitle;
    this.alcTodayVoiceGuideGridView = alcTodayVoiceGuideGridView;
    this.alcTodayVoiceGuideView = alcTodayVoiceGuideView;
    this.alcTodayVoiceWethAdd = alcTodayVoiceWethAdd;
    this.alcTodayVoiceWethCityTempTv = alcTodayVoiceWethCityTempTv;
    this.alcTodayVoiceWethIconImg = alcTodayVoiceWethIconImg;
    this.alcTodayVoiceWethView = alcTodayVoiceWethView;
    this.alcYunshiMore = alcYunshiMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlcCnTodayItemWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlcCnTodayItemWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params. Attaching here
    // instead would make inflate return the parent, and bind would then search and cast the wrong
    // view.
    View root = inflater.inflate(R.layout.alc_cn_today_item_weather, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlcCnTodayItemWeatherBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The checks run in field order, and id is set before each lookup. For example, if the title
      // is found but the grid view is not, the block exits while id holds
      // alc_today_voice_guide_grid_view, and the exception reports that name.
      id = R.ViewIds.alc_today_title;
      // findChildViewById searches the views below rootView rather than rootView itself, and
      // yields null when no child has the id.
      TextView alcTodayTitle = ViewBindings.findChildViewById(rootView, id);
      if (alcTodayTitle == null) {
        break missingId;
      }

      id = R.ViewIds.alc_today_voice_guide_grid_view;
      GridViewInScrollView alcTodayVoiceGuideGridView = ViewBindings.findChildViewById(rootView, id);
      if (alcTodayVoiceGuideGridView == null) {
        break missingId;
      }

      id = R.ViewIds.alc_today_voice_guide_view;
      LinearLayout alcTodayVoiceGuideView = ViewBindings.findChildViewById(rootView, id);
      if (alcTodayVoiceGuideView == null) {
        break missingId;
      }

      id = R.ViewIds.alc_today_voice_weth_add;
      LinearLayout alcTodayVoiceWethAdd = ViewBindings.findChildViewById(rootView, id);
      if (alcTodayVoiceWethAdd == null) {
        break missingId;
      }

      id = R.ViewIds.alc_today_voice_weth_city_temp_tv;
      TextView alcTodayVoiceWethCityTempTv = ViewBindings.findChildViewById(rootView, id);
      if (alcTodayVoiceWethCityTempTv == null) {
        break missingId;
      }

      id = R.ViewIds.alc_today_voice_weth_icon_img;
      ImageView alcTodayVoiceWethIconImg = ViewBindings.findChildViewById(rootView, id);
      if (alcTodayVoiceWethIconImg == null) {
        break missingId;
      }

      id = R.ViewIds.alc_today_voice_weth_view;
      LinearLayout alcTodayVoiceWethView = ViewBindings.findChildViewById(rootView, id);
      if (alcTodayVoiceWethView == null) {
        break missingId;
      }

      id = R.ViewIds.alc_yunshi_more;
      TextView alcYunshiMore = ViewBindings.findChildViewById(rootView, id);
      if (alcYunshiMore == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root handed to bind is not a LinearLayout, even
      // when all eight children are present.
      return new AlcCnTodayItemWeatherBinding((LinearLayout) rootView, alcTodayTitle,
          alcTodayVoiceGuideGridView, alcTodayVoiceGuideView, alcTodayVoiceWethAdd,
          alcTodayVoiceWethCityTempTv, alcTodayVoiceWethIconImg, alcTodayVoiceWethView,
          alcYunshiMore);
    }
    // Reached only by a break; getResourceName turns the numeric id into a readable
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
