/*
 * Binds the two-column image block: it maps the root, title and RecyclerView, records changed
 * variables in a bit mask, and applies them to the views in executeBindings. setAdapter and
 * setData each store the value, set a bit, notify observers and request a rebind. invalidateAll
 * sets only the setup bit. executeBindings takes and clears the mask under the lock, then
 * refreshes the title, the grid spacing and the adapter data as the bits require.
 */
package com.velviria.almanac.perpetualcalendar.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velviria.almanac.base.adapter.BaseMultiTypeAdapter;
import com.velviria.almanac.almanac.BR;

import oms.mmc.repository.dto.model.AdBlockModel;

public class CalendarBlockImageColumns2BindingImpl extends CalendarBlockImageColumns2Binding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  @NonNull
  private final RecyclerView mboundView2;

  /**
   * Bits are 0x1 adapter, 0x2 data and 0x4 setup; the starting value -1 is replaced by 0x4 when
   * the constructor calls invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public CalendarBlockImageColumns2BindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Three views are mapped, indexed 0 root, 1 title and 2 RecyclerView, matching the casts
    // below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private CalendarBlockImageColumns2BindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (androidx.recyclerview.widget.RecyclerView) bindings[2];
    this.mboundView2.setTag(null);
    this.tvTitle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Every group mask in executeBindings (0x7, 0x6, 0x4) contains 0x4, so the first pass
        // refreshes all views.
        mDirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
      // Only adapter and data are known here; any other id returns false and nothing is stored.
      if (BR.adapter == variableId) {
        setAdapter((com.velviria.almanac.base.adapter.BaseMultiTypeAdapter) variable);
      }
      else if (BR.data == variableId) {
        setData((oms.mmc.repository.dto.model.AdBlockModel) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setAdapter(@Nullable BaseMultiTypeAdapter Adapter) {
    this.mAdapter = Adapter;
    synchronized(this) {
        // ORed under the lock so a concurrent setter's bit is kept.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.adapter);
    super.requestRebind();
  }

  @Override
  public void setData(@Nullable AdBlockModel Data) {
    this.mData = Data;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.data);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Read and cleared together, so a setter during binding schedules another pass instead of
    // being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.velviria.almanac.base.adapter.BaseMultiTypeAdapter adapter = mAdapter;
    oms.mmc.repository.dto.model.AdBlockModel data = mData;
    java.lang.String dataTitle = null;
    java.util.List<oms.mmc.repository.dto.model.AdContentModel> dataAdList = null;

    // 0x7 means adapter, data or setup. After setAdapter alone (mask 0x1) the list is re-read from
    // data but the title is not, since 0x1 & 0x6 is 0.
    if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x6L) != 0) {

                    if (data != null) {
                        // read data.title
                        dataTitle = data.getTitle();
                    }
                }


            if (data != null) {
                // read data.adList
                dataAdList = data.getAdList();
            }
    }
    if ((dirtyFlags & 0x4L) != 0) {

        // Grid spacing is applied only while setup bit 0x4 is set, not on each variable change.
        com.velviria.almanac.expansion.BindingExpansion.setSpacing(this.mboundView2, util.DisplayUtils.DefaultFactory.gridSpacing(10f, 10f));
    }
    if ((dirtyFlags & 0x7L) != 0) {

        // If data is null, the adapter is handed a null list.
        com.velviria.almanac.expansion.BindingExpansion.setAdapterData(this.mboundView2, adapter, dataAdList, null);
    }
    if ((dirtyFlags & 0x6L) != 0) {

        // dataTitle stays null when data is null.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, dataTitle);
    }
  }
}
