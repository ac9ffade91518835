/*
 * Declares an empty final class with no fields or methods.
 */
package com.velviria.almanac.main;

public final class MainUtils {
}
