/*
 * Binds the shared login-user and VIP-record LiveData, plus the view model's item list and pull
 * state, to the avatar, name, expiry text, list and status view. Setters, LiveData callbacks and
 * invalidateAll only set bits in mDirtyFlags and request a rebind. executeBindings later takes
 * those bits under the lock and refreshes just the views whose inputs are flagged. Clicks on the
 * avatar and the name both come back through _internalCallbackOnClick to the view model's
 * onLoginClick.
 */
package com.velviria.almanac.feature.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.talvavan.pay.model.ServiceModel;
import com.velviria.almanac.expansion.BindingExpansion;
import com.velviria.almanac.feature.R;
import com.velviria.almanac.manager.LoginManager2;
import com.velviria.talvavan.login.http.TalvavanUserInFo;

import com.velviria.almanac.almanac.BR;
import almanac.callback.ClickDispatcher;
import vip.VipManager;
import almanac.state.ViewState;

import java.util.List;

import oms.mmc.repository.dto.model.AdBlockModel;

public class VipFmVipContentBindingImpl extends VipFmVipContentBinding implements ClickDispatcher.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // spaceBlackBg has no binding expressions, so it is located by id and stored at index 6 of
        // the bindings array that the constructor reads.
        sViewsWithIds.put(R.id.spaceBlackBg, 6);
    }

    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView5;
    /**
     * Both listeners are built once in the constructor. They are attached in the first
     * executeBindings pass, which runs because invalidateAll sets flag 0x40.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    // ClickCallback callbacks
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // sourceId is the id each ClickDispatcher was created with: 1 for the avatar listener and
        // 2 for the user-name listener. Both forward the clicked view to onLoginClick.
        switch (sourceId) {
            case 1: {
                // vm null check
                com.velviria.almanac.feature.vip.vm.VipContentVM vm = mVm;
                // mVm is read into a local once, so a click arriving before setVm, or after
                // setVm(null), is dropped instead of throwing.
                boolean vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    vm.onLoginClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // vm null check
                com.velviria.almanac.feature.vip.vm.VipContentVM vm = mVm;
                boolean vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    vm.onLoginClick(callbackArg_0);
                }
                break;
            }
        }
    }

    public VipFmVipContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 7 views, indices 0 to 6, from the root using the layout's binding
        // tags and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private VipFmVipContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 reserves one observable slot per watched LiveData: 0 login user, 1 VIP record, 2
        // item list, 3 pull state, matching the cases in onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[6]
            , (com.galravan.widget.multiple.MultipleStatusView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clearing the binding tags the layout placed on the bound views frees their tag slot.
        // setRootTag then stores this binding on the root so it can be looked up from the view.
        this.ivAvatar.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (androidx.recyclerview.widget.RecyclerView) bindings[5];
        this.mboundView5.setTag(null);
        this.stateView.setTag(null);
        this.tvExpiredAt.setTag(null);
        this.tvUserName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new ClickDispatcher(this, 1);
        mCallback5 = new ClickDispatcher(this, 2);
        // Sets flag 0x40 so the first executeBindings pass binds every view and attaches the click
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x40 alone is enough, because every update mask in
                // executeBindings (0x41, 0x7e, 0x74, 0x58, 0x52, 0x40) includes that bit.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Lets generic code set variables by BR id. Unknown ids return false and leave the binding
        // unchanged.
        if (BR.vm == variableId) {
            setVm((com.velviria.almanac.feature.vip.vm.VipContentVM) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((com.velviria.almanac.base.adapter.BaseMultiTypeAdapter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable com.velviria.almanac.feature.vip.vm.VipContentVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Flag 0x10 is in masks 0x74, 0x58 and 0x52, so the next pass re-reads the item list,
            // pull state and VIP date. The login-user block, mask 0x41, is not re-run.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.vm);
        // Only schedules executeBindings; the views change on the next pass, not inside this call.
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable com.velviria.almanac.base.adapter.BaseMultiTypeAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Flag 0x20 is only in masks 0x7e and 0x74, so a new adapter re-binds just the
            // RecyclerView.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when a registered LiveData emits; localFieldId is the slot given to
        // updateLiveDataRegistration. Each handler sets its own dirty bit, from 0x1 to 0x8. A true
        // return lets the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeServiceLoginManagerINSTANCELoginUser((androidx.lifecycle.MutableLiveData<com.velviria.talvavan.login.http.TalvavanUserInFo>) object, fieldId);
            case 1 :
                return onChangeServicePayManagerINSTANCEVIPRECORD((androidx.lifecycle.MutableLiveData<com.talvavan.pay.model.ServiceModel>) object, fieldId);
            case 2 :
                return onChangeVmItemListData((androidx.lifecycle.MutableLiveData<java.util.List<oms.mmc.repository.dto.model.AdBlockModel>>) object, fieldId);
            case 3 :
                return onChangeVmPullState((androidx.lifecycle.MutableLiveData<ViewState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeServiceLoginManagerINSTANCELoginUser(androidx.lifecycle.MutableLiveData<com.velviria.talvavan.login.http.TalvavanUserInFo> ServiceLoginManagerINSTANCELoginUser, int fieldId) {
        // LiveData registrations report changes with BR._all, so only that id marks the login user
        // dirty.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeServicePayManagerINSTANCEVIPRECORD(androidx.lifecycle.MutableLiveData<com.talvavan.pay.model.ServiceModel> ServicePayManagerINSTANCEVIPRECORD, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmItemListData(androidx.lifecycle.MutableLiveData<java.util.List<oms.mmc.repository.dto.model.AdBlockModel>> VmItemListData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPullState(androidx.lifecycle.MutableLiveData<ViewState> VmPullState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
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
            // Reading and clearing the flags together under the lock means a change that arrives
            // while views are being updated sets fresh bits. Those bits trigger another pass
            // instead of being lost.
            mDirtyFlags = 0;
        }
        com.velviria.almanac.feature.vip.vm.VipContentVM vm = mVm;
        com.velviria.almanac.base.adapter.BaseMultiTypeAdapter adapter = mAdapter;
        boolean serviceLoginManagerINSTANCELoginUserJavaLangObjectNull = false;
        TalvavanUserInFo serviceLoginManagerINSTANCELoginUserGetValue = null;
        java.lang.String serviceLoginManagerINSTANCELoginUserAvatar = null;
        List<AdBlockModel> vmItemListDataGetValue = null;
        ViewState vmPullStateGetValue = null;
        java.lang.String vmFormatVipDate = null;
        java.lang.String userNameText = null;

        // Mask 0x41 is the login-user bit 0x1 or the full-refresh bit 0x40. The user is read from
        // LoginManager2's shared LiveData, not from the view model.
        if ((dirtyFlags & 0x41L) != 0) {

                // read service::loginManager::INSTANCE.loginUser
                LiveData<TalvavanUserInFo> serviceLoginManagerINSTANCELoginUser = LoginManager2.INSTANCE.getUserInfoLiveData();
            updateLiveDataRegistration(0, serviceLoginManagerINSTANCELoginUser);

                // read loginUser.getValue()
                if (serviceLoginManagerINSTANCELoginUser != null) {
                    serviceLoginManagerINSTANCELoginUserGetValue = serviceLoginManagerINSTANCELoginUser.getValue();
                }

                // read loginUser.getValue() != null
                serviceLoginManagerINSTANCELoginUserJavaLangObjectNull = (serviceLoginManagerINSTANCELoginUserGetValue) != (null);
            // Records the null test in bit 0x100 or 0x80 of the local copy only, so the nickname
            // step below can tell whether a user is present.
            if ((dirtyFlags & 0x41L) != 0) {
                if (serviceLoginManagerINSTANCELoginUserJavaLangObjectNull) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

                // read loginUser.getValue().getAvatar()
                if (serviceLoginManagerINSTANCELoginUserGetValue != null) {
                    serviceLoginManagerINSTANCELoginUserAvatar = serviceLoginManagerINSTANCELoginUserGetValue.getAvatar();
                }
        }
        // 0x7e covers bits 0x2 to 0x40, so both nested blocks are skipped when only the login user
        // changed.
        if ((dirtyFlags & 0x7eL) != 0) {
            // 0x74 is item list 0x4, vm 0x10, adapter 0x20 or full refresh 0x40. The adapter bit
            // is included because bindItems takes both values.
            if ((dirtyFlags & 0x74L) != 0) {

                    // read vm.itemListData
                    LiveData<List<AdBlockModel>> vmItemListData = null;
                    if (vm != null) {
                        vmItemListData = vm.getItemListData();
                    }
                // With no view model, the slot is registered with null, which drops any observer
                // left on a previous view model's list.
                updateLiveDataRegistration(2, vmItemListData);

                    // read vm.itemListData.getValue()
                    if (vmItemListData != null) {
                        vmItemListDataGetValue = vmItemListData.getValue();
                    }
            }
            // 0x58 is pull state 0x8, vm 0x10 or full refresh 0x40.
            if ((dirtyFlags & 0x58L) != 0) {

                    // read vm.pullState
                    LiveData<ViewState> vmPullState = null;
                    if (vm != null) {
                        vmPullState = vm.getPullState();
                    }
                updateLiveDataRegistration(3, vmPullState);

                    // read vm.pullState.getValue()
                    if (vmPullState != null) {
                        vmPullStateGetValue = vmPullState.getValue();
                    }
            }
        }
        // 0x52 is VIP record 0x2, vm 0x10 or full refresh 0x40, so a new record or a new view
        // model re-formats the expiry text. Without a view model the text becomes null.
        if ((dirtyFlags & 0x52L) != 0) {

                // read service::payManager::INSTANCE.VIPRECORD
                LiveData<ServiceModel> servicePayManagerINSTANCEVIPRECORD = VipManager.getServiceLiveData();
            updateLiveDataRegistration(1, servicePayManagerINSTANCEVIPRECORD);

                // read VIPRECORD.getValue()
                ServiceModel servicePayManagerINSTANCEVIPRECORDGetValue = servicePayManagerINSTANCEVIPRECORD != null ? servicePayManagerINSTANCEVIPRECORD.getValue() : null;

                // read vm.formatVipDate(VIPRECORD.getValue())
                if (vm != null) {
                    vmFormatVipDate = vm.formatVipDate(servicePayManagerINSTANCEVIPRECORDGetValue);
                }
        }

        // read loginUser.getValue().getNickName()
        if ((dirtyFlags & 0x100L) != 0 && serviceLoginManagerINSTANCELoginUserGetValue != null) {
            // Bit 0x100 was set above only when a user is present, so the nickname is read only in
            // that case.
            userNameText = serviceLoginManagerINSTANCELoginUserGetValue.getNickName();
        }
        // Example: after the LiveData value turns null, 0x100 stays clear and the name becomes the
        // base_login_register string.
        if ((dirtyFlags & 0x41L) != 0) {
            // no logged-in user: show the login prompt instead of a nickname
            if (!serviceLoginManagerINSTANCELoginUserJavaLangObjectNull) {
                userNameText = tvUserName.getResources().getString(R.string.base_login_register);
            }
        }
        else {
            // When 0x41 is clear, the name view is not written below, so this null is never shown.
            userNameText = null;
        }
        // batch finished
        if ((dirtyFlags & 0x40L) != 0) {
            // api target 1

            this.ivAvatar.setOnClickListener(mCallback4);
            // Listeners are attached only on a full refresh, bit 0x40, since they never change.
            this.tvUserName.setOnClickListener(mCallback5);
        }
        // Avatar and name share mask 0x41 with the user read above. loadImage gets the avatar
        // string, which may be null, together with the liba_login_image_avatar drawable.
        if ((dirtyFlags & 0x41L) != 0) {
            // api target 1

            BindingExpansion.loadImage(this.ivAvatar, serviceLoginManagerINSTANCELoginUserAvatar, AppCompatResources.getDrawable(this.ivAvatar.getContext(), R.drawable.liba_login_image_avatar));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserName, userNameText);
        }
        // Example: an item-list emission sets 0x4, which passes 0x74 but not 0x58 or 0x52, so only
        // the RecyclerView is re-bound.
        if ((dirtyFlags & 0x74L) != 0) {
            // api target 1

            BindingExpansion.bindItems(this.mboundView5, adapter, vmItemListDataGetValue, null);
        }
        // Only the status view depends on the pull state; the two trailing nulls go to bindState
        // as they are.
        if ((dirtyFlags & 0x58L) != 0) {
            // api target 1

            BindingExpansion.bindState(this.stateView, vmPullStateGetValue, null, null);
        }
        // Example: a VIP record emission sets 0x2, which matches only 0x52 among these blocks, so
        // only the expiry text changes.
        if ((dirtyFlags & 0x52L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvExpiredAt, vmFormatVipDate);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): service::loginManager::INSTANCE.loginUser
        flag 1 (0x2L): service::payManager::INSTANCE.VIPRECORD
        flag 2 (0x4L): vm.itemListData
        flag 3 (0x8L): vm.pullState
        flag 4 (0x10L): vm
        flag 5 (0x20L): adapter
        flag 6 (0x40L): null
        flag 7 (0x80L): loginUser.getValue() == null
        flag 8 (0x100L): loginUser.getValue() != null
    flag mapping end*/
}
