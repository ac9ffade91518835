/*
 * Binds the user-center screen to a UserCenterVm, two list adapters and the login user LiveData
 * held by LoginManager2, and refreshes only the views whose inputs changed. Each input owns one
 * bit in mDirtyFlags: bits 0–4 for the observed LiveData fields, 5–7 for the adapter and vm
 * variables, and bit 8 for a full invalidation. Setters and LiveData callbacks OR in their bit and
 * request a rebind. executeBindings then takes a snapshot of the bits, reads only the values
 * behind set bits, and pushes them into the avatar, name, VIP image, both lists and the status
 * view. The constructor calls invalidateAll, so the first pass binds every view.
 */
package com.velviria.almanac.user.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.velviria.almanac.base.bean.MenuBean;
import com.velviria.almanac.expansion.BindingExpansion;
import com.velviria.almanac.manager.LoginManager2;
import com.velviria.almanac.user.R;
import com.velviria.talvavan.login.http.TalvavanUserInFo;

import java.util.List;

import oms.mmc.repository.dto.model.AdBlockModel;
import oms.mmc.repository.dto.model.AdContentModel;

import com.velviria.almanac.almanac.BR;

import almanac.state.ViewState;

import util.DisplayUtils;

import vip.VipManager;

public class UserFragmentUserCenterBindingImpl extends UserFragmentUserCenterBinding  {

    /**
     * Stays null because the layout has no included layouts that need their own binding.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Holds views that have an id but no binding expression, each with a fixed slot in the
        // bindings array. Slots 0–6 belong to the views that do have expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.velviria.almanac.user.R.id.clTop, 7);
        sViewsWithIds.put(com.velviria.almanac.user.R.id.ivTopBg, 8);
        sViewsWithIds.put(com.velviria.almanac.user.R.id.ivMask, 9);
    }
    // views
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView6;

    public UserFragmentUserCenterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The value 10 is the size of the bindings array: slots 0–9, with the last three coming
        // from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private UserFragmentUserCenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The value 5 is how many LiveData fields this binding observes. It matches the cases 0–4
        // in onFieldChange and the ids passed to updateLiveDataRegistration. The array slots
        // passed here must line up with the view order the superclass constructor expects.
        super(bindingComponent, root, 5
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (com.galravan.widget.multiple.MultipleStatusView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.ivAvatar.setTag(null);
        this.ivVip.setTag(null);
        this.mboundView6 = (androidx.recyclerview.widget.RecyclerView) bindings[6];
        this.mboundView6.setTag(null);
        this.rvMenus.setTag(null);
        this.scrollView.setTag(null);
        this.statusView.setTag(null);
        this.tvUserName.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings to run every branch, because bit 8 is part of every
        // mask tested there.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing replaces the all-ones start value with bit 8 alone.
                // That one bit is enough, since every mask in executeBindings includes 0x100.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one set by a LiveData change not yet bound, counts as
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An id this layout does not declare returns false and changes nothing.
        boolean variableSet = true;
        if (BR.menuAdapter == variableId) {
            setMenuAdapter((com.velviria.almanac.base.adapter.BaseMultiTypeAdapter) variable);
        }
        else if (BR.vm == variableId) {
            setVm((com.velviria.almanac.user.vm.UserCenterVm) variable);
        }
        else if (BR.pageAdapter == variableId) {
            setPageAdapter((com.velviria.almanac.base.adapter.BaseMultiTypeAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMenuAdapter(@Nullable com.velviria.almanac.base.adapter.BaseMultiTypeAdapter MenuAdapter) {
        // Every setter follows the same order: store the value, set its bit under the lock, notify
        // observers of the binding property, then schedule a rebind. The new value is read only
        // when executeBindings runs.
        this.mMenuAdapter = MenuAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.menuAdapter);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable com.velviria.almanac.user.vm.UserCenterVm Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setPageAdapter(@Nullable com.velviria.almanac.base.adapter.BaseMultiTypeAdapter PageAdapter) {
        this.mPageAdapter = PageAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.pageAdapter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings. Slot 0
        // is the login user, 1 the VIP block, 2 the menus, 3 the pull state and 4 the page items.
        // Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeLoginUser((androidx.lifecycle.MutableLiveData<com.velviria.talvavan.login.http.TalvavanUserInFo>) object, fieldId);
            case 1 :
                return onChangeVmVipBlock((androidx.lifecycle.MutableLiveData<oms.mmc.repository.dto.model.AdContentModel>) object, fieldId);
            case 2 :
                return onChangeVmMenusList((androidx.lifecycle.MutableLiveData<java.util.List<com.velviria.almanac.base.bean.MenuBean>>) object, fieldId);
            case 3 :
                return onChangeVmPullState((androidx.lifecycle.MutableLiveData<almanac.state.ViewState>) object, fieldId);
            case 4 :
                return onChangeVmPageItems((androidx.lifecycle.MutableLiveData<java.util.List<oms.mmc.repository.dto.model.AdBlockModel>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoginUser(androidx.lifecycle.MutableLiveData<com.velviria.talvavan.login.http.TalvavanUserInFo> LoginUser, int fieldId) {
        // Only a whole-object change (BR._all) marks the slot dirty. A change to a single property
        // id returns false and triggers no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmVipBlock(androidx.lifecycle.MutableLiveData<oms.mmc.repository.dto.model.AdContentModel> VmVipBlock, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMenusList(androidx.lifecycle.MutableLiveData<java.util.List<com.velviria.almanac.base.bean.MenuBean>> VmMenusList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPullState(androidx.lifecycle.MutableLiveData<almanac.state.ViewState> VmPullState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPageItems(androidx.lifecycle.MutableLiveData<java.util.List<oms.mmc.repository.dto.model.AdBlockModel>> VmPageItems, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock. A change that arrives while views are
        // being updated sets fresh bits for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velviria.almanac.base.adapter.BaseMultiTypeAdapter menuAdapter = mMenuAdapter;
        com.velviria.almanac.user.vm.UserCenterVm vm = mVm;
        com.velviria.almanac.base.adapter.BaseMultiTypeAdapter pageAdapter = mPageAdapter;
        LiveData<TalvavanUserInFo> loginUser1 = null;
        TalvavanUserInFo loginUser = null;
        boolean loginUserBoolean0 = false;
        String loginUserAvatar = null;
        String loginUserNickName = null;
        String userName = null;
        LiveData<AdContentModel> vmVipBlock1 = null;
        AdContentModel vmVipBlock = null;
        String vmVipBlockImg = null;
        boolean vmVipBlockBooleanNonNull = false;
        boolean vipBlockVisible = false;
        LiveData<List<MenuBean>> vmMenusList1 = null;
        List<MenuBean> vmMenusList = null;
        LiveData<ViewState> vmPullState1 = null;
        ViewState vmPullState = null;
        LiveData<List<AdBlockModel>> vmPageItems1 = null;
        List<AdBlockModel> vmPageItems = null;
        boolean vmPageItemsBooleanNull = false;
        Drawable statusViewBackground = null;

        // 0x101 means the login user LiveData changed or a full invalidation happened.
        if ((dirtyFlags & 0x101L) != 0) {
                // read LoginManager2.INSTANCE.loginUser
                loginUser1 = LoginManager2.INSTANCE.getUserInfoLiveData();
                // Registering in slot 0 ties later changes of this LiveData to onChangeLoginUser.
                updateLiveDataRegistration(0, loginUser1);

                if (loginUser1 != null) {
                    // read LoginManager2.INSTANCE.loginUser.getValue()
                    loginUser = loginUser1.getValue();
                }

                // read LoginManager2.INSTANCE.loginUser.getValue() != null
                loginUserBoolean0 = (loginUser) != (null);
                // These bits record which branch of the name expression applies. Bit 12 (logged
                // in) lets the nickname be read further down. Bit 11 marks the fallback text.
                if((dirtyFlags & 0x101L) != 0) {
                    if(loginUserBoolean0) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                if (loginUser != null) {
                    // read LoginManager2.INSTANCE.loginUser.getValue().avatar
                    loginUserAvatar = loginUser.getAvatar();
                }
        }
        // 0x1fe covers bits 1–8, meaning any vm-related input, any adapter, or a full
        // invalidation.
        if ((dirtyFlags & 0x1feL) != 0) {

            // 0x142 is the VIP block (bit 1), the vm (bit 6) or a full invalidation (bit 8).
            // Example: setVm sets 0x40, and 0x40 & 0x142 is nonzero, so the block is read again.
            if ((dirtyFlags & 0x142L) != 0) {
                    if(vm != null) {
                        // read vm.vipBlock
                        vmVipBlock1 = vm.getVipBlock();
                    }
                    // A vm of null leaves vmVipBlock1 null, and that null is still passed here for
                    // slot 1.
                    updateLiveDataRegistration(1, vmVipBlock1);

                    if (vmVipBlock1 != null) {
                        // read vm.vipBlock.getValue()
                        vmVipBlock = vmVipBlock1.getValue();
                    }
                    if (vmVipBlock != null) {
                        // read vm.vipBlock.getValue().img
                        vmVipBlockImg = vmVipBlock.getImg();
                    }
            }
            // 0x164 combines the menus LiveData, the menu adapter, the vm and a full invalidation.
            // Changing either the adapter or the data rebinds the menu list.
            if ((dirtyFlags & 0x164L) != 0) {
                    if(vm != null) {
                        // read vm.menusList
                        vmMenusList1 = vm.getMenusList();
                    }
                    updateLiveDataRegistration(2, vmMenusList1);

                    if (vmMenusList1 != null) {
                        // read vm.menusList.getValue()
                        vmMenusList = vmMenusList1.getValue();
                    }
            }
            // 0x148 reruns only for the pull state, the vm or a full invalidation.
            if ((dirtyFlags & 0x148L) != 0) {
                    if(vm != null) {
                        // read vm.pullState
                        vmPullState1 = vm.getPullState();
                    }
                    updateLiveDataRegistration(3, vmPullState1);

                    if (vmPullState1 != null) {
                        // read vm.pullState.getValue()
                        vmPullState = vmPullState1.getValue();
                    }
            }
            // 0x1d0 covers page items, the vm, the page adapter and a full invalidation. Bit 7
            // (the page adapter) is in this mask but not in 0x150, so swapping the adapter rebinds
            // the list without touching the background.
            if ((dirtyFlags & 0x1d0L) != 0) {
                    if(vm != null) {
                        // read vm.pageItems
                        vmPageItems1 = vm.getPageItems();
                    }
                    updateLiveDataRegistration(4, vmPageItems1);

                    if (vmPageItems1 != null) {
                        // read vm.pageItems.getValue()
                        vmPageItems = vmPageItems1.getValue();
                    }

                // Example: if pageItems holds null, bit 10 is set and the status view gets the
                // rounded tint shape. A non-null list sets bit 9 and the background becomes null.
                if ((dirtyFlags & 0x150L) != 0) {
                    // read vm.pageItems.getValue() == null
                    vmPageItemsBooleanNull = (vmPageItems) == (null);
                    if((dirtyFlags & 0x150L) != 0) {
                        if(vmPageItemsBooleanNull) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }

                    // read vm.pageItems.getValue() == null ? @drawable/base_shape_tint_radius10 : null
                    statusViewBackground = vmPageItemsBooleanNull ? AppCompatResources.getDrawable(statusView.getContext(), R.drawable.base_shape_tint_radius10) : null;
                }
            }
        }
        // VIP status is read from VipManager on each pass of this branch and is not observed. A
        // change in it alone does not cause a rebind.
        if ((dirtyFlags & 0x142L) != 0) {
            if (!VipManager.INSTANCE.isVip()) {
                    dirtyFlags |= 0x4000L;
            }
            else {
                    dirtyFlags |= 0x2000L;
            }
        }
        // Bit 14 is set only for non-VIP users, so for a VIP user the non-null check is skipped
        // and stays false.
        if ((dirtyFlags & 0x4000L) != 0) {
                // read vm.vipBlock.getValue() != null
                vmVipBlockBooleanNonNull = (vmVipBlock) != (null);
        }
        // The nickname is read only on the logged-in branch. A logged-out user never reaches
        // getNickName.
        if ((dirtyFlags & 0x1000L) != 0) {
                if (loginUser != null) {
                    // read LoginManager2.INSTANCE.loginUser.getValue().nickName
                    loginUserNickName = loginUser.getNickName();
                }
        }
        // When no user is logged in, the name view shows the user_login_register string resource
        // in place of a nickname.
        if ((dirtyFlags & 0x101L) != 0) {
                // read loginUser != null ? loginUser.nickName : @string/user_login_register
                userName = loginUserBoolean0 ? loginUserNickName : tvUserName.getResources().getString(R.string.user_login_register);
        }
        // Example: a non-VIP user whose vipBlock holds a model gets true. The same user with a
        // null vipBlock gets false. A VIP user gets false whatever the block holds.
        if ((dirtyFlags & 0x142L) != 0) {
                // the VIP block is shown only to users who are not VIP yet
                vipBlockVisible = VipManager.INSTANCE.isVip() ? false : vmVipBlockBooleanNonNull;
        }
        // batch finished

        if ((dirtyFlags & 0x101L) != 0) {
            // When logged out, loginUserAvatar is null, and the liba_login_image_avatar drawable
            // is the placeholder passed in.
            BindingExpansion.loadImage(this.ivAvatar, loginUserAvatar, AppCompatResources.getDrawable(this.ivAvatar.getContext(), R.drawable.liba_login_image_avatar));
            TextViewBindingAdapter.setText(this.tvUserName, userName);
        }
        if ((dirtyFlags & 0x142L) != 0) {
            // Visibility and the image are applied together under the same mask, so the image URL
            // is loaded even when the view is being hidden.
            BindingExpansion.setVisible(this.ivVip, vipBlockVisible);
            // The 10f argument is the corner radius given to loadRoundImage. A null vipBlock
            // passes a null image URL.
            BindingExpansion.loadRoundImage(this.ivVip, vmVipBlockImg, 10f, null);
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // The spacing depends on no variable, so it runs only on a full invalidation. It uses
            // 10dp, converted to pixels by DisplayUtils.
            BindingExpansion.setItemSpace(this.mboundView6, DisplayUtils.INSTANCE.dp2px(10f));
        }
        if ((dirtyFlags & 0x1d0L) != 0) {
            // The page adapter and the items are passed as they are, and either may be null when
            // the vm or the adapter has not been set.
            BindingExpansion.bindItems(this.mboundView6, pageAdapter, vmPageItems, null);
        }
        if ((dirtyFlags & 0x164L) != 0) {
            // The menu list is bound the same way, with its own adapter and the vm's menusList
            // value.
            BindingExpansion.bindItems(this.rvMenus, menuAdapter, vmMenusList, null);
        }
        if ((dirtyFlags & 0x150L) != 0) {
            // A null background clears any shape left from an earlier pass in which pageItems was
            // null.
            ViewBindingAdapter.setBackground(this.statusView, statusViewBackground);
        }
        if ((dirtyFlags & 0x148L) != 0) {
            // The pull state drives the MultipleStatusView through bindViewState. It reruns on
            // pull state, vm or full invalidation only.
            BindingExpansion.bindViewState(this.statusView, vmPullState, null, null);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): LoginManager2.INSTANCE.loginUser
        flag 1 (0x2L): vm.vipBlock
        flag 2 (0x4L): vm.menusList
        flag 3 (0x8L): vm.pullState
        flag 4 (0x10L): vm.pageItems
        flag 5 (0x20L): menuAdapter
        flag 6 (0x40L): vm
        flag 7 (0x80L): pageAdapter
        flag 8 (0x100L): null
        flag 9 (0x200L): vm.pageItems.getValue() == null ? @drawable/base_shape_tint_radius10 : null
        flag 10 (0x400L): vm.pageItems.getValue() == null ? @drawable/base_shape_tint_radius10 : null
        flag 11 (0x800L): loginUser != null ? loginUser.nickName : @string/user_login_register
        flag 12 (0x1000L): loginUser != null ? loginUser.nickName : @string/user_login_register
        flag 13 (0x2000L): isVip ? false : vm.vipBlock.getValue() != null
        flag 14 (0x4000L): isVip ? false : vm.vipBlock.getValue() != null
    flag mapping end*/
}
