/*
 * Declares a final class with no declared fields or methods.
 */
package com.velviria.almanac.discovery.view;

public final class DiscoveryConfig {
}
