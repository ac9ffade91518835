/*
 * Concrete details binding: it finds three views by their binding tags and, on each binding pass,
 * writes the name of the SolarTermsDetails value into tvTermsName and its sub_name into
 * tvTermsDate. mDirtyFlags records pending work, with bit 0x1 set by setData and bit 0x2 set by
 * invalidateAll. executeBindings snapshots and clears the flags under the object lock, then
 * rewrites both texts whenever either bit was set.
 */
package com.velviria.almanac.almanac.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velviria.almanac.almanac.BindingVariableIds;
import com.velviria.almanac.almanac.bean.SolarTermsDetails;

public class AlmanacItemSolarTermsDetailsBindingImpl extends AlmanacItemSolarTermsDetailsBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // No view is mapped by id; all three slots come from binding tags.
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

  public AlmanacItemSolarTermsDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The slot count is 3: the root at 0, tvTermsName at 1 and tvTermsDate at 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private AlmanacItemSolarTermsDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
    this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
    this.mboundView0.setTag(null);
    this.tvTermsDate.setTag(null);
    // Clearing the binding tags leaves the views' tags free once mapBindings has used them.
    this.tvTermsName.setTag(null);
    setRootTag(root);
    // Flag 0x2 forces a first pass; without data, both text views get null.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
      if (BindingVariableIds.data == variableId) {
        setData((SolarTermsDetails) variable);
      }
      else {
        // Any id other than data returns false and leaves the binding unchanged.
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setData(@Nullable SolarTermsDetails Data) {
    this.mData = Data;
    synchronized(this) {
      // Flags are changed only under this lock, matching the read-and-clear in executeBindings.
      mDirtyFlags |= 0x1L;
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
      // Clearing before the views are written means a setData made during the write sets the flag
      // again and is handled by a later pass.
      mDirtyFlags = 0;
    }
    SolarTermsDetails data = mData;
    java.lang.String dataSub_name = null;
    java.lang.String dataName = null;

    if ((dirtyFlags & 0x3L) != 0) {



        // Null data leaves both strings null, so both views are cleared.
        if (data != null) {
          // read data.sub_name
          dataSub_name = data.getSub_name();
          // read data.name
          dataName = data.getName();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // The date view is filled from sub_name, not from a date field of the value.
      TextViewBindingAdapter.setText(this.tvTermsDate, dataSub_name);
      TextViewBindingAdapter.setText(this.tvTermsName, dataName);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): data
      flag 1 (0x2L): null
    flag mapping end*/
}
