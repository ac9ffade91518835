/*
 * Implements the resource image screen binding by tracking pending work as bits in mDirtyFlags and
 * observing the view model's pullState and pageList LiveData. On each binding pass it pushes the
 * page list and adapter into the RecyclerView and the pull state into the status view. Setters and
 * LiveData callbacks only set bits and request a rebind; executeBindings later reads the bits and
 * updates just the views whose inputs changed.
 */
package com.velviria.almanac.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velviria.almanac.almanac.BR;
import com.velviria.almanac.main.R;

public class AlcActivityResourceImgBindingImpl extends AlcActivityResourceImgBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps the title bar's id to binding slot 3, so mapBindings places it there; slots 0 to 2 hold
   * the root layout, the status view and the list.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.actionBar, 3);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * Bit 0x1 is pullState, 0x2 pageList, 0x4 vm, 0x8 adapter and 0x10 a full invalidation.
   */
  private long mDirtyFlags = -1L;
  public AlcActivityResourceImgBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private AlcActivityResourceImgBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The two local fields, ids 0 and 1, are the LiveData observers registered in executeBindings.
    super(bindingComponent, root, 2
        , (com.velviria.almanac.widget.AppThemeTitleBar) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (com.galravan.widget.multiple.MultipleStatusView) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.rvImg.setTag(null);
    this.stateView.setTag(null);
    setRootTag(root);
    // Marks everything dirty so the first binding pass fills both views.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs; 0x10 falls inside both masks tested in executeBindings, so no
        // pending update is lost.
        mDirtyFlags = 0x10L;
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
    if (BR.adapter == variableId) {
      setAdapter((com.velviria.almanac.base.adapter.BaseMultiTypeAdapter) variable);
    }
    else if (BR.vm == variableId) {
      setVm((com.velviria.almanac.main.vm.ResourceViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setAdapter(@Nullable com.velviria.almanac.base.adapter.BaseMultiTypeAdapter Adapter) {
    this.mAdapter = Adapter;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.adapter);
    super.requestRebind();
  }
  @Override
  public void setVm(@Nullable com.velviria.almanac.main.vm.ResourceViewModel Vm) {
    this.mVm = Vm;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.vm);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Called when an observed LiveData changes; returning true asks the base class to schedule
        // a rebind.
        return onChangeVmPullState((androidx.lifecycle.MutableLiveData<almanac.state.ViewState>) object, fieldId);
      case 1 :
        return onChangeVmPageList((androidx.lifecycle.MutableLiveData<java.util.List<oms.mmc.repository.dto.model.AdBlockModel>>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeVmPullState(androidx.lifecycle.MutableLiveData<almanac.state.ViewState> VmPullState, int fieldId) {
    // Only a whole-value change counts; any other field id is ignored and returns false.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeVmPageList(androidx.lifecycle.MutableLiveData<java.util.List<oms.mmc.repository.dto.model.AdBlockModel>> VmPageList, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Takes and clears the bits under the lock, so changes arriving while binding set fresh bits
    // for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.lifecycle.LiveData<almanac.state.ViewState> vmPullStateGetValue = null;
    androidx.lifecycle.LiveData<java.util.List<oms.mmc.repository.dto.model.AdBlockModel>> vmPageListGetValue = null;
    com.velviria.almanac.main.vm.ResourceViewModel vm = mVm;
    java.util.List<oms.mmc.repository.dto.model.AdBlockModel> vmPageListvalue = null;
    com.velviria.almanac.base.adapter.BaseMultiTypeAdapter adapter = mAdapter;
    almanac.state.ViewState vmPullStatevalue = null;

    if ((dirtyFlags & 0x1fL) != 0) {
        // 0x15 covers invalidation, a new vm and a pullState change, which are the only inputs of
        // the status view.
        if ((dirtyFlags & 0x15L) != 0) {

                if (vm != null) {
                    // read vm.pullState
                    vmPullStateGetValue = vm.getPullState();
                }
            // Re-points observer slot 0 at the current LiveData; with a null vm it passes null and
            // the slot stops observing.
            updateLiveDataRegistration(0, vmPullStateGetValue);

                if (vmPullStateGetValue != null) {
                    // read vm.pullState.getValue()
                    vmPullStatevalue = vmPullStateGetValue.getValue();
                }
        }
        // 0x1e covers invalidation, adapter, vm and pageList. Example: setAdapter alone leaves
        // 0x8, which fails the 0x15 test but passes this one, so only the list is rebound, though
        // pageList is still read again from vm.
        if ((dirtyFlags & 0x1eL) != 0) {

                if (vm != null) {
                    // read vm.pageList
                    vmPageListGetValue = vm.getPageList();
                }
            updateLiveDataRegistration(1, vmPageListGetValue);

                if (vmPageListGetValue != null) {
                    // read vm.pageList.getValue()
                    vmPageListvalue = vmPageListGetValue.getValue();
                }
        }
    }
    if ((dirtyFlags & 0x1eL) != 0) {
        com.velviria.almanac.expansion.BindingExpansion.bindRecyclerViewData(this.rvImg, adapter, vmPageListvalue, null);
    }
    if ((dirtyFlags & 0x15L) != 0) {
        com.velviria.almanac.expansion.BindingExpansion.bindStatusView(this.stateView, vmPullStatevalue, null, null);
    }
  }
}
