/*
 * Maps this package's three data-binding layouts between resource ids, tag strings and binding
 * classes. A static SparseIntArray turns a layout resource id into a local constant, and
 * getDataBinder switches on that constant. It builds the binding class only when the view's tag
 * equals the expected string. getLayoutId goes the other way, from tag string to resource id, and
 * convertBrIdToString names binding variable ids. collectDependencies lists the mappers of other
 * packages that the data-binding library also consults.
 */
package com.velviria.almanac.main;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velviria.almanac.main.databinding.AlcActivityResourceImgBindingImpl;
import com.velviria.almanac.main.databinding.AppActivityGuideBindingImpl;
import com.velviria.almanac.main.databinding.AppBinderGuideBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ALCACTIVITYRESOURCEIMG = 1;

  private static final int LAYOUT_APPACTIVITYGUIDE = 2;

  private static final int LAYOUT_APPBINDERGUIDE = 3;

  /**
   * Local constants start at 1, so the 0 that SparseIntArray.get returns for an unknown resource
   * id means the layout is not handled here.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alc_activity_resource_img, LAYOUT_ALCACTIVITYRESOURCEIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_activity_guide, LAYOUT_APPACTIVITYGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_binder_guide, LAYOUT_APPBINDERGUIDE);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 9 equals the number of mappers added below, so the list never grows.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.velviria.almanac.base.DataBinderMapperImpl());
    result.add(new com.velviria.almanac.modelnterface.DataBinderMapperImpl());
    result.add(new oms.mmc.app.eightcharacters.DataBinderMapperImpl());
    result.add(new oms.mmc.app.eightcharacters.bazicore.DataBinderMapperImpl());
    result.add(new oms.mmc.fast.DataBinderMapperImpl());
    result.add(new oms.mmc.fast.multitype.DataBinderMapperImpl());
    result.add(new oms.mmc.fastdialog.DataBinderMapperImpl());
    result.add(new oms.mmc.fu.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id other than 0 through 4.
    return BrIdNames.brNames.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // An unregistered layout gives 0, skips the block and reaches the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Example: a view from app_activity_guide carries the tag "layout/app_activity_guide_0", the
      // lookup yields 2, and this case builds AppActivityGuideBindingImpl.
      switch(localizedLayoutId) {
        case  LAYOUT_ALCACTIVITYRESOURCEIMG: {
          if ("layout/alc_activity_resource_img_0".equals(tag)) {
            return new AlcActivityResourceImgBindingImpl(bindingComponent, view);
          }
          // A known layout whose view has a different tag is an error, not a null result.
          throw new IllegalArgumentException("The tag for alc_activity_resource_img is invalid. Received: " + tag);
        }
        case  LAYOUT_APPACTIVITYGUIDE: {
          if ("layout/app_activity_guide_0".equals(tag)) {
            return new AppActivityGuideBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for app_activity_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_APPBINDERGUIDE: {
          if ("layout/app_binder_guide_0".equals(tag)) {
            return new AppBinderGuideBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for app_binder_guide is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same result as a tag that is not in the map.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutTagMap.layoutIds.get(tag);
    // The null check avoids unboxing a missing entry.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case exists, so a known layout with a tagged first view still returns null; only an
      // untagged first view throws.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  private static class BrIdNames {
    /**
     * Keys 0 to 4 are the binding variable ids that convertBrIdToString turns back into names.
     */
    static final SparseArray<String> brNames = new SparseArray<String>(5);

    static {
      brNames.put(0, "_all");
      brNames.put(1, "adapter");
      brNames.put(2, "data");
      brNames.put(3, "itemDecoration");
      brNames.put(4, "vm");
    }
  }

  private static class LayoutTagMap {
    /**
     * Keys must match the tag literals compared in getDataBinder exactly, or getLayoutId returns 0
     * for those views.
     */
    static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(3);

    static {
      layoutIds.put("layout/alc_activity_resource_img_0", com.velviria.almanac.main.R.layout.alc_activity_resource_img);
      layoutIds.put("layout/app_activity_guide_0", com.velviria.almanac.main.R.layout.app_activity_guide);
      layoutIds.put("layout/app_binder_guide_0", com.velviria.almanac.main.R.layout.app_binder_guide);
    }
  }
}
