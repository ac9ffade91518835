/*
 * Declares an empty marker interface with no members or behaviour.
 */
package com.velviria.almanac.widget

interface WidgetMarkerH
