/*
 * Binds the calendar settings screen by pushing a CalendarSettingVm's calendar and festival switch
 * lists, each with its own MultiTypeAdapter, into two RecyclerViews through BindingExpansion.
 * Setters and LiveData change callbacks only set bits in mDirtyFlags and ask for a rebind.
 * executeBindings later takes and clears those bits and redoes just the reads and calls whose
 * masks they hit. The constructor captures the views from the inflated layout, then calls
 * invalidateAll so the first pass runs everything, including the layout manager setup done only on
 * full invalidation.
 */
package com.velviria.almanac.settings.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velviria.almanac.almanac.BR;
import com.velviria.almanac.settings.R;

public class SettingFragmentCalendarBindingImpl extends SettingFragmentCalendarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view ID to its slot in the bindings array. Slots 0 to 2 hold the root and the
        // two RecyclerViews, which are not listed here, so ID-based views take slots 3 to 10 and
        // mapBindings is asked for 11 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnGanZhi, 3);
        sViewsWithIds.put(R.id.btnJianChu, 4);
        sViewsWithIds.put(R.id.btnHuangDao, 5);
        sViewsWithIds.put(R.id.btnNianBa, 6);
        sViewsWithIds.put(R.id.btnWeekStart, 7);
        sViewsWithIds.put(R.id.tvWeekStart, 8);
        sViewsWithIds.put(R.id.btnDefault, 9);
        sViewsWithIds.put(R.id.tvHuangLiSettingTitle, 10);
    }

    // views
    @NonNull
    private final NestedScrollView mboundView0;
    /**
     * mboundView1 receives the calendar switch list and mboundView2 the festival list; after the
     * constructor they are only handed to BindingExpansion.
     */
    @NonNull
    private final RecyclerView mboundView1;
    @NonNull
    private final RecyclerView mboundView2;

    /**
     * mapBindings walks the root view and fills an 11-element array using sViewsWithIds, which the
     * private constructor then unpacks by index.
     */
    public SettingFragmentCalendarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private SettingFragmentCalendarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of LiveData slots, 0 for the calendar list and 1 for the festival
        // list, used by updateLiveDataRegistration and onFieldChange. The casts are positional and
        // must match the superclass constructor's parameters, with indices from sViewsWithIds, so
        // bindings[9] is btnDefault and bindings[7] is btnWeekStart.
        super(bindingComponent, root, 2
                , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
        );
        // All bits set here are replaced by invalidateAll at the end of the constructor.
        this.mDirtyFlags = -1L;

        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.mboundView2.setTag(null);

        setRootTag(root);
        // Must come after the view fields are assigned, because the pass it schedules reads
        // mboundView1 and mboundView2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x20 alone hits every mask in executeBindings (0x3f, 0x39,
            // 0x2e, 0x20), so a full pass follows and any earlier bits add nothing.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Unknown ids return false so the caller can tell the variable is not part of this layout;
        // a value of the wrong type fails the cast with ClassCastException.
        boolean variableSet = true;
        if (BR.festivalAdapter == variableId) {
            setFestivalAdapter((com.drakeet.multitype.MultiTypeAdapter) variable);
        } else if (BR.vm == variableId) {
            setVm((com.velviria.almanac.settings.vm.CalendarSettingVm) variable);
        } else if (BR.calendarAdapter == variableId) {
            setCalendarAdapter((com.drakeet.multitype.MultiTypeAdapter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFestivalAdapter(@Nullable com.drakeet.multitype.MultiTypeAdapter FestivalAdapter) {
        this.mFestivalAdapter = FestivalAdapter;
        synchronized (this) {
            // 0x4 is in the festival mask 0x2e but not the calendar mask 0x39, so a new
            // festivalAdapter rebinds only mboundView2.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.festivalAdapter);
        super.requestRebind();
    }

    @Override
    public void setVm(@Nullable com.velviria.almanac.settings.vm.CalendarSettingVm Vm) {
        this.mVm = Vm;
        synchronized (this) {
            // 0x8 is in both 0x39 and 0x2e, so a new vm makes both lists be re-read and both
            // LiveData registrations move to the new vm's LiveData.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public void setCalendarAdapter(@Nullable com.drakeet.multitype.MultiTypeAdapter CalendarAdapter) {
        this.mCalendarAdapter = CalendarAdapter;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.calendarAdapter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration; any other slot
        // returns false and causes no rebind.
        switch (localFieldId) {
            case 0:
                return onChangeVmCalendarSettingListData((androidx.lifecycle.MutableLiveData<java.util.List<com.velviria.almanac.settings.adapter.SettingSwitchBinder.SwitchItem>>) object, fieldId);
            case 1:
                return onChangeVmFestivalSettingListData((androidx.lifecycle.MutableLiveData<java.util.List<com.velviria.almanac.settings.adapter.SettingSwitchBinder.SwitchItem>>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVmCalendarSettingListData(androidx.lifecycle.MutableLiveData<java.util.List<com.velviria.almanac.settings.adapter.SettingSwitchBinder.SwitchItem>> VmCalendarSettingListData, int fieldId) {
        // Only a change reported with fieldId BR.listData sets bit 0x1; returning true tells the
        // caller a rebind is needed.
        if (fieldId == BR.listData) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmFestivalSettingListData(androidx.lifecycle.MutableLiveData<java.util.List<com.velviria.almanac.settings.adapter.SettingSwitchBinder.SwitchItem>> VmFestivalSettingListData, int fieldId) {
        if (fieldId == BR.listData) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock means setter calls or LiveData changes that
        // arrive during this pass set fresh bits and are handled by a later pass instead of being
        // lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read once into locals so this pass uses one set of values even if a setter
        // runs meanwhile.
        com.drakeet.multitype.MultiTypeAdapter festivalAdapter = mFestivalAdapter;
        java.util.List<com.velviria.almanac.settings.adapter.SettingSwitchBinder.SwitchItem> vmCalendarSettingListDataGet = null;
        com.velviria.almanac.settings.vm.CalendarSettingVm vm = mVm;
        com.drakeet.multitype.MultiTypeAdapter calendarAdapter = mCalendarAdapter;
        androidx.lifecycle.LiveData<java.util.List<com.velviria.almanac.settings.adapter.SettingSwitchBinder.SwitchItem>> vmFestivalSettingListData = null;
        java.util.List<com.velviria.almanac.settings.adapter.SettingSwitchBinder.SwitchItem> vmFestivalSettingListDataGet = null;
        androidx.lifecycle.LiveData<java.util.List<com.velviria.almanac.settings.adapter.SettingSwitchBinder.SwitchItem>> vmCalendarSettingListData = null;

        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x39 is 0x20|0x10|0x8|0x1: full invalidation, calendarAdapter, vm or the calendar
            // LiveData. With vm null the LiveData is null, slot 0 is cleared and bindAdapter later
            // gets a null list.
            if ((dirtyFlags & 0x39L) != 0) {
                    // read vm.calendarSettingListData
                    vmCalendarSettingListData = vm != null ? vm.getCalendarSettingListData() : null;
                    // Observes the LiveData in slot 0 so its changes reach onFieldChange; redoing
                    // it on each re-read keeps the observer on the current vm's LiveData.
                    updateLiveDataRegistration(0, vmCalendarSettingListData);


                    if (vmCalendarSettingListData != null) {
                        // read vm.calendarSettingListData.getValue()
                        vmCalendarSettingListDataGet = vmCalendarSettingListData.getValue();
                    }
            }
            // 0x2e is 0x20|0x8|0x4|0x2: full invalidation, vm, festivalAdapter or the festival
            // LiveData.
            if ((dirtyFlags & 0x2eL) != 0) {
                    // read vm.festivalSettingListData
                    vmFestivalSettingListData = vm != null ? vm.getFestivalSettingListData() : null;
                    updateLiveDataRegistration(1, vmFestivalSettingListData);


                    if (vmFestivalSettingListData != null) {
                        // read vm.festivalSettingListData.getValue()
                        vmFestivalSettingListDataGet = vmFestivalSettingListData.getValue();
                    }
            }
        }
        // Only bit 0x20 leads here, so the layout manager calls run after invalidateAll and not
        // after setter or LiveData changes.
        if ((dirtyFlags & 0x20L) != 0) {

            com.velviria.almanac.expansion.BindingExpansion.setLayoutManager(this.mboundView1, null);
            com.velviria.almanac.expansion.BindingExpansion.setLayoutManager(this.mboundView2, null);
        }
        if ((dirtyFlags & 0x39L) != 0) {

            // Adapter and list go in together even when only one changed, since the masks cannot
            // tell them apart.
            com.velviria.almanac.expansion.BindingExpansion.bindAdapter(this.mboundView1, calendarAdapter, vmCalendarSettingListDataGet, null);
        }
        if ((dirtyFlags & 0x2eL) != 0) {

            com.velviria.almanac.expansion.BindingExpansion.bindAdapter(this.mboundView2, festivalAdapter, vmFestivalSettingListDataGet, null);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.calendarSettingListData
        flag 1 (0x2L): vm.festivalSettingListData
        flag 2 (0x4L): festivalAdapter
        flag 3 (0x8L): vm
        flag 4 (0x10L): calendarAdapter
        flag 5 (0x20L): null
    flag mapping end*/
}
