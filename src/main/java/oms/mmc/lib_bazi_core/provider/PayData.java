/*
 * Catalogs purchase codes, paid item keys and bit flags, and defines a paid flag with three
 * subclasses that add an amount and, in two of them, a code. ProductItemResolver pairs
 * PRODUCT_CODE with PRODUCT_ID by index to get a numeric id, then tests that id against
 * PAY_KEY_MASK to pick entries of PAY_KEY_ITEMS at the same index. Those index pairings are the
 * invariant to keep when adding or reordering entries.
 */
package oms.mmc.lib_bazi_core.provider;

import java.io.Serializable;

public class PayData implements Serializable {
    /**
     * The nested classes declare their own serialVersionUID of 1L, so changing either value stops
     * stored instances of that class from deserializing.
     */
    private static final long serialVersionUID = 1516030525201895829L;

    public final static String[][] TEMP_OLD_PAYCODE = {{"liunianyuncheng", "liunianyuncheng_2014"}};

    public final static String[][] TEMP_LIUNIAN_PAYCODE = {{"liunianyuncheng", "liunianyuncheng_2014"},
            {"liunianyuncheng_2015", "liunianyuncheng_2016"}};

    /**
     * These five keys take PAY_KEY_ITEMS positions 0 to 4, whose masks are 0xf0000, 0xf, 0xf0,
     * 0xf000 and 0xf00, so each base item owns one hex digit of a product id.
     */
    public final static String DASHI_ZENGYAN_ITEM = "dashi_zengyan";

    public final static String HUNYIN_GANQING_ITEM = "hunyin_ganqing";

    public final static String SHIYE_FAZHAN_ITEM = "shiye_fazhan";

    public final static String JIANKANG_ZHUYI_ITEM = "jiankang_zhuyi";

    public final static String CAIYUN_ZHUANGKUANG_ITEM = "caiyun_zhuangkuang";
    /**
     * 2014流年大运
     */
    public final static String LIUNIAN_DETAIL_ITEM_2014 = "liunian_detail_2014";
    /**
     * 2015流年运程
     */
    public final static String LIUNIAN_DETAIL_ITEM_2015 = "liunian_detail_2015";
    /**
     * 2015流年视频
     */
    public final static String KAIYUN_VIDEO = "kaiyun_video";
    /**
     * 2016流年大运
     */
    public final static String LIUNIAN_DETAIL_ITEM_2016 = "liunian_detail_2016";

    /**
     * 2017流年大运:
     */
    public final static String LIUNIAN_DETAIL_ITEM_2017 = "liunian_detail_2017";

    /**
     * 2018流年大运:
     */
    public final static String LIUNIAN_DETAIL_ITEM_2018 = "liunian_detail_2018";

    /**
     * 2017年流年视频
     */
    public final static String KAIYUN_VIDEO_2017="kaiyun_video_2017";
    /**
     * 2018年流年视频
     */
    public final static String KAIYUN_VIDEO_2018="kaiyun_video_2018";

    /**
     * 流月一个月
     */
    public final static String LIUYUE_DETAIL_SKU_ONE = "liuyue_detail_one_month";

    /**
     * 流月三个月
     */
    public final static String LIUYUE_DETAIL_SKU_THREE = "liuyue_detail_three_month";

    /**
     * Position i lines up with PAY_KEY_CODE[i] and PAY_KEY_MASK[i]. Only eleven masks exist, so
     * the resolver's mask loop reads positions 0 to 10. Positions 11 to 15 come back only from its
     * explicit equality branches.
     */
    public final static String[] PAY_KEY_ITEMS = {DASHI_ZENGYAN_ITEM, HUNYIN_GANQING_ITEM, SHIYE_FAZHAN_ITEM,
            JIANKANG_ZHUYI_ITEM, CAIYUN_ZHUANGKUANG_ITEM, LIUNIAN_DETAIL_ITEM_2014, LIUNIAN_DETAIL_ITEM_2015,
            KAIYUN_VIDEO, LIUNIAN_DETAIL_ITEM_2016, LIUNIAN_DETAIL_ITEM_2017, KAIYUN_VIDEO_2017, LIUYUE_DETAIL_SKU_ONE, LIUYUE_DETAIL_SKU_THREE,
            "liunianyuncheng_single_year", LIUNIAN_DETAIL_ITEM_2018,KAIYUN_VIDEO_2018};

    /**
     * bit位(0x1位)
     */
    public final static long[] PAY_KEY_CODE = {0x10000, 0x1, 0x10, 0x1000, 0x100, 0x100000, 0x1000000, 0x10000000,
            0x100000000L, 0x1000000000L, 0x10000000000L};
    /**
     * bit位(0xf位)
     */
    public final static long[] PAY_KEY_MASK = {0xf0000, 0xf, 0xf0, 0xf000, 0xf00, 0xf00000, 0xf000000,
            0xf0000000L, 0xf00000000L, 0xf000000000L, 0xf0000000000L};

    /**
     * 2015流年服务码
     */
    public static String LIUNIAN_YUNCHENG_GM_CODE_2015 = "liunianyuncheng_2015";

    /**
     * Unlike the item keys, these code strings are static but not final, so any class can reassign
     * them at runtime.
     */
    public static String LIUNIAN_YUNCHENG_CODE_2016 = "liunianyuncheng_2016";

    /**
     * 2016-2017 年流年运程购买code
     */
    public static String LIUNIAN_YUNCHENG_2016_2017 = "liunianyuncheng_2016_2017_zhan";

    /**
     * 旧的一年服务码
     */
    public static String LIUNIAN_YUNCHENG_GM_CODE_2014 = "liunianyuncheng_2014";

    public static String LIUNIAN_YUNCHENG_GM_CODE = "liunianyuncheng";

    /**
     * Three of these strings also appear in PRODUCT_CODE. There the 2016 and 2017 variants resolve
     * to 0x100000000L and 0x1000000000L, and the 2018 variant resolves to 22L.
     */
    public static String LIUNIAN_YUNCHENG_GM_CODE_2016 = "liunianyuncheng_2016_zhan";
    public static String LIUNIAN_YUNCHENG_GM_CODE_2017 = "liunianyuncheng_2017_zhan";
    public static String LIUNIAN_YUNCHENG_GM_CODE_2018 = "liunianyuncheng_2018_zhan";

    /**
     * 流年大运2014付费标识
     */
    public final static long LIUNIAN_2014_KEY_CODE = PAY_KEY_CODE[5];
    /**
     * Each key code is PAY_KEY_CODE at the same index as its item. For example, index 6 gives
     * 0x1000000 for LIUNIAN_DETAIL_ITEM_2015, which mask 0xf000000 detects.
     */
    public final static long LIUNIAN_2015_KEY_CODE = PAY_KEY_CODE[6];
    public final static long LIUNIAN_2015_VIDEO_KEY_CODE = PAY_KEY_CODE[7];
    public final static long LIUNIAN_2016_KEY_CODE = PAY_KEY_CODE[8];
    public final static long LIUNIAN_2017_KEY_CODE = PAY_KEY_CODE[9];
    public final static long LIUNIAN_2017_VIDEO_KEY_CODE = PAY_KEY_CODE[10];
    /**
     * These are small plain numbers, not single-digit flags. 22 | 33 equals 55, the PRODUCT_ID of
     * the combined 2018 product. Because 22 and 33 share bits with the 0xf and 0xf0 masks, the
     * resolver matches them by equality before its mask loop.
     */
    public final static long LIUNIAN_2018_KEY_CODE = 22L;
    public final static long LIUNIAN_2018_VIDEO_KEY_CODE = 33L;

    /**
     * 购买一年年运
     */
    public static final String LIUNIAN_YUNCHENG_ITEM = "liunian_yunshi";

    /**
     * 单年年运
     */
    public static final String LIUNIAN_YUNCHENG_GENERAL_YEAR = "liunianyuncheng_single_year";

    /**
     * Entry i pairs with PRODUCT_ID[i], and both arrays hold 47 entries. The first 31 are every
     * non-empty combination of the five base items, written as concatenated names. Each id sets
     * one hex digit per item: index 5, "hunyinganqingqingshiyefazhan", has id 0x11 = 0x1 | 0x10,
     * which resolves to the marriage and career items. Later combined ids work the same way, such
     * as 0x1100000 for the 2014 and 2015 flags together.
     */
    public final static String[] PRODUCT_CODE = {
            "hunyinganqingqing", "shiyefazhan", "caiyunzhuangkuang", "jiankangzhuyi",
            "dadaishizengyan", "hunyinganqingqingshiyefazhan",
            "hunyinganqingqingcaiyunzhuangkuang", "hunyinganqingqingjiankangzhuyi",
            "hunyinganqingqingdadaishizengyan", "shiyefazhancaiyunzhuangkuang",
            "shiyefazhanjiankangzhuyi", "shiyefazhandadaishizengyan",
            "caiyunzhuangkuangjiankangzhuyi", "caiyunzhuangkuangdadaishizengyan",
            "jiankangzhuyidadaishizengyan",
            "hunyinganqingqingshiyefazhancaiyunzhuangkuang",
            "hunyinganqingqingshiyefazhanjiankangzhuyi",
            "hunyinganqingqingshiyefazhandadaishizengyan",
            "hunyinganqingqingcaiyunzhuangkuangjiankangzhuyi",
            "hunyinganqingqingcaiyunzhuangkuangdadaishizengyan",
            "hunyinganqingqingjiankangzhuyidadaishizengyan",
            "shiyefazhancaiyunzhuangkuangjiankangzhuyi",
            "shiyefazhancaiyunzhuangkuangdadaishizengyan",
            "shiyefazhanjiankangzhuyidadaishizengyan",
            "caiyunzhuangkuangjiankangzhuyidadaishizengyan",
            "hunyinganqingqingshiyefazhancaiyunzhuangkuangjiankangzhuyi",
            "hunyinganqingqingshiyefazhancaiyunzhuangkuangdadaishizengyan",
            "hunyinganqingqingshiyefazhanjiankangzhuyidadaishizengyan",
            "hunyinganqingqingcaiyunzhuangkuangjiankangzhuyidadaishizengyan",
            "shiyefazhancaiyunzhuangkuangjiankangzhuyidadaishizengyan",
            "hunyinganqingqingshiyefazhancaiyunzhuangkuangjiankangzhuyidadaishizengyan",
            //流年2014
            "liunianyuncheng_2014",
            //流年2015
            "liunianyuncheng_2015",
            "liunianyuncheng2014_2015",
            "2016video",
            "2016liunian_video",
            //流月
            "liuyue_detail_one_month",
            "liuyue_detail_three_month",
            "liunianyuncheng_2016_zhan",
            "liunianyuncheng_2017_zhan",
            //2016-2017年流年运程
            "liunianyuncheng_2016_2017_zhan",
            "2017video",
            "2017liunian_video",
            "liunianyuncheng_single_year",
            "liunianyuncheng_2018_zhan",
            "2018video",
            "2018liunian_video"
    };

    /**
     * 与 PRODUCT_CODE 一一对应的付费标识
     */
    public static long[] PRODUCT_ID = {
            0x1, 0x10, 0x100, 0x1000, 0x10000,

            0x11, 0x101, 0x1001, 0x10001, 0x110, 0x1010, 0x10010,
            0x1100, 0x10100, 0x11000,

            0x111, 0x1011, 0x10011, 0x1101, 0x10101, 0x11001, 0x1110,
            0x10110, 0x11010, 0x11100,

            0x1111, 0x10111, 0x11011, 0x11101, 0x11110,

            0x11111,

            //流年2014
            0x100000,
            //流年2015
            0x1000000,
            //2014-2015年流年运程
            0x1100000,
            0x10000000,
            0x11000000,
            //流月
            0x2,
            0x3,
            //2016
            0x100000000L,
            //2017
            0x1000000000L,
            // 2016-2017流年运程
            0x1100000000L,
            0x10000000000L,
            0x11000000000L,
            // 一年年运
            5L,
            //2018流年
            22L,
            //2018流年视频
            33L,
            //2018流年+流年视频
            55L
    };

    /**
     * Shared by all three subclasses. It is set by the sole constructor and by setPaid.
     */
    boolean paid;

    /**
     * Adds an int code and an amount to the paid flag. It exposes getters only, so outside this
     * package both values stay as constructed.
     */
    public static final class BraraTraData extends PayData {
        private static final long serialVersionUID = 1L;
        float money;
        int code;

        public BraraTraData(int code, float money, boolean paid) {
            super(paid);
            this.code = code;
            this.money = money;
        }

        public int getCode() {
            return code;
        }

        public float getMoney() {
            return money;
        }
    }

    /**
     * Carries a string pay code and an amount alongside the paid flag.
     */
    public static final class MMPayData extends PayData {
        private static final long serialVersionUID = 1L;
        String paycode;
        float money;

        public MMPayData(String payCode, float money, boolean paid) {
            super(paid);
            paycode = payCode;
            this.money = money;
        }

        public float getMoney() {
            return money;
        }

        public String getPayCode() {
            return paycode;
        }
    }

    /**
     * Carries only an amount alongside the paid flag.
     */
    public static final class AliPayData extends PayData {
        private static final long serialVersionUID = 1L;
        float money;

        public AliPayData(float money, boolean paid) {
            super(paid);
            this.money = money;
        }

        public float getMoney() {
            return money;
        }
    }

    /**
     * This is the only constructor, so every subclass has to pass the paid state up through super.
     */
    public PayData(boolean paid) {
        this.paid = paid;
    }

    public boolean isPaid() {
        return paid;
    }

    public void setPaid(boolean paid) {
        this.paid = paid;
    }

}
