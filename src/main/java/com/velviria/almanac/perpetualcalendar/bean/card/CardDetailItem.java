/*
 * Holds a name and a summary as public fields with no accessors, and plugs into the AbsJsonable
 * base through its toBean and toJson overrides; toString prints both fields quoted.
 */
package com.velviria.almanac.perpetualcalendar.bean.card;

import com.velviria.almanac.modelnterface.comment.AbsJsonable;

/**
 * 卡片详情页面的数据结构
 */
public class CardDetailItem extends AbsJsonable<CardDetailItem> {

    public String name;

    public String summary;


    @Override
    public String toString() {
        return "CardDetailItem{" +
                "name='" + name + '\'' +
                ", summary='" + summary + '\'' +
                '}';
    }

    @Override
    public CardDetailItem toBean(String json) {
        return null;
    }

    @Override
    public String toJson() {
        return null;
    }


}
