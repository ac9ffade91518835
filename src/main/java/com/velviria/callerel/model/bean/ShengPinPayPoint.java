/*
 * One package of a goods item: how many days it lasts, its normal and VIP prices as text, and a
 * tag. id, isSelected and prizeTitle can be set from outside, so a screen can number the packages,
 * mark the chosen one and attach a prize title.
 */
package com.velviria.callerel.model.bean;

import java.io.Serializable;

/**
 * 圣品套餐（支付点）：有效天数、价格、标签，及选中状态与奖品标题。
 */
public class ShengPinPayPoint implements Serializable {
    public int id;
    private int expire_day;
    private String pay_price;
    private String vip_price;
    private String point_tag;
    private String prizeTitle;
    public boolean isSelected;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getExpire_day() {
        return expire_day;
    }

    public String getPay_price() {
        return pay_price;
    }

    public String getVipPrice() {
        return vip_price;
    }

    public String getPoint_tag() {
        return point_tag;
    }

    public String getPrizeTitle() {
        return prizeTitle;
    }

    public void setPrizeTitle(String prizeTitle) {
        this.prizeTitle = prizeTitle;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
