/*
 * Concrete card binding: it finds the root, the title text view, tvTags and tvMore in the inflated
 * tree, then copies the title and introString of the SolarTermsCards value into the title view and
 * tvTags. Pending work lives in mDirtyFlags: setData sets bit 0x1 and invalidateAll sets bit 0x2.
 * Any set bit makes hasPendingBindings true. executeBindings reads and clears the flags under the
 * object lock before writing text, and because both bits select the same work, every pass rewrites
 * both texts.
 */
package com.velviria.almanac.almanac.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velviria.almanac.almanac.BindingVariableIds;
import com.velviria.almanac.almanac.R;

public class AlmanacItemSolarTermsCardBindingImpl extends AlmanacItemSolarTermsCardBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only tv_more is mapped by view id, to slot 3; slots 0 to 2 are filled from the views'
    // binding tags, which the constructor clears afterwards.
    sViewsWithIds.put(R.id.tv_more, 3);
  }
  // views
  @NonNull
  private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
  @NonNull
  private final androidx.appcompat.widget.AppCompatTextView mboundView1;

  public AlmanacItemSolarTermsCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The slot count of 4 covers the root, the title view, tvTags and tvMore.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private AlmanacItemSolarTermsCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // No observable fields are tracked (count 0), which matches onFieldChange always returning
    // false.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (com.galravan.widget.ExpandableTextView) bindings[2]
        );
    this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
    this.mboundView1.setTag(null);
    this.tvTags.setTag(null);
    setRootTag(root);
    // Sets flag 0x2 so the first pass writes the views even if setData is never called; with no
    // data, both texts become null.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, dropping a pending 0x1, which is harmless because
        // executeBindings tests both bits with the mask 0x3.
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
        setData((com.velviria.almanac.almanac.bean.SolarTermsCards) variable);
      }
      else {
        // Any id other than data is rejected with false, so the caller learns the variable does
        // not belong to this layout.
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setData(@Nullable com.velviria.almanac.almanac.bean.SolarTermsCards Data) {
    this.mData = Data;
    synchronized(this) {
      // The flag is set under the same lock that executeBindings uses to read and clear it, so an
      // update cannot fall between those two steps.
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
      // After the snapshot, a new setData sets the flag again and schedules a further pass instead
      // of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.velviria.almanac.almanac.bean.SolarTermsCards data = mData;
    java.lang.String dataTitle = null;
    java.lang.String dataIntroString = null;

    if ((dirtyFlags & 0x3L) != 0) {



        // With null data, both strings stay null and the views are given null text.
        if (data != null) {
          // read data.title
          dataTitle = data.getTitle();
          // read data.introString
          dataIntroString = data.getIntroString();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dataTitle);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTags, dataIntroString);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): data
      flag 1 (0x2L): null
    flag mapping end*/
}
