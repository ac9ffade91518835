/*
 * Turns a purchase product code into the paid item keys it grants. It finds the code's numeric id
 * through the index pairing of PRODUCT_CODE and PRODUCT_ID. Some ids are special-cased by exact
 * equality; every other id is decoded by testing each PAY_KEY_MASK digit.
 */
package oms.mmc.lib_bazi_core.provider;

import java.util.ArrayList;
import java.util.List;

public class ProductItemResolver {


    /**
     * 根据 productCode 获取对应的付费内容
     */
    public static String[] getItemsByProductCode(String productCode) {
        // An unknown or null code leaves 0, which matches no branch and no mask, so the result is
        // an empty array.
        long productId = 0;
        for (int i = 0; i < PayData.PRODUCT_CODE.length; i++) {
            if (PayData.PRODUCT_CODE[i].equals(productCode)) {
                productId = PayData.PRODUCT_ID[i];
                break;
            }
        }
        List<String> items = new ArrayList<String>();

        // 流月一个月
        if (productId == 0x2) {
            items.add(PayData.LIUYUE_DETAIL_SKU_ONE);
            return items.toArray(new String[0]);
        } else if (productId == 0x3) {
            //流月三个月
            items.add(PayData.LIUYUE_DETAIL_SKU_THREE);
            return items.toArray(new String[0]);
        }else if (productId == 0x5) {
            // 单年年运
            items.add(PayData.LIUNIAN_YUNCHENG_GENERAL_YEAR);
            return items.toArray(new String[0]);
        }else if (productId == PayData.LIUNIAN_2018_KEY_CODE) {
            // 购买2018流年
            items.add(PayData.LIUNIAN_DETAIL_ITEM_2018);
            return items.toArray(new String[0]);
        }else if (productId == PayData.LIUNIAN_2018_VIDEO_KEY_CODE) {
            // 购买2018流年视频
            items.add(PayData.KAIYUN_VIDEO_2018);
            return items.toArray(new String[0]);
        }else if (productId == (PayData.LIUNIAN_2018_VIDEO_KEY_CODE | PayData.LIUNIAN_2018_KEY_CODE)) {
            // 购买2018流年 + 流年视频
            items.add(PayData.LIUNIAN_DETAIL_ITEM_2018);
            items.add(PayData.KAIYUN_VIDEO_2018);

            return items.toArray(new String[0]);
        }

        // For example, 0x1100000 hits masks 0xf00000 and 0xf000000 at positions 5 and 6, giving
        // the 2014 and 2015 detail items.
        for (int i = 0; i < PayData.PAY_KEY_MASK.length; i++) {
            if ((PayData.PAY_KEY_MASK[i] & productId) != 0) {
                items.add(PayData.PAY_KEY_ITEMS[i]);
            }
        }

        return items.toArray(new String[0]);
    }
}
