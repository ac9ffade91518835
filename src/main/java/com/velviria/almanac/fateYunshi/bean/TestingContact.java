/*
 * Profile of a person taking the self-test, with a nested enum that turns a numeric type code into
 * a TestingResult constant. type starts at -1, which TestingResult.valueOf maps to YANGXU, like
 * any code outside 0 to 8.
 */
package com.velviria.almanac.fateYunshi.bean;

import java.io.Serializable;

/**
 * 自我保健用户信息
 */
public class TestingContact implements Serializable {
    /**
     * System.nanoTime has an arbitrary origin, so this is not a calendar time; it only compares
     * with values taken in the same process run.
     */
    public long createTime = System.nanoTime();
    public String nickname;
    public int sex;
    public long birth;
    public int type = -1; // -1：默认
    public boolean isSelect = false;

    @Override
    public String toString() {
        return "TestingContact{" +
                "createTime=" + createTime +
                ", nickname='" + nickname + '\'' +
                ", sex=" + sex +
                ", birth=" + birth +
                ", type=" + type +
                ", isSelect=" + isSelect +
                '}';
    }

    /**
     * 自测类型
     */
    public enum TestingResult {
        YANGXU, // 0
        YINGXU, // 1
        QIXU, // 2
        TANSI, // 3
        SIRE, // 4
        XUEYU, // 5
        TEBING, // 6
        QIYU, // 7
        PINGHE; // 8

        /**
         * Codes 0 to 8 map to the constants in declaration order, matching ordinal(); for example,
         * 7 gives QIYU.
         */
        public static TestingResult valueOf(int type) {
            switch (type) {
                case 0:
                    return YANGXU;
                case 1:
                    return YINGXU;
                case 2:
                    return QIXU;
                case 3:
                    return TANSI;
                case 4:
                    return SIRE;
                case 5:
                    return XUEYU;
                case 6:
                    return TEBING;
                case 7:
                    return QIYU;
                case 8:
                    return PINGHE;
            }
            return YANGXU;
        }
    }


}
