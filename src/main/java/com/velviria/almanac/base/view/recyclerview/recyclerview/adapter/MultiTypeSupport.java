/*
 * Maps each item to a view type, and each type to a layout.
 */
package com.velviria.almanac.base.view.recyclerview.recyclerview.adapter;

public interface MultiTypeSupport<T> {
    int getItemViewType(int current, T item);
    int getLayoutId(int type);
}
