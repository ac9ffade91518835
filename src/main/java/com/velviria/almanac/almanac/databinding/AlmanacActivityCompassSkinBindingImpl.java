/*
 * Keeps the compass skin screen in step with a CompassSkinVm and two list adapters. An HD list
 * feeds one RecyclerView and a common list the other, while a pull state drives both the refresh
 * layout and the status view. Setters and LiveData observers set bits in mDirtyFlags and request a
 * rebind. executeBindings consumes those bits, rereads only the affected values, and works out
 * whether any compass list has items so the status view can show its empty message.
 * Pull-to-refresh and the status view's retry call the view model through the two callback
 * methods.
 */
package com.velviria.almanac.almanac.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velviria.almanac.almanac.BindingVariableIds;

import ui.listener.IndexClickListener;
import ui.listener.ItemRefreshListener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import util.DisplayUtils;

public class AlmanacActivityCompassSkinBindingImpl extends AlmanacActivityCompassSkinBinding implements ItemRefreshListener.RefreshCallback, IndexClickListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the title bar is found by id, at slot 5; slots 0 to 4 are tagged views captured in
        // the constructor.
        sViewsWithIds.put(com.velviria.almanac.almanac.R.id.titleBar, 5);
    }

    /**
     * Bits: 0x1 common list, 0x2 HD list, 0x4 pull state, 0x8 common adapter, 0x10 HD adapter,
     * 0x20 view model, 0x40 full invalidate. executeBindings adds 0x80 when the HD list is empty
     * and 0x100 when it has items, but only in its local copy.
     */
    private long mDirtyFlags = -1L;

    private
    @NonNull
    final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    private
    @NonNull
    final com.scwang.smart.refresh.layout.SmartRefreshLayout mboundView2;

    private
    @NonNull
    final androidx.recyclerview.widget.RecyclerView mboundView3;

    private
    @NonNull
    final androidx.recyclerview.widget.RecyclerView mboundView4;

    /**
     * Refresh handler with id 2; _internalCallbackOnRefresh ignores the id because this is the
     * only refresh source.
     */
    private final OnRefreshListener mCallback2;

    /**
     * Retry handler with id 1 for the status view, likewise the only click source, so the id is
     * ignored.
     */
    private final android.view.View.OnClickListener mCallback1;

    public AlmanacActivityCompassSkinBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Scans 6 views; the casts in the private constructor fix which slot holds which view.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private AlmanacActivityCompassSkinBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View
            root, Object[] bindings) {
        // Three observer slots, one for each LiveData registered in executeBindings.
        super(bindingComponent, root, 3, (com.galravan.widget.multiple.MultipleStatusView) bindings[1],
                (com.velviria.almanac.widget.AppThemeTitleBar) bindings[5]
        );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.recyclerview.widget.RecyclerView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.recyclerview.widget.RecyclerView) bindings[4];
        this.mboundView4.setTag(null);
        this.statusView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ItemRefreshListener(this, 2);
        mCallback1 = new IndexClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x40 alone suffices because every mask that reads a LiveData or sets a view includes
            // it, and the 0x80 branch is then derived from the HD list.
            mDirtyFlags = 0x40L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Unknown ids return false so the caller can tell the value was not applied.
        boolean variableSet = true;
        if (BindingVariableIds.commonAdapter == variableId) {
            setCommonAdapter((com.drakeet.multitype.MultiTypeAdapter) variable);
        } else if (BindingVariableIds.hdAdapter == variableId) {
            setHdAdapter((com.drakeet.multitype.MultiTypeAdapter) variable);
        } else if (BindingVariableIds.vm == variableId) {
            setVm((com.velviria.almanac.almanac.luopan.vm.CompassSkinVm) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCommonAdapter(@Nullable com.drakeet.multitype.MultiTypeAdapter CommonAdapter) {
        // Bit 0x8 falls only in mask 0x69, so only the common RecyclerView's adapter and list are
        // rebound.
        this.mCommonAdapter = CommonAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingVariableIds.commonAdapter);
        super.requestRebind();
    }

    @Override
    public void setHdAdapter(@Nullable com.drakeet.multitype.MultiTypeAdapter HdAdapter) {
        // Bit 0x10 falls in mask 0x72 and in the wider 0x77, but only the 0x72 update of the HD
        // RecyclerView depends on the adapter.
        this.mHdAdapter = HdAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindingVariableIds.hdAdapter);
        super.requestRebind();
    }

    @Override
    public void setVm(@Nullable com.velviria.almanac.almanac.luopan.vm.CompassSkinVm Vm) {
        // Bit 0x20 is in every field mask, so a new view model rereads all three LiveData and
        // moves the observers onto them.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BindingVariableIds.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 common list, 1 HD list,
        // 2 pull state.
        switch (localFieldId) {
            case 0:
                return onChangeVmCommonCompassList((androidx.lifecycle.MutableLiveData<java.util.List<com.velviria.almanac.base.bean.Compass>>) object, fieldId);
            case 1:
                return onChangeVmHdCompassList((androidx.lifecycle.MutableLiveData<java.util.List<com.velviria.almanac.base.bean.Compass>>) object, fieldId);
            case 2:
                return onChangeVmPullState((androidx.lifecycle.MutableLiveData<almanac.state.ViewState>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVmCommonCompassList(androidx.lifecycle.MutableLiveData<java.util.List<com.velviria.almanac.base.bean.Compass>> VmCommonCompassList, int fieldId) {
        // Only a whole-value change (_all) is recorded; any other field id returns false and
        // causes no rebind.
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmHdCompassList(androidx.lifecycle.MutableLiveData<java.util.List<com.velviria.almanac.base.bean.Compass>> VmHdCompassList, int fieldId) {
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmPullState(androidx.lifecycle.MutableLiveData<almanac.state.ViewState> VmPullState, int fieldId) {
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the bits under the lock, so changes made during this pass schedule
        // another one instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.drakeet.multitype.MultiTypeAdapter commonAdapter = mCommonAdapter;
        com.drakeet.multitype.MultiTypeAdapter hdAdapter = mHdAdapter;
        com.velviria.almanac.almanac.luopan.vm.CompassSkinVm vm = mVm;
        boolean vmHasCompassList = false;
        androidx.lifecycle.LiveData<java.util.List<com.velviria.almanac.base.bean.Compass>> vmCommonCompassList = null;
        java.util.List<com.velviria.almanac.base.bean.Compass> vmCommonCompassListValue = null;
        androidx.lifecycle.LiveData<java.util.List<com.velviria.almanac.base.bean.Compass>> vmHdCompassList = null;
        java.util.List<com.velviria.almanac.base.bean.Compass> vmHdCompassListValue = null;
        int vmHdCompassListSize = 0;
        boolean vmHdCompassListSizeGreaterThan0 = false;
        androidx.lifecycle.LiveData<almanac.state.ViewState> vmPullState = null;
        almanac.state.ViewState vmPullStateGetValue = null;
        boolean vmCommonCompassListSizeGreaterThan0 = false;

        // 0x7f means any of the seven input bits is set. The inner masks 0x69, 0x77 and 0x67 each
        // include the vm bit 0x20 and the invalidate bit 0x40, so either one rereads every
        // LiveData.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x69 covers the common list, the common adapter, the view model and invalidate; the
            // value read here feeds the common RecyclerView.
            if ((dirtyFlags & 0x69L) != 0) {

                if (vm != null) {
                    // read vm.commonCompassList
                    vmCommonCompassList = vm.getCommonCompassList();
                }
                updateLiveDataRegistration(0, vmCommonCompassList);


                if (vmCommonCompassList != null) {
                    // read vm.commonCompassList.getValue()
                    vmCommonCompassListValue = vmCommonCompassList.getValue();
                }
            }
            // 0x77 covers every input except the common adapter, because the HD list feeds both
            // its own RecyclerView and the has-list check.
            if ((dirtyFlags & 0x77L) != 0) {

                if (vm != null) {
                    // read vm.hdCompassList
                    vmHdCompassList = vm.getHdCompassList();
                }
                updateLiveDataRegistration(1, vmHdCompassList);


                if (vmHdCompassList != null) {
                    // read vm.hdCompassList.getValue()
                    vmHdCompassListValue = vmHdCompassList.getValue();
                }


                // 0x67 is the set of inputs of the status view's state, so a change to only the HD
                // adapter skips the size check.
                if ((dirtyFlags & 0x67L) != 0) {

                    if (vmHdCompassListValue != null) {
                        // read vm.hdCompassList.getValue().size()
                        vmHdCompassListSize = vmHdCompassListValue.size();
                    }


                    // A null list counts as size 0 and gives false. The branch bit chosen next
                    // decides whether the common list must be checked too.
                    vmHdCompassListSizeGreaterThan0 = (vmHdCompassListSize) > (0);
                    if ((dirtyFlags & 0x67L) != 0) {
                        if (vmHdCompassListSizeGreaterThan0) {
                            dirtyFlags |= 0x100L;
                        } else {
                            dirtyFlags |= 0x80L;
                        }
                    }
                }
            }
            // Pull state is reread whenever the status view rebinds, even when only a list
            // changed, because bindViewState needs the current state together with the has-list
            // flag.
            if ((dirtyFlags & 0x67L) != 0) {

                if (vm != null) {
                    // read vm.pullState
                    vmPullState = vm.getPullState();
                }
                updateLiveDataRegistration(2, vmPullState);


                if (vmPullState != null) {
                    // read vm.pullState.getValue()
                    vmPullStateGetValue = vmPullState.getValue();
                }
            }
        }
        // the common list is only consulted when the hd list is empty
        if ((dirtyFlags & 0x80L) != 0) {

            if (vm != null) {
                // read vm.commonCompassList
                vmCommonCompassList = vm.getCommonCompassList();
            }
            // Runs only when 0x80 was set above, meaning the HD list is empty or missing. It
            // repeats the slot 0 registration with the same LiveData the 0x69 block may already
            // have registered.
            updateLiveDataRegistration(0, vmCommonCompassList);


            if (vmCommonCompassList != null) {
                // read vm.commonCompassList.getValue()
                vmCommonCompassListValue = vmCommonCompassList.getValue();
            }


            // read vm.commonCompassList.getValue().size() > 0
            vmCommonCompassListSizeGreaterThan0 = (vmCommonCompassListValue != null ? vmCommonCompassListValue.size() : 0) > 0;
        }
        // Example: an HD list of 3 items sets 0x100, the common list is never checked, and the
        // flag is true. An empty HD list with a common list of 2 gives true, and both null give
        // false, so the status view shows its empty message.
        if ((dirtyFlags & 0x67L) != 0) {

            // read (vm.hdCompassList.getValue().size() > 0) ? true : (vm.commonCompassList.getValue().size() > 0)
            vmHasCompassList = (vmHdCompassListSizeGreaterThan0) ? (true) : (vmCommonCompassListSizeGreaterThan0);
        }
        // One-time setup on full invalidate: the refresh listener, the same item decoration
        // arguments and a null layout manager argument for both lists, and the retry click. A new
        // view model alone does not redo this, since the callbacks read mVm when fired.
        if ((dirtyFlags & 0x40L) != 0) {

            com.velviria.almanac.expansion.BindingExpansion.bindOnRefresh(this.mboundView2, mCallback2);
            DisplayUtils displayUtils = DisplayUtils.INSTANCE;
            com.velviria.almanac.expansion.BindingExpansion.bindItemDecoration(this.mboundView3, displayUtils.createItemDecoration(10.0f, 10.0f));
            com.velviria.almanac.expansion.BindingExpansion.bindLayoutManager(this.mboundView3, null);
            com.velviria.almanac.expansion.BindingExpansion.bindItemDecoration(this.mboundView4, displayUtils.createItemDecoration(10.0f, 10.0f));
            com.velviria.almanac.expansion.BindingExpansion.bindLayoutManager(this.mboundView4, null);
            com.velviria.almanac.expansion.BindingExpansion.bindRetryClick(this.statusView, mCallback1);
        }
        // 0x64: the refresh state depends only on the pull state, the view model and invalidate.
        if ((dirtyFlags & 0x64L) != 0) {

            com.velviria.almanac.expansion.BindingExpansion.bindRefreshState(this.mboundView2, vmPullStateGetValue);
        }
        // The HD adapter and list go to mboundView3; the common adapter and list go to mboundView4
        // below.
        if ((dirtyFlags & 0x72L) != 0) {

            com.velviria.almanac.expansion.BindingExpansion.bindAdapter(this.mboundView3, hdAdapter, vmHdCompassListValue, null);
        }
        if ((dirtyFlags & 0x69L) != 0) {

            com.velviria.almanac.expansion.BindingExpansion.bindAdapter(this.mboundView4, commonAdapter, vmCommonCompassListValue, null);
        }
        if ((dirtyFlags & 0x67L) != 0) {

            // The fixed string is the message given for the empty case, passed with the pull state
            // and the has-list flag.
            com.velviria.almanac.expansion.BindingExpansion.bindViewState(this.statusView, vmPullStateGetValue, vmHasCompassList, "暂无数据...");
        }
    }

    @Override
    public final void _internalCallbackOnRefresh(int sourceId, RefreshLayout callbackArg_0) {
        // Pull-to-refresh reloads with (true, true), while the retry click below uses (true,
        // false). With no view model, both do nothing.
        com.velviria.almanac.almanac.luopan.vm.CompassSkinVm vm = mVm;
        boolean vmJavaLangObjectNull = false;


        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {


            vm.loadCompassData(true, true);
        }
    }


    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        com.velviria.almanac.almanac.luopan.vm.CompassSkinVm vm = mVm;
        boolean vmJavaLangObjectNull = false;


        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {


            vm.loadCompassData(true, false);
        }
    }
}
