/*
 * A plain mutable holder for one month-grid cell, with public fields and no logic, so every value
 * is whatever its filler sets. Two sets of names describe the same day, and a reader must use the
 * set that its filler writes. Unset fields keep the defaults 0, false and null.
 */
package com.velviria.almanac.base.algorithmic.modul;

import com.velviria.feast.core.Feast;

import java.util.Calendar;
import java.util.List;

/**
 * 月历格子里的一天，由 AlmanacDataManager 从 AlmanacData 取出。
 */
public class AlmanacDay {
    /** -1 上个月、0 本月、1 下个月 */
    public int monthOffset;
    public Calendar solar;
    public int solarYear;
    public int solarMonth;
    public int solarDay;
    public String cyclicalDayStr;
    public String lunarDayStr;
    public int lunarYear;
    public int lunarMonth;
    public int lunarDay;
    public boolean isWeekEnd;
    public boolean isTiaoXiu;
    public boolean isPublicHoliday;
    public boolean isHoliday;
    public String firstDayStr;
    public String secondDayStr;
    public String jianChuStr;
    public String xingXiuStr;
    public String xingshenStr;
    public boolean isLuckyXingshen;
    public String xishenfwStr;
    public String caishenfwStr;
    public String guishenfwStr;
    public String shengmenfwStr;
    /**
     * Null until assigned, so readers of a day that was never filled get null rather than an empty
     * list.
     */
    public List<Feast> festivalList;
    public Object yidata;
    public int jieqi;
    public String jieQiName;
    public boolean hasJie;
    public String hijriDayString;
    public boolean isToday;
    public boolean isNewMonth;

    /** 月历各视图读的名字，AlmanacDataManager 按上面的字段填：monthType 同 monthOffset */
    public int monthType;
    /** 公历日、月（从 0 起）、年，与 solarDay、solarMonth、solarYear 相同 */
    public int day;
    /**
     * Nothing in this class copies one field into another, so each duplicate name, such as day and
     * dayOfMonth, holds a value only if it is set on its own.
     */
    public int dayOfMonth;
    public int month;
    public int year;
    /** 同 solar */
    public Calendar calendar;
    public Calendar date;
    public boolean isWeekend;
    /** 干支日、建除、二十八宿、值日星神的文字 */
    public String ganzhi;
    public String jianChu;
    public String nianBa;
    public String huangDao;
    /** 黄道日，同 isLuckyXingshen */
    public boolean isHuangDaoDay;
    public boolean isHuangDaoGood;
    /** 调休上班日，同 isTiaoXiu */
    public boolean isTransfer;
    public boolean isWorkday;
    /** 有“休”或“班”的标记，同 isHoliday */
    public boolean hasHolidayTag;
    /** 公众假日，同 isPublicHoliday */
    public boolean isRestDay;
    public boolean isRedDay;
    public boolean isSolarTerm;
    public boolean hasFestival;

    /** 以下由视图或赛马日程等另外的数据设置，月历数据不填 */
    public boolean isHorseDay;
    /**
     * A single string kept apart from festivalList; the two fields are independent.
     */
    public String festival;
    public String text;
    public boolean isDefaultDay;
    public boolean isDefault;
    public boolean isSpecialDay;
    public boolean isHighlighted;
    public boolean isSpecial;
    public boolean hasDecor1;
    public boolean hasDecor2;
    public boolean hasDecor3;
    public boolean hasDecor4;
    public boolean hasTopLeftDecor;
    public boolean hasTopDecor;
    public boolean hasRightDecor;
    public boolean hasHolidayDecor;
    public boolean isFestival;
    public boolean isAdjustedWorkday;
    public String holidayTag;
}
