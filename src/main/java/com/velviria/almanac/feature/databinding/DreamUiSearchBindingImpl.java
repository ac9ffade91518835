/*
 * Binds the dream search screen. The view model's result list and pull state, both LiveData, feed
 * a results RecyclerView and a status view, while a bar title string feeds the title bar. Setters
 * and LiveData callbacks raise bits in a locked dirty mask and request a rebind; executeBindings
 * takes and clears the mask and reruns only the updates those bits reach. The status view also
 * receives a flag saying whether results exist, so either a pull-state change or a result change
 * recomputes that flag from the current list.
 */
package com.velviria.almanac.feature.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.velviria.almanac.expansion.BindingExpansion;
import com.velviria.almanac.feature.R;
import com.velviria.almanac.feature.dream.adapter.DreamSearchAdapter;
import com.velviria.almanac.feature.dream.vm.DreamSearchViewModel;

import almanac.binding.BindingIds;

import almanac.state.ViewState;

import util.DisplayUtils;

public class DreamUiSearchBindingImpl extends DreamUiSearchBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id table, mapBindings locates all four views (root, title bar, status view,
        // results list) by their binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mRootLayout;
    @NonNull
    private final RecyclerView mResultRecycler;

    // internal, do not set
    private long mDirtyFlags = -1L;

    public DreamUiSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots cover indices 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DreamUiSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed slots: slot 0 for the search results and slot 1 for the pull state.
        super(bindingComponent, root, 2
            , (com.galravan.widget.multiple.MultipleStatusView) bindings[2]
            , (com.velviria.almanac.widget.AppThemeTitleBar) bindings[1]
            );
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mResultRecycler = (androidx.recyclerview.widget.RecyclerView) bindings[3];
        this.mResultRecycler.setTag(null);
        this.vLoadView.setTag(null);
        this.vTitleBar.setTag(null);
        setRootTag(root);
        // Sets the mask to 0x20 so the first pass runs every branch.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        boolean variableSet = true;
        if (BindingIds.barTitle == variableId) {
            setBarTitle((String) variable);
        }
        else if (BindingIds.vm == variableId) {
            setVm((com.velviria.almanac.feature.dream.vm.DreamSearchViewModel) variable);
        }
        else if (BindingIds.searchAdapter == variableId) {
            setSearchAdapter((com.velviria.almanac.feature.dream.adapter.DreamSearchAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBarTitle(@Nullable String BarTitle) {
        // Bit 0x4 reaches only the title branch (mask 0x24). It enters the outer 0x3f block but
        // matches neither 0x3b nor 0x2b, so no LiveData is re-read.
        this.mBarTitle = BarTitle;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.barTitle);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable DreamSearchViewModel Vm) {
        // Bit 0x8 appears in every mask, so a new view model re-registers both observers and
        // refreshes all views.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingIds.vm);
        super.requestRebind();
    }
    @Override
    public void setSearchAdapter(@Nullable DreamSearchAdapter SearchAdapter) {
        // Bit 0x10 is in 0x3b and 0x39 but not in 0x2b, so the list is re-read and rebound without
        // touching the status view.
        this.mSearchAdapter = SearchAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindingIds.searchAdapter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slots match updateLiveDataRegistration(0, ...) and (1, ...); unknown slots report no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmMSearchDreamData((androidx.lifecycle.MutableLiveData<java.util.List<com.velviria.almanac.bean.dream.Dream>>) object, fieldId);
            case 1 :
                return onChangeVmPullState((androidx.lifecycle.MutableLiveData<ViewState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmMSearchDreamData(androidx.lifecycle.MutableLiveData<java.util.List<com.velviria.almanac.bean.dream.Dream>> VmMSearchDreamData, int fieldId) {
        // Only BindingIds.all counts as a change; returning true makes the base class request a
        // rebind.
        if (fieldId == BindingIds.all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPullState(androidx.lifecycle.MutableLiveData<ViewState> VmPullState, int fieldId) {
        if (fieldId == BindingIds.all) {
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
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock means updates that arrive mid-pass set new bits
            // for a later pass.
            mDirtyFlags = 0;
        }
        java.lang.String barTitle = mBarTitle;
        com.velviria.almanac.feature.dream.vm.DreamSearchViewModel vm = mVm;
        androidx.lifecycle.MutableLiveData<ViewState> vmPullState = null;
        DreamSearchAdapter searchAdapter = mSearchAdapter;
        java.util.List<com.velviria.almanac.bean.dream.Dream> vmGetMSearchDreamDataValue = null;
        ViewState vmGetPullStateValue = null;
        androidx.lifecycle.MutableLiveData<java.util.List<com.velviria.almanac.bean.dream.Dream>> vmMSearchDreamData = null;
        int booleanVmMSearchDreamDataValueSizeInt0 = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxBooleanVmMSearchDreamDataValueSizeInt0Int0 = false;

        if ((dirtyFlags & 0x3fL) != 0) {
            // 0x3b includes the pull-state bit 0x2 because the status view needs to know whether
            // the list is empty, so a pull-state change alone still re-reads the results.
            if ((dirtyFlags & 0x3bL) != 0) {
                if (vm != null) {
                    // read vm.mSearchDreamData
                    vmMSearchDreamData = vm.getMSearchDreamData();
                }
                // Passing the current LiveData, or null when vm is null, keeps slot 0 watching
                // whichever list the present view model holds.
                updateLiveDataRegistration(0, vmMSearchDreamData);

                if (vmMSearchDreamData != null) {
                    // read vm.mSearchDreamData.getValue()
                    vmGetMSearchDreamDataValue = vmMSearchDreamData.getValue();
                }

                // 0x2b combines invalidateAll, vm, pullState and the results, which is everything
                // setViewState depends on.
                if((dirtyFlags & 0x2bL) != 0) {

                        if (vmGetMSearchDreamDataValue != null) {
                            // read vm.mSearchDreamData.getValue().size()
                            booleanVmMSearchDreamDataValueSizeInt0 = vmGetMSearchDreamDataValue.size();
                        }


                        // read (vm.mSearchDreamData.getValue() != null) ? (vm.mSearchDreamData.getValue().size() > 0) : false
                        androidxDatabindingViewDataBindingSafeUnboxBooleanVmMSearchDreamDataValueSizeInt0Int0 = ((vmGetMSearchDreamDataValue) != (null)) ? ((booleanVmMSearchDreamDataValueSizeInt0 > 0)) : false;
                }
            }
            // Uses the same mask as the status update below, because the pull state is read only
            // for that update.
            if ((dirtyFlags & 0x2bL) != 0) {
                if (vm != null) {
                    // read vm.pullState
                    vmPullState = vm.getPullState();
                }
                updateLiveDataRegistration(1, vmPullState);

                if (vmPullState != null) {
                    // read vm.pullState.getValue()
                    vmGetPullStateValue = vmPullState.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // The decoration is attached only on the invalidateAll bit, not when the adapter or
            // data change.
            BindingExpansion.setItemDecoration(this.mResultRecycler, DisplayUtils.INSTANCE.create(10f, 10f).setBorder(0f, 10f, 0f, 10f));
        }
        if ((dirtyFlags & 0x39L) != 0) {

            // A null list is passed through when vm or its value is null.
            BindingExpansion.set(this.mResultRecycler, searchAdapter, vmGetMSearchDreamDataValue, null);
        }
        if ((dirtyFlags & 0x2bL) != 0) {

            // The status view receives the state, whether results exist, and the empty-result
            // message from string resources.
            BindingExpansion.setViewState(this.vLoadView, vmGetPullStateValue, androidxDatabindingViewDataBindingSafeUnboxBooleanVmMSearchDreamDataValueSizeInt0Int0, this.vLoadView.getResources().getString(R.string.dream_search_empty_tips));
        }
        if ((dirtyFlags & 0x24L) != 0) {

            // Runs on a bar title change, on the first pass or on invalidateAll; the title is
            // forwarded even when it is null.
            this.vTitleBar.setBarTitle(barTitle);
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm.mSearchDreamData
        flag 1 (0x2L): vm.pullState
        flag 2 (0x4L): barTitle
        flag 3 (0x8L): vm
        flag 4 (0x10L): searchAdapter
        flag 5 (0x20L): invalidateAll
    flag mapping end*/
}
