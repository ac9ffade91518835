/*
 * One named group inside JieQiHealth, holding the HealthBaseItem articles listed under that group.
 */
package com.velviria.almanac.fateYunshi.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 节气数据结构：一个分组名及其下的文章列表
 */

public class JieQiHealthList implements Serializable {
    public int id;
    public String name;
    public List<HealthBaseItem> items = new ArrayList<>();

    /**
     * Empties, then nulls, items; a second call does nothing because of the null check.
     */
    public void recycle() {
        if (this.items != null) {
            this.items.clear();
            this.items = null;
        }
    }

    @Override
    public String toString() {
        return "JieQiHealthList{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", items=" + items +
                '}';
    }

}
