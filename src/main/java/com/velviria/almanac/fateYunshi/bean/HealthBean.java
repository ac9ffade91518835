/*
 * Groups the self-check questions for one constitution type: type and typeName identify the type,
 * and ques holds Item entries whose scoreType carries a score direction code such as the two
 * SCORE_TYPE constants.
 */
package com.velviria.almanac.fateYunshi.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 自我保健每道题Bean
 */
public class HealthBean implements Serializable {


    /**
     * 正向题
     */
    public static final int SCORE_TYPE_FORWARD = 1;
    /**
     * 反向题
     */
    public static final int SCORE_TYPE_INVERTED = 2;

    public int type; // 对应的体质id
    public String typeName; // 体质名字
    public List<Item> ques = new ArrayList<>(); // 问题列表


    /**
     * Empties, then nulls, ques, so after this call the list is gone and toString prints
     * ques=null.
     */
    public void recycle() {
        if (this.ques != null) {
            this.ques.clear();
            this.ques = null;
        }
    }

    @Override
    public String toString() {
        return "HealthBean{" +
                "type=" + type +
                ", typeName=" + typeName +
                ", ques=" + ques +
                '}';
    }
    /**
     * One question; it carries its own typeId alongside the owning HealthBean's type.
     */
    public static class Item implements Serializable{
        public int id; // 问题id
        public int scoreType; // 问题类型 fate_score_type
        public int typeId; // 体质id
        public String name; // 问题描述

        @Override
        public String toString() {
            return "Item{" +
                    "id=" + id +
                    ", scoreType=" + scoreType +
                    ", typeId=" + typeId +
                    ", name='" + name + '\'' +
                    '}';
        }
    }

}
