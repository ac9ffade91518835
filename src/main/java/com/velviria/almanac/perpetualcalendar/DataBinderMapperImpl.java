/*
 * Matches each of this module's layout resource ids, and each root-view tag string, to a data
 * binding class, so a view built from one of these layouts gets the binding written for it. A
 * layout id is first reduced to a local number from 1 to 26 through a sparse int table. A switch
 * then checks the root view's tag against the single string expected for that layout and builds
 * the matching binding. getLayoutId runs the reverse path, from tag string to layout id, and
 * convertBrIdToString turns a binding variable id into its name. All tables are static, filled
 * once in static initializers, and only read after that.
 */
package com.velviria.almanac.perpetualcalendar;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velviria.almanac.perpetualcalendar.databinding.CalendarBlockHorizontalImageBindingImpl;
import com.velviria.almanac.perpetualcalendar.databinding.CalendarBlockImageColumns2BindingImpl;
import com.velviria.almanac.perpetualcalendar.databinding.CalendarBlockImageColumns2ChildBindingImpl;
import com.velviria.almanac.perpetualcalendar.databinding.CalendarBlockLunarLabelBindingImpl;
import com.velviria.almanac.perpetualcalendar.databinding.CalendarBlockModeBindingImpl;
import com.velviria.almanac.perpetualcalendar.databinding.CalendarBlockSettingDirectionBindingImpl;
import com.velviria.almanac.perpetualcalendar.databinding.CalendarBlockSettingFeiXingBindingImpl;
import com.velviria.almanac.perpetualcalendar.databinding.CalendarBlockSettingHourBindingImpl;
import com.velviria.almanac.perpetualcalendar.databinding.CalendarBlockSettingHourItemBindingImpl;
import com.velviria.almanac.perpetualcalendar.databinding.CalendarBlockSettingJinFuJingBindingImpl;
import com.velviria.almanac.perpetualcalendar.databinding.CalendarBlockSettingPengZuBaiJiBindingImpl;
import com.velviria.almanac.perpetualcalendar.databinding.CalendarBlockSettingRiLuBindingImpl;
import com.velviria.almanac.perpetualcalendar.databinding.CalendarBlockSettingTaiShenBindingImpl;
import com.velviria.almanac.perpetualcalendar.databinding.CalendarBlockSettingXingYaoBindingImpl;
import com.velviria.almanac.perpetualcalendar.databinding.CalendarBlockVipGiftBindingImpl;
import com.velviria.almanac.perpetualcalendar.databinding.CalendarBlockVipWealBindingImpl;
import com.velviria.almanac.perpetualcalendar.databinding.TongshengActivityBindingImpl;
import com.velviria.almanac.perpetualcalendar.databinding.TongshengBlockDayBindingImpl;
import com.velviria.almanac.perpetualcalendar.databinding.TongshengBlockDayItemBindingImpl;
import com.velviria.almanac.perpetualcalendar.databinding.TongshengBlockMonthBindingImpl;
import com.velviria.almanac.perpetualcalendar.databinding.TongshengBlockNianyuanItemBindingImpl;
import com.velviria.almanac.perpetualcalendar.databinding.TongshengBlockPaipanBindingImpl;
import com.velviria.almanac.perpetualcalendar.databinding.TongshengBlockYearBindingImpl;
import com.velviria.almanac.perpetualcalendar.databinding.TongshengBlockYearContentItemBindingImpl;
import com.velviria.almanac.perpetualcalendar.databinding.TongshengBlockYearFangweiItemBindingImpl;
import com.velviria.almanac.perpetualcalendar.databinding.TongshengBlockYueyunItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every public method overrides the DataBinderMapper contract. No instance fields exist, so any
 * number of instances behave the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 through 26 with no gaps, and none is 0. SparseIntArray.get returns 0 for
   * a missing key, so getDataBinder reads 0 as a layout this mapper does not know. Adding a layout
   * means taking the next free number, putting it in the lookup, adding a switch case with its tag
   * string, and adding a LayoutTagLookup entry.
   */
  private static final int LAYOUT_CALENDARBLOCKHORIZONTALIMAGE = 1;

  private static final int LAYOUT_CALENDARBLOCKIMAGECOLUMNS2 = 2;

  private static final int LAYOUT_CALENDARBLOCKIMAGECOLUMNS2CHILD = 3;

  private static final int LAYOUT_CALENDARBLOCKLUNARLABEL = 4;

  private static final int LAYOUT_CALENDARBLOCKMODE = 5;

  private static final int LAYOUT_CALENDARBLOCKSETTINGDIRECTION = 6;

  private static final int LAYOUT_CALENDARBLOCKSETTINGFEIXING = 7;

  private static final int LAYOUT_CALENDARBLOCKSETTINGHOUR = 8;

  private static final int LAYOUT_CALENDARBLOCKSETTINGHOURITEM = 9;

  private static final int LAYOUT_CALENDARBLOCKSETTINGJINFUJING = 10;

  private static final int LAYOUT_CALENDARBLOCKSETTINGPENGZUBAIJI = 11;

  private static final int LAYOUT_CALENDARBLOCKSETTINGRILU = 12;

  private static final int LAYOUT_CALENDARBLOCKSETTINGTAISHEN = 13;

  private static final int LAYOUT_CALENDARBLOCKSETTINGXINGYAO = 14;

  private static final int LAYOUT_CALENDARBLOCKVIPGIFT = 15;

  private static final int LAYOUT_CALENDARBLOCKVIPWEAL = 16;

  private static final int LAYOUT_TONGSHENGACTIVITY = 17;

  private static final int LAYOUT_TONGSHENGBLOCKDAY = 18;

  private static final int LAYOUT_TONGSHENGBLOCKDAYITEM = 19;

  private static final int LAYOUT_TONGSHENGBLOCKMONTH = 20;

  private static final int LAYOUT_TONGSHENGBLOCKNIANYUANITEM = 21;

  private static final int LAYOUT_TONGSHENGBLOCKPAIPAN = 22;

  private static final int LAYOUT_TONGSHENGBLOCKYEAR = 23;

  private static final int LAYOUT_TONGSHENGBLOCKYEARCONTENTITEM = 24;

  private static final int LAYOUT_TONGSHENGBLOCKYEARFANGWEIITEM = 25;

  /**
   * The highest local id, 26, equals the number of layouts, the capacity given to both lookup
   * tables and the number of switch cases.
   */
  private static final int LAYOUT_TONGSHENGBLOCKYUEYUNITEM = 26;

  /**
   * Keyed by R.layout resource id, with the local constants above as values. The capacity of 26
   * only sizes the table and does not limit it.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(26);

  static {
    // Each of the 26 puts pairs one layout resource with its local constant. A key put twice keeps
    // only its last value, so each layout resource must appear exactly once.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.calendar_block_horizontal_image, LAYOUT_CALENDARBLOCKHORIZONTALIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.calendar_block_image_columns2, LAYOUT_CALENDARBLOCKIMAGECOLUMNS2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.calendar_block_image_columns2_child, LAYOUT_CALENDARBLOCKIMAGECOLUMNS2CHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.calendar_block_lunar_label, LAYOUT_CALENDARBLOCKLUNARLABEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.calendar_block_mode, LAYOUT_CALENDARBLOCKMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.calendar_block_setting_direction, LAYOUT_CALENDARBLOCKSETTINGDIRECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.calendar_block_setting_fei_xing, LAYOUT_CALENDARBLOCKSETTINGFEIXING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.calendar_block_setting_hour, LAYOUT_CALENDARBLOCKSETTINGHOUR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.calendar_block_setting_hour_item, LAYOUT_CALENDARBLOCKSETTINGHOURITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.calendar_block_setting_jin_fu_jing, LAYOUT_CALENDARBLOCKSETTINGJINFUJING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.calendar_block_setting_peng_zu_bai_ji, LAYOUT_CALENDARBLOCKSETTINGPENGZUBAIJI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.calendar_block_setting_ri_lu, LAYOUT_CALENDARBLOCKSETTINGRILU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.calendar_block_setting_tai_shen, LAYOUT_CALENDARBLOCKSETTINGTAISHEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.calendar_block_setting_xing_yao, LAYOUT_CALENDARBLOCKSETTINGXINGYAO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.calendar_block_vip_gift, LAYOUT_CALENDARBLOCKVIPGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.calendar_block_vip_weal, LAYOUT_CALENDARBLOCKVIPWEAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tongsheng_activity, LAYOUT_TONGSHENGACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tongsheng_block_day, LAYOUT_TONGSHENGBLOCKDAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tongsheng_block_day_item, LAYOUT_TONGSHENGBLOCKDAYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tongsheng_block_month, LAYOUT_TONGSHENGBLOCKMONTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tongsheng_block_nianyuan_item, LAYOUT_TONGSHENGBLOCKNIANYUANITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tongsheng_block_paipan, LAYOUT_TONGSHENGBLOCKPAIPAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tongsheng_block_year, LAYOUT_TONGSHENGBLOCKYEAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tongsheng_block_year_content_item, LAYOUT_TONGSHENGBLOCKYEARCONTENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tongsheng_block_year_fangwei_item, LAYOUT_TONGSHENGBLOCKYEARFANGWEIITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tongsheng_block_yueyun_item, LAYOUT_TONGSHENGBLOCKYUEYUNITEM);
  }

  /**
   * Builds a new list on every call, holding one fresh instance of each of seven mapper classes
   * from other modules, one of them the androidx base-adapters mapper. The capacity of 7 matches
   * the number of adds, and the list keeps the order of the adds.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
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

  /**
   * Returns the binding for a layout with a single root view. Example: for
   * R.layout.tongsheng_block_day the table gives 18, the view's tag must equal
   * "layout/tongsheng_block_day_0", and then a TongshengBlockDayBindingImpl is built from the view
   * and the given component. A layout id missing from the table returns null without reading the
   * view, so a tag is required only for layouts this mapper knows.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // A missing key yields 0, which fails the test below and leads straight to the final return of
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only once the layout is known to belong here. A null tag for such a layout
      // is an error, not a reason to return null.
      final Object tag = view.getTag();
      if(tag == null) {
        // This is a plain RuntimeException, not the IllegalArgumentException thrown for a wrong
        // tag below. A caller that catches only the latter will not catch a missing tag.
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts one exact tag string, compared with equals, so a tag of any other type
      // or text fails. A mismatch throws IllegalArgumentException naming the layout and the
      // received tag, instead of building a binding over a view it does not match.
      switch(localizedLayoutId) {
        // In every case the expected tag is the layout's resource name with "layout/" before it
        // and "_0" after it. LayoutTagLookup maps that same string back to the layout.
        case  LAYOUT_CALENDARBLOCKHORIZONTALIMAGE: {
          if ("layout/calendar_block_horizontal_image_0".equals(tag)) {
            return new CalendarBlockHorizontalImageBindingImpl(bindingComponent, view);
          }
          // The message joins the received tag by string concatenation, so a tag that is not a
          // String appears as its toString result.
          throw new IllegalArgumentException("The tag for calendar_block_horizontal_image is invalid. Received: " + tag);
        }
        case  LAYOUT_CALENDARBLOCKIMAGECOLUMNS2: {
          if ("layout/calendar_block_image_columns2_0".equals(tag)) {
            return new CalendarBlockImageColumns2BindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for calendar_block_image_columns2 is invalid. Received: " + tag);
        }
        // The child layout has its own local id, 3, separate from the parent's 2. A view tagged
        // "layout/calendar_block_image_columns2_0" that arrives with the child's layout id
        // therefore throws here.
        case  LAYOUT_CALENDARBLOCKIMAGECOLUMNS2CHILD: {
          if ("layout/calendar_block_image_columns2_child_0".equals(tag)) {
            return new CalendarBlockImageColumns2ChildBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for calendar_block_image_columns2_child is invalid. Received: " + tag);
        }
        case  LAYOUT_CALENDARBLOCKLUNARLABEL: {
          if ("layout/calendar_block_lunar_label_0".equals(tag)) {
            return new CalendarBlockLunarLabelBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for calendar_block_lunar_label is invalid. Received: " + tag);
        }
        case  LAYOUT_CALENDARBLOCKMODE: {
          if ("layout/calendar_block_mode_0".equals(tag)) {
            return new CalendarBlockModeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for calendar_block_mode is invalid. Received: " + tag);
        }
        case  LAYOUT_CALENDARBLOCKSETTINGDIRECTION: {
          if ("layout/calendar_block_setting_direction_0".equals(tag)) {
            return new CalendarBlockSettingDirectionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for calendar_block_setting_direction is invalid. Received: " + tag);
        }
        case  LAYOUT_CALENDARBLOCKSETTINGFEIXING: {
          if ("layout/calendar_block_setting_fei_xing_0".equals(tag)) {
            return new CalendarBlockSettingFeiXingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for calendar_block_setting_fei_xing is invalid. Received: " + tag);
        }
        case  LAYOUT_CALENDARBLOCKSETTINGHOUR: {
          if ("layout/calendar_block_setting_hour_0".equals(tag)) {
            return new CalendarBlockSettingHourBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for calendar_block_setting_hour is invalid. Received: " + tag);
        }
        // The same split applies to the hour setting. An item view arriving with local id 9 must
        // carry the "_hour_item_0" tag, and the parent's "_hour_0" tag is rejected.
        case  LAYOUT_CALENDARBLOCKSETTINGHOURITEM: {
          if ("layout/calendar_block_setting_hour_item_0".equals(tag)) {
            return new CalendarBlockSettingHourItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for calendar_block_setting_hour_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CALENDARBLOCKSETTINGJINFUJING: {
          if ("layout/calendar_block_setting_jin_fu_jing_0".equals(tag)) {
            return new CalendarBlockSettingJinFuJingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for calendar_block_setting_jin_fu_jing is invalid. Received: " + tag);
        }
        case  LAYOUT_CALENDARBLOCKSETTINGPENGZUBAIJI: {
          if ("layout/calendar_block_setting_peng_zu_bai_ji_0".equals(tag)) {
            return new CalendarBlockSettingPengZuBaiJiBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for calendar_block_setting_peng_zu_bai_ji is invalid. Received: " + tag);
        }
        case  LAYOUT_CALENDARBLOCKSETTINGRILU: {
          if ("layout/calendar_block_setting_ri_lu_0".equals(tag)) {
            return new CalendarBlockSettingRiLuBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for calendar_block_setting_ri_lu is invalid. Received: " + tag);
        }
        case  LAYOUT_CALENDARBLOCKSETTINGTAISHEN: {
          if ("layout/calendar_block_setting_tai_shen_0".equals(tag)) {
            return new CalendarBlockSettingTaiShenBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for calendar_block_setting_tai_shen is invalid. Received: " + tag);
        }
        case  LAYOUT_CALENDARBLOCKSETTINGXINGYAO: {
          if ("layout/calendar_block_setting_xing_yao_0".equals(tag)) {
            return new CalendarBlockSettingXingYaoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for calendar_block_setting_xing_yao is invalid. Received: " + tag);
        }
        case  LAYOUT_CALENDARBLOCKVIPGIFT: {
          if ("layout/calendar_block_vip_gift_0".equals(tag)) {
            return new CalendarBlockVipGiftBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for calendar_block_vip_gift is invalid. Received: " + tag);
        }
        case  LAYOUT_CALENDARBLOCKVIPWEAL: {
          if ("layout/calendar_block_vip_weal_0".equals(tag)) {
            return new CalendarBlockVipWealBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for calendar_block_vip_weal is invalid. Received: " + tag);
        }
        // This layout is the only one whose name has no "block" part, but its tag follows the same
        // prefix and suffix pattern.
        case  LAYOUT_TONGSHENGACTIVITY: {
          if ("layout/tongsheng_activity_0".equals(tag)) {
            return new TongshengActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for tongsheng_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_TONGSHENGBLOCKDAY: {
          if ("layout/tongsheng_block_day_0".equals(tag)) {
            return new TongshengBlockDayBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for tongsheng_block_day is invalid. Received: " + tag);
        }
        case  LAYOUT_TONGSHENGBLOCKDAYITEM: {
          if ("layout/tongsheng_block_day_item_0".equals(tag)) {
            return new TongshengBlockDayItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for tongsheng_block_day_item is invalid. Received: " + tag);
        }
        case  LAYOUT_TONGSHENGBLOCKMONTH: {
          if ("layout/tongsheng_block_month_0".equals(tag)) {
            return new TongshengBlockMonthBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for tongsheng_block_month is invalid. Received: " + tag);
        }
        case  LAYOUT_TONGSHENGBLOCKNIANYUANITEM: {
          if ("layout/tongsheng_block_nianyuan_item_0".equals(tag)) {
            return new TongshengBlockNianyuanItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for tongsheng_block_nianyuan_item is invalid. Received: " + tag);
        }
        case  LAYOUT_TONGSHENGBLOCKPAIPAN: {
          if ("layout/tongsheng_block_paipan_0".equals(tag)) {
            return new TongshengBlockPaipanBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for tongsheng_block_paipan is invalid. Received: " + tag);
        }
        case  LAYOUT_TONGSHENGBLOCKYEAR: {
          if ("layout/tongsheng_block_year_0".equals(tag)) {
            return new TongshengBlockYearBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for tongsheng_block_year is invalid. Received: " + tag);
        }
        case  LAYOUT_TONGSHENGBLOCKYEARCONTENTITEM: {
          if ("layout/tongsheng_block_year_content_item_0".equals(tag)) {
            return new TongshengBlockYearContentItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for tongsheng_block_year_content_item is invalid. Received: " + tag);
        }
        case  LAYOUT_TONGSHENGBLOCKYEARFANGWEIITEM: {
          if ("layout/tongsheng_block_year_fangwei_item_0".equals(tag)) {
            return new TongshengBlockYearFangweiItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for tongsheng_block_year_fangwei_item is invalid. Received: " + tag);
        }
        // This is the last case, 26. The table can only yield 0 or a value from 1 to 26, and every
        // such value above 0 has a case, so the switch needs no default.
        case  LAYOUT_TONGSHENGBLOCKYUEYUNITEM: {
          if ("layout/tongsheng_block_yueyun_item_0".equals(tag)) {
            return new TongshengBlockYueyunItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for tongsheng_block_yueyun_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the table has no entry for layoutId. Every known layout either returns a
    // binding or throws above.
    return null;
  }

  /**
   * Turns a root view's tag string back into its layout resource id. Null and unknown strings both
   * give 0, so a caller cannot tell the two apart. Example: "layout/calendar_block_mode_0" gives
   * R.layout.calendar_block_mode, while "layout/calendar_block_mode_1" gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // The null check comes before the map lookup, so a null tag returns 0 directly.
    if (tag == null) {
      return 0;
    }
    // The map stores boxed Integers. The null test in the conditional below comes before unboxing,
    // so an unknown tag yields 0 instead of a NullPointerException.
    Integer tmpVal = LayoutTagLookup.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding variable id to its name, from 0 for "_all" through 8 for "vm". Any other id
   * returns null, because SparseArray.get returns null for a missing key. Example: 5 gives
   * "labelText" and 9 gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = BrIdLookup.brNames.get(localId);
    return tmpVal;
  }

  /**
   * Variant for layouts with several root views. A null or empty array returns null before any
   * lookup. For a known layout the first view must carry a tag, but no layout here is matched
   * against a view array, so the method returns null for every input that does not throw.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Testing the length before reading views[0] keeps an empty array from raising
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and the other views in the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // Same exception and message as the single-view method, so both paths fail the same way on
        // an untagged root.
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * The JVM initializes this nested class when getLayoutId first reads its map, not when the outer
   * class loads. The 26 string entries cost nothing until a tag lookup happens.
   */
  private static class LayoutTagLookup {
    /**
     * Keys are the same tag strings the switch in getDataBinder expects. An entry added here
     * without a matching case, or a case without an entry here, lets one direction resolve a
     * layout that the other rejects.
     */
    static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(26);

    static {
      // Values name the R class of this same package by its full name, so they are the same
      // resources as the unqualified R.layout keys in INTERNAL_LAYOUT_ID_LOOKUP.
      layoutIds.put("layout/calendar_block_horizontal_image_0", com.velviria.almanac.perpetualcalendar.R.layout.calendar_block_horizontal_image);
      layoutIds.put("layout/calendar_block_image_columns2_0", com.velviria.almanac.perpetualcalendar.R.layout.calendar_block_image_columns2);
      layoutIds.put("layout/calendar_block_image_columns2_child_0", com.velviria.almanac.perpetualcalendar.R.layout.calendar_block_image_columns2_child);
      layoutIds.put("layout/calendar_block_lunar_label_0", com.velviria.almanac.perpetualcalendar.R.layout.calendar_block_lunar_label);
      layoutIds.put("layout/calendar_block_mode_0", com.velviria.almanac.perpetualcalendar.R.layout.calendar_block_mode);
      layoutIds.put("layout/calendar_block_setting_direction_0", com.velviria.almanac.perpetualcalendar.R.layout.calendar_block_setting_direction);
      layoutIds.put("layout/calendar_block_setting_fei_xing_0", com.velviria.almanac.perpetualcalendar.R.layout.calendar_block_setting_fei_xing);
      layoutIds.put("layout/calendar_block_setting_hour_0", com.velviria.almanac.perpetualcalendar.R.layout.calendar_block_setting_hour);
      layoutIds.put("layout/calendar_block_setting_hour_item_0", com.velviria.almanac.perpetualcalendar.R.layout.calendar_block_setting_hour_item);
      layoutIds.put("layout/calendar_block_setting_jin_fu_jing_0", com.velviria.almanac.perpetualcalendar.R.layout.calendar_block_setting_jin_fu_jing);
      layoutIds.put("layout/calendar_block_setting_peng_zu_bai_ji_0", com.velviria.almanac.perpetualcalendar.R.layout.calendar_block_setting_peng_zu_bai_ji);
      layoutIds.put("layout/calendar_block_setting_ri_lu_0", com.velviria.almanac.perpetualcalendar.R.layout.calendar_block_setting_ri_lu);
      layoutIds.put("layout/calendar_block_setting_tai_shen_0", com.velviria.almanac.perpetualcalendar.R.layout.calendar_block_setting_tai_shen);
      layoutIds.put("layout/calendar_block_setting_xing_yao_0", com.velviria.almanac.perpetualcalendar.R.layout.calendar_block_setting_xing_yao);
      layoutIds.put("layout/calendar_block_vip_gift_0", com.velviria.almanac.perpetualcalendar.R.layout.calendar_block_vip_gift);
      layoutIds.put("layout/calendar_block_vip_weal_0", com.velviria.almanac.perpetualcalendar.R.layout.calendar_block_vip_weal);
      layoutIds.put("layout/tongsheng_activity_0", com.velviria.almanac.perpetualcalendar.R.layout.tongsheng_activity);
      layoutIds.put("layout/tongsheng_block_day_0", com.velviria.almanac.perpetualcalendar.R.layout.tongsheng_block_day);
      layoutIds.put("layout/tongsheng_block_day_item_0", com.velviria.almanac.perpetualcalendar.R.layout.tongsheng_block_day_item);
      layoutIds.put("layout/tongsheng_block_month_0", com.velviria.almanac.perpetualcalendar.R.layout.tongsheng_block_month);
      layoutIds.put("layout/tongsheng_block_nianyuan_item_0", com.velviria.almanac.perpetualcalendar.R.layout.tongsheng_block_nianyuan_item);
      layoutIds.put("layout/tongsheng_block_paipan_0", com.velviria.almanac.perpetualcalendar.R.layout.tongsheng_block_paipan);
      layoutIds.put("layout/tongsheng_block_year_0", com.velviria.almanac.perpetualcalendar.R.layout.tongsheng_block_year);
      layoutIds.put("layout/tongsheng_block_year_content_item_0", com.velviria.almanac.perpetualcalendar.R.layout.tongsheng_block_year_content_item);
      layoutIds.put("layout/tongsheng_block_year_fangwei_item_0", com.velviria.almanac.perpetualcalendar.R.layout.tongsheng_block_year_fangwei_item);
      layoutIds.put("layout/tongsheng_block_yueyun_item_0", com.velviria.almanac.perpetualcalendar.R.layout.tongsheng_block_yueyun_item);
    }
  }

  /**
   * Like LayoutTagLookup, this class is initialized on first use, which is the first call to
   * convertBrIdToString.
   */
  private static class BrIdLookup {
    /**
     * The capacity of 9 matches the ids 0 through 8 put below. Lookups go by key, so ids need not
     * be contiguous, though here they are.
     */
    static final SparseArray<String> brNames = new SparseArray<String>(9);

    static {
      // Id 0 holds "_all", and the remaining names are in alphabetical order with ids counting up
      // from 1.
      brNames.put(0, "_all");
      brNames.put(1, "adapter");
      brNames.put(2, "data");
      brNames.put(3, "itemDecoration");
      brNames.put(4, "labelColor");
      brNames.put(5, "labelText");
      brNames.put(6, "moreText");
      brNames.put(7, "text");
      brNames.put(8, "vm");
    }
  }
}
