/*
 * Declares a final class that has no fields, constructors or methods.
 */
package com.velviria.almanac.widget.activity;

public final class WidgetActivityHolder {
}
