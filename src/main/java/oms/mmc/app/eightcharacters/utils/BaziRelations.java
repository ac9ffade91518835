/*
 * Works out the traditional relations among the four pillars of a birth chart: getBranchRelations
 * reads the hour, day, month and year earthly branches, and getStemRelations reads the four
 * heavenly stems, both through LunarTimeFormatter for the given Lunar. Each value is reduced to a
 * 0-based index (mod 12 for branches, mod 10 for stems) and tested against the static tables
 * below, where each table row is one named relation and its row number picks the label from a
 * matching string-array resource. Matched labels are joined with ';' terminators and deduplicated
 * through distinct. When nothing matched, a fallback resource text is returned instead. The tables
 * are only read, so a row added to a table needs a label at the same index in its resource array.
 */
package oms.mmc.app.eightcharacters.utils;

import android.content.Context;
import android.text.TextUtils;

import java.util.Calendar;
import java.util.HashSet;
import java.util.Set;

import oms.mmc.app.eightcharacters.R;
import com.velviria.alg.lunar.Lunar;

/**
 * 判断原局四柱的关系, 干合支合，四柱干支相冲,三刑,六害,三合局等
 */
public class BaziRelations {

    /**
     * 天干合
     * 0 = 甲, 1 = 乙, 2 = 丙, 3=丁, 4=戊, 5=己, 6=庚, 7=辛, 8=壬, 9=癸
     */
    private static final int[][][] stemHarmonyPairs = new int[][][]{
            {{0, 5}, {5, 0}}, // 甲己合化土
            {{1, 6}, {6, 1}}, // 乙庚合化金
            {{2, 7}, {7, 2}}, // 丙辛合化水
            {{3, 8}, {8, 3}}, // 丁壬合化木
            {{4, 9}, {9, 4}} // 戊癸合化火
    };


    /**
     * 天干冲
     * 0 = 甲, 1 = 乙, 2 = 丙, 3=丁, 4=戊, 5=己, 6=庚, 7=辛, 8=壬, 9=癸
     */
    private static final int[][][] stemClashPairs = new int[][][]{
            {{0, 6}, {6, 0}}, // 甲庚相冲
            {{1, 7}, {7, 1}}, // 乙辛相冲
            {{2, 8}, {8, 2}}, // 丙壬相冲
            {{3, 9}, {9, 3}} // 丁癸相冲
    };



    /**
     * 地支六合
     * 0 = 子, 1 = 丑, 2 = 寅, 3=卯, 4=辰, 5=巳, 6=午, 7=未, 8=申, 9=酉, 10=戌, 11=亥
     */
    private static final int[][][] branchHarmonyPairs = new int[][][]{
            {{0, 1}, {1, 0}},   // 子丑合
            {{2, 11}, {11, 2}},   // 寅亥合
            {{3, 10}, {10, 3}},   // 卯戌合
            {{4, 9}, {9, 4}},     // 辰酉合
            {{5, 8}, {8, 5}},    // 巳申合
            {{6, 7}, {7, 6}}    // 午未合
    };



    /**
     * 地支三合
     * 0 = 子, 1 = 丑, 2 = 寅, 3=卯, 4=辰, 5=巳, 6=午, 7=未, 8=申, 9=酉, 10=戌, 11=亥
     */
    private static final int[][][] branchTriadPairs = new int[][][]{
            {{11, 3, 7}, {11, 7, 3}, {7, 11, 3}, {7, 3, 11}, {3, 7, 11}, {3, 11, 7}}, // 亥卯未三合木局
            {{2, 6, 10}, {2, 10, 6}, {6, 2, 10}, {6, 10, 2}, {10, 2, 6}, {10, 6, 2}}, // 寅午戌三合火局
            {{5, 9, 1}, {5, 1, 9}, {9, 1, 5}, {9, 5, 1}, {1, 5, 9}, {1, 9, 5}}, // 巳酉丑三合金局
            {{8, 0, 4}, {8, 4, 0}, {0, 8, 4}, {0, 4, 8}, {4, 0, 8}, {4, 8, 0}} // 申子辰三合水局
    };


    /**
     * 地支半合
     * 0 = 子, 1 = 丑, 2 = 寅, 3=卯, 4=辰, 5=巳, 6=午, 7=未, 8=申, 9=酉, 10=戌, 11=亥
     */
    private static final int[][][] branchHalfHarmonyPairs = new int[][][] {
            {{11, 3}, {3, 11}},   // 亥卯半合木局
            {{3, 7}, {7, 3}},     // 卯未半合木局
            {{2, 6}, {6, 2}},     // 寅午半合火局
            {{6, 10}, {10, 6}},   // 午戌半合火局
            {{5, 9}, {9, 5}},     // 巳酉半合金局
            {{9, 1}, {1, 9}},     // 酉丑半合金局
            {{8, 0}, {0, 8}},     // 申子半合水局
            {{0, 4}, {4, 0}}      // 子辰半合水局

    };



    /**
     * 地支拱合
     * 0 = 子, 1 = 丑, 2 = 寅, 3=卯, 4=辰, 5=巳, 6=午, 7=未, 8=申, 9=酉, 10=戌, 11=亥
     */
    private static final int[][][] branchArchPairs = new int[][][] {
            {{11, 7},{7, 11}}, // 亥未拱合木局
            {{2, 10},{10, 2}}, // 寅戌拱合火局
            {{5, 1},{1, 5}}, // 巳丑拱合金局
            {{8, 4},{4, 8}} // 申辰拱合水局
    };


    /**
     * 地支三会
     * 0 = 子, 1 = 丑, 2 = 寅, 3=卯, 4=辰, 5=巳, 6=午, 7=未, 8=申, 9=酉, 10=戌, 11=亥
     */
    private static final int[][][] branchDirectionalTriads = new int[][][] {
        {{2, 3, 4}, {2, 4, 3}, {3, 2, 4}, {3, 4, 2}, {4, 2, 3}, {4, 3, 2}}, // 寅卯辰三会
        {{5, 6, 7}, {5, 7, 6}, {6, 5, 7}, {6, 7, 5}, {7, 5, 6}, {7, 6, 5}}, // 巳午未三会
        {{8, 9, 10}, {8, 10, 9}, {9, 8, 10}, {9, 10, 8}, {10, 8, 9}, {10, 9, 8}}, // 申酉戌三会
        {{11, 0, 1}, {11, 1, 0}, {0, 1, 11}, {0, 11, 1}, {1, 0, 11}, {1, 11, 0}} // 亥子丑三会

    };


    /**
     * 地支六害（六穿）
     * 0 = 子, 1 = 丑, 2 = 寅, 3=卯, 4=辰, 5=巳, 6=午, 7=未, 8=申, 9=酉, 10=戌, 11=亥
     */
    private static final int[][][] branchHarmPairs = new int[][][]{
            {{0, 7}, {7, 0}},   // 子未相害
            {{1, 6},{6, 1}},    // 丑午相害
            {{2, 5}, {5, 2}},   // 寅巳相害
            {{3, 4}, {4, 3}},   // 卯辰相害
            {{8, 11}, {11, 8}}, // 申亥相害
            {{9, 10}, {10, 9}} // 酉戌相害
    };


    /**
     * 地支六冲
     * 0 = 子, 1 = 丑, 2 = 寅, 3=卯, 4=辰, 5=巳, 6=午, 7=未, 8=申, 9=酉, 10=戌, 11=亥
     */
    private static final int[][][] branchClashPairs = new int[][][] {
            {{0, 6}, {6, 0}}, // 子午相冲
            {{1, 7}, {7, 1}}, // 丑未相冲
            {{2, 8}, {8, 2}}, // 寅申相冲
            {{3, 9}, {9, 3}}, // 卯酉相冲
            {{4, 10}, {10, 4}}, // 辰戌相冲
            {{5, 11}, {11, 5}} // 巳亥相冲
    };


    /**
     * 地支三刑
     * 0 = 子, 1 = 丑, 2 = 寅, 3=卯, 4=辰, 5=巳, 6=午, 7=未, 8=申, 9=酉, 10=戌, 11=亥
     */
    private static final int[][][] branchPunishmentTriads = new int[][][]{
            {{1, 10, 7}, {1, 7, 10}, {10, 1, 7}, {10, 7, 1}, {7, 1, 10}, {7, 10, 1}}, // 丑未戌三刑
            {{2, 5, 8}, {2, 8, 5}, {5, 2, 8}, {5, 8, 2}, {8, 2, 5}, {8, 5, 2}}, // 寅巳申三刑
    };

    /**
     * 地支相刑(子卯)
     * 0 = 子, 1 = 丑, 2 = 寅, 3=卯, 4=辰, 5=巳, 6=午, 7=未, 8=申, 9=酉, 10=戌, 11=亥
     */
    private static final int[][][] selfPunishmentPairs = new int[][][]{
            {{0, 3}, {3, 0}}, // 子卯相刑
    };


    /**
     * 获取四柱地支关系
     */
    public static String getBranchRelations(Context context, Lunar lunar, Calendar birth) {
        // Built up by string concatenation: each matched relation appends its label followed by
        // ';', and duplicates are removed only once every table has been scanned.
        String relationships ;

        //时柱
        int h = LunarTimeFormatter.getTimeZhi(lunar);
        //日柱
        int y = LunarTimeFormatter.getDayZhi(lunar);
        //月柱
        int m = LunarTimeFormatter.getMonthZhi(lunar);
        //年柱
        int q = LunarTimeFormatter.getYearZhi(lunar);

        // The four raw branch values are folded into 0..11 so they can be compared directly with
        // the table entries, which use 0 = 子 through 11 = 亥 as listed in the field comments.
        h = toBranchIndex(h);
        y = toBranchIndex(y);
        m = toBranchIndex(m);
        q = toBranchIndex(q);

        // Starts empty so the later emptiness test can tell whether any relation matched at all.
        relationships = "";

        // 地支六合
        for (int i = 0; i < branchHarmonyPairs.length; i++) {
            // Each row holds its pair in both orientations, and each test below also accepts
            // either orientation, so one matching pillar pair appends the same label on both
            // passes of j. Example: hour 0 (子) and day 1 (丑) match {0,1} at j=0 through the first
            // clause and {1,0} at j=1 through the second, giving the 子丑 label twice. The distinct
            // step at the end collapses the copies.
            for (int j = 0; j < branchHarmonyPairs[i].length; j++) {
                // Six tests follow, one per unordered pair of the four pillars (hour-day,
                // hour-month, hour-year, day-month, day-year, month-year). More than one pillar
                // pair can add the same label, for example when both the month and the year hold 丑
                // against an hour of 子.
                if ((h == branchHarmonyPairs[i][j][0] && y == branchHarmonyPairs[i][j][1]) || (h == branchHarmonyPairs[i][j][1] && y == branchHarmonyPairs[i][j][0])) {
                    // Row i of branchHarmonyPairs selects entry i of R.array.oms_mmc_dizhi_liuhe,
                    // so that resource must list its labels in the table's row order. An array
                    // shorter than six entries throws ArrayIndexOutOfBoundsException when a later
                    // row matches.
                    relationships += context.getResources().getStringArray(R.array.oms_mmc_dizhi_liuhe)[i] + ";";
                }

                // The left side has no inner parentheses, but this still reads as (h is the first
                // and m the second) or (the reverse), because && binds tighter than || in Java.
                // The same holds for the other unparenthesised tests in this method.
                if (h == branchHarmonyPairs[i][j][0] && m == branchHarmonyPairs[i][j][1] || (h == branchHarmonyPairs[i][j][1] && m == branchHarmonyPairs[i][j][0])) {
                    relationships += context.getResources().getStringArray(R.array.oms_mmc_dizhi_liuhe)[i] + ";";
                }

                if (h == branchHarmonyPairs[i][j][0] && q == branchHarmonyPairs[i][j][1] || (h == branchHarmonyPairs[i][j][1] && q == branchHarmonyPairs[i][j][0])) {
                    relationships += context.getResources().getStringArray(R.array.oms_mmc_dizhi_liuhe)[i] + ";";
                }

                if (y == branchHarmonyPairs[i][j][0] && m == branchHarmonyPairs[i][j][1] || (y == branchHarmonyPairs[i][j][1] && m == branchHarmonyPairs[i][j][0])) {
                    relationships += context.getResources().getStringArray(R.array.oms_mmc_dizhi_liuhe)[i] + ";";
                }

                if (y == branchHarmonyPairs[i][j][0] && q == branchHarmonyPairs[i][j][1] || (y == branchHarmonyPairs[i][j][1] && q == branchHarmonyPairs[i][j][0])) {
                    relationships += context.getResources().getStringArray(R.array.oms_mmc_dizhi_liuhe)[i] + ";";
                }

                if (m == branchHarmonyPairs[i][j][0] && q == branchHarmonyPairs[i][j][1] || (m == branchHarmonyPairs[i][j][1] && q == branchHarmonyPairs[i][j][0])) {
                    relationships += context.getResources().getStringArray(R.array.oms_mmc_dizhi_liuhe)[i] + ";";
                }
            }
        }

        // 地支三合
        for (int i = 0; i < branchTriadPairs.length; i++) {
            // Reset for each triad row so that the label is added at most once per row, however
            // many pillar triples or orderings match it.
            boolean contains = false;
            for (int j = 0; j < branchTriadPairs[i].length; j++) {
                // The 24 clauses cover the four ways to pick three of the four pillars
                // (hour-day-month, hour-day-year, hour-month-year, day-month-year), each in all
                // six orders. Any three pillars holding the row's three branches therefore
                // complete the triad, whatever the fourth pillar holds. Example: day 8 (申), month
                // 0 (子) and year 4 (辰) match row 3 at j=0 through y==8, m==0, q==4.
                if (h == branchTriadPairs[i][j][0] && y == branchTriadPairs[i][j][1] && m == branchTriadPairs[i][j][2] ||
                        h == branchTriadPairs[i][j][0] && y == branchTriadPairs[i][j][2] && m == branchTriadPairs[i][j][1] ||
                        h == branchTriadPairs[i][j][1] && y == branchTriadPairs[i][j][0] && m == branchTriadPairs[i][j][2] ||
                        h == branchTriadPairs[i][j][2] && y == branchTriadPairs[i][j][0] && m == branchTriadPairs[i][j][1] ||
                        h == branchTriadPairs[i][j][1] && y == branchTriadPairs[i][j][2] && m == branchTriadPairs[i][j][0] ||
                        h == branchTriadPairs[i][j][2] && y == branchTriadPairs[i][j][1] && m == branchTriadPairs[i][j][0] ||

                        h == branchTriadPairs[i][j][0] && y == branchTriadPairs[i][j][1] && q == branchTriadPairs[i][j][2] ||
                        h == branchTriadPairs[i][j][0] && y == branchTriadPairs[i][j][2] && q == branchTriadPairs[i][j][1] ||
                        h == branchTriadPairs[i][j][1] && y == branchTriadPairs[i][j][0] && q == branchTriadPairs[i][j][2] ||
                        h == branchTriadPairs[i][j][1] && y == branchTriadPairs[i][j][2] && q == branchTriadPairs[i][j][0] ||
                        h == branchTriadPairs[i][j][2] && y == branchTriadPairs[i][j][0] && q == branchTriadPairs[i][j][1] ||
                        h == branchTriadPairs[i][j][2] && y == branchTriadPairs[i][j][1] && q == branchTriadPairs[i][j][0] ||

                        h == branchTriadPairs[i][j][0] && m == branchTriadPairs[i][j][1] && q == branchTriadPairs[i][j][2] ||
                        h == branchTriadPairs[i][j][0] && m == branchTriadPairs[i][j][2] && q == branchTriadPairs[i][j][1] ||
                        h == branchTriadPairs[i][j][1] && m == branchTriadPairs[i][j][0] && q == branchTriadPairs[i][j][2] ||
                        h == branchTriadPairs[i][j][1] && m == branchTriadPairs[i][j][2] && q == branchTriadPairs[i][j][0] ||
                        h == branchTriadPairs[i][j][2] && m == branchTriadPairs[i][j][0] && q == branchTriadPairs[i][j][1] ||
                        h == branchTriadPairs[i][j][2] && m == branchTriadPairs[i][j][1] && q == branchTriadPairs[i][j][0] ||

                        y == branchTriadPairs[i][j][0] && m == branchTriadPairs[i][j][1] && q == branchTriadPairs[i][j][2] ||
                        y == branchTriadPairs[i][j][0] && m == branchTriadPairs[i][j][2] && q == branchTriadPairs[i][j][1] ||

                        y == branchTriadPairs[i][j][1] && m == branchTriadPairs[i][j][0] && q == branchTriadPairs[i][j][2] ||
                        y == branchTriadPairs[i][j][1] && m == branchTriadPairs[i][j][2] && q == branchTriadPairs[i][j][0] ||
                        y == branchTriadPairs[i][j][2] && m == branchTriadPairs[i][j][0] && q == branchTriadPairs[i][j][1] ||
                        y == branchTriadPairs[i][j][2] && m == branchTriadPairs[i][j][1] && q == branchTriadPairs[i][j][0]) {
                    // Once a match is found, the remaining orderings of this row add nothing, so
                    // scanning stops and the flag carries the result out of the inner loop.
                    contains = true;
                    break;
                }
            }
            if (contains) {
                // Entry i of R.array.oms_mmc_dizhi_sanhe must be the label for row i: 0 wood, 1
                // fire, 2 metal, 3 water, following the row comments of branchTriadPairs.
                relationships += context.getResources().getStringArray(R.array.oms_mmc_dizhi_sanhe)[i] + ";";
            }
        }

        // 地支半合
        for (int i = 0; i < branchHalfHarmonyPairs.length; i++) {
            // Half harmonies are checked independently of the full triads above. A chart holding
            // 申, 子 and 辰 therefore gets the 申子 and 子辰 half-harmony labels as well as the water
            // triad label. It uses the same double-orientation pattern as the six harmonies,
            // relying on the final deduplication.
            for (int j = 0; j < branchHalfHarmonyPairs[i].length; j++) {
                if ((h == branchHalfHarmonyPairs[i][j][0] && y == branchHalfHarmonyPairs[i][j][1]) || (h == branchHalfHarmonyPairs[i][j][1] && y == branchHalfHarmonyPairs[i][j][0])) {
                    relationships += context.getResources().getStringArray(R.array.oms_mmc_dizhi_banhe)[i] + ";";
                }

                if (h == branchHalfHarmonyPairs[i][j][0] && m == branchHalfHarmonyPairs[i][j][1] || (h == branchHalfHarmonyPairs[i][j][1] && m == branchHalfHarmonyPairs[i][j][0])) {
                    relationships += context.getResources().getStringArray(R.array.oms_mmc_dizhi_banhe)[i] + ";";
                }

                if (h == branchHalfHarmonyPairs[i][j][0] && q == branchHalfHarmonyPairs[i][j][1] || (h == branchHalfHarmonyPairs[i][j][1] && q == branchHalfHarmonyPairs[i][j][0])) {
                    relationships += context.getResources().getStringArray(R.array.oms_mmc_dizhi_banhe)[i] + ";";
                }

                if (y == branchHalfHarmonyPairs[i][j][0] && m == branchHalfHarmonyPairs[i][j][1] || (y == branchHalfHarmonyPairs[i][j][1] && m == branchHalfHarmonyPairs[i][j][0])) {
                    relationships += context.getResources().getStringArray(R.array.oms_mmc_dizhi_banhe)[i] + ";";
                }

                if (y == branchHalfHarmonyPairs[i][j][0] && q == branchHalfHarmonyPairs[i][j][1] || (y == branchHalfHarmonyPairs[i][j][1] && q == branchHalfHarmonyPairs[i][j][0])) {
                    relationships += context.getResources().getStringArray(R.array.oms_mmc_dizhi_banhe)[i] + ";";
                }

                if (m == branchHalfHarmonyPairs[i][j][0] && q == branchHalfHarmonyPairs[i][j][1] || (m == branchHalfHarmonyPairs[i][j][1] && q == branchHalfHarmonyPairs[i][j][0])) {
                    relationships += context.getResources().getStringArray(R.array.oms_mmc_dizhi_banhe)[i] + ";";
                }
            }
        }

        // 地支拱合
        for (int i = 0; i < branchArchPairs.length; i++) {
            for (int j = 0; j < branchArchPairs[i].length; j++) {
                // Each arch row pairs the first and last branch of the first ordering of the
                // matching row in branchTriadPairs, leaving out the middle one, for example 亥 and
                // 未 without 卯. The middle branch is not tested, so a chart with the full 申子辰 triad
                // also receives the 申辰 arch label.
                if ((h == branchArchPairs[i][j][0] && y == branchArchPairs[i][j][1]) || (h == branchArchPairs[i][j][1] && y == branchArchPairs[i][j][0])) {
                    relationships += context.getResources().getStringArray(R.array.oms_mmc_dizhi_gonghe)[i] + ";";
                }

                if ((h == branchArchPairs[i][j][0] && m == branchArchPairs[i][j][1]) || (h == branchArchPairs[i][j][1] && m == branchArchPairs[i][j][0])) {
                    relationships += context.getResources().getStringArray(R.array.oms_mmc_dizhi_gonghe)[i] + ";";
                }

                if ((h == branchArchPairs[i][j][0] && q == branchArchPairs[i][j][1]) || (h == branchArchPairs[i][j][1] && q == branchArchPairs[i][j][0])) {
                    relationships += context.getResources().getStringArray(R.array.oms_mmc_dizhi_gonghe)[i] + ";";
                }

                if ((y == branchArchPairs[i][j][0] && m == branchArchPairs[i][j][1]) || (y == branchArchPairs[i][j][1] && m == branchArchPairs[i][j][0])) {
                    relationships += context.getResources().getStringArray(R.array.oms_mmc_dizhi_gonghe)[i] + ";";
                }

                if ((y == branchArchPairs[i][j][0] && q == branchArchPairs[i][j][1]) || (y == branchArchPairs[i][j][1] && q == branchArchPairs[i][j][0])) {
                    relationships += context.getResources().getStringArray(R.array.oms_mmc_dizhi_gonghe)[i] + ";";
                }

                if ((m == branchArchPairs[i][j][0] && q == branchArchPairs[i][j][1]) || (m == branchArchPairs[i][j][1] && q == branchArchPairs[i][j][0])) {
                    relationships += context.getResources().getStringArray(R.array.oms_mmc_dizhi_gonghe)[i] + ";";
                }
            }
        }

        //地支三会
        for (int i = 0; i < branchDirectionalTriads.length; i++) {
            // Same search as the three-harmony triads, but each row holds three consecutive branch
            // indices. The 亥子丑 row wraps from 11 back to 0 and 1. Labels come from
            // R.array.oms_mmc_dizhi_sanhui by row index.
            boolean contains = false;
            for (int j = 0; j < branchDirectionalTriads[i].length; j++) {
                if (h == branchDirectionalTriads[i][j][0] && y == branchDirectionalTriads[i][j][1] && m == branchDirectionalTriads[i][j][2] ||
                        h == branchDirectionalTriads[i][j][0] && y == branchDirectionalTriads[i][j][2] && m == branchDirectionalTriads[i][j][1] ||
                        h == branchDirectionalTriads[i][j][1] && y == branchDirectionalTriads[i][j][0] && m == branchDirectionalTriads[i][j][2] ||
                        h == branchDirectionalTriads[i][j][2] && y == branchDirectionalTriads[i][j][0] && m == branchDirectionalTriads[i][j][1] ||
                        h == branchDirectionalTriads[i][j][1] && y == branchDirectionalTriads[i][j][2] && m == branchDirectionalTriads[i][j][0] ||
                        h == branchDirectionalTriads[i][j][2] && y == branchDirectionalTriads[i][j][1] && m == branchDirectionalTriads[i][j][0] ||

                        h == branchDirectionalTriads[i][j][0] && y == branchDirectionalTriads[i][j][1] && q == branchDirectionalTriads[i][j][2] ||
                        h == branchDirectionalTriads[i][j][0] && y == branchDirectionalTriads[i][j][2] && q == branchDirectionalTriads[i][j][1] ||
                        h == branchDirectionalTriads[i][j][1] && y == branchDirectionalTriads[i][j][0] && q == branchDirectionalTriads[i][j][2] ||
                        h == branchDirectionalTriads[i][j][1] && y == branchDirectionalTriads[i][j][2] && q == branchDirectionalTriads[i][j][0] ||
                        h == branchDirectionalTriads[i][j][2] && y == branchDirectionalTriads[i][j][0] && q == branchDirectionalTriads[i][j][1] ||
                        h == branchDirectionalTriads[i][j][2] && y == branchDirectionalTriads[i][j][1] && q == branchDirectionalTriads[i][j][0] ||

                        h == branchDirectionalTriads[i][j][0] && m == branchDirectionalTriads[i][j][1] && q == branchDirectionalTriads[i][j][2] ||
                        h == branchDirectionalTriads[i][j][0] && m == branchDirectionalTriads[i][j][2] && q == branchDirectionalTriads[i][j][1] ||
                        h == branchDirectionalTriads[i][j][1] && m == branchDirectionalTriads[i][j][0] && q == branchDirectionalTriads[i][j][2] ||
                        h == branchDirectionalTriads[i][j][1] && m == branchDirectionalTriads[i][j][2] && q == branchDirectionalTriads[i][j][0] ||
                        h == branchDirectionalTriads[i][j][2] && m == branchDirectionalTriads[i][j][0] && q == branchDirectionalTriads[i][j][1] ||
                        h == branchDirectionalTriads[i][j][2] && m == branchDirectionalTriads[i][j][1] && q == branchDirectionalTriads[i][j][0] ||

                        y == branchDirectionalTriads[i][j][0] && m == branchDirectionalTriads[i][j][1] && q == branchDirectionalTriads[i][j][2] ||
                        y == branchDirectionalTriads[i][j][0] && m == branchDirectionalTriads[i][j][2] && q == branchDirectionalTriads[i][j][1] ||
                        y == branchDirectionalTriads[i][j][1] && m == branchDirectionalTriads[i][j][0] && q == branchDirectionalTriads[i][j][2] ||
                        y == branchDirectionalTriads[i][j][1] && m == branchDirectionalTriads[i][j][2] && q == branchDirectionalTriads[i][j][0] ||
                        y == branchDirectionalTriads[i][j][2] && m == branchDirectionalTriads[i][j][0] && q == branchDirectionalTriads[i][j][1] ||
                        y == branchDirectionalTriads[i][j][2] && m == branchDirectionalTriads[i][j][1] && q == branchDirectionalTriads[i][j][0]) {
                    contains = true;
                    break;
                }
            }
            if (contains) {
                relationships += context.getResources().getStringArray(R.array.oms_mmc_dizhi_sanhui)[i] + ";";
            }
        }


        // 地支六害
        for (int i = 0; i < branchHarmPairs.length; i++) {
            for (int j = 0; j < branchHarmPairs[i].length; j++) {
                // Harm pairs are tested over the same six pillar pairs and both orientations. The
                // row index selects the label from R.array.oms_mmc_dizhi_liuchuan, which must
                // follow the order 子未, 丑午, 寅巳, 卯辰, 申亥, 酉戌.
                if ((h == branchHarmPairs[i][j][0] && y == branchHarmPairs[i][j][1]) || (h == branchHarmPairs[i][j][1] && y == branchHarmPairs[i][j][0])) {
                    relationships += context.getResources().getStringArray(R.array.oms_mmc_dizhi_liuchuan)[i] + ";";
                }

                if ((h == branchHarmPairs[i][j][0] && m == branchHarmPairs[i][j][1]) || (h == branchHarmPairs[i][j][1] && m == branchHarmPairs[i][j][0])) {
                    relationships += context.getResources().getStringArray(R.array.oms_mmc_dizhi_liuchuan)[i] + ";";
                }

                if ((h == branchHarmPairs[i][j][0] && q == branchHarmPairs[i][j][1]) || (h == branchHarmPairs[i][j][1] && q == branchHarmPairs[i][j][0])) {
                    relationships += context.getResources().getStringArray(R.array.oms_mmc_dizhi_liuchuan)[i] + ";";
                }

                if ((y == branchHarmPairs[i][j][0] && m == branchHarmPairs[i][j][1]) || (y == branchHarmPairs[i][j][1] && m == branchHarmPairs[i][j][0])) {
                    relationships += context.getResources().getStringArray(R.array.oms_mmc_dizhi_liuchuan)[i] + ";";
                }

                if ((y == branchHarmPairs[i][j][0] && q == branchHarmPairs[i][j][1]) || (y == branchHarmPairs[i][j][1] && q == branchHarmPairs[i][j][0])) {
                    relationships += context.getResources().getStringArray(R.array.oms_mmc_dizhi_liuchuan)[i] + ";";
                }

                if ((m == branchHarmPairs[i][j][0] && q == branchHarmPairs[i][j][1]) || (m == branchHarmPairs[i][j][1] && q == branchHarmPairs[i][j][0])) {
                    relationships += context.getResources().getStringArray(R.array.oms_mmc_dizhi_liuchuan)[i] + ";";
                }
            }
        }

        // 地支六冲
        for (int i = 0; i < branchClashPairs.length; i++) {
            for (int j = 0; j < branchClashPairs[i].length; j++) {
                // Each clash row pairs a branch with the one six places away (a and a+6). Example:
                // hour 3 (卯) and year 9 (酉) match row 3, and entry 3 of
                // R.array.oms_mmc_dizhi_liuchong is appended, twice, before deduplication.
                if ((h == branchClashPairs[i][j][0] && y == branchClashPairs[i][j][1]) || (h == branchClashPairs[i][j][1] && y == branchClashPairs[i][j][0])) {
                    relationships += context.getResources().getStringArray(R.array.oms_mmc_dizhi_liuchong)[i] + ";";
                }

                if ((h == branchClashPairs[i][j][0] && m == branchClashPairs[i][j][1]) || (h == branchClashPairs[i][j][1] && m == branchClashPairs[i][j][0])) {
                    relationships += context.getResources().getStringArray(R.array.oms_mmc_dizhi_liuchong)[i] + ";";
                }

                if ((h == branchClashPairs[i][j][0] && q == branchClashPairs[i][j][1]) || (h == branchClashPairs[i][j][1] && q == branchClashPairs[i][j][0])) {
                    relationships += context.getResources().getStringArray(R.array.oms_mmc_dizhi_liuchong)[i] + ";";
                }

                if ((y == branchClashPairs[i][j][0] && m == branchClashPairs[i][j][1]) || (y == branchClashPairs[i][j][1] && m == branchClashPairs[i][j][0])) {
                    relationships += context.getResources().getStringArray(R.array.oms_mmc_dizhi_liuchong)[i] + ";";
                }

                if ((y == branchClashPairs[i][j][0] && q == branchClashPairs[i][j][1]) || (y == branchClashPairs[i][j][1] && q == branchClashPairs[i][j][0])) {
                    relationships += context.getResources().getStringArray(R.array.oms_mmc_dizhi_liuchong)[i] + ";";
                }

                if ((m == branchClashPairs[i][j][0] && q == branchClashPairs[i][j][1]) || (m == branchClashPairs[i][j][1] && q == branchClashPairs[i][j][0])) {
                    relationships += context.getResources().getStringArray(R.array.oms_mmc_dizhi_liuchong)[i] + ";";
                }
            }
        }

        //地支三刑
        for (int i = 0; i < branchPunishmentTriads.length; i ++) {
            // Same any-three-of-four-pillars search as the triads above, over the two punishment
            // rows. A match appends entry 0 (丑未戌) or entry 1 (寅巳申) of
            // R.array.oms_mmc_dizhi_sanxing.
            boolean contains = false;
            for (int j = 0; j < branchPunishmentTriads[i].length; j++) {
                if (h == branchPunishmentTriads[i][j][0] && y == branchPunishmentTriads[i][j][1] && m == branchPunishmentTriads[i][j][2] ||
                        h == branchPunishmentTriads[i][j][0] && y == branchPunishmentTriads[i][j][2] && m == branchPunishmentTriads[i][j][1] ||
                        h == branchPunishmentTriads[i][j][1] && y == branchPunishmentTriads[i][j][0] && m == branchPunishmentTriads[i][j][2] ||
                        h == branchPunishmentTriads[i][j][2] && y == branchPunishmentTriads[i][j][0] && m == branchPunishmentTriads[i][j][1] ||
                        h == branchPunishmentTriads[i][j][1] && y == branchPunishmentTriads[i][j][2] && m == branchPunishmentTriads[i][j][0] ||
                        h == branchPunishmentTriads[i][j][2] && y == branchPunishmentTriads[i][j][1] && m == branchPunishmentTriads[i][j][0] ||

                        h == branchPunishmentTriads[i][j][0] && y == branchPunishmentTriads[i][j][1] && q == branchPunishmentTriads[i][j][2] ||
                        h == branchPunishmentTriads[i][j][0] && y == branchPunishmentTriads[i][j][2] && q == branchPunishmentTriads[i][j][1] ||
                        h == branchPunishmentTriads[i][j][1] && y == branchPunishmentTriads[i][j][0] && q == branchPunishmentTriads[i][j][2] ||
                        h == branchPunishmentTriads[i][j][1] && y == branchPunishmentTriads[i][j][2] && q == branchPunishmentTriads[i][j][0] ||
                        h == branchPunishmentTriads[i][j][2] && y == branchPunishmentTriads[i][j][0] && q == branchPunishmentTriads[i][j][1] ||
                        h == branchPunishmentTriads[i][j][2] && y == branchPunishmentTriads[i][j][1] && q == branchPunishmentTriads[i][j][0] ||

                        h == branchPunishmentTriads[i][j][0] && m == branchPunishmentTriads[i][j][1] && q == branchPunishmentTriads[i][j][2] ||
                        h == branchPunishmentTriads[i][j][0] && m == branchPunishmentTriads[i][j][2] && q == branchPunishmentTriads[i][j][1] ||
                        h == branchPunishmentTriads[i][j][1] && m == branchPunishmentTriads[i][j][0] && q == branchPunishmentTriads[i][j][2] ||
                        h == branchPunishmentTriads[i][j][1] && m == branchPunishmentTriads[i][j][2] && q == branchPunishmentTriads[i][j][0] ||
                        h == branchPunishmentTriads[i][j][2] && m == branchPunishmentTriads[i][j][0] && q == branchPunishmentTriads[i][j][1] ||
                        h == branchPunishmentTriads[i][j][2] && m == branchPunishmentTriads[i][j][1] && q == branchPunishmentTriads[i][j][0] ||

                        y == branchPunishmentTriads[i][j][0] && m == branchPunishmentTriads[i][j][1] && q == branchPunishmentTriads[i][j][2] ||
                        y == branchPunishmentTriads[i][j][0] && m == branchPunishmentTriads[i][j][2] && q == branchPunishmentTriads[i][j][1] ||
                        y == branchPunishmentTriads[i][j][1] && m == branchPunishmentTriads[i][j][0] && q == branchPunishmentTriads[i][j][2] ||
                        y == branchPunishmentTriads[i][j][1] && m == branchPunishmentTriads[i][j][2] && q == branchPunishmentTriads[i][j][0] ||
                        y == branchPunishmentTriads[i][j][2] && m == branchPunishmentTriads[i][j][0] && q == branchPunishmentTriads[i][j][1] ||
                        y == branchPunishmentTriads[i][j][2] && m == branchPunishmentTriads[i][j][1] && q == branchPunishmentTriads[i][j][0]) {
                    contains = true;
                    break;
                }
            }
            if (contains) {
                relationships += context.getResources().getStringArray(R.array.oms_mmc_dizhi_sanxing)[i] + ";";
            }
        }

        //地支子卯相刑
        for (int i = 0; i < selfPunishmentPairs.length; i++) {
            for (int j = 0; j < selfPunishmentPairs[i].length; j++) {
                if ((h == selfPunishmentPairs[i][j][0] && y == selfPunishmentPairs[i][j][1]) || (h == selfPunishmentPairs[i][j][1] && y == selfPunishmentPairs[i][j][0])) {
                    // The label index is fixed at 2 instead of following i, so the 子卯 label is
                    // expected as the third entry of R.array.oms_mmc_dizhi_sanxing, after the two
                    // triad labels. That array therefore needs at least three entries.
                    relationships += context.getResources().getStringArray(R.array.oms_mmc_dizhi_sanxing)[2] + ";";
                }

                if ((h == selfPunishmentPairs[i][j][0] && m == selfPunishmentPairs[i][j][1]) || (h == selfPunishmentPairs[i][j][1] && m == selfPunishmentPairs[i][j][0])) {
                    relationships += context.getResources().getStringArray(R.array.oms_mmc_dizhi_sanxing)[2] + ";";
                }

                if ((h == selfPunishmentPairs[i][j][0] && q == selfPunishmentPairs[i][j][1]) || (h == selfPunishmentPairs[i][j][1] && q == selfPunishmentPairs[i][j][0])) {
                    relationships += context.getResources().getStringArray(R.array.oms_mmc_dizhi_sanxing)[2] + ";";
                }

                if ((y == selfPunishmentPairs[i][j][0] && m == selfPunishmentPairs[i][j][1]) || (y == selfPunishmentPairs[i][j][1] && m == selfPunishmentPairs[i][j][0])) {
                    relationships += context.getResources().getStringArray(R.array.oms_mmc_dizhi_sanxing)[2] + ";";
                }

                if ((y == selfPunishmentPairs[i][j][0] && q == selfPunishmentPairs[i][j][1]) || (y == selfPunishmentPairs[i][j][1] && q == selfPunishmentPairs[i][j][0])) {
                    relationships += context.getResources().getStringArray(R.array.oms_mmc_dizhi_sanxing)[2] + ";";
                }

                if ((m == selfPunishmentPairs[i][j][0] && q == selfPunishmentPairs[i][j][1]) || (m == selfPunishmentPairs[i][j][1] && q == selfPunishmentPairs[i][j][0])) {
                    relationships += context.getResources().getStringArray(R.array.oms_mmc_dizhi_sanxing)[2] + ";";
                }
            }

        }

        // Runs only when at least one label was appended. Both tests amount to "not empty", and
        // TextUtils.isEmpty also covers null.
        if (!TextUtils.isEmpty(relationships) && !relationships.equals("")) {
            // Every append ends with ';', so lastIndexOf always finds one here. Cutting there
            // turns "a;b;a;" into "a;b;a", which splits into [a, b, a], and distinct returns {a,
            // b}. A label containing ';' would be split into pieces at this point.
            String[] rs = distinct(relationships.substring(0, relationships.lastIndexOf(";")).split(";"));
            relationships = "";
            // Rebuilds the same "label;" format with each distinct label once. The order follows
            // HashSet iteration, not the order in which the relations were detected.
            for (int i = 0; i < rs.length; i++) {
                relationships += rs[i] + ";";
            }
        }

        // Reached with an empty string only when no table matched. The result then becomes
        // R.string.bazi_wu_dizhi_guanxi instead of an empty value.
        if (TextUtils.isEmpty(relationships) && relationships.equals("")) {
            relationships = context.getResources().getString(R.string.bazi_wu_dizhi_guanxi);
        }

        return relationships;


    }


    /**
     * Plain remainder: 14 becomes 2, and values already in 0..11 are unchanged. A negative input
     * stays negative under Java's %, since -1 % 12 is -1. Such a value equals no table entry, so
     * that pillar contributes no relation.
     */
    private static int toBranchIndex(int value) {
        return value % 12;
    }




    /**
     * 获取四柱天干关系
     */
    public static String getStemRelations(Context context, Lunar lunar, Calendar birth) {

        // Follows the same append-then-deduplicate flow as getBranchRelations, over the two stem
        // tables only.
        String relationships;

        //时柱
        int h = LunarTimeFormatter.getTimeGan(lunar);
        //日柱
        int y = LunarTimeFormatter.getDayGan(lunar);
        //月柱
        int m = LunarTimeFormatter.getMonthGan(lunar);
        //年柱
        int q = LunarTimeFormatter.getYearGan(lunar);

        // Stems are folded into 0..9, matching 0 = 甲 through 9 = 癸 in the table comments. For
        // example, 12 becomes 2 (丙).
        h = toStemIndex(h);
        y = toStemIndex(y);
        m = toStemIndex(m);
        q = toStemIndex(q);

        // Empty start; the fallback at the end relies on this staying empty when nothing matches.
        relationships = "";

        // 天干五合
        for (int i = 0; i < stemHarmonyPairs.length; i++) {
            // Each harmony row pairs a stem with the one five places away (a and a+5). Example:
            // hour 0 (甲) and day 5 (己) match row 0 on both passes of j, appending entry 0 of
            // R.array.oms_mmc_tiangan_wuhe twice before deduplication.
            for (int j = 0; j < stemHarmonyPairs[i].length; j++) {
                // Checks all six pillar pairs, so harmonies between non-adjacent pillars, such as
                // hour and year, are reported too.
                if ((h == stemHarmonyPairs[i][j][0] && y == stemHarmonyPairs[i][j][1]) || (h == stemHarmonyPairs[i][j][1] && y == stemHarmonyPairs[i][j][0])) {
                    relationships += context.getResources().getStringArray(R.array.oms_mmc_tiangan_wuhe)[i] + ";";
                }

                if ((h == stemHarmonyPairs[i][j][0] && m == stemHarmonyPairs[i][j][1]) || (h == stemHarmonyPairs[i][j][1] && m == stemHarmonyPairs[i][j][0])) {
                    relationships += context.getResources().getStringArray(R.array.oms_mmc_tiangan_wuhe)[i] + ";";
                }

                if ((h == stemHarmonyPairs[i][j][0] && q == stemHarmonyPairs[i][j][1]) || (h == stemHarmonyPairs[i][j][1] && q == stemHarmonyPairs[i][j][0])) {
                    relationships += context.getResources().getStringArray(R.array.oms_mmc_tiangan_wuhe)[i] + ";";
                }

                if ((y == stemHarmonyPairs[i][j][0] && m == stemHarmonyPairs[i][j][1]) || (y == stemHarmonyPairs[i][j][1] && m == stemHarmonyPairs[i][j][0])) {
                    relationships += context.getResources().getStringArray(R.array.oms_mmc_tiangan_wuhe)[i] + ";";
                }

                if ((y == stemHarmonyPairs[i][j][0] && q == stemHarmonyPairs[i][j][1]) || (y == stemHarmonyPairs[i][j][1] && q == stemHarmonyPairs[i][j][0])) {
                    relationships += context.getResources().getStringArray(R.array.oms_mmc_tiangan_wuhe)[i] + ";";
                }

                if ((m == stemHarmonyPairs[i][j][0] && q == stemHarmonyPairs[i][j][1]) || (m == stemHarmonyPairs[i][j][1] && q == stemHarmonyPairs[i][j][0])) {
                    relationships += context.getResources().getStringArray(R.array.oms_mmc_tiangan_wuhe)[i] + ";";
                }
            }

        }

        // 天干四冲
        for (int i = 0; i < stemClashPairs.length; i++) {
            // Clash rows pair stems six places apart, and there are only four rows. 戊 (4) and 己
            // (5) therefore never produce a clash label. Labels come from
            // R.array.oms_mmc_tiangan_sichong by row index.
            for (int j = 0; j < stemClashPairs[i].length; j++) {
                if ((h == stemClashPairs[i][j][0] && y == stemClashPairs[i][j][1]) || (h == stemClashPairs[i][j][1] && y == stemClashPairs[i][j][0])) {
                    relationships += context.getResources().getStringArray(R.array.oms_mmc_tiangan_sichong)[i] + ";";
                }

                if ((h == stemClashPairs[i][j][0] && m == stemClashPairs[i][j][1]) || (h == stemClashPairs[i][j][1] && m == stemClashPairs[i][j][0])) {
                    relationships += context.getResources().getStringArray(R.array.oms_mmc_tiangan_sichong)[i] + ";";
                }

                if ((h == stemClashPairs[i][j][0] && q == stemClashPairs[i][j][1]) || (h == stemClashPairs[i][j][1] && q == stemClashPairs[i][j][0])) {
                    relationships += context.getResources().getStringArray(R.array.oms_mmc_tiangan_sichong)[i] + ";";
                }

                if ((y == stemClashPairs[i][j][0] && m == stemClashPairs[i][j][1]) || (y == stemClashPairs[i][j][1] && m == stemClashPairs[i][j][0])) {
                    relationships += context.getResources().getStringArray(R.array.oms_mmc_tiangan_sichong)[i] + ";";
                }

                if ((y == stemClashPairs[i][j][0] && q == stemClashPairs[i][j][1]) || (y == stemClashPairs[i][j][1] && q == stemClashPairs[i][j][0])) {
                    relationships += context.getResources().getStringArray(R.array.oms_mmc_tiangan_sichong)[i] + ";";
                }

                if ((m == stemClashPairs[i][j][0] && q == stemClashPairs[i][j][1]) || (m == stemClashPairs[i][j][1] && q == stemClashPairs[i][j][0])) {
                    relationships += context.getResources().getStringArray(R.array.oms_mmc_tiangan_sichong)[i] + ";";
                }
            }
        }

        // Same deduplication as in getBranchRelations: drop the final ';', split, collapse repeats
        // through distinct, and re-append ';' after each label.
        if (!TextUtils.isEmpty(relationships) && !relationships.equals("")) {
            String[] rs = distinct(relationships.substring(0, relationships.lastIndexOf(";")).split(";"));
            relationships = "";
            for (int i = 0; i < rs.length; i++) {
                relationships += rs[i] + ";";
            }
        }

        if (TextUtils.isEmpty(relationships) && relationships.equals("")) {
            // The fallback is entry 5 of R.array.oms_mmc_tiangan_wuhe, one past the five harmony
            // rows. That array therefore needs a sixth entry holding the text returned when no
            // stem relation matched.
            relationships = context.getResources().getStringArray(R.array.oms_mmc_tiangan_wuhe)[5];
        }
        return relationships;
    }

    /**
     * Plain remainder into 0..9. A negative input stays negative and then matches no stem table
     * entry.
     */
    private static int toStemIndex(int value) {
        return value % 10;
    }

    /**
     * Collapses strings that are equal by equals into one copy each. An empty input gives an empty
     * array, while a null input throws NullPointerException when arr.length is read. The returned
     * order is HashSet iteration order, which is unspecified, so callers must not rely on the
     * input order surviving.
     */
    public static String[] distinct(String[] arr) {
        Set<String> temp = new HashSet<String>();
        for (int i = 0; i < arr.length; i++) {
            temp.add(arr[i]);
        }
        // Passing an array already sized to the set lets toArray fill and return that same array,
        // with one element per distinct string.
        return temp.toArray(new String[temp.size()]);
    }
}
