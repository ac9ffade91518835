/*
 * Answers every data-binding lookup with nothing: no binding for any view or layout id, layout id
 * 0 for any tag, and no name for any BR id.
 */
package oms.mmc.fast.multitype;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The data-binding mapper of this module, which has no data-binding layouts of its own.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // 0 is Android's null resource id, so no tag resolves to a layout.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
