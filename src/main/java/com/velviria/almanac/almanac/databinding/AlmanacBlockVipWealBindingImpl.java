/*
 * Implements the VIP weal block binding. It maps the three tagged views from the inflated layout
 * and keeps the adapter and model in the base class fields. Each setter ORs one bit into
 * mDirtyFlags under the object lock and requests a rebind. executeBindings takes and clears those
 * bits and updates only what they cover. A full invalidation also applies the item decoration,
 * which here is built from two values, both 10.0f.
 */
package com.velviria.almanac.almanac.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velviria.almanac.almanac.BindingVariableIds;
import com.velviria.almanac.base.adapter.BaseMultiTypeAdapter;
import com.velviria.almanac.expansion.BindingExpansion;

import java.util.List;

import util.DisplayUtils;

import oms.mmc.repository.dto.model.AdBlockModel;

public class AlmanacBlockVipWealBindingImpl extends AlmanacBlockVipWealBinding  {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = null;
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @NonNull
  private final androidx.recyclerview.widget.RecyclerView mboundView2;

  public AlmanacBlockVipWealBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings returns a 3-slot array indexed by tag: root layout, title, RecyclerView.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private AlmanacBlockVipWealBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields, matching onFieldChange returning false.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // These views have already been matched by mapBindings, so their binding tags are cleared.
    this.mboundView0.setTag(null);
    this.mboundView2 = (androidx.recyclerview.widget.RecyclerView) bindings[2];
    this.mboundView2.setTag(null);
    this.tvTitle.setTag(null);
    setRootTag(root);
    // Sets only bit 0x4, so the first executeBindings runs every block.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 appears in every mask checked in executeBindings (0x7, 0x6, 0x4), so one bit forces
        // a complete rebind.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Ids other than adapter and data return false, telling the caller this layout did not take
    // the value.
    boolean variableSet = true;
    if (BindingVariableIds.adapter == variableId) {
      setAdapter((com.velviria.almanac.base.adapter.BaseMultiTypeAdapter) variable);
    }
    else if (BindingVariableIds.data == variableId) {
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
      // Bit 0x1 marks the adapter; the lock guards the OR against the reset in executeBindings.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BindingVariableIds.adapter);
    super.requestRebind();
  }
  @Override
  public void setData(@Nullable AdBlockModel Data) {
    this.mData = Data;
    synchronized(this) {
      // Bit 0x2 marks the data model.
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
      // Copies and clears the flags in one locked step, so a setter called during binding is kept
      // for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.velviria.almanac.base.adapter.BaseMultiTypeAdapter adapter = mAdapter;
    oms.mmc.repository.dto.model.AdBlockModel data = mData;
    java.lang.String dataTitle = null;
    List dataAdList = null;

    // Any bit passes 0x7, so the list is re-read each pass. The title needs 0x6: setAdapter alone
    // gives 0x1, which fails 0x6, so dataTitle stays null and tvTitle is not updated.
    if ((dirtyFlags & 0x7L) != 0) {



                // With a null model, the list and title are bound as null.
                if (data != null) {
                    if ((dirtyFlags & 0x6L) != 0) {
                        // read data.title
                        dataTitle = data.getTitle();
                    }
                    // read data.adList
                    dataAdList = data.getAdList();
                }
    }
    if ((dirtyFlags & 0x4L) != 0) {

      // Runs only when invalidateAll has set 0x4; no setter re-applies the decoration.
      BindingExpansion.bindItemDecoration(this.mboundView2, DisplayUtils.DefaultFactory.create(10.0f, 10.0f));
    }
    if ((dirtyFlags & 0x7L) != 0) {

      // The adapter and list always go over together, with null as the last argument.
      BindingExpansion.bindRecyclerData(this.mboundView2, adapter, dataAdList, null);
    }
    if ((dirtyFlags & 0x6L) != 0) {

      // Updates the title on data changes or a full invalidation; null is passed to setText as is.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, dataTitle);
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
