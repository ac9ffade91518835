/*
 * Marks, for each item of a row, whether the user already owns it, with one hasUserGoods query per
 * item against GoodsDatabase.
 */
package data;

import android.content.Context;

import com.velviria.callerel.model.bean.ShengPinBaseInfo;

import java.util.List;

/**
 * 一行圣品里每件是否已经恭请过（用户已有这件圣品）
 */
public class ShengPinGongQingChecker {

    public static boolean[] check(Context context, List<ShengPinBaseInfo> row) {
        // Index i of the result matches index i of the row; an empty row gives an empty array.
        boolean[] bought = new boolean[row.size()];
        GoodsDatabase database = GoodsDatabase.getInstance(context);
        for (int i = 0; i < row.size(); i++) {
            bought[i] = database.hasUserGoods(row.get(i).getGoods_id());
        }
        return bought;
    }
}
