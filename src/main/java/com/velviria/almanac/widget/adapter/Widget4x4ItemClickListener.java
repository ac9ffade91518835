package com.velviria.almanac.widget.adapter;

import android.view.View;

import com.velviria.almanac.base.bean.WidgetItemBean;

import oms.mmc.util.PendingIntentHelper;

/**
 * Opens the widget install page for the captured item, keyed by its sign, as the binders' tiles do.
 */
public final class Widget4x4ItemClickListener implements View.OnClickListener {
    public final WidgetItemBean itemBean;

    public Widget4x4ItemClickListener(Widget4x4Binder widget4x4Binder, WidgetItemBean widgetItemBean) {
        this.itemBean = widgetItemBean;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        RouterManager.withPage(view.getContext(), RouterPath.Widget.PATH_WIDGET_INSTALL)
                .withString(PendingIntentHelper.EXTRA_WIDGET_TYPE, itemBean.getSign() == null ? "" : itemBean.getSign()).navigation();
    }
}
