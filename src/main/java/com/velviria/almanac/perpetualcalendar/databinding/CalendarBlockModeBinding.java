/*
 * Declares the view references and bindable state of a card layout with a title, a more text and a
 * RecyclerView list, plus static helpers that inflate or bind the layout through the data binding
 * library. The adapter and list data are kept in protected fields read by the getters. Their
 * setters are abstract, so how the adapter and data reach rvList is decided by the concrete
 * subclass.
 */
package com.velviria.almanac.perpetualcalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velviria.almanac.base.adapter.BaseMultiTypeAdapter;
import com.velviria.almanac.perpetualcalendar.R;

import java.util.List;

public abstract class CalendarBlockModeBinding extends ViewDataBinding {
    /**
     * Held as a raw BaseMultiTypeAdapter, so any item type can be supplied; nothing here checks it
     * against the data.
     */
    @Bindable
    protected BaseMultiTypeAdapter mAdapter;
    @NonNull
    public final RecyclerView rvList;
    @NonNull
    public final AppCompatTextView tvCardTitle;
    @NonNull
    public final AppCompatTextView tvMore;
    /**
     * mData is a raw List, so no element type is checked at this level.
     */
    @Bindable
    protected List mData;

    /**
     * The subclass maps the layout and passes in the three views, which are kept in final public
     * fields for direct access.
     */
    protected CalendarBlockModeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView rvList,
            AppCompatTextView tvCardTitle, AppCompatTextView tvMore) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvList = rvList;
        this.tvCardTitle = tvCardTitle;
        this.tvMore = tvMore;
    }

    @Nullable
    public BaseMultiTypeAdapter getAdapter() {
        return mAdapter;
    }

    public abstract void setAdapter(@Nullable BaseMultiTypeAdapter adapter);

    @Nullable
    public List getData() {
        return mData;
    }

    public abstract void setData(@Nullable List Data);

    /**
     * Uses the default DataBindingComponent; otherwise this is the same lookup as the two-argument
     * form.
     */
    public static CalendarBlockModeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CalendarBlockModeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CalendarBlockModeBinding bind(@NonNull View view, @Nullable Object component) {
        // Builds the binding for R.layout.calendar_block_mode over an already inflated view tree.
        return (CalendarBlockModeBinding) bind(component, view, R.layout.calendar_block_mode);
    }

    @NonNull
    public static CalendarBlockModeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CalendarBlockModeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and creates its binding at once; the next overload
        // passes a null root and false, which yields an unattached tree.
        return (CalendarBlockModeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.calendar_block_mode, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static CalendarBlockModeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (CalendarBlockModeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.calendar_block_mode, null, false, component);
    }
}
