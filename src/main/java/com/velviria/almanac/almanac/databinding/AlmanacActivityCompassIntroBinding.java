/*
 * Declares typed handles to the views of the compass intro layout and a bindable CompassIntroVm,
 * plus static helpers that inflate or bind that layout through ViewDataBinding and cast the result
 * to this type. A concrete subclass supplies setVm and the logic that pushes view model data into
 * the views.
 */
package com.velviria.almanac.almanac.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velviria.almanac.almanac.R;
import com.velviria.almanac.almanac.luopan.vm.CompassIntroVm;
import com.velviria.almanac.widget.AppThemeTitleBar;
import com.velviria.almanac.widget.NewCompassView;

/**
 * The view fields are final and set once by the constructor, so they refer to the same views for
 * the binding's whole life.
 */
public abstract class AlmanacActivityCompassIntroBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView HdCompassIntroduceTvContent;
    @NonNull
    public final ConstraintLayout blockCompassInfo;
    @NonNull
    public final AppCompatTextView btnButton;
    @NonNull
    public final AppThemeTitleBar titleBar;
    @NonNull
    public final View vCompassBottom;
    @NonNull
    public final AppCompatTextView vCompassInfoTitle;
    @NonNull
    public final NewCompassView vCompassView;
    @Bindable
    protected CompassIntroVm mVm;

    /**
     * localFieldCount goes to the base class as the number of observable slots the subclass
     * registers.
     */
    protected AlmanacActivityCompassIntroBinding(Object bindingComponent, View root, int localFieldCount, AppCompatTextView hdCompassIntroduceTvContent, ConstraintLayout blockCompassInfo, AppCompatTextView btnButton, AppThemeTitleBar titleBar, View vCompassBottom, AppCompatTextView vCompassInfoTitle, NewCompassView vCompassView) {
        super(bindingComponent, root, localFieldCount);
        this.HdCompassIntroduceTvContent = hdCompassIntroduceTvContent;
        this.blockCompassInfo = blockCompassInfo;
        this.btnButton = btnButton;
        this.titleBar = titleBar;
        this.vCompassBottom = vCompassBottom;
        this.vCompassInfoTitle = vCompassInfoTitle;
        this.vCompassView = vCompassView;
    }

    /**
     * Uses the process-wide default binding component from DataBindingUtil.
     */
    public static AlmanacActivityCompassIntroBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AlmanacActivityCompassIntroBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view is the root of almanac_activity_compass_intro.
        return (AlmanacActivityCompassIntroBinding) ViewDataBinding.bind(component, view, R.layout.almanac_activity_compass_intro);
    }

    @NonNull
    public static AlmanacActivityCompassIntroBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * root and attachToRoot follow LayoutInflater: with a null root, attachToRoot has no effect.
     */
    @NonNull
    public static AlmanacActivityCompassIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AlmanacActivityCompassIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (AlmanacActivityCompassIntroBinding) ViewDataBinding.inflateInternal(inflater, R.layout.almanac_activity_compass_intro, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static AlmanacActivityCompassIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the root view to a
        // hierarchy.
        return (AlmanacActivityCompassIntroBinding) ViewDataBinding.inflateInternal(inflater, R.layout.almanac_activity_compass_intro, (ViewGroup) null, false, component);
    }

    @Nullable
    public CompassIntroVm getVm() {
        return this.mVm;
    }

    /**
     * Implementations are expected to store the view model and request a rebind so the views pick
     * up its data.
     */
    public abstract void setVm(@Nullable CompassIntroVm vm);
}
