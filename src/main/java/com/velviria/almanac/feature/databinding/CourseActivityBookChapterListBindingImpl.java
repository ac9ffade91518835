/*
 * Binds the chapter-list screen's views to a CourseBookChapterVm and a BaseMultiTypeAdapter. The
 * vm's three LiveData values feed the recycler list, the status view and the title-bar text.
 * Setters and LiveData callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits under the object lock, re-reads only the
 * LiveData whose inputs changed, and pushes the values into the views. The bits are 0x1 items, 0x2
 * book data, 0x4 pull state, 0x8 vm, 0x10 adapter and 0x20 full invalidation.
 */
package com.velviria.almanac.feature.databinding;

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

import com.galravan.widget.multiple.MultipleStatusView;
import com.velviria.almanac.base.adapter.BaseMultiTypeAdapter;
import com.velviria.almanac.expansion.BindingExpansion;
import com.velviria.almanac.feature.course.bean.Catalog;
import com.velviria.almanac.feature.course.bean.ChapterList;
import com.velviria.almanac.feature.course.vm.CourseBookChapterVm;
import com.velviria.almanac.widget.AppThemeTitleBar;

import almanac.binding.BindingIds;

import java.util.List;

import almanac.state.ViewState;

public class CourseActivityBookChapterListBindingImpl
  extends CourseActivityBookChapterListBinding
{
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  /**
   * Starts with every bit set; the constructor's invalidateAll then replaces this with 0x20, which
   * every mask in executeBindings includes.
   */
  private long mDirtyFlags = -1L;
  @NonNull
  private final LinearLayoutCompat mboundView0;
  @NonNull
  private final RecyclerView mboundView3;
  
  public CourseActivityBookChapterListBindingImpl(@Nullable DataBindingComponent component, @NonNull View view)
  {
    // mapBindings gathers the layout's four bound views into an array indexed 0 to 3;
    // sViewsWithIds is null, so no view is looked up by id.
    this(component, view, mapBindings(component, view, 4, sIncludes, sViewsWithIds));
  }
  
  private CourseActivityBookChapterListBindingImpl(DataBindingComponent component, View view, Object[] boundViews)
  {
    // The 3 is the number of observed local fields, one per LiveData registration slot; index 2 of
    // the array is the status view and index 1 the title bar.
    super(component, view, 3, (MultipleStatusView)boundViews[2], (AppThemeTitleBar)boundViews[1]);
    this.mboundView0 = ((LinearLayoutCompat)boundViews[0]);
    this.mboundView0.setTag(null);
    this.mboundView3 = ((RecyclerView)boundViews[3]);
    this.mboundView3.setTag(null);
    this.stateView.setTag(null);
    this.titleBar.setTag(null);
    setRootTag(view);
    // Schedules the first binding pass; without it the views stay empty until a setter runs.
    invalidateAll();
  }
  
  private boolean onChangeVmBookData(MutableLiveData<ChapterList> bookData, int fieldId)
  {
    // Only a whole-value change (BindingIds.all) sets bit 0x2; any other field id reports no
    // change and causes no rebind.
    if (fieldId != BindingIds.all) {
      return false;
    }
    synchronized (this)
    {
      this.mDirtyFlags |= 0x2;
      return true;
    }
  }
  
  private boolean onChangeVmItems(MutableLiveData<List<Object>> items, int fieldId)
  {
    if (fieldId != BindingIds.all) {
      return false;
    }
    synchronized (this)
    {
      this.mDirtyFlags |= 0x1;
      return true;
    }
  }
  
  private boolean onChangeVmPullState(MutableLiveData<ViewState> pullState, int fieldId)
  {
    if (fieldId != BindingIds.all) {
      return false;
    }
    synchronized (this)
    {
      this.mDirtyFlags |= 0x4;
      return true;
    }
  }
  
  @Override
  protected void executeBindings()
  {
    long dirtyFlags;
    // Taking and resetting the bits under the lock means a change that arrives during this pass
    // sets fresh bits for a later pass instead of being lost.
    synchronized (this)
    {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    CourseBookChapterVm vm = this.mVm;
    BaseMultiTypeAdapter adapter = this.mAdapter;
    List itemsValue;
    String name;
    ViewState pullStateValue;
    if ((0x3F & dirtyFlags) != 0L)
    {
      // 0x39 covers items, vm, adapter and invalidation; for example setAdapter sets 0x10, so the
      // list is rebound with the current items and the new adapter while the title and status view
      // are left alone.
      if ((dirtyFlags & 0x39) != 0L)
      {
        LiveData items;
        if (vm != null) {
          items = vm.getItems();
        } else {
          items = null;
        }
        // Slot 0 must match the id that onFieldChange sends to onChangeVmItems; re-registering on
        // each pass makes the observer follow a replaced vm.
        updateLiveDataRegistration(0, items);
        if (items != null) {
          itemsValue = (List)items.getValue();
        } else {
          itemsValue = null;
        }
      }
      else
      {
        itemsValue = null;
      }
      // 0x2A is book data, vm or invalidation; a null vm, LiveData, chapter list or catalog at any
      // step gives a null title instead of an exception.
      if ((dirtyFlags & 0x2A) != 0L)
      {
        LiveData bookData;
        if (vm != null) {
          bookData = vm.getBookData();
        } else {
          bookData = null;
        }
        updateLiveDataRegistration(1, bookData);
        ChapterList chapterList;
        if (bookData != null) {
          chapterList = (ChapterList)bookData.getValue();
        } else {
          chapterList = null;
        }
        Catalog catalog;
        if (chapterList != null) {
          catalog = chapterList.getCatalog();
        } else {
          catalog = null;
        }
        if (catalog != null) {
          name = catalog.getName();
        } else {
          name = null;
        }
      }
      else
      {
        name = null;
      }
      // 0x2C is pull state, vm or invalidation; a pull-state change alone (0x4) runs only this
      // branch and the status-view update below.
      if ((dirtyFlags & 0x2C) != 0L)
      {
        LiveData pullState;
        if (vm != null) {
          pullState = vm.getPullState();
        } else {
          pullState = null;
        }
        updateLiveDataRegistration(2, pullState);
        if (pullState != null) {
          pullStateValue = (ViewState)pullState.getValue();
        } else {
          pullStateValue = null;
        }
      }
      else
      {
        pullStateValue = null;
      }
    }
    else
    {
      pullStateValue = null;
      itemsValue = null;
      name = null;
    }
    // Each view update uses the same mask as its read above, so a view is written only when its
    // value was just recomputed.
    if ((dirtyFlags & 0x39) != 0L) {
      BindingExpansion.bindItems(mboundView3, adapter, itemsValue, null);
    }
    if ((dirtyFlags & 0x2C) != 0L) {
      BindingExpansion.bindViewState(stateView, pullStateValue, null, null);
    }
    if ((dirtyFlags & 0x2A) != 0L) {
      titleBar.setBarTitle(name);
    }
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      boolean bool;
      if (this.mDirtyFlags != 0L) {
        bool = true;
      } else {
        bool = false;
      }
      return bool;
    }
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // Sets only the invalidation bit, which every mask contains, so the next pass recomputes
      // everything.
      this.mDirtyFlags = 32L;
    }
    requestRebind();
  }
  
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    // Dispatches by registration slot: 0 items, 1 book data, 2 pull state; any other slot is
    // ignored.
    if (localFieldId != 0) {
      if (localFieldId != 1)
      {
        if (localFieldId != 2) {
          return false;
        }
        return onChangeVmPullState((MutableLiveData)object, fieldId);
      }
      return onChangeVmBookData((MutableLiveData)object, fieldId);
    }
    return onChangeVmItems((MutableLiveData)object, fieldId);
  }
  
  @Override
  public void setAdapter(@Nullable BaseMultiTypeAdapter adapter)
  {
    // The adapter is not observed, so this setter is the only path by which a new adapter reaches
    // the list.
    this.mAdapter = adapter;
    synchronized (this)
    {
      this.mDirtyFlags |= 0x10;
    }
    notifyPropertyChanged(BindingIds.adapter);
    super.requestRebind();
  }
  
  @Override
  public boolean setVariable(int variableId, @Nullable Object value)
  {
    // Returns false for any variable id other than vm and adapter, so the caller can tell the
    // value was not taken.
    if (BindingIds.vm == variableId) {
      setVm((CourseBookChapterVm)value);
    } else if (BindingIds.adapter == variableId) {
      setAdapter((BaseMultiTypeAdapter)value);
    } else {
      return false;
    }
    return true;
  }
  
  @Override
  public void setVm(@Nullable CourseBookChapterVm vm)
  {
    this.mVm = vm;
    synchronized (this)
    {
      // Bit 0x8 is in all three masks, so every LiveData is re-read from the new vm and
      // re-registered on the next pass.
      this.mDirtyFlags |= 0x8;
    }
    notifyPropertyChanged(BindingIds.vm);
    super.requestRebind();
  }
}
