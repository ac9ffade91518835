/*
 * Feeds a RecyclerView from a view model. setVm and setAdapter store their values, set a dirty bit
 * and request a rebind. executeBindings then reads vm.getItemListData(), registers it in observed
 * slot 0 and passes its current list, together with the adapter, to BindingExpansion.bindList.
 * When that LiveData changes, onFieldChange sets bit 0x1, so the next pass pulls the new list. The
 * four dirty bits are 0x1 list data, 0x2 vm, 0x4 adapter and 0x8 full refresh, and all are read
 * and written under synchronized(this).
 */
package com.velviria.almanac.almanac.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velviria.almanac.almanac.BR;
import com.velviria.almanac.almanac.R;

public class AlmanacActivityFeixingBindingImpl extends AlmanacActivityFeixingBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Only the title bar gets an id-to-slot entry; the root (slot 0) and the RecyclerView (slot 1)
    // are located by mapBindings without one, which makes three slots in all.
    sViewsWithIds.put(R.id.titleBar, 2);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  @NonNull
  private final androidx.recyclerview.widget.RecyclerView recyclerView;

  public AlmanacActivityFeixingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private AlmanacActivityFeixingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 reserves the single observed slot that
    // updateLiveDataRegistration(0, ...) uses for the item list LiveData.
    super(bindingComponent, root, 1
        , (com.velviria.almanac.widget.AppThemeTitleBar) bindings[2]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[1];
    this.recyclerView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 is the full-refresh bit; it falls inside the 0xf mask in executeBindings, so the
        // first pass runs bindList even before vm or adapter are set.
        mDirtyFlags = 0x8L;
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
      // Dispatches on the BR id; an unknown id leaves variableSet false, telling the caller that
      // this layout has no such variable.
      if (BR.vm == variableId) {
          setVm((com.velviria.almanac.almanac.vm.FeiXingViewModel) variable);
      }
      else if (BR.adapter == variableId) {
          setAdapter((com.drakeet.multitype.MultiTypeAdapter) variable);
      }
      else {
          variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setAdapter(@Nullable com.drakeet.multitype.MultiTypeAdapter Adapter) {
    this.mAdapter = Adapter;
    synchronized(this) {
      // The bit is set under the lock before requestRebind, so the scheduled executeBindings sees
      // it.
      mDirtyFlags |= 0x4L;
    }
    // Notifies property listeners at once, while the view update waits for the deferred rebind.
    notifyPropertyChanged(BR.adapter);
    super.requestRebind();
  }
  @Override
  public void setVm(@Nullable com.velviria.almanac.almanac.vm.FeiXingViewModel Vm) {
    this.mVm = Vm;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.vm);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 is the only observed field, registered in executeBindings as vm.itemListData.
        return onChangeVmItemListData((androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Object>>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeVmItemListData(androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Object>> VmItemListData, int fieldId) {
    // Only a change reported under BR.itemListData dirties the list; any other field id returns
    // false, so no rebind is requested.
    if (fieldId == BR.itemListData) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Takes a snapshot of the flags and clears them in one locked step, so bits set by a setter
      // during this pass are kept for the next rebind.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.velviria.almanac.almanac.vm.FeiXingViewModel vm = mVm;
    java.util.List<java.lang.Object> itemListDataGet = null;
    androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Object>> vmItemListData = null;
    com.drakeet.multitype.MultiTypeAdapter adapter = mAdapter;

    // Any of the four bits leads here. For example, after only setAdapter, dirtyFlags is 0x4 and
    // 0x4 & 0xf is nonzero, so the list is read again and rebound with the new adapter.
    if ((dirtyFlags & 0xfL) != 0) {



                if (vm != null) {
                    // read vm.itemListData
                    vmItemListData = vm.getItemListData();
                }
                // Runs even when vmItemListData is null, which replaces any earlier LiveData
                // observation in slot 0, for example after setVm(null).
                updateLiveDataRegistration(0, vmItemListData);


                // With a null vm or LiveData, itemListDataGet stays null and bindList is given
                // null data.
                if (vmItemListData != null) {
                    // read vm.itemListData.getValue()
                    itemListDataGet = vmItemListData.getValue();
                }
    }
    // Uses the same mask as the read above, so every pass that fetched data also pushes it, with
    // the possibly null adapter, to the RecyclerView.
    if ((dirtyFlags & 0xfL) != 0) {

        com.velviria.almanac.expansion.BindingExpansion.bindList(this.recyclerView, adapter, itemListDataGet, null);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): vm.itemListData
      flag 1 (0x2L): vm
      flag 2 (0x4L): adapter
      flag 3 (0x8L): null
    flag mapping end*/
}
