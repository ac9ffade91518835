/*
 * Plain data holder for one prize record. It defines status codes 0 through 4 and a helper that
 * renders an amount as discount digits. Fields are filled through setters. prizeId, ruleId, name,
 * status, overTime, num and couponFlag also have getters. code, totalLimit, currentLimit, curl,
 * productId and extra are read back only by toString.
 */
package app.prize;

/**
 * 奖品基本信息
 */
public class PrizeEntity {

    /**
     * 未使用的状态
     */
    public static final int STATUS_NOT_USED = 0;
    /**
     * 已使用的状态
     */
    public static final int STATUS_USED = 1;
    /**
     * 使用中的状态
     */
    public static final int STATUS_DISABLE_AT_WORK = 2;
    /**
     * 超过有效期的状态
     */
    public static final int STATUS_OVER_DEALINE = 3;
    /**
     * 待激活的状态
     */
    public static final int STATUS_AWAITING_ACTIVATION = 4;

    /**
     * Keeps the integer tens part and appends the units digit unless that digit is zero; any
     * fraction is dropped. For example, 85 gives 85, 80 gives 8, 100 gives 10, 7 gives 07 and 9.5
     * gives 09.
     */
    public static String formatDiscount(float num) {
        // oc is the units digit of the integer part, since the cast drops the fraction.
        int oc = (int) (num % 10);
        String money = "";
        try {
            if (oc == 0) {
                // A zero units digit is dropped: 80 / 10 gives 8.
                int omoney = ((int) num) / 10;
                money = String.valueOf(omoney);
            } else {
                float omoney = num / 10;
                // Truncates the tens part, then concatenates the units digit: for 85, 8.5 becomes
                // 8, giving 8 and 5, which reads 85.
                int oo = (int) omoney;
                money = String.valueOf(oo) + String.valueOf(oc);
            }
        } catch (Exception e) {
            money = null;
        }
        return money;
    }

    private String prizeId;
    private String ruleId;// "奖品规则ID"
    private String name;// "奖品类型名"
    /**
     * PrizeAdapter compares this against the STATUS_ constants above to choose the label and
     * background.
     */
    private int status;// "奖品所属状态"
    /**
     * PrizeAdapter parses this as a numeric string of epoch seconds.
     */
    private String overTime;//"奖品有效期"
    /**
     * PrizeAdapter reads this as a coupon amount when couponFlag is 1 and non-zero after
     * truncation, and otherwise as discount digits.
     */
    private float num;
    private String code;// "卷号"
    private int totalLimit;
    private int currentLimit;
    private String curl;// "卷使用界面URL"
    private String productId;// "安卓平台产品id"
    private String extra;
    private String couponFlag;// "是否是优惠券，1 是"

    public float getNum() {
        return num;
    }

    public String getOverTime() {
        return overTime;
    }

    public String getCouponFlag() {
        return couponFlag;
    }

    public String getPrizeId() {
        return prizeId;
    }

    public String getName() {
        return name;
    }

    public String getRuleId() {
        return ruleId;
    }

    public int getStatus() {
        return status;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCurl(String curl) {
        this.curl = curl;
    }

    public void setCurrentLimit(int currentLimit) {
        this.currentLimit = currentLimit;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setNum(float num) {
        this.num = num;
    }

    public void setOverTime(String overTime) {
        this.overTime = overTime;
    }

    public void setCouponFlag(String couponFlag) {
        this.couponFlag = couponFlag;
    }

    public void setPrizeId(String prizeId) {
        this.prizeId = prizeId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRuleId(String ruleId) {
        this.ruleId = ruleId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    @Override
    public String toString() {
        // couponFlag is not included, and the labels differ from the field names, for example
        // prizeid for prizeId.
        return "MMCPrizeEntity{" +
                "prizeid='" + prizeId + '\'' +
                ", prizeruleid='" + ruleId + '\'' +
                ", prizename='" + name + '\'' +
                ", prizestatus='" + status + '\'' +
                ", overtime=" + overTime +
                ", num=" + num +
                ", code='" + code + '\'' +
                ", totallimit=" + totalLimit +
                ", currentlimit=" + currentLimit +
                ", curl='" + curl + '\'' +
                ", productid_android='" + productId + '\'' +
                ", extra='" + extra + '\'' +
                '}';
    }

    public void setTotalLimit(int totalLimit) {
        this.totalLimit = totalLimit;
    }
}
