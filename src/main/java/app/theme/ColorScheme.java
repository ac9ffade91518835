/*
 * Abstract contract for the three colors that ColorPalette delegates to its current scheme.
 */
package app.theme;

/**
 * Description: 配色抽象类
 */
public abstract class ColorScheme {
    public abstract int getHighlightColor();

    public abstract int getTextColor();

    public abstract int getAccentColor();
}
