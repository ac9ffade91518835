/*
 * Plain data holder with one private field, a getter and a setter per column, and two
 * constructors; it does no validation or conversion. ZeriDaoConfig registers this class with
 * CollectDao. Every date part, year, month and day included, is held as a String, so callers must
 * do any numeric checks themselves.
 */
package zeribean;

/**
 * A collected date-selection result: one row of the zeri.db collect table (CollectDao).
 */
public class AlmanacRecord {

    /**
     * A boxed Long, so it can be null, unlike tadd.
     */
    private Long _id;
    private String jiazi;
    private String yi;
    private String year;
    private String month;
    private String day;
    private String week;
    private String lunar;
    private String solar;
    private String xingshen;
    private String jianchu;
    private String xingxiu;
    private String ext;
    private String ziritype;
    /**
     * Primitive long: never null, and 0 when unset, as after the no-argument constructor.
     */
    private long tadd;

    /**
     * Leaves _id and every String field null and tadd at 0; the fields are then filled through the
     * setters.
     */
    public AlmanacRecord() {
    }

    /**
     * Takes all fifteen values in field order; thirteen of them are Strings, so two swapped
     * arguments still compile and silently land in the wrong columns.
     */
    public AlmanacRecord(Long _id, String jiazi, String yi, String year, String month, String day, String week, String lunar, String solar, String xingshen, String jianchu, String xingxiu, String ext, String ziritype, long tadd) {
        this._id = _id;
        this.jiazi = jiazi;
        this.yi = yi;
        this.year = year;
        this.month = month;
        this.day = day;
        this.week = week;
        this.lunar = lunar;
        this.solar = solar;
        this.xingshen = xingshen;
        this.jianchu = jianchu;
        this.xingxiu = xingxiu;
        this.ext = ext;
        this.ziritype = ziritype;
        this.tadd = tadd;
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public String getJiazi() {
        return jiazi;
    }

    public void setJiazi(String jiazi) {
        this.jiazi = jiazi;
    }

    public String getYi() {
        return yi;
    }

    public void setYi(String yi) {
        this.yi = yi;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public String getLunar() {
        return lunar;
    }

    public void setLunar(String lunar) {
        this.lunar = lunar;
    }

    public String getSolar() {
        return solar;
    }

    public void setSolar(String solar) {
        this.solar = solar;
    }

    public String getXingshen() {
        return xingshen;
    }

    public void setXingshen(String xingshen) {
        this.xingshen = xingshen;
    }

    public String getJianchu() {
        return jianchu;
    }

    public void setJianchu(String jianchu) {
        this.jianchu = jianchu;
    }

    public String getXingxiu() {
        return xingxiu;
    }

    public void setXingxiu(String xingxiu) {
        this.xingxiu = xingxiu;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public String getZiritype() {
        return ziritype;
    }

    public void setZiritype(String ziritype) {
        this.ziritype = ziritype;
    }

    /**
     * Returns 0 rather than null when the value was never set.
     */
    public long getTadd() {
        return tadd;
    }

    /**
     * Any long is accepted, negative values included.
     */
    public void setTadd(long tadd) {
        this.tadd = tadd;
    }
}
