/*
 * Declares a final class in the utils package that has no fields or methods.
 */
package com.velviria.almanac.main.utils;

public final class UtilsStub {

}
