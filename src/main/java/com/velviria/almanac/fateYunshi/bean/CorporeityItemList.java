/*
 * Extends HealthBaseItem with a list of child articles, so one group has its own id, title and
 * content plus the entries under it.
 */
package com.velviria.almanac.fateYunshi.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 体质List数据结构
 * @see HealthBaseItem
 */

public class CorporeityItemList extends HealthBaseItem {

    public List<HealthBaseItem> list = new ArrayList<>();

    public void recycle() {
        if (this.list != null) {
            this.list.clear();
            this.list = null;
        }
    }

    /**
     * Prints only list; the inherited id, title, content, isShow and imageId are left out.
     */
    @Override
    public String toString() {
        return "CorporeityItemList{" +
                "list=" + list +
                '}';
    }


}
