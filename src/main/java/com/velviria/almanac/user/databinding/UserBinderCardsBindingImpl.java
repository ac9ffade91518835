/*
 * Implements the cards binding around a bitmask of changed inputs. Setting a variable or
 * invalidating everything sets a bit and calls requestRebind. executeBindings then copies and
 * clears the mask, and pushes the ad-block title into the title text and the adapter plus ad list
 * into the RecyclerView. The title is rewritten only on a data change or full invalidation, while
 * the list is rebound on any change. All mask access happens under the object lock, so no change
 * is lost even when setters and a rebind pass overlap.
 */
package com.velviria.almanac.user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.velviria.almanac.base.adapter.BaseMultiTypeAdapter;
import com.velviria.almanac.expansion.BindingExpansion;

import java.util.List;

import oms.mmc.repository.dto.model.AdBlockModel;

import com.velviria.almanac.almanac.BR;

public class UserBinderCardsBindingImpl extends UserBinderCardsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // With no included layouts and no extra id-mapped views, mapBindings works from the layout's
    // tagged views alone.
    sIncludes = null;
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  private final AppCompatTextView tvTitle;

  /**
   * Bit 0x1 marks the adapter changed, 0x2 the data, and 0x4 a full invalidation. The
   * constructor's invalidateAll replaces the initial all-ones value with 0x4.
   */
  private long mDirtyFlags = -1L;

  public UserBinderCardsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings collects three views into an array: index 0 is the root LinearLayout, 1 the
    // title, and 2 the RecyclerView. The private constructor unpacks them.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private UserBinderCardsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[2]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    // Each mapped view's tag is reset to null once the view is held in a field.
    this.rootLayout.setTag(null);
    this.tvTitle = (AppCompatTextView) bindings[1];
    this.tvTitle.setTag(null);
    this.rvChild.setTag(null);
    setRootTag(root);
    // Forces the first pass to update every view even though no variable has been set yet.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit means a rebind is still owed.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Unknown ids return false, so the caller can tell that this layout has no such variable.
    if (BR.adapter == variableId) {
      setAdapter((BaseMultiTypeAdapter) variable);
    }
    else if (BR.data == variableId) {
      setData((AdBlockModel) variable);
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
      // The bit is set before notifying and requesting the rebind, so the scheduled pass is sure
      // to see the adapter change.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.adapter);
    super.requestRebind();
  }
  @Override
  public void setData(@Nullable AdBlockModel Data) {
    this.mData = Data;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.data);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked (local field count 0), so there is never a field change to
    // react to.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and then zeroing under the lock means a setter called during this pass sets a
      // fresh bit and triggers another pass rather than being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    BaseMultiTypeAdapter adapter = mAdapter;
    AdBlockModel data = mData;

    String dataTitle = null;
    List dataAdList = null;

    // Example: after only setAdapter the mask is 0x1. This block runs and reads the ad list, but
    // 0x1 & 0x6 is 0, so dataTitle stays null and the title view is left untouched.
    if ((dirtyFlags & 0x7L) != 0) {
        // the title is only read when the data itself changed
        dataTitle = ((dirtyFlags & 0x6L) != 0 && (data) != (null)) ? (data.getTitle()) : (null);
        // read data != null ? data.getAdList() : null
        dataAdList = ((data) != (null)) ? (data.getAdList()) : (null);
    }
    if ((dirtyFlags & 0x6L) != 0) {
        TextViewBindingAdapter.setText(this.tvTitle, dataTitle);
    }
    if ((dirtyFlags & 0x7L) != 0) {
            // The current adapter and the list are always passed together, even when only one of
            // them changed. With null data the list argument is null.
            BindingExpansion.bindRecyclerData(this.rvChild, adapter, dataAdList, null);
    }
  }
}
