/*
 * Declares HomeUpgradeSlot, a final class with no fields or methods.
 */
package com.velviria.almanac.main.home;

public final class HomeUpgradeSlot {}
