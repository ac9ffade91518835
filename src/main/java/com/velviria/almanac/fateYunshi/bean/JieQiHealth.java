/*
 * Serializable solar-term health content for one type: id and name identify it, and datas holds
 * JieQiHealthList groups, each with its own article list.
 */
package com.velviria.almanac.fateYunshi.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 节气实体
 */

public class JieQiHealth implements Serializable {
    public int id; // 对应体质id
    public String name; // 体质名字
    public List<JieQiHealthList> datas = new ArrayList<>(); // 节气细分
    public int localCode = -1;

    /**
     * Clears and nulls only datas; the groups inside are not recycled one by one, so each keeps
     * its items list.
     */
    public void recycle() {
        if (this.datas != null) {
            this.datas.clear();
            this.datas = null;
        }
    }

    @Override
    public String toString() {
        return "JieQiHealth{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", datas=" + datas +
                ", localCode=" + localCode +
                '}';
    }

}
