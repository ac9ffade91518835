/*
 * Lazily created singleton that supplies app colors. Highlight, text and accent come from a
 * replaceable ColorScheme. The other colors are fixed ARGB values or resource colors read through
 * ResourceUtils. setScheme swaps the scheme for every later call to the scheme-backed getters.
 */
package app.theme;

import com.velviria.almanac.base.R;
import com.velviria.almanac.util.res.ResourceUtils;

/**
 * Description: 配色通用类
 */
public final class ColorPalette{
    private static ColorPalette instance;
    private ColorScheme scheme;

    private ColorPalette(){
        // Starts with DefaultColorScheme; setScheme replaces it for every
        // caller.
        setScheme(new DefaultColorScheme());
    }

    public static ColorPalette getInstance() {
        if (instance == null) {
            instance = new ColorPalette();
        }
        return instance;
    }

    public int getHighlightColor() {
        return scheme.getHighlightColor();
    }

    public int getTextColor() {
        return scheme.getTextColor();
    }

    /**
     * A fixed opaque ARGB value; it does not follow the scheme.
     */
    public int getSecondaryTextColor(){
          return 0xff557bd4;
   }

    public int getPrimaryTextColor(){
        return 0xff1b1e27;
   }

    public int getDividerColor(){
        return 0xffe04f4c;
   }

    public int getHintColor(){
        return 0xff557bd4;
   }

    public int getTitleColor(){
        return 0xff01832b;
   }

    public int getContentTextColor(){
        return 0xff1b1e27;
   }

    public int getBorderColor(){
        return 0xffb655d4;
   }

    /**
     * Read from resources on each call, so it follows the resource definition rather than the
     * scheme.
     */
    public int getRedHighlightColor(){
        return ResourceUtils.getColor2(R.color.alc_hl_color_red);
   }

    public int getSubTextColor(){
        return 0xff557bd4;
   }

    public int getHighlightBgColor(){
        return ResourceUtils.getColor2(R.color.alc_hl_color_red_bg);
   }

    public int getWhiteColor(){
        return ResourceUtils.getColor2(R.color.oms_mmc_white);
   }

    public int getAccentColor(){
        return scheme.getAccentColor();
    }

    /**
     * A null scheme makes the three scheme-backed getters throw NullPointerException.
     */
    public void setScheme(ColorScheme scheme) {
        this.scheme = scheme;
    }
}
