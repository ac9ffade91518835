package com.velviria.almanac.feature.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Base binding for the vip_binder_user layout; the Impl subclass holds the dirty-flag logic and
 * fills the views.
 */
public abstract class VipBinderUserBinding extends androidx.databinding.ViewDataBinding {
    // views
    @NonNull
    public final android.widget.ImageView ivAvatar;
    @NonNull
    public final android.widget.TextView tvExpiredAt;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvUserName;
    // variables
    @androidx.databinding.Bindable
    protected com.velviria.almanac.feature.vip.binder.VipBlockUserBinder.VipUserItem mData;

    /**
     * This constructor will be used by DataBinding library.
     *
     * @param bindingComponent The binding component.
     * @param root        The root view.
     * @param localFieldCount Count of field variables and include layouts.
     * @param ivAvatar ivAvatar
     * @param tvExpiredAt tvExpiredAt
     * @param tvUserName tvUserName
     */
    protected VipBinderUserBinding(java.lang.Object bindingComponent, android.view.View root, int localFieldCount,
                                   android.widget.ImageView ivAvatar
            , android.widget.TextView tvExpiredAt
            , androidx.appcompat.widget.AppCompatTextView tvUserName
    ) {
        // localFieldCount is the number of observable fields and includes; the Impl passes 0, so
        // no field changes are observed.
        super(bindingComponent, root, localFieldCount);
        this.ivAvatar = ivAvatar;
        this.tvExpiredAt = tvExpiredAt;
        this.tvUserName = tvUserName;
    }

    /**
     * Sets the variable value
     * @param data Variable Name as defined in layout file
     *           <variable
     *              name="data"
     *              type=... />
     */
    public abstract void setData(@Nullable com.velviria.almanac.feature.vip.binder.VipBlockUserBinder.VipUserItem data);

    @Nullable
    public com.velviria.almanac.feature.vip.binder.VipBlockUserBinder.VipUserItem getData() {
        // Returns the last value given to setData, which may be null.
        return mData;
    }

    // static methods
    //region inflate & bind

    /**
     * Inflates root view and bind.
     *
     * @param inflater      The LayoutInflater used to inflate the view.
     *
     * @param component The {@link DataBindingComponent} to be used.
     *
     * @return The new instance.
     */
    @Deprecated
    @NonNull
    public static VipBinderUserBinding inflate(@NonNull android.view.LayoutInflater inflater,
                                          @Nullable Object component) {
        // inflateInternal inflates vip_binder_user without attaching it and returns the binding
        // matching that layout.
        return androidx.databinding.ViewDataBinding.<VipBinderUserBinding>inflateInternal(inflater,
                com.velviria.almanac.feature.R.layout.vip_binder_user, null, false, component);
    }

    /**
     * Inflates root view and bind.
     *
     * @param inflater      The LayoutInflater used to inflate the view.
     *
     *
     * @return The new instance.
     */
    @NonNull
    public static VipBinderUserBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Uses the component set through DataBindingUtil, which may be null.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates root view of the inflated view hierarchy and bind.
     *
     * @param inflater      The LayoutInflater used to inflate the view.
     * @param root          The view group that will be used as the parent of the inflated view hierarchy.
     * @param attachToRoot  false by default, indicates whether or not the inflated view will be attached to the
     *                      provided <code>root</code> (true), or not (false).
     * @param component The {@link DataBindingComponent} to be used.
     *
     * @return The new instance.
     */
    @Deprecated
    @NonNull
    public static VipBinderUserBinding inflate(@NonNull android.view.LayoutInflater inflater,
                                          @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Whether the view is added to root follows attachToRoot; root is used for layout params
        // in either case.
        return androidx.databinding.ViewDataBinding.<VipBinderUserBinding>inflateInternal(inflater,
                com.velviria.almanac.feature.R.layout.vip_binder_user, root, attachToRoot, component);
    }

    /**
     * Inflates root view of the inflated view hierarchy and bind.
     *
     * @param inflater      The LayoutInflater used to inflate the view.
     * @param root          The view group that will be used as the parent of the inflated view hierarchy.
     * @param attachToRoot  false by default, indicates whether or not the inflated view will be attached to the
     *                      provided <code>root</code> (true), or not (false).
     *
     * @return The new instance.
     */
    @NonNull
    public static VipBinderUserBinding inflate(@NonNull android.view.LayoutInflater inflater,
                                          @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, as the two-argument overload does.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }


    /**
     * Bind to recyclable view.
     *
     * @param root        The root view with the same structure as the inflated layout.
     * @param component The {@link DataBindingComponent} to be used.
     *
     * @return An instance associated with the given root view.
     */
    @Deprecated
    public static VipBinderUserBinding bind(@NonNull android.view.View root,
                                       @Nullable Object component) {
        // root must have been inflated from vip_binder_user so the ids and slot indexes line up.
        return (VipBinderUserBinding)androidx.databinding.ViewDataBinding.<VipBinderUserBinding>bind(component, root,
                com.velviria.almanac.feature.R.layout.vip_binder_user);
    }

    /**
     * Bind to recyclable view.
     *
     * @param root        The root view with the same structure as the inflated layout.
     *
     * @return An instance associated with the given root view.
     */
    public static VipBinderUserBinding bind(@NonNull android.view.View root) {
        // Uses the default DataBindingComponent for the binding.
        return bind(root, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    //endregion
}
