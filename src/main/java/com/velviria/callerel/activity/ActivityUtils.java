/*
 * Empty final class in the activity package that declares no members.
 */
package com.velviria.callerel.activity;

public final class ActivityUtils {
}
