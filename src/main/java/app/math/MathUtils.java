/*
 * Static forwarders: each method passes its arguments unchanged to the same-named BaseMath method
 * and returns that result, adding no checks or conversions of its own.
 */
package app.math;

/**
 * Redeclaring these statics hides the versions inherited from BaseMath, so a call through
 * MathUtils reaches these forwarders.
 */
public final class MathUtils extends BaseMath {

    public static int combineInts(int a, int b) {
        return BaseMath.combineInts(a, b);
    }

    public static long combineLongs(long a, long b) {
        return BaseMath.combineLongs(a, b);

    }

    public static int mixInts(int a, int b) {
        return BaseMath.mixInts(a, b);

    }

    public static long mixLongs(long a, long b) {
        return BaseMath.mixLongs(a, b);
    }

    public static int combineInts3(int a, int b, int c) {
        return BaseMath.combineInts3(a, b, c);
    }

    public static long combineLongs3(long a, long b, long c) {
        return BaseMath.combineLongs3(a, b, c);
    }

    public static Vector2 createVector(int x, int y) {
        return BaseMath.createVector(x, y);

    }

    public static Vector2 scaleVector(Vector2 vector, int scalar) {
        return BaseMath.scaleVector(vector, scalar);
    }

    public static Range createRange(int start, int predecessor) {
        return BaseMath.createRange(start, predecessor);
    }

}
