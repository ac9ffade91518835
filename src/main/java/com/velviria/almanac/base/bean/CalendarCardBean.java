/*
 * Holds one calendar card: a kind name, an icon resource id, a string id, a first-position flag
 * and a list of CalendarCardKind entries. Each entry carries a type, text, a Serializable payload
 * and several time values. Both classes implement Serializable, so a card can be passed or stored
 * as a whole; that works only when the list instance and each entry's data can themselves be
 * serialized. isInvalid is the one method with logic, and every other member reads or writes a
 * field.
 */
package com.velviria.almanac.base.bean;

import android.text.TextUtils;

import androidx.annotation.IdRes;

import java.io.Serializable;
import java.util.List;

/**
 * <p>描述：日历卡片信息数据结构bean</p>
 */
public class CalendarCardBean implements Serializable {

    /**
     * These are class-wide string values, shared by all instances rather than stored per card.
     */
    public static String REMIND = "remind";
    public static String SUB = "sub";
    public static String DATES = "dates";

    public List<CalendarCardKind> getDatas() {
        return mDatas;
    }

    public int getIconId() {
        return iconId;
    }

    public String getId() {
        return id;
    }

    public String getKindName() {
        return kindName;
    }

    private List<CalendarCardKind> mDatas;
    private String kindName;
    @IdRes
    private int iconId;
    private boolean isFirst;
    private String id;

    public boolean isFirst() {
        return isFirst;
    }

    public void setDatas(List<CalendarCardKind> datas) {
        mDatas = datas;
    }

    public void setFirst(boolean first) {
        isFirst = first;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setKindName(String kindName) {
        this.kindName = kindName;
    }

    public static class CalendarCardKind implements Serializable {
        /**
         * 类型
         */
        private String type;
        /**
         * 内容
         */
        private String content;
        /**
         * 数据
         */
        private Serializable data;

        /**
         * 节气时间
         */
        private long jieqiTime;
        /**
         * 具体时间
         */
        private long time;
        /**
         * 日期
         */
        private String timeStr;

        /**
         * 是否是生日
         */
        private boolean brith;

        /**
         * Leaves content null and both time fields at 0. The two-argument constructor below
         * instead leaves type null.
         */
        public CalendarCardKind(String type) {
            this.type = type;
        }

        public CalendarCardKind(String content, long time) {
            this.content = content;
            this.time = time;
        }

        public CalendarCardKind() {
        }

        public String getType() {
            return type;
        }

        public String getContent() {
            return content;
        }

        public Serializable getData() {
            return data;
        }

        public long getJieqiTime() {
            return jieqiTime;
        }

        public long getTime() {
            return time;
        }

        public String getTimeStr() {
            return timeStr;
        }

        public boolean isBrith() {
            return brith;
        }

        /**
         * TextUtils.isEmpty counts both null and "" as empty, so an entry whose timeStr is null or
         * "", or whose data is null, is invalid. For example, timeStr "x" with data null returns
         * true. type, content and the time fields play no part.
         */
        public boolean isInvalid() {
            return TextUtils.isEmpty(timeStr) || data == null;
        }

        public void setBrith(boolean brith) {
            this.brith = brith;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setData(Serializable data) {
            this.data = data;
        }

        public void setJieqiTime(long jieqiTime) {
            this.jieqiTime = jieqiTime;
        }

        public void setTime(long time) {
            this.time = time;
        }

        public void setTimeStr(String timeStr) {
            this.timeStr = timeStr;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
