/*
 * Splits a seven-digit prize rule ID into major, minor and specific parts; for example, 0601001
 * gives 6, 1 and 1. fromCode parses a well-formed ID and returns defaultType for anything else.
 * Only the major type has a getter.
 */
package app.prize;

import android.text.TextUtils;

/**
 * 领奖类型
 */
public class PrizeType {

    /**
     * Returns a new instance on every call, so changing one through its setters does not affect
     * others.
     */
    public static PrizeType defaultType() {
        PrizeType type = new PrizeType("0601001", 6, 1, 1);
        return type;
    }

    public static PrizeType fromCode(String prizeRuleId) {

        // Null, empty, a length other than 7, or any non-digit character gives the default. The
        // regex alone would accept an empty string, but the checks before it reject one.
        if (TextUtils.isEmpty(prizeRuleId) || prizeRuleId.length() != 7 || !prizeRuleId.matches("^[0-9]*$")) {
            return defaultType();
        }

        PrizeType type = new PrizeType();
        type.setRuleId(prizeRuleId);
        // Reads positions 0-1, 2-3 and 4-6. For example, 0203015 gives 2, 3 and 15, because
        // parseInt drops the leading zeros.
        type.setBigType(Integer.parseInt(prizeRuleId.subSequence(0, 2).toString()));
        type.setSmallType(Integer.parseInt(prizeRuleId.subSequence(2, 4).toString()));
        type.setSpecific(Integer.parseInt(prizeRuleId.subSequence(4, 7).toString()));

        return type;
    }

    private String ruleId;
    private int bigType;
    private int smallType;
    private int specific;

    public PrizeType() {
    }

    public PrizeType(String ruleId, int bigType, int smallType, int specific) {
        this.ruleId = ruleId;
        this.bigType = bigType;
        this.smallType = smallType;
        this.specific = specific;
    }

    public int getBigType() {
        return bigType;
    }

    public void setBigType(int bigType) {
        this.bigType = bigType;
    }

    public void setRuleId(String ruleId) {
        this.ruleId = ruleId;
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
                "prizeRuleId='" + ruleId + '\'' +
                ", bigType=" + bigType +
                ", smallType=" + smallType +
                ", specific=" + specific +
                '}';
    }
}
