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
                return code >= 0 && code < values().length ? values()[code] : CN;
            }
        }
    }
}
