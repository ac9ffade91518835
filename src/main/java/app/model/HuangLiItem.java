/*
 * Mutable holder for one list entry: its position, the AlmanacData, a factory key and an optional
 * extra payload. The four-argument constructor sets extra, while the three-argument one leaves it
 * null. mode starts at 1 with either constructor.
 */
package app.model;

import com.velviria.almanac.almanac.calravio.factory.HuangLiItemFactory;
import com.velviria.almanac.modelnterface.module.almanac.data.AlmanacData;

public class HuangLiItem {
    public int position;
    public com.velviria.almanac.modelnterface.module.almanac.data.AlmanacData data;
    public HuangLiItemFactory.HuangLiItemKey key;
    public Object extra=null;
    public int mode=1;

    public HuangLiItem(int position, com.velviria.almanac.modelnterface.module.almanac.data.AlmanacData data, HuangLiItemFactory.HuangLiItemKey key) {
        this.position = position;
        this.data = data;
        this.key = key;
    }

    public HuangLiItem(int position, com.velviria.almanac.modelnterface.module.almanac.data.AlmanacData data, HuangLiItemFactory.HuangLiItemKey key, Object extra) {
        this.position = position;
        this.data = data;
        this.key = key;
        this.extra = extra;
    }
}
