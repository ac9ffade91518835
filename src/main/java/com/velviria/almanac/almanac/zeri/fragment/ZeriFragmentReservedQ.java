/*
 * An empty final class with no fields, methods or behaviour.
 */
package com.velviria.almanac.almanac.zeri.fragment;

public final class ZeriFragmentReservedQ {
}
