/*
 * Immutable holder for one tab, made of a tag, a display name and its list of ZeriType entries,
 * all set once in the constructor.
 */
package com.velviria.almanac.almanac.zeri.bean;

import com.velviria.almanac.modelnterface.module.almanac.data.ZeriType;

import java.io.Serializable;
import java.util.List;

public class ZeriTabInfo implements Serializable {
    private String tag;
    private String name;
    /**
     * Stored and returned by reference, so changes to the caller's list show through
     * getZeriTypeList.
     */
    private List<ZeriType> zeriTypeList;

    public ZeriTabInfo(String tag, String name, List<ZeriType> zeriTypeList) {
        this.tag = tag;
        this.name = name;
        this.zeriTypeList = zeriTypeList;
    }

    public String getName() {
        return name;
    }

    public String getTag() {
        return tag;
    }

    public List<ZeriType> getZeriTypeList() {
        return zeriTypeList;
    }
}
