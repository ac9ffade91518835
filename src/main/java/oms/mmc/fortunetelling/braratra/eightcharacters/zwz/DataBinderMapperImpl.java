/*
 * Supplies the data binding lookups for this module and lists the binding mappers of the libraries
 * it depends on. This module's own layout and tag tables are empty, so both getDataBinder
 * overloads return null and getLayoutId returns 0. That leaves binding lookups to the eighteen
 * mappers returned by collectDependencies. Binding-resource ids 0 to 58 resolve to property names
 * through a static table, which is filled once when its holder class is first used.
 */
package oms.mmc.fortunetelling.braratra.eightcharacters.zwz;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * This map of layout ids is empty, and SparseIntArray.get returns 0 for a missing key. So every
   * lookup yields 0, and the localizedLayoutId > 0 branches below are never entered.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 18 matches the eighteen mappers added below, so the list never grows.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(18);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.velviria.almanac.almanac.DataBinderMapperImpl());
    result.add(new com.velviria.almanac.base.DataBinderMapperImpl());
    result.add(new com.velviria.almanac.feature.DataBinderMapperImpl());
    result.add(new com.velviria.almanac.main.DataBinderMapperImpl());
    result.add(new com.velviria.almanac.modelnterface.DataBinderMapperImpl());
    result.add(new com.velviria.almanac.note.DataBinderMapperImpl());
    result.add(new com.velviria.almanac.perpetualcalendar.DataBinderMapperImpl());
    result.add(new com.velviria.almanac.settings.DataBinderMapperImpl());
    result.add(new com.velviria.almanac.user.DataBinderMapperImpl());
    result.add(new com.velviria.almanac.widget.DataBinderMapperImpl());
    result.add(new oms.mmc.almanac.gm.garratix.DataBinderMapperImpl());
    result.add(new oms.mmc.app.eightcharacters.DataBinderMapperImpl());
    result.add(new oms.mmc.app.eightcharacters.bazicore.DataBinderMapperImpl());
    result.add(new oms.mmc.fast.DataBinderMapperImpl());
    result.add(new oms.mmc.fast.multitype.DataBinderMapperImpl());
    result.add(new oms.mmc.fastdialog.DataBinderMapperImpl());
    result.add(new oms.mmc.fu.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: any layoutId, say 42, is absent from the empty lookup, so localizedLayoutId is 0,
    // the tag check is skipped and null is returned.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This guard protects views[0] below, because an empty array would otherwise throw
    // ArrayIndexOutOfBoundsException; a null array and an empty one both return null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is touched. A non-null tag also yields 0, because
    // InnerLayoutIdLookup holds no entries.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The value is unboxed only when it is non-null, since unboxing a null Integer would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 to 58 map to names; for example, 55 gives vm and 0 gives _all. Any other id, such as
    // 59 or -1, is absent, and SparseArray.get returns null for it.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Static holder class: its map is created only when getLayoutId first reads sKeys.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }

  private static class InnerBrLookup {
    /**
     * A capacity of 59 equals the number of entries filled below. Their keys run from 0 through 58
     * in ascending order, so each put appends to the SparseArray's sorted storage.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(59);
    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "adapter");
      sKeys.put(2, "almanacAdapter");
      sKeys.put(3, "barTitle");
      sKeys.put(4, "blockAdapter");
      sKeys.put(5, "bodyAdapter");
      sKeys.put(6, "bodyList");
      sKeys.put(7, "calendarAdapter");
      sKeys.put(8, "commonAdapter");
      sKeys.put(9, "compassAdapter");
      sKeys.put(10, "content");
      sKeys.put(11, "currentIndex");
      sKeys.put(12, "data");
      sKeys.put(13, "extraData");
      sKeys.put(14, "festivalAdapter");
      sKeys.put(15, "godsAdapter");
      sKeys.put(16, "groupAdapter");
      sKeys.put(17, "hdAdapter");
      sKeys.put(18, "holidayAdapter");
      sKeys.put(19, "hotAdapter");
      sKeys.put(20, "isSelect");
      sKeys.put(21, "isUnLock");
      sKeys.put(22, "isVip");
      sKeys.put(23, "item");
      sKeys.put(24, "itemDecoration");
      sKeys.put(25, "itemList");
      sKeys.put(26, "jiAdapter");
      sKeys.put(27, "labelColor");
      sKeys.put(28, "labelText");
      sKeys.put(29, "layoutManager");
      sKeys.put(30, "levelAdapter");
      sKeys.put(31, "menuAdapter");
      sKeys.put(32, "modeAdapter");
      sKeys.put(33, "moreText");
      sKeys.put(34, "name");
      sKeys.put(35, "newAdapter");
      sKeys.put(36, "oldAdapter");
      sKeys.put(37, "pageAdapter");
      sKeys.put(38, "pagerAdapter");
      sKeys.put(39, "productAdapter");
      sKeys.put(40, "recordsAdapter");
      sKeys.put(41, "rowCellAdapter");
      sKeys.put(42, "rowFirstAdapter");
      sKeys.put(43, "searchAdapter");
      sKeys.put(44, "settingAdapter");
      sKeys.put(45, "shiChenInfo");
      sKeys.put(46, "splitText");
      sKeys.put(47, "subTitle");
      sKeys.put(48, "tabIndex");
      sKeys.put(49, "text");
      sKeys.put(50, "textColor");
      sKeys.put(51, "titleAdapter");
      sKeys.put(52, "titleList");
      sKeys.put(53, "typeAdapter");
      sKeys.put(54, "vipIntroAdapter");
      sKeys.put(55, "vm");
      sKeys.put(56, "wealAdapter");
      sKeys.put(57, "yiAdapter");
      sKeys.put(58, "zeriAdapter");
    }
  }
}
