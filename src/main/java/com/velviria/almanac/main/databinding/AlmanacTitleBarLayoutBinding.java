/*
 * Binds a LinearLayout root and its required children from the almanac_title_bar_layout resource
 * to typed final fields. Callers either inflate the layout through one of the two inflate
 * overloads or pass an existing root to bind. Both paths end in bind, which looks up each required
 * child by id and builds the object through the private constructor. A missing child stops binding
 * with a NullPointerException naming that id, so a returned instance has all 29 public view fields
 * set. getRoot hands back the root for placing in a window or parent.
 */
package com.velviria.almanac.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.main.R;

import oms.mmc.liba_login.widget.image.SmartImageView;

/**
 * Holds only view references and never changes the views itself; callers set text, images and
 * visibility through the public fields.
 */
public final class AlmanacTitleBarLayoutBinding implements ViewBinding {
  /**
   * The root exactly as passed to bind; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout almanacTitleMenuDateLayout;

  @NonNull
  public final TextView almanacTitleMenuLunarTv;

  @NonNull
  public final LinearLayout almanacTitleMenuNormalWeatherLayout;

  @NonNull
  public final TextView discoveryTitleDiscoverTitle;

  @NonNull
  public final TextView discoveryTitleTitle;

  /**
   * SmartImageView comes from the login library rather than the Android framework. If the view
   * found for either avatar id is of another class, the typed assignment in bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final SmartImageView discoveryTitleUserAvatarImage;

  @NonNull
  public final TextView discoveryTitleUserContent;

  @NonNull
  public final LinearLayout discoveryTitleUserMessage;

  @NonNull
  public final TextView discoveryTitleUserMessageCount;

  @NonNull
  public final TextView discoveryTitleUserName;

  @NonNull
  public final SmartImageView discoveryTitleYunshiAvatarImage;

  @NonNull
  public final TextView discoveryTitleYunshiContent;

  @NonNull
  public final LinearLayout discoveryTitleYunshiMessage;

  @NonNull
  public final TextView discoveryTitleYunshiMessageCount;

  @NonNull
  public final TextView discoveryTitleYunshiName;

  @NonNull
  public final ImageView vImgAddIcon;

  @NonNull
  public final ImageView vImgSearch;

  @NonNull
  public final ImageView vImgWeatherIcon;

  /**
   * Not found by id: bind fills it with the root view itself, so it is the same object as
   * rootView.
   */
  @NonNull
  public final LinearLayout vLlTitleBox;

  @NonNull
  public final RelativeLayout vRlCalravioBox;

  @NonNull
  public final RelativeLayout vRlDateBox;

  @NonNull
  public final RelativeLayout vRlNoteBox;

  @NonNull
  public final RelativeLayout vRlWeatherBox;

  @NonNull
  public final RelativeLayout vRlYunshiBox;

  @NonNull
  public final TextView vTvCityName;

  @NonNull
  public final TextView vTvCurrentDate;

  @NonNull
  public final TextView vTvDate;

  @NonNull
  public final TextView vTvNameAndTemp;

  @NonNull
  public final TextView vTvWanNianLiDate;

  /**
   * Private, so bind is the only way to build an instance. Arguments are stored without checks
   * because bind has already rejected any null before calling.
   */
  private AlmanacTitleBarLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout almanacTitleMenuDateLayout, @NonNull TextView almanacTitleMenuLunarTv,
      @NonNull LinearLayout almanacTitleMenuNormalWeatherLayout,
      @NonNull TextView discoveryTitleDiscoverTitle, @NonNull TextView discoveryTitleTitle,
      @NonNull SmartImageView discoveryTitleUserAvatarImage,
      @NonNull TextView discoveryTitleUserContent,
      @NonNull LinearLayout discoveryTitleUserMessage,
      @NonNull TextView discoveryTitleUserMessageCount, @NonNull TextView discoveryTitleUserName,
      @NonNull SmartImageView discoveryTitleYunshiAvatarImage,
      @NonNull TextView discoveryTitleYunshiContent,
      @NonNull LinearLayout discoveryTitleYunshiMessage,
      @NonNull TextView discoveryTitleYunshiMessageCount, @NonNull TextView discoveryTitleYunshiName,
      @NonNull ImageView vImgAddIcon, @NonNull ImageView vImgSearch,
      @NonNull ImageView vImgWeatherIcon, @NonNull LinearLayout vLlTitleBox,
      @NonNull RelativeLayout vRlCalravioBox, @NonNull RelativeLayout vRlDateBox,
      @NonNull RelativeLayout vRlNoteBox, @NonNull RelativeLayout vRlWeatherBox,
      @NonNull RelativeLayout vRlYunshiBox, @NonNull TextView vTvCityName,
      @NonNull TextView vTvCurrentDate, @NonNull TextView vTvDate, @NonNull TextView vTvNameAndTemp,
      @NonNull TextView vTvWanNianLiDate) {
    this.rootView = rootView;
    this.almanacTitleMenuDateLayout = almanacTitleMenuDateLayout;
    this.almanacTitleMenuLunarTv = almanacTitleMenuLunarTv;
    this.almanacTitleMenuNormalWeatherLayout = almanacTitleMenuNormalWeatherLayout;
    this.discoveryTitleDiscoverTitle = discoveryTitleDiscoverTitle;
    this.discoveryTitleTitle = discoveryTitleTitle;
    this.discoveryTitleUserAvatarImage = discoveryTitleUserAvatarImage;
    this.discoveryTitleUserContent = discoveryTitleUserContent;
    this.discoveryTitleUserMessage = discoveryTitleUserMessage;
    this.discoveryTitleUserMessageCount = discoveryTitleUserMessageCount;
    this.discoveryTitleUserName = discoveryTitleUserName;
    this.discoveryTitleYunshiAvatarImage = discoveryTitleYunshiAvatarImage;
    this.discoveryTitleYunshiContent = discoveryTitleYunshiContent;
    this.discoveryTitleYunshiMessage = discoveryTitleYunshiMessage;
    this.discoveryTitleYunshiMessageCount = discoveryTitleYunshiMessageCount;
    this.discoveryTitleYunshiName = discoveryTitleYunshiName;
    this.vImgAddIcon = vImgAddIcon;
    this.vImgSearch = vImgSearch;
    this.vImgWeatherIcon = vImgWeatherIcon;
    this.vLlTitleBox = vLlTitleBox;
    this.vRlCalravioBox = vRlCalravioBox;
    this.vRlDateBox = vRlDateBox;
    this.vRlNoteBox = vRlNoteBox;
    this.vRlWeatherBox = vRlWeatherBox;
    this.vRlYunshiBox = vRlYunshiBox;
    this.vTvCityName = vTvCityName;
    this.vTvCurrentDate = vTvCurrentDate;
    this.vTvDate = vTvDate;
    this.vTvNameAndTemp = vTvNameAndTemp;
    this.vTvWanNianLiDate = vTvWanNianLiDate;
  }

  /**
   * Returns the same LinearLayout that was given to bind, which vLlTitleBox also holds.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes get no container to apply to, and
   * the caller must add the root to a parent itself.
   */
  @NonNull
  public static AlmanacTitleBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; a null parent with attachToParent true
   * throws a NullPointerException at the addView call.
   */
  @NonNull
  public static AlmanacTitleBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params for that parent's
    // type while still returning the inflated root. With true it would return the parent instead,
    // which bind could not use as the root.
    View root = inflater.inflate(R.layout.almanac_title_bar_layout, parent, false);
    if (attachToParent) {
      // The root is attached before bind runs, so if a lookup fails, the new root stays added to
      // parent even though an exception is thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, and each required id must be present below it with the
   * expected view class. Lookups run in field order and stop at the first one that is missing.
   */
  @NonNull
  public static AlmanacTitleBarLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // Breaking out of this block is the only way to reach the throw after it; running the block to
    // its end always returns a binding.
    missingId: {
      id = R.id.almanac_title_menu_date_layout;
      // findChildViewById searches the root's children and their subtrees, not the root itself,
      // and returns null when nothing matches; each null check tests for that.
      LinearLayout almanacTitleMenuDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (almanacTitleMenuDateLayout == null) {
        break missingId;
      }

      id = R.id.almanac_title_menu_lunar_tv;
      TextView almanacTitleMenuLunarTv = ViewBindings.findChildViewById(rootView, id);
      if (almanacTitleMenuLunarTv == null) {
        break missingId;
      }

      id = R.id.almanac_title_menu_normal_weather_layout;
      LinearLayout almanacTitleMenuNormalWeatherLayout = ViewBindings.findChildViewById(rootView, id);
      if (almanacTitleMenuNormalWeatherLayout == null) {
        break missingId;
      }

      id = R.id.discovery_title_discover_title;
      TextView discoveryTitleDiscoverTitle = ViewBindings.findChildViewById(rootView, id);
      if (discoveryTitleDiscoverTitle == null) {
        break missingId;
      }

      id = R.id.discovery_title_title;
      TextView discoveryTitleTitle = ViewBindings.findChildViewById(rootView, id);
      if (discoveryTitleTitle == null) {
        break missingId;
      }

      id = R.id.discovery_title_user_avatarImage;
      SmartImageView discoveryTitleUserAvatarImage = ViewBindings.findChildViewById(rootView, id);
      if (discoveryTitleUserAvatarImage == null) {
        break missingId;
      }

      id = R.id.discovery_title_user_content;
      TextView discoveryTitleUserContent = ViewBindings.findChildViewById(rootView, id);
      if (discoveryTitleUserContent == null) {
        break missingId;
      }

      id = R.id.discovery_title_user_message;
      LinearLayout discoveryTitleUserMessage = ViewBindings.findChildViewById(rootView, id);
      if (discoveryTitleUserMessage == null) {
        break missingId;
      }

      id = R.id.discovery_title_user_message_count;
      TextView discoveryTitleUserMessageCount = ViewBindings.findChildViewById(rootView, id);
      if (discoveryTitleUserMessageCount == null) {
        break missingId;
      }

      id = R.id.discovery_title_user_name;
      TextView discoveryTitleUserName = ViewBindings.findChildViewById(rootView, id);
      if (discoveryTitleUserName == null) {
        break missingId;
      }

      id = R.id.discovery_title_yunshi_avatarImage;
      SmartImageView discoveryTitleYunshiAvatarImage = ViewBindings.findChildViewById(rootView, id);
      if (discoveryTitleYunshiAvatarImage == null) {
        break missingId;
      }

      id = R.id.discovery_title_yunshi_content;
      TextView discoveryTitleYunshiContent = ViewBindings.findChildViewById(rootView, id);
      if (discoveryTitleYunshiContent == null) {
        break missingId;
      }

      id = R.id.discovery_title_yunshi_message;
      LinearLayout discoveryTitleYunshiMessage = ViewBindings.findChildViewById(rootView, id);
      if (discoveryTitleYunshiMessage == null) {
        break missingId;
      }

      id = R.id.discovery_title_yunshi_message_count;
      TextView discoveryTitleYunshiMessageCount = ViewBindings.findChildViewById(rootView, id);
      if (discoveryTitleYunshiMessageCount == null) {
        break missingId;
      }

      id = R.id.discovery_title_yunshi_name;
      TextView discoveryTitleYunshiName = ViewBindings.findChildViewById(rootView, id);
      if (discoveryTitleYunshiName == null) {
        break missingId;
      }

      id = R.id.vImgAddIcon;
      ImageView vImgAddIcon = ViewBindings.findChildViewById(rootView, id);
      if (vImgAddIcon == null) {
        break missingId;
      }

      id = R.id.vImgSearch;
      ImageView vImgSearch = ViewBindings.findChildViewById(rootView, id);
      if (vImgSearch == null) {
        break missingId;
      }

      id = R.id.vImgWeatherIcon;
      ImageView vImgWeatherIcon = ViewBindings.findChildViewById(rootView, id);
      if (vImgWeatherIcon == null) {
        break missingId;
      }

      // No lookup here, because the title box is the root and the child search would not match the
      // root's own id. The cast throws a ClassCastException if rootView is not a LinearLayout,
      // after the first 18 lookups have already run.
      LinearLayout vLlTitleBox = (LinearLayout) rootView;

      id = R.id.vRlCalravioBox;
      RelativeLayout vRlCalravioBox = ViewBindings.findChildViewById(rootView, id);
      if (vRlCalravioBox == null) {
        break missingId;
      }

      id = R.id.vRlDateBox;
      RelativeLayout vRlDateBox = ViewBindings.findChildViewById(rootView, id);
      if (vRlDateBox == null) {
        break missingId;
      }

      id = R.id.vRlNoteBox;
      RelativeLayout vRlNoteBox = ViewBindings.findChildViewById(rootView, id);
      if (vRlNoteBox == null) {
        break missingId;
      }

      id = R.id.vRlWeatherBox;
      RelativeLayout vRlWeatherBox = ViewBindings.findChildViewById(rootView, id);
      if (vRlWeatherBox == null) {
        break missingId;
      }

      id = R.id.vRlYunshiBox;
      RelativeLayout vRlYunshiBox = ViewBindings.findChildViewById(rootView, id);
      if (vRlYunshiBox == null) {
        break missingId;
      }

      id = R.id.vTvCityName;
      TextView vTvCityName = ViewBindings.findChildViewById(rootView, id);
      if (vTvCityName == null) {
        break missingId;
      }

      id = R.id.vTvCurrentDate;
      TextView vTvCurrentDate = ViewBindings.findChildViewById(rootView, id);
      if (vTvCurrentDate == null) {
        break missingId;
      }

      id = R.id.vTvDate;
      TextView vTvDate = ViewBindings.findChildViewById(rootView, id);
      if (vTvDate == null) {
        break missingId;
      }

      id = R.id.vTvNameAndTemp;
      TextView vTvNameAndTemp = ViewBindings.findChildViewById(rootView, id);
      if (vTvNameAndTemp == null) {
        break missingId;
      }

      id = R.id.vTvWanNianLiDate;
      TextView vTvWanNianLiDate = ViewBindings.findChildViewById(rootView, id);
      if (vTvWanNianLiDate == null) {
        break missingId;
      }

      // Reached only when all 28 lookups succeeded. rootView is cast again for the private field,
      // so rootView and vLlTitleBox end up as the same view.
      return new AlmanacTitleBarLayoutBinding((LinearLayout) rootView, almanacTitleMenuDateLayout,
          almanacTitleMenuLunarTv, almanacTitleMenuNormalWeatherLayout, discoveryTitleDiscoverTitle,
          discoveryTitleTitle, discoveryTitleUserAvatarImage, discoveryTitleUserContent,
          discoveryTitleUserMessage, discoveryTitleUserMessageCount, discoveryTitleUserName,
          discoveryTitleYunshiAvatarImage, discoveryTitleYunshiContent,
          discoveryTitleYunshiMessage, discoveryTitleYunshiMessageCount, discoveryTitleYunshiName,
          vImgAddIcon, vImgSearch, vImgWeatherIcon, vLlTitleBox, vRlCalravioBox, vRlDateBox,
          vRlNoteBox, vRlWeatherBox, vRlYunshiBox, vTvCityName, vTvCurrentDate, vTvDate,
          vTvNameAndTemp, vTvWanNianLiDate);
    }
    // Example: if vTvDate were absent, id would still hold R.id.vTvDate here. getResourceName
    // returns the full name in package:type/entry form, so the message ends in "id/vTvDate".
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get no partial binding; a layout that does not match this class always ends in this
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
