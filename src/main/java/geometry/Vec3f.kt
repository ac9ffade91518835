/*
 * Holds three floats, of which only x and y are readable outside.
 */
package geometry

class Vec3f(val x: Float, val y: Float, private val z: Float)
