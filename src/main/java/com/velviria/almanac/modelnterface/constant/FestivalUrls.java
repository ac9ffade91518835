package com.velviria.almanac.modelnterface.constant;

/**
 * <p>Title: FestivalUrls</p>
 * <p>Description: 节日节气相关的网络请求</p>
 */
public final class FestivalUrls {

    /**
     * 配置
     * /fees/festival/config
     */
    public static String configPath = "/fees/festival/config";

    /**
     * 根据日期获取所有“节日节气”
     * /fees/festival/day/all
     */
    public static String allDayPath = "/fees/festival/day/all";

    /**
     * 获取“节日节气”列表
     * /fees/festival/day/list
     */
    public static String dayListPath = "/fees/festival/day/list";

    /**
     * 根据日历获取“节日节气”
     * /fees/festival/day/calendar
     */
    public static String calendarDayPath = "/fees/festival/day/calendar";

    /**
     * 添加节日
     * /fees/festival/day/add
     */
    public static String addDayPath = "/fees/festival/day/add";

    /**
     * 取消节日
     * /fees/festival/day/cancel
     */
    public static String cancelDayPath = "/fees/festival/day/cancel";
}
