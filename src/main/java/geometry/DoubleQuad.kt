/*
 * Holds four doubles, of which only z and w are readable outside.
 */
package geometry

class DoubleQuad(private val x: Double, private val y: Double, val z: Double, val w: Double)
