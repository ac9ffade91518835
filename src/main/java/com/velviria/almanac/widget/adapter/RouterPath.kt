package com.velviria.almanac.widget.adapter

/**
 * Route paths of the widget pages. No screen in this app registers the install page, so opening
 * it finds no route.
 */
object RouterPath {
    object Widget {
        const val PATH_WIDGET_INSTALL = "/widget/act/install"
    }
}
