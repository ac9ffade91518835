/*
 * Declares the typed binding for the garratix_item_main_new layout, which pairs two adapters with
 * two lists. One pair feeds a title list and the other feeds a body list of GarraTixDetailX items.
 * The static factories inflate the layout or wrap an inflated view by this layout's id and cast
 * the result. The subclass implements the four setters, each of which schedules a rebind that
 * hands the matching list to its adapter.
 */
package com.velviria.almanac.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class GarratixItemMainNewBinding extends ViewDataBinding {
    /**
     * The adapter for the body list. It is nullable, and while it is null the body list is never
     * passed on.
     */
    @Bindable
    protected com.velviria.almanac.feature.garratix.adapter.GarraTixMainNewBodyAdapter mBodyAdapter;
    /**
     * The items passed to the body adapter's resetNotify on each body rebind. This binding does
     * not copy them.
     */
    @Bindable
    protected java.util.List<com.velviria.almanac.feature.garratix.bean.GarraTixDetailX> mBodyList;
    /**
     * The adapter for the title strings, which works the same way as the body pair.
     */
    @Bindable
    protected com.velviria.almanac.feature.garratix.adapter.GarraTixMainNewTitleAdapter mTitleAdapter;
    /**
     * The strings passed to the title adapter's resetNotify whenever a title bit is dirty.
     */
    @Bindable
    protected java.util.List<java.lang.String> mTitleList;

    protected GarratixItemMainNewBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Setting only the adapter still sends it the current body list, because the bind pass
     * re-sends the list whenever either body bit is set.
     */
    public abstract void setBodyAdapter(@Nullable com.velviria.almanac.feature.garratix.adapter.GarraTixMainNewBodyAdapter bodyAdapter);

    @Nullable
    public com.velviria.almanac.feature.garratix.adapter.GarraTixMainNewBodyAdapter getBodyAdapter() {
        return mBodyAdapter;
    }

    public abstract void setBodyList(@Nullable java.util.List<com.velviria.almanac.feature.garratix.bean.GarraTixDetailX> bodyList);

    @Nullable
    public java.util.List<com.velviria.almanac.feature.garratix.bean.GarraTixDetailX> getBodyList() {
        return mBodyList;
    }

    public abstract void setTitleAdapter(@Nullable com.velviria.almanac.feature.garratix.adapter.GarraTixMainNewTitleAdapter titleAdapter);

    @Nullable
    public com.velviria.almanac.feature.garratix.adapter.GarraTixMainNewTitleAdapter getTitleAdapter() {
        return mTitleAdapter;
    }

    /**
     * Setting only the list re-sends the current title adapter to the view along with the new
     * data.
     */
    public abstract void setTitleList(@Nullable java.util.List<java.lang.String> titleList);

    @Nullable
    public java.util.List<java.lang.String> getTitleList() {
        return mTitleList;
    }

    @NonNull
    public static GarratixItemMainNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent and without attaching, so the caller must place the returned root
     * itself.
     */
    @NonNull
    public static GarratixItemMainNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static GarratixItemMainNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (GarratixItemMainNewBinding)ViewDataBinding.inflateInternal(inflater, com.velviria.almanac.feature.R.layout.garratix_item_main_new, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static GarratixItemMainNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (GarratixItemMainNewBinding)ViewDataBinding.inflateInternal(inflater, com.velviria.almanac.feature.R.layout.garratix_item_main_new, root, attachToRoot, bindingComponent);
    }
    /**
     * Wraps an already inflated view of this layout with the default component.
     */
    public static GarratixItemMainNewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static GarratixItemMainNewBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (GarratixItemMainNewBinding)bind(bindingComponent, view, com.velviria.almanac.feature.R.layout.garratix_item_main_new);
    }
}
