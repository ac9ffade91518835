/*
 * Empty final class with no members or behaviour.
 */
package com.velviria.almanac.widget;

public final class EmptyMarker { }
