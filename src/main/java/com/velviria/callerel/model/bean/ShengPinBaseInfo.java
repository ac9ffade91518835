/*
 * One goods item as the shop lists it, with its pictures, effect texts, tags and the packages it
 * can be bought in. Everything is read through getters only, apart from list, which is public and
 * set from outside. The object travels between screens as the "shengpinbaseinfo" Intent extra:
 * CbgPayResultActivity shows its name and CbgWallpaperActivity its goods_distinct_pic.
 */
package com.velviria.callerel.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 圣品基础信息：名称、商城编号、各态图片、功效及套餐。
 */
public class ShengPinBaseInfo implements Serializable {
    private int goods_id;
    private String goods_name;
    private int goods_shop_id;
    private String goods_thump_pic;
    private String goods_distinct_pic;
    private String goods_expire_pic;
    private String[] goods_popup_pic;
    private String goods_effect;
    private String goods_effect_tag;
    private String goods_market_tag;
    /**
     * Each package is a ShengPinPayPoint, also Serializable, so the whole item survives being put
     * in an Intent extra.
     */
    private List<ShengPinPayPoint> goods_pay_point;
    private String goods_type;
    /**
     * 用户拥有的这件圣品，由本地库填入；一件也没有时为 null
     */
    public List<ShengPin> list;

    public int getGoods_id() {
        return goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public int getGoods_shop_id() {
        return goods_shop_id;
    }

    public String getGoods_thump_pic() {
        return goods_thump_pic;
    }

    public String getGoods_distinct_pic() {
        return goods_distinct_pic;
    }

    public String getGoods_expire_pic() {
        return goods_expire_pic;
    }

    /**
     * The array itself is returned, not a copy, so writing into it changes this goods item.
     */
    public String[] getGoods_popup_pic() {
        return goods_popup_pic;
    }

    public String getGoods_effect() {
        return goods_effect;
    }

    public String getGoods_effect_tag() {
        return goods_effect_tag;
    }

    public String getGoods_market_tag() {
        return goods_market_tag;
    }

    public List<ShengPinPayPoint> getGoods_pay_point() {
        return goods_pay_point;
    }

    public String getGoods_type() {
        return goods_type;
    }

    public List<ShengPin> getList() {
        return list;
    }
}
