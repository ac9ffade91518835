/*
 * Declares an empty final class with no fields or methods.
 */
package com.velviria.almanac.almanac.home.fragment;

public final class HuangliFragmentUtils {
}
