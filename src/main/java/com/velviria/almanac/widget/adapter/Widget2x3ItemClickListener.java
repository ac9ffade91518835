/*
 * Relays a click on a list item to the static Widget2x3Binder.ItemListAdapter.handleItemClick. It
 * passes null, the WidgetItemBean captured at construction, and the clicked view.
 */
package com.velviria.almanac.widget.adapter;

import android.view.View;

import com.velviria.almanac.base.bean.WidgetItemBean;

public final class Widget2x3ItemClickListener implements View.OnClickListener {
    /**
     * Set once in the constructor and handed on for every click.
     */
    public final WidgetItemBean itemBean;

    public Widget2x3ItemClickListener(Widget2x3Binder widget2x3Binder, WidgetItemBean widgetItemBean) {
        this.itemBean = widgetItemBean;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Widget2x3Binder.ItemListAdapter.handleItemClick(null, this.itemBean, view);
    }
}
