/*
 * Concrete binding for setting_item_switch that copies a SwitchItem's title, checked flag and
 * locked flag onto its views. setData stores the item, sets a dirty bit under the object's lock
 * and requests a rebind. executeBindings later takes and clears the bits and, if either tracked
 * bit is set, reads the item and pushes its values to the views. The constructor ends with
 * invalidateAll, so a first pass runs even before any data is set.
 */
package com.velviria.almanac.settings.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velviria.almanac.expansion.BindingExpansion;
import com.velviria.almanac.almanac.BR;
import com.velviria.almanac.settings.adapter.SettingSwitchBinder;

public class SettingItemSwitchBindingImpl extends SettingItemSwitchBinding {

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
  private final LinearLayoutCompat mboundView0;
  @NonNull
  private final AppCompatTextView mboundView2;

  public SettingItemSwitchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings is asked for three views; the casts below take index 0 as the root layout, 1 as
    // tvSwitch and 2 as the second text view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private SettingItemSwitchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppCompatTextView) bindings[1]
        );
    this.mboundView0 = (LinearLayoutCompat) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (AppCompatTextView) bindings[2];
    this.mboundView2.setTag(null);
    this.tvSwitch.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, replacing any pending 0x1 bit; since executeBindings masks with
        // 0x3, either bit yields the same full rebind.
        mDirtyFlags = 0x2L;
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
    // Only the data variable is recognised; any other ID returns false and changes nothing.
    if (BR.data == variableId) {
      setData((SettingSwitchBinder.SwitchItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setData(@Nullable SettingSwitchBinder.SwitchItem Data) {
    this.mData = Data;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.data);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The constructor registers zero local fields, so there is no observable field change to
    // handle.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and zeroing under the lock means a setData during binding sets a fresh bit and
      // causes another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    SettingSwitchBinder.SwitchItem data = mData;
    String dataTitle = null;
    boolean datalocked = false;
    boolean dataisChecked = false;

    if ((dirtyFlags & 0x3L) != 0) {



                // With a null item the defaults stay, so bindVisible and bindChecked get false and
                // the title is null; an item titled "A", checked and unlocked, passes false to
                // bindVisible, true to bindChecked and "A" to setText.
                if (data != null) {
                    // read data.checked
                    dataisChecked = data.isChecked();
                    // read data.title
                    dataTitle = data.getTitle();
                    // read data.locked
                    datalocked = data.isLocked();
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {

            BindingExpansion.bindVisible(this.mboundView2, datalocked);
            BindingExpansion.bindChecked(this.tvSwitch, dataisChecked);
            TextViewBindingAdapter.setText(this.tvSwitch, dataTitle);
    }
  }
  // dirty flags: 0x1L = data changed, 0x2L = full rebind requested
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
