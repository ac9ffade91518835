/*
 * Binds two RecyclerViews in the setting_activity_feixing layout to a FeiXingSettingVm and two
 * MultiTypeAdapter instances. Setters and LiveData callbacks only set bits in mDirtyFlags and
 * request a rebind. executeBindings later snapshots those bits and re-applies only the list whose
 * inputs changed. While a vm is set, its modeListData and feixingSettingListData are observed in
 * local field slots 0 and 1. A change to the value of either one flows through onFieldChange, sets
 * a dirty bit, and so pushes the new list into the matching RecyclerView.
 */
package com.velviria.almanac.settings.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velviria.almanac.almanac.BR;
import com.velviria.almanac.settings.R;

public class SettingActivityFeixingBindingImpl extends SettingActivityFeixingBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.titleBar, 3);
  }
  // views
  @NonNull
  private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
  @NonNull
  private final androidx.recyclerview.widget.RecyclerView mboundView1;
  @NonNull
  private final androidx.recyclerview.widget.RecyclerView mboundView2;
  // 使用long: mDirtyFlags 标识着变量的标志位，所以long可以支持64
  private long mDirtyFlags = -1L;

  public SettingActivityFeixingBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Asks mapBindings for 4 slots, the highest slot index plus one.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private SettingActivityFeixingBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The count 2 matches the two updateLiveDataRegistration slots used in executeBindings.
    super(bindingComponent, root, 2
        , (com.velviria.almanac.widget.AppThemeTitleBar) bindings[3]
        );
    this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
    // Clears the tags that mapBindings used to find these views, so they do not stay on the views.
    this.mboundView0.setTag(null);
    this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (androidx.recyclerview.widget.RecyclerView) bindings[2];
    this.mboundView2.setTag(null);
    // Stores this binding on the root view, so a later bind of the same view can find it instead
    // of mapping again.
    setRootTag(root);
    // Sets the full-invalidation bit so the first pass applies every binding, including the
    // one-time list setup.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This assigns instead of ORing: 0x20 alone is enough, because every mask tested in
        // executeBindings includes it.
        mDirtyFlags = 0x20L;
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
    // An unknown variableId leaves everything unchanged and returns false. A value of the wrong
    // type makes the cast throw ClassCastException.
    boolean variableSet = true;
    if (BR.settingAdapter == variableId) {
      setSettingAdapter((com.drakeet.multitype.MultiTypeAdapter) variable);
    }
    else if (BR.vm == variableId) {
      setVm((com.velviria.almanac.settings.vm.FeiXingSettingVm) variable);
    }
    else if (BR.modeAdapter == variableId) {
      setModeAdapter((com.drakeet.multitype.MultiTypeAdapter) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModeAdapter(@Nullable com.drakeet.multitype.MultiTypeAdapter ModeAdapter) {
    this.mModeAdapter = ModeAdapter;
    synchronized(this) {
      // The order is store, set bit 0x10, notify observers of the property, then request a rebind.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.modeAdapter);
    super.requestRebind();
  }
  @Override
  public void setSettingAdapter(@Nullable com.drakeet.multitype.MultiTypeAdapter SettingAdapter) {
    this.mSettingAdapter = SettingAdapter;
    synchronized(this) {
      // For example, setSettingAdapter sets 0x4. Then 0x4 & 0x39 is 0, so the mode list is
      // skipped, while 0x4 & 0x2e is 0x4, so only the setting list is rebound.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.settingAdapter);
    super.requestRebind();
  }
  @Override
  public void setVm(@Nullable com.velviria.almanac.settings.vm.FeiXingSettingVm Vm) {
    this.mVm = Vm;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.vm);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the vm's modeListData and slot 1 is its feixingSettingListData, matching the
    // registration calls in executeBindings.
    switch (localFieldId) {
      case 0 :
        return onChangeVmModeListData((androidx.lifecycle.MutableLiveData<java.util.List<com.velviria.almanac.base.bean.setting.FeiXingModeData>>) object, fieldId);
      case 1 :
        return onChangeVmFeixingSettingListData((androidx.lifecycle.MutableLiveData<java.util.List<com.velviria.almanac.settings.adapter.SettingSwitchBinder.SwitchItem>>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeVmModeListData(androidx.lifecycle.MutableLiveData<java.util.List<com.velviria.almanac.base.bean.setting.FeiXingModeData>> VmModeListData, int fieldId) {
    // Only BR._all marks bit 0x1; any other fieldId returns false, so no rebind follows.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeVmFeixingSettingListData(androidx.lifecycle.MutableLiveData<java.util.List<com.velviria.almanac.settings.adapter.SettingSwitchBinder.SwitchItem>> VmFeixingSettingListData, int fieldId) {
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
    // Snapshots the flags and clears them under the lock. A change that arrives while binding sets
    // fresh bits for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.drakeet.multitype.MultiTypeAdapter settingAdapter = mSettingAdapter;
    com.velviria.almanac.settings.vm.FeiXingSettingVm vm = mVm;
    java.util.List<com.velviria.almanac.base.bean.setting.FeiXingModeData> vmModeListDataGetValue = null;
    androidx.lifecycle.MutableLiveData<java.util.List<com.velviria.almanac.settings.adapter.SettingSwitchBinder.SwitchItem>> vmFeixingSettingListData = null;
    androidx.lifecycle.MutableLiveData<java.util.List<com.velviria.almanac.base.bean.setting.FeiXingModeData>> vmModeListData = null;
    java.util.List<com.velviria.almanac.settings.adapter.SettingSwitchBinder.SwitchItem> vmFeixingSettingListDataGetValue = null;
    com.drakeet.multitype.MultiTypeAdapter modeAdapter = mModeAdapter;

    // Bits are 0x1 mode list value, 0x2 setting list value, 0x4 settingAdapter, 0x8 vm, 0x10
    // modeAdapter and 0x20 full invalidation, and 0x3f covers all six. 0x39 collects every input
    // of the mode list (0x20, 0x10, 0x8, 0x1), and 0x2e collects every input of the setting list
    // (0x20, 0x8, 0x4, 0x2).
    if ((dirtyFlags & 0x3fL) != 0) {


      if ((dirtyFlags & 0x39L) != 0) {
        if (vm != null) {
          // read vm.modeListData
          vmModeListData = vm.getModeListData();
        }
        // Switches the observer in slot 0 to the current LiveData. When vm is null it passes null,
        // which drops the observer on any earlier LiveData.
        updateLiveDataRegistration(0, vmModeListData);


        if (vmModeListData != null) {
          // read vm.modeListData.getValue()
          vmModeListDataGetValue = vmModeListData.getValue();
      }
      }
      if ((dirtyFlags & 0x2eL) != 0) {
        if (vm != null) {
          // read vm.feixingSettingListData
          vmFeixingSettingListData = vm.getFeixingSettingListData();
        }
        // Does the same for slot 1, so a new vm stops the callbacks from the old vm's setting
        // list.
        updateLiveDataRegistration(1, vmFeixingSettingListData);


        if (vmFeixingSettingListData != null) {
          // read vm.feixingSettingListData.getValue()
          vmFeixingSettingListDataGetValue = vmFeixingSettingListData.getValue();
      }
      }
    }
    // Runs only on a full invalidation, and comes before the adapter items below so the decoration
    // and layout managers are in place first.
    if ((dirtyFlags & 0x20L) != 0) {
        // one-time setup of the list views before their data is bound
        com.velviria.almanac.expansion.BindingExpansion.setItemDecoration(this.mboundView1, decoration.SpaceDecoration.Companion.create(10.0F, 10.0F));
        com.velviria.almanac.expansion.BindingExpansion.setLayoutManager(this.mboundView1, null);
        com.velviria.almanac.expansion.BindingExpansion.setLayoutManager(this.mboundView2, null);
    }
    if ((dirtyFlags & 0x39L) != 0) {
        // A null vm or LiveData leaves the items null here; the adapter is passed whatever
        // setModeAdapter last stored.
        com.velviria.almanac.expansion.BindingExpansion.setAdapterItems(this.mboundView1, modeAdapter, vmModeListDataGetValue, null);
    }
    if ((dirtyFlags & 0x2eL) != 0) {
        // Uses the same pattern for the second RecyclerView, with settingAdapter and the setting
        // list value.
        com.velviria.almanac.expansion.BindingExpansion.setAdapterItems(this.mboundView2, settingAdapter, vmFeixingSettingListDataGetValue, null);
    }
  }
}
