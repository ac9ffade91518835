/*
 * Maps layout resource ids and view tags to data-binding classes for eight layouts of this module.
 * getDataBinder turns the incoming R.layout id into a local id from 1 to 8 through
 * INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag and builds the matching binding; unknown
 * layouts yield null. getLayoutId goes the other way, from tag to layout id, and
 * convertBrIdToString maps binding variable ids to names. collectDependencies lists the other
 * modules' mappers for layouts outside this set. The two nested holder classes keep static tables
 * that are filled once, when each class is first used.
 */
package com.velviria.almanac.base;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velviria.almanac.base.databinding.BaseBinderBlockColumns1BindingImpl;
import com.velviria.almanac.base.databinding.BaseBinderBlockColumns2BindingImpl;
import com.velviria.almanac.base.databinding.BaseBinderBlockContentRatioImgBindingImpl;
import com.velviria.almanac.base.databinding.BaseBinderBlockContentSizeImgBindingImpl;
import com.velviria.almanac.base.databinding.BaseBinderBlockGridImageBindingImpl;
import com.velviria.almanac.base.databinding.BaseBinderBlockTeacherBindingImpl;
import com.velviria.almanac.base.databinding.BaseBinderBlockTextLinkBindingImpl;
import com.velviria.almanac.base.databinding.YunshiDialogTodayLuckBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@SuppressWarnings("unchecked")
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 is kept to
   * mean a layout this module does not own.
   */
  private static final int LAYOUT_BASEBINDERBLOCKCOLUMNS1 = 1;

  private static final int LAYOUT_BASEBINDERBLOCKCOLUMNS2 = 2;

  private static final int LAYOUT_BASEBINDERBLOCKCONTENTRATIOIMG = 3;

  private static final int LAYOUT_BASEBINDERBLOCKCONTENTSIZEIMG = 4;

  private static final int LAYOUT_BASEBINDERBLOCKGRIDIMAGE = 5;

  private static final int LAYOUT_BASEBINDERBLOCKTEACHER = 6;

  private static final int LAYOUT_BASEBINDERBLOCKTEXTLINK = 7;

  private static final int LAYOUT_YUNSHIDIALOGTODAYLUCK = 8;

  /**
   * Keyed by R.layout id with the local ids above as values; sized for its eight entries.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velviria.almanac.base.R.layout.base_binder_block_columns1, LAYOUT_BASEBINDERBLOCKCOLUMNS1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velviria.almanac.base.R.layout.base_binder_block_columns2, LAYOUT_BASEBINDERBLOCKCOLUMNS2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velviria.almanac.base.R.layout.base_binder_block_content_ratio_img, LAYOUT_BASEBINDERBLOCKCONTENTRATIOIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velviria.almanac.base.R.layout.base_binder_block_content_size_img, LAYOUT_BASEBINDERBLOCKCONTENTSIZEIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velviria.almanac.base.R.layout.base_binder_block_grid_image, LAYOUT_BASEBINDERBLOCKGRIDIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velviria.almanac.base.R.layout.base_binder_block_teacher, LAYOUT_BASEBINDERBLOCKTEACHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velviria.almanac.base.R.layout.base_binder_block_text_link, LAYOUT_BASEBINDERBLOCKTEXTLINK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velviria.almanac.base.R.layout.yunshi_dialog_today_luck, LAYOUT_YUNSHIDIALOGTODAYLUCK);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Holds six mappers, one for each dependent module or library, so the initial capacity fits
    // them exactly.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.velviria.almanac.modelnterface.DataBinderMapperImpl());
    result.add(new oms.mmc.fast.DataBinderMapperImpl());
    result.add(new oms.mmc.fast.multitype.DataBinderMapperImpl());
    result.add(new oms.mmc.fastdialog.DataBinderMapperImpl());
    result.add(new oms.mmc.fu.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layout id gives 0, which skips the block and leads to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view must carry a tag of the form layout/<name>_0; without one the layout cannot
      // be matched, so a missing tag throws instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // Each case accepts only its exact tag. For example, base_binder_block_teacher maps to 6,
        // and only the tag layout/base_binder_block_teacher_0 builds a
        // BaseBinderBlockTeacherBindingImpl. Any other tag throws IllegalArgumentException naming
        // the received value.
        case  LAYOUT_BASEBINDERBLOCKCOLUMNS1: {
          if ("layout/base_binder_block_columns1_0".equals(tag)) {
            return new BaseBinderBlockColumns1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for base_binder_block_columns1 is invalid. Received: " + tag);
        }
        case  LAYOUT_BASEBINDERBLOCKCOLUMNS2: {
          if ("layout/base_binder_block_columns2_0".equals(tag)) {
            return new BaseBinderBlockColumns2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for base_binder_block_columns2 is invalid. Received: " + tag);
        }
        case  LAYOUT_BASEBINDERBLOCKCONTENTRATIOIMG: {
          if ("layout/base_binder_block_content_ratio_img_0".equals(tag)) {
            return new BaseBinderBlockContentRatioImgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for base_binder_block_content_ratio_img is invalid. Received: " + tag);
        }
        case  LAYOUT_BASEBINDERBLOCKCONTENTSIZEIMG: {
          if ("layout/base_binder_block_content_size_img_0".equals(tag)) {
            return new BaseBinderBlockContentSizeImgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for base_binder_block_content_size_img is invalid. Received: " + tag);
        }
        case  LAYOUT_BASEBINDERBLOCKGRIDIMAGE: {
          if ("layout/base_binder_block_grid_image_0".equals(tag)) {
            return new BaseBinderBlockGridImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for base_binder_block_grid_image is invalid. Received: " + tag);
        }
        case  LAYOUT_BASEBINDERBLOCKTEACHER: {
          if ("layout/base_binder_block_teacher_0".equals(tag)) {
            return new BaseBinderBlockTeacherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for base_binder_block_teacher is invalid. Received: " + tag);
        }
        case  LAYOUT_BASEBINDERBLOCKTEXTLINK: {
          if ("layout/base_binder_block_text_link_0".equals(tag)) {
            return new BaseBinderBlockTextLinkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for base_binder_block_text_link is invalid. Received: " + tag);
        }
        case  LAYOUT_YUNSHIDIALOGTODAYLUCK: {
          if ("layout/yunshi_dialog_today_luck_0".equals(tag)) {
            return new YunshiDialogTodayLuckBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for yunshi_dialog_today_luck is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller this mapper has no binding for the layout id.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 at once; a tag missing from the table also yields 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Yields null for any id outside 0 to 4.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty view array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and a missing one throws as in the single-view
      // method.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so even a known layout with a tagged first view ends in null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Names of binding variable ids 0 to 4, with id 0 standing for _all.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "adapter");
      sKeys.put(2, "data");
      sKeys.put(3, "itemDecoration");
      sKeys.put(4, "vm");
    }
  }

  /**
   * Maps each tag string to its layout resource id, using the same tags that getDataBinder checks;
   * the table is built when getLayoutId first uses the class.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

    static {
      sKeys.put("layout/base_binder_block_columns1_0", com.velviria.almanac.base.R.layout.base_binder_block_columns1);
      sKeys.put("layout/base_binder_block_columns2_0", com.velviria.almanac.base.R.layout.base_binder_block_columns2);
      sKeys.put("layout/base_binder_block_content_ratio_img_0", com.velviria.almanac.base.R.layout.base_binder_block_content_ratio_img);
      sKeys.put("layout/base_binder_block_content_size_img_0", com.velviria.almanac.base.R.layout.base_binder_block_content_size_img);
      sKeys.put("layout/base_binder_block_grid_image_0", com.velviria.almanac.base.R.layout.base_binder_block_grid_image);
      sKeys.put("layout/base_binder_block_teacher_0", com.velviria.almanac.base.R.layout.base_binder_block_teacher);
      sKeys.put("layout/base_binder_block_text_link_0", com.velviria.almanac.base.R.layout.base_binder_block_text_link);
      sKeys.put("layout/yunshi_dialog_today_luck_0", com.velviria.almanac.base.R.layout.yunshi_dialog_today_luck);
    }
  }
}
