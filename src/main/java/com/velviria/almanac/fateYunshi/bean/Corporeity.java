/*
 * Holds one constitution type's content as a serializable tree: analysis articles, one health
 * article, and two CorporeityItemList groups that each carry their own article list. toString
 * prints the nested items through their own toString methods.
 */
package com.velviria.almanac.fateYunshi.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 体质数据结构
 * @see HealthBaseItem
 */

public class Corporeity implements Serializable {

    public int id; // 体质id
    public String title; // 体质标题
    public List<HealthBaseItem> analysis = new ArrayList<>(); // 体质缺陷分析，如：阳虚
    public HealthBaseItem health = new HealthBaseItem(); // 体质调理衣食住行
    public CorporeityItemList fruit = new CorporeityItemList(); // 体质养生食材及禁忌
    public CorporeityItemList diet = new CorporeityItemList(); // 体质经典保健食谱

    public int localCode = -1; // -1：非本地数据

    /**
     * Empties and nulls only analysis; health, fruit and diet stay as they are, and later reads of
     * analysis must handle null.
     */
    public void recycle() {
        if (this.analysis != null) {
            this.analysis.clear();
            this.analysis = null;
        }
    }

    @Override
    public String toString() {
        return "Corporeity{" +
                "id=" + id +
                ", title='" + title + '\'' +
                ", analysis=" + analysis +
                ", health=" + health +
                ", fruit=" + fruit +
                ", diet=" + diet +
                ", localCode=" + localCode +
                '}';
    }


}
