/*
 * Resolves data-binding objects for five layouts in two steps. A layout resource id is first
 * mapped to a small local constant. The root view's tag must then match that layout's expected tag
 * string before the matching binding class is built. getLayoutId runs the other way, from tag
 * string to resource id, and convertBrIdToString turns binding variable ids into their names. Ids
 * missing from these tables give null or 0, and collectDependencies lists the mappers of other
 * modules.
 */
package com.velviria.almanac.user;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velviria.almanac.user.databinding.UserActivityCouponBindingImpl;
import com.velviria.almanac.user.databinding.UserActivityOrderListBindingImpl;
import com.velviria.almanac.user.databinding.UserBinderCardsBindingImpl;
import com.velviria.almanac.user.databinding.UserBinderCardsMenuBindingImpl;
import com.velviria.almanac.user.databinding.UserFragmentUserCenterBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can
   * only mean the layout is not one of this mapper's.
   */
  private static final int LAYOUT_USERACTIVITYCOUPON = 1;

  private static final int LAYOUT_USERACTIVITYORDERLIST = 2;

  private static final int LAYOUT_USERBINDERCARDS = 3;

  private static final int LAYOUT_USERBINDERCARDSMENU = 4;

  private static final int LAYOUT_USERFRAGMENTUSERCENTER = 5;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velviria.almanac.settings.R.layout.user_activity_coupon, LAYOUT_USERACTIVITYCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velviria.almanac.settings.R.layout.user_activity_order_list, LAYOUT_USERACTIVITYORDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velviria.almanac.settings.R.layout.user_binder_cards, LAYOUT_USERBINDERCARDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velviria.almanac.settings.R.layout.user_binder_cards_menu, LAYOUT_USERBINDERCARDSMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velviria.almanac.settings.R.layout.user_fragment_user_center, LAYOUT_USERFRAGMENTUSERCENTER);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, a layout id from another module is absent, gives 0, skips the switch and ends
    // in null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag of the root view picks the binding; without one, no layout can be matched and a
      // RuntimeException is thrown.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_USERACTIVITYCOUPON: {
          // Only the exact tag is accepted; a root view tagged "layout/user_activity_coupon_1",
          // for example, falls through to the IllegalArgumentException below.
          if ("layout/user_activity_coupon_0".equals(tag)) {
            return new UserActivityCouponBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_coupon is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYORDERLIST: {
          if ("layout/user_activity_order_list_0".equals(tag)) {
            return new UserActivityOrderListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_order_list is invalid. Received: " + tag);
        }
        case  LAYOUT_USERBINDERCARDS: {
          if ("layout/user_binder_cards_0".equals(tag)) {
            return new UserBinderCardsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_binder_cards is invalid. Received: " + tag);
        }
        case  LAYOUT_USERBINDERCARDSMENU: {
          if ("layout/user_binder_cards_menu_0".equals(tag)) {
            return new UserBinderCardsMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_binder_cards_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_USERFRAGMENTUSERCENTER: {
          if ("layout/user_fragment_user_center_0".equals(tag)) {
            return new UserFragmentUserCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_fragment_user_center is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Takes several root views and checks only the first one's tag; a null or empty array returns
    // null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // None of the five layouts is listed here, so a known id with a tagged first view still
      // returns null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The Integer is checked for null before unboxing, so an unknown tag returns 0 instead of
    // throwing.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for unknown ids; for example, 6 yields "vm" and 7 yields null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Initial capacity 7 matches the seven mappers added below, and the returned list keeps the
    // order in which they are added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.velviria.almanac.base.DataBinderMapperImpl());
    result.add(new com.velviria.almanac.modelnterface.DataBinderMapperImpl());
    result.add(new oms.mmc.fast.DataBinderMapperImpl());
    result.add(new oms.mmc.fast.multitype.DataBinderMapperImpl());
    result.add(new oms.mmc.fastdialog.DataBinderMapperImpl());
    result.add(new oms.mmc.fu.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Keys are the binding variable ids 0 to 6, so convertBrIdToString covers only these seven.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(7);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "adapter");
      sKeys.put(2, "data");
      sKeys.put(3, "itemDecoration");
      sKeys.put(4, "menuAdapter");
      sKeys.put(5, "pageAdapter");
      sKeys.put(6, "vm");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Inverse of INTERNAL_LAYOUT_ID_LOOKUP's keys: each expected root tag maps to its layout
     * resource id. These are the same five tag strings that getDataBinder accepts.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/user_activity_coupon_0", com.velviria.almanac.settings.R.layout.user_activity_coupon);
      sKeys.put("layout/user_activity_order_list_0", com.velviria.almanac.settings.R.layout.user_activity_order_list);
      sKeys.put("layout/user_binder_cards_0", com.velviria.almanac.settings.R.layout.user_binder_cards);
      sKeys.put("layout/user_binder_cards_menu_0", com.velviria.almanac.settings.R.layout.user_binder_cards_menu);
      sKeys.put("layout/user_fragment_user_center_0", com.velviria.almanac.settings.R.layout.user_fragment_user_center);
    }
  }
}
