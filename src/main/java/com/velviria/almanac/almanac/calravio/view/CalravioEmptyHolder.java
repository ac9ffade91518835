/*
 * Declares an empty final class with no fields or methods.
 */
package com.velviria.almanac.almanac.calravio.view;

public final class CalravioEmptyHolder {
}
