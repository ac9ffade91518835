/*
 * Declares the public surface of the search screen binding. It exposes the status view and title
 * bar as fields, holds three bindable inputs (bar title, search adapter, view model) whose setters
 * a subclass implements, and offers static factories that inflate or bind the dream_ui_search
 * layout. The getters only return the protected fields, so their values are whatever the subclass
 * setters last stored.
 */
package com.velviria.almanac.feature.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galravan.widget.multiple.MultipleStatusView;
import com.velviria.almanac.feature.R;
import com.velviria.almanac.feature.dream.adapter.DreamSearchAdapter;
import com.velviria.almanac.feature.dream.vm.DreamSearchViewModel;
import com.velviria.almanac.widget.AppThemeTitleBar;

public abstract class DreamUiSearchBinding extends ViewDataBinding {
    @NonNull
    public final MultipleStatusView vLoadView;
    @NonNull
    public final AppThemeTitleBar vTitleBar;
    /**
     * The subclass reads these during a binding pass, and they are written only through the
     * abstract setters.
     */
    @Bindable
    protected String mBarTitle;
    @Bindable
    protected DreamSearchAdapter mSearchAdapter;
    @Bindable
    protected DreamSearchViewModel mVm;
    /**
     * _localFieldCount is the number of observables the subclass watches; the two view references
     * are stored as given.
     */
    protected DreamUiSearchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MultipleStatusView vLoadView
        , AppThemeTitleBar vTitleBar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.vLoadView = vLoadView;
        this.vTitleBar = vTitleBar;
    }
    public abstract void setBarTitle(@Nullable String BarTitle);
    @Nullable
    public String getBarTitle() {
        return mBarTitle;
    }
    public abstract void setSearchAdapter(@Nullable DreamSearchAdapter SearchAdapter);
    @Nullable
    public DreamSearchAdapter getSearchAdapter() {
        return mSearchAdapter;
    }
    public abstract void setVm(@Nullable DreamSearchViewModel Vm);
    @Nullable
    public DreamSearchViewModel getVm() {
        return mVm;
    }
    /**
     * Uses the default binding component; the four-argument overload lets a caller supply one.
     */
    @NonNull
    public static DreamUiSearchBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DreamUiSearchBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal returns the binding registered for dream_ui_search, which is cast to
        // this type.
        return (DreamUiSearchBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dream_ui_search, root, attachToRoot, component);
    }
    @NonNull
    public static DreamUiSearchBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DreamUiSearchBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the returned root view is not attached anywhere.
        return (DreamUiSearchBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dream_ui_search, null, false, component);
    }
    /**
     * Wraps a view already inflated from dream_ui_search instead of inflating a new one.
     */
    public static DreamUiSearchBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DreamUiSearchBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (DreamUiSearchBinding)bind(component, view, R.layout.dream_ui_search);
    }
}
