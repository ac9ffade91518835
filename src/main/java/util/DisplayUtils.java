/*
 * Turns spacing values into item decorations for binding expressions: every public method ends in
 * one of the two create overloads. One float gives a LinearDecoration through setSizeDp(size), and
 * two floats give a GridDecoration through setSizeDp(horizontal, vertical). The private
 * constructor leaves INSTANCE as the only object, and DefaultFactory, Companion and factory hold
 * that same reference, so any of them behaves the same.
 */
package util;

import com.velviria.almanac.bus.divider.GridDecoration;
import com.velviria.almanac.bus.divider.LinearDecoration;

/**
 * 数据绑定里用来生成列表间距的工厂：一个参数为线性列表的项间距，两个参数为网格的列间距与行间距，单位 dp。
 * 绑定表达式以 INSTANCE、DefaultFactory、Companion 或 factory 取到同一个实例。
 */
public class DisplayUtils {

    public static final DisplayUtils INSTANCE = new DisplayUtils();
    public static final DisplayUtils DefaultFactory = INSTANCE;
    public static final DisplayUtils Companion = INSTANCE;
    public static final DisplayUtils factory = INSTANCE;

    private DisplayUtils() {
    }

    public LinearDecoration create(float size) {
        return new LinearDecoration().setSizeDp(size);
    }

    /**
     * The pair reaches setSizeDp in the order given, horizontal first, and every two-argument
     * alias below keeps that order.
     */
    public GridDecoration create(float horizontal, float vertical) {
        return new GridDecoration().setSizeDp(horizontal, vertical);
    }

    public LinearDecoration createDecoration(float size) {
        return create(size);
    }

    public LinearDecoration dp(float size) {
        return create(size);
    }

    /**
     * No pixel value comes back here: dp2px, dpToPx and dp all return the same decoration that
     * create(size) builds.
     */
    public LinearDecoration dp2px(float size) {
        return create(size);
    }

    public LinearDecoration dpToPx(float size) {
        return create(size);
    }

    public LinearDecoration radius(float size) {
        return create(size);
    }

    public LinearDecoration linearSpacing(float size) {
        return create(size);
    }

    public GridDecoration spacing(float horizontal, float vertical) {
        return create(horizontal, vertical);
    }

    public GridDecoration gridSpacing(float horizontal, float vertical) {
        return create(horizontal, vertical);
    }

    public LinearDecoration spaceDecoration(float size) {
        return create(size);
    }

    public GridDecoration spaceDecoration(float horizontal, float vertical) {
        return create(horizontal, vertical);
    }

    public GridDecoration createItemDecoration(float horizontal, float vertical) {
        return create(horizontal, vertical);
    }
}
