package com.velviria.almanac.widget.adapter;

import android.view.View;

import com.velviria.almanac.base.bean.WidgetItemBean;

import oms.mmc.util.PendingIntentHelper;

/**
 * Opens the widget install page for the captured item, keyed by its sign, as the binders' tiles do.
 */
public final class Widget4x2ItemClickListener implements View.OnClickListener {
    public final WidgetItemBean itemBean;

    /**
     * The binder argument is ignored; only the item bean is kept.
     */
    public Widget4x2ItemClickListener(Widget4x2Binder widget4x2Binder, WidgetItemBean widgetItemBean) {
        this.itemBean = widgetItemBean;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        RouterManager.withPage(view.getContext(), RouterPath.Widget.PATH_WIDGET_INSTALL)
                .withString(PendingIntentHelper.EXTRA_WIDGET_TYPE, itemBean.getSign() == null ? "" : itemBean.getSign()).navigation();
    }
}
