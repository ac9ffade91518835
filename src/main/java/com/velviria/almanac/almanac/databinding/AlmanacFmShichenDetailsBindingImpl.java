/*
 * Concrete binding that maps the layout's views and keeps a bit mask, mDirtyFlags, of which inputs
 * changed. It pushes those inputs into the views when executeBindings runs. Each setter stores its
 * value, sets its own bit and requests a rebind. The view model's folklore LiveData is observed as
 * local field 0, so a change in it sets bit 0x1. executeBindings takes and clears the mask under
 * the lock, then recomputes only the groups whose mask overlaps it: the shichen texts, the
 * folklore list with its container visibility, and the item spacing. Bit 0x20 comes only from
 * invalidateAll and is part of every group mask, so it forces a full pass.
 */
package com.velviria.almanac.almanac.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velviria.almanac.almanac.BindingVariableIds;
import com.velviria.almanac.almanac.R;
import com.velviria.almanac.expansion.BindingExpansion;

import util.DisplayUtils;

public class AlmanacFmShichenDetailsBindingImpl extends AlmanacFmShichenDetailsBinding  {

    /**
     * Null because the layout has no included sub-layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with binding expressions take slots 0 to 11 of the bindings array. These id-only
        // views take slots 12 to 21, so mapBindings needs 22 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.ViewIds.tvTitle, 12);
        sViewsWithIds.put(R.ViewIds.ivIcon, 13);
        sViewsWithIds.put(R.ViewIds.tv1, 14);
        sViewsWithIds.put(R.ViewIds.tv2, 15);
        sViewsWithIds.put(R.ViewIds.tv3, 16);
        sViewsWithIds.put(R.ViewIds.tv4, 17);
        sViewsWithIds.put(R.ViewIds.tv5, 18);
        sViewsWithIds.put(R.ViewIds.tv6, 19);
        sViewsWithIds.put(R.ViewIds.tv7, 20);
        sViewsWithIds.put(R.ViewIds.tv8, 21);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * Container whose visibility follows whether the folklore list has any items.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    /**
     * List that receives the adapter, the folklore data and a fixed item spacing.
     */
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView11;

    public AlmanacFmShichenDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills the 22-slot array that the private constructor
        // unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private AlmanacFmShichenDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed fields, the folklore LiveData. The argument order must
        // match the base constructor: the icon and tv1 to tv8 come from slots 13 to 21, the labels
        // from 2 to 9, and the title from 12.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the binding tag that mapBindings read, so the view's tag is free for other use.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (androidx.recyclerview.widget.RecyclerView) bindings[11];
        this.mboundView11.setTag(null);
        this.tvLabel1.setTag(null);
        this.tvLabel2.setTag(null);
        this.tvLabel3.setTag(null);
        this.tvLabel4.setTag(null);
        this.tvLabel5.setTag(null);
        this.tvLabel6.setTag(null);
        this.tvLabel7.setTag(null);
        this.tvLabel8.setTag(null);
        // Attaches this binding to the root view so the data binding library can find it again
        // from that view.
        setRootTag(root);
        // Schedules the first pass with every group enabled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x20 is contained in each group mask (0x22, 0x3d, 0x2d,
                // 0x20), so other pending bits add nothing.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means some group still has to be pushed to the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Lets generic code set an input by its BindingVariableIds id. It returns false for ids this
     * layout does not declare. A value of the wrong type fails at the cast with a
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingVariableIds.shiChenInfo == variableId) {
            setShiChenInfo((com.velviria.almanac.base.bean.ShiChen) variable);
        }
        else if (BindingVariableIds.vm == variableId) {
            setVm((com.velviria.almanac.almanac.shichen.vm.ShiChenDetailsVm) variable);
        }
        else if (BindingVariableIds.currentIndex == variableId) {
            setCurrentIndex((java.lang.Integer) variable);
        }
        else if (BindingVariableIds.adapter == variableId) {
            setAdapter((com.velviria.almanac.almanac.shichen.adapter.ShiChenFolkloreAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 belongs only to the 0x22 group, so a new shichen info refreshes the texts and
     * nothing else.
     */
    public void setShiChenInfo(@Nullable com.velviria.almanac.base.bean.ShiChen ShiChenInfo) {
        this.mShiChenInfo = ShiChenInfo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariableIds.shiChenInfo);
        super.requestRebind();
    }
    /**
     * Bit 0x4 reruns the folklore groups, which also moves the LiveData observer to the new view
     * model.
     */
    public void setVm(@Nullable com.velviria.almanac.almanac.shichen.vm.ShiChenDetailsVm Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariableIds.vm);
        super.requestRebind();
    }
    /**
     * Bit 0x8 reruns the folklore list and visibility, because the index is an argument to
     * getFolkloreList.
     */
    public void setCurrentIndex(@Nullable java.lang.Integer CurrentIndex) {
        this.mCurrentIndex = CurrentIndex;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingVariableIds.currentIndex);
        super.requestRebind();
    }
    /**
     * Bit 0x10 is in 0x3d but not 0x2d, so a new adapter re-pushes the list data without
     * re-evaluating the visibility.
     */
    public void setAdapter(@Nullable com.velviria.almanac.almanac.shichen.adapter.ShiChenFolkloreAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindingVariableIds.adapter);
        super.requestRebind();
    }

    /**
     * Called by the base class when an observed field changes. Returning true makes the base class
     * schedule a rebind; only local field 0 exists.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmFolkloreData((androidx.lifecycle.MutableLiveData<com.velviria.almanac.base.bean.folklore.FolkloreData>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmFolkloreData(androidx.lifecycle.MutableLiveData<com.velviria.almanac.base.bean.folklore.FolkloreData> VmFolkloreData, int fieldId) {
        // LiveData changes are reported with the _all id, so this is the case that marks the
        // folklore groups dirty via bit 0x1.
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and zeroing the mask under the lock means a setter that runs during this pass
        // sets bits for the next pass instead of having them cleared.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmShiChenInfoJi = null;
        java.lang.String vmShiChenInfoTime = null;
        java.lang.String vmShiChenInfoDirection = null;
        java.lang.String vmShiChenInfoOrgan = null;
        java.lang.String vmShiChenInfoName = null;
        java.lang.String vmShiChenInfoAnimal = null;
        java.lang.String vmShiChenInfoXingshen = null;
        com.velviria.almanac.base.bean.ShiChen vmShiChenInfo = mShiChenInfo;
        java.lang.String vmShiChenInfoWuxing = null;
        java.lang.String stringValueOf = null;
        java.lang.String vmShiChenInfoYi = null;
        com.velviria.almanac.almanac.shichen.vm.ShiChenDetailsVm vm = mVm;
        androidx.lifecycle.LiveData<com.velviria.almanac.base.bean.folklore.FolkloreData> vmFolkloreData = null;
        int vmFolkloreListSize = 0;
        boolean vmFolkloreListSizeJavaLangObjectNull = false;
        java.util.List<com.velviria.almanac.base.bean.folklore.Folklore> vmFolkloreList = null;
        java.lang.Integer currentIndex = mCurrentIndex;
        com.velviria.almanac.almanac.shichen.adapter.ShiChenFolkloreAdapter adapter = mAdapter;

        // Runs for a new shichen info (0x2) or a full pass (0x20).
        if ((dirtyFlags & 0x22L) != 0) {



                // With no shichen info, every field string stays null.
                if (vmShiChenInfo != null) {
                    // read vmShiChenInfo.ji
                    vmShiChenInfoJi = vmShiChenInfo.getJi();
                    // read vmShiChenInfo.time
                    vmShiChenInfoTime = vmShiChenInfo.getTime();
                    // read vmShiChenInfo.direction
                    vmShiChenInfoDirection = vmShiChenInfo.getDirection();
                    // read vmShiChenInfo.organ
                    vmShiChenInfoOrgan = vmShiChenInfo.getOrgan();
                    // read vmShiChenInfo.name
                    vmShiChenInfoName = vmShiChenInfo.getName();
                    // read vmShiChenInfo.animal
                    vmShiChenInfoAnimal = vmShiChenInfo.getAnimal();
                    // read vmShiChenInfo.xingshen
                    vmShiChenInfoXingshen = vmShiChenInfo.getXingshen();
                    // read vmShiChenInfo.wuxing
                    vmShiChenInfoWuxing = vmShiChenInfo.getWuxing();
                    // read vmShiChenInfo.yi
                    vmShiChenInfoYi = vmShiChenInfo.getYi();
                }


                // read vmShiChenInfo.name + @string/almanac_item_shichen_shi
                stringValueOf = ((vmShiChenInfoName) + (mboundView1.getResources().getString(R.string.almanac_item_shichen_shi)));
        }
        // Covers the folklore data, view model, index, adapter and full-pass bits. The adapter bit
        // is included because the setAdapterData call below needs vmFolkloreList computed under
        // the same mask.
        if ((dirtyFlags & 0x3dL) != 0) {



                // read vm.getFolkloreData()
                vmFolkloreData = (vm != null) ? vm.getFolkloreData() : null;
                // Re-targets observation slot 0 at the current view model's LiveData; with a null
                // view model the slot gets null.
                updateLiveDataRegistration(0, vmFolkloreData);
                // read safeUnbox(currentIndex)
                int currentIndex_int = androidx.databinding.ViewDataBinding.safeUnbox(currentIndex);

                // read vm.getFolkloreList(vm.getFolkloreData().getValue(), currentIndex)
                vmFolkloreList = (vm != null) ? vm.getFolkloreList((vmFolkloreData != null) ? vmFolkloreData.getValue() : null, currentIndex_int) : null;

                // read vm.getFolkloreList(vm.getFolkloreData().getValue(), currentIndex).size()
                vmFolkloreListSize = ((vmFolkloreList) != null ? vmFolkloreList.size() : 0);
                // read vm.getFolkloreList(vm.getFolkloreData().getValue(), currentIndex).size() > 0
                vmFolkloreListSizeJavaLangObjectNull = (vmFolkloreListSize) > (0);
        }
        // The title combines the name with the almanac_item_shichen_shi string resource; each
        // label shows one ShiChen field in order, tvLabel1 time through tvLabel8 ji.
        if ((dirtyFlags & 0x22L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, stringValueOf);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLabel1, vmShiChenInfoTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLabel2, vmShiChenInfoXingshen);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLabel3, vmShiChenInfoWuxing);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLabel4, vmShiChenInfoAnimal);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLabel5, vmShiChenInfoDirection);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLabel6, vmShiChenInfoOrgan);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLabel7, vmShiChenInfoYi);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLabel8, vmShiChenInfoJi);
        }
        // The mask 0x2d leaves out the adapter bit, because visibility depends only on the list.
        if ((dirtyFlags & 0x2dL) != 0) {

            BindingExpansion.setVisible(this.mboundView10, vmFolkloreListSizeJavaLangObjectNull);
        }
        // Spacing never changes, so it is applied only on a full pass: 10 dp converted to pixels
        // for the current display.
        if ((dirtyFlags & 0x20L) != 0) {

            BindingExpansion.setItemSpacing(this.mboundView11, DisplayUtils.DefaultFactory.dp2px(10F));
        }
        if ((dirtyFlags & 0x3dL) != 0) {

            // Hands the adapter and the freshly computed list to the RecyclerView; the last
            // argument is passed as null.
            BindingExpansion.setAdapterData(this.mboundView11, adapter, vmFolkloreList, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.folkloreData
        flag 1 (0x2L): shiChenInfo
        flag 2 (0x4L): vm
        flag 3 (0x8L): currentIndex
        flag 4 (0x10L): adapter
        flag 5 (0x20L): null
    flag mapping end*/
}
