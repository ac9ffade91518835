/*
 * Binds the folklore main screen: a FolkloreMainVm and a list adapter drive a RecyclerView and a
 * loading-state view. The vm's mFolkloreList and pullState LiveData are observed as local fields 0
 * and 1. Their callbacks, like setVm and setAdapter, only set bits in mDirtyFlags and request a
 * rebind. executeBindings reads and clears the bits, then runs three groups by mask: item
 * decoration only on full invalidate, adapter and list on 0x1d, and load state on 0x17. The bits
 * are 0x1 list, 0x2 pullState, 0x4 vm, 0x8 adapter and 0x10 full invalidate.
 */
package com.velviria.almanac.feature.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velviria.almanac.expansion.BindingExpansion;
import com.velviria.almanac.feature.R;

import almanac.binding.BindingIds;

import almanac.state.ViewState;

import util.DisplayUtils;

public class FolkloreUiMainBindingImpl extends FolkloreUiMainBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // vTitleBar has an id but no expression, so it fills slot 3 and keeps its tag.
        sViewsWithIds.put(R.id.vTitleBar, 3);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final RecyclerView mboundView2;
    /* flag mapping
        flag 0 (0x1L): vm.mFolkloreList
        flag 1 (0x2L): vm.pullState
        flag 2 (0x4L): vm
        flag 3 (0x8L): adapter
        flag 4 (0x10L): null
    flag mapping end*/
    private long mDirtyFlags = -1L;

    public FolkloreUiMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FolkloreUiMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed LiveData fields: id 0 for mFolkloreList and id 1 for pullState, matching the
        // onFieldChange switch.
        super(bindingComponent, root, 2
                , (com.galravan.widget.multiple.MultipleStatusView) bindings[1]
                , (com.velviria.almanac.widget.AppThemeTitleBar) bindings[3]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        this.vLoadView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 lies in every mask below, and it is the only bit that reaches the
            // item-decoration step.
            mDirtyFlags = 0x10L;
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
        boolean variableSet = true;
        // Accepts vm and adapter; any other id returns false.
        if (BindingIds.vm == variableId) {
            setVm((com.velviria.almanac.feature.folklore.vm.FolkloreMainVm) variable);
        } else if (BindingIds.adapter == variableId) {
            setAdapter((com.velviria.almanac.feature.folklore.ui.FolkloreMainActivity.FolkloreMainAdapter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAdapter(@Nullable com.velviria.almanac.feature.folklore.ui.FolkloreMainActivity.FolkloreMainAdapter Adapter) {
        // Bit 0x8 is only in the 0x1f and 0x1d masks, so a new adapter reruns bindAdapter but
        // leaves the load state alone.
        this.mAdapter = Adapter;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingIds.adapter);
        super.requestRebind();
    }

    @Override
    public void setVm(@Nullable com.velviria.almanac.feature.folklore.vm.FolkloreMainVm Vm) {
        this.mVm = Vm;
        synchronized (this) {
            // Bit 0x4 is in 0x17 and 0x1d but not in 0x10, so a new vm refreshes both LiveData
            // groups without touching the item decoration.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeVmMFolkloreList((androidx.lifecycle.MutableLiveData<java.util.List<com.velviria.almanac.bean.folklore.OmenData>>) object, fieldId);
            case 1:
                return onChangeVmPullState((androidx.lifecycle.MutableLiveData<ViewState>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVmMFolkloreList(androidx.lifecycle.MutableLiveData<java.util.List<com.velviria.almanac.bean.folklore.OmenData>> VmMFolkloreList, int fieldId) {
        // Only whole-value notifications mark the list dirty; bit 0x1 feeds both the adapter group
        // and the load-state group, since the load state depends on the list size.
        if (fieldId == BindingIds.all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmPullState(androidx.lifecycle.MutableLiveData<ViewState> VmPullState, int fieldId) {
        if (fieldId == BindingIds.all) {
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
        // Reading and clearing the bits under the lock means a change made during this pass
        // requests another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velviria.almanac.feature.folklore.vm.FolkloreMainVm vm = mVm;
        com.velviria.almanac.feature.folklore.ui.FolkloreMainActivity.FolkloreMainAdapter adapter = mAdapter;
        androidx.lifecycle.MutableLiveData<java.util.List<com.velviria.almanac.bean.folklore.OmenData>> vmMFolkloreList = null;
        java.util.List<com.velviria.almanac.bean.folklore.OmenData> vmMFolkloreListGetValue = null;
        int vmMFolkloreListSize = 0;
        boolean vmMFolkloreListSizeGt0 = false;
        androidx.lifecycle.MutableLiveData<ViewState> vmPullState = null;
        ViewState vmPullStateGetValue = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x17 is 0x10|0x4|0x2|0x1: pullState is needed only for the load state, which also
            // reacts to list changes, so an adapter-only change (0x8) skips this block.
            if ((dirtyFlags & 0x17L) != 0) {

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

                // The list is read whenever any bit is set, because both the adapter group and the
                // load-state group use it. For example, dirtyFlags 0x8 skips pullState, reads the
                // list, reruns bindAdapter and skips bindLoadState.
                if (vm != null) {
                    // read vm.mFolkloreList
                    vmMFolkloreList = vm.getMFolkloreList();
                }
                updateLiveDataRegistration(0, vmMFolkloreList);

                if (vmMFolkloreList != null) {
                    // read vm.mFolkloreList.getValue()
                    vmMFolkloreListGetValue = vmMFolkloreList.getValue();
                }

            if ((dirtyFlags & 0x17L) != 0) {

                    // A null list value leaves the size at 0, so vmMFolkloreListSizeGt0 is false,
                    // the same as for an empty list.
                    if (vmMFolkloreListGetValue != null) {
                        // read vm.mFolkloreList.getValue().size()
                        vmMFolkloreListSize = vmMFolkloreListGetValue.size();
                    }


                    // read vm.mFolkloreList.getValue().size() > 0
                    vmMFolkloreListSizeGt0 = (vmMFolkloreListSize) > (0);
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Runs only when 0x10 is set, that is, after construction or invalidateAll; vm,
            // adapter or LiveData changes do not reapply it.
            BindingExpansion.bindItemDecoration(this.mboundView2, DisplayUtils.DefaultFactory.create(10f, 10f).setBorder(10f, 10f, 10f, 10f));
        }
        if ((dirtyFlags & 0x1dL) != 0) {

            // 0x1d is 0x10|0x8|0x4|0x1, so adapter, vm or list changes rerun this and a
            // pullState-only change skips it; the list value passed may be null.
            BindingExpansion.bindAdapter(this.mboundView2, adapter, vmMFolkloreListGetValue, null);
        }
        if ((dirtyFlags & 0x17L) != 0) {

            // Passes the current pull state, whether the list has items, and the
            // dream_search_empty_tips string read from the view's resources.
            BindingExpansion.bindLoadState(this.vLoadView, vmPullStateGetValue, vmMFolkloreListSizeGt0, vLoadView.getResources().getString(R.string.dream_search_empty_tips));
        }
    }
}
