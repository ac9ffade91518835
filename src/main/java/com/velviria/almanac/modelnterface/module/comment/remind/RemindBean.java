/*
 * Plain serializable holder for one note reminder: a time, the last reminder time, an id and a
 * repeat type. RemindWrapper reads and writes these fields as JSON.
 */
package com.velviria.almanac.modelnterface.module.comment.remind;

import com.velviria.almanac.modelnterface.constant.CommonData;

import java.io.Serializable;

/**
 * 备注的提醒
 *
 */

public class RemindBean implements Serializable {

    public long time;
    public long lastRemindTime;
    public String id;
    /**
     * RemindWrapper stores this as the enum ordinal, so reordering the enum constants changes what
     * saved data decodes to.
     */
    public CommonData.YueLiEnum.RepeatType repeatType;

    public RemindBean(){}

    @Override
    public String toString() {
        return "RemindBean{" +
                "time=" + time +
                ", lastRemindTime=" + lastRemindTime +
                ", id='" + id + '\'' +
                ", repeatType=" + repeatType +
                '}';
    }
}
