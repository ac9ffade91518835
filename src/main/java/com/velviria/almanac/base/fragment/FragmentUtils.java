/*
 * A final utility class that declares no members.
 */
package com.velviria.almanac.base.fragment;

public final class FragmentUtils {
}
