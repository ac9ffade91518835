package com.velviria.almanac.almanac.zeri.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.velviria.almanac.modelnterface.module.almanac.data.ZeriType;

import org.junit.Test;

import java.util.Arrays;

import zeribean.AlmanacRecord;

/**
 * A date-selection result kept in the collection and read back.
 */
public class ResultDataTest {

    @Test
    public void collectedItemComesBackWithItsTextFieldsAndDetail() {
        ResultData.Item item = new ResultData.Item();
        item.jia_zi = "甲子";
        item.yi = "嫁娶";
        item.year = "2024";
        item.month = "2";
        item.day = "10";
        item.week = "六";
        item.lunar = "正月初一";
        item.solar = "2024-02-10";
        item.xing_chen = "青龙";
        item.jian_chu = "建";
        item.xing_xiu = "角";
        ResultData.Ext ext = new ResultData.Ext();
        ext.title = "宜";
        ext.description = "祭祀";
        item.detail = Arrays.asList(ext);

        AlmanacRecord record = ResultData.Item.toCollectBean(item, new ZeriType("结婚", 1, true));
        assertTrue(record.getZiritype().contains("结婚"));

        ResultData.Item back = ResultData.Item.toResultData(record);
        assertEquals("甲子", back.jia_zi);
        assertEquals("嫁娶", back.yi);
        assertEquals("2024", back.year);
        assertEquals("2", back.month);
        assertEquals("10", back.day);
        assertEquals("六", back.week);
        assertEquals("正月初一", back.lunar);
        assertEquals("2024-02-10", back.solar);
        assertEquals("青龙", back.xing_chen);
        assertEquals("建", back.jian_chu);
        assertEquals("角", back.xing_xiu);
        assertEquals(1, back.detail.size());
        assertEquals("宜", back.detail.get(0).title);
        assertEquals("祭祀", back.detail.get(0).description);
    }
}
