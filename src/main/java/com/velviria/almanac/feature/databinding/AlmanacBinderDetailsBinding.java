/*
 * Abstract data binding base for the almanac_binder_details layout. It holds the tvMore view and
 * three bindable variables: an adapter, a page adapter and the analyze data. Setters are left to
 * the concrete binding, and getters return the protected fields those setters fill. The static
 * inflate and bind methods all resolve to ViewDataBinding.inflateInternal or bind with this layout
 * id, using the default binding component unless one is passed.
 */
package com.velviria.almanac.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class AlmanacBinderDetailsBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvMore;
    @Bindable
    protected oms.mmc.fast.multitype.RAdapter mAdapter;
    @Bindable
    protected almanac.model.AlmanacAnalyzeData mData;
    @Bindable
    protected oms.mmc.fast.multitype.RAdapter mPageAdapter;

    protected AlmanacBinderDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvMore
    ) {
        // _localFieldCount tells the base class how many observable fields the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.tvMore = tvMore;
    }

    public abstract void setAdapter(@Nullable oms.mmc.fast.multitype.RAdapter adapter);

    @Nullable
    public oms.mmc.fast.multitype.RAdapter getAdapter() {
        return mAdapter;
    }

    public abstract void setData(@Nullable almanac.model.AlmanacAnalyzeData data);

    @Nullable
    public almanac.model.AlmanacAnalyzeData getData() {
        return mData;
    }

    public abstract void setPageAdapter(@Nullable oms.mmc.fast.multitype.RAdapter pageAdapter);

    @Nullable
    public oms.mmc.fast.multitype.RAdapter getPageAdapter() {
        return mPageAdapter;
    }

    @NonNull
    public static AlmanacBinderDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, using the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AlmanacBinderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static AlmanacBinderDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null parent, the view is inflated without being attached, and the root's layout
        // attributes have no parent to apply to.
        return (AlmanacBinderDetailsBinding)ViewDataBinding.inflateInternal(inflater, com.velviria.almanac.feature.R.layout.almanac_binder_details, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static AlmanacBinderDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (AlmanacBinderDetailsBinding)ViewDataBinding.inflateInternal(inflater, com.velviria.almanac.feature.R.layout.almanac_binder_details, root, attachToRoot, bindingComponent);
    }
    public static AlmanacBinderDetailsBinding bind(@NonNull View view) {
        // Binds a view that is already inflated; the layout id selects which binding is created
        // for it.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AlmanacBinderDetailsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (AlmanacBinderDetailsBinding)bind(bindingComponent, view, com.velviria.almanac.feature.R.layout.almanac_binder_details);
    }
}
