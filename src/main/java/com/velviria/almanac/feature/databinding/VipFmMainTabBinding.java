package com.velviria.almanac.feature.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Base binding for the vip_fm_main_tab layout; it exposes only the frame layout and declares no
 * variables.
 */
public abstract class VipFmMainTabBinding extends androidx.databinding.ViewDataBinding {
    // views
    @NonNull
    public final android.widget.FrameLayout frameLayout;

    /**
     * This constructor will be used by DataBinding library.
     *
     * @param bindingComponent The binding component.
     * @param root        The root view.
     * @param localFieldCount Count of field variables and include layouts.
     * @param frameLayout frameLayout
     */
    protected VipFmMainTabBinding(java.lang.Object bindingComponent, android.view.View root, int localFieldCount,
                                   android.widget.FrameLayout frameLayout
    ) {
        // The Impl passes 0 as localFieldCount because the layout observes nothing.
        super(bindingComponent, root, localFieldCount);
        this.frameLayout = frameLayout;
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
    public static VipFmMainTabBinding inflate(@NonNull android.view.LayoutInflater inflater,
                                          @Nullable Object component) {
        // Inflates vip_fm_main_tab without a parent, so the root gets no layout params from a
        // container.
        return androidx.databinding.ViewDataBinding.<VipFmMainTabBinding>inflateInternal(inflater,
                com.velviria.almanac.feature.R.layout.vip_fm_main_tab, null, false, component);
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
    public static VipFmMainTabBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Uses the default DataBindingComponent from DataBindingUtil.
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
    public static VipFmMainTabBinding inflate(@NonNull android.view.LayoutInflater inflater,
                                          @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root supplies layout params; the view is added to it only when attachToRoot is true.
        return androidx.databinding.ViewDataBinding.<VipFmMainTabBinding>inflateInternal(inflater,
                com.velviria.almanac.feature.R.layout.vip_fm_main_tab, root, attachToRoot, component);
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
    public static VipFmMainTabBinding inflate(@NonNull android.view.LayoutInflater inflater,
                                          @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component with the given root and attach choice.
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
    public static VipFmMainTabBinding bind(@NonNull android.view.View root,
                                       @Nullable Object component) {
        // root must come from vip_fm_main_tab so the frameLayout id maps to slot 1.
        return (VipFmMainTabBinding)androidx.databinding.ViewDataBinding.<VipFmMainTabBinding>bind(component, root,
                com.velviria.almanac.feature.R.layout.vip_fm_main_tab);
    }

    /**
     * Bind to recyclable view.
     *
     * @param root        The root view with the same structure as the inflated layout.
     *
     * @return An instance associated with the given root view.
     */
    public static VipFmMainTabBinding bind(@NonNull android.view.View root) {
        // Binds with the default DataBindingComponent.
        return bind(root, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    //endregion
}
