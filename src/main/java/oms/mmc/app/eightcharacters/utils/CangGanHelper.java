/*
 * Looks up a branch's hidden stems in a fixed table.
 */
package oms.mmc.app.eightcharacters.utils;

/**
 * 地支藏干：每个地支所藏的天干序号（0 甲 …… 9 癸），本气在前，中气、余气在后。
 */
public class CangGanHelper {

    private static final int[][] CANG_GAN = {
            {9},        // 子：癸
            {5, 9, 7},  // 丑：己癸辛
            {0, 2, 4},  // 寅：甲丙戊
            {1},        // 卯：乙
            {4, 1, 9},  // 辰：戊乙癸
            {2, 6, 4},  // 巳：丙庚戊
            {3, 5},     // 午：丁己
            {5, 3, 1},  // 未：己丁乙
            {6, 8, 4},  // 申：庚壬戊
            {7},        // 酉：辛
            {4, 7, 3},  // 戌：戊辛丁
            {8, 0}      // 亥：壬甲
    };

    /** 地支（0 子 …… 11 亥）所藏的天干 */
    public static int[] getCangGan(int zhi) {
        // Returns the shared row, not a copy, so writing into it changes later lookups. An index
        // outside 0..11 throws ArrayIndexOutOfBoundsException.
        return CANG_GAN[zhi];
    }
}
