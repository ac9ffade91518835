/*
 * Serializable result for one constitution type, pairing its type code with a raw score and a
 * converted score, plus a count in number.
 */
package com.velviria.almanac.fateYunshi.bean;

import java.io.Serializable;

/**
 * 测试结果对应的体质
 */
public class TestResultBean implements Serializable {
    public int type; // 对应的体质type
    public int number;
    public int converScore; // 转换分
    public int originalScore; // 原始分

    @Override
    public String toString() {
        return "TestResultBean{" +
                "type=" + type +
                ", number=" + number +
                ", converScore=" + converScore +
                ", originalScore=" + originalScore +
                '}';
    }
}
