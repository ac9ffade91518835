/*
 * Holds typed references to the five named views inside the tab-result layout's LinearLayout root,
 * including a TabLayout and a CustomViewPager. Both inflate overloads funnel into bind, and bind
 * can also wrap a view inflated elsewhere. bind resolves each view once and then either returns a
 * complete instance or throws, so no field is ever left null.
 */
package oms.mmc.app.eightcharacters.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import oms.mmc.app.eightcharacters.R;
import oms.mmc.app.eightcharacters.view.CustomViewPager;

public final class BaziJiehuoZhuanquActivityTabResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout appLayout;

  @NonNull
  public final LinearLayout baZiLayoutUserInfo;

  @NonNull
  public final TabLayout baZiPersonAnalyzeTabLayout;

  @NonNull
  public final CustomViewPager baZiPersonAnalyzeViewPager;

  @NonNull
  public final FrameLayout baZiShowTip;

  private BaziJiehuoZhuanquActivityTabResultBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout appLayout, @NonNull LinearLayout baZiLayoutUserInfo,
      @NonNull TabLayout baZiPersonAnalyzeTabLayout,
      @NonNull CustomViewPager baZiPersonAnalyzeViewPager, @NonNull FrameLayout baZiShowTip) {
    this.rootView = rootView;
    this.appLayout = appLayout;
    this.baZiLayoutUserInfo = baZiLayoutUserInfo;
    this.baZiPersonAnalyzeTabLayout = baZiPersonAnalyzeTabLayout;
    this.baZiPersonAnalyzeViewPager = baZiPersonAnalyzeViewPager;
    this.baZiShowTip = baZiShowTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaziJiehuoZhuanquActivityTabResultBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaziJiehuoZhuanquActivityTabResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false lets parent supply layout params while inflate still returns the layout
    // root that bind needs. When attachToParent is true, parent must be non-null because addView
    // is called on it.
    View root = inflater.inflate(R.layout.bazi_jiehuo_zhuanqu_activity_tab_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaziJiehuoZhuanquActivityTabResultBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break leaves it holding the id that was not found.
    // Views are checked in field order, and only the first absent one is reported.
    missingId: {
      id = R.id.appLayout;
      FrameLayout appLayout = ViewBindings.findChildViewById(rootView, id);
      if (appLayout == null) {
        break missingId;
      }

      id = R.id.baZiLayoutUserInfo;
      LinearLayout baZiLayoutUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (baZiLayoutUserInfo == null) {
        break missingId;
      }

      id = R.id.baZiPersonAnalyzeTabLayout;
      TabLayout baZiPersonAnalyzeTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (baZiPersonAnalyzeTabLayout == null) {
        break missingId;
      }

      id = R.id.baZiPersonAnalyzeViewPager;
      CustomViewPager baZiPersonAnalyzeViewPager = ViewBindings.findChildViewById(rootView, id);
      if (baZiPersonAnalyzeViewPager == null) {
        break missingId;
      }

      id = R.id.baZiShowTip;
      FrameLayout baZiShowTip = ViewBindings.findChildViewById(rootView, id);
      if (baZiShowTip == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or this cast throws ClassCastException.
      return new BaziJiehuoZhuanquActivityTabResultBinding((LinearLayout) rootView, appLayout,
          baZiLayoutUserInfo, baZiPersonAnalyzeTabLayout, baZiPersonAnalyzeViewPager, baZiShowTip);
    }
    // getResourceName turns the int id into its package:type/entry name, so a layout lacking
    // baZiShowTip gives a message ending in id/baZiShowTip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
