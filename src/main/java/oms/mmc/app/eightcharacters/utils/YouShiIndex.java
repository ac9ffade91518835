/*
 * Adds the factor to the impression index and wraps at 60, so 50 and 15 give 5.
 */
package oms.mmc.app.eightcharacters.utils;

/**
 * “你的优势”在 paipan_data_xg_wodeyoushi.xml 中的序号（0-59）。
 */
public class YouShiIndex {

    /** 别人印象的序号（六十甲子）按时柱的六十甲子序号推移 */
    public static int getId(int yinXiangIndex, int factor) {
        return (yinXiangIndex + factor) % 60;
    }
}
