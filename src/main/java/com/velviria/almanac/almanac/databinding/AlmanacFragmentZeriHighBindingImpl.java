/*
 * Binds a fragment layout's views to a ZeRiHighVm and four BaseMultiTypeAdapter variables, and
 * tracks what has changed in a 14-bit dirty mask. Each setter and each LiveData change callback
 * ORs one bit into mDirtyFlags and asks for a rebind. executeBindings then takes and clears the
 * mask, re-reads only the view-model values whose bits are set, re-registers their LiveData
 * observers, and pushes the results into the pager, three recycler lists and four text views.
 * Clicks on six views go through IndexClickListener into _internalCallbackOnClick, which uses the
 * listener's index to pick a dialog method on the current view model. One full invalidation (bit
 * 0x2000) must run before click listeners and fixed styling are applied.
 */
package com.velviria.almanac.almanac.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velviria.almanac.almanac.BR;
import com.velviria.almanac.almanac.R;
import com.velviria.almanac.almanac.zeri.vm.ZeRiHighVm;
import com.velviria.almanac.base.adapter.BaseMultiTypeAdapter;
import com.velviria.almanac.expansion.BindingExpansion;
import ui.listener.IndexClickListener;
import util.DisplayUtils;
import vip.VipManager;

/**
 * Concrete binding that implements IndexClickListener.ClickCallback, so every click listener it
 * creates reports back to this one object with its own index.
 */
public class AlmanacFragmentZeriHighBindingImpl extends AlmanacFragmentZeriHighBinding implements IndexClickListener.ClickCallback {

    /**
     * With no included layouts, mapBindings only has to resolve views in this layout.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to fixed slots 14–33 of the bindings array. Views with no entry here (slots
     * 0–13) are found through their binding tags instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tabLayout, 14);
        sViewsWithIds.put(R.id.tabIndicator, 15);
        sViewsWithIds.put(R.id.blockMarry, 16);
        sViewsWithIds.put(R.id.ivMale, 17);
        sViewsWithIds.put(R.id.tvMaleBirthday, 18);
        sViewsWithIds.put(R.id.tvMaleBaZi, 19);
        sViewsWithIds.put(R.id.ivFemale, 20);
        sViewsWithIds.put(R.id.tvFemaleBirthday, 21);
        sViewsWithIds.put(R.id.tvFemaleBaZi, 22);
        sViewsWithIds.put(R.id.tvRangeTitle, 23);
        sViewsWithIds.put(R.id.tvHolidayTitle, 24);
        sViewsWithIds.put(R.id.dividerZodiac, 25);
        sViewsWithIds.put(R.id.tvZodiacTitle, 26);
        sViewsWithIds.put(R.id.tvHourTitle, 27);
        sViewsWithIds.put(R.id.dividerBirthday, 28);
        sViewsWithIds.put(R.id.blockFilters, 29);
        sViewsWithIds.put(R.id.btnSearch, 30);
        sViewsWithIds.put(R.id.ivVipLock, 31);
        sViewsWithIds.put(R.id.tvOpenVip, 32);
        sViewsWithIds.put(R.id.resultParent, 33);
    }
    /**
     * Bits 0x1–0x80 mark the eight LiveData fields in local-field order: zodiacFilters,
     * luckHourFilters, recordsObserver, startCalendar, zeriTypesObserver, holidayObserver,
     * groupObserver, endCalendar. Bits 0x100–0x1000 mark holidayAdapter, vm, zeriAdapter,
     * groupAdapter and recordsAdapter, and 0x2000 means a full rebind. All reads and writes happen
     * under synchronized(this). The starting value -1 is replaced by 0x2000 when the constructor
     * calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    /**
     * Each listener carries a fixed index, from mCallback4 = 1 up to mCallback9 = 6, and
     * _internalCallbackOnClick switches on that index.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;

    /**
     * mapBindings walks the root view and fills a 34-slot array, placing each view by its
     * sViewsWithIds entry or by its tag.
     */
    public AlmanacFragmentZeriHighBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private AlmanacFragmentZeriHighBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of LiveData slots the base class observes. The order of the cast
        // bindings slots must match the parameter order of the superclass constructor.
        super(bindingComponent, root, 8
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.Group) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
            , (android.view.View) bindings[28]
            , (android.view.View) bindings[25]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[31]
            , (android.widget.FrameLayout) bindings[33]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (com.google.android.material.tabs.TabLayout) bindings[15]
            , (com.google.android.material.tabs.TabLayout) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.viewpager2.widget.ViewPager2) bindings[3]
            );
        // Views that were located by tag have their tag cleared once they are mapped.
        this.blockFemale.setTag(null);
        this.blockMale.setTag(null);
        this.blockVip.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[1];
        this.mboundView1.setTag(null);
        this.rvGroup.setTag(null);
        this.rvHolidayOptions.setTag(null);
        this.rvRecords.setTag(null);
        this.tvBirthdayTitle.setTag(null);
        this.tvDateEnd.setTag(null);
        this.tvDateStart.setTag(null);
        this.tvHour.setTag(null);
        this.tvZodiac.setTag(null);
        this.viewpager.setTag(null);
        // Ties the root view to this binding, so later binding lookups on that view return this
        // instance.
        setRootTag(root);
        // listeners
        mCallback6 = new IndexClickListener(this, 3);
        mCallback9 = new IndexClickListener(this, 6);
        mCallback5 = new IndexClickListener(this, 2);
        mCallback8 = new IndexClickListener(this, 5);
        mCallback4 = new IndexClickListener(this, 1);
        mCallback7 = new IndexClickListener(this, 4);
        // Runs last so that the six listeners already exist when the first binding pass attaches
        // them to views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Every mask tested in executeBindings contains 0x2000,
                // so this bit alone makes every section run.
                mDirtyFlags = 0x2000L;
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
        // Returns false for a variable id this layout does not declare, which lets the caller see
        // that the value was not applied.
        boolean variableSet = true;
        if (BR.holidayAdapter == variableId) {
            setHolidayAdapter((BaseMultiTypeAdapter) variable);
        }
        else if (BR.vm == variableId) {
            setVm((ZeRiHighVm) variable);
        }
        else if (BR.zeriAdapter == variableId) {
            setZeriAdapter((BaseMultiTypeAdapter) variable);
        }
        else if (BR.groupAdapter == variableId) {
            setGroupAdapter((BaseMultiTypeAdapter) variable);
        }
        else if (BR.recordsAdapter == variableId) {
            setRecordsAdapter((BaseMultiTypeAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHolidayAdapter(@Nullable BaseMultiTypeAdapter HolidayAdapter) {
        // Each setter follows the same order: store the value, set its bit, notify observers of
        // the property, then request a rebind. Here the bit is 0x100, which only mask 0x2320
        // contains, so only the holiday list is rebound.
        this.mHolidayAdapter = HolidayAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.holidayAdapter);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable ZeRiHighVm Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x200 appears in all eight LiveData masks. A new view model therefore causes all
            // eight LiveData to be read again, and their observers move to the new instances.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setZeriAdapter(@Nullable BaseMultiTypeAdapter ZeriAdapter) {
        this.mZeriAdapter = ZeriAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.zeriAdapter);
        super.requestRebind();
    }
    @Override
    public void setGroupAdapter(@Nullable BaseMultiTypeAdapter GroupAdapter) {
        this.mGroupAdapter = GroupAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.groupAdapter);
        super.requestRebind();
    }
    @Override
    public void setRecordsAdapter(@Nullable BaseMultiTypeAdapter RecordsAdapter) {
        this.mRecordsAdapter = RecordsAdapter;
        synchronized(this) {
            // Mask 0x3204 contains 0x1000, so setting a new records adapter also re-reads
            // vm.getRecordsObserver() before binding rvRecords.
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.recordsAdapter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the same index that executeBindings passes to
        // updateLiveDataRegistration. Returning true marks the binding for another pass.
        switch (localFieldId) {
            case 0 :
                return onChangeVmZodiacFilters((androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>>) object, fieldId);
            case 1 :
                return onChangeVmLuckHourFilters((androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>>) object, fieldId);
            case 2 :
                return onChangeVmRecordsObserver((androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Object>>) object, fieldId);
            case 3 :
                return onChangeVmStartCalendar((androidx.lifecycle.MutableLiveData<java.util.Calendar>) object, fieldId);
            case 4 :
                return onChangeVmZeriTypesObserver((androidx.lifecycle.MutableLiveData<java.util.List<java.util.List<com.velviria.almanac.modelnterface.module.almanac.data.ZeriType>>>) object, fieldId);
            case 5 :
                return onChangeVmHolidayObserver((androidx.lifecycle.MutableLiveData<java.util.List<com.velviria.almanac.almanac.zeri.vm.DayType>>) object, fieldId);
            case 6 :
                return onChangeVmGroupObserver((androidx.lifecycle.MutableLiveData<java.util.List<com.velviria.almanac.almanac.zeri.bean.ZeriTabInfo>>) object, fieldId);
            case 7 :
                return onChangeVmEndCalendar((androidx.lifecycle.MutableLiveData<java.util.Calendar>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmZodiacFilters(androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>> VmZodiacFilters, int fieldId) {
        // LiveData value changes arrive as BR._all. Any other field id is ignored and returns
        // false, so no rebind follows.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLuckHourFilters(androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>> VmLuckHourFilters, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmRecordsObserver(androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Object>> VmRecordsObserver, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmStartCalendar(androidx.lifecycle.MutableLiveData<java.util.Calendar> VmStartCalendar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmZeriTypesObserver(androidx.lifecycle.MutableLiveData<java.util.List<java.util.List<com.velviria.almanac.modelnterface.module.almanac.data.ZeriType>>> VmZeriTypesObserver, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmHolidayObserver(androidx.lifecycle.MutableLiveData<java.util.List<com.velviria.almanac.almanac.zeri.vm.DayType>> VmHolidayObserver, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmGroupObserver(androidx.lifecycle.MutableLiveData<java.util.List<com.velviria.almanac.almanac.zeri.bean.ZeriTabInfo>> VmGroupObserver, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmEndCalendar(androidx.lifecycle.MutableLiveData<java.util.Calendar> VmEndCalendar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and cleared under the lock. A change that arrives while this pass
        // runs sets fresh bits and is handled on the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velviria.almanac.base.adapter.BaseMultiTypeAdapter holidayAdapter = mHolidayAdapter;
        java.util.List<java.util.List<com.velviria.almanac.modelnterface.module.almanac.data.ZeriType>> vmZeriTypesObserverGetValue = null;
        androidx.lifecycle.MutableLiveData<java.util.List<java.util.List<com.velviria.almanac.modelnterface.module.almanac.data.ZeriType>>> vmZeriTypesObserver = null;
        java.util.List<java.lang.String> vmLuckHourFiltersGetValue = null;
        androidx.lifecycle.MutableLiveData<java.util.Calendar> vmStartCalendar = null;
        java.util.Calendar vmEndCalendarGetValue = null;
        java.util.List<com.velviria.almanac.almanac.zeri.vm.DayType> vmHolidayObserverGetValue = null;
        com.velviria.almanac.almanac.zeri.vm.ZeRiHighVm vm = mVm;
        com.velviria.almanac.base.adapter.BaseMultiTypeAdapter zeriAdapter = mZeriAdapter;
        com.velviria.almanac.base.adapter.BaseMultiTypeAdapter groupAdapter = mGroupAdapter;
        java.lang.String vmLuckHourFiltersJoin = null;
        java.util.List<java.lang.String> vmZodiacFiltersGetValue = null;
        java.lang.String vmEndCalendarGetValueFormatYyyyMmDd = null;
        androidx.lifecycle.MutableLiveData<java.util.Calendar> vmEndCalendar = null;
        java.util.Calendar vmStartCalendarGetValue = null;
        androidx.lifecycle.MutableLiveData<java.util.List<com.velviria.almanac.almanac.zeri.vm.DayType>> vmHolidayObserver = null;
        java.lang.String vmStartCalendarGetValueFormatYyyyMmDd = null;
        androidx.lifecycle.MutableLiveData<java.util.List<com.velviria.almanac.almanac.zeri.bean.ZeriTabInfo>> vmGroupObserver = null;
        com.velviria.almanac.base.adapter.BaseMultiTypeAdapter recordsAdapter = mRecordsAdapter;
        java.util.List<java.lang.Object> vmRecordsObserverGetValue = null;
        androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>> vmLuckHourFilters = null;
        androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Object>> vmRecordsObserver = null;
        java.util.List<com.velviria.almanac.almanac.zeri.bean.ZeriTabInfo> vmGroupObserverGetValue = null;
        java.lang.String vmZodiacFiltersJoin = null;
        androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>> vmZodiacFilters = null;

        // 0x3fff covers all 14 bits. If none is set, no view-model value is read.
        if ((dirtyFlags & 0x3fffL) != 0) {


            // 0x2201 is full rebind, vm or zodiacFilters. For example, a zodiacFilters change sets
            // 0x1, and 0x1 & 0x2201 is nonzero, so this section reads the list and joins it with
            // "、".
            if ((dirtyFlags & 0x2201L) != 0) {

                    if (vm != null) {
                        // read Vm.zodiacFilters
                        vmZodiacFilters = vm.getZodiacFilters();
                    }
                    // If vm or its getter yields null, null is registered in slot 0, which drops
                    // the earlier observation. The joined text is still computed from a null list.
                    updateLiveDataRegistration(0, vmZodiacFilters);


                    if (vmZodiacFilters != null) {
                        // read Vm.zodiacFilters.getValue()
                        vmZodiacFiltersGetValue = vmZodiacFilters.getValue();
                    }


                    // read Vm.zodiacFilters.getValue() joined with "、"
                    vmZodiacFiltersJoin = com.velviria.almanac.expansion.ListJoiner.join(vmZodiacFiltersGetValue, ("、"));
            }
            // Same steps as the zodiac section, using slot 1 and bit 0x2.
            if ((dirtyFlags & 0x2202L) != 0) {

                    if (vm != null) {
                        // read Vm.luckHourFilters
                        vmLuckHourFilters = vm.getLuckHourFilters();
                    }
                    updateLiveDataRegistration(1, vmLuckHourFilters);


                    if (vmLuckHourFilters != null) {
                        // read Vm.luckHourFilters.getValue()
                        vmLuckHourFiltersGetValue = vmLuckHourFilters.getValue();
                    }


                    // read Vm.luckHourFilters.getValue() joined with "、"
                    vmLuckHourFiltersJoin = com.velviria.almanac.expansion.ListJoiner.join(vmLuckHourFiltersGetValue, ("、"));
            }
            // Besides vm and full rebind, this mask includes the records adapter bit 0x1000.
            if ((dirtyFlags & 0x3204L) != 0) {

                    if (vm != null) {
                        // read Vm.recordsObserver
                        vmRecordsObserver = vm.getRecordsObserver();
                    }
                    updateLiveDataRegistration(2, vmRecordsObserver);


                    if (vmRecordsObserver != null) {
                        // read Vm.recordsObserver.getValue()
                        vmRecordsObserverGetValue = vmRecordsObserver.getValue();
                    }
            }
            // The start date is read from slot 3 and formatted as yyyy-MM-dd for tvDateStart.
            if ((dirtyFlags & 0x2208L) != 0) {

                    if (vm != null) {
                        // read Vm.startCalendar
                        vmStartCalendar = vm.getStartCalendar();
                    }
                    updateLiveDataRegistration(3, vmStartCalendar);


                    if (vmStartCalendar != null) {
                        // read Vm.startCalendar.getValue()
                        vmStartCalendarGetValue = vmStartCalendar.getValue();
                    }


                    // read (Vm.startCalendar.getValue()).formatYyyyMmDd()
                    vmStartCalendarGetValueFormatYyyyMmDd = com.velviria.almanac.expansion.DateExtKt.formatDate(vmStartCalendarGetValue, ("yyyy-MM-dd"));
            }
            // 0x2610 includes the zeriAdapter bit 0x400, because the pager needs both the adapter
            // and the nested ZeriType lists.
            if ((dirtyFlags & 0x2610L) != 0) {

                    if (vm != null) {
                        // read Vm.zeriTypesObserver
                        vmZeriTypesObserver = vm.getZeriTypesObserver();
                    }
                    updateLiveDataRegistration(4, vmZeriTypesObserver);


                    if (vmZeriTypesObserver != null) {
                        // read Vm.zeriTypesObserver.getValue()
                        vmZeriTypesObserverGetValue = vmZeriTypesObserver.getValue();
                    }
            }
        // 0x2320 includes the holidayAdapter bit 0x100. Although it is indented differently, this
        // block is still inside the 0x3fff check.
        if ((dirtyFlags & 0x2320L) != 0) {

                if (vm != null) {
                    // read Vm.holidayObserver
                    vmHolidayObserver = vm.getHolidayObserver();
                }
                updateLiveDataRegistration(5, vmHolidayObserver);


                if (vmHolidayObserver != null) {
                    // read Vm.holidayObserver.getValue()
                    vmHolidayObserverGetValue = vmHolidayObserver.getValue();
                }
        }
            // 0x2a40 includes the groupAdapter bit 0x800. For example, setGroupAdapter sets 0x800,
            // so only this read and the rvGroup binding run, while the other masks evaluate to
            // zero.
            if ((dirtyFlags & 0x2a40L) != 0) {

                    if (vm != null) {
                        // read Vm.groupObserver
                        vmGroupObserver = vm.getGroupObserver();
                    }
                    updateLiveDataRegistration(6, vmGroupObserver);


                    if (vmGroupObserver != null) {
                        // read Vm.groupObserver.getValue()
                        vmGroupObserverGetValue = vmGroupObserver.getValue();
                    }
            }
            // Mirrors the start-date section for slot 7 and tvDateEnd, using the same pattern.
            if ((dirtyFlags & 0x2280L) != 0) {

                    if (vm != null) {
                        // read Vm.endCalendar
                        vmEndCalendar = vm.getEndCalendar();
                    }
                    updateLiveDataRegistration(7, vmEndCalendar);


                    if (vmEndCalendar != null) {
                        // read Vm.endCalendar.getValue()
                        vmEndCalendarGetValue = vmEndCalendar.getValue();
                    }


                    // read (Vm.endCalendar.getValue()).formatYyyyMmDd()
                    vmEndCalendarGetValueFormatYyyyMmDd = com.velviria.almanac.expansion.DateExtKt.formatDate(vmEndCalendarGetValue, ("yyyy-MM-dd"));
            }
        }
        // Uses the same mask as the zeriTypes read, so the pager never gets a list from an older
        // pass. Both arguments are null when vm is null.
        if ((dirtyFlags & 0x2610L) != 0) {
            BindingExpansion.bindPagerData(this.viewpager, zeriAdapter, vmZeriTypesObserverGetValue, java.lang.Boolean.TRUE);
        }
        // 0x2000 is set only by invalidateAll. Listeners, corner radius, decoration, item
        // animators, the birthday title and blockVip visibility are applied only on a full
        // invalidation, and VipManager.isVip() is not read again otherwise.
        if ((dirtyFlags & 0x2000L) != 0) {
            this.blockFemale.setOnClickListener(mCallback5);
            this.blockMale.setOnClickListener(mCallback4);
            // the VIP block is only shown to users who are not VIP
            BindingExpansion.bindVisible(this.blockVip, !VipManager.isVip());
            BindingExpansion.bindRadius(this.mboundView1, 10.0f);
            // Only rvGroup gets an item decoration, with radius 12 and border values 12, 0, 12, 0.
            // The next two lines give rvGroup and rvHolidayOptions a null item animator.
            BindingExpansion.bindItemDecoration(this.rvGroup, DisplayUtils.DefaultFactory.radius(12.0f).setBorder(12.0f,0.0f,12.0f,0.0f));
            BindingExpansion.bindItemAnimator(this.rvGroup, null);
            BindingExpansion.bindItemAnimator(this.rvHolidayOptions, null);
            // The title and subtitle strings come from resources. getDimension returns the sp12
            // size already converted to pixels.
            BindingExpansion.bindTitleWithSubtitle(this.tvBirthdayTitle, tvBirthdayTitle.getResources().getString(R.string.almanac_zeri_high_birthday), tvBirthdayTitle.getResources().getString(R.string.almanac_zeri_high_birthday_sub), tvBirthdayTitle.getResources().getDimension(R.dimen.sp12));
            this.tvDateEnd.setOnClickListener(mCallback7);
            this.tvDateStart.setOnClickListener(mCallback6);
            this.tvHour.setOnClickListener(mCallback9);
            this.tvZodiac.setOnClickListener(mCallback8);
        }
        if ((dirtyFlags & 0x2280L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDateEnd, vmEndCalendarGetValueFormatYyyyMmDd);
        }
        if ((dirtyFlags & 0x2208L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDateStart, vmStartCalendarGetValueFormatYyyyMmDd);
        }
        if ((dirtyFlags & 0x2202L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHour, vmLuckHourFiltersJoin);
        }
        // Group data passes TRUE as the last argument, while the holiday and records lists pass
        // null.
        if ((dirtyFlags & 0x2a40L) != 0) {
            BindingExpansion.bindRecyclerData(this.rvGroup, groupAdapter, vmGroupObserverGetValue, java.lang.Boolean.TRUE);
        }
        if ((dirtyFlags & 0x2320L) != 0) {
            BindingExpansion.bindRecyclerData(this.rvHolidayOptions, holidayAdapter, vmHolidayObserverGetValue, null);
        }
        if ((dirtyFlags & 0x3204L) != 0) {
            BindingExpansion.bindRecyclerData(this.rvRecords, recordsAdapter, vmRecordsObserverGetValue, null);
        }
        if ((dirtyFlags & 0x2201L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvZodiac, vmZodiacFiltersJoin);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // Vm
        com.velviria.almanac.almanac.zeri.vm.ZeRiHighVm vm = mVm;
        // Vm != null
        boolean vmNotNull = false;



        // Indexes 1–6 map, in order, to blockMale, blockFemale, tvDateStart, tvDateEnd, tvZodiac
        // and tvHour. The boolean selects the first or second variant of the same dialog.
        switch(sourceId) {
            case 1: {
                // Vm != null
                vmNotNull = (vm) != (null);
                // When no view model is bound, the click is ignored. The same guard applies in
                // every case below.
                if (vmNotNull) {


                    // Vm.showMarryBirthdayDialog(callbackArg_0, true)
                    vm.showMarryBirthdayDialog(callbackArg_0, true);
                }
                break;
            }
            // blockFemale uses the same birthday dialog as blockMale, with false instead of true.
            case 2: {
                // Vm != null
                vmNotNull = (vm) != (null);
                if (vmNotNull) {


                    // Vm.showMarryBirthdayDialog(callbackArg_0, false)
                    vm.showMarryBirthdayDialog(callbackArg_0, false);
                }
                break;
            }
            // tvDateStart opens the calendar picker with true, and tvDateEnd (case 4) opens it
            // with false.
            case 3: {
                // Vm != null
                vmNotNull = (vm) != (null);
                if (vmNotNull) {


                    // Vm.showCalendarPickerDialog(callbackArg_0, true)
                    vm.showCalendarPickerDialog(callbackArg_0, true);
                }
                break;
            }
            case 4: {
                // Vm != null
                vmNotNull = (vm) != (null);
                if (vmNotNull) {


                    // Vm.showCalendarPickerDialog(callbackArg_0, false)
                    vm.showCalendarPickerDialog(callbackArg_0, false);
                }
                break;
            }
            // tvZodiac and tvHour each open a dialog that takes only the clicked view.
            case 5: {
                // Vm != null
                vmNotNull = (vm) != (null);
                if (vmNotNull) {


                    // Vm.showZodiacDialog(callbackArg_0)
                    vm.showZodiacDialog(callbackArg_0);
                }
                break;
            }
            case 6: {
                // Vm != null
                vmNotNull = (vm) != (null);
                if (vmNotNull) {


                    // Vm.showLuckHourDialog(callbackArg_0)
                    vm.showLuckHourDialog(callbackArg_0);
                }
                break;
            }
        }
    }
}
