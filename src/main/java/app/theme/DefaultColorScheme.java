/*
 * Default scheme: highlight and accent both read the same red resource color through
 * ResourceUtils, and text is a fixed ARGB value.
 */
package app.theme;

import com.velviria.almanac.base.R;
import com.velviria.almanac.util.res.ResourceUtils;

/**
 * Description: 配色文件
 */
public class DefaultColorScheme extends ColorScheme {
    @Override
    public int getHighlightColor() {
        return getDefaultHighlightColor();
    }

    @Override
    public int getTextColor() {
        return 0xff1b1e27;
    }

    @Override
    public int getAccentColor() {
        return ResourceUtils.getColor2(R.color.alc_hl_color_red);
    }

    /**
     * Looks up the resource color again on every call.
     */
    public int getDefaultHighlightColor() {
        return ResourceUtils.getColor2(R.color.alc_hl_color_red);

    }
}
