/*
 * Lets the data binding library build a binding object for a view inflated from one of five
 * layouts in this module. A static SparseIntArray maps each global R.layout id to a local constant
 * from 1 to 5. getDataBinder switches on that constant and checks the root view's tag against the
 * expected "layout/<name>_0" string before constructing the matching *BindingImpl. getLayoutId
 * goes the other way, from tag string to R.layout id, and convertBrIdToString turns a numeric
 * binding variable id into its name. collectDependencies returns the mappers of seven other
 * packages, to be consulted alongside this one.
 */
package com.velviria.almanac.settings;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velviria.almanac.settings.databinding.SettingActivityFeixingBindingImpl;
import com.velviria.almanac.settings.databinding.SettingActivityModePickerBindingImpl;
import com.velviria.almanac.settings.databinding.SettingFragmentCalendarBindingImpl;
import com.velviria.almanac.settings.databinding.SettingFragmentModePickerBindingImpl;
import com.velviria.almanac.settings.databinding.SettingItemSwitchBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can
   * mean "not one of this module's layouts" in getDataBinder.
   */
  private static final int LAYOUT_SETTINGACTIVITYFEIXING = 1;

  private static final int LAYOUT_SETTINGACTIVITYMODEPICKER = 2;

  private static final int LAYOUT_SETTINGFRAGMENTCALENDAR = 3;

  private static final int LAYOUT_SETTINGFRAGMENTMODEPICKER = 4;

  private static final int LAYOUT_SETTINGITEMSWITCH = 5;

  /**
   * Keys are R.layout ids and values are the local constants above; the capacity of 5 matches the
   * five puts in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.setting_activity_feixing, LAYOUT_SETTINGACTIVITYFEIXING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.setting_activity_mode_picker, LAYOUT_SETTINGACTIVITYMODEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.setting_fragment_calendar, LAYOUT_SETTINGFRAGMENTCALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.setting_fragment_mode_picker, LAYOUT_SETTINGFRAGMENTMODEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.setting_item_switch, LAYOUT_SETTINGITEMSWITCH);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 7 matches the seven mappers added below, and every call builds a new list with new
    // mapper instances.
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

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id that is not in the table yields 0, which skips the switch and reaches return
    // null; callers can treat null as "not handled by this mapper".
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A null tag on a known layout is reported as a RuntimeException rather than null, so a view
      // that carries no tag never silently gets no binding.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_SETTINGACTIVITYFEIXING: {
          // For example, a view from setting_item_switch must carry exactly
          // "layout/setting_item_switch_0". Any other tag throws IllegalArgumentException with the
          // received tag in the message, and each case below follows the same rule.
          if ("layout/setting_activity_feixing_0".equals(tag)) {
            return new SettingActivityFeixingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for setting_activity_feixing is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGACTIVITYMODEPICKER: {
          if ("layout/setting_activity_mode_picker_0".equals(tag)) {
            return new SettingActivityModePickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for setting_activity_mode_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGFRAGMENTCALENDAR: {
          if ("layout/setting_fragment_calendar_0".equals(tag)) {
            return new SettingFragmentCalendarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for setting_fragment_calendar is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGFRAGMENTMODEPICKER: {
          if ("layout/setting_fragment_mode_picker_0".equals(tag)) {
            return new SettingFragmentModePickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for setting_fragment_mode_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGITEMSWITCH: {
          if ("layout/setting_item_switch_0".equals(tag)) {
            return new SettingItemSwitchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for setting_item_switch is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for an unknown layoutId, because every known id either returns a binding or
    // throws.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same value as an unknown tag, so 0 is the single "no layout"
    // answer.
    if (tag == null) {
      return 0;
    }
    // Reads the tag-to-layout HashMap defined at the bottom of the class, which holds the same
    // five tag strings that getDataBinder checks.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, which also keeps views[0] below from
    // being indexed out of bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and no case here builds a binding from several
      // views, so any call that does not throw returns null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id outside 0 to 9.
    return InnerBrLookup.sKeys.get(localId);
  }

  private static class InnerBrLookup {
    /**
     * Ids 0 to 9 follow the alphabetical order of the names, with 0 given to "_all".
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(10);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "adapter");
      sKeys.put(2, "almanacAdapter");
      sKeys.put(3, "calendarAdapter");
      sKeys.put(4, "data");
      sKeys.put(5, "festivalAdapter");
      sKeys.put(6, "itemDecoration");
      sKeys.put(7, "modeAdapter");
      sKeys.put(8, "settingAdapter");
      sKeys.put(9, "vm");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keys are root-view tag strings and values are R.layout ids, the inverse of the tag checks in
     * getDataBinder.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/setting_activity_feixing_0", R.layout.setting_activity_feixing);
      sKeys.put("layout/setting_activity_mode_picker_0", R.layout.setting_activity_mode_picker);
      sKeys.put("layout/setting_fragment_calendar_0", R.layout.setting_fragment_calendar);
      sKeys.put("layout/setting_fragment_mode_picker_0", R.layout.setting_fragment_mode_picker);
      sKeys.put("layout/setting_item_switch_0", R.layout.setting_item_switch);
    }
  }
}
