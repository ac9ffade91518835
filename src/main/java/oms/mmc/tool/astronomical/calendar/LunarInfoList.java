/*
 * Holds one day's sun and moon rise, set and transit times, twilight limits and two derived
 * durations, all as ready-made display strings.
 */
package oms.mmc.tool.astronomical.calendar;

/**
 * 某地某日的日月出没，时刻为本机时区的“HH:mm”，不出或不没时为“--”。
 */
public class LunarInfoList {
    /** 日出、日落、日中天 */
    public String s;
    public String j;
    public String z;
    /** 月出、月落、月中天 */
    public String Ms;
    public String Mj;
    public String Mz;
    /** 天亮（民用晨光始）、天黑（民用昏影终） */
    public String c;
    public String h;
    /** 日照时长（日出至日落）、白昼时长（天亮至天黑），“HH:mm” */
    public String sj;
    public String ch;
}
