/*
 * Relays a click on a list item to the static Widget4x2Binder.ItemListAdapter.bindClickListener.
 * It passes null, the WidgetItemBean captured at construction, and the clicked view.
 */
package com.velviria.almanac.widget.adapter;

import android.view.View;

import com.velviria.almanac.base.bean.WidgetItemBean;

public final class Widget4x2ItemClickListener implements View.OnClickListener {
    /**
     * Set once in the constructor and handed on for every click.
     */
    public final WidgetItemBean itemBean;

    public Widget4x2ItemClickListener(Widget4x2Binder widget4x2Binder, WidgetItemBean widgetItemBean) {
        this.itemBean = widgetItemBean;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Widget4x2Binder.ItemListAdapter.bindClickListener(null, this.itemBean, view);
    }
}
