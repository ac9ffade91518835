/*
 * Connects three widget layouts to their data binding classes. A layout resource id is first
 * turned into a local constant through INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag is then
 * checked against the one tag string each layout expects before its binding is built.
 * InnerLayoutIdLookup maps those tag strings back to layout ids, and InnerBrLookup maps binding
 * variable ids to property names. collectDependencies returns the mappers of other modules, which
 * are consulted alongside this one.
 */
package com.velviria.almanac.widget;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velviria.almanac.widget.databinding.AlcFragmentWidgetCalendarBindingImpl;
import com.velviria.almanac.widget.databinding.AlcFragmentWidgetClockBindingImpl;
import com.velviria.almanac.widget.databinding.AlcFragmentWidgetItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ALCFRAGMENTWIDGETCALENDAR = 1;

  private static final int LAYOUT_ALCFRAGMENTWIDGETCLOCK = 2;

  private static final int LAYOUT_ALCFRAGMENTWIDGETITEM = 3;

  /**
   * SparseIntArray.get returns 0 for a missing key, so the local constants start at 1 and 0 means
   * the layout does not belong to this table.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alc_fragment_widget_calendar, LAYOUT_ALCFRAGMENTWIDGETCALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alc_fragment_widget_clock, LAYOUT_ALCFRAGMENTWIDGETCLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alc_fragment_widget_item, LAYOUT_ALCFRAGMENTWIDGETITEM);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 7 matches the seven mappers added below.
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
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A layout id not in the table gives 0, skips the switch and ends at the null return.
    if(localizedLayoutId > 0) {
      // Throws before any binding is built, so an untagged root view fails for all three known
      // layouts.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ALCFRAGMENTWIDGETCALENDAR: {
          // Only the exact "_0" tag is accepted. Any other tag on a known layout throws rather
          // than returning null.
          if ("layout/alc_fragment_widget_calendar_0".equals(tag)) {
            return new AlcFragmentWidgetCalendarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for alc_fragment_widget_calendar is invalid. Received: " + tag);
        }
        case  LAYOUT_ALCFRAGMENTWIDGETCLOCK: {
          if ("layout/alc_fragment_widget_clock_0".equals(tag)) {
            return new AlcFragmentWidgetClockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for alc_fragment_widget_clock is invalid. Received: " + tag);
        }
        case  LAYOUT_ALCFRAGMENTWIDGETITEM: {
          if ("layout/alc_fragment_widget_item_0".equals(tag)) {
            return new AlcFragmentWidgetItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for alc_fragment_widget_item is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gets the same 0 result as an unknown tag, so callers see a single "not found"
    // value.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. A known layout whose first view has no tag throws,
      // and every other case returns null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id outside 0 to 4.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      // Id 0 maps to "_all" and the named variables follow from 1 to 4.
      sKeys.put(0, "_all");
      sKeys.put(1, "adapter");
      sKeys.put(2, "data");
      sKeys.put(3, "itemDecoration");
      sKeys.put(4, "vm");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      // Each key is the exact tag string that getDataBinder compares against, so the two tables
      // must be kept in step.
      sKeys.put("layout/alc_fragment_widget_calendar_0", R.layout.alc_fragment_widget_calendar);
      sKeys.put("layout/alc_fragment_widget_clock_0", R.layout.alc_fragment_widget_clock);
      sKeys.put("layout/alc_fragment_widget_item_0", R.layout.alc_fragment_widget_item);
    }
  }
}
