/*
 * Declares an empty final class with no fields or methods.
 */
package oms.mmc.fu.utils;

public final class UtilsConstants {}
