/*
 * Binds the mode picker screen by feeding a ModeSettingVm's almanac and calendar mode lists, each
 * with its own MultiTypeAdapter, into two RecyclerViews through BindingExpansion. Setters and
 * LiveData callbacks set bits in mDirtyFlags and request a rebind; executeBindings takes and
 * clears the bits and repeats only the work whose masks they hit. Its bit values differ from the
 * calendar settings binding, so masks cannot be copied between the two.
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
import util.DisplayUtils;

public class SettingFragmentModePickerBindingImpl extends SettingFragmentModePickerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are looked up by ID, so mapBindings is asked for exactly 3 slots: the root
        // scroll view and the two RecyclerViews.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final NestedScrollView mboundView0;
    @NonNull
    private final RecyclerView mboundView1;
    @NonNull
    private final RecyclerView mboundView2;

    public SettingFragmentModePickerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SettingFragmentModePickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two LiveData slots, 0 for the almanac list and 1 for the calendar list, and no further
        // views are passed up.
        super(bindingComponent, root, 2
            );
        this.mDirtyFlags = -1L;

        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.mboundView2.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 alone matches every mask in executeBindings, so the next pass does all
                // reads, decoration and layout manager calls and both bindAdapter calls.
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
        // Unknown ids return false; a value of the wrong type fails its cast with
        // ClassCastException.
        boolean variableSet = true;
            if (BR.vm == variableId) {
                setVm((com.velviria.almanac.settings.vm.ModeSettingVm) variable);
            }
            else if (BR.calendarAdapter == variableId) {
                setCalendarAdapter((com.drakeet.multitype.MultiTypeAdapter) variable);
            }
            else if (BR.almanacAdapter == variableId) {
                setAlmanacAdapter((com.drakeet.multitype.MultiTypeAdapter) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setAlmanacAdapter(@Nullable com.drakeet.multitype.MultiTypeAdapter AlmanacAdapter) {
        this.mAlmanacAdapter = AlmanacAdapter;
        synchronized(this) {
            // 0x10 lies only in 0x35, so a new almanacAdapter rebinds just mboundView1.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.almanacAdapter);
        super.requestRebind();
    }
    @Override
    public void setCalendarAdapter(@Nullable com.drakeet.multitype.MultiTypeAdapter CalendarAdapter) {
        this.mCalendarAdapter = CalendarAdapter;
        synchronized(this) {
            // 0x8 lies only in 0x2e, so a new calendarAdapter rebinds just mboundView2: 0x8 & 0x35
            // is 0 and 0x8 & 0x2e is 0x8.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.calendarAdapter);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable com.velviria.almanac.settings.vm.ModeSettingVm Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x4 lies in both 0x35 and 0x2e, so both lists are re-read from the new vm and both
            // registrations move.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the slot passed to updateLiveDataRegistration; other slots return
        // false and cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmAlmanacModeList((androidx.lifecycle.MutableLiveData<java.util.List<com.velviria.almanac.base.bean.setting.AlmanacModeData>>) object, fieldId);
            case 1 :
                return onChangeVmCalendarModeList((androidx.lifecycle.MutableLiveData<java.util.List<com.velviria.almanac.base.bean.setting.CalendarModeData>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmAlmanacModeList(androidx.lifecycle.MutableLiveData<java.util.List<com.velviria.almanac.base.bean.setting.AlmanacModeData>> VmAlmanacModeList, int fieldId) {
        // Only fieldId BR.listData sets 0x1; true tells the caller to rebind.
        if (fieldId == BR.listData) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCalendarModeList(androidx.lifecycle.MutableLiveData<java.util.List<com.velviria.almanac.base.bean.setting.CalendarModeData>> VmCalendarModeList, int fieldId) {
        if (fieldId == BR.listData) {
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
        // Clearing the bits under the lock lets changes that arrive during this pass set fresh
        // bits for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velviria.almanac.settings.vm.ModeSettingVm vm = mVm;
        java.util.List<com.velviria.almanac.base.bean.setting.CalendarModeData> vmCalendarModeListGet = null;
        java.util.List<com.velviria.almanac.base.bean.setting.AlmanacModeData> vmAlmanacModeListGet = null;
        com.drakeet.multitype.MultiTypeAdapter calendarAdapter = mCalendarAdapter;
        androidx.lifecycle.LiveData<java.util.List<com.velviria.almanac.base.bean.setting.AlmanacModeData>> vmAlmanacModeList = null;
        com.drakeet.multitype.MultiTypeAdapter almanacAdapter = mAlmanacAdapter;
        androidx.lifecycle.LiveData<java.util.List<com.velviria.almanac.base.bean.setting.CalendarModeData>> vmCalendarModeList = null;

        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x35 is 0x20|0x10|0x4|0x1: full invalidation, almanacAdapter, vm or the almanac
            // LiveData. With vm null the LiveData stays null, slot 0 is cleared and a null list is
            // bound.
            if ((dirtyFlags & 0x35L) != 0) {
                if (vm != null) {
                    // read vm.almanacModeList
                    vmAlmanacModeList = vm.getAlmanacModeList();
                }
                // Keeps slot 0 observing the current vm's almanac LiveData so its changes reach
                // onFieldChange.
                updateLiveDataRegistration(0, vmAlmanacModeList);


                if (vmAlmanacModeList != null) {
                    // read vm.almanacModeList.getValue()
                    vmAlmanacModeListGet = vmAlmanacModeList.getValue();
                }
            }
            // 0x2e is 0x20|0x8|0x4|0x2: full invalidation, calendarAdapter, vm or the calendar
            // LiveData.
            if ((dirtyFlags & 0x2eL) != 0) {
                if (vm != null) {
                    // read vm.calendarModeList
                    vmCalendarModeList = vm.getCalendarModeList();
                }
                updateLiveDataRegistration(1, vmCalendarModeList);


                if (vmCalendarModeList != null) {
                    // read vm.calendarModeList.getValue()
                    vmCalendarModeListGet = vmCalendarModeList.getValue();
                }
            }
        }
        // Decoration and layout manager calls run only when 0x20 is set, so setter and LiveData
        // changes do not repeat them; spacing(10f, 10f) is recomputed for each view.
        if ((dirtyFlags & 0x20L) != 0) {

            com.velviria.almanac.expansion.BindingExpansion.addItemDecoration(this.mboundView1, DisplayUtils.INSTANCE.spacing(10f, 10f));
            com.velviria.almanac.expansion.BindingExpansion.setLayoutManager(this.mboundView1, null);
            com.velviria.almanac.expansion.BindingExpansion.addItemDecoration(this.mboundView2, DisplayUtils.INSTANCE.spacing(10f, 10f));
            com.velviria.almanac.expansion.BindingExpansion.setLayoutManager(this.mboundView2, null);
        }
        if ((dirtyFlags & 0x35L) != 0) {

            // mboundView1 gets the almanac list with almanacAdapter and mboundView2 the calendar
            // list with calendarAdapter, each adapter and list together.
            com.velviria.almanac.expansion.BindingExpansion.bindAdapter(this.mboundView1, almanacAdapter, vmAlmanacModeListGet, null);
        }
        if ((dirtyFlags & 0x2eL) != 0) {

            com.velviria.almanac.expansion.BindingExpansion.bindAdapter(this.mboundView2, calendarAdapter, vmCalendarModeListGet, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.almanacModeList
        flag 1 (0x2L): vm.calendarModeList
        flag 2 (0x4L): vm
        flag 3 (0x8L): calendarAdapter
        flag 4 (0x10L): almanacAdapter
        flag 5 (0x20L): null
    flag mapping end*/
}
