/*
 * Binds the archives screen by recording what changed in a bitmask and then updating only the
 * views that depend on those changes. Setters and LiveData callbacks set bits under a lock and
 * request a rebind. executeBindings takes and clears the mask, reads the view model's archivesList
 * and pullState, and re-registers the observers on them. It then feeds the RecyclerView adapter, a
 * one-time spacing decoration and the status view. The bit 0x1 means the list value changed, 0x2
 * the pull state changed, 0x4 the vm was set, 0x8 the adapter was set and 0x10 a full refresh.
 */
package com.velviria.almanac.feature.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galravan.widget.multiple.MultipleStatusView;
import com.velviria.almanac.expansion.BindingExpansion;
import com.velviria.almanac.feature.R;

import almanac.binding.BindingIds;

import util.DisplayUtils;

import almanac.state.ViewState;

public class ArchivesUiMainBindingImpl extends ArchivesUiMainBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 3 to 9 of the bindings array; slots 0 to 2 (root, status view and
     * list) have no entry and are found through their binding tags, which is why the constructor
     * clears those three tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 3);
        sViewsWithIds.put(R.id.etName, 4);
        sViewsWithIds.put(R.id.etBirthday, 5);
        sViewsWithIds.put(R.id.lingji_userinfo_sex_rg, 6);
        sViewsWithIds.put(R.id.checkMale, 7);
        sViewsWithIds.put(R.id.checkFemale, 8);
        sViewsWithIds.put(R.id.btnSave, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView2;

    /**
     * 10 is the length of the bindings array, one slot for each view index from 0 to 9.
     */
    public ArchivesUiMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ArchivesUiMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 reserves two observable slots, 0 for vm.archivesList and 1 for vm.pullState, matching
        // the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[9]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.EditText) bindings[4]
            , (android.widget.RadioGroup) bindings[6]
            , (MultipleStatusView) bindings[1]
            , (com.velviria.almanac.widget.AppThemeTitleBar) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        this.stateView.setTag(null);
        setRootTag(root);
        // Sets the mask to 0x10 so the first executeBindings runs every branch, including the
        // one-time item decoration; this replaces the all-ones starting value of mDirtyFlags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // No included layouts exist, so this binding's own mask alone decides the answer.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for any id other than vm or adapter, so the caller can tell the variable is
     * not part of this layout; a value of the wrong type fails the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingIds.vm == variableId) {
            setVm((com.velviria.almanac.feature.archives.vm.ArchivesMainVm) variable);
        }
        else if (BindingIds.adapter == variableId) {
            setAdapter((com.velviria.almanac.feature.archives.adapter.ArchivesAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.velviria.almanac.feature.archives.vm.ArchivesMainVm Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x4 falls inside both 0x17 and 0x1d, so a new vm refreshes the list and the status
            // view and moves both LiveData observers to the new vm's fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.vm);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable com.velviria.almanac.feature.archives.adapter.ArchivesAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // 0x8 falls inside 0x1d but not 0x17, so a new adapter only rebinds the list; pull
            // state is not read and the status view is left alone.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingIds.adapter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmArchivesList((androidx.lifecycle.MutableLiveData<java.util.List<com.talvavan.pay.model.RecordModel>>) object, fieldId);
            case 1 :
                return onChangeVmPullState((androidx.lifecycle.MutableLiveData<ViewState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmArchivesList(androidx.lifecycle.MutableLiveData<java.util.List<com.talvavan.pay.model.RecordModel>> VmArchivesList, int fieldId) {
        // Only a change of the whole value counts; returning true tells the base class that a
        // rebind is needed.
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPullState(androidx.lifecycle.MutableLiveData<ViewState> VmPullState, int fieldId) {
        if (fieldId == BindingIds._all) {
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
        synchronized(this) {
            // Copying and clearing the mask under the lock means a bit that another thread sets
            // during this pass is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velviria.almanac.feature.archives.vm.ArchivesMainVm vm = mVm;
        java.util.List<com.talvavan.pay.model.RecordModel> vmArchivesListGetValue = null;
        com.velviria.almanac.feature.archives.adapter.ArchivesAdapter adapter = mAdapter;
        ViewState vmPullStateGetValue = null;
        int androidxRecyclerviewWidgetRecyclerViewGetItemCountVmArchivesListGetValue = 0;
        androidx.lifecycle.LiveData<ViewState> vmPullState = null;
        androidx.lifecycle.LiveData<java.util.List<com.talvavan.pay.model.RecordModel>> vmArchivesList = null;

        // 0x1f covers every bit, so the list value is read on any change, even when only the
        // adapter was set.
        if ((dirtyFlags & 0x1fL) != 0) {



                if (vm != null) {
                    // read vm.archivesList
                    vmArchivesList = vm.getArchivesList();
                }
                // Keeps slot 0 observing whichever archivesList the current vm returns, so later
                // value changes reach onChangeVmArchivesList.
                updateLiveDataRegistration(0, vmArchivesList);


                if (vmArchivesList != null) {
                    // read vm.archivesList.getValue()
                    vmArchivesListGetValue = vmArchivesList.getValue();
                }


                // 0x17 leaves out the adapter bit; for example, a list of 3 records gives a count
                // of 3, while a null LiveData or a null value leaves the count at 0.
                if((dirtyFlags & 0x17L) != 0) {

                        // read vm.archivesList.getValue().size()
                        if (vmArchivesListGetValue != null) {
                            androidxRecyclerviewWidgetRecyclerViewGetItemCountVmArchivesListGetValue = vmArchivesListGetValue.size();
                        }
                }


                // Pull state is read only when something other than an adapter swap happened,
                // because only the status view uses it.
                if((dirtyFlags & 0x17L) != 0) {
                    if (vm != null) {
                        // read vm.pullState
                        vmPullState = vm.getPullState();
                    }
                    updateLiveDataRegistration(1, vmPullState);


                    if (vmPullState != null) {
                        // read vm.pullState.getValue()
                        vmPullStateGetValue = vmPullState.getValue();
                    }
                }
        }
        if ((dirtyFlags & 0x1dL) != 0) {
            // 0x1d leaves out the pull-state bit, so a pull state change on its own does not
            // resubmit the list to the adapter.
            BindingExpansion.bindAdapter(this.mboundView2, adapter, vmArchivesListGetValue, null);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Runs only on a full refresh because all of its inputs are constants; setting vm or
            // adapter does not add the decoration again.
            BindingExpansion.bindItemDecoration(this.mboundView2, DisplayUtils.INSTANCE.linearSpacing(10.0F).setBorder(0.0F, 0.0F, 0.0F, 10.0F));
        }
        if ((dirtyFlags & 0x17L) != 0) {
            // The third argument is true only when the list holds at least one item, and the
            // empty-tip text is looked up from the status view's resources on each call.
            BindingExpansion.bindStateView(this.stateView, vmPullStateGetValue, (androidxRecyclerviewWidgetRecyclerViewGetItemCountVmArchivesListGetValue > 0), (this.stateView.getResources().getString(R.string.dream_search_empty_tips)));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
