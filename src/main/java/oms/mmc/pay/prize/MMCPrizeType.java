/*
 * Models a seven-digit prize rule id as three numbers: a two-digit big type, a two-digit small
 * type and a three-digit specific rule. The known values for each part are grouped as constants.
 * getPrizeType and getPrizeTypeWithNull parse an id by fixed positions and differ only on invalid
 * input, where one returns the default type and the other null. The int overload formats the three
 * parts back into an id first.
 */
package oms.mmc.pay.prize;

import android.text.TextUtils;

public class MMCPrizeType {

    public static class TERMINALTYPE{
        public final static int ANDROID = 1;
        public final static int IOS = 1;
        public final static int WEB = 3;
    }
    
    /**
     * Origin codes for a prize: the 1000 range holds the H5 games and the 2000 range the in-app
     * modules, per the comment on each value.
     */
    public static class SOURCE {
        /**
         * 转盘
         */
        public final static int H5_ZHUANPAN = 1001;
        /**
         * 求签
         */
        public final static int H5_QINADAO = 1002;
        /**
         * 金蛋
         */
        public final static int H5_JINDAN = 1003;

        /**
         * 紫微排盘
         */
        public final static int ZIWEI = 2001;

        /**
         * 八字排盘
         */
        public final static int BAZI_PAIPAN = 2002;
        /**
         * 大乐透，橄榄球
         */
        public final static int DADE = 2003;
        /**
         * 八字合婚
         */
        public final static int BAZI_HEHUN = 2004;
        /**
         * 祈福台
         */
        public final static int QIFUTAI = 2005;
        /**
         * 求签
         */
        public final static int QIUQIAN = 2006;

        /**
         * 其它
         */
        public static final int OTHER = 2007;

    }

    /**
     * Values for the first two digits of a rule id; the adapter chooses row icons from ZAIXIAN,
     * SHOP and SHIWU.
     */
    public static class BigType {

        public final static int ZAIXIAN = 1;
        public final static int SHOP = 2;
        public final static int SHIWU = 3;
        public final static int TICKET = 4;
        public final static int JIFEN = 5;
        public final static int FU = 6;
        public final static int OTHER = 7;

    }

    /**
     * Values for the last three digits. Several names share a number, so a value is only
     * meaningful together with its big and small type.
     */
    public static class Specific {
        public static final int ZIWEI_ALL_FREE = 1; //紫微，八字全失灵券，免费查看所有内容
        public static final int ZIWEI_HUN_YIN_FREE = 2; //紫微，八字婚姻事业保险券，免费查看事业与婚姻运
        public static final int ZIWEI_BUY_ONE_GIVE_ONE = 3; //紫微，八字买一赠一券
        public static final int ZIWEI_BUY_TWO_GIVE_ONE = 4; //紫微，八字买二赠一券
        public static final int BAZI_BUY_TWO_GIVE_ONE = 4;
        public static final int BAZI_BUY_ONE_GIVE_ONE = 3;
        public static final int ZIWEI_LIUNIAN_BUY_TWO_GIVE_ONE = 5; //紫微流年买二赠一券
        public static final int ZIWEI_8_DISCOUNT = 6; //紫微8折券
        public static final int ZIWEI_7_DISCOUNT = 7; //紫微7折券
        public static final int ZIWEI_LIUNIAN_FREE = 8; //紫微 流年免费券
        public static final int BAZI_ALL_FREE = 1; //八字全失灵券，免费查看所有内容
        public static final int BAZI_SHI_YE_FREE = 2; //八字失业券，免费查看失业运
        public static final int BAZI_8_DISCOUNT = 6; //八字8折券
        public static final int BAZI_7_DISCOUNT = 5;


        public static final int JIFEN_10 = 1;//10积分
        public static final int JIFEN_88 = 88;
        public static final int YOU_HUI_QUAN_10 = 1;//10元优惠券
        public static final int YOU_HUI_QUAN_30 = 1;//30元优惠券
        public static final int ZHE_KOU_90 = 1;//9折
        public static final int ZHE_KOU_88 = 1;//88折


    }

    /**
     * Values for the middle two digits, which likewise repeat across big types.
     */
    public static class SmallType {

        /**
         * 紫微斗数
         */
        public static final int ZIWEI = 2;
        public static final int BAZI = 1;

        public static final int JI_FEN = 2;//积分
        public static final int JI_FEN_QIAN = 1;//积分钱
        public static final int YOU_HUI_QUAN = 1;//优惠券
        public static final int BA_NJIA = 3;


        public static final int ZHE_KOU = 2;//折扣券

        public static final int FU_QING = 1;//辅助券，口袋幸运币
        public static final int FU_GUANG = 2;//辅助券，口袋光环
        public static final int FU_CHI = 3;//辅助券，口袋尺
        public static final int SHI_WU = 1;//实物券

        public static final int ZA_JIN_DAN = 1;


    }

    //完整的7位券码 = 1-2位大分类 + 3-4位小分类 + 5-7位具体规则

    public static void addPrize() {

    }


    /**
     * The seven-digit id that the three parts below were taken from.
     */
    private String prizeRuleId;//具体的券码
    private int bigType;//大类型
    private int smallType;//小类型
    private int specific;//具体的券

    public MMCPrizeType() {
    }

    public MMCPrizeType(String prizeRuleId, int bigType, int smallType, int specific) {
        this.prizeRuleId = prizeRuleId;
        this.bigType = bigType;
        this.smallType = smallType;
        this.specific = specific;
    }

    /**
     * "0601001" splits into big type 6, small type 1 and specific 1, matching the numbers passed
     * alongside it.
     */
    public static MMCPrizeType getDeafultInstance() {
        MMCPrizeType mmcPrizeType = new MMCPrizeType("0601001", 6, 1, 1);
        return mmcPrizeType;
    }

    public static MMCPrizeType getPrizeType(int bigType, int smallType, int specific) {
        // Zero-padded to 2, 2 and 3 digits, so (6, 1, 1) gives "0601001". A part that is too wide,
        // such as specific 1000, makes an eight-character id that getPrizeType turns into the
        // default.
        String value = String.format("%02d%02d%03d", bigType, smallType, specific);
        return getPrizeType(value);
    }


    /**
     * Same parsing as getPrizeType, but returns null for an invalid id, so an invalid id can be
     * told apart from the default type.
     */
    public static MMCPrizeType getPrizeTypeWithNull(String prizeRuleId) {
        // The id must be exactly seven ASCII digits; the regex rules out signs and spaces, so the
        // parseInt calls below cannot throw.
        if (TextUtils.isEmpty(prizeRuleId)
                || !(prizeRuleId.length() == 7)
                || !prizeRuleId.matches("^[0-9]*$")
                ) {
            return null;
        }
        MMCPrizeType mmcPrizeType = new MMCPrizeType();
        mmcPrizeType.setPrizeRuleId(prizeRuleId);
        // Substrings 0-2, 2-4 and 4-7: "0601001" gives 6, 1 and 1, with leading zeros dropped by
        // parseInt.
        mmcPrizeType.setBigType(Integer.parseInt(prizeRuleId.subSequence(0, 2).toString()));
        mmcPrizeType.setSmallType(Integer.parseInt(prizeRuleId.subSequence(2, 4).toString()));
        mmcPrizeType.setSpecific(Integer.parseInt(prizeRuleId.subSequence(4, 7).toString()));
        return mmcPrizeType;
    }

    public static MMCPrizeType getPrizeType(String prizeRuleId) {
        if (TextUtils.isEmpty(prizeRuleId)
                || !(prizeRuleId.length() == 7)
                || !prizeRuleId.matches("^[0-9]*$")
                ) {
            // Invalid ids, including null, fall back to the default, so callers such as the
            // adapter never get null.
            return getDeafultInstance();
        }
        MMCPrizeType mmcPrizeType = new MMCPrizeType();
        mmcPrizeType.setPrizeRuleId(prizeRuleId);
        mmcPrizeType.setBigType(Integer.parseInt(prizeRuleId.subSequence(0, 2).toString()));
        mmcPrizeType.setSmallType(Integer.parseInt(prizeRuleId.subSequence(2, 4).toString()));
        mmcPrizeType.setSpecific(Integer.parseInt(prizeRuleId.subSequence(4, 7).toString()));
        return mmcPrizeType;
    }

    public int getBigType() {
        return bigType;
    }

    public String getPrizeRuleId() {
        return prizeRuleId;
    }

    public int getSmallType() {
        return smallType;
    }

    public int getSpecific() {
        return specific;
    }

    public void setBigType(int bigType) {
        this.bigType = bigType;
    }

    public void setPrizeRuleId(String prizeRuleId) {
        this.prizeRuleId = prizeRuleId;
    }

    public void setSmallType(int smallType) {
        this.smallType = smallType;
    }

    public void setSpecific(int specific) {
        this.specific = specific;
    }

    @Override
    public String toString() {
        return "MMCPrizeType{" +
                "prizeRuleId='" + prizeRuleId + '\'' +
                ", bigType=" + bigType +
                ", smallType=" + smallType +
                ", specific=" + specific +
                '}';
    }
}
