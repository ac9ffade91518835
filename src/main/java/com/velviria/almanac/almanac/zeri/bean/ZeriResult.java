/*
 * Bundles one date-selection response: the paged list of candidate dates and the male and female
 * profile returned with it.
 */
package com.velviria.almanac.almanac.zeri.bean;

import java.io.Serializable;

/**
 * [择日结果]<br/>
 */
public class ZeriResult implements Serializable {
    public ResultData dates;
    public ResultProfile profile;

    @Override
    public String toString() {
        return "ZeriResult{" +
                "dates=" + dates +
                ", profile=" + profile +
                '}';
    }
}
