/*
 * Per-question state for a self-test screen: the question text and number, its category and score
 * type, and which option the user picked.
 */
package com.velviria.almanac.fateYunshi.bean;

import java.io.Serializable;

/**
 * 自测题实体
 */
public class HealthTestBean implements Serializable {
    public int id; // 题目序号
    public boolean showRadio;
    public String title;
    public int rid;//对应得分
    public int type;//分类
    public int checkedId = -1; // 该题目选中的选项，-1表示未选

    /**
     * Unlike checkedId, it has no default, so it is 0 until assigned.
     */
    public int scoreType;

    @Override
    public String toString() {
        return "HealthTestBean{" +
                "id=" + id +
                ", showRadio=" + showRadio +
                ", title='" + title + '\'' +
                ", rid=" + rid +
                ", type=" + type +
                ", checkedId=" + checkedId +
                ", scoreType=" + scoreType +
                '}';
    }
}
