/*
 * Splits a flat goods list into rows of ROW_SIZE items, for a list that shows one row per entry.
 */
package core;

import com.velviria.callerel.model.bean.ShengPinBaseInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 把圣品分成每行三件，供藏宝阁一行一个条目的列表使用
 */
public class ShengPinGrouper {

    private static final int ROW_SIZE = 3;

    /**
     * 圣品数须是 3 的倍数（调用方已补空位）；多出的不足一行的部分不显示
     */
    public static List<List<ShengPinBaseInfo>> groupByRow(List<ShengPinBaseInfo> goods) {
        List<List<ShengPinBaseInfo>> rows = new ArrayList<>();
        // The loop stops when a full row no longer fits: 7 items give rows 0–2 and 3–5 and drop
        // item 6, and an empty list gives no rows.
        for (int i = 0; i + ROW_SIZE <= goods.size(); i += ROW_SIZE) {
            // Copied because subList is only a view backed by goods.
            rows.add(new ArrayList<>(goods.subList(i, i + ROW_SIZE)));
        }
        return rows;
    }
}
