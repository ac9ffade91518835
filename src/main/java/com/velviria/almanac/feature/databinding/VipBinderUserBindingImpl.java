/*
 * Binds a VipUserItem to a user header: an avatar image, a nickname with an optional VIP end icon,
 * and a label whose visibility follows isExpiringSoon. setData sets dirty bit 0x1 and
 * invalidateAll sets 0x2. executeBindings takes and clears the bits under the lock, recomputes
 * every value when either bit is set, and reapplies the 15f corner radius only on 0x2. During a
 * pass, bits 0x4 to 0x20 are added to the local copy to record which side of each conditional was
 * taken, and 0x20 gates the nickname read.
 */
package com.velviria.almanac.feature.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velviria.almanac.feature.R;

import almanac.binding.BindingIds;

public class VipBinderUserBindingImpl extends VipBinderUserBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // tvExpiredAt has only an ID, so mapBindings puts it in slot 4, after the tagged views:
        // root at 0, avatar at 1, name at 2 and label at 3.
        sViewsWithIds.put(com.velviria.almanac.feature.R.id.tvExpiredAt, 4);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The label in slot 3 has no public field; only this class toggles its visibility.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;

    private long mDirtyFlags = -1L;

    public VipBinderUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding
                .mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private VipBinderUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
                                     View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
        this.ivAvatar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvUserName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x2 drops any pending 0x1 without loss, because 0x2 already triggers the
            // full recompute and also the corner radius.
            mDirtyFlags = 0x2L;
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
        // Any id other than BindingIds.data returns false without touching state.
        if (BindingIds.data == variableId) {
            setData((com.velviria.almanac.feature.vip.binder.VipBlockUserBinder.VipUserItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(@Nullable com.velviria.almanac.feature.vip.binder.VipBlockUserBinder.VipUserItem Data) {
        this.mData = Data;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velviria.almanac.feature.vip.binder.VipBlockUserBinder.VipUserItem data = mData;
        android.graphics.drawable.Drawable dataIsVipVipIcon = null;
        java.lang.String dataUserNotNullDataUserNickNameBaseLoginRegister = null;
        com.velviria.talvavan.login.http.TalvavanUserInFo dataUser = null;
        java.lang.String dataUserNickName = null;
        boolean dataUserNotNull = false;
        java.lang.String dataUserAvatar = null;
        boolean dataIsVip = false;
        boolean dataIsLabelVisible = false;

        if ((dirtyFlags & 0x3L) != 0) {

            // With null data every read is skipped: there is no icon and no user, and the label
            // flag is false. The name then falls back to the base_login_register string, and
            // loadImage receives a null avatar.
            if (data != null) {
                // read data.labelVisible
                dataIsLabelVisible = data.isExpiringSoon();
                // read data.vip
                dataIsVip = data.isVip();
                // read data.user
                dataUser = data.getLoginUser();
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (dataIsVip) {
                    // These bits live only in the local copy. They mark which branch of the vip
                    // conditional this pass took and are discarded when the method returns.
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }

            // read data.vip ? @drawable/vip_icon_vip : null
            dataIsVipVipIcon = dataIsVip ? androidx.appcompat.content.res.AppCompatResources.getDrawable(tvUserName.getContext(), R.drawable.vip_icon_vip) : null;
            // read data.user != null
            dataUserNotNull = dataUser != null;
            if ((dirtyFlags & 0x3L) != 0) {
                if (dataUserNotNull) {
                    // 0x20 is set only when a user exists, so the nickname read below runs only in
                    // that case.
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }

            if (dataUser != null) {
                // read data.user.avatar
                dataUserAvatar = dataUser.getAvatar();
            }
        }
        if ((dirtyFlags & 0x20L) != 0) {
            if (dataUser != null) {
                // read data.user.nickName
                dataUserNickName = dataUser.getNickName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // read data.user != null ? data.user.nickName : @string/base_login_register
            dataUserNotNullDataUserNickNameBaseLoginRegister = dataUserNotNull ? dataUserNickName : tvUserName.getResources().getString(R.string.base_login_register);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The placeholder drawable is resolved on every pass and passed to loadImage together
            // with the avatar value, which is null when there is no user.
            com.velviria.almanac.expansion.BindingExpansion.loadImage(this.ivAvatar, dataUserAvatar, androidx.appcompat.content.res.AppCompatResources.getDrawable(ivAvatar.getContext(), R.drawable.liba_login_image_avatar));
            com.velviria.almanac.expansion.BindingExpansion.setVisible(this.mboundView3, dataIsLabelVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableEnd(this.tvUserName, dataIsVipVipIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserName, dataUserNotNullDataUserNickNameBaseLoginRegister);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Runs only when bit 0x2 is set, that is at construction or on invalidateAll. A plain
            // setData leaves the radius as it was last set.
            com.velviria.almanac.expansion.BindingExpansion.setCornerRadius(this.mboundView0, 15f);
        }
    }

    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
        flag 2 (0x4L): data.vip ? @drawable/vip_icon_vip : null (false)
        flag 3 (0x8L): data.vip ? @drawable/vip_icon_vip : null (true)
        flag 4 (0x10L): data.user != null ? data.user.nickName : @string/base_login_register (false)
        flag 5 (0x20L): data.user != null ? data.user.nickName : @string/base_login_register (true)
    flag mapping end*/
}
