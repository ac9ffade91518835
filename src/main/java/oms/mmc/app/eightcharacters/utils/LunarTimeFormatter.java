/*
 * Turns a Lunar date into the gan (0-9) and zhi (0-11) indices of its four pillars. From these it
 * derives month pillars, the ten-year and yearly luck pillars, and twelve-stage names. It also
 * builds text coloured by the five phases: GAN_WUXING and ZHI_WUXING map an index to a phase
 * number, and that number picks a colour from WUXING_COLORS. All methods are static and keep no
 * state, so they can be called in any order.
 */
package oms.mmc.app.eightcharacters.utils;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import oms.mmc.app.eightcharacters.R;
import com.velviria.alg.lunar.Lunar;

/**
 * 四柱的天干、地支序号（天干 0 甲 …… 9 癸，地支 0 子 …… 11 亥），由 Lunar 的六十甲子序号取得；
 * 以及大运、小运、流年、流月的干支与时辰文字。
 */
public class LunarTimeFormatter {

    /** 五行序号 0 金、1 木、2 水、3 火、4 土，同 R.array.oms_mmc_wuxing */
    private static final int[] GAN_WUXING = {1, 1, 3, 3, 4, 4, 0, 0, 2, 2};
    /**
     * Indexed by zhi 0-11 and holding the same phase numbers as GAN_WUXING, so 子 (0) gives 2,
     * water, and 寅 (2) gives 1, wood.
     */
    private static final int[] ZHI_WUXING = {2, 4, 1, 1, 4, 3, 3, 4, 0, 0, 4, 2};
    /**
     * Indexed by phase number, so a gan or zhi reaches its colour in two steps: 丙 (2) has phase 3
     * and so takes the fire colour.
     */
    private static final int[] WUXING_COLORS = {R.color.eightcharacters_color_gold, R.color.eightcharacters_color_wood,
            R.color.eightcharacters_color_water, R.color.eightcharacters_color_fire, R.color.eightcharacters_color_earth};
    /** 各日干长生所在的地支：甲亥、乙午、丙寅、丁酉、戊寅、己酉、庚巳、辛子、壬申、癸卯 */
    private static final int[] CHANG_SHENG_ZHI = {11, 6, 2, 9, 2, 9, 5, 0, 8, 3};

    /**
     * Each pillar getter splits that pillar's sexagenary index into its gan or zhi through Lunar.
     */
    public static int getYearGan(Lunar lunar) {
        return Lunar.getTianGanIndex(lunar.getCyclicalYear());
    }

    public static int getYearZhi(Lunar lunar) {
        return Lunar.getDiZhiIndex(lunar.getCyclicalYear());
    }

    public static int getMonthGan(Lunar lunar) {
        return Lunar.getTianGanIndex(lunar.getCyclicalMonth());
    }

    public static int getMonthZhi(Lunar lunar) {
        return Lunar.getDiZhiIndex(lunar.getCyclicalMonth());
    }

    public static int getDayGan(Lunar lunar) {
        return Lunar.getTianGanIndex(lunar.getCyclicalDay());
    }

    public static int getDayZhi(Lunar lunar) {
        return Lunar.getDiZhiIndex(lunar.getCyclicalDay());
    }

    public static int getTimeGan(Lunar lunar) {
        return Lunar.getTianGanIndex(lunar.getCyclicalTime());
    }

    public static int getTimeZhi(Lunar lunar) {
        return Lunar.getDiZhiIndex(lunar.getCyclicalTime());
    }

    /** 公历年（以年份计）的天干，如 1984 为甲 */
    public static int getYearGanIndex(int year) {
        // floorMod keeps years below 4 in range: 2025 gives 2021 mod 10 = 1 (乙), and year 3 gives
        // 9 (癸) rather than -1.
        return Math.floorMod(year - 4, 10);
    }

    public static int getYearZhiIndex(int year) {
        // 2025 gives 2021 mod 12 = 5 (巳).
        return Math.floorMod(year - 4, 12);
    }

    /** 日干的五行 */
    public static int getRiGanWuXing(Lunar lunar) {
        return GAN_WUXING[getDayGan(lunar)];
    }

    /** “真实的你”按年柱的六十甲子序号 */
    public static int getZhenShiIndex(Lunar lunar) {
        return lunar.getCyclicalYear();
    }

    /** “别人眼中的你”按日柱的六十甲子序号 */
    public static int getYinXiangIndex(Lunar lunar) {
        return lunar.getCyclicalDay();
    }

    /** “你的优势”在印象之外再看时柱 */
    public static int getYouShiFactor(Lunar lunar) {
        return lunar.getCyclicalTime();
    }

    /** 流年天干所起的十二个月的天干（五虎遁），从寅月起 */
    public static int[] getMonthGans(int yearGan) {
        int[] gans = new int[12];
        for (int i = 0; i < 12; i++) {
            // The 寅 month's gan is twice the gan mod 5, plus 2: 甲 (0) and 己 (5) start at 2 (丙), 丁
            // (3) at 8 (壬), and 戊 (4) at 10, which wraps to 0 (甲). Each later month adds one.
            gans[i] = (yearGan % 5 * 2 + 2 + i) % 10;
        }
        return gans;
    }

    /** 十二个月的地支，从寅月起 */
    public static int[] getMonthZhis() {
        int[] zhis = new int[12];
        for (int i = 0; i < 12; i++) {
            // Index 0 is 寅 (2); index 10 wraps to 子 (0) and index 11 to 丑 (1).
            zhis[i] = (i + 2) % 12;
        }
        return zhis;
    }

    /** 八步大运的 {天干, 地支}：从月柱起，阳年男、阴年女顺排，余者逆排 */
    public static int[][] getDaYunPillars(Context context, Lunar lunar, int sex) {
        return getPillars(lunar.getCyclicalMonth(), isForward(lunar, sex));
    }

    /** 小运的 {天干, 地支}：从时柱起，顺逆同大运，一年一步 */
    public static int[][] getXiaoYunPillars(Context context, Lunar lunar, int sex) {
        return getPillars(lunar.getCyclicalTime(), isForward(lunar, sex));
    }

    /**
     * True for a yang (even) year gan with sex 1, or a yin (odd) year gan with any other sex. So a
     * 甲 year with sex 1 runs forward, and a 乙 year with sex 1 runs backward.
     */
    public static boolean isForward(Lunar lunar, int sex) {
        // 性别 1 为男
        return (getYearGan(lunar) % 2 == 0) == (sex == 1);
    }

    private static int[][] getPillars(int cyclical, boolean forward) {
        int[][] pillars = new int[8][];
        for (int i = 0; i < 8; i++) {
            // The first step is one away from the starting pillar, never the pillar itself: from
            // 甲子 (0), forward gives 1 then 2, and backward gives floorMod(-1, 60) = 59 then 58.
            int c = Math.floorMod(cyclical + (forward ? i + 1 : -i - 1), 60);
            pillars[i] = new int[]{Lunar.getTianGanIndex(c), Lunar.getDiZhiIndex(c)};
        }
        return pillars;
    }

    /** 天干文字，按其五行着色 */
    public static SpannableString getGanSpannable(Context context, int gan) {
        return colored(context, Lunar.getTianGanString(context, gan), GAN_WUXING[gan]);
    }

    /** 地支文字，按其五行着色 */
    public static SpannableString getZhiSpannable(Context context, int zhi) {
        return colored(context, Lunar.getDiZhiString(context, zhi), ZHI_WUXING[zhi]);
    }

    private static SpannableString colored(Context context, String text, int wuxing) {
        SpannableString span = new SpannableString(text);
        span.setSpan(new ForegroundColorSpan(context.getResources().getColor(WUXING_COLORS[wuxing])),
                0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    /** 日干在该地支的十二长生（长生、沐浴 …… 养）：阳干顺行，阴干逆行 */
    public static String getChangShengText(Context context, int dayGan, int zhi) {
        int start = CHANG_SHENG_ZHI[dayGan];
        // Yang gans count forward from their 长生 zhi and yin gans count backward. 甲 with 子 gives
        // floorMod(0 - 11, 12) = 1, and 乙 with 巳 gives floorMod(6 - 5, 12) = 1; both are the
        // second entry.
        int index = dayGan % 2 == 0 ? Math.floorMod(zhi - start, 12) : Math.floorMod(start - zhi, 12);
        return context.getResources().getStringArray(R.array.eightcharacters_dishis)[index];
    }

    /** 时辰（0-12）的名称，如“子时”；withSuffix 为 false 时只有地支 */
    public static String formatLunarTime(Context context, int lunarTime, boolean withSuffix) {
        return withSuffix ? Lunar.getLunarTimeString(context, lunarTime) : Lunar.getDiZhiString(context, lunarTime);
    }
}
