/*
 * Wraps the goods list answer; getGoods_list hands out the held list object itself, so changes to
 * it change this data.
 */
package com.velviria.callerel.model.bean;

import java.util.List;

/**
 * 圣品列表接口的数据：goods_list。
 */
public class ShengPinBaseData {
    private List<ShengPinBaseInfo> goods_list;

    public List<ShengPinBaseInfo> getGoods_list() {
        return goods_list;
    }
}
