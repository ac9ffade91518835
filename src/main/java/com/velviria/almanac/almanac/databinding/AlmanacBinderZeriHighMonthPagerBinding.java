/*
 * Declares the binding type for one page of the month pager. The layout has no named views, only
 * its root, plus two bindable variables: a BaseMultiTypeAdapter and a raw List of items. The
 * subclass turns setAdapter and setItemList into dirty bits and a scheduled rebind, and the
 * getters return what was last set. The static factories resolve to the library's inflateInternal
 * or bind with this layout's id.
 */
package com.velviria.almanac.almanac.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velviria.almanac.almanac.R;
import com.velviria.almanac.base.adapter.BaseMultiTypeAdapter;

import java.util.List;

public abstract class AlmanacBinderZeriHighMonthPagerBinding extends ViewDataBinding {

    /**
     * No view fields follow the count of observed fields, because the subclass finds no views by
     * id.
     */
    protected AlmanacBinderZeriHighMonthPagerBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @Bindable
    protected BaseMultiTypeAdapter mAdapter;
    /**
     * Raw List: element types are not checked here, so whatever the adapter expects must be
     * ensured by the caller.
     */
    @Bindable
    protected List mItemList;

    public abstract void setAdapter(@Nullable BaseMultiTypeAdapter adapter);
    public abstract void setItemList(@Nullable List itemList);

    @Nullable
    public BaseMultiTypeAdapter getAdapter() {
        return mAdapter;
    }

    /**
     * Returns the list object last given to setItemList, or null if it was never set.
     */
    @Nullable
    public List getItemList() {
        return mItemList;
    }

    @NonNull
    public static AlmanacBinderZeriHighMonthPagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AlmanacBinderZeriHighMonthPagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AlmanacBinderZeriHighMonthPagerBinding>inflateInternal(inflater, R.layout.almanac_binder_zeri_high_month_pager, root, attachToRoot, component);
    }

    @NonNull
    public static AlmanacBinderZeriHighMonthPagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AlmanacBinderZeriHighMonthPagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<AlmanacBinderZeriHighMonthPagerBinding>inflateInternal(inflater, R.layout.almanac_binder_zeri_high_month_pager, null, false, component);
    }

    public static AlmanacBinderZeriHighMonthPagerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AlmanacBinderZeriHighMonthPagerBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for views inflated from this layout.
        return (AlmanacBinderZeriHighMonthPagerBinding)bind(component, view, R.layout.almanac_binder_zeri_high_month_pager);
    }
}
