/*
 * Describes one festival; the natural order compares level only, so a sort puts the lowest level
 * first and treats equal levels as equal, whatever their id or name.
 */
package com.velviria.feast.core;

/**
 * 一个节日。level 小的排在前面（自然顺序）。
 */
public class Feast implements Comparable<Feast> {

    public int id;
    /** 优先级，越小越靠前 */
    public int level;
    /** 节日类别：0 公历、1 农历、2 按第几个星期几、3 其他 */
    public int festivalType;
    /** 日期类别：0 公历、1 农历 */
    public int dateType;
    public String name;

    public Feast(int id, int level, int festivalType, int dateType, String name) {
        this.id = id;
        this.level = level;
        this.festivalType = festivalType;
        this.dateType = dateType;
        this.name = name;
    }

    @Override
    public int compareTo(Feast o) {
        // Integer.compare avoids the overflow that subtracting one level from the other could hit.
        return Integer.compare(level, o.level);
    }

    @Override
    public String toString() {
        return name;
    }
}
