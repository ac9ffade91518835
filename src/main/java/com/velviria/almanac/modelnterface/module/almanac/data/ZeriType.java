/*
 * Describes one selectable item as a plain mutable record: the constructors set name, id, isYi and
 * isDouble, while isZeri and useBazi keep their field defaults of true and false, and shownName
 * stays null unless a newZeYiType factory fills it.
 */
package com.velviria.almanac.modelnterface.module.almanac.data;

import java.io.Serializable;

/**
 * 择日select项目
 */
public class ZeriType implements Serializable {
    private static final long serialVersionUID = -3974539958709824909L;
    /** 名称 */
    public String name;
    /** 是否宜 */
    public boolean isYi;
    /** 是否能选 多选*/
    public boolean isDouble;
    /** 是否择日项目,[true-择日/false-择时] */
    public boolean isZeri = true;
    /** 是否使用八字, 默认为 false */
    public boolean useBazi = false;
    public String shownName;

    public ZeriType(String name, int id, boolean isYi) {
        this(name, id, isYi, false);
    }

    public ZeriType(String name, int id, boolean isYi, boolean isDouble) {
        super();
        this.name = name;
        this.id = id;
        this.isYi = isYi;
        this.isDouble = isDouble;
    }

    /**
     * 使用名称的宜值获取对象
     *
     * @param values
     *         名称数组
     * @param index
     *         直接用0,1,2,3转化的index
     */
    public static ZeriType newZeYiType(String[] values, int index) {
        // Uses the same entry for name and shownName, with id equal to index, isYi true and
        // isDouble false; an index outside values throws ArrayIndexOutOfBoundsException.
        ZeriType zari = new ZeriType(values[index], index, true);
        zari.shownName = values[index];
        return zari;
    }

    public static ZeriType newZeYiType(String[] values, int index, int key) {
        // Name comes from key but shownName and id from index: values {"A","B","C"}, index 0, key
        // 2 give name "C", shownName "A", id 0; both indexes must lie inside values.
        ZeriType zari = new ZeriType(values[key], index, true);
        zari.shownName = values[index];
        return zari;
    }

    public int id;

    @Override
    public String toString() {
        return "ZeriType{" +
                "shownName='" + shownName + '\'' +
                ", name='" + name + '\'' +
                ", id=" + id +
                ", isYi=" + isYi +
                ", isDouble=" + isDouble +
                ", isZeri=" + isZeri +
                ", useBazi=" + useBazi +
                '}';
    }
}
