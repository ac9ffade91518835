/*
 * Relays a click on a list item to the static Widget2x2Binder.ItemListAdapter.handleItemClick. It
 * passes null, the WidgetItemBean captured at construction, and the clicked view.
 */
package com.velviria.almanac.widget.adapter;

import android.view.View;

import com.velviria.almanac.base.bean.WidgetItemBean;

public final class Widget2x2ItemClickListener implements View.OnClickListener {
    /**
     * Set once in the constructor and handed on for every click.
     */
    public final WidgetItemBean itemBean;

    public Widget2x2ItemClickListener(Widget2x2Binder widget2x2Binder, WidgetItemBean widgetItemBean) {
        this.itemBean = widgetItemBean;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Widget2x2Binder.ItemListAdapter.handleItemClick(null, this.itemBean, view);
    }
}
