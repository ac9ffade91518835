/*
 * Declares the view fields and bindable variables for the almanac_fragment_zeri_high layout, and
 * leaves the variable setters abstract for an implementing subclass. Callers obtain an instance
 * through the static inflate or bind methods, which all route into ViewDataBinding with that
 * layout id and either the default or a given component. The constructor stores each view
 * reference it receives from the mapped layout. Getters only return the protected @Bindable
 * fields, so each reads null until something assigns it.
 */
package com.velviria.almanac.almanac.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.velviria.almanac.almanac.R;
import com.velviria.almanac.almanac.zeri.vm.ZeRiHighVm;
import com.velviria.almanac.base.adapter.BaseMultiTypeAdapter;

public abstract class AlmanacFragmentZeriHighBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout blockFemale;

  /**
   * A ConstraintLayout Group, so visibility set on it applies to the views it references rather
   * than to a container of its own.
   */
  @NonNull
  public final Group blockFilters;

  @NonNull
  public final ConstraintLayout blockMale;

  @NonNull
  public final LinearLayoutCompat blockMarry;

  @NonNull
  public final ConstraintLayout blockVip;

  @NonNull
  public final AppCompatTextView btnSearch;

  @NonNull
  public final View dividerBirthday;

  @NonNull
  public final View dividerZodiac;

  @NonNull
  public final AppCompatImageView ivFemale;

  @NonNull
  public final AppCompatImageView ivMale;

  @NonNull
  public final AppCompatImageView ivVipLock;

  @NonNull
  public final FrameLayout resultParent;

  @NonNull
  public final RecyclerView rvGroup;

  @NonNull
  public final RecyclerView rvHolidayOptions;

  @NonNull
  public final RecyclerView rvRecords;

  @NonNull
  public final TabLayout tabIndicator;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final AppCompatTextView tvBirthdayTitle;

  @NonNull
  public final AppCompatTextView tvDateEnd;

  @NonNull
  public final AppCompatTextView tvDateStart;

  @NonNull
  public final AppCompatTextView tvFemaleBaZi;

  @NonNull
  public final AppCompatTextView tvFemaleBirthday;

  @NonNull
  public final AppCompatTextView tvHolidayTitle;

  @NonNull
  public final AppCompatTextView tvHour;

  @NonNull
  public final AppCompatTextView tvHourTitle;

  @NonNull
  public final AppCompatTextView tvMaleBaZi;

  @NonNull
  public final AppCompatTextView tvMaleBirthday;

  @NonNull
  public final AppCompatTextView tvOpenVip;

  @NonNull
  public final AppCompatTextView tvRangeTitle;

  @NonNull
  public final AppCompatTextView tvZodiac;

  @NonNull
  public final AppCompatTextView tvZodiacTitle;

  @NonNull
  public final ViewPager2 viewpager;

  @Bindable
  protected BaseMultiTypeAdapter mGroupAdapter;

  @Bindable
  protected BaseMultiTypeAdapter mHolidayAdapter;

  @Bindable
  protected BaseMultiTypeAdapter mRecordsAdapter;

  @Bindable
  protected ZeRiHighVm mVm;

  @Bindable
  protected BaseMultiTypeAdapter mZeriAdapter;

  /**
   * The view arguments are positional, and many neighbours share a type such as AppCompatTextView
   * or RecyclerView. Passing two of them in swapped order would still compile but would wire the
   * wrong views to the fields.
   */
  protected AlmanacFragmentZeriHighBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout blockFemale, Group blockFilters, ConstraintLayout blockMale,
      LinearLayoutCompat blockMarry, ConstraintLayout blockVip, AppCompatTextView btnSearch,
      View dividerBirthday, View dividerZodiac, AppCompatImageView ivFemale,
      AppCompatImageView ivMale, AppCompatImageView ivVipLock, FrameLayout resultParent,
      RecyclerView rvGroup, RecyclerView rvHolidayOptions, RecyclerView rvRecords,
      TabLayout tabIndicator, TabLayout tabLayout, AppCompatTextView tvBirthdayTitle,
      AppCompatTextView tvDateEnd, AppCompatTextView tvDateStart, AppCompatTextView tvFemaleBaZi,
      AppCompatTextView tvFemaleBirthday, AppCompatTextView tvHolidayTitle, AppCompatTextView tvHour,
      AppCompatTextView tvHourTitle, AppCompatTextView tvMaleBaZi, AppCompatTextView tvMaleBirthday,
      AppCompatTextView tvOpenVip, AppCompatTextView tvRangeTitle, AppCompatTextView tvZodiac,
      AppCompatTextView tvZodiacTitle, ViewPager2 viewpager) {
    // _localFieldCount goes to ViewDataBinding as the number of observable slots that a subclass
    // may register.
    super(_bindingComponent, _root, _localFieldCount);
    this.blockFemale = blockFemale;
    this.blockFilters = blockFilters;
    this.blockMale = blockMale;
    this.blockMarry = blockMarry;
    this.blockVip = blockVip;
    this.btnSearch = btnSearch;
    this.dividerBirthday = dividerBirthday;
    this.dividerZodiac = dividerZodiac;
    this.ivFemale = ivFemale;
    this.ivMale = ivMale;
    this.ivVipLock = ivVipLock;
    this.resultParent = resultParent;
    this.rvGroup = rvGroup;
    this.rvHolidayOptions = rvHolidayOptions;
    this.rvRecords = rvRecords;
    this.tabIndicator = tabIndicator;
    this.tabLayout = tabLayout;
    this.tvBirthdayTitle = tvBirthdayTitle;
    this.tvDateEnd = tvDateEnd;
    this.tvDateStart = tvDateStart;
    this.tvFemaleBaZi = tvFemaleBaZi;
    this.tvFemaleBirthday = tvFemaleBirthday;
    this.tvHolidayTitle = tvHolidayTitle;
    this.tvHour = tvHour;
    this.tvHourTitle = tvHourTitle;
    this.tvMaleBaZi = tvMaleBaZi;
    this.tvMaleBirthday = tvMaleBirthday;
    this.tvOpenVip = tvOpenVip;
    this.tvRangeTitle = tvRangeTitle;
    this.tvZodiac = tvZodiac;
    this.tvZodiacTitle = tvZodiacTitle;
    this.viewpager = viewpager;
  }

  /**
   * Abstract, so the implementing subclass decides how a new adapter is stored and applied. The
   * getter below only reads the protected field.
   */
  public abstract void setGroupAdapter(@Nullable BaseMultiTypeAdapter groupAdapter);

  @Nullable
  public BaseMultiTypeAdapter getGroupAdapter() {
    return mGroupAdapter;
  }

  public abstract void setHolidayAdapter(@Nullable BaseMultiTypeAdapter holidayAdapter);

  @Nullable
  public BaseMultiTypeAdapter getHolidayAdapter() {
    return mHolidayAdapter;
  }

  public abstract void setRecordsAdapter(@Nullable BaseMultiTypeAdapter recordsAdapter);

  @Nullable
  public BaseMultiTypeAdapter getRecordsAdapter() {
    return mRecordsAdapter;
  }

  /**
   * The view model setter follows the same pattern: the subclass implements it, and getVm returns
   * whatever was last stored in mVm.
   */
  public abstract void setVm(@Nullable ZeRiHighVm vm);

  @Nullable
  public ZeRiHighVm getVm() {
    return mVm;
  }

  public abstract void setZeriAdapter(@Nullable BaseMultiTypeAdapter zeriAdapter);

  @Nullable
  public BaseMultiTypeAdapter getZeriAdapter() {
    return mZeriAdapter;
  }

  @NonNull
  public static AlmanacFragmentZeriHighBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component from DataBindingUtil, then delegates to the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AlmanacFragmentZeriHighBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller is responsible for attaching
    // the returned root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlmanacFragmentZeriHighBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths end in ViewDataBinding.inflateInternal with the
    // almanac_fragment_zeri_high layout id. This overload takes the component as a plain Object
    // and is marked deprecated.
    return ViewDataBinding.<AlmanacFragmentZeriHighBinding>inflateInternal(inflater, R.layout.almanac_fragment_zeri_high, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AlmanacFragmentZeriHighBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above, with root fixed to null and attachToRoot fixed to false.
    return ViewDataBinding.<AlmanacFragmentZeriHighBinding>inflateInternal(inflater, R.layout.almanac_fragment_zeri_high, null, false, component);
  }

  public static AlmanacFragmentZeriHighBinding bind(@NonNull View view) {
    // Wraps an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AlmanacFragmentZeriHighBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding.bind with the same layout id and casts the result to this type.
    return (AlmanacFragmentZeriHighBinding)bind(component, view, R.layout.almanac_fragment_zeri_high);
  }
}
