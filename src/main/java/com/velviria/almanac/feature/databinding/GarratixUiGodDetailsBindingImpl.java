/*
 * Pushes GarraTixGodDetailsVm state into the god details views. The current bean's image URLs go
 * to eight ImageViews, the sign count to tvSignCount and pullState to the status view. One of two
 * god lists, chosen by mIsOldUser, goes into rvGods together with the godsAdapter. LiveData
 * changes reach onFieldChange, which ORs a bit into mDirtyFlags; setVm, setGodsAdapter and
 * invalidateAll set their own bits and request a rebind. executeBindings takes the bits under the
 * lock and runs only the groups whose masks match, re-registering each LiveData it reads so that
 * later changes come back through onFieldChange.
 */
package com.velviria.almanac.feature.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velviria.almanac.feature.R;

import almanac.binding.BindingIds;

import almanac.state.ViewState;

/**
 * Binds the god details screen to GarraTixGodDetailsVm. Six LiveData fields are observed, and bits
 * 9 and 10 are derived at bind time to pick between the old and new god lists.
 */
public class GarratixUiGodDetailsBindingImpl extends GarratixUiGodDetailsBinding  {

    /**
     * There are no included layouts. sViewsWithIds lists the six views located by R.id rather than
     * by binding tag, at slots 12 to 17 of the mapped array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // executeBindings never writes any of these six views; they are only captured so that the
        // base class can expose them.
        sViewsWithIds.put(R.id.vTitleBar, 12);
        sViewsWithIds.put(R.id.ivLight, 13);
        sViewsWithIds.put(R.id.blockShakeTips, 14);
        sViewsWithIds.put(R.id.btnShake, 15);
        sViewsWithIds.put(R.id.blockGarraTix, 16);
        sViewsWithIds.put(R.id.ivAnimQt, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * mboundView3 and mboundView6 to mboundView9 have no public field; executeBindings loads the
     * biao_ti, gong_pin, tong, hua and xiang images into them.
     */
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView6;
    @NonNull
    private final android.widget.ImageView mboundView7;
    @NonNull
    private final android.widget.ImageView mboundView8;
    @NonNull
    private final android.widget.ImageView mboundView9;
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 new list, 1 mIsOldUser,
        // 2 old list, 3 pullState, 4 mCurBean, 5 mSignNum. Each handler ORs in the bit of the same
        // index, and any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmMNewList((androidx.lifecycle.MutableLiveData<java.util.List<com.velviria.almanac.feature.garratix.bean.GarraTixDetailX>>) object, fieldId);
            case 1 :
                return onChangeVmMIsOldUser((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeVmMOldList((androidx.lifecycle.MutableLiveData<java.util.List<com.velviria.almanac.feature.garratix.bean.GarraTixDetailX>>) object, fieldId);
            case 3 :
                return onChangeVmPullState((androidx.lifecycle.MutableLiveData<ViewState>) object, fieldId);
            case 4 :
                return onChangeVmMCurBean((androidx.lifecycle.MutableLiveData<com.velviria.almanac.feature.garratix.bean.GarraTixDetailX>) object, fieldId);
            case 5 :
                return onChangeVmMSignNum((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler sets its bit only for BindingIds.all and then returns true, so the base class
     * schedules a rebind; any other field id is ignored.
     */
    private boolean onChangeVmMNewList(androidx.lifecycle.MutableLiveData<java.util.List<com.velviria.almanac.feature.garratix.bean.GarraTixDetailX>> VmMNewList, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMIsOldUser(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmMIsOldUser, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMOldList(androidx.lifecycle.MutableLiveData<java.util.List<com.velviria.almanac.feature.garratix.bean.GarraTixDetailX>> VmMOldList, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPullState(androidx.lifecycle.MutableLiveData<ViewState> VmPullState, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMCurBean(androidx.lifecycle.MutableLiveData<com.velviria.almanac.feature.garratix.bean.GarraTixDetailX> VmMCurBean, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMSignNum(androidx.lifecycle.MutableLiveData<java.lang.String> VmMSignNum, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    public GarratixUiGodDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 18 slots. Slots 0 to 11 are tagged views that the bindings write, and
        // slots 12 to 17 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private GarratixUiGodDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 matches the six LiveData slots used in onFieldChange. The view arguments are
        // positional; for example, slot 1 is the MultipleStatusView and slot 10 is the
        // RecyclerView.
        super(bindingComponent, root, 6
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (com.galravan.widget.multiple.MultipleStatusView) bindings[1]
            , (com.velviria.almanac.widget.AppThemeTitleBar) bindings[12]
            );
        // Tags are cleared on the tagged views once they are captured. invalidateAll comes last so
        // that the first bind sees every field assigned.
        this.ivBottomBg.setTag(null);
        this.ivGod.setTag(null);
        this.ivTopBg.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.rvGods.setTag(null);
        this.tvSignCount.setTag(null);
        this.vLoadView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is the full-rebind bit and lies in every group mask (0x1c7, 0x148, 0x150,
                // 0x160). The next pass therefore reads all LiveData and also applies the item
                // spacing, which no other bit triggers.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts, including the all-ones start value, which the constructor's
            // invalidateAll replaces with 0x100.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the vm and godsAdapter ids are accepted; a wrong object type under either id fails
        // the cast.
        if (BindingIds.vm == variableId) {
            setVm((com.velviria.almanac.feature.garratix.vm.GarraTixGodDetailsVm) variable);
        }
        else if (BindingIds.godsAdapter == variableId) {
            setGodsAdapter((com.velviria.almanac.feature.garratix.adapter.GarraTixGodAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.velviria.almanac.feature.garratix.vm.GarraTixGodDetailsVm Vm) {
        // Bit 0x40 is in all four group masks, so a new vm re-reads and re-registers every
        // LiveData. With a null vm, every LiveData local stays null, mIsOldUser unboxes to false
        // and rvGods is bound with a null list.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BindingIds.vm);
        super.requestRebind();
    }
    @Override
    public void setGodsAdapter(@Nullable com.velviria.almanac.feature.garratix.adapter.GarraTixGodAdapter GodsAdapter) {
        // Bit 0x80 is only in 0x1c7, so a new adapter re-runs just the list choice and
        // bindAdapter; images, count and load state are left alone.
        this.mGodsAdapter = GodsAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BindingIds.godsAdapter);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Flags are taken and cleared under the lock, so a change during the pass sets new bits
        // and schedules another pass. Bits 9 and 10 are added later to this local copy only, so
        // they never carry over between passes.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.util.List<com.velviria.almanac.feature.garratix.bean.GarraTixDetailX>> vmMNewList = null;
        java.lang.String vmMCurBeanBgFoot = null;
        java.lang.String vmMCurBeanShenXiang = null;
        boolean vmMIsOldUserValue = false;
        com.velviria.almanac.feature.garratix.adapter.GarraTixGodAdapter godsAdapter = mGodsAdapter;
        androidx.lifecycle.MutableLiveData<com.velviria.almanac.feature.garratix.bean.GarraTixDetailX> vmMCurBean = null;
        java.lang.String vmMCurBeanBgHead = null;
        java.util.List<com.velviria.almanac.feature.garratix.bean.GarraTixDetailX> vmMNewListValue = null;
        com.velviria.almanac.feature.garratix.vm.GarraTixGodDetailsVm vm = mVm;
        java.lang.String vmMCurBeanTong = null;
        java.util.List<com.velviria.almanac.feature.garratix.bean.GarraTixDetailX> vmMOldListValue = null;
        androidx.lifecycle.MutableLiveData<java.util.List<com.velviria.almanac.feature.garratix.bean.GarraTixDetailX>> vmMOldList = null;
        com.velviria.almanac.feature.garratix.bean.GarraTixDetailX vmMCurBeanValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmMSignNum = null;
        java.lang.String vmMSignNumValue = null;
        java.lang.String vmMCurBeanBiaoTi = null;
        ViewState vmPullStateValue = null;
        java.lang.Boolean vmMIsOldUserGetValue = null;
        java.lang.String vmMCurBeanXiang = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmMIsOldUser = null;
        java.lang.String vmMCurBeanHua = null;
        androidx.lifecycle.MutableLiveData<ViewState> vmPullState = null;
        java.lang.String vmMCurBeanGongPin = null;
        java.util.List<com.velviria.almanac.feature.garratix.bean.GarraTixDetailX> vmMIsOldUserValueVmMOldListValueVmMNewListValue = null;

        // 0x1ff covers bits 0 to 8, which are all the stored bits; bits 9 and 10 cannot be set at
        // this point.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x1c7 covers new list, mIsOldUser, old list, vm, adapter and full rebind, which are
            // all the bits that can change which list rvGods shows.
            if ((dirtyFlags & 0x1c7L) != 0) {
                    if (vm != null) {
                        // read vm.mIsOldUser
                        vmMIsOldUser = vm.getMIsOldUser();
                    }
                    // Registering slot 1 makes a later mIsOldUser change arrive in onFieldChange
                    // as bit 0x2.
                    updateLiveDataRegistration(1, vmMIsOldUser);


                    if (vmMIsOldUser != null) {
                        // read vm.mIsOldUser.getValue()
                        vmMIsOldUserGetValue = vmMIsOldUser.getValue();
                    }

                    // read safeUnbox(vm.mIsOldUser.getValue())
                    vmMIsOldUserValue = androidx.databinding.ViewDataBinding.safeUnbox(vmMIsOldUserGetValue);
                // The branch bit picks which list LiveData is read below. Example: mIsOldUser
                // holding null or false unboxes to false and sets 0x200, so only mNewList is read
                // and registered; true sets 0x400, so only mOldList is.
                if((dirtyFlags & 0x1c7L) != 0) {
                    if(vmMIsOldUserValue) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
            }
            // 0x148 covers pullState, vm and full rebind.
            if ((dirtyFlags & 0x148L) != 0) {
                    if (vm != null) {
                        // read vm.pullState
                        vmPullState = vm.getPullState();
                    }
                    updateLiveDataRegistration(3, vmPullState);


                    if (vmPullState != null) {
                        // read vm.pullState.getValue()
                        vmPullStateValue = vmPullState.getValue();
                    }
            }
            // 0x150 covers mCurBean, vm and full rebind. A null bean leaves all eight image URLs
            // null.
            if ((dirtyFlags & 0x150L) != 0) {

                    if (vm != null) {
                        // read vm.mCurBean
                        vmMCurBean = vm.getMCurBean();
                    }
                    updateLiveDataRegistration(4, vmMCurBean);


                    if (vmMCurBean != null) {
                        // read vm.mCurBean.getValue()
                        vmMCurBeanValue = vmMCurBean.getValue();
                    }


                    if (vmMCurBeanValue != null) {
                        // read vm.mCurBean.getValue().bg_foot
                        vmMCurBeanBgFoot = vmMCurBeanValue.getBg_foot();
                        // read vm.mCurBean.getValue().bg_head
                        vmMCurBeanBgHead = vmMCurBeanValue.getBg_head();
                        // read vm.mCurBean.getValue().tong
                        vmMCurBeanTong = vmMCurBeanValue.getTong();
                        // read vm.mCurBean.getValue().shen_xiang
                        vmMCurBeanShenXiang = vmMCurBeanValue.getShen_xiang();
                        // read vm.mCurBean.getValue().hua
                        vmMCurBeanHua = vmMCurBeanValue.getHua();
                        // read vm.mCurBean.getValue().xiang
                        vmMCurBeanXiang = vmMCurBeanValue.getXiang();
                        // read vm.mCurBean.getValue().biao_ti
                        vmMCurBeanBiaoTi = vmMCurBeanValue.getBiao_ti();
                        // read vm.mCurBean.getValue().gong_pin
                        vmMCurBeanGongPin = vmMCurBeanValue.getGong_pin();
                    }
            }
            // 0x160 covers mSignNum, vm and full rebind.
            if ((dirtyFlags & 0x160L) != 0) {

                    if (vm != null) {
                        // read vm.mSignNum
                        vmMSignNum = vm.getMSignNum();
                    }
                    updateLiveDataRegistration(5, vmMSignNum);


                    if (vmMSignNum != null) {
                        // read vm.mSignNum.getValue()
                        vmMSignNumValue = vmMSignNum.getValue();
                    }
            }
        }
        // This runs only when the false branch was chosen above, so in any pass mNewList is read
        // and registered only when it is the list shown.
        if ((dirtyFlags & 0x200L) != 0) {

                if (vm != null) {
                    // read vm.mNewList
                    vmMNewList = vm.getMNewList();
                }
                updateLiveDataRegistration(0, vmMNewList);


                if (vmMNewList != null) {
                    // read vm.mNewList.getValue()
                    vmMNewListValue = vmMNewList.getValue();
                }
        }
        // Mirrors the block above for mOldList. Example: bit 0x4 alone for an old user passes
        // 0x1c7 and sets 0x400, so the new old-list value reaches bindAdapter.
        if ((dirtyFlags & 0x400L) != 0) {

                if (vm != null) {
                    // read vm.mOldList
                    vmMOldList = vm.getMOldList();
                }
                updateLiveDataRegistration(2, vmMOldList);


                if (vmMOldList != null) {
                    // read vm.mOldList.getValue()
                    vmMOldListValue = vmMOldList.getValue();
                }
        }
        // The list that was not chosen stays null, so the result depends only on
        // vmMIsOldUserValue.
        if ((dirtyFlags & 0x1c7L) != 0) {
                // read safeUnbox(vm.mIsOldUser.getValue()) ? vm.mOldList.getValue() : vm.mNewList.getValue()
                vmMIsOldUserValueVmMOldListValueVmMNewListValue = ((vmMIsOldUserValue) ? (vmMOldListValue) : (vmMNewListValue));
        }
        // Each ImageView is reloaded from its bean URL whenever the bean, the vm or a full rebind
        // is flagged; the third loadImage argument is null for every call here.
        if ((dirtyFlags & 0x150L) != 0) {

            com.velviria.almanac.expansion.BindingExpansion.loadImage(this.ivBottomBg, vmMCurBeanBgFoot, null);
            com.velviria.almanac.expansion.BindingExpansion.loadImage(this.ivGod, vmMCurBeanShenXiang, null);
            com.velviria.almanac.expansion.BindingExpansion.loadImage(this.ivTopBg, vmMCurBeanBgHead, null);
            com.velviria.almanac.expansion.BindingExpansion.loadImage(this.mboundView3, vmMCurBeanBiaoTi, null);
            com.velviria.almanac.expansion.BindingExpansion.loadImage(this.mboundView6, vmMCurBeanGongPin, null);
            com.velviria.almanac.expansion.BindingExpansion.loadImage(this.mboundView7, vmMCurBeanTong, null);
            com.velviria.almanac.expansion.BindingExpansion.loadImage(this.mboundView8, vmMCurBeanHua, null);
            com.velviria.almanac.expansion.BindingExpansion.loadImage(this.mboundView9, vmMCurBeanXiang, null);
        }
        if ((dirtyFlags & 0x100L) != 0) {

            // The dp(10f) spacing is applied only on a full rebind, because no other bit is in
            // mask 0x100.
            com.velviria.almanac.expansion.BindingExpansion.setItemSpacing(this.rvGods, util.DisplayUtils.DefaultFactory.dp(10.0f));
        }
        if ((dirtyFlags & 0x1c7L) != 0) {

            // The adapter and the chosen list are passed together, so an adapter change alone
            // still rebinds with the current list.
            com.velviria.almanac.expansion.BindingExpansion.bindAdapter(this.rvGods, godsAdapter, vmMIsOldUserValueVmMOldListValueVmMNewListValue, null);
        }
        if ((dirtyFlags & 0x160L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSignCount, vmMSignNumValue);
        }
        if ((dirtyFlags & 0x148L) != 0) {

            // The pullState value drives vLoadView; both trailing arguments are null here.
            com.velviria.almanac.expansion.BindingExpansion.setLoadState(this.vLoadView, vmPullStateValue, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.mNewList
        flag 1 (0x2L): vm.mIsOldUser
        flag 2 (0x4L): vm.mOldList
        flag 3 (0x8L): vm.pullState
        flag 4 (0x10L): vm.mCurBean
        flag 5 (0x20L): vm.mSignNum
        flag 6 (0x40L): vm
        flag 7 (0x80L): godsAdapter
        flag 8 (0x100L): null
        flag 9 (0x200L): safeUnbox(vm.mIsOldUser.getValue()) ? vm.mOldList.getValue() : vm.mNewList.getValue() (false)
        flag 10 (0x400L): safeUnbox(vm.mIsOldUser.getValue()) ? vm.mOldList.getValue() : vm.mNewList.getValue() (true)
    flag mapping end*/
}
