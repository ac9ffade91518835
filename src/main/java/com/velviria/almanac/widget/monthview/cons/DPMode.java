/*
 * Selection modes a date grid can run in: one date, several dates, or none.
 */
package com.velviria.almanac.widget.monthview.cons;

public enum DPMode {
    /**
     * 单选
     */
    SINGLE,
    /**
     * 多选
     */
    MULTIPLE,
    /**
     * 禁止选择
     */
    NONE
}
