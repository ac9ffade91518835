/*
 * Holds every value of one day's almanac as public fields, which HuangLiFactory.getHuangLi fills
 * in one pass. These cover the solar and lunar date, the sexagenary year, month, day and hour, the
 * solar terms, gods and directions, and the 宜忌 entries as YIJI enum values. Most fields are small
 * indexes rather than text. The copy constructor copies field by field, and getLunarMonthDay and
 * toString turn the indexes into text through Lunar.
 */
package com.velviria.alg.huangli.core;

import com.velviria.alg.lunar.Lunar;

import java.util.Arrays;
import java.util.Calendar;

/**
 * 一天的黄历，由 HuangLiFactory 按当日干支与节气推算。序号的含义见 HuangLiFactory。
 */
public class HuangLi {

    /** 公历日期，月份从 0 起 */
    public Calendar solar;
    /**
     * Taken from the Lunar conversion. solarMonth is 0-based like the Calendar: getHuangLi uses
     * solarMonth * 2 as the index of the month's first solar term.
     */
    public int solarYear;
    public int solarMonth;
    public int solarDay;
    /** 星期，同 Calendar.DAY_OF_WEEK（1 为星期日） */
    public int week;
    /**
     * getHuangLi sets this for Saturday and Sunday only, whatever weekHead the display uses.
     */
    public boolean isWeekEnd;
    public boolean isHoliday;
    public boolean isPublicHoliday;
    public boolean isTiaoXiu;

    public Lunar lunar;
    public int lunarYear;
    /** 1-12，闰月为 月份+12 */
    public int lunarMonth;
    public int lunarDay;
    /** 本农历月的天数 */
    public int maxLunarDays;
    /**
     * Sexagenary indexes 0-59. getHuangLi takes the stem as value % 10 and the branch as value %
     * 12, so 0 is 甲子.
     */
    public int cyclicalYear;
    public int cyclicalMonth;
    public int cyclicalDay;
    public int cyclicalTime;

    /** 当天交的节气序号（0 小寒 …… 23 冬至），没有为 -1；jie 只记节，qi 只记气 */
    public int jieqi = -1;
    /**
     * jie only ever holds an even term index and qi only an odd one, each set on the day its term
     * falls; jieqi holds whichever of the two it was.
     */
    public int jie = -1;
    public int qi = -1;
    /** 本公历月的节与气交节的时刻 */
    public Calendar jieInMonth;
    public Calendar qiInMonth;
    /** 三伏、数九：fujiu 为逐日的说法（如“初伏第三天”），fujiu2 为这一伏或这一九的起止（如“初伏 7月15日-7月24日”） */
    public String fujiu;
    public String fujiu2;

    /** 二十八宿 0-27（0 为角） */
    public int xingxiu;
    /** 建除十二神 0-11（0 为建） */
    public int jianchu;
    /** 值日星神 0-11（0 为青龙），0、1、4、5、7、10 为黄道 */
    public int xingshen;
    /** 日支的生肖、所冲的生肖（0 为鼠） */
    public int animal;
    public int animalzc;
    /** 煞方：0 东、1 南、2 西、3 北 */
    public int animalfw;
    /** 所冲干支年生人的虚岁，如“7岁” */
    public String animalns;
    /** 方位 0-7：0 正北、1 东北、2 正东、3 东南、4 正南、5 西南、6 正西、7 西北 */
    public int xishenfw;
    public int guishenfw;
    public int yinguishenfw;
    public int caishenfw;
    public int shengmenfw;
    /** 胎神占方，如“占门碓外东南” */
    public String taishen;
    /** 吉神、凶神，以 # 分隔 */
    public String jishen;
    public String xiongshen;
    /** 六合生肖、两个三合生肖 */
    public int[] luckyzodiac;
    /** 日禄：日干之禄所在的地支（互禄），以日支为禄的天干（进禄），没有为 -1 */
    public int luHu = -1;
    public int luJin = -1;
    /** 六曜 0-5：大安、赤口、先胜、友引、先负、佛灭 */
    public int liuyao;
    /** 七十二候 0-71，从小寒初候起 */
    public int wuhou;
    /** 金符经十二神，按日支 0-11 */
    public int jinfujing;
    /** 凤凰日、麒麟日、探病吉日 */
    public boolean isFenghuang;
    public boolean isQilin;
    public boolean isTanbing;
    /** 日家九星飞布，未推算时为 null */
    public int[][] feixing;
    /** 十二时辰（子至亥）的吉凶：1 吉（黄道），-1 凶 */
    public int[] shichenxiongji;

    /** 宜、忌：HuangLiFactory.YIJI，AlmanacCalendar 换成文字 */
    public Object yidata;
    public Object jidata;
    public Object yiLitedata;
    public Object jiLitedata;
    /** 四离、四绝、月破日的附注，没有为 null */
    public Object yidataExt;
    public Object jidataExt;
    public Object yidaLitetaExt;
    public Object jiLitedataExt;

    public HuangLi() {
    }

    /**
     * A shallow copy: the Calendars, Lunar and the arrays (luckyzodiac, feixing, shichenxiongji)
     * are shared with o, so changing an array element in one HuangLi changes it in the other too.
     */
    public HuangLi(HuangLi o) {
        solar = o.solar;
        solarYear = o.solarYear;
        solarMonth = o.solarMonth;
        solarDay = o.solarDay;
        week = o.week;
        isWeekEnd = o.isWeekEnd;
        isHoliday = o.isHoliday;
        isPublicHoliday = o.isPublicHoliday;
        isTiaoXiu = o.isTiaoXiu;
        lunar = o.lunar;
        lunarYear = o.lunarYear;
        lunarMonth = o.lunarMonth;
        lunarDay = o.lunarDay;
        maxLunarDays = o.maxLunarDays;
        cyclicalYear = o.cyclicalYear;
        cyclicalMonth = o.cyclicalMonth;
        cyclicalDay = o.cyclicalDay;
        cyclicalTime = o.cyclicalTime;
        jieqi = o.jieqi;
        jie = o.jie;
        qi = o.qi;
        jieInMonth = o.jieInMonth;
        qiInMonth = o.qiInMonth;
        fujiu = o.fujiu;
        fujiu2 = o.fujiu2;
        xingxiu = o.xingxiu;
        jianchu = o.jianchu;
        xingshen = o.xingshen;
        animal = o.animal;
        animalzc = o.animalzc;
        animalfw = o.animalfw;
        animalns = o.animalns;
        xishenfw = o.xishenfw;
        guishenfw = o.guishenfw;
        yinguishenfw = o.yinguishenfw;
        caishenfw = o.caishenfw;
        shengmenfw = o.shengmenfw;
        taishen = o.taishen;
        jishen = o.jishen;
        xiongshen = o.xiongshen;
        luckyzodiac = o.luckyzodiac;
        luHu = o.luHu;
        luJin = o.luJin;
        liuyao = o.liuyao;
        wuhou = o.wuhou;
        jinfujing = o.jinfujing;
        isFenghuang = o.isFenghuang;
        isQilin = o.isQilin;
        isTanbing = o.isTanbing;
        feixing = o.feixing;
        shichenxiongji = o.shichenxiongji;
        yidata = o.yidata;
        jidata = o.jidata;
        yiLitedata = o.yiLitedata;
        jiLitedata = o.jiLitedata;
        yidataExt = o.yidataExt;
        jidataExt = o.jidataExt;
        yidaLitetaExt = o.yidaLitetaExt;
        jiLitedataExt = o.jiLitedataExt;
    }

    /** 农历月日，如“正月初八” */
    public String getLunarMonthDay() {
        // Passes lunarMonth as stored, with leap months still written as month + 12.
        return Lunar.getLunarMonthString(lunarMonth) + Lunar.getLunarDayString(lunarDay);
    }

    @Override
    public String toString() {
        // Prints the year, month and day 干支, followed by the raw indexes and the 宜忌 enums rather
        // than their text.
        return "HuangLi{" + Lunar.getCyclicalString(cyclicalYear) + Lunar.getCyclicalString(cyclicalMonth)
                + Lunar.getCyclicalString(cyclicalDay) + ", jieqi=" + jieqi + ", jianchu=" + jianchu
                + ", xingxiu=" + xingxiu + ", xingshen=" + xingshen + ", yi=" + yidata + ", ji=" + jidata
                + ", shichen=" + Arrays.toString(shichenxiongji) + '}';
    }
}
