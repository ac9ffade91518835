/*
 * Named integer constants 0, 1 and 55, with no methods.
 */
package com.velviria.almanac.widget;

public class WidgetConstants {

    public static final int ZERO = 0;
    public static final int ONE = 1;
    public static final int FIFTY_FIVE = 55;
}
