/*
 * Binds the book-list screen to a CourseBooksVm. The vm's banner LiveData decides whether the
 * banner image shows and which picture it loads, its category data decides whether the tab strip
 * is visible, and its pull state drives the status view. A click on the banner is forwarded to the
 * vm. Setters and LiveData callbacks only set dirty bits, and executeBindings consumes them: 0x1
 * banner, 0x2 categories, 0x4 pull state, 0x8 vm and 0x10 full invalidation. Registration slots 0
 * to 2 map to the same three LiveData in onFieldChange.
 */
package com.velviria.almanac.feature.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.galravan.widget.multiple.MultipleStatusView;
import com.velviria.almanac.expansion.BindingExpansion;
import com.velviria.almanac.feature.R;
import com.velviria.almanac.feature.course.bean.BookCategory;
import com.velviria.almanac.feature.course.bean.BookCategoryData;
import com.velviria.almanac.feature.course.vm.CourseBooksVm;
import com.velviria.almanac.widget.AppThemeTitleBar;

import almanac.binding.BindingIds;
import almanac.callback.ClickDispatcher;

import java.util.List;

import oms.mmc.repository.dto.model.AdContentModel;

import almanac.state.ViewState;

public class CourseActivityBookListBindingImpl
  extends CourseActivityBookListBinding
  implements ClickDispatcher.ClickCallback
{
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  /**
   * Every bit is set before construction; the constructor's invalidateAll narrows this to 0x10.
   */
  private long mDirtyFlags = -1L;
  @NonNull
  private final LinearLayoutCompat mboundView0;
  @NonNull
  private final AppCompatImageView mboundView3;
  @Nullable
  private final View.OnClickListener mCallback3;
  
  static
  {
    // The title bar and view pager are located by view id, at indexes 4 and 5 of the mapped array,
    // and so their tags are not cleared below.
    sViewsWithIds.put(R.id.titleBar, 4);
    sViewsWithIds.put(R.id.viewPager, 5);
  }
  
  public CourseActivityBookListBindingImpl(@Nullable DataBindingComponent component, @NonNull View view)
  {
    // Six slots: indexes 0 to 3, plus 4 and 5 for the two views looked up by id.
    this(component, view, mapBindings(component, view, 6, sIncludes, sViewsWithIds));
  }
  
  private CourseActivityBookListBindingImpl(DataBindingComponent component, View view, Object[] boundViews)
  {
    super(component, view, 3, (MultipleStatusView)boundViews[2], (TabLayout)boundViews[1], (AppThemeTitleBar)boundViews[4], (ViewPager2)boundViews[5]);
    this.mboundView0 = ((LinearLayoutCompat)boundViews[0]);
    this.mboundView0.setTag(null);
    this.mboundView3 = ((AppCompatImageView)boundViews[3]);
    this.mboundView3.setTag(null);
    this.stateView.setTag(null);
    this.tabLayout.setTag(null);
    setRootTag(view);
    // Created once and reused; source id 1 is passed back on click, but the callback ignores it.
    this.mCallback3 = new ClickDispatcher(this, 1);
    invalidateAll();
  }
  
  private boolean onChangeVmBookCategoryData(MutableLiveData<BookCategoryData> bookCategoryData, int fieldId)
  {
    if (fieldId != BindingIds.all) {
      return false;
    }
    synchronized (this)
    {
      this.mDirtyFlags |= 0x2;
      return true;
    }
  }
  
  private boolean onChangeVmMoreBanner(MutableLiveData<AdContentModel> moreBanner, int fieldId)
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
  public final void _internalCallbackOnClick(int sourceId, View view)
  {
    // mVm is read at click time, so a vm set after the listener was attached still receives the
    // click; with no vm the click does nothing.
    CourseBooksVm vm = this.mVm;
    boolean hasVm = vm != null;
    if (hasVm) {
      vm.moreBannerClick();
    }
  }
  
  @Override
  protected void executeBindings()
  {
    long dirtyFlags;
    synchronized (this)
    {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    CourseBooksVm vm = this.mVm;
    String bannerImg;
    ViewState pullStateValue;
    boolean bannerVisible;
    boolean hasCategories;
    if ((0x1F & dirtyFlags) != 0L)
    {
      // 0x19 is banner, vm or invalidation.
      if ((dirtyFlags & 0x19) != 0L)
      {
        LiveData moreBanner;
        if (vm != null) {
          moreBanner = vm.getMoreBanner();
        } else {
          moreBanner = null;
        }
        updateLiveDataRegistration(0, moreBanner);
        AdContentModel banner;
        if (moreBanner != null) {
          banner = (AdContentModel)moreBanner.getValue();
        } else {
          banner = null;
        }
        // Visibility depends only on whether a banner exists, so a banner whose image URL is null
        // is still shown.
        bannerImg = banner != null ? banner.getImg() : null;
        bannerVisible = banner != null;
      }
      else
      {
        bannerVisible = false;
        bannerImg = null;
      }
      if ((dirtyFlags & 0x1A) != 0L)
      {
        LiveData bookCategoryData;
        if (vm != null) {
          bookCategoryData = vm.getBookCategoryData();
        } else {
          bookCategoryData = null;
        }
        updateLiveDataRegistration(1, bookCategoryData);
        BookCategoryData categoryData;
        if (bookCategoryData != null) {
          categoryData = (BookCategoryData)bookCategoryData.getValue();
        } else {
          categoryData = null;
        }
        List<BookCategory> result;
        if (categoryData != null) {
          result = categoryData.getResult();
        } else {
          result = null;
        }
        // A null list counts as size 0, so 3 categories give true and an empty or missing list
        // gives false, which hides the tab strip.
        if ((result != null ? result.size() : 0) > 0) {
          hasCategories = true;
        } else {
          hasCategories = false;
        }
      }
      else
      {
        hasCategories = false;
      }
      if ((dirtyFlags & 0x1C) != 0L)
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
      hasCategories = false;
      bannerImg = null;
      bannerVisible = false;
    }
    if ((0x19 & dirtyFlags) != 0L)
    {
      BindingExpansion.bindVisible(mboundView3, bannerVisible);
      BindingExpansion.autoFitHideEmptyImageUrl(mboundView3, bannerImg, null);
    }
    // Only the invalidation bit attaches the listener, and that bit is set on the first pass; a vm
    // change does not need it because the callback reads mVm itself.
    if ((0x10 & dirtyFlags) != 0L) {
      mboundView3.setOnClickListener(mCallback3);
    }
    if ((dirtyFlags & 0x1C) != 0L) {
      BindingExpansion.bindViewState(stateView, pullStateValue, null, null);
    }
    if ((dirtyFlags & 0x1A) != 0L) {
      BindingExpansion.bindVisible(tabLayout, hasCategories);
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
      // 0x10 is in every mask, so the next pass recomputes all values and attaches the click
      // listener again.
      this.mDirtyFlags = 16L;
    }
    requestRebind();
  }
  
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    if (localFieldId != 0) {
      if (localFieldId != 1)
      {
        if (localFieldId != 2) {
          return false;
        }
        return onChangeVmPullState((MutableLiveData)object, fieldId);
      }
      return onChangeVmBookCategoryData((MutableLiveData)object, fieldId);
    }
    return onChangeVmMoreBanner((MutableLiveData)object, fieldId);
  }
  
  @Override
  public boolean setVariable(int variableId, @Nullable Object value)
  {
    // This layout has only the vm variable; every other id is rejected.
    if (BindingIds.vm != variableId) {
      return false;
    }
    setVm((CourseBooksVm)value);
    return true;
  }
  
  @Override
  public void setVm(@Nullable CourseBooksVm vm)
  {
    this.mVm = vm;
    synchronized (this)
    {
      // Bit 0x8 is in the 0x19, 0x1A and 0x1C masks, so all three LiveData are re-read and
      // re-registered against the new vm, but the listener is not attached again.
      this.mDirtyFlags |= 0x8;
    }
    notifyPropertyChanged(BindingIds.vm);
    super.requestRebind();
  }
}
