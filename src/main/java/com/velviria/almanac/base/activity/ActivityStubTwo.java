/*
 * Declares an empty final class; it has only the default constructor.
 */
package com.velviria.almanac.base.activity;

public final class ActivityStubTwo {}
