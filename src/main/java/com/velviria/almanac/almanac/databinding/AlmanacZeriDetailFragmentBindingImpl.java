/*
 * Binds the luck-day detail fragment's views to a ZeRiDetailsVm and two MultiTypeAdapters, and
 * sends clicks on the more button back to the view model. Each setter and each LiveData change
 * sets one bit in mDirtyFlags, which is shared state guarded by synchronized(this), and then asks
 * for a rebind. executeBindings later takes and clears those bits and refreshes only the views
 * whose inputs changed. The vm's pageListData and otherLuckDayData are observed in local field
 * slots 0 and 1, and onFieldChange turns their change events back into dirty bits. A null vm,
 * LiveData or list value is treated as an empty list.
 */
package com.velviria.almanac.almanac.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velviria.almanac.almanac.BR;
import com.velviria.almanac.almanac.R;

import ui.listener.IndexClickListener;
import util.DisplayUtils;

public class AlmanacZeriDetailFragmentBindingImpl extends AlmanacZeriDetailFragmentBinding implements IndexClickListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by id fill binding slots 5 to 20; slots 0 to 4 are filled from the views'
     * binding tags, and the constructor casts both groups out of one array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.almanac_zeri_detail_jianyi_tv, 5);
        sViewsWithIds.put(R.id.almanac_zeri_gongli_tv, 6);
        sViewsWithIds.put(R.id.almanac_zeri_nongli_tv, 7);
        sViewsWithIds.put(R.id.almanac_zeri_xiu_tv, 8);
        sViewsWithIds.put(R.id.almanac_zeri_bottom_container, 9);
        sViewsWithIds.put(R.id.almanac_zeri_bottom_btns, 10);
        sViewsWithIds.put(R.id.almanac_zeri_schedule_btn, 11);
        sViewsWithIds.put(R.id.almanac_zeri_marry_ask_btn, 12);
        sViewsWithIds.put(R.id.almanac_zeri_marry_btn, 13);
        sViewsWithIds.put(R.id.almanac_zeri_share_btn, 14);
        sViewsWithIds.put(R.id.viewSpace, 15);
        sViewsWithIds.put(R.id.tvOtherLuckDay, 16);
        sViewsWithIds.put(R.id.tvIntro, 17);
        sViewsWithIds.put(R.id.btnFeedback, 18);
        sViewsWithIds.put(R.id.almanac_zeri_detail_jianyi_iv, 19);
        sViewsWithIds.put(R.id.ivFloating, 20);
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll call replaces this with 0x20,
     * so the first pass runs every branch in executeBindings.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView otherLuckDayView;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView pageListView;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickCallback;

    public AlmanacZeriDetailFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 21 is the total slot count: the 5 tagged views plus the 16 id-mapped ones.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private AlmanacZeriDetailFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 2 reserves the two observer slots that executeBindings uses for pageListData and
        // otherLuckDayData.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ImageView) bindings[19]
            , (com.velviria.almanac.util.view.FontTextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.Button) bindings[12]
            , (android.widget.Button) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[14]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (android.view.View) bindings[15]
            );
        // Clearing the binding tags once the views are captured means later lookups on this layout
        // will not map these views again.
        this.blockOtherLuckDay.setTag(null);
        this.btnMore.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.otherLuckDayView = (androidx.recyclerview.widget.RecyclerView) bindings[3];
        this.otherLuckDayView.setTag(null);
        this.pageListView = (androidx.recyclerview.widget.RecyclerView) bindings[4];
        this.pageListView.setTag(null);
        setRootTag(root);
        // listeners
        clickCallback = new IndexClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so bits already pending are replaced by the
                // single full-refresh bit; that bit is inside every mask that executeBindings
                // tests.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a setter or an observed LiveData has changed since the last
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids leave variableSet false, so the caller can tell that this layout has no such
        // variable.
        if (BR.vm == variableId) {
            setVm((com.velviria.almanac.almanac.zeri.vm.ZeRiDetailsVm) variable);
        }
        else if (BR.pageAdapter == variableId) {
            setPageAdapter((com.drakeet.multitype.MultiTypeAdapter) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((com.drakeet.multitype.MultiTypeAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.velviria.almanac.almanac.zeri.vm.ZeRiDetailsVm Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x4 is in both the 0x2d and 0x36 masks, so a new vm makes both LiveData fields
            // be fetched again and re-registered.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the updateLiveDataRegistration calls, 0 for pageListData and 1
        // for otherLuckDayData; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmPageListData((androidx.lifecycle.MutableLiveData<java.util.List<oms.mmc.repository.dto.model.AdBlockModel>>) object, fieldId);
            case 1 :
                return onChangeVmOtherLuckDayData((androidx.lifecycle.MutableLiveData<java.util.List<com.velviria.almanac.modelnterface.module.almanac.data.AlmanacData>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmPageListData(androidx.lifecycle.MutableLiveData<java.util.List<oms.mmc.repository.dto.model.AdBlockModel>> VmPageListData, int fieldId) {
        // Only a whole-object change counts. It marks bit 0x1, and returning true reports to the
        // base class that a rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmOtherLuckDayData(androidx.lifecycle.MutableLiveData<java.util.List<com.velviria.almanac.modelnterface.module.almanac.data.AlmanacData>> VmOtherLuckDayData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setPageAdapter(@Nullable com.drakeet.multitype.MultiTypeAdapter PageAdapter) {
        this.mPageAdapter = PageAdapter;
        synchronized(this) {
            // Bit 0x8 is only in mask 0x2d, so a new pageAdapter rebinds pageListView's items
            // without recomputing either visibility.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.pageAdapter);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable com.drakeet.multitype.MultiTypeAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Example: setAdapter alone gives flags 0x10. 0x10 & 0x2d is 0 and 0x10 & 0x26 is 0,
            // but 0x10 & 0x36 is nonzero, so only otherLuckDayView's items are bound again.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change that lands while the views
            // are being bound sets fresh bits and gets another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean vmOtherLuckDayDataEmptyListInt0 = false;
        boolean vmPageListDataEmptyListInt0 = false;
        java.util.List<com.velviria.almanac.modelnterface.module.almanac.data.AlmanacData> vmOtherLuckDayDataGetValue = null;
        com.velviria.almanac.almanac.zeri.vm.ZeRiDetailsVm vm = mVm;
        com.drakeet.multitype.MultiTypeAdapter pageAdapter = mPageAdapter;
        com.drakeet.multitype.MultiTypeAdapter adapter = mAdapter;
        java.util.List<oms.mmc.repository.dto.model.AdBlockModel> vmPageListDataGetValue = null;
        androidx.lifecycle.MutableLiveData<java.util.List<com.velviria.almanac.modelnterface.module.almanac.data.AlmanacData>> vmOtherLuckDayData = null;
        int vmOtherLuckDayDataGetValueGetSize = 0;
        androidx.lifecycle.MutableLiveData<java.util.List<oms.mmc.repository.dto.model.AdBlockModel>> vmPageListData = null;
        int vmPageListDataGetValueGetSize = 0;

        if ((dirtyFlags & 0x3fL) != 0) {

            // 0x2d is pageListData, vm, pageAdapter or a full refresh: every input to either of
            // pageListView's bindings.
            if ((dirtyFlags & 0x2dL) != 0) {
                if (vm != null) {
                    // read vm.pageListData
                    vmPageListData = vm.getPageListData();
                }
                // Slot 0 is re-pointed to the current vm's LiveData on each pass through here, so
                // a replaced or null vm does not leave the old LiveData driving this binding.
                updateLiveDataRegistration(0, vmPageListData);

                if (vmPageListData != null) {
                    // read vm.pageListData.getValue()
                    vmPageListDataGetValue = vmPageListData.getValue();
                }
                if ((dirtyFlags & 0x25L) != 0) {
                    // The size starts at 0, so a null vm, null LiveData or null list gives the
                    // same false as an empty list; a list of 3 gives 3 > 0, which is true.
                    if (vmPageListDataGetValue != null) {
                        // read vm.pageListData.getValue().size()
                        vmPageListDataGetValueGetSize = vmPageListDataGetValue.size();
                    }

                    // read vm.pageListData.getValue().size() > 0
                    vmPageListDataEmptyListInt0 = (vmPageListDataGetValueGetSize) > (0);
                }
            }
            // 0x36 is otherLuckDayData, vm, adapter or a full refresh; 0x26 below leaves out the
            // adapter because the visibility test depends only on the list.
            if ((dirtyFlags & 0x36L) != 0) {
                if (vm != null) {
                    // read vm.otherLuckDayData
                    vmOtherLuckDayData = vm.getOtherLuckDayData();
                }
                // Slot 1 follows the vm's current otherLuckDayData in the same way slot 0 follows
                // pageListData.
                updateLiveDataRegistration(1, vmOtherLuckDayData);

                if (vmOtherLuckDayData != null) {
                    // read vm.otherLuckDayData.getValue()
                    vmOtherLuckDayDataGetValue = vmOtherLuckDayData.getValue();
                }
                if ((dirtyFlags & 0x26L) != 0) {
                    if (vmOtherLuckDayDataGetValue != null) {
                        // read vm.otherLuckDayData.getValue().size()
                        vmOtherLuckDayDataGetValueGetSize = vmOtherLuckDayDataGetValue.size();
                    }

                    // read vm.otherLuckDayData.getValue().size() > 0
                    vmOtherLuckDayDataEmptyListInt0 = (vmOtherLuckDayDataGetValueGetSize) > (0);
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x26L) != 0) {
            // The flag is true only for a non-null list with at least one item, so the whole
            // other-luck-day block depends on that list's size.
            com.velviria.almanac.expansion.BindingExpansion.setVisible(this.blockOtherLuckDay, vmOtherLuckDayDataEmptyListInt0);
        }
        // The listener and the 10f/10f item decoration are set only on a full refresh, so later
        // partial passes do not reset or stack them.
        if ((dirtyFlags & 0x20L) != 0) {
            this.btnMore.setOnClickListener(clickCallback);
            com.velviria.almanac.expansion.BindingExpansion.setItemDecoration(this.otherLuckDayView, DisplayUtils.DefaultFactory.create(10f, 10f));
        }
        if ((dirtyFlags & 0x36L) != 0) {
            // Receives the list value read in the 0x36 block, which is null when the vm or
            // LiveData is absent.
            com.velviria.almanac.expansion.BindingExpansion.bindItems(this.otherLuckDayView, (com.drakeet.multitype.MultiTypeAdapter)adapter, vmOtherLuckDayDataGetValue, null);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            // pageListView's visibility tracks only the page list; pageAdapter is not part of mask
            // 0x25.
            com.velviria.almanac.expansion.BindingExpansion.setVisible(this.pageListView, vmPageListDataEmptyListInt0);
        }
        if ((dirtyFlags & 0x2dL) != 0) {
            // Receives the value read in the 0x2d block, paired with pageAdapter as it was
            // snapshotted at the start of this pass.
            com.velviria.almanac.expansion.BindingExpansion.bindItems(this.pageListView, (com.drakeet.multitype.MultiTypeAdapter)pageAdapter, vmPageListDataGetValue, null);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm
        com.velviria.almanac.almanac.zeri.vm.ZeRiDetailsVm vm = mVm;

        // mVm is read once into a local, so a setVm that runs in the middle of this call cannot
        // turn the check and the call into a null dereference.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {
            vm.onMoreLuckDayClick(callbackArg_0);
        }
    }

     /* flag mapping
        flag 0 (0x1L): vm.pageListData
        flag 1 (0x2L): vm.otherLuckDayData
        flag 2 (0x4L): vm
        flag 3 (0x8L): pageAdapter
        flag 4 (0x10L): adapter
        flag 5 (0x20L): invalidateAll
    flag mapping end*/
}
