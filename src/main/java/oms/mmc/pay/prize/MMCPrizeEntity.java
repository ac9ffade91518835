/*
 * Plain holder for one prize record with getters and setters. The adapter reads prizeruleid,
 * prizestatus, priceType, num and overtime to draw a row, and getSaleDiscount turns num into the
 * discount digits shown in its title.
 */
package oms.mmc.pay.prize;

public class MMCPrizeEntity {
    private String prizeid;
    private String prizeruleid;
    private String prizename;
    private String priceType;
    /**
     * Expiry as a string of seconds since the epoch; the adapter parses it and multiplies by 1000.
     */
    private String overtime;
    /**
     * A count when priceType is "1", otherwise a discount value read by getSaleDiscount.
     */
    private float num;
    /**
     * The adapter treats 0 to 4 as available, used, in use, expired, and received but not yet
     * usable.
     */
    private int prizestatus;
    private String code;
    private int totallimit;
    private int currentlimit;
    private String curl;
    private String productid_android;
    private String extra;


    /**
     * Splits num into tens and ones. For 85, d is 5 and the tens part is 8, so the result is "85";
     * when the ones digit is zero only the tens are returned, so 80 gives "8". It returns null
     * only if an exception is thrown.
     */
    public static String getSaleDiscount(float num) {
        int d = (int) (num % 10);
        try {
            if (d == 0) {
                // The cast comes before the division, so this is integer division: 80.0 becomes 80
                // and then 8.
                return String.valueOf((int) num / 10);
            } else {
                return String.valueOf((int) (num / 10f)) + String.valueOf(d);
            }
        } catch (Exception e) {

        }

        return null;
    }

    public String getCode() {
        return code;
    }

    public String getCurl() {
        return curl;
    }

    public int getCurrentlimit() {
        return currentlimit;
    }

    public String getExtra() {
        return extra;
    }

    public float getNum() {
        return num;
    }

    public String getOvertime() {
        return overtime;
    }

    public String getPriceType() {
        return priceType;
    }

    public String getPrizeid() {
        return prizeid;
    }

    public String getPrizename() {
        return prizename;
    }

    public String getPrizeruleid() {
        return prizeruleid;
    }

    public int getPrizestatus() {
        return prizestatus;
    }

    public String getProductid_android() {
        return productid_android;
    }

    public int getTotallimit() {
        return totallimit;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCurl(String curl) {
        this.curl = curl;
    }

    public void setCurrentlimit(int currentlimit) {
        this.currentlimit = currentlimit;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setNum(float num) {
        this.num = num;
    }

    public void setOvertime(String overtime) {
        this.overtime = overtime;
    }

    public void setPriceType(String priceType) {
        this.priceType = priceType;
    }

    public void setPrizeid(String prizeid) {
        this.prizeid = prizeid;
    }

    public void setPrizename(String prizename) {
        this.prizename = prizename;
    }

    public void setPrizeruleid(String prizeruleid) {
        this.prizeruleid = prizeruleid;
    }

    public void setPrizestatus(int prizestatus) {
        this.prizestatus = prizestatus;
    }

    public void setProductid_android(String productid_android) {
        this.productid_android = productid_android;
    }

    public void setTotallimit(int totallimit) {
        this.totallimit = totallimit;
    }


    @Override
    public String toString() {
        return "MMCPrizeEntity{" +
                "prizeid='" + prizeid + '\'' +
                ", prizeruleid='" + prizeruleid + '\'' +
                ", prizename='" + prizename + '\'' +
                ", prizestatus='" + prizestatus + '\'' +
                ", overtime=" + overtime +
                ", num=" + num +
                ", code='" + code + '\'' +
                ", totallimit=" + totallimit +
                ", currentlimit=" + currentlimit +
                ", curl='" + curl + '\'' +
                ", productid_android='" + productid_android + '\'' +
                ", extra='" + extra + '\'' +
                '}';
    }
}
