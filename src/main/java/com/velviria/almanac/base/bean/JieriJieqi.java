/*
 * Serializable record of one festival or solar term, filled and read through plain setters and
 * getters. Fields stay null or zero until set, so a fresh instance has timestamp 0 and an empty
 * type.
 */
package com.velviria.almanac.base.bean;

import java.io.Serializable;

/**
 * 节日或节气：名称、说明、日期（秒）；节气的 type 为 5
 */
public class JieriJieqi implements Serializable {

    private String name;
    private String desc;
    private long timestamp;
    private int type;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setType(int type) {
        this.type = type;
    }
}
