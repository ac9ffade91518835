/*
 * Declares an empty interface that classes can implement as a marker.
 */
package com.velviria.almanac.util

interface MarkerInterface
