/*
 * Provides plane-geometry helpers on PointF: segment endpoints from a centre and slope, point
 * distance, the relative quadrant of two points, quadrant-based angle adjustment, and
 * radian-to-degree conversion.
 */
package particle;

import android.graphics.PointF;

import java.util.List;

/**
 * 几何问题
 */
public class GeometryUtils {

    /**
     * A null slope means a horizontal segment, giving center ± (radius, 0). For slope 1 the angle
     * is π/4, so both offsets are about 0.707·radius.
     */
    public static void addEndpoints(PointF center, float radius, Double slope, List<PointF> pointFList) {

        float deltaX = radius, deltaY = 0;
        if (slope != null) {
            double angle = (float) Math.atan(slope);
            deltaX = (float) (radius * Math.cos(angle));
            deltaY = (float) (radius * Math.sin(angle));
        }

        PointF end1 = new PointF(center.x + deltaX, center.y + deltaY);
        PointF end2 = new PointF(center.x - deltaX, center.y - deltaY);
        pointFList.add(end1);
        pointFList.add(end2);
    }


    public static float distance(PointF point1, PointF point2) {
        return (float) Math.sqrt(Math.pow(point1.x - point2.x, 2) + Math.pow(point1.y - point2.y, 2));
    }

    /**
     * 根据两点的相对位置返回象限编号，x或y相等时返回-1
     */
    public static int quadrant(PointF point1, PointF point2) {
        // For example, point1 (5,1) against point2 (0,3) has larger x and smaller y, so this
        // returns 1.
        if (point1.x > point2.x && point1.y > point2.y) {//x 右减左，y上加下
            return 4;
        }
        if (point1.x > point2.x && point1.y < point2.y) {
            return 1;
        }
        if (point1.x < point2.x && point1.y > point2.y) {
            return 3;
        }
        if (point1.x < point2.x && point1.y < point2.y) {
            return 2;
        }

        return -1;
    }

    /**
     * Example: angle -π/6 in quadrant 2 first becomes π/3, then gains π/2 for 5π/6.
     */
    public static double adjustAngle(double angle, int quadrant) {
        if (angle < 0) {
            angle = angle + Math.PI / 2;
        }

        angle += (quadrant - 1) * (Math.PI / 2);
        return angle;
    }


    /**
     * 弧度转角度
     */
    public static double toDegrees(double radianValue) {
        // π gives π/(2π)·360 = 180.
        return radianValue / (2 * Math.PI) * 360;
    }
}
