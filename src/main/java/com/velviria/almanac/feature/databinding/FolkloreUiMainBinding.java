/*
 * Declares the typed handle for the folklore_ui_main layout: it exposes the loading-state view and
 * the title bar, plus two bindable variables, the list adapter and the main view model. A concrete
 * subclass implements the variable setters so that they trigger rebinding. The static inflate and
 * bind overloads without a component supply DataBindingUtil's default component and delegate to
 * deprecated overloads that inflate or bind against R.layout.folklore_ui_main.
 */
package com.velviria.almanac.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galravan.widget.multiple.MultipleStatusView;
import com.velviria.almanac.feature.R;
import com.velviria.almanac.feature.folklore.ui.FolkloreMainActivity;
import com.velviria.almanac.feature.folklore.vm.FolkloreMainVm;
import com.velviria.almanac.widget.AppThemeTitleBar;

public abstract class FolkloreUiMainBinding extends ViewDataBinding {
    @NonNull
    public final MultipleStatusView vLoadView;

    @NonNull
    public final AppThemeTitleBar vTitleBar;

    /**
     * Set only through the subclass's setAdapter; getAdapter returns the value last set, which may
     * be null.
     */
    @Bindable
    protected FolkloreMainActivity.FolkloreMainAdapter mAdapter;

    /**
     * Set only through the subclass's setVm; the subclass reads this view model's LiveData when it
     * binds.
     */
    @Bindable
    protected FolkloreMainVm mVm;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass registers.
     */
    protected FolkloreUiMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    MultipleStatusView vLoadView, AppThemeTitleBar vTitleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.vLoadView = vLoadView;
        this.vTitleBar = vTitleBar;
    }

    public abstract void setAdapter(@Nullable FolkloreMainActivity.FolkloreMainAdapter adapter);

    @Nullable
    public FolkloreMainActivity.FolkloreMainAdapter getAdapter() {
        return mAdapter;
    }

    public abstract void setVm(@Nullable FolkloreMainVm vm);

    @Nullable
    public FolkloreMainVm getVm() {
        return mVm;
    }

    @NonNull
    public static FolkloreUiMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FolkloreUiMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FolkloreUiMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FolkloreUiMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding. < FolkloreUiMainBinding > inflateInternal(inflater, R.layout.folklore_ui_main, null, false, component);
    }

    @Deprecated
    public static FolkloreUiMainBinding bind(@NonNull View view, @Nullable Object component) {
        return ( FolkloreUiMainBinding) bind(component, view, R.layout.folklore_ui_main);
    }

    @Deprecated
    @NonNull
    public static FolkloreUiMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding. < FolkloreUiMainBinding > inflateInternal(inflater, R.layout.folklore_ui_main, root, attachToRoot, component);
    }
}
