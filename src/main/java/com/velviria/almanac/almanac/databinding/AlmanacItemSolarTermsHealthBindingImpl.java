/*
 * Concrete health binding: it finds the root and a RecyclerView by binding tags and feeds the
 * RecyclerView from the adapter and the datas list of the SolarTermsHealthData value. Three flags
 * drive the work: 0x1 from setAdapter, 0x2 from setData and 0x4 from invalidateAll. Only 0x4 runs
 * the one-time setup of layout manager and item decoration; any of the three re-binds the items
 * through BindingExpansion.bindRecyclerItems. executeBindings reads and clears the flags under the
 * object lock before doing either.
 */
package com.velviria.almanac.almanac.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velviria.almanac.almanac.BindingVariableIds;

import util.DisplayUtils;

public class AlmanacItemSolarTermsHealthBindingImpl extends AlmanacItemSolarTermsHealthBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
  @NonNull
  private final androidx.recyclerview.widget.RecyclerView mboundView1;

  public AlmanacItemSolarTermsHealthBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The slot count is 2: the root at 0 and the RecyclerView at 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private AlmanacItemSolarTermsHealthBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // Sets 0x4, so the first pass runs the RecyclerView setup even if neither variable has been
    // set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning 0x4 drops pending 0x1 or 0x2 bits, but 0x4 alone still passes the 0x7 test, so
        // the items are bound in the same pass.
        mDirtyFlags = 0x4L;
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      if (BindingVariableIds.adapter == variableId) {
        setAdapter((com.drakeet.multitype.MultiTypeAdapter) variable);
      }
      else if (BindingVariableIds.data == variableId) {
        setData((com.velviria.almanac.almanac.bean.SolarTermsHealthData) variable);
      }
      else {
        // Ids other than adapter and data return false without touching the binding.
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setAdapter(@Nullable com.drakeet.multitype.MultiTypeAdapter Adapter) {
    this.mAdapter = Adapter;
    synchronized(this) {
      // Each setter sets its own bit, so both can be pending at once, for example 0x1 | 0x2 = 0x3,
      // and one pass serves both.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BindingVariableIds.adapter);
    super.requestRebind();
  }
  @Override
  public void setData(@Nullable com.velviria.almanac.almanac.bean.SolarTermsHealthData Data) {
    this.mData = Data;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BindingVariableIds.data);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.drakeet.multitype.MultiTypeAdapter adapter = mAdapter;
    com.velviria.almanac.almanac.bean.SolarTermsHealthData data = mData;
    java.util.List dataDatas = null;

    if ((dirtyFlags & 0x7L) != 0) {



        // With null data, dataDatas stays null and the RecyclerView is bound with a null item
        // list.
        if (data != null) {
          // read data.datas
          dataDatas = data.getDatas();
        }
    }
    // Example: after setData alone the flags are 0x2, and 0x2 & 0x4 is 0, so the decoration is not
    // added again; only an invalidateAll repeats this setup.
    if ((dirtyFlags & 0x4L) != 0) {

      com.velviria.almanac.expansion.BindingExpansion.bindLayoutManager(this.mboundView1, null);
      // The decoration is built from the factory with the values 26 and 12, both passed as floats.
      com.velviria.almanac.expansion.BindingExpansion.bindItemDecoration(this.mboundView1, DisplayUtils.factory.create((float) ((float)26), (float) ((float)12)));
    }
    // Example: flags 0x2 give 0x2 & 0x7 = 0x2, which is non-zero, so the items are re-bound with
    // the current adapter and list.
    if ((dirtyFlags & 0x7L) != 0) {

      com.velviria.almanac.expansion.BindingExpansion.bindRecyclerItems(this.mboundView1, adapter, dataDatas, null);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): adapter
      flag 1 (0x2L): data
      flag 2 (0x4L): null
    flag mapping end*/
}
