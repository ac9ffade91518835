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
    public List<Feast> festivalList;
    public Object yidata;
    public int jieqi;
    public String jieQiName;
    public boolean hasJie;
    public String hijriDayString;
    public boolean isToday;
    public boolean isNewMonth;
}
