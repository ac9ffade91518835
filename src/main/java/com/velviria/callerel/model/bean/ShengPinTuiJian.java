/*
 * A recommended goods item carrying only its name and thumbnail picture, both read-only through
 * getters.
 */
package com.velviria.callerel.model.bean;

import java.io.Serializable;

/**
 * 推荐圣品：名称与缩略图。
 */
public class ShengPinTuiJian implements Serializable {
    private String goods_name;
    private String goods_thump_pic;

    public String getGoods_name() {
        return goods_name;
    }

    public String getGoods_thump_pic() {
        return goods_thump_pic;
    }
}
