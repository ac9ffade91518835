/*
 * Declares an empty final class that has no fields, methods or behaviour.
 */
package com.velviria.almanac.perpetualcalendar.fragment;

public final class EmptyFragment {
}
