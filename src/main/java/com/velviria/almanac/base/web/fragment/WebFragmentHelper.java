/*
 * A final class with no fields or methods.
 */
package com.velviria.almanac.base.web.fragment;

public final class WebFragmentHelper {

}
