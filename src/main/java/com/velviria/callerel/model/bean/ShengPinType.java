/*
 * A goods category for the category bar; isSelected is public and also settable through
 * setSelected, so the bar can mark the current category either way, while id, goodsType and
 * goodsTypeName are filled through setters.
 */
package com.velviria.callerel.model.bean;

/**
 * 圣品分类：goods_type 与 goods_type_name，id 为其在分类栏中的位置。
 */
public class ShengPinType {
    private int id;
    private String goodsType;
    private String goodsTypeName;
    public boolean isSelected;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public String getGoodsTypeName() {
        return goodsTypeName;
    }

    public void setGoodsTypeName(String goodsTypeName) {
        this.goodsTypeName = goodsTypeName;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
