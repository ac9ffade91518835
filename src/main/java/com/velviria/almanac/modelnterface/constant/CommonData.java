/*
 * Holds constants shared across modules, mostly enums whose ordinals are stored as integers in
 * settings and in note columns. Reordering or inserting constants would therefore change what
 * stored numbers mean.
 */
package com.velviria.almanac.modelnterface.constant;

/**
 * 各模块共用的常量。
 */
public class CommonData {

    public static class Settings {

        /** 地区，序号即 AppConfig.country 的地区码 */
        public enum Country {
            CN, HK, TW, MY, SG, ID, OTHER;

            /** 超出范围的地区码为 CN */
            public static Country valueOf(int code) {
                // Any code outside 0..6, such as -1 or 7, falls back to CN instead of throwing.
                return code >= 0 && code < values().length ? values()[code] : CN;
            }
        }
    }

    public static class YueLiEnum {

        /** 记事类型，序号存入 jishi 表的 c_type */
        public enum NoteType {
            JISHI, RENBERA, BIRTH, CHONGFU, DINGYUE;

            public static NoteType valueOf(int ordinal) {
                // Unlike Country.valueOf, there is no range check here, so an ordinal outside 0..4
                // throws ArrayIndexOutOfBoundsException.
                return values()[ordinal];
            }
        }

        /** 记事状态，序号存入 c_status */
        public enum NoteStatus {
            NO_COMPLETE, COMPLETE, DELETE
        }

        /** 提醒时间，序号存入 c_a_type；NULL 为不提醒 */
        public enum RemindType {
            O_MIN, FIVE_MIN, TEN_MIN, THIRTY_MIN, ONE_DAY, THREE_DAY, NULL;

            public static RemindType valueOf(int ordinal) {
                // Ordinal 6 gives NULL, meaning no reminder, and 7 or above throws.
                return values()[ordinal];
            }
        }

        /** 重复方式，序号存入 c_r_type */
        public enum RepeatType {
            ONES, DAY, WEEK, MONTH, YEAR;

            public static RepeatType valueOf(int ordinal) {
                return values()[ordinal];
            }
        }

        /** 日期类型，序号存入 c_r_tm_type */
        public enum DateType {
            SOLAR, LUNAR
        }
    }
}
