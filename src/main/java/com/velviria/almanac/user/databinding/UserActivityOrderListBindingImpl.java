/*
 * Concrete binding for the order list screen that feeds the OrderListVm's order list and pull
 * state into the recycler, the refresh layout and the status view. It uses the same dirty-bit
 * scheme as the coupon binding: 0x1 order list, 0x2 pull state, 0x4 vm, 0x8 adapter, 0x10 full
 * invalidation. Setters and observers only set bits, and executeBindings clears them under a lock
 * before updating just the affected views. Unlike the coupon binding, it has no background step,
 * and it reads its empty-state text from a string resource.
 */
package com.velviria.almanac.user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.galravan.widget.multiple.MultipleStatusView;
import com.velviria.almanac.base.adapter.BaseMultiTypeAdapter;
import com.velviria.almanac.expansion.BindingExpansion;
import com.velviria.almanac.user.R;
import com.velviria.almanac.user.bean.PayOrder;
import com.velviria.almanac.user.vm.OrderListVm;
import com.velviria.almanac.widget.AppThemeTitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

import almanac.state.ViewState;

import com.velviria.almanac.almanac.BR;

public class UserActivityOrderListBindingImpl extends UserActivityOrderListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only vTitleBar is located by id, in slot 4; slots 0 to 3 are filled by mapBindings without
    // entries here.
    sViewsWithIds.put(R.id.vTitleBar, 4);
  }

  // views
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  private final RecyclerView recyclerView;

  /**
   * Begins at all bits set; the constructor's invalidateAll then sets it to 0x10.
   */
  private long mDirtyFlags = -1L;

  public UserActivityOrderListBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The five slots returned by mapBindings are cast into fields by index in the private
    // constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private UserActivityOrderListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 2 matches the two LiveData registrations, slot 0 for the order list and slot 1 for pull
    // state.
    super(bindingComponent, root, 2
        , (SmartRefreshLayout) bindings[2]
        , (MultipleStatusView) bindings[1]
        , (AppThemeTitleBar) bindings[4]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.recyclerView = (RecyclerView) bindings[3];
    this.recyclerView.setTag(null);
    this.refreshLayout.setTag(null);
    this.vLoadView.setTag(null);
    setRootTag(root);
    // Schedules the first full pass so every view gets its initial values.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x10 passes every mask in executeBindings, so replacing the flags instead of ORing loses
      // nothing.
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
    // Returns false for ids other than vm and adapter, which tells the caller this layout does not
    // use that variable.
    boolean variableSet = true;
    if (BR.vm == variableId) {
      setVm((OrderListVm) variable);
    }
    else if (BR.adapter == variableId) {
      setAdapter((BaseMultiTypeAdapter) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(@Nullable OrderListVm Vm) {
    this.mVm = Vm;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.vm);
    super.requestRebind();
  }
  @Override
  public void setAdapter(@Nullable BaseMultiTypeAdapter Adapter) {
    this.mAdapter = Adapter;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.adapter);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The localFieldId is the registration slot used in executeBindings: 0 for the order list, 1
    // for pull state.
    switch (localFieldId) {
      case 0 :
        return onChangeVmOrderList((MutableLiveData<List<PayOrder>>) object, fieldId);
      case 1 :
        return onChangeVmPullState((MutableLiveData<ViewState>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeVmOrderList(MutableLiveData<List<PayOrder>> VmOrderList, int fieldId) {
    // Only a whole-value change (BR._all) counts; other ids return false, and no rebind is
    // requested.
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
      // Snapshotting and clearing under the lock lets changes made during this pass set bits for
      // the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    LiveData<List<PayOrder>> vmOrderList = null;
    List<PayOrder> vmOrderListGetValue = null;
    boolean vmOrderListHasItems = false;
    OrderListVm vm = mVm;
    ViewState vmPullStateGetValue = null;
    LiveData<ViewState> vmPullState = null;
    BaseMultiTypeAdapter adapter = mAdapter;

    // Example: a pull-state change leaves 0x2. It passes 0x1f and 0x17, so the list and pull state
    // are read, and it passes 0x16 and 0x17, so the refresh layout and status view update. It
    // fails 0x1d, so the list is not rebound.
    if ((dirtyFlags & 0x1fL) != 0) {
      if(vm != null) {
        // read vm.OrderList
        vmOrderList = vm.getOrderList();
      }
      // Re-registering on each pass follows a new LiveData when vm changes, and stops observing
      // when vm is null.
      updateLiveDataRegistration(0, vmOrderList);

      if (vmOrderList != null) {
        // read vm.OrderList.getValue()
        vmOrderListGetValue = vmOrderList.getValue();
      }
      if((dirtyFlags & 0x17L) != 0) {
        // read vm.OrderList.getValue().size()
        vmOrderListHasItems = (vmOrderListGetValue != null ? vmOrderListGetValue.size() : 0) > 0;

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
    if ((dirtyFlags & 0x1dL) != 0) {
      // Skipped for changes to pull state alone. Passes Boolean.FALSE as the last argument, where
      // the coupon binding passes null.
      BindingExpansion.bindItems(this.recyclerView, adapter, vmOrderListGetValue, Boolean.FALSE);
    }
    if ((dirtyFlags & 0x16L) != 0) {
      // Runs for pull-state, vm or full changes, but not for list-only or adapter-only changes.
      BindingExpansion.bindPullState(this.refreshLayout, vmPullStateGetValue);
    }
    if ((dirtyFlags & 0x17L) != 0) {
      // The empty text is looked up from the status view's resources each time this update runs.
      BindingExpansion.bindStatusView(this.vLoadView, vmPullStateGetValue, vmOrderListHasItems, this.vLoadView.getResources().getString(R.string.user_order_empty_tips));
    }
  }
}
