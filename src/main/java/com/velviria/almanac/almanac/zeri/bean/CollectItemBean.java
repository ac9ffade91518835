/*
 * Wraps one collected ResultData.Item with per-row flags; ZeriCollectFragment toggles isSelect
 * from a checkbox and deletes the selected items.
 */
package com.velviria.almanac.almanac.zeri.bean;

public class CollectItemBean {
    public boolean isOpen;
    public boolean isSelect;
    public ResultData.Item item;

    @Override
    public String toString() {
        return "CollectItemBean{" +
                "isOpen=" + isOpen +
                ", isSelect=" + isSelect +
                ", mDatas=" + item +
                '}';
    }
}
