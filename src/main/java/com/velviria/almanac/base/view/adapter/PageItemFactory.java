/*
 * Adapts ItemCallback to two abstract methods: it forwards create and update calls unchanged and
 * makes release do nothing.
 */
package com.velviria.almanac.base.view.adapter;

import android.view.LayoutInflater;
import android.view.View;

import adapter.ItemCallback;

/**
 * Makes and fills the pages of a CommonPagerAdapter whose pages are counted rather than listed
 * (the model is then null): createView makes the page of a position, bindView shows it.
 */
public abstract class PageItemFactory<T> implements ItemCallback<T> {

    public abstract View createView(LayoutInflater inflater, int position, T model);

    public abstract void bindView(Object itemView, int position, T model);

    @Override
    public View onCreateView(LayoutInflater inflater, int type, T item) {
        // The position arrives in the callback's type parameter and is passed on as the position.
        return createView(inflater, type, item);
    }

    @Override
    public void onUpdateView(View view, int position, T item) {
        bindView(view, position, item);
    }

    /**
     * Pages need no cleanup here; subclasses may override to release resources.
     */
    @Override
    public void onReleaseView(View view, T item) {
    }
}
