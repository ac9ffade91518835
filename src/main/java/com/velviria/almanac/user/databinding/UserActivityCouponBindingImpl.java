/*
 * Concrete binding for the coupon screen that pushes the CouponVm's item list and pull state into
 * the recycler, the refresh layout and the status view. Setters and LiveData observers only OR
 * bits into mDirtyFlags and request a rebind. Later, executeBindings takes and clears those bits
 * under the same lock, reads the view model, re-registers the two LiveData observers and runs only
 * the view updates whose inputs changed. The bits are: 0x1 item list changed, 0x2 pull state
 * changed, 0x4 vm set, 0x8 adapter set, 0x10 full invalidation.
 */
package com.velviria.almanac.user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.MultiTypeAdapter;
import com.talvavan.pay.model.CouponModel;
import com.galravan.widget.multiple.MultipleStatusView;
import com.velviria.almanac.expansion.BindingExpansion;
import com.velviria.almanac.user.R;
import com.velviria.almanac.user.vm.CouponVm;
import com.velviria.almanac.widget.AppThemeTitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

import almanac.state.ViewState;

import com.velviria.almanac.almanac.BR;

import util.DisplayUtils;

public class UserActivityCouponBindingImpl extends UserActivityCouponBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the title bar is located by id, into slot 4; mapBindings finds slots 0 to 3 without
    // entries here.
    sViewsWithIds.put(R.id.titleBar, 4);
  }

  // views
  @NonNull
  private final LinearLayoutCompat rootLayout;

  @NonNull
  private final RecyclerView recyclerView;

  /**
   * Starts with every bit set, but invalidateAll in the constructor replaces it with 0x10.
   */
  private long mDirtyFlags = -1L;

  public UserActivityCouponBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings fills a five-slot array, and the private constructor casts its entries into
    // fields by index.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private UserActivityCouponBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 2 is the number of observed LiveData values, matching registration slots 0 and 1 in
    // executeBindings.
    super(bindingComponent, root, 2
        , (SmartRefreshLayout) bindings[2]
        , (MultipleStatusView) bindings[1]
        , (AppThemeTitleBar) bindings[4]
        );
    this.rootLayout = (LinearLayoutCompat) bindings[0];
    this.rootLayout.setTag(null);
    this.recyclerView = (RecyclerView) bindings[3];
    this.recyclerView.setTag(null);
    this.smartRefreshView.setTag(null);
    this.stateView.setTag(null);
    setRootTag(root);
    // Schedules the first full pass, the only one that applies the recycler background.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigned rather than ORed, because 0x10 alone already passes every mask in
      // executeBindings.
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
    // Any variable id other than vm or adapter returns false, so a caller can tell that this
    // layout does not declare it.
    boolean variableSet = true;
    if (BR.vm == variableId) {
      setVm((CouponVm) variable);
    }
    else if (BR.adapter == variableId) {
      setAdapter((MultiTypeAdapter) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(@Nullable CouponVm Vm) {
    this.mVm = Vm;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.vm);
    super.requestRebind();
  }
  @Override
  public void setAdapter(@Nullable MultiTypeAdapter Adapter) {
    this.mAdapter = Adapter;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.adapter);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the item-list LiveData and slot 1 is the pull-state LiveData, as registered in
    // executeBindings.
    switch (localFieldId) {
      case 0 :
        return onChangeVmItemListData((MutableLiveData<List<CouponModel>>) object, fieldId);
      case 1 :
        return onChangeVmPullState((MutableLiveData<ViewState>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeVmItemListData(MutableLiveData<List<CouponModel>> VmItemListData, int fieldId) {
    // Only a whole-value change (BR._all) marks the list dirty. Any other id returns false, so no
    // rebind follows.
    if (fieldId != BR._all) {
      return false;
    }
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    return true;
  }
  private boolean onChangeVmPullState(MutableLiveData<ViewState> VmPullState, int fieldId) {
    if (fieldId != BR._all) {
      return false;
    }
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing under the lock means changes made during this pass set fresh bits for
      // the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    LiveData<List<CouponModel>> vmItemListData = null;
    List<CouponModel> vmItemListDataGetValue = null;
    boolean vmItemListDataHasItems = false;
    CouponVm vm = mVm;
    ViewState vmPullStateGetValue = null;
    LiveData<ViewState> vmPullState = null;
    MultiTypeAdapter adapter = mAdapter;

    // Example: setAdapter alone leaves 0x8. That passes 0x1f and 0x1d, so the list is reread and
    // rebound. It fails 0x17 and 0x16, so pull state and the status view are left alone.
    if ((dirtyFlags & 0x1fL) != 0) {
      if(vm != null) {
        // read vm.ItemListData
        vmItemListData = vm.getItemListData();
      }
      // Re-registering on each pass moves the observer to a new LiveData when vm changes, or drops
      // it when vm is null.
      updateLiveDataRegistration(0, vmItemListData);

      if (vmItemListData != null) {
        // read vm.ItemListData.getValue()
        vmItemListDataGetValue = vmItemListData.getValue();
      }
      if((dirtyFlags & 0x17L) != 0) {
        // read vm.ItemListData.getValue().size()
        vmItemListDataHasItems = (vmItemListDataGetValue != null ? vmItemListDataGetValue.size() : 0) > 0;

        if(vm != null) {
          // read vm.PullState
          vmPullState = vm.getPullState();
        }
        updateLiveDataRegistration(1, vmPullState);

        if (vmPullState != null) {
          // read vm.PullState.getValue()
          vmPullStateGetValue = vmPullState.getValue();
        }
      }
    }
    // batch finished
    if ((dirtyFlags & 0x10L) != 0) {
      // Runs only on full invalidation (0x10), not on vm, adapter or LiveData changes.
      BindingExpansion.setShapeBackground(this.recyclerView, DisplayUtils.Companion.radius(10.0f).setBorder(0.0f, 10.0f, 10.0f, 0.0f));
    }
    if ((dirtyFlags & 0x1dL) != 0) {
      // Mask 0x1d skips changes to pull state alone (0x2), since the list does not depend on it.
      BindingExpansion.bindItems(this.recyclerView, adapter, vmItemListDataGetValue, null);
    }
    if ((dirtyFlags & 0x16L) != 0) {
      // Mask 0x16 skips changes to the list alone (0x1) and to the adapter alone (0x8).
      BindingExpansion.bindPullState(this.smartRefreshView, vmPullStateGetValue);
    }
    if ((dirtyFlags & 0x17L) != 0) {
      // Uses both the pull state and the has-items flag, so it runs for any change except one to
      // the adapter alone. The empty text is fixed.
      BindingExpansion.bindStatusView(this.stateView, vmPullStateGetValue, vmItemListDataHasItems, "暂无优惠券");
    }
  }
}
