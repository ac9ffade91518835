/*
 * Holds one person's birth profile plus a free key-value map, built through newInstance, which
 * stamps a random id and equal create and update times. The birth-date getters all derive from the
 * single millisecond dateTime through a fresh Calendar in the device's default time zone, and
 * getLunar hands that same Calendar to LunarCalendarUtils. getFingerPrint2 hashes only the birth
 * fields, so it matches across separately created profiles whose ids differ.
 */
package oms.mmc.user;

import java.io.IOException;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.HashMap;
import java.util.UUID;

import checksum.HashUtil;
import com.velviria.alg.lunar.Lunar;
import com.velviria.alg.lunar.LunarCalendarUtils;

/**
 * 一个人的命盘资料：姓名、性别、出生时间（毫秒）与类型，外加按键存取的附加值。
 * 由 {@link PersonMapCodec} 序列化存入数据库；指纹由出生资料算出，用来关联订单。
 */
public class PersonMap implements Serializable {

    /**
     * Java serialization compares this number when reading, so changing it makes instances
     * serialized before the change unreadable.
     */
    private static final long serialVersionUID = 1L;

    public static final int VERSION = 1;

    private String id;
    private String name;
    private int gender;
    private long dateTime;
    private int type;
    private int version = VERSION;
    private String appId;
    private long createTime;
    private long updateTime;
    /**
     * Values must be Serializable so that the map serializes together with the person; it is a
     * plain HashMap with no locking.
     */
    private final HashMap<String, Serializable> extras = new HashMap<>();

    /**
     * @param gender   0 女，1 男
     * @param dateTime 出生时间，毫秒
     * @param type     出生时间的历法类型
     */
    public static PersonMap newInstance(String name, int gender, long dateTime, int type, String appId) {
        PersonMap person = new PersonMap();
        // Each call makes a new random id, so two profiles with identical birth data still get
        // different ids.
        person.id = UUID.randomUUID().toString();
        person.name = name;
        person.gender = gender;
        person.dateTime = dateTime;
        person.type = type;
        person.appId = appId;
        person.createTime = person.updateTime = System.currentTimeMillis();
        return person;
    }

    public String getID() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getGender() {
        return gender;
    }

    public long getDateTime() {
        return dateTime;
    }

    public int getType() {
        return type;
    }

    public int getVersion() {
        return version;
    }

    public String getAppId() {
        return appId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * 出生资料（姓名、性别、时间、类型）的摘要：资料相同的两份档案指纹相同
     */
    public String getFingerPrint2() {
        // Example: name "A", gender 1, dateTime 0 and type 2 give the source "A|1|0|2"; a null
        // name becomes the text "null".
        String source = name + "|" + gender + "|" + dateTime + "|" + type;
        try {
            return HashUtil.digest(source.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            // If the digest throws, the unhashed joined text is returned instead, so callers get a
            // non-null value either way.
            return source;
        }
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defValue) {
        Serializable value = extras.get(key);
        // Only a stored Boolean counts: a missing key, or a value of another type such as the
        // String "true", yields defValue.
        return value instanceof Boolean ? (Boolean) value : defValue;
    }

    public void putBoolean(String key, boolean value) {
        extras.put(key, value);
    }

    public String getString(String key) {
        Serializable value = extras.get(key);
        return value instanceof String ? (String) value : null;
    }

    public void putString(String key, String value) {
        extras.put(key, value);
    }

    public Calendar getCalendar() {
        // Example: dateTime 0 on a device at UTC+8 reads as 08:00, so getHour gives 8; the same
        // millis give other fields in other zones.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(dateTime);
        return calendar;
    }

    public Lunar getLunar() {
        return LunarCalendarUtils.solarToLunar(getCalendar());
    }

    public int getYear() {
        return getCalendar().get(Calendar.YEAR);
    }

    /**
     * 月份，1 到 12
     */
    public int getMonthOfYear() {
        // Calendar.MONTH counts from 0, so January's 0 becomes 1.
        return getCalendar().get(Calendar.MONTH) + 1;
    }

    public int getDay() {
        return getCalendar().get(Calendar.DAY_OF_MONTH);
    }

    public int getHour() {
        return getCalendar().get(Calendar.HOUR_OF_DAY);
    }
}
