/*
 * Holds one immutable title and detail pair; detail is a CharSequence, so a row's text may carry
 * styling spans that a plain String would lose.
 */
package com.velviria.almanac.almanac.zeri.bean;

/**
 * One titled row of the date details: 吉时, 方位, 冲煞 and the like.
 */
public class ZeriDetailItemData implements java.io.Serializable {
    private final String title;
    private final CharSequence detail;

    public ZeriDetailItemData(String title, CharSequence detail) {
        this.title = title;
        this.detail = detail;
    }

    public String getTitle() {
        return title;
    }

    public CharSequence getDetail() {
        return detail;
    }
}
