/*
 * Fixed integer ids for data binding variables, used when setting variables and when notifying
 * property changes. The ids follow the alphabetical order of the names, so adding a name shifts
 * every id after it, and the values must be renumbered to stay in step with the mapper.
 */
package com.velviria.almanac.almanac;

/**
 * 数据绑定的变量 id，取值与应用的 DataBinderMapperImpl 一致（按名字排序编号，_all 为 0）。
 */
public class BR {
    /**
     * 0 is the id data binding treats as all properties changed, so a change notified with it
     * refreshes every binding expression.
     */
    public static final int _all = 0;
    /**
     * Names sort by character order, as in shiChenInfo before splitText; each id must be unique,
     * since a binding picks its variable by this number.
     */
    public static final int adapter = 1;
    public static final int almanacAdapter = 2;
    public static final int barTitle = 3;
    public static final int blockAdapter = 4;
    public static final int bodyAdapter = 5;
    public static final int bodyList = 6;
    public static final int calendarAdapter = 7;
    public static final int commonAdapter = 8;
    public static final int compassAdapter = 9;
    public static final int content = 10;
    public static final int currentIndex = 11;
    public static final int data = 12;
    public static final int extraData = 13;
    public static final int festivalAdapter = 14;
    public static final int godsAdapter = 15;
    public static final int groupAdapter = 16;
    public static final int hdAdapter = 17;
    public static final int holidayAdapter = 18;
    public static final int hotAdapter = 19;
    public static final int isSelect = 20;
    public static final int isUnLock = 21;
    public static final int isVip = 22;
    public static final int item = 23;
    public static final int itemDecoration = 24;
    public static final int itemList = 25;
    public static final int jiAdapter = 26;
    public static final int labelColor = 27;
    public static final int labelText = 28;
    public static final int layoutManager = 29;
    public static final int levelAdapter = 30;
    public static final int menuAdapter = 31;
    public static final int modeAdapter = 32;
    public static final int moreText = 33;
    public static final int name = 34;
    public static final int newAdapter = 35;
    public static final int oldAdapter = 36;
    public static final int pageAdapter = 37;
    public static final int pagerAdapter = 38;
    public static final int productAdapter = 39;
    public static final int recordsAdapter = 40;
    public static final int rowCellAdapter = 41;
    public static final int rowFirstAdapter = 42;
    public static final int searchAdapter = 43;
    public static final int settingAdapter = 44;
    public static final int shiChenInfo = 45;
    public static final int splitText = 46;
    public static final int subTitle = 47;
    public static final int tabIndex = 48;
    public static final int text = 49;
    public static final int textColor = 50;
    public static final int titleAdapter = 51;
    public static final int titleList = 52;
    public static final int typeAdapter = 53;
    public static final int vipIntroAdapter = 54;
    public static final int vm = 55;
    public static final int wealAdapter = 56;
    public static final int yiAdapter = 57;
    /**
     * zeriAdapter ends the sorted run at 58; a new name sorting after it would take 59.
     */
    public static final int zeriAdapter = 58;

    /**
     * LiveData 的值整体变化时收到的 id，即 _all
     */
    public static final int ALL = _all;
    /**
     * These aliases all equal _all, so notifying through any of them refreshes everything rather
     * than one variable, and none can be told apart from _all or from each other.
     */
    public static final int all = _all;
    public static final int DATA = _all;
    public static final int liveData = _all;
    public static final int listData = _all;
    public static final int itemListData = _all;
}
